package databinding

import androidx.fragment.app.FragmentContainerView

/** The views of layout fragment_personal_host_fragment: its root, the nav host of the personal list graph. */
class FragmentPersonalHostBinding(val target: FragmentContainerView, @Suppress("UNUSED_PARAMETER") kind: Int)
