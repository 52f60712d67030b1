package E0

typealias L_2 = androidx.compose.ui.layout.MeasurePolicy
