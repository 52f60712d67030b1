package androidx.lifecycle

typealias b0_2 = ViewModelProvider.Factory
