package app.dispatch

import android.os.Bundle
import android.view.View
import app.callback.FragmentCallback
import app.events.Event
import app.notifications.BaseFragment
import app.screen.ScreenState

abstract class BaseComposeFragment : BaseFragment() {

    /**
     * Default lazy mode synchronizes, so the first access computes this once.
     */
    val viewModel: Lazy<Any?> = lazy(FragmentLambda(this, 0))

    val viewModelLazy: R0.q_2

    init {
        val factoryProducer = FragmentLambda(this, 1)
        // Index 0 returns this fragment, so the fragment is its own view model store owner.
        val ownerProducer = DispatchingLambda(this, 0)
        // NONE mode: no locking. The owner is computed once and shared by the store and extras
        // producers.
        val owner = lazy(LazyThreadSafetyMode.NONE, DispatchingLambda(ownerProducer, 1))
        val viewModelClass = BaseViewModel::class
        val storeProducer = ViewModelValueLambda(owner, 0)
        val extrasProducer = ViewModelValueLambda(owner, 1)
        viewModelLazy = R0.q_2(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    /**
     * Final, so subclasses cannot change this setup.
     */
    final override fun D(bundle: Bundle?) {
        super.D(bundle)
        com.google.common.util.concurrent.b_2.r(d0().a(), this, FragmentCallback(this, 3))
    }

    final override fun onViewReady(view: View) {
        W6.v_2.w(androidx.lifecycle.U_2.h(s()), null, ViewLifecycleBlock(this, null), 3)
    }

    final override fun renderContent(composer: V.n_2) {
        composer.S(1702242496)
        n0.j_2.a(null, null, null, null, d0.i.d(-1184348313, ContentLambda(this, 1), composer), composer, 24576)
        composer.p(false)
    }

    open fun handleEvent(event: Event): Boolean = false

    abstract fun getScreenState(): ScreenState

    abstract fun getLayoutResId(): Int
}
