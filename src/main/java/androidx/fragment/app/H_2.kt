package androidx.fragment.app

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

typealias M_2 = Context

/** Fragment under the member names the app's fragments override and call. */
abstract class H_2 : Fragment() {
    final override fun onAttach(context: Context) = C(context)

    open fun C(context: M_2) = super.onAttach(context)

    fun d0(): FragmentActivity = requireActivity()

    fun f0(): Context = requireContext()

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        E(inflater, container)

    open fun E(inflater: LayoutInflater, container: ViewGroup?): View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = onViewCreated(view)

    open fun onViewCreated(view: View) {}

    fun k(): LayoutInflater = layoutInflater
}
