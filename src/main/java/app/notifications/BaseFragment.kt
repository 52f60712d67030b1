package app.notifications

import H0.F0_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.H_2
import androidx.fragment.app.M_2
import androidx.lifecycle.b0_2
import app.di.AppComponent
import com.nortevik.ShikimoriApp
import di.Presenter

abstract class BaseFragment : H_2() {

    lateinit var viewModelFactory: Presenter

    abstract fun injectComponent(component: AppComponent)

    override fun C(context: M_2) {
        super.C(context)

        // The cast throws ClassCastException unless the application object is a ShikimoriApp.
        val component = (d0().application as ShikimoriApp)
            .appComponent
            .value

        // Subclasses must assign viewModelFactory here; reading it before this call throws
        // UninitializedPropertyAccessException.
        injectComponent(component)
    }

    // фабрика ViewModel для наследников
    fun provideFactory(): b0_2 = viewModelFactory

    /**
     * Subclasses draw their whole screen here; it runs inside the ComposeView content below.
     */
    @Composable
    abstract fun renderContent()

    override fun E(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        return ComposeView(f0()).apply {
            setViewCompositionStrategy(F0_2.r)
            setContent {
                renderContent()
            }
        }
    }
}
