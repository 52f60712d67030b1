package androidx.lifecycle

import androidx.navigation.NavController

typealias C_2 = MutableLiveData<NavController>

fun C_2.d(value: NavController) = setValue(value)

/** Runs [block] each time the owner is started, cancelling it when stopped. */
suspend fun LifecycleOwner.l(block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) =
    repeatOnLifecycle(Lifecycle.State.STARTED, block)
