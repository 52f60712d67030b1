/*
 * Collects static helpers with no shared purpose beyond the companion object: two Compose screens
 * (a pull-to-refresh scaffold and a score bar chart), Android compatibility shims that branch on
 * the SDK level, an HTTP status-line parser, a permission check and a long-to-double conversion.
 * The helpers do not call one another, so no call order is required. Mutable state is shared in
 * two places: the canSuppressLayout flag, which only ever goes from true to false, and the
 * color-state-list cache held in p1.k_2, whose map is read and written only while holding the
 * p1.k_2.c lock.
 */
package app.util2

import D.x0_2
import app.anime.entity.ShapeAdapter
import app.refresh.RefreshActions
import app.refresh.RefreshContent
import app.refresh.RefreshFab
import app.refresh.RefreshTopBar
import app.theme2.ThemeColorsLocal
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import g7.w_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.lang.reflect.InvocationTargetException
import java.net.ProtocolException

abstract class AppUtils {

    abstract fun process(name: String, values: List<*>): List<*>

    companion object {

        // Cleared once the suppressLayout call is found to be missing on this device.
        @JvmField
        var canSuppressLayout = true

        @JvmStatic
        fun longToUnitDouble(value: Long): Double {
            // Reads the long as unsigned: upper 53 bits scaled by 2^11 plus the low 11 bits.
            return (value ushr 11).toDouble() * 2048 + (value and 0x7ffL)
        }

        @JvmStatic
        @Composable
        fun PullRefreshBox(
            modifier:        Modifier = Modifier,
            stateFlow:       StateFlow<*>,
            pullRefreshFlow: MutableStateFlow<Boolean>,
            scrollNeedFlow:  MutableStateFlow<Boolean>,
            actions:         RefreshActions,
        ) {
            // State collected from the flows
            val scope       = rememberCoroutineScope()
            // Each collectAsState keeps these State objects current, so any emission on the three
            // flows recomposes this function and hands RefreshContent the new values.
            val state       = stateFlow.collectAsState()
            val pullRefresh = pullRefreshFlow.collectAsState()
            val scrollNeed  = scrollNeedFlow.collectAsState()

            val colors = ThemeColorsLocal.current

            // The caller's modifier is not applied to the Scaffold, which always fills the screen;
            // it is passed on to RefreshContent together with the padding the bars need.
            Scaffold(
                modifier = Modifier.fillMaxSize(),
                topBar = { RefreshTopBar(actions) },
                floatingActionButton = { RefreshFab(actions) },
                containerColor = colors.background,
            ) { innerPadding ->
                RefreshContent(actions, modifier, pullRefresh, scope, state, scrollNeed, innerPadding)
            }
        }

        @JvmStatic
        @Composable
        fun ScoreChart(
            modifier: Modifier = Modifier,
            scoreChart: ShapeAdapter,
        ) {
            Column(modifier = modifier) {
                scoreChart.entries.forEach {

                    // Matching is on the exact score text, so only "1" through "10" get their own
                    // symbol; a padded or different string such as " 7" falls to the else branch.
                    val emoji = when (it.score) {
                        "1"  -> "\uD83D\uDE21"
                        "2"  -> "\uD83D\uDE20"
                        "3"  -> "\uD83D\uDE1F"
                        "4"  -> "\uD83D\uDE15"
                        "5"  -> "\uD83D\uDE36"
                        "6"  -> "\uD83D\uDE10"
                        "7"  -> "\uD83D\uDE42"
                        "8"  -> "\uD83D\uDE0A"
                        "9"  -> "\uD83D\uDE01"
                        "10" -> "\uD83D\uDE0D"
                        else -> "\u2753"
                    }

                    // The color is picked from the numeric score: "7" falls in 5..7 and gets
                    // yellow, "9" gets green, "2" gets red, and 0 or anything above 10 gets gray.
                    val band = when (it.score.toInt()) {
                        in 8..10 -> Color.Green
                        in 5..7  -> Color.Yellow
                        in 1..4  -> Color.Red
                        else     -> Color.Gray
                    }

                    Column(modifier = Modifier.fillMaxWidth()) {
                        Row(
                            modifier = Modifier.padding(vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                text = "$emoji ${it.score}",
                                color = ThemeColorsLocal.current.text,
                                fontSize = 16.sp,
                            )
                            Spacer(Modifier.weight(1f))
                            Text(
                                text = it.value.toString(),
                                color = ThemeColorsLocal.current.text,
                                fontSize = 14.sp,
                                textAlign = TextAlign.End,
                            )
                        }

                        // Track with a bar filled in proportion to this score's count
                        Box(
                            modifier = Modifier
                                .height(10.dp)
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(4.dp))
                                .background(ThemeColorsLocal.current.accent.copy(alpha = 0.15f)),
                        ) {
                            // The fill width is this entry's count divided by the chart total; for
                            // example, a count of 3 with a total of 12 fills 0.25 of the track.
                            // The number shown above the bar is value, not count.
                            Box(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .fillMaxWidth(it.count.toFloat() / scoreChart.total)
                                    .background(band),
                            )
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun createDefaultInstance(): A6.c_2 {
            return A6.c_2(10)
        }

        @JvmStatic
        fun setLayoutSuppressed(viewGroup: ViewGroup, z: Boolean) {
            // From API 29 the call is made directly with no guard, and the canSuppressLayout flag
            // is neither read nor changed.
            if (Build.VERSION.SDK_INT >= 29) {
                t2.F_2.b(viewGroup, z)
                return
            }
            if (canSuppressLayout) {
                // Below API 29 the call is attempted until it fails once. After a
                // NoSuchMethodError the flag turns false, and every later call on any view group
                // does nothing.
                try {
                    t2.F_2.b(viewGroup, z)
                } catch (e: NoSuchMethodError) {
                    canSuppressLayout = false
                }
            }
        }

        @JvmStatic
        fun setLightStatusBar(window: Window, mode: Boolean) {
            // API 35 and API 30 use different calls on K0.e_2; only devices below 30 get the
            // systemUiVisibility path.
            if (Build.VERSION.SDK_INT >= 35) {
                K0.e_2.e(window, mode)
            } else if (Build.VERSION.SDK_INT >= 30) {
                K0.e_2.d(window, mode)
            } else {
                val decorView = window.decorView

                // Base visibility to modify
                var newVisibility = decorView.systemUiVisibility

                // These three Android flags add up to 0x700. With mode false, a visibility of 0x2
                // becomes 0x702; with mode true, 0x702 goes back to 0x2. Every other bit is left
                // as it was.
                val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

                // Clear the layout flags if mode is true, set them otherwise
                if (mode) {
                    newVisibility = newVisibility and layoutFlags.inv()
                } else {
                    newVisibility = newVisibility or layoutFlags
                }

                decorView.systemUiVisibility = newVisibility
            }
        }

        @JvmStatic
        @Throws(ProtocolException::class)
        fun parseStatusLine(statusLine: String): x0_2 {
            val codeStart: Int
            val wi: w_2

            when {
                // HTTP/1.0 or HTTP/1.1
                statusLine.startsWith("HTTP/1.") -> {
                    // For "HTTP/1.1 200 OK", index 8 is the space and index 7 is '1', so the
                    // version is HTTP_1_1 and the code starts at index 9. A line shorter than 9
                    // characters is rejected before it is indexed.
                    if (statusLine.length < 9 || statusLine[8] != ' ') {
                        throw ProtocolException("Unexpected status line: $statusLine")
                    }
                    // A character at index 7 that is not '0' or '1' gives some other number and is
                    // rejected by the else branch, so "HTTP/1.2" throws.
                    val httpMinorVersion = statusLine[7] - '0'
                    codeStart = 9
                    wi = when (httpMinorVersion) {
                        0 -> w_2.HTTP_1_0
                        1 -> w_2.HTTP_1_1
                        else -> throw ProtocolException("Unexpected status line: $statusLine")
                    }
                }

                // ICY 200 OK
                statusLine.startsWith("ICY ") -> {
                    // ICY lines have no version number and are treated as HTTP_1_0.
                    codeStart = 4 // e.g. "ICY 200 OK"
                    wi = w_2.HTTP_1_0
                }

                else -> throw ProtocolException("Unexpected status line: $statusLine")
            }

            // Exactly three characters are taken as the code. "HTTP/1.1 20" is too short and
            // throws, and a non-numeric code such as "2x0" throws through the
            // NumberFormatException handler.
            if (statusLine.length < codeStart + 3) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            val code: Int = try {
                Integer.parseInt(statusLine.substring(codeStart, codeStart + 3))
            } catch (e: NumberFormatException) {
                throw ProtocolException("Unexpected status line: $statusLine")
            }

            // The message is optional: "HTTP/1.1 200" gives an empty message. If anything follows
            // the code, it must be a space, so "HTTP/1.1 2000" throws, and "ICY 200 OK" yields
            // "OK".
            val message = when {
                statusLine.length > codeStart + 3 -> {
                    if (statusLine[codeStart + 3] != ' ') throw ProtocolException("Unexpected status line: $statusLine")
                    statusLine.substring(codeStart + 4)
                }
                else -> ""
            }

            return x0_2(wi, code, message)
        }



        @JvmStatic
        fun createHandlerAsync(looper: Looper): Handler {
            // From API 28 the handler comes from B1.k_2.a; older versions look up a constructor
            // reflectively.
            if (Build.VERSION.SDK_INT >= 28) {
                return B1.k_2.a(looper)
            }
            try {
                // The constructor is called with a null callback and the boolean true.
                return Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE).newInstance(looper, null as Handler.Callback?, true)
            } catch (e: IllegalAccessException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            } catch (e: InstantiationException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            } catch (e: NoSuchMethodException) {
                Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e)
            } catch (e: InvocationTargetException) {
                // A failure thrown inside the constructor is unwrapped. A RuntimeException or
                // Error is rethrown unchanged, and any checked cause is wrapped in a
                // RuntimeException.
                val cause = e.cause
                if (cause !is RuntimeException) {
                    if (cause is Error) {
                        throw cause
                    }
                    throw RuntimeException(e.cause)
                }
                throw cause
            }
            // Only the three lookup or access failures reach this point, after a warning is
            // logged, and they fall back to a plain handler on the same looper.
            return Handler(looper)
        }



        @JvmStatic
        fun loadColorStateList(context: Context, resId: Int): ColorStateList {
            val resources = context.resources

            // Note: 'theme' is a nullable property (Resources.Theme?) on the Context instance.
            val theme: Resources.Theme? = context.theme

            // The cache key is built from both resources and theme, so the same resId under
            // another theme is looked up in a separate SparseArray.
            val wrappedResources = p1.i(resources, theme)

            synchronized(p1.k_2.c) {

                val sparseArray = p1.k_2.b[wrappedResources]
                if (sparseArray != null && sparseArray.size() > 0) {
                    val entry: p1.h? = sparseArray.get(resId)
                    // An entry counts as valid only if its stored configuration equals the current
                    // one and its stored theme hash matches (0 when there is no theme). A stale
                    // entry is removed and handled as a miss.
                    if (entry != null) {
                        // Check if the cache entry is valid
                        if (entry.b != resources.configuration ||
                            (theme == null && entry.c != 0) ||
                            (theme != null && entry.c != theme.hashCode())
                        ) {
                            sparseArray.remove(resId)
                        } else {
                            // Cache hit, return the validated ColorStateList.
                            val cached = entry.a
                            if (cached != null) {
                                return cached
                            }
                        }
                    }
                }
            }

            // --- Caching Miss ---

            var value = p1.k_2.a.get()
            // A single TypedValue is reused from p1.k_2.a and created and stored only the first
            // time. getValue then fills it with references resolved.
            if (value == null) {
                value = TypedValue()
                p1.k_2.a.set(value)
            }
            resources.getValue(resId, value, true)

            // Plain color values (types 28..31) are left to the framework
            val typedValueType = value.type
            // TypedValue types 28 to 31 are the inline color types. Every other type, typically a
            // file reference, is parsed as XML through p1.c_2.a.
            val list: ColorStateList? = if (typedValueType in 28..31) {
                null
            } else {
                // Resolve as a full resource (XML file).
                val xml = resources.getXml(resId)
                try {
                    p1.c_2.a(resources, xml, theme)
                } catch (e: Exception) {
                    Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e)
                    null // Return null on failure
                }
            }

            // The lock is not held during parsing, so two threads can both parse the same resId.
            // SparseArray.append with a key that already exists replaces the earlier entry, so the
            // map keeps one entry per id.
            if (list != null) {
                synchronized(p1.k_2.c) {

                    var sparseArray = p1.k_2.b[wrappedResources]
                    if (sparseArray == null) {
                        sparseArray = SparseArray()
                        p1.k_2.b[wrappedResources] = sparseArray
                    }
                    // The entry saves the list, the configuration of wrappedResources.a and the
                    // theme, which the validity check reads back on later lookups.
                    sparseArray.append(resId, p1.h(list, wrappedResources.a.configuration, theme))
                }
                return list
            }


            // Plain colors and failed XML parses go through the framework each time and are never
            // cached.
            return resources.getColorStateList(resId, theme)

        }

        @JvmStatic
        fun singletonList2(value: Any?): List<Any?> {
            // The returned list cannot be changed, and a null element is allowed.
            return java.util.Collections.singletonList(value)
        }

        @JvmStatic
        fun filterValues(context: Context, permission: String?): Int {
            // A null permission is rejected up front with a NullPointerException.
            if (permission == null) {
                throw NullPointerException("permission must be non-null")
            }
            // Before API 33 the notification permission is granted exactly when notifications are enabled
            if (Build.VERSION.SDK_INT < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
                // The result uses checkPermission's codes: 0 means granted and -1 means denied.
                return if (m1.l_2(context).a.areNotificationsEnabled()) 0 else -1
            }
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid())

        }

        @JvmStatic
        fun checkProvidesNotNull(value: Any?) {
            // Any non-null value passes without effect.
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        @JvmStatic
        fun keepIfNonEmpty(builder: A6.c_2): A6.c_2 {
            // g() is called and s is set on the builder in every case, even when r is 0 and the
            // shared A6.c_2.t is returned instead of the builder.
            builder.g()
            builder.s = true
            return if (builder.r > 0) builder else A6.c_2.t
        }


    }
}
