/*
 * Routes many unrelated framework callbacks through one class. Each constructor stores a numeric
 * kind and a target object, and each overridden method casts target to the one type it expects, so
 * an instance can only serve the callbacks that match what it was built with. Most methods forward
 * to the target or to callbacks it holds. Only onMenuItemSelected and onMenuModeChange branch on
 * kind, treating 7 as a bottom navigation bar and every other value as an action menu view.
 * openSocket is the one suspend path: it builds a websocket upgrade call from a lazily obtained
 * client and suspends until the opening signal completes.
 */
package app.adapter

import actions.PairAction
import actions.ResetAction
import actions.UiAction
import actions.ValueAction
import android.app.ActivityOptions
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.util.Pair
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.autofill.AutofillManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.ActionMenuView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.W_2
import androidx.fragment.app.g0_2
import androidx.navigation.fragment.NavHostFragment
import androidx.profileinstaller.ProfileInstallReceiver
import app.ui4.LazyFactory
import bridge.HelperDriver
import collection.MutableLongList
import com.google.android.gms.common.internal.r_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.l_2
import com.google.firebase.sessions.s_2
import commands.PairCommand
import commands.ResetCommand
import commands.ValueCommand
import concurrent.TaskRunner
import connection.RealCall
import connection.RealConnectionPool
import coordinator.ChildParams
import errors.Exceptions
import events.EventSink
import factories.LazyProvider
import graphql.CustomScalarAdapters
import graphql.ResponseAdapter
import headers.HeaderLists
import http.RequestBuilder
import insets.InsetsListener
import insets.InsetsSnapshot
import json.JsonReader
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import lambdas.SocketCloseAction
import menu.CascadingMenuInfo
import menu.CascadingMenuPopup
import menu.MenuBuilder
import menu.MenuCallback
import menu.MenuItemImpl
import menu.PresenterCallback
import menu.SubMenuBuilder
import menu.SubMenuOpener
import navigation.ReselectHandler
import okhttp.Builder
import okhttp.OkHttpClient
import okhttp.Protocol
import profiling.ProfileInstallListener
import socket.SocketSession
import sqlite.OpenHelper
import storage.Driver
import storage.DriverFactory
import threads.NamedThreadFactory
import util.ViewNamePair
import values.LazyValue
import websocket.RealWebSocket
import widget.ActionMenuPresenter
import widget.HoverListener
import widget.PageChangeListener
import widget.ToolbarMenuCallbacks
import java.io.Serializable
import java.net.ProtocolException
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

