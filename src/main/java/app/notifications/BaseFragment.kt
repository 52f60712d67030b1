/*
 * A base for fragments whose whole UI is Compose. onAttach takes the app component from the
 * ShikimoriApp application and passes it to the subclass's injectComponent, so injection happens
 * before onCreateView builds a ComposeView that renders renderContent.
 */
package app.notifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.AppComponent
import com.nortevik.ShikimoriApp
import di.Presenter

abstract class BaseFragment : Fragment() {

    /**
     * This must be assigned before provideFactory is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: Presenter

    abstract fun injectComponent(component: AppComponent)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This throws ClassCastException if the application is not a ShikimoriApp.
        val component = (requireActivity().application as ShikimoriApp)
            .appComponent
            .value

        injectComponent(component)
    }

    // фабрика ViewModel для наследников
    fun provideFactory(): ViewModelProvider.Factory = viewModelFactory

    @Composable
    abstract fun renderContent()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view's tree lifecycle owner is destroyed, not
            // when the view is merely detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                renderContent()
            }
        }
    }
}
