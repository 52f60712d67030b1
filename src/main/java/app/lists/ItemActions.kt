package app.lists

typealias ItemActions = androidx.compose.foundation.lazy.LazyListState