open class CallbackAdapter : ResponseAdapter, MenuCallback, ProfileInstallListener, DriverFactory,
    HoverListener, PresenterCallback, PageChangeListener, InsetsListener {

    /**
     * Checked only by onMenuItemSelected and onMenuModeChange, where 7 picks the bottom navigation
     * branch. Values set by the constructors, such as 0, 10, 13, 16, 25 and 27, fall into their
     * other branch.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the object each callback casts to. If the constructor used does not match the callback
     * invoked, the cast fails with a ClassCastException.
     */
    @JvmField
    var target: Any? = null

    /**
     * Leaves target null, so only code that tolerates a null target can run on this instance, such
     * as dispatch or onMenuModeChange with kind 7.
     */
    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(openHelper: OpenHelper) {
        kind = 13
        target = openHelper
    }

    constructor(layout: FrameLayout, newValue: ProgressBar) {
        kind = 0
        target = newValue
    }

    /**
     * The client is wrapped in two LazyProvider layers and passed to LazyFactory.create, and
     * openSocket later reads target as a LazyValue to get the client back.
     */
    constructor(client: OkHttpClient) {
        kind = 25
        val clientProvider = LazyProvider(client, 20)
        target = LazyFactory.create(LazyProvider(clientProvider, 22))
    }

    /**
     * Only 20 yields an empty LinkedHashSet. Any other value yields a new RealConnectionPool on
     * TaskRunner.h.
     */
    constructor(k: Int) {
        kind = k
        target = when (k) {
            20 -> LinkedHashSet<Any?>()
            else -> RealConnectionPool(TaskRunner.h)
        }
    }

    /**
     * The input is copied first, so later changes to the caller's array do not reach the list. A
     * null array gives a list created with 16 as its argument and nothing appended.
     */
    constructor(values: LongArray?) {
        kind = 10
        val list: MutableLongList
        if (values != null) {
            val copy = values.copyOf()
            list = MutableLongList(copy.size)
            val start = list.b
            // A negative start is rejected before any copying.
            if (start < 0) {
                Exceptions.throwIndexOutOfBounds("")
            }
            // appends the copied values, growing the backing array by half when needed
            if (copy.isNotEmpty()) {
                val required = copy.size + start
                val content = list.a
                // Growth takes the larger of the required length and one and a half times the
                // current length. A backing length of 4 with 5 required grows to max(5, 6) = 6,
                // while 4 with 9 required grows to 9.
                if (content.size < required) {
                    list.a = content.copyOf(Math.max(required, content.size * 3 / 2))
                }
                val grown = list.a
                val size = list.b
                if (start != size) {
                    grown.copyInto(grown, copy.size + start, start, size)
                }
                // The copied values land starting at index start, and list.b then rises by their
                // number. Appending 3 values at start 2 fills indices 2 to 4 and leaves list.b at
                // 5.
                copy.copyInto(grown, start, 0, copy.size)
                list.b += copy.size
            }
        } else {
            list = MutableLongList(16)
        }
        target = list
    }

    /**
     * Zero core threads, an unbounded maximum and a SynchronousQueue mean each task is handed
     * straight to an idle thread or a new one. Threads that stay idle for 60 seconds end, so the
     * pool keeps no threads while unused.
     */
    constructor(threadFactory: NamedThreadFactory) {
        kind = 16
        target = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
            threadFactory
        )
    }

    private fun onMenuIgnored(menu: MenuBuilder) {}

    /**
     * For a submenu, its parent z receives k().c(false) first. The close is then passed on to the
     * presenter's callback u when one is set.
     */
    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        if (menu is SubMenuBuilder) {
            val parent = menu.z
            parent.k().c(false)
        }
        val callback = (target as ActionMenuPresenter).u
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    /**
     * Maps the installer's result code to its name for logging. An unknown code logs an empty
     * message but is still stored on the receiver.
     */
    override fun onResultReceived(resultCode: Int, data: Serializable?) {
        val message: String = when (resultCode) {
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            4 -> "RESULT_NOT_WRITABLE"
            2 -> "RESULT_ALREADY_INSTALLED"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            1 -> "RESULT_INSTALL_SUCCESS"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 log at error level with data cast to Throwable, so for these codes data
        // must be a Throwable or null. Every other code logs at debug level.
        if (
            resultCode == 6 ||
            resultCode == 7 ||
            resultCode == 8
        ) {
            Log.e("ProfileInstaller", message, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", message)
        }
        (target as ProfileInstallReceiver).setResultCode(resultCode)
    }

    /**
     * Removing callbacks with a null token cancels any submenu opener still pending from an
     * earlier hover.
     */
    override fun onItemHoverEnter(menu: MenuBuilder, item: MenuItemImpl) {
        val interceptor = target as CascadingMenuPopup
        interceptor.v.removeCallbacksAndMessages(null)
        val routes = interceptor.x
        // Finds the hovered menu's position in the popup's list x by identity. A menu not in the
        // list leaves -1, and nothing is scheduled.
        var indexOfRoute = -1
        val routeCount = routes.size
        for (i in 0 until routeCount) {
            val route = routes[i] as CascadingMenuInfo
            if (menu === route.b) {
                indexOfRoute = i
                break
            }
        }
        if (indexOfRoute == -1) return

        // The entry after the hovered menu is handed to the opener, or null when the hovered menu
        // is the last entry.
        val nextRouteIndex = indexOfRoute + 1
        val nextRoute = if (nextRouteIndex < routes.size) {
            routes[nextRouteIndex] as CascadingMenuInfo
        } else {
            null
        }

        // Posting with menu as the token lets onItemHoverExit cancel exactly this opener. The item
        // must stay hovered for 200 ms before the opener runs.
        val runnable = SubMenuOpener(this, nextRoute, item, menu)
        val delayedTime = SystemClock.uptimeMillis() + 200L
        interceptor.v.postAtTime(runnable, menu, delayedTime)
    }

    /**
     * Reads elements with the wrapped adapter until hasNext reports false, calling j before the
     * loop and h after it. An input with no elements yields an empty list.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArrayList<Any?> {
        reader.j()
        val list = ArrayList<Any?>()
        while (reader.hasNext()) {
            list.add((target as ResponseAdapter).fromJson(reader, customScalarAdapters))
        }
        reader.h()
        return list
    }

    /**
     * Each call wraps the helper's database in a new HelperDriver.
     */
    override fun open(fileName: String): Driver {
        val helper = target as OpenHelper
        return HelperDriver(helper.database())
    }

    override fun onPageScrollStateChanged(state: Int) {}

    /**
     * Returns false without forwarding when the submenu is the presenter's own s. Otherwise it
     * records A.a from the submenu into O before asking callback u, and defaults to false when u
     * is null.
     */
    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val shareCallbacks = target as ActionMenuPresenter
        if (menu === shareCallbacks.s) return false
        shareCallbacks.O = (menu as SubMenuBuilder).A.a
        return shareCallbacks.u?.onOpenSubMenu(menu) ?: false
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        // With kind 7, reselecting the item that is already selected pops that tab's navigation
        // stack back to its graph's start destination. The start destination itself is kept, since
        // the inclusive flag is false.
        when (kind) {
            7 -> {
                val navBar = target as BottomNavigationView
                val controller = l_2.a(navBar)
                if (controller != null && item.itemId == navBar.selectedItemId) {
                    val controllerImpl = l_2.a(navBar) as ReselectHandler
                    val groupId = item.itemId
                    // The item id keys the SparseArray of fragment tags, and that tag finds the
                    // NavHostFragment through the fragment manager.
                    val navGraphId = (controllerImpl.fragmentTags as SparseArray<*>).get(groupId) as String?
                    val graph = (controllerImpl.fragmentManager as g0_2).F(navGraphId)
                    val host = graph as NavHostFragment
                    val navController = host.k0()
                    navController.popBackStack(
                        navController.graph().startDestinationId,
                        false
                    )
                } else {
                    // A new selection returns false when no listener is set or when its a(item)
                    // returns true. It returns true otherwise.
                    val listener = l_2.b(navBar)
                    if (listener == null || listener.a(item)) return false
                }
                return true
            }
            else -> {
                // For other kinds, a missing A means the selection is not handled. Otherwise the
                // method returns true at the first entry of the toolbar's list whose a.p() is
                // true, and false if none is.
                val actionBar = (target as ActionMenuView).A ?: return false
                val providers = (actionBar as ToolbarMenuCallbacks).toolbar.W.s as CopyOnWriteArrayList<*>
                for (provider in providers) {
                    if ((provider as W_2).a.p()) return true
                }
                return false
            }
        }
    }

    override fun onProfileCompressed() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun onItemHoverExit(menu: MenuBuilder, item: MenuItemImpl) {
        val interceptor = target as CascadingMenuPopup
        interceptor.v.removeCallbacksAndMessages(menu)
    }

    override fun onPageSelected(position: Int) {}

    override fun onPageScrolled(position: Int, offset: Float) {}

    /**
     * Work happens only when the insets differ from the stored D, so repeated equal insets skip
     * the relayout. The incoming insets are returned unchanged on every path.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsSnapshot): InsetsSnapshot {
        val layout = target as CoordinatorLayout
        if (layout.D != insets) {
            layout.D = insets
            // E records whether the top inset is positive, and drawing stays enabled when E is
            // true or a background is set. For example, a top inset of 24 with no background keeps
            // willNotDraw false.
            layout.E = insets.topInset() > 0
            layout.setWillNotDraw(!layout.E && layout.background == null)

            val impl = insets.impl
            if (!impl.isConsumed()) {
                val size = layout.childCount
                for (i in 0 until size) {
                    val child = layout.getChildAt(i)
                    if (child.fitsSystemWindows &&
                        (child.layoutParams as ChildParams).behavior != null &&
                        impl.isConsumed()
                    ) {
                        break
                    }
                }
            }
            layout.requestLayout()
        }
        return insets
    }

    /**
     * Kind 7 ignores mode changes. Other kinds forward the change to the action menu view's
     * callback v when it is set.
     */
    override fun onMenuModeChange(menu: MenuBuilder) {
        when (kind) {
            7 -> { /* no-op */ }
            else -> {
                val actionBar = (target as ActionMenuView).v
                actionBar?.onMenuModeChange(menu)
            }
        }
    }

    /**
     * Each action type maps to one command sent to the sink. A null target sends nothing, and any
     * other UiAction type is ignored.
     */
    open fun dispatch(action: UiAction) {
        if (action is PairAction) {
            (target as EventSink?)?.send(PairCommand(action.first, action.second))
        } else if (action is ValueAction) {
            (target as EventSink?)?.send(ValueCommand(action.value))
        } else if (action is ResetAction) {
            (target as EventSink?)?.send(ResetCommand.INSTANCE)
        }
    }

    /**
     * AutofillManager.notifyViewVisibilityChanged exists only from API 27, so on older devices
     * this method does nothing.
     */
    open fun notifyVisibilityChanged(view: View, virtualId: Int, isVisible: Boolean) {
        if (Build.VERSION.SDK_INT >= 27) {
            (target as AutofillManager).notifyViewVisibilityChanged(view, virtualId, isVisible)
        }
    }

    open suspend fun openSocket(url: String, headers: List<*>): SocketSession {
        // Int.MAX_VALUE makes the channel unlimited, so sends into it never suspend.
        val channel = Channel<Any?>(Int.MAX_VALUE)
        val opened = CompletableDeferred<Any?>()
        val requestBuilder = RequestBuilder()
        requestBuilder.url(url)
        requestBuilder.headers = HeaderLists.toHeaders(headers).d()
        val request = requestBuilder.build()
        val client = (target as LazyValue).getValue() as OkHttpClient
        val listener = r_2(16, opened, channel)
        val webSocket = RealWebSocket(TaskRunner.h, request, listener, Random(), 0, client.O)
        // A caller-supplied Sec-WebSocket-Extensions header fails the socket with a
        // ProtocolException and no call is started. The upgrade request sets that header itself.
        if (request.d.b("Sec-WebSocket-Extensions") != null) {
            webSocket.c(ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"))
        } else {
            // copies the client with the websocket protocols before the upgrade call
            val builder = Builder()
            // Every client setting is copied field by field, so the upgrade client matches the
            // original except for e and the protocol list.
            builder.a = client.q
            builder.b = client.r
            builder.c.addAll(client.s)
            builder.d.addAll(client.t)
            builder.f_2 = client.v
            builder.g = client.w
            builder.h = client.x
            builder.i = client.y
            builder.j = client.z
            builder.k = client.A
            builder.l = client.B
            builder.m = client.C
            builder.n = client.D
            builder.o = client.E
            builder.p = client.F
            builder.q = client.G
            builder.r = client.H
            builder.s = client.I
            builder.t = client.J
            builder.u = client.K
            builder.v = client.L
            builder.w = client.M
            builder.x = client.N
            builder.y = client.O
            builder.z = client.P
            builder.e = s_2(3)
            val protocolsCopy = ArrayList<Any?>(RealWebSocket.w)
            // The protocol list must include h2_prior_knowledge or http/1.1, h2_prior_knowledge
            // must stand alone, and http/1.0 or null entries are rejected with
            // IllegalArgumentException.
            if (!protocolsCopy.contains(Protocol.H2_PRIOR_KNOWLEDGE) && !protocolsCopy.contains(Protocol.HTTP_1_1)) {
                throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $protocolsCopy")
            }
            if (protocolsCopy.contains(Protocol.H2_PRIOR_KNOWLEDGE) && protocolsCopy.size > 1) {
                throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: $protocolsCopy")
            }
            if (protocolsCopy.contains(Protocol.HTTP_1_0)) {
                throw IllegalArgumentException("protocols must not contain http/1.0: $protocolsCopy")
            }
            if (protocolsCopy.contains(null)) {
                throw IllegalArgumentException("protocols must not contain null")
            }
            // SPDY_3 is dropped, and z is cleared whenever the resulting list differs from the
            // copied client's protocols.
            protocolsCopy.remove(Protocol.SPDY_3)
            if (protocolsCopy != builder.r) {
                builder.z = null
            }
            builder.r = Collections.unmodifiableList(protocolsCopy)
            val upgradeClient = OkHttpClient(builder)
            val upgradeBuilder = request.f()
            upgradeBuilder.header("Upgrade", "websocket")
            upgradeBuilder.header("Connection", "Upgrade")
            upgradeBuilder.header("Sec-WebSocket-Key", webSocket.f_2)
            upgradeBuilder.header("Sec-WebSocket-Version", "13")
            upgradeBuilder.header("Sec-WebSocket-Extensions", "permessage-deflate")
            val upgradeRequest = upgradeBuilder.build()
            // The call is stored on the socket before e starts it, so the socket already holds the
            // call when the upgrade begins.
            val call = RealCall(upgradeClient, upgradeRequest, true)
            webSocket.g = call
            call.e(r_2(18, webSocket, upgradeRequest))
        }
        // The session is returned only after opened completes. The close action is registered
        // after that point, so closing the channel then acts on this socket.
        opened.await()
        channel.invokeOnClose(SocketCloseAction(webSocket, 13))
        return SocketSession(channel, webSocket)
    }

    companion object {
        @JvmStatic
        fun makeSceneTransition(activity: FragmentActivity, vararg sharedElements: ViewNamePair): CallbackAdapter {
            val pairs = Array<Pair<View, String>>(sharedElements.size) { Pair.create(sharedElements[it].first, sharedElements[it].second) }
            return CallbackAdapter(ActivityOptions.makeSceneTransitionAnimation(activity, *pairs), 27)
        }
    }
}
