/*
 * Routes a single invoke() call to one of many small UI, focus and database actions, chosen by the
 * caseIndex each CaseInvoker is built with. The receiver held by the base class is cast to the
 * type the chosen case expects, so an instance only works when caseIndex and receiver agree. Most
 * cases forward to a fragment's navigation controller or view model and return Unit, while the
 * content-capture and focus-restore cases return a value. The heavier cases shut down a database's
 * multi-instance invalidation client and connection pool, and flush pending focus-status events
 * through a node tree, each in a fixed order of locking, dispatch and clearing.
 */
package app.dispatch

import actions.Close
import actions.EditRateAction
import actions.Open
import actions.Refresh
import actions.ShareAction
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.contentcapture.ContentCaptureSession
import blocking.BlockingTask
import capture.ContentCaptureApi29
import capture.ContentCaptureApi30
import capture.SessionCompat
import checks.Checks
import com.nortevik.presentation.features.profile.ProfileFragment
import contexts.EmptyContext
import coroutines.Coroutines
import database.Database
import database.SyncTriggersTask
import details.AnimeDetailsHolder
import app.details.LoadState
import focus.FocusEventTarget
import focus.FocusInvalidator
import focus.FocusRequestTracker
import focus.FocusStatus
import app.functions.ActionCallback
import handlers.ActionHolder
import modifiers.ModifierNodeBase
import navigation.Navigation
import nodes.Nodes
import paging.SettingsViewModelHolder
import platform.ComposeHostView
import app.ui3.ProfileFragmentHolder
import screens.ScreenHolder
import app.settings.SettingsStateUpdater
import java.util.concurrent.locks.ReentrantLock

/**
 * The constructor arguments are passed to the base class in a different order (arity, flags,
 * ownerClass, receiver, name, signature). Every branch casts receiver with as, so a receiver of
 * the wrong type for the given caseIndex fails with ClassCastException.
 */
