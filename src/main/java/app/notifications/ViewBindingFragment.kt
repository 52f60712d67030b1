/*
 * A base for fragments built from a view binding instead of Compose. onAttach takes the app
 * component from the ShikimoriApp application and passes it to the subclass's injectComponent, so
 * injection runs before the view exists. onCreateView has the subclass create the binding and
 * returns its target view.
 */
package app.notifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import app.di.AppComponent
import databinding.FragmentPersonalHostBinding
import di.Presenter
import com.nortevik.ShikimoriApp
import javax.inject.Inject

/* ---------------------------------------------------------
 * 1. Fragment без Compose
 * --------------------------------------------------------- */
abstract class ViewBindingFragment<V : FragmentPersonalHostBinding> : Fragment() {

    abstract fun injectComponent(component: AppComponent)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val component = (requireActivity().application as ShikimoriApp)
            .appComponent
            .value

        injectComponent(component)
    }

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: Presenter

    abstract fun createBinding(inflater: LayoutInflater): V

    /**
     * The returned view is the binding's target, which must be a FragmentContainerView, or the
     * cast throws ClassCastException.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createBinding(layoutInflater).target as FragmentContainerView
}
