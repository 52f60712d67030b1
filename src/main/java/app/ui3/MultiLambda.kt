/*
 * Packs many unrelated zero-argument actions into one Function0: the caseIndex fixed at
 * construction picks which branch invoke() runs, and each branch casts target to the type it
 * expects. Some branches just return target or a value derived from it, such as a fragment's
 * arguments Bundle or the input method service. Others run side effects, group entries into a map,
 * resume a frame awaiter, or build and restore a navigation controller for a NavHostFragment.
 * Because target is typed Any?, a caseIndex paired with the wrong target fails with
 * ClassCastException only when invoke() runs.
 */
package app.ui3

import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.Composer
import androidx.navigation.fragment.NavHostFragment
import com.nortevik.presentation.features.animechronology.AnimeChronologyFragment
import com.nortevik.presentation.features.profile.ProfileFragment
import com.nortevik.presentation.features.settings.SettingsFragment
import com.nortevik.presentation.features.stats.StatsFragment
import com.nortevik.presentation.features.unauthorized.UnauthorizedFragment
import java.security.cert.X509Certificate
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

/**
 * Both properties are val, so one instance always runs the same branch on the same target.
 */
class MultiLambda(
    val target: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Stores the Composer as target and fixes caseIndex at 6; the second argument is not read.
     */
    constructor(composition: Composer, unusedArgument: V.V_2) : this(composition, 6)

    override fun invoke(): Any? {
        // Any caseIndex outside 0 to 28, negative ones included, reaches the else branch, which
        // casts target to CoroutineScope and passes its coroutineContext to s.c_2.n.
        return when (caseIndex) {

            0 -> target as ProfileFragment

            // Cases 1, 5, 12, 27 and 28 all call target as a Function0 and return whatever it
            // returns.
            1 -> (target as Function0<*>).invoke()

            2 -> {
                val owner = target as P0.a_2
                // g is cleared before a() runs, and endSection in finally keeps the trace section
                // balanced even if a() throws.
                owner.g = null
                Trace.beginSection("OnPositionedDispatch")
                try {
                    owner.a()
                } finally {
                    Trace.endSection()
                }
                Unit
            }

            3 -> {
                G0.f.m(target as R.a_2)
                Unit
            }

            4 -> target as SettingsFragment

            5 -> (target as Function0<*>).invoke()

            // Case 6, the index the Composer constructor selects, throws NullPointerException
            // every time it is invoked.
            6 -> throw NullPointerException()

            7 -> {
                val source = target as V.g0_2
                // The map is sized to the entry count; each key is a alone, or a V.M_2 built from
                // a and b when b is non-null.
                val grouped = p.I_2(source.a.size)
                val entries = source.a
                val count = entries.size
                for (index in 0 until count) {
                    val entry = entries[index] as V.N_2
                    var value: Any = entry
                    val key: Any = if (entry.b != null) V.M_2(entry.a, entry.b) else entry.a
                    val slot = grouped.f(key)
                    // A negative slot means the key is not in the map yet.
                    val absent = slot < 0
                    val existing = if (absent) null else grouped.c[slot]
                    // The first entry for a key is stored as is; a second one puts the stored
                    // entry and itself into a new p.E_2(2); later ones go to that p.E_2 through
                    // a() and it stays in the slot.
                    if (existing != null) {
                        if (existing is p.E_2) {
                            existing.a(value)
                            value = existing
                        } else {
                            val list = p.E_2(2)
                            list.a(existing)
                            list.a(value)
                            value = list
                        }
                    }
                    if (absent) {
                        // When absent, slot.inv() is the insertion index: a slot of -4 gives index
                        // 3.
                        val insertAt = slot.inv()
                        grouped.b[insertAt] = key
                        grouped.c[insertAt] = value
                    } else {
                        grouped.c[slot] = value
                    }
                }
                // The filled map is passed to X.a_2, and that call's result is the branch result.
                X.a_2(grouped)
            }

            8 -> {
                val recomposer = target as V.u0_2
                // u() and the shutdown check both run under the lock on recomposer.b; if the state
                // is at or before ShuttingDown in enum order, a CancellationException carrying d
                // as its cause is thrown instead of returning the continuation.
                val awaiter = synchronized(recomposer.b) {
                    val continuation = recomposer.u()
                    if ((recomposer.t.value as V.o0_2) <= V.o0_2.ShuttingDown) {
                        val cause = recomposer.d
                        val error = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                        error.initCause(cause)
                        throw error
                    }
                    continuation
                }
                // h(Unit) is called only after the synchronized block exits, so it never runs
                // while recomposer.b is held; a null result from u() means nothing is resumed.
                if (awaiter != null) {
                    (awaiter as W6.g_2).h(Unit)
                }
                Unit
            }

            9 -> {
                // The service is looked up through the context of the view in holder.r; the cast
                // fails if r is not a View.
                val holder = target as A0.d_2
                (holder.r as View).context.getSystemService("input_method") as InputMethodManager
            }

            // Passing false for fullEditor makes this a connection that is not a full editor.
            10 -> BaseInputConnection((target as W0.A_2).a_3, false)

            11 -> target as StatsFragment

            12 -> (target as Function0<*>).invoke()

            13 -> {
                val controller = target as X1.C_2
                X1.D_2(controller.a, controller.u)
            }

            14 -> X1.u_2(target as String, null, null)

            15 -> {
                val fragment = target as UnauthorizedFragment
                // Returns the arguments Bundle, and a fragment with no arguments throws
                // IllegalStateException instead of yielding null; case 26 does the same for
                // AnimeChronologyFragment.
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }

            16 -> {
                val hostFragment = target as NavHostFragment
                // The context check comes first, so calling this before the fragment is attached
                // throws before any controller is built.
                val context = hostFragment.context
                    ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
                val controller = X1.C_2(context)

                // Bind the controller to the host fragment's lifecycle.
                if (hostFragment != controller.n) {
                    // The observer r moves from the previous owner n, if any, to hostFragment;
                    // when n already is hostFragment nothing changes, so the observer is never
                    // added twice.
                    val previousOwner = controller.n
                    val observer = controller.r
                    previousOwner?.lifecycle?.removeObserver(observer)
                    controller.n = hostFragment
                    hostFragment.lifecycle.addObserver(observer)
                }

                val viewModelStore = hostFragment.viewModelStore
                // The store may only change while g is empty; once g has entries a different store
                // throws, and an equal store is left alone.
                if (controller.o != t5.b_2.s(viewModelStore)) {
                    if (!controller.g.isEmpty()) {
                        throw IllegalStateException("ViewModelStore should be set before setGraph call")
                    }
                    controller.o = t5.b_2.s(viewModelStore)
                }

                // Two navigators are added to the provider u: first the dialog one, then one bound
                // to the child fragment manager and the container id.
                val dialogNavigator = Y1.d_2(hostFragment.requireContext(), hostFragment.childFragmentManager)
                val navigatorProvider = controller.u
                navigatorProvider.a(dialogNavigator)
                val navigatorContext = hostFragment.requireContext()
                val navigatorFragmentManager = hostFragment.childFragmentManager
                val viewId = hostFragment.id
                // A host with id 0 or -1 uses the library's nav_host_fragment_container id; a host
                // with id 42 would use 42.
                val containerId = if (viewId == 0 || viewId == -1) {
                    androidx.navigation.fragment.R.id.nav_host_fragment_container
                } else {
                    viewId
                }
                navigatorProvider.a(Y1.f(navigatorContext, navigatorFragmentManager, containerId))

                val savedState = hostFragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                if (savedState != null) {
                    // The class loader is set before any getParcelableArray call so that restored
                    // parcelables can be unmarshalled with app classes.
                    savedState.classLoader = context.classLoader
                    controller.d = savedState.getBundle("android-support-nav:controller:navigatorState")
                    controller.e = savedState.getParcelableArray("android-support-nav:controller:backStack")
                    val backStackStates = controller.m
                    // m is cleared before refilling, so restored entries replace earlier ones
                    // rather than merge with them.
                    backStackStates.clear()
                    val backStackDestIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                    val backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
                    // Destination ids and back stack ids pair by position, so [5, 7] with ["x",
                    // "y"] maps 5 to "x" and 7 to "y"; the id list must be at least as long as the
                    // destination array, or indexing throws.
                    if (backStackDestIds != null && backStackIds != null) {
                        var index = 0
                        for (destId in backStackDestIds) {
                            controller.l.put(destId, backStackIds[index])
                            index++
                        }
                    }
                    val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
                    if (stateIds != null) {
                        for (id in stateIds) {
                            // Each state id is read under its own key suffix; ids with no saved
                            // array are skipped, and each array found becomes a deque in saved
                            // order.
                            val states = savedState.getParcelableArray("android-support-nav:controller:backStackStates:$id")
                            if (states != null) {
                                val deque = ArrayDeque<X1.m_2>(states.size)
                                for (parcelable in states) {
                                    deque.addLast(parcelable as X1.m_2)
                                }
                                backStackStates.put(id, deque)
                            }
                        }
                    }
                    controller.f_2 = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
                }
                // Registering a provider under the key just consumed makes this state available to
                // the registry again at the next save.
                hostFragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:navControllerState",
                    H0.z0_2(controller, 1),
                )

                val graphState = hostFragment.savedStateRegistry
                    .consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                if (graphState != null) {
                    // A restored graph id in s takes precedence, because arguments are read only
                    // while s is still 0.
                    hostFragment.s = graphState.getInt("android-support-nav:fragment:graphId")
                }
                hostFragment.savedStateRegistry.registerSavedStateProvider(
                    "android-support-nav:fragment:graphId",
                    H0.z0_2(hostFragment, 2),
                )

                val graphId = hostFragment.s
                val inflater = controller.B
                if (graphId != 0) {
                    // A restored graph is set with null start arguments, while a graph taken from
                    // arguments also passes startDestinationArgs; if both ids are 0, no graph is
                    // set.
                    controller.w((inflater.value as X1.D_2).b(graphId), null)
                } else {
                    val args = hostFragment.arguments
                    val argsGraphId = args?.getInt("android-support-nav:fragment:graphId") ?: 0
                    val startDestinationArgs = args?.getBundle("android-support-nav:fragment:startDestinationArgs")
                    if (argsGraphId != 0) {
                        controller.w((inflater.value as X1.D_2).b(argsGraphId), startDestinationArgs)
                    }
                }
                controller
            }

            17 -> androidx.lifecycle.U_2.i(target as androidx.lifecycle.f0_2)

            18 -> {
                val painter = target as b1.b_2
                var result: Any? = null
                // 9205357640488583168 is the packed "unspecified" size.
                if ((painter.c.value as n0.k_2).a != 9205357640488583168L) {
                    val sizeState = painter.c
                    // painter.a.b is called only when the size is neither the unspecified value
                    // nor rejected by n0.k_2.e; otherwise the branch returns null.
                    if (!n0.k_2.e((sizeState.value as n0.k_2).a)) {
                        val packedSize = (sizeState.value as n0.k_2).a
                        result = painter.a.b(packedSize)
                    }
                }
                result
            }

            19 -> {
                val holder = target as e0.b_2
                val saver = holder.q
                // A null t throws IllegalArgumentException before saver.a runs; otherwise saver.a
                // gets the holder and its value, and its result is returned.
                val value = holder.t ?: throw IllegalArgumentException("Value should be initialized")
                saver.a(holder, value)
            }

            20 -> {
                // The whole pass runs at least once and repeats while f0.s_2.a(observer) returns
                // true.
                do {
                    val observer = target as f0.s_2
                    synchronized(observer.g) {
                        // c marks a pass in progress: synchronized is reentrant, so a nested call
                        // on the same thread sees c true and skips, and finally resets c even if a
                        // callback throws.
                        if (!observer.c) {
                            observer.c = true
                            try {
                                val scopes = observer.f
                                val content = scopes.q
                                val size = scopes.s
                                for (i in 0 until size) {
                                    val scope = content[i] as f0.r_2
                                    val changed = scope.g
                                    val elements = changed.b
                                    val metadata = changed.a
                                    // Each metadata word covers a group of 8 slots; with fewer
                                    // than 2 words lastGroup is negative and the scope's scan is
                                    // skipped.
                                    val lastGroup = metadata.size - 2
                                    if (lastGroup >= 0) {
                                        var group = 0
                                        while (true) {
                                            var word = metadata[group]
                                            // Skip groups whose slots are all empty or deleted.
                                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                                // Groups before the last scan 8 slots and the last
                                                // scans 7: for group 3 and lastGroup 5, (-2).inv()
                                                // is 1 and ushr 31 gives 0, so 8; for group 5,
                                                // (0).inv() is -1, ushr 31 gives 1, so 7.
                                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slotCount) {
                                                    // A slot is passed to scope.a only when its low byte
                                                    // is below 128; word then shifts right 8 bits to
                                                    // bring up the next slot's byte, and the element
                                                    // index is group times 8 plus slot, so group 2, slot
                                                    // 3 reads element 19.
                                                    if ((word and 0xffL) < 128L) {
                                                        scope.a.invoke(elements[(group shl 3) + slot])
                                                    }
                                                    word = word shr 8
                                                }
                                                // A group shorter than 8 slots can only be the last,
                                                // so the scan ends.
                                                if (slotCount != 8) {
                                                    break
                                                }
                                            }
                                            if (group == lastGroup) {
                                                break
                                            }
                                            group++
                                        }
                                    }
                                    // changed.b() runs after every scope's scan, even when no slot
                                    // was passed on.
                                    changed.b()
                                }
                            } finally {
                                observer.c = false
                            }
                        }
                    }
                } while (f0.s_2.a(observer))
                Unit
            }

            21 -> f5.a_2(target as f5.b_2, 0)

            22 -> {
                val holder = target as f7.n_2
                // h is cleared before i.c() is called.
                holder.h = null
                holder.i.c()
                Unit
            }

            23 -> {
                val popup = target as g1.t_2
                val coordinates = g1.t_2.i(popup)
                val attached = if (coordinates != null && coordinates.J()) coordinates else null
                // True only when i(popup) returns coordinates, J() is true for them, and
                // popupContentSize is set; a null from i(popup) gives false.
                attached != null && popup.popupContentSize != null
            }

            24 -> {
                // e!! throws NullPointerException when e is null, and any element of a() that is
                // not an X509Certificate makes the cast throw ClassCastException.
                val handshake = (target as k7.l_2).e!!
                handshake.a().map { it as X509Certificate }
            }

            25 -> {
                (target as m0.r_2).I0()
                Unit
            }

            26 -> {
                val fragment = target as AnimeChronologyFragment
                fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }

            27 -> (target as Function0<*>).invoke()

            28 -> (target as Function0<*>).invoke()

            else -> s.c_2.n((target as CoroutineScope).coroutineContext)
        }
    }
}