class CaseInvoker(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val caseIndex: Int
) : kotlin.jvm.internal.j_2(arity, flags, ownerClass, receiver, name, signature), ActionCallback {
    override fun invoke(): Any? {
        return when (caseIndex) {
            // Cases 0 and 1 take the same holder type but differ in effect: 0 pops the back stack
            // and 1 reloads through the lazily created view model.
            0 -> { Navigation.controllerOf((receiver as ScreenCallbacksHolder).fragment).popBackStack(); Unit }
            1 -> { (receiver as ScreenCallbacksHolder).fragment.viewModelLazy.value.reload(); Unit }
            2 -> { Navigation.controllerOf((receiver as ScreenHolder).fragment).popBackStack(); Unit }
            // The result is the session wrapper or null, so callers of this case get a value
            // rather than Unit.
            3 -> {
                val view = receiver as View
                val sdkInt = Build.VERSION.SDK_INT
                // Marking the view runs on API 30 and above before the session lookup, so on those
                // versions the view is marked even when no session exists.
                if (sdkInt >= 30) {
                    ContentCaptureApi30.markImportant(view)
                }
                if (sdkInt >= 29) {
                    val session: ContentCaptureSession? = ContentCaptureApi29.getSession(view)
                    // The early return skips the trailing null; on SDK below 29, or with no
                    // session, the case yields null.
                    if (session != null) {
                        return SessionCompat(session, view)
                    }
                }
                null
            }
            4 -> {
                val view = receiver as ComposeHostView
                if (!view.isFocused && !view.hasFocus()) {
                    if (view.hasFocus()) {
                        view.findFocus()?.clearFocus()
                        view.clearFocus()
                    }
                } else {
                    // Reached when the view itself is focused or holds a focused descendant.
                    view.clearFocus()
                }
                Unit
            }
            // Unlike its neighbours, this case returns whatever restoreFocus returns instead of
            // Unit.
            5 -> (receiver as ComposeHostView).restoreFocus()
            6 -> { ProfileFragment.getViewModel((receiver as ProfileFragmentHolder).fragment).onAction(Open); Unit }
            7 -> { ProfileFragment.getViewModel((receiver as ProfileFragmentHolder).fragment).onAction(Close); Unit }
            8 -> { ProfileFragment.getViewModel((receiver as ProfileFragmentHolder).fragment).onAction(Refresh); Unit }
            9 -> { Navigation.controllerOf((receiver as SettingsStateUpdater).fragment).navigateUp(); Unit }
            10 -> { (receiver as SettingsViewModelHolder).screen.requireHost().close(); Unit }
            11 -> {
                val uiState = (receiver as SettingsViewModelHolder).screen.viewModelLazy.value.uiState
                // The expanded check is made once before the loop; if the dropdown is already
                // open, nothing is written.
                if (!uiState.value.isDropdownExpanded) {
                    // Retry until the state is swapped without a concurrent change.
                    while (true) {
                        val current = uiState.value
                        if (uiState.compareAndSet(current, current.copy(isDropdownExpanded = true))) break
                    }
                }
                Unit
            }
            12 -> {
                val viewModel = (receiver as SettingsViewModelHolder).screen.viewModelLazy.value
                val uiState = viewModel.uiState
                val previousPage = uiState.value.page - 1L
                // From page 0 the candidate is -1, so nothing changes; from page 3 it becomes 2,
                // the state is updated first and load() then reads the new page.
                if (previousPage >= 0L) {
                    uiState.updateState(null, uiState.value.copy(page = previousPage))
                    viewModel.load()
                }
                Unit
            }
            13 -> {
                val viewModel = (receiver as SettingsViewModelHolder).screen.viewModelLazy.value
                val uiState = viewModel.uiState
                val nextPage = uiState.value.page + 1L
                val maxPage = viewModel.maxPage
                // A maximum of zero means the page count is not limited.
                if (maxPage == 0 || nextPage <= maxPage) {
                    uiState.updateState(null, uiState.value.copy(page = nextPage))
                    viewModel.load()
                }
                Unit
            }
            // Cases 14 and 15 do the same thing on the same receiver type.
            14 -> { (receiver as ActionHolder).handle(); Unit }
            15 -> { (receiver as ActionHolder).handle(); Unit }
            16 -> {
                val database = receiver as Database
                val coroutineScope = database.coroutineScope
                // The coroutine scope is cancelled first, before the invalidation client and
                // connection pool are torn down.
                Coroutines.cancel(coroutineScope, null)
                val client = database.invalidationTracker().multiInstanceClient
                if (client != null) {
                    // The compareAndSet lets only the first caller run the teardown; later calls
                    // skip to closing the pool.
                    if (client.stopped.compareAndSet(false, true)) {
                        val tracker = client.invalidationTracker
                        val observer = client.observer
                        val observerLock = tracker.observerLock
                        // The observer is removed under the tracker's observer lock, and the lock
                        // is released in finally even if removal throws.
                        observerLock.lock()
                        val wrapper = try {
                            tracker.observerMap.remove(observer)
                        } finally {
                            observerLock.unlock()
                        }
                        if (wrapper != null) {
                            val tableIds = wrapper.tableIds
                            val tableStates = tracker.base.tableStates
                            val statesLock = tableStates.lock as ReentrantLock
                            statesLock.lock()
                            var changed = false
                            try {
                                // Each table the removed observer watched loses one from its
                                // count, all under the table-state lock.
                                for (tableId in tableIds) {
                                    val counts = tableStates.counts as LongArray
                                    val count = counts[tableId]
                                    counts[tableId] = count - 1L
                                    // The last observer of this table is gone.
                                    if (count == 1L) {
                                        tableStates.needsSync = true
                                        changed = true
                                    }
                                }
                            } finally {
                                statesLock.unlock()
                            }
                            // The sync runs outside the table-state lock and only when at least
                            // one table count reached zero.
                            if (changed) {
                                val syncTask = SyncTriggersTask(tracker, null)
                                // This clears the thread's interrupt status before the blocking
                                // run and sets it again after it.
                                val interrupted = Thread.interrupted()
                                val blockingTask = BlockingTask(syncTask, null)
                                Coroutines.runBlocking(EmptyContext, blockingTask)
                                if (interrupted) Thread.currentThread().interrupt()
                            }
                        }
                        try {
                            val service = client.service
                            service?.unregisterCallback(client.callback, client.clientId)
                        } catch (e: RemoteException) {
                            Log.w("ROOM", "Cannot unregister multi-instance invalidation callback", e)
                        }
                        val serviceConnection = client.serviceConnection
                        client.context.unbindService(serviceConnection)
                    }
                }
                // The pool is closed on every call, including when there is no multi-instance
                // client or it was already stopped.
                database.connectionManager.connectionPool.close()
                Unit
            }
            17 -> {
                // Sends pending focus-status events: with no active target every pending node gets
                // Inactive; with an attached target its ancestors get real statuses first and the
                // rest get Inactive.
                val invalidator = receiver as FocusInvalidator
                val node = invalidator.activeTarget.get()
                val inactive = FocusStatus.Inactive
                val pendingTargets = invalidator.pendingTargets
                val pendingEventNodes = invalidator.pendingEventNodes
                // When there is no active target, no ancestor walk is needed and every pending
                // event node is told it is inactive.
                if (node == null) {
                    // Walk the set's slots in groups of eight, visiting only the occupied ones.
                    val elements = pendingEventNodes.elements
                    val metadata = pendingEventNodes.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var slots = metadata[groupIndex]
                            // A group whose metadata matches the mask holds no occupied slot and
                            // is skipped whole.
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                // Before the last group the difference is negative, its inverse is
                                // non-negative and the shift gives 0, so 8 slots are read; at
                                // groupIndex == lastIndex the difference is 0, the inverse is -1
                                // and the shift gives 1, so 7 slots are read.
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slotIndex in 0 until slotCount) {
                                    // A slot byte below 128 marks an occupied slot; its element
                                    // sits at groupIndex times 8 plus slotIndex, and shifting by 8
                                    // moves to the next slot's byte.
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(groupIndex shl 3) + slotIndex] as FocusEventTarget).dispatchFocusStatus(inactive)
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                } else if (node.isAttached) {
                    // A pending target is invalidated before its status is read, so focusStatus()
                    // reflects the update.
                    if (pendingTargets.contains(node)) node.invalidateFocus()
                    val focusStatus = node.focusStatus()
                    if (!node.node.isAttached) Checks.fail("visitAncestors called on an unattached node")
                    var current: ModifierNodeBase? = node.node
                    var layoutNode = Nodes.layoutNodeOf(node)
                    var targetCount = 0
                    while (layoutNode != null) {
                        // A layout node's chain is walked only when its head's childKindSet
                        // overlaps mask 0x1400; otherwise the walk goes straight to the parent
                        // layout node.
                        if ((layoutNode.chain.head.childKindSet and 0x1400) != 0) {
                            while (current != null) {
                                val kindSet = current.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        // targetCount counts nodes carrying bit 0x400 seen from
                                        // the start node upward, including the start node itself.
                                        targetCount++
                                    }
                                    if (current is FocusEventTarget && pendingEventNodes.contains(current)) {
                                        // The first matching node gets the target's own status;
                                        // once more than one 0x400 node has been passed, ancestors
                                        // get ActiveParent instead.
                                        if (targetCount > 1) (current as FocusEventTarget).dispatchFocusStatus(FocusStatus.ActiveParent) else (current as FocusEventTarget).dispatchFocusStatus(focusStatus)
                                        // Removing the node here keeps the Inactive sweep below
                                        // from overwriting the status it was just given.
                                        pendingEventNodes.remove(current)
                                    }
                                }
                                current = current.parent
                            }
                        }
                        layoutNode = layoutNode.parentNode()
                        // The walk continues from the tail of the parent's chain, so each layout
                        // node is visited from its last modifier toward its head.
                        current = layoutNode?.chain?.tail
                    }
                    // Walk the set's slots in groups of eight, visiting only the occupied ones.
                    val elements = pendingEventNodes.elements
                    val metadata = pendingEventNodes.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var groupIndex = 0
                        while (true) {
                            var slots = metadata[groupIndex]
                            if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - ((groupIndex - lastIndex).inv() ushr 31)
                                for (slotIndex in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        (elements[(groupIndex shl 3) + slotIndex] as FocusEventTarget).dispatchFocusStatus(inactive)
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break
                            }
                            groupIndex++
                        }
                    }
                }
                // The callback runs before the pending sets are cleared, and scheduled is reset
                // last so a new invalidation can be scheduled; an unattached active target
                // dispatches nothing but still reaches this cleanup.
                invalidator.onInvalidated.invoke()
                pendingTargets.clear()
                pendingEventNodes.clear()
                invalidator.scheduled = false
                Unit
            }
            18 -> {
                val tracker = receiver as FocusRequestTracker
                // onClear runs when no request is pending or the root target is already inactive;
                // otherwise nothing happens.
                if (tracker.pendingRequest == null || tracker.rootTarget.focusStatus() == FocusStatus.Inactive) {
                    tracker.onClear.invoke()
                }
                Unit
            }
            19 -> {
                val viewModel = (receiver as AnimeDetailsHolder).fragment.getViewModel()
                // A load already in progress is not started again.
                if (viewModel.uiState.value.loadState != LoadState.Loading) {
                    viewModel.load()
                }
                Unit
            }
            20 -> { Navigation.controllerOf((receiver as AnimeDetailsHolder).fragment).navigateUp(); Unit }
            21 -> {
                val viewModel = (receiver as AnimeDetailsHolder).fragment.getViewModel()
                // The anime details URL is preferred, then the character URL, and an empty string
                // is shared when neither exists.
                val url = viewModel.animeDetails?.details?.url
                    ?: viewModel.characterDetails?.url
                    ?: ""
                viewModel.onAction(ShareAction(url))
                Unit
            }
            else -> {
                // Any caseIndex not matched above, including negative values, lands here.
                val viewModel = (receiver as AnimeDetailsHolder).fragment.getViewModel()
                val animeDetails = viewModel.animeDetails
                // Missing data becomes -1 for the rate id and the episode count and an empty name,
                // so the action is always sent.
                val rateId = animeDetails?.details?.userRate?.id ?: -1L
                val name = animeDetails?.details?.name ?: ""
                val episodes = animeDetails?.details?.episodes ?: -1
                viewModel.onAction(EditRateAction(name, rateId, episodes))
                Unit
            }
        }
    }
}
