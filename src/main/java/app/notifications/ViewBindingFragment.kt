package app.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.H_2
import androidx.fragment.app.M_2
import app.di.AppComponent
import databinding.FragmentPersonalHostBinding
import di.Presenter
import com.nortevik.ShikimoriApp
import javax.inject.Inject

/* ---------------------------------------------------------
 * 1. Fragment без Compose
 * --------------------------------------------------------- */
abstract class ViewBindingFragment<V : FragmentPersonalHostBinding> : H_2() {

    abstract fun injectComponent(component: AppComponent)

    override fun C(context: M_2) {
        super.C(context)

        val component = (d0().application as ShikimoriApp)
            .appComponent
            .value

        // viewModelFactory is usable only after this call, so subclasses must fill it in
        // injectComponent.
        injectComponent(component)
    }

    @Inject
    lateinit var viewModelFactory: Presenter

    abstract fun createBinding(inflater: LayoutInflater): V

    /**
     * container is ignored. The binding's target must be a FragmentContainerView or the cast
     * throws ClassCastException.
     */
    override fun E(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View = createBinding(k()).target as FragmentContainerView
}
