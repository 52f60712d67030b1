package E

typealias e_2 = androidx.compose.foundation.pager.PagerState
