/*
 * Collects static helpers for several jobs: color luminance tests, packing float pairs into longs,
 * tinting Material text-field icons, a keyed cache for loading animation compositions, Compose
 * text fields for comments and search, pointer handling for multi-click selection and taps, and
 * reading TLS handshakes and JSON values. SearchBar gets its state from rememberQueryState and
 * draws through SearchTextField. rememberLottieComposition and loadAndPrepareComposition both go
 * through loadCompositionCached, and computeSiblingOrder relies on isHorizontalLayout. Mutable
 * state shared across calls sits in the task map at M2.d_2.a, the buffer held in q1.a_2.a and the
 * public helperState field. The composable functions read and write their remembered slots in a
 * fixed order, and where a restart scope exists they end by handing it an update object built from
 * their arguments.
 */
package app.util

import actions.ActionRowContent
import actions.ActionRowUpdate
import actions.TitleTextUpdate
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.LongSparseArray
import android.view.DragEvent
import android.view.View
import android.view.inputmethod.ExtractedText
import android.view.inputmethod.HandwritingGesture
import android.view.translation.ViewTranslationResponse
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import comment.CommentEditorUpdate
import comment.CommentState
import handlers.ActionHandler
import navigation.TabItem
import providers.ValueProvider
import screens.Screen
import searchbar.ClearQueryButton
import searchbar.QueryChangedEffect
import searchbar.SearchBarSlots
import searchbar.SearchBarUpdate
import section.SectionContent
import section.SectionHandler
import section.SectionTopBar
import section.SectionUpdate
import textfield.ClearFocusHandler
import textfield.FocusChangeHandler
import textfield.SearchState
import textfield.SearchTextFieldUpdate
import textfield.TextChangeHandler
import theme.AppColors
import app.theme2.AppTypography
import theme.ColorLocals
import theme.TypographyLocals
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.pow

abstract class MiscHelpers {

    companion object {
        @JvmField
        var helperState: u0.f? = null

        /**
         * Decides whether a color reads as light by converting its RGB channels to CIE XYZ and
         * testing luminance Y against half of its 0 to 100 range; alpha is ignored. White
         * 0xFFFFFFFF gives Y = 100 and pure green gives Y ≈ 71.5, so both are true. Grey
         * 0xFF808080 gives Y ≈ 21.6 and pure blue gives Y ≈ 7.2, so both are false.
         */
        @JvmStatic
        fun isLightColor(color: Int): Boolean {
            // Only the integer 0 short-circuits to false. Opaque black 0xFF000000 is non-zero, so
            // it runs the full conversion and ends at Y = 0, which is also false.
            if (color != 0) {
                // The three-element buffer comes from the holder q1.a_2.a and is created and
                // stored there only when the holder is empty, so repeated calls write into one
                // array. X, Y and Z stay in it after the call.
                val xyz = q1.a_2.a.get() as DoubleArray? ?: DoubleArray(3).also { q1.a_2.a.set(it) }
                val r = Color.red(color)
                val g = Color.green(color)
                val b = Color.blue(color)
                val outXyz = xyz
                // This guard can only fire if an array of another length has been stored in that
                // holder.
                if (outXyz.size != 3) {
                    throw IllegalArgumentException("outXyz must have a length of 3.")
                }
                // Each channel is scaled to 0..1 and then linearized with the sRGB curve: values
                // below 0.04045 are divided by 12.92, and larger ones become ((v + 0.055) /
                // 1.055)^2.4. For example, 128 / 255 ≈ 0.502 becomes ≈ 0.216.
                val rLinear = r / 255.0
                val rSrgb =
                    if (rLinear < 0.04045) {
                        rLinear / 12.92
                    } else {
                        ((rLinear + 0.055) / 1.055).pow(2.4)
                    }
                val gLinear = g / 255.0
                val gSrgb =
                    if (gLinear < 0.04045) {
                        gLinear / 12.92
                    } else {
                        ((gLinear + 0.055) / 1.055).pow(2.4)
                    }
                val bLinear = b / 255.0
                val bSrgb =
                    if (bLinear < 0.04045) {
                        bLinear / 12.92
                    } else {
                        ((bLinear + 0.055) / 1.055).pow(2.4)
                    }
                // These are the sRGB-to-XYZ weights. Multiplying by 100 puts Y on a 0 to 100
                // scale, which is why the test below divides by 100 again. X and Z only fill the
                // buffer; Y alone decides the result.
                val x = (0.4124 * rSrgb + 0.3576 * gSrgb + 0.1805 * bSrgb) * 100
                val y = (0.2126 * rSrgb + 0.7152 * gSrgb + 0.0722 * bSrgb) * 100
                val z = (0.0193 * rSrgb + 0.1192 * gSrgb + 0.9505 * bSrgb) * 100
                outXyz[0] = x
                outXyz[1] = y
                outXyz[2] = z
                if (outXyz[1] / 100.0 > 0.5) {
                    return true
                }
            }
            return false
        }

        /**
         * Tests a byte as a possible first byte of a UTF-8 sequence. Kotlin bytes are signed, so
         * continuation bytes 0x80 to 0xBF are -128..-65 and fail, while 0x00 to 0x7F (0..127) and
         * 0xC0 to 0xFF (-64..-1) pass. For example, 0xC3 is -61 and gives true; 0xA9 is -87 and
         * gives false.
         */
        @JvmStatic
        fun isUtf8Start(firstByte: Byte): Boolean = firstByte > -65 // -0x41

        /**
         * True when the i field of every element in event.a equals 2. An empty list gives true,
         * and an element of any other type fails with ClassCastException.
         */
        @JvmStatic fun allStatesReady(event: A0.n_2): Boolean = (event.a as List<*>).all { (it as A0.u_2).i == 2 }

        /**
         * Scales the alpha of overriddenColor by factor and rounds to the nearest integer, so
         * alpha 200 with factor 0.25 becomes 50. It rebuilds that color with q1.a_2.d and passes
         * the result, together with baseColor, to q1.a_2.b.
         */
        @JvmStatic
        fun withAlphaFactor(factor: Float, baseColor: Int, overriddenColor: Int): Int =
            q1.a_2.b(
                q1.a_2.d(overriddenColor, Math.round(Color.alpha(overriddenColor) * factor)),
                baseColor,
            )

        /**
         * Returns a task for a composition resource. In order of preference it takes a task
         * already registered under the effective key, then a new task wrapping a value found by
         * S2.e_2.b, and finally a new task around a loader. Only tasks of the last kind are put in
         * the shared map, and only when the key is not null.
         */
        @JvmStatic
        fun loadCompositionCached(
            context: Context,
            spec: Q2.o_2?,
            cacheKey: String?,
        ): M2.q_2 {
            // A null spec is reported as NoWhenBranchMatchedException, not as
            // NullPointerException, so callers that catch NPE will not see it.
            if (spec == null) {
                throw NoWhenBranchMatchedException()
            }
            val resId = spec.a
            // Only the literal default key is rewritten, into a key that includes night or day
            // mode and the resource id. For spec.a = 42 with night mode on it becomes
            // rawRes_night_42, so day and night variants are cached apart. Any other key, null
            // included, is used as given.
            val effectiveKey =
                if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                    val mask = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
                    val nightMode = if (mask == Configuration.UI_MODE_NIGHT_YES) {
                        "_night_"
                    } else {
                        "_day_"
                    }
                    "rawRes$nightMode$resId"
                } else {
                    cacheKey
                }
            // The loader receives the caller's context only as a WeakReference, next to the
            // application context, so a pending load does not hold it strongly through this
            // argument.
            val contextRef = WeakReference(context)
            val loader = M2.b_2(contextRef, context.applicationContext, resId, effectiveKey)
            var task: M2.q_2? = null
            // With a null key both lookups are skipped, so every call with a null key builds a
            // fresh task and never stores it.
            val warmValue = if (effectiveKey != null) S2.e_2.b.a(effectiveKey) else null
            if (warmValue != null) {
                task = M2.q_2(warmValue)
            }
            // A task that is already running for this key takes precedence
            val taskCache = M2.d_2.a
            if (effectiveKey != null && taskCache.containsKey(effectiveKey)) {
                task = taskCache[effectiveKey] as M2.q_2?
            }
            if (task != null) {
                return task
            }
            // Reached only when neither the value lookup nor the task map produced a task.
            val newTask = M2.q_2(loader)
            if (effectiveKey != null) {
                // Both registrations share one flag: variant 0 is passed to b and variant 1 to a.
                // The task is put in the map only if the flag is still false after both calls have
                // returned.
                val isStale = AtomicBoolean(false)
                newTask.b(M2.c_2(effectiveKey, isStale, 0))
                newTask.a(M2.c_2(effectiveKey, isStale, 1))
                if (!isStale.get()) {
                    taskCache[effectiveKey] = newTask
                    // M2.d_2.d() runs only when the map goes from empty to one entry, not on later
                    // inserts.
                    if (taskCache.size == 1) {
                        M2.d_2.d()
                    }
                }
            }
            return newTask
        }

        /**
         * Can widen a packed selection across code points next to its edges, then sends the
         * callback a W0.w_2 and a W0.e_2 built from the result. Widening happens only when
         * isWordSelection is true, and at most one direction is tried: backwards when the first
         * branch test matches, otherwise forwards.
         */
        @JvmStatic
        fun handleWordSelection(
            sel: Long,
            text: R0.g_2,
            isWordSelection: Boolean,
            callback: A0.I_2,
        ) {
            var selection = sel
            if (isWordSelection) {
                // The packed long holds start in its high 32 bits and end in its low 32 bits. For
                // start 3 and end 7 it is (3 shl 32) or 7.
                var start = (selection shr 32).toInt()
                var end = (selection and 0xFFFFFFFFL).toInt()
                // At the edges of the text there is no neighbour to read, so both neighbours fall
                // back to code point 10, and the tests below run on that value.
                var codePointAfter = 10
                var codePointBefore = if (start > 0) Character.codePointBefore(text, start) else 10
                if (end < text.r.length) {
                    codePointAfter = Character.codePointAt(text, end)
                }
                // The backward branch needs Q on the code point before start and P or N on the one
                // after end. The forward branch is its mirror image, with before and after
                // swapped.
                if (com.google.common.util.concurrent.b_2.Q(codePointBefore) &&
                    (com.google.common.util.concurrent.b_2.P(codePointAfter) ||
                        com.google.common.util.concurrent.b_2.N(codePointAfter))
                ) {
                    // Extend the selection backwards over the preceding run
                    do {
                        // Steps by Character.charCount so a surrogate pair moves two chars at
                        // once. Reaching index 0 ends the walk before codePointBefore is called,
                        // because that call throws for index 0.
                        start -= Character.charCount(codePointBefore)
                        if (start == 0) {
                            break
                        }
                        codePointBefore = Character.codePointBefore(text, start)
                    } while (com.google.common.util.concurrent.b_2.Q(codePointBefore))
                    selection = o7.l_2.n(start, end)
                } else if (com.google.common.util.concurrent.b_2.Q(codePointAfter) &&
                    (com.google.common.util.concurrent.b_2.P(codePointBefore) ||
                        com.google.common.util.concurrent.b_2.N(codePointBefore))
                ) {
                    // Extend the selection forwards over the following run
                    while (true) {
                        // Mirrors the backward walk. Reaching text.r.length stores the result at
                        // once, because codePointAt would throw at that index.
                        end += Character.charCount(codePointAfter)
                        if (end != text.r.length) {
                            codePointAfter = Character.codePointAt(text, end)
                            if (com.google.common.util.concurrent.b_2.Q(codePointAfter)) {
                                continue
                            }
                        }
                        selection = o7.l_2.n(start, end)
                        break
                    }
                }
            }
            // Reads the low 32 bits of the selection, widened or not, and passes that one offset
            // as both arguments of W0.w_2.
            val selStart = (selection and 0xFFFFFFFFL).toInt()
            callback.i(
                K.q_2(
                    arrayOf<W0.g_2>(
                        W0.w_2(selStart, selStart),
                        W0.e_2(R0.K_2.c(selection), 0),
                    ),
                ),
            )
        }

        @JvmStatic
        fun readJsonValue(reader: com.apollographql.apollo.api.json.JsonReader): Any? {
            val token = reader.i0()
            when (token.ordinal) {
                0 -> {
                    // j() and h() bracket the loop, and hasNext() ends it, so an empty container
                    // yields an empty list.
                    reader.j()
                    val out = ArrayList<Any?>()
                    while (reader.hasNext()) {
                        out.add(readJsonValue(reader))
                    }
                    reader.h()
                    return out
                }
                2 -> {
                    reader.f()
                    // Insertion order is kept. A repeated key overwrites the earlier value but
                    // keeps the position where it first appeared.
                    val out = LinkedHashMap<Any?, Any?>()
                    while (reader.hasNext()) {
                        val key = reader.u0()
                        out[key] = readJsonValue(reader)
                    }
                    reader.k()
                    return out
                }
                5 -> return reader.q()
                6, 7 -> {
                    // Each reader call runs only if the one before it threw an Exception. An
                    // exception from the last call, T(), propagates to the caller.
                    return try {
                        reader.D0()
                    } catch (e: Exception) {
                        try {
                            reader.X()
                        } catch (e: Exception) {
                            try {
                                reader.S()
                            } catch (e: Exception) {
                                reader.T()
                            }
                        }
                    }
                }
                8 -> return reader.y0()
                // A0() is still called before null is returned, so the reader moves past this
                // token as well.
                9 -> {
                    reader.A0()
                    return null
                }
                else -> throw IllegalStateException("unknown token $token")
            }
        }

        /**
         * Tints the end icon with one solid color, picked for the combined state of the layout and
         * the icon, and sets the mutated drawable back on the view. Nothing changes when the view
         * has no drawable, when textColor is null, or when textColor is not stateful.
         */
        @JvmStatic
        fun tintEndIcon(
            inputLayout: TextInputLayout,
            endIconView: CheckableImageButton,
            textColor: ColorStateList?,
        ) {
            val endIcon = endIconView.drawable
            if (endIconView.drawable == null || textColor == null) {
                return
            }
            if (!textColor.isStateful) {
                return
            }

            // Get current TextInputLayout states & the custom states on our endIconView
            val drawableState = inputLayout.drawableState
            val endIconStateSet = endIconView.drawableState
            // The merged array lists the layout's states first and the icon's states after them.
            // Layout [focused, enabled] with icon [checked] gives [focused, enabled, checked], and
            // that combined state picks the color, falling back to textColor's default.
            val mergedState =
                drawableState.copyOf(drawableState.size + endIconStateSet.size).apply {
                    System.arraycopy(
                        endIconStateSet,
                        0,
                        this,
                        drawableState.size,
                        endIconStateSet.size,
                    )
                }
            val color = textColor.getColorForState(mergedState, textColor.defaultColor)
            // mutate() keeps the tint from spreading to other drawables that share state loaded
            // from the same resource.
            val newEndIcon = endIcon.mutate()
            newEndIcon.setTintList(ColorStateList.valueOf(color))
            endIconView.setImageDrawable(newEndIcon)
        }

        /**
         * Remembers a state holder for the composition result and remembers the load task for spec
         * under the fixed default key. It then calls V.b_2.g with spec and that key, and returns
         * the holder's current value.
         */
        @JvmStatic
        fun rememberLottieComposition(spec: Q2.o_2, composer: Composer): Q2.n_2 {
            composer.T(-1248473602)
            // Q2.t_2 is built anew on every pass and is used only by the Q2.u_2 handed to V.b_2.g.
            val retry = Q2.t_2(3, null, 0)
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            composer.T(1388713953)
            var resultHolder = composer.rememberedValue()
            val empty = Composer.Empty
            // When the slot holds the empty marker Composer.Empty, the value is created and stored with
            // d0; later passes reuse the stored value.
            if (resultHolder == empty) {
                resultHolder = mutableStateOf(Q2.n_2())
                composer.updateRememberedValue(resultHolder)
            }
            val compositionResult = resultHolder as State<Any?>
            composer.endReplaceGroup()
            composer.T(1388714244)
            // The key is the same literal on every pass, so the task is rebuilt only when
            // composer.changed reports a change or the slot is still empty. loadCompositionCached
            // then turns the literal into its day or night form.
            val keyChanged = composer.changed("__LottieInternalDefaultCacheKey__")
            var cachedTask = composer.rememberedValue()
            if (keyChanged || cachedTask == empty) {
                cachedTask = loadCompositionCached(context, spec, "__LottieInternalDefaultCacheKey__")
                composer.updateRememberedValue(cachedTask)
            }
            composer.endReplaceGroup()
            V.b_2.g(
                spec,
                "__LottieInternalDefaultCacheKey__",
                Q2.u_2(retry, context, spec, compositionResult, null),
                composer,
            )
            // Reading the value here, during composition, subscribes this caller to later writes
            // into the holder.
            val state = compositionResult.getValue() as Q2.n_2
            composer.endReplaceGroup()
            return state
        }

        /**
         * Returns the SearchState from o7.d_2.J. It is given an empty inputs array,
         * SearchState.saver, and an initializer that is remembered once and never rebuilt.
         */
        @JvmStatic
        fun rememberQueryState(composer: Composer): SearchState {
            composer.startReplaceGroup(1595651513)
            val inputs = arrayOfNulls<Any>(0)
            val saver = SearchState.saver
            composer.startReplaceGroup(-1102316590)
            var initialValue = composer.rememberedValue()
            if (initialValue == Composer.Empty) {
                initialValue = ValueProvider(2)
                composer.updateRememberedValue(initialValue)
            }
            val initializer = initialValue as M6.a_2
            composer.endReplaceGroup()
            val state = o7.d_2.J(inputs, saver, null, initializer, composer, 3072, 4) as SearchState
            composer.endReplaceGroup()
            return state
        }

        /**
         * Computes the position of outer among the children of the node returned by outer.j() and
         * passes it to sibling.k. It returns early without writing anything when that node is
         * absent, lacks property e, or has bounds with a negative component, or when outer lacks
         * property G.
         */
        @JvmStatic
        fun computeSiblingOrder(outer: O0.n_2, sibling: z1.h) {
            // Property g on outer is thrown as a bare ClassCastException before any other check
            // runs.
            if (outer.i().q.g(O0.q_2.g) != null) {
                throw ClassCastException()
            }

            val closest = outer.j() ?: return
            if (closest.i().q.g(O0.q_2.e) == null) return

            // Absent bounds pass. Present bounds pass only when both components are non-negative,
            // so (0, 2) continues and (-1, 2) returns.
            val bounds = closest.i().q.g(O0.q_2.f) as O0.b_2?
            if (bounds != null && !(bounds.a >= 0 && bounds.b >= 0)) return

            if (!outer.i().q.c(O0.q_2.G)) return

            val leading = ArrayList<O0.n_2>()
            val children = O0.n_2.h(4, closest)
            var countBefore = 0
            // Only children carrying property G count. countBefore is the number of them whose
            // c.v() is smaller than outer's: values 10, 20 and 30 with outer at 30 give 2.
            for (i in 0 until children.size) {
                val child = children[i] as O0.n_2
                if (!child.i().q.c(O0.q_2.G)) continue
                leading.add(child)
                if (child.c.v() < outer.c.v()) countBefore++
            }
            if (leading.isEmpty()) return

            // The count goes into the second index when the nodes are laid out horizontally and
            // into the first otherwise. With countBefore 2, horizontal gives (0, 2) and vertical
            // gives (2, 0); both spans are 1.
            val isHorizontal = isHorizontalLayout(leading)
            val first = if (isHorizontal) 0 else countBefore
            val second = if (isHorizontal) countBefore else 0
            val value =
                q0.c_2.D(
                    (outer.i().q.g(O0.q_2.G) ?: false) as Boolean,
                    first,
                    1,
                    second,
                    1,
                )
            sibling.k(value)
        }

        /**
         * Sets the button's touch and accessibility flags from its own click listener and the
         * given long-click listener; it does not install onLongClick. With only a long-click
         * listener the button is focusable and long-clickable, but neither clickable nor
         * pressable.
         */
        @JvmStatic
        fun updateClickableAccessibility(button: CheckableImageButton, onLongClick: View.OnLongClickListener?) {
            val clickable = button.hasOnClickListeners()
            val longClickable = onLongClick != null
            val touchable = clickable || longClickable
            button.isFocusable = touchable
            button.isClickable = clickable
            button.setPressable(clickable)
            button.setLongClickable(longClickable)
            // 1 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and _NO, so a button with neither
            // listener is hidden from accessibility services.
            button.importantForAccessibility = if (touchable) 1 else 2
        }

        /**
         * Runs block once with parentCoroutineContext and fr and turns its immediate outcome into
         * a return value. The suspension marker passes straight through. A thrown Throwable is
         * first wrapped in W6.o_2 and then goes through fr.S, like any other result.
         */
        @JvmStatic
        fun runSuspendWithScope(
            fr: b7.o_2,
            parentCoroutineContext: b7.o_2,
            block: M6.e_2,
        ): Any? {
            val step =
                try {
                    block.g(parentCoroutineContext, fr)
                } catch (t: Throwable) {
                    W6.o_2(t, false)
                }
            var completion: Any? = D6.a_2.COROUTINE_SUSPENDED
            if (step != completion) {
                val result = fr.S(step)
                // When fr.S answers anything other than W6.v_2.e, fr.j0() runs first. A W6.o_2
                // result then rethrows its stored throwable, and any other result is unwrapped by
                // W6.v_2.F. When fr.S answers W6.v_2.e, the method returns COROUTINE_SUSPENDED.
                if (result != W6.v_2.e) {
                    fr.j0()
                    if (result is W6.o_2) {
                        throw result.a
                    }
                    completion = W6.v_2.F(result)
                }
            }
            return completion
        }

        /**
         * Builds an ExtractedText that always describes the whole text: start offset 0, a partial
         * range from -1 to the text length, and selection ends from R0.K_2.e and R0.K_2.d.
         */
        @JvmStatic
        fun toExtractedText(value: W0.x_2): ExtractedText {
            val cursor = ExtractedText()
            val t = value.a
            cursor.text = t.r
            cursor.startOffset = 0
            cursor.partialEndOffset = t.r.length
            // A partialStartOffset of -1 marks the content as the full text rather than a changed
            // slice; partialEndOffset is still set to the length.
            cursor.partialStartOffset = -1
            val sel = value.b
            cursor.selectionStart = R0.K_2.e(sel)
            cursor.selectionEnd = R0.K_2.d(sel)
            // Flag 1 (ExtractedText.FLAG_SINGLE_LINE) is set only when U6.f.k0 returns false for
            // the text and the newline character.
            cursor.flags = if (!U6.f.k0(value.a.r, '\n')) 1 else 0
            return cursor
        }

        /**
         * Draws a comment text field bound to state.text. It supplies defaults for style,
         * container color, shape, keyboard options and colors, keeps a remembered focus requester
         * and focus flag, and feeds that flag to a back handler. The trailing icon shows only for
         * non-blank text, and edits reach state and onCommentChanged through a remembered
         * TextChangeHandler.
         */
        @JvmStatic
        fun CommentEditor(
            modifier: Modifier,
            state: CommentState,
            textStyle: R0.L_2?,
            onCommentChanged: M6.c_2,
            containerColor: Long,
            shape: H.d_2?,
            trailingIcon: d0.d_2?,
            keyboardOptions: I.d0_2?,
            colors: S.U2_2?,
            composer: Composer,
            changed: Int,
        ) {
            composer.U(-876548290)
            // The dirty flags keep the caller's bits and add one of two bits for whether state
            // changed and one of two for whether onCommentChanged is a new instance, plus fixed
            // bits for the other parameters. The mask test below then decides whether the whole
            // body is skipped.
            val dirty = changed or (if (composer.changed(state)) 32 else 16) or 0x80 or
                (if (composer.changedInstance(onCommentChanged)) 2048 else 1024) or 0x12192000
            val resolvedTextStyle: R0.L_2?
            val resolvedContainerColor: Long
            val resolvedShape: H.d_2?
            val resolvedKeyboardOptions: I.d0_2?
            val resolvedColors: S.U2_2?
            if ((0x12492493 and dirty) == 306783378 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedTextStyle = textStyle
                resolvedContainerColor = containerColor
                resolvedShape = shape
                resolvedKeyboardOptions = keyboardOptions
                resolvedColors = colors
            } else {
                composer.P()
                val maskedDirty: Int
                // If bit 1 of changed is set and composer.w() is false, the default section is
                // skipped as well and the caller's values are used as given. Otherwise the
                // defaults below are built from the typography and color locals.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.skipToGroupEnd()
                    resolvedTextStyle = textStyle
                    resolvedContainerColor = containerColor
                    resolvedKeyboardOptions = keyboardOptions
                    resolvedColors = colors
                    maskedDirty = dirty and 0x81f81c7f.toInt()
                    resolvedShape = shape
                } else {
                    // Default text style, container color, shape, keyboard options and colors
                    composer.startReplaceGroup(-1834013790)
                    val typography = composer.consume(TypographyLocals.localTypography) as AppTypography
                    composer.endReplaceGroup()
                    val bodyStyle = typography.body
                    // The size from Q5.b_2.F(14) replaces the size of the typography's body style,
                    // and the text color comes from the app colors.
                    val fontSize = Q5.b_2.F(14)
                    composer.startReplaceGroup(1693237891)
                    val colorsLocal = ColorLocals.localColors
                    val textColors = composer.consume(colorsLocal) as AppColors
                    composer.endReplaceGroup()
                    resolvedTextStyle = R0.L_2.a(bodyStyle, textColors.textColor(), fontSize, null, null, 0L, 0L, null, 16777212)
                    composer.startReplaceGroup(1693237891)
                    val surfaceColors = composer.consume(colorsLocal) as AppColors
                    composer.endReplaceGroup()
                    // The container color is read from the surfaceColor state of the app colors,
                    // so a change to that state is seen on the next pass.
                    resolvedContainerColor = (surfaceColors.surfaceColor.getValue() as o0.q_2).a
                    resolvedShape = H.e_2.a(16)
                    resolvedKeyboardOptions = I.d0_2.a(7, 118)
                    val transparent = o0.q_2.k
                    resolvedColors = S.U2_2.a(S.z1_2.c(composer), null, transparent, transparent, 0L, -6145)
                    maskedDirty = dirty and 0x81f81c7f.toInt()
                }
                composer.q()
                composer.startReplaceGroup(-1402231207)
                var requesterHolder = composer.rememberedValue()
                val empty = Composer.Empty
                // The focus requester is created once for this slot and never rebuilt, so the same
                // instance stays attached to the field modifier below.
                if (requesterHolder == empty) {
                    requesterHolder = m0.m_2()
                    composer.updateRememberedValue(requesterHolder)
                }
                val focusRequester = requesterHolder as m0.m_2
                composer.endReplaceGroup()
                val focusManager = composer.consume(H0.v0_2.i) as m0.i
                composer.startReplaceGroup(-1402227798)
                var focusedHolder = composer.rememberedValue()
                if (focusedHolder == empty) {
                    focusedHolder = mutableStateOf(false)
                    composer.updateRememberedValue(focusedHolder)
                }
                val isFocused = focusedHolder as State<Any?>
                composer.endReplaceGroup()
                val focused = isFocused.getValue() as Boolean
                composer.startReplaceGroup(-1402224846)
                val managerChanged = composer.changedInstance(focusManager)
                var backHolder = composer.rememberedValue()
                // The back handler captures focusManager and the focus flag, so it is rebuilt
                // whenever a different focus manager instance is provided.
                if (managerChanged || backHolder == empty) {
                    backHolder = ClearFocusHandler(focusManager, isFocused, 1)
                    composer.updateRememberedValue(backHolder)
                }
                val onBack = backHolder as M6.a_2
                composer.endReplaceGroup()
                // t5.b_2.a receives the current focus flag together with that handler on every
                // pass.
                t5.b_2.a(focused, onBack, composer, 0)
                val commentText = state.text
                val value = commentText.getValue() as String
                // The field modifier is built from the caller's modifier through c_2.b with 1.0f,
                // then the resolved background color and shape, then the focus requester. The
                // focus-change handler is attached after that.
                val fieldModifier =
                    androidx.compose.ui.focus.a_2.a(
                        androidx.compose.foundation.layout.c_2.b(modifier, 1.0f).background(
                            resolvedContainerColor,
                            resolvedShape,
                        ),
                        focusRequester,
                    )
                composer.startReplaceGroup(-1402207846)
                var focusHolder = composer.rememberedValue()
                if (focusHolder == empty) {
                    // This handler captures only the focus flag state, whose identity never
                    // changes here, so it is created once and not rebuilt.
                    focusHolder = FocusChangeHandler(isFocused, 2)
                    composer.updateRememberedValue(focusHolder)
                }
                val onFocusChanged = focusHolder as M6.c_2
                composer.endReplaceGroup()
                val focusedModifier = androidx.compose.ui.focus.a_2.b(fieldModifier, onFocusChanged)
                // The trailing icon is only shown once something has been typed
                val shownTrailingIcon = if (!(commentText.getValue() as String).isBlank()) trailingIcon else null
                composer.startReplaceGroup(-1402196459)
                val managerChangedForAction = composer.changedInstance(focusManager)
                var actionHolder = composer.rememberedValue()
                if (managerChangedForAction || actionHolder == empty) {
                    // The keyboard action handler depends only on focusManager and is rebuilt with
                    // it. I.c0_2 takes it as its first argument.
                    actionHolder = ActionHandler(focusManager, 11)
                    composer.updateRememberedValue(actionHolder)
                }
                val onKeyboardAction = actionHolder as M6.c_2
                composer.endReplaceGroup()
                val keyboardActions = I.c0_2(onKeyboardAction, null, 62)
                composer.startReplaceGroup(-1402219545)
                // The change handler is rebuilt when the masked bits show that state changed (the
                // 0x70 slot equals 32) or that onCommentChanged is a new instance (the 0x1c00 slot
                // equals 2048). Otherwise the remembered handler keeps its earlier captures.
                val invalid = ((maskedDirty and 0x70) == 32) or ((maskedDirty and 0x1c00) == 2048)
                var changeHolder = composer.rememberedValue()
                if (invalid || changeHolder == empty) {
                    changeHolder = TextChangeHandler(state, onCommentChanged)
                    composer.updateRememberedValue(changeHolder)
                }
                val onTextChanged = changeHolder as M6.c_2
                composer.endReplaceGroup()
                S.F1_2.a(
                    value, onTextChanged, focusedModifier, false, resolvedTextStyle, null, null, shownTrailingIcon, null,
                    resolvedKeyboardOptions, keyboardActions, true, 0, 3, null, resolvedColors, composer, 0,
                    817889280, 0, 3439960,
                )
            }
            // When composer.r() returns a scope, the scope keeps a CommentEditorUpdate holding the
            // resolved values and the original changed flags for later recomposition.
            val scope = composer.r()
            if (scope != null) {
                scope.d = CommentEditorUpdate(
                    modifier, state, resolvedTextStyle, onCommentChanged, resolvedContainerColor, resolvedShape,
                    trailingIcon, resolvedKeyboardOptions, resolvedColors, changed,
                )
            }
        }

        /**
         * Lays out a container through o7.d_2.e, with padding from a_2.a(2, 16) and spacing from
         * z.i.g(8), and fills it with ActionRowContent built around onAction.
         */
        @JvmStatic
        fun ActionButton(modifier: h0.m_2, onAction: M6.c_2, composer: Composer, changed: Int) {
            composer.U(1481988812)
            // Bit 6 is always set, so the modifier slot never counts as changed and only the
            // onAction bits vary. The body is skipped when (dirty and 0x13) equals 18 while the
            // composer is skipping.
            val dirty = changed or 6 or (if (composer.changedInstance(onAction)) 32 else 16)
            val resolvedModifier: h0.m_2
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                resolvedModifier = Modifier
                val spacing = z.i.g(8)
                val padding = androidx.compose.foundation.layout.a_2.a(2, 16)
                composer.startReplaceGroup(-827054019)
                // (dirty and 0x70) equal to 32 means onAction is a new instance, which forces a
                // new ActionRowContent; otherwise the remembered one is reused.
                val invalid = (dirty and 0x70) == 32
                var contentHolder = composer.rememberedValue()
                if (invalid || contentHolder == Composer.Empty) {
                    contentHolder = ActionRowContent(onAction, 0)
                    composer.updateRememberedValue(contentHolder)
                }
                val content = contentHolder as M6.c_2
                composer.endReplaceGroup()
                o7.d_2.e(resolvedModifier, null, padding, spacing, null, null, false, null, content, composer, 24966, 490)
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = ActionRowUpdate(resolvedModifier, changed, 0, onAction)
            }
        }

        /**
         * Draws title with S.Z2_2.b using the app text color, a size from Q5.b_2.F(24) and padding
         * from a_2.j(modifier, 16, 8). The body runs again only when title changes or the composer
         * cannot skip.
         */
        @JvmStatic
        fun TitleText(modifier: Modifier, title: String, composer: Composer, changed: Int) {
            composer.U(-613702270)
            val dirty = changed or (if (composer.changed(title)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(1693237891)
                val colors = composer.consume(ColorLocals.localColors) as AppColors
                composer.endReplaceGroup()
                val color = colors.textColor()
                val fontSize = Q5.b_2.F(24)
                // The flags passed on move the title's bits down by three: dirty 32 (title
                // changed) becomes (32 shr 3) and 0xe = 4, and 0xc00 is added to that.
                S.Z2_2.b(
                    title, androidx.compose.foundation.layout.a_2.j(modifier, 16, 8), color, fontSize, null, null, 0L,
                    c1.k_2(3), 0L, 0, false, 0, 0, null, composer, ((dirty shr 3) and 0xe) or 0xc00, 0, 130544,
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = TitleTextUpdate(modifier, title, changed, 0)
            }
        }

        /**
         * Shows content inside an S.Z1_2.a container. Its header is SectionTopBar with the title,
         * its body is SectionContent fed with the state collected from stateFlow, and its
         * background comes from the app colors.
         */
        @JvmStatic
        fun TitledStateSection(
            modifier: h0.m_2,
            title: String,
            stateFlow: Z6.O,
            content: SectionHandler,
            composer: Composer,
            changed: Int,
        ) {
            composer.U(-1921025924)
            val dirty = changed or 6 or (if (composer.changed(title)) 32 else 16) or
                (if (composer.changedInstance(stateFlow)) 256 else 128) or (if (composer.changed(content)) 2048 else 1024)
            val resolvedModifier: h0.m_2
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                resolvedModifier = Modifier
                // The stateFlow bits sit in the 0x380 slot of dirty. Shifting right by 6 and
                // masking with 0xe moves them to the first slot for V.b_2.l, so 256 becomes 4.
                val state = V.b_2.l(stateFlow, composer, (dirty shr 6) and 0xe)
                // Each lambda is wrapped by d0.i.d under its own fixed integer key, together with
                // the composer.
                val header = d0.i.d(1519012152, SectionTopBar(0, title, content), composer)
                composer.startReplaceGroup(1693237891)
                val colors = composer.consume(ColorLocals.localColors) as AppColors
                composer.endReplaceGroup()
                S.Z1_2.a(
                    null, header, null, null, null, 0, colors.backgroundColor(), 0L, null,
                    d0.i.d(166036365, SectionContent(content, state), composer), composer, 805306416, 445,
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = SectionUpdate(resolvedModifier, title, stateFlow, content, changed, 0)
            }
        }

        /**
         * Keeps its own query state, runs QueryChangedEffect keyed on the current query, and draws
         * SearchTextField. It passes a clear button as trailing icon, fixed label and placeholder
         * slots, and defaults for every other parameter.
         */
        @JvmStatic
        fun SearchBar(modifier: Modifier, onQueryChanged: M6.c_2, composer: Composer, changed: Int) {
            composer.U(-522726617)
            // onQueryChanged is compared only when the caller left its 0x30 bits empty; otherwise
            // the caller's bits are used as they are.
            val dirty =
                if ((changed and 0x30) == 0) {
                    changed or (if (composer.changedInstance(onQueryChanged)) 32 else 16)
                } else {
                    changed
                }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val queryState = rememberQueryState(composer)
                val query = queryState.query()
                composer.startReplaceGroup(757109875)
                // The effect is rebuilt when onQueryChanged or the query state object changes.
                // V.b_2.f receives it together with the current query.
                val invalid = ((dirty and 0x70) == 32) or composer.changedInstance(queryState)
                var effectHolder = composer.rememberedValue()
                if (invalid || effectHolder == Composer.Empty) {
                    effectHolder = QueryChangedEffect(queryState, onQueryChanged, null)
                    composer.updateRememberedValue(effectHolder)
                }
                val effect = effectHolder as M6.e_2
                composer.endReplaceGroup()
                V.b_2.f(effect, composer, query)
                val focusedLabel = SearchBarSlots.focusedLabel
                val trailingIcon = d0.i.d(-152491244, ClearQueryButton(queryState, onQueryChanged, 0), composer)
                val placeholder = SearchBarSlots.placeholder
                // The flags move this call's onQueryChanged bits from the 0x70 slot to
                // SearchTextField's 0x1c00 slot. Dirty 32 shifted left by 6 is 2048, which
                // SearchTextField reads as a changed callback.
                SearchTextField(
                    modifier, queryState, null, onQueryChanged, 0L, null, focusedLabel, trailingIcon, placeholder,
                    null, null, null, false, composer, 0x6d80046 or ((dirty shl 6) and 0x1c00),
                )
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = SearchBarUpdate(modifier, onQueryChanged, changed)
            }
        }

        /**
         * Draws a search field for the query in state. The label shows only while focused, the
         * placeholder only while unfocused and blank, and the trailing icon only for a non-blank
         * query. By default a keyboard search action is built from onQueryChanged and state.
         */
        @JvmStatic
        fun SearchTextField(
            modifier: Modifier,
            state: SearchState,
            textStyle: R0.L_2?,
            onQueryChanged: M6.c_2,
            containerColor: Long,
            shape: H.d_2?,
            focusedLabel: d0.d_2?,
            trailingIcon: d0.d_2?,
            placeholder: d0.d_2?,
            keyboardOptions: I.d0_2?,
            keyboardActions: I.c0_2?,
            colors: S.U2_2?,
            isSingleLine: Boolean,
            composer: Composer,
            changed: Int,
        ) {
            composer.U(-1267752485)
            // Each slot is compared only when the caller's bits for it are 0. Slots filled with
            // fixed bits (0x80, 0x2000, 0x10000, 0x10000000) count as unchanged, while modifier,
            // state, onQueryChanged, focusedLabel, trailingIcon and placeholder get a changed or
            // unchanged bit from the composer.
            var dirty =
                if ((changed and 6) == 0) {
                    (if (composer.changed(modifier)) 4 else 2) or changed
                } else {
                    changed
                }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or 0x80
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onQueryChanged)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or 0x2000
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or 0x10000
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(focusedLabel)) 1048576 else 524288)
            }
            var shownTrailingIcon = trailingIcon
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(trailingIcon)) 8388608 else 4194304)
            }
            val placeholderContent = placeholder
            if ((0x6000000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(placeholder)) 67108864 else 33554432)
            }
            if ((0x30000000 and changed) == 0) {
                dirty = dirty or 0x10000000
            }
            val resolvedTextStyle: R0.L_2?
            val resolvedContainerColor: Long
            val resolvedShape: H.d_2?
            val resolvedKeyboardOptions: I.d0_2?
            val resolvedKeyboardActions: I.c0_2?
            val resolvedColors: S.U2_2?
            val resolvedSingleLine: Boolean
            // Skipping needs every checked slot to report unchanged and the composer to be
            // skipping. In that case the passed values become the resolved ones.
            if ((0x12492493 and dirty) == 306783378 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedTextStyle = textStyle
                resolvedContainerColor = containerColor
                resolvedShape = shape
                resolvedKeyboardOptions = keyboardOptions
                resolvedKeyboardActions = keyboardActions
                resolvedColors = colors
                resolvedSingleLine = isSingleLine
            } else {
                composer.P()
                val empty = Composer.Empty
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.skipToGroupEnd()
                    resolvedTextStyle = textStyle
                    resolvedContainerColor = containerColor
                    resolvedShape = shape
                    resolvedKeyboardOptions = keyboardOptions
                    resolvedKeyboardActions = keyboardActions
                    resolvedColors = colors
                    resolvedSingleLine = isSingleLine
                } else {
                    // Default text style, container color, shape, keyboard options/actions and colors
                    composer.startReplaceGroup(-1834013790)
                    val typography = composer.consume(TypographyLocals.localTypography) as AppTypography
                    composer.endReplaceGroup()
                    val bodyStyle = typography.body
                    // Compared with the comment editor, the defaults here use Q5.b_2.F(18) for the
                    // size, I.d0_2.a(3, 114) for keyboard options, a remembered search action, one
                    // more transparent color and single-line mode.
                    val fontSize = Q5.b_2.F(18)
                    composer.startReplaceGroup(1693237891)
                    val colorsLocal = ColorLocals.localColors
                    val textColors = composer.consume(colorsLocal) as AppColors
                    composer.endReplaceGroup()
                    resolvedTextStyle = R0.L_2.a(bodyStyle, textColors.textColor(), fontSize, null, null, 0L, 0L, null, 16777212)
                    composer.startReplaceGroup(1693237891)
                    val surfaceColors = composer.consume(colorsLocal) as AppColors
                    composer.endReplaceGroup()
                    resolvedContainerColor = (surfaceColors.surfaceColor.getValue() as o0.q_2).a
                    resolvedShape = H.e_2.a(16)
                    resolvedKeyboardOptions = I.d0_2.a(3, 114)
                    composer.startReplaceGroup(-537639623)
                    // The search action is rebuilt when onQueryChanged is a new instance or state
                    // changes, so it always holds the current callback and state.
                    val invalid = ((dirty and 0x1c00) == 2048) or composer.changedInstance(state)
                    var searchHolder = composer.rememberedValue()
                    if (invalid || searchHolder == empty) {
                        searchHolder = TextChangeHandler(0, onQueryChanged, state)
                        composer.updateRememberedValue(searchHolder)
                    }
                    val onSearch = searchHolder as M6.c_2
                    composer.endReplaceGroup()
                    resolvedKeyboardActions = I.c0_2(null, onSearch, 47)
                    val baseColors = S.z1_2.c(composer)
                    val transparent = o0.q_2.k
                    resolvedColors = S.U2_2.a(baseColors, null, transparent, transparent, transparent, -14337)
                    // The default branch turns single-line mode on whatever isSingleLine holds.
                    resolvedSingleLine = true
                }
                composer.q()
                composer.startReplaceGroup(-537628317)
                var requesterHolder = composer.rememberedValue()
                if (requesterHolder == empty) {
                    requesterHolder = m0.m_2()
                    composer.updateRememberedValue(requesterHolder)
                }
                val focusRequester = requesterHolder as m0.m_2
                composer.endReplaceGroup()
                val focusManager = composer.consume(H0.v0_2.i) as m0.i
                composer.startReplaceGroup(-537624908)
                var focusedHolder = composer.rememberedValue()
                if (focusedHolder == empty) {
                    focusedHolder = mutableStateOf(false)
                    composer.updateRememberedValue(focusedHolder)
                }
                val isFocused = focusedHolder as State<Any?>
                composer.endReplaceGroup()
                val focused = isFocused.getValue() as Boolean
                composer.startReplaceGroup(-537621956)
                val managerChanged = composer.changedInstance(focusManager)
                var backHolder = composer.rememberedValue()
                if (managerChanged || backHolder == empty) {
                    backHolder = ClearFocusHandler(focusManager, isFocused, 0)
                    composer.updateRememberedValue(backHolder)
                }
                val onBack = backHolder as M6.a_2
                composer.endReplaceGroup()
                t5.b_2.a(focused, onBack, composer, 0)
                val query = state.query()
                // The label is passed only while the remembered focus flag is true, so it
                // disappears as soon as the field loses focus.
                val shownLabel = if (isFocused.getValue() as Boolean) focusedLabel else null
                val fieldModifier =
                    androidx.compose.ui.focus.a_2.a(
                        androidx.compose.foundation.layout.c_2.b(modifier, 1.0f).background(
                            resolvedContainerColor,
                            resolvedShape,
                        ),
                        focusRequester,
                    )
                composer.startReplaceGroup(-537605980)
                var focusHolder = composer.rememberedValue()
                if (focusHolder == empty) {
                    focusHolder = FocusChangeHandler(isFocused, 0)
                    composer.updateRememberedValue(focusHolder)
                }
                val onFocusChanged = focusHolder as M6.c_2
                composer.endReplaceGroup()
                val focusedModifier = androidx.compose.ui.focus.a_2.b(fieldModifier, onFocusChanged)
                // The trailing icon is dropped whenever the query is blank.
                if (state.query().isBlank()) {
                    shownTrailingIcon = null
                }
                // The placeholder only shows while the field is unfocused and blank
                val shownPlaceholder =
                    if (!(isFocused.getValue() as Boolean) && state.query().isBlank()) placeholderContent else null
                composer.startReplaceGroup(-537616749)
                val stateChanged = composer.changedInstance(state)
                var changeHolder = composer.rememberedValue()
                if (stateChanged || changeHolder == empty) {
                    // Edits go to ActionHandler(state, 4), which captures only state. Within this
                    // body, onQueryChanged is used only by the default search action.
                    changeHolder = ActionHandler(state, 4)
                    composer.updateRememberedValue(changeHolder)
                }
                val onTextChanged = changeHolder as M6.c_2
                composer.endReplaceGroup()
                S.F1_2.a(
                    query, onTextChanged, focusedModifier, resolvedSingleLine, resolvedTextStyle, shownLabel,
                    shownPlaceholder, shownTrailingIcon, null, resolvedKeyboardOptions, resolvedKeyboardActions, true,
                    0, 0, null, resolvedColors, composer, 3072, 12582912, 0, 3963984,
                )
            }
            // When composer.r() returns a scope, it keeps a SearchTextFieldUpdate holding the
            // resolved values together with the caller's original labels, icons and changed flags.
            val scope = composer.r()
            if (scope != null) {
                scope.d = SearchTextFieldUpdate(
                    modifier, state, resolvedTextStyle, onQueryChanged, resolvedContainerColor, resolvedShape,
                    focusedLabel, trailingIcon, placeholder, resolvedKeyboardOptions, resolvedKeyboardActions,
                    resolvedColors, resolvedSingleLine, changed,
                )
            }
        }

        /**
         * Packs the raw float bits of val1 into the high 32 bits and those of val2 into the low 32
         * bits. The mask matters for a negative val2: -1.0f has bits 0xBF800000, which as a Long
         * sign-extends to 0xFFFFFFFFBF800000 and would otherwise overwrite the high half.
         */
        @JvmStatic
        fun packFloats(
            val1: Float,
            val2: Float,
        ): Long {
            return (java.lang.Float.floatToRawIntBits(val1).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(val2).toLong() and 0xffffffffL)
        }

        /**
         * Suspends on hostTask.a with A0.o_2.Main until an event arrives in which A0.t_2.a holds
         * for every change, then returns that event. An event with no changes is returned at once,
         * and events that fail the check are dropped.
         */
        @JvmStatic
        suspend fun awaitMainIdle(hostTask: A0.H_2): A0.n_2 {
            var event = hostTask.a(A0.o_2.Main) as A0.n_2
            // Keep awaiting events until every change satisfies the release check
            while (true) {
                val changes = event.a as List<*>
                var allReleased = true
                for (index in 0 until changes.size) {
                    if (!A0.t_2.a(changes[index] as A0.u_2)) {
                        allReleased = false
                        break
                    }
                }
                if (allReleased) {
                    return event
                }
                event = hostTask.a(A0.o_2.Main) as A0.n_2
            }
        }

        /**
         * Awaits the task from loadCompositionCached, passing contextHint as its cache key. It
         * then runs follow-up work with W6.v_2.H on d7.d_2.s: first the Q2.r_2 step with
         * imagesFolder, then the Q2.q_2 step with densityHint and fontExtension.
         */
        @JvmStatic
        suspend fun loadAndPrepareComposition(
            context: Context,
            spec: Q2.o_2?,
            imagesFolder: String?,
            densityHint: String?,
            fontExtension: String?,
            contextHint: String?,
        ): M2.a_2 {
            val task = loadCompositionCached(context, spec, contextHint)
            val composition =
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    val cancellable = W6.g_2(1, v5.f.K(continuation))
                    cancellable.v()
                    task.b(Q2.p_2(cancellable, 0))
                    task.a(Q2.p_2(cancellable, 1))
                    cancellable.u()
                } as M2.a_2
            // The two steps run one after the other in this order, and each is skipped when its
            // collection is empty.
            if (!composition.d.isEmpty()) {
                W6.v_2.H(d7.d_2.s, Q2.r_2(composition, context, imagesFolder, null))
            }
            if (!composition.f.isEmpty()) {
                W6.v_2.H(d7.d_2.s, Q2.q_2(composition, context, densityHint, fontExtension, null))
            }
            return composition
        }

        /**
         * Counts consecutive presses from their timing and distance. If the selection manager can
         * start, it then begins a selection at the press point and follows the drag through
         * B7.x_2. The count lives in dragDetector.b and the previous press in dragDetector.d, so
         * both persist between calls.
         */
        @JvmStatic
        suspend fun processDragEvent(
            hostTask: A0.H_2,
            inputChannel: A0.w_2,
            dragDetector: D.x0_2,
            config: A0.n_2,
        ) {
            val previousPosition = dragDetector.d as A0.u_2?
            val currentPosition = (config.a as List<*>)[0] as A0.u_2
            if (previousPosition != null) {
                val timeDelta = currentPosition.b - previousPosition.b
                val dragViewConfig = dragDetector.c as H0.b1_2
                // A press extends the run only if it comes within dragViewConfig.b() of the
                // previous press and lies closer than the slop. Any other press, and the very
                // first one, restarts the count at 1.
                if (timeDelta < dragViewConfig.b()) {
                    // When the previous press has i equal to 2, the slop is multiplied by v.C_2.a;
                    // other presses use dragViewConfig.d() as it is.
                    val slopThreshold =
                        if (previousPosition.i ==
                            2
                        ) {
                            dragViewConfig.d() * v.C_2.a
                        } else {
                            dragViewConfig.d()
                        }
                    val moveDistance = n0.e_2.d(n0.e_2.g(previousPosition.c, currentPosition.c))
                    // With slop 8, a press 3 apart and inside the time window takes the count from
                    // 1 to 2, and a third such press makes 3. A press 20 apart resets the count to
                    // 1.
                    if (moveDistance < slopThreshold) {
                        dragDetector.b++
                    } else {
                        dragDetector.b = 1
                    }
                } else {
                    dragDetector.b = 1
                }
            } else {
                dragDetector.b = 1
            }
            dragDetector.d = currentPosition

            val dragConfig = (config.a as List<*>)[0] as A0.u_2
            // A count of 1 picks M.p_2.d, 2 picks M.p_2.e, and every count above 2 picks M.p_2.f.
            val detectedEventType =
                when (dragDetector.b) {
                    2 -> M.p_2.e
                    1 -> M.p_2.d
                    else -> M.p_2.f
                }

            val mouseDownPoint = dragConfig.c
            val selManager = inputChannel.r as M.W_2
            var started = false
            // A selection starts only when selManager.i() is true, the text is non-empty, and the
            // layout state and its d() exist. Otherwise the method returns without touching the
            // manager.
            if (selManager.i() && selManager.k().a.r.length != 0) {
                val layoutState = selManager.d
                if (layoutState != null && layoutState.d() != null) {
                    val focusRequester = selManager.l
                    if (focusRequester != null) {
                        m0.m_2.b(focusRequester)
                    }
                    // Before inputChannel.r is called, the press point is stored in o, t is reset
                    // to -1 and f(true) is called, in that order.
                    selManager.o = mouseDownPoint
                    selManager.t = -1
                    selManager.f(true)
                    inputChannel.r(selManager.k(), selManager.o, true, detectedEventType)
                    started = true
                }
            }
            if (!started) {
                return
            }
            val consumeUp = kotlin.jvm.internal.t_2()
            // The up event is marked for consumption for every type other than M.p_2.d, that is,
            // for presses counted 2 or higher.
            consumeUp.q = detectedEventType != M.p_2.d
            val onDrag = B7.x_2(inputChannel, detectedEventType, consumeUp, 7)
            val dragged = v.C_2.c(hostTask, dragConfig.a, onDrag) as Boolean
            // Changes accepted by A0.t_2.b are consumed with a() only when v.C_2.c returns true
            // and the flag is still set. The flag sits in a holder that B7.x_2 also receives.
            if (dragged && consumeUp.q) {
                val changes = hostTask.v.I.a as List<*>
                for (index in 0 until changes.size) {
                    val change = changes[index] as A0.u_2
                    if (A0.t_2.b(change)) {
                        change.a()
                    }
                }
            }
        }

        /**
         * Waits for the release of the pointer from next and treats it as a press only if it stays
         * within the tap slop. It then reports the release position to activeGestures.c and calls
         * either a() or onCancel(), depending on what v.C_2.c returns.
         */
        @JvmStatic
        suspend fun awaitAndDispatchPress(
            hostTask: A0.H_2,
            activeGestures: I.t0_2,
            next: A0.n_2,
        ) {
            try {
                val down = z6.l_2.G(next.a as List<*>) as A0.u_2
                // When v.C_2.b yields null, or when the pointer moved too far, the method returns
                // without calling a() or onCancel().
                val up = v.C_2.b(hostTask, down.a) as A0.u_2? ?: return
                val upPosition = up.c
                val viewConfiguration = hostTask.l()
                // Uses the same slop rule as processDragEvent: a down change with i equal to 2
                // scales the slop by v.C_2.a.
                val tapSlop =
                    if (down.i == 2) viewConfiguration.d() * v.C_2.a else viewConfiguration.d()
                // Ignore the press when the pointer moved beyond the tap slop
                if (!(n0.e_2.d(n0.e_2.g(down.c, upPosition)) < tapSlop)) {
                    return
                }
                activeGestures.c(upPosition)
                val released = v.C_2.c(hostTask, up.a, I.l0_2(activeGestures, 1)) as Boolean
                // On true, the current changes accepted by A0.t_2.b are consumed before a() runs.
                // On false, onCancel() runs instead.
                if (released) {
                    val changes = hostTask.v.I.a as List<*>
                    for (index in 0 until changes.size) {
                        val change = changes[index] as A0.u_2
                        if (A0.t_2.b(change)) {
                            change.a()
                        }
                    }
                    activeGestures.a()
                    return
                }
                activeGestures.onCancel()
            } catch (e: CancellationException) {
                activeGestures.onCancel()
                throw e
            }
        }

        /**
         * Mutates the icon's drawable and applies iconColors as its tint. A stateful list is
         * reduced to one color for the merged layout and icon state; any other list, null
         * included, is applied as it is. iconMode is applied only when it is not null.
         */
        @JvmStatic
        fun applyIconTint(
            inputLayout: TextInputLayout,
            iconView: CheckableImageButton,
            iconColors: ColorStateList?,
            iconMode: PorterDuff.Mode?,
        ) {
            var icon = iconView.drawable
            if (icon != null) {
                icon = icon.mutate()
                if (iconColors != null &&
                    iconColors.isStateful
                ) {
                    // Get current TextInputLayout states & the custom states on our iconView
                    val drawableState = inputLayout.drawableState
                    val iconViewState = iconView.drawableState
                    val mergedState =
                        drawableState.copyOf(drawableState.size + iconViewState.size).apply {
                            System.arraycopy(
                                iconViewState,
                                0,
                                this,
                                drawableState.size,
                                iconViewState.size,
                            )
                        }
                    icon.setTintList(
                        ColorStateList.valueOf(
                            iconColors.getColorForState(
                                mergedState,
                                iconColors.defaultColor,
                            ),
                        ),
                    )
                } else {
                    // A null iconColors reaches setTintList here, which clears any tint list set
                    // earlier.
                    icon.setTintList(iconColors)
                }
                if (iconMode != null) {
                    icon.setTintMode(iconMode)
                }
            }
            // The drawable is set back only if mutate() returned a different object, which avoids
            // a needless setImageDrawable call.
            if (iconView.drawable != icon) {
                iconView.setImageDrawable(icon)
            }
        }

        /**
         * Looks for the nearest ancestor node that is an L0.a_2 and passes it event wrapped with
         * the target's coordinates from G0.f.w. The search walks parent nodes and, inside each
         * layout node's chain, through delegating G0.m_2 nodes. Nothing happens when node.q.D_3 is
         * false or when no such ancestor exists.
         */
        @JvmStatic
        suspend fun dispatchToAncestorHandlers(
            target: G0.l_2,
            event: M6.a_2,
        ) {
            val node = target as h0.o_2
            val attached = node.q.D_3
            if (!attached) {
                return
            }
            if (!attached) {
                D0.a_2.b("visitAncestors called on an unattached node")
            }
            // Find the first ancestor with a pointer key handler
            var ancestor: h0.o_2? = node.q.u
            // ancestor starts at the parent of the target's own node, and nearestDescendant at the
            // layout node from G0.f.x(target). When a chain is used up, the search moves to that
            // node's parent through u() and continues from the head d of its chain.
            var nearestDescendant: G0.G_2? = G0.f.x(target)
            var firstAncestor: h0.o_2? = null
            outer@ while (true) {
                firstAncestor = null
                if (nearestDescendant == null) {
                    break
                }
                // Bit 0x80000 is first tested on the aggregated flags of the whole chain, so
                // chains with no node carrying it are skipped at once. It is then tested on each
                // node's own s_3.
                if ((nearestDescendant.T.e.t_3 and 0x80000) != 0) {
                    while (ancestor != null) {
                        if ((ancestor.s_3 and 0x80000) != 0) {
                            firstAncestor = ancestor
                            var before: X.e_2? = null
                            while (firstAncestor != null) {
                                if (firstAncestor is L0.a_2) {
                                    break@outer
                                }
                                if ((firstAncestor.s_3 and 0x80000) != 0 && firstAncestor is G0.m_2) {
                                    // A delegating node is flattened by visiting its flagged
                                    // children through F and v_3. A single flagged child is
                                    // followed directly; with two or more, they and any pending
                                    // node are pushed onto an X.e_2 stack that starts with room
                                    // for 16.
                                    var child = (firstAncestor as G0.m_2).F
                                    var childCount = 0
                                    while (child != null) {
                                        if ((child.s_3 and 0x80000) != 0) {
                                            childCount++
                                            if (childCount == 1) {
                                                firstAncestor = child
                                            } else {
                                                if (before == null) {
                                                    before = X.e_2(arrayOfNulls<h0.o_2>(16))
                                                }
                                                if (firstAncestor != null) {
                                                    before.c(firstAncestor)
                                                    firstAncestor = null
                                                }
                                                before.c(child)
                                            }
                                        }
                                        child = child.v_3
                                    }
                                    if (childCount == 1) {
                                        continue
                                    }
                                }
                                // G0.f.f takes the next pending node from that stack, and the walk
                                // through this ancestor's delegates ends once it yields null.
                                firstAncestor = G0.f.f(before)
                            }
                        }
                        ancestor = ancestor.u
                    }
                }
                nearestDescendant = nearestDescendant.u()
                val chain = nearestDescendant?.T
                ancestor = chain?.d
            }
            val handler = firstAncestor as L0.a_2?
            if (handler == null) {
                return
            }
            val coordinates = G0.f.w(target)
            handler.d0(coordinates, A0.c_2(event, coordinates))
        }

        /**
         * True when nodes are spread more along x than along y: the absolute gaps between
         * neighbours are combined, and the result is horizontal only if the combined y gap is
         * smaller than the combined x gap. A list of fewer than two nodes counts as horizontal.
         */
        @JvmStatic
        fun isHorizontalLayout(nodes: ArrayList<O0.n_2>): Boolean {
            if (nodes.size >= 2) {
                // Absolute distances between neighbouring nodes, summed up below
                val offsets: List<*> =
                    if (nodes.size <= 1) {
                        z6.t_2.q
                    } else {
                        val result = ArrayList<n0.e_2>()
                        var previous: Any? = nodes[0]
                        val last = z6.m_2.q(nodes)
                        var i = 0
                        while (i < last) {
                            i++
                            val current = nodes[i]
                            val previousNode = previous as O0.n_2
                            // e().b() packs x into its high and y into its low 32 bits, and each
                            // half is read back with intBitsToFloat.
                            val dx = Math.abs(
                                java.lang.Float.intBitsToFloat((previousNode.e().b() shr 32).toInt()) -
                                    java.lang.Float.intBitsToFloat((current.e().b() shr 32).toInt()),
                            )
                            val dy = Math.abs(
                                java.lang.Float.intBitsToFloat((previousNode.e().b() and 0xFFFFFFFFL).toInt()) -
                                    java.lang.Float.intBitsToFloat((current.e().b() and 0xFFFFFFFFL).toInt()),
                            )
                            val packed = (java.lang.Float.floatToRawIntBits(dx).toLong() shl 32) or
                                (java.lang.Float.floatToRawIntBits(dy).toLong() and 0xFFFFFFFFL)
                            result.add(n0.e_2(packed))
                            previous = current
                        }
                        result
                    }
            val delta: Long
            // Nodes at (0, 0), (100, 0) and (200, 10) give gaps (100, 0) and (100, 10), which add
            // up to (200, 10); since 10 < 200, the result is true. A single gap is used as it is.
            if (offsets.size == 1) {
                delta = (z6.l_2.G(offsets) as n0.e_2).a
            } else {
                if (offsets.isEmpty()) {
                    f1.a_2.b("Empty collection can't be reduced.")
                }
                var accumulator = z6.l_2.G(offsets)
                val last = z6.m_2.q(offsets)
                if (1 <= last) {
                    var i = 1
                    while (true) {
                        val element = (offsets[i] as n0.e_2).a
                        accumulator = n0.e_2(n0.e_2.h((accumulator as n0.e_2).a, element))
                        if (i == last) {
                            break
                        }
                        i++
                    }
                }
                delta = (accumulator as n0.e_2).a
            }
            val horizontalSpread = java.lang.Float.intBitsToFloat((delta shr 32).toInt())
            // An equal spread, or a NaN in either total, fails the strict comparison and gives
            // false.
            if (!(java.lang.Float.intBitsToFloat((delta and 0xFFFFFFFFL).toInt()) < horizontalSpread)) {
                return false
            }
            }
            return true
        }

        /**
         * Throws NullPointerException with msg when v is null and does nothing otherwise. The
         * caller builds msg even when v is not null.
         */
        @JvmStatic
        fun checkNotNullWithMessage(v: Any?, msg: String) {
            if (v == null) {
                throw NullPointerException(msg)
            }
        }

        /**
         * Builds a T1.d_2 collector from the current owner's lifecycle, the STARTED state, C6.i.q
         * and flow, and remembers it. It also remembers a state that starts at flow.getValue() and
         * connects the two through a V.L0_2 producer started by V.b_2.h, keyed on those four
         * values.
         */
        @JvmStatic
        fun collectAsStateWithLifecycle(flow: Z6.e0_2, composer: Composer, changed: Int): State<Any?> {
            val keys = arrayOfNulls<Any>(4)
            keys[0] = flow
            val lifecycleOwner = composer.consume(T1.f.a) as androidx.lifecycle.v_2
            val minActiveState = androidx.lifecycle.o_2.STARTED
            val context = C6.i.q
            val initialValue = flow.getValue()
            val lifecycle = lifecycleOwner.q()
            keys[1] = lifecycle
            keys[2] = minActiveState
            keys[3] = context
            val shifted = changed shl 3
            // The caller's changed bits are shifted into the slots tested below. minActiveState is
            // compared through composer.changed only when its slot is unset; otherwise the slot
            // value itself decides.
            val flags = (shifted and 0xe000) or ((changed and 0xe) or (shifted and 0x1c00))
            val lifecycleChanged = composer.changedInstance(lifecycle)
            // The collector is rebuilt when the lifecycle, context or flow instance changes, or
            // when the minActiveState slot reports a change.
            val invalid =
                (((flags and 0x1c00) xor 0xc00) > 2048 && composer.changed(minActiveState) || (flags and 0xc00) == 2048) or
                    lifecycleChanged or composer.changedInstance(context) or composer.changedInstance(flow)
            var collectorHolder = composer.rememberedValue()
            val empty = Composer.Empty
            if (invalid || collectorHolder == empty) {
                collectorHolder = T1.d_2(lifecycle, minActiveState, context, flow, null)
                composer.updateRememberedValue(collectorHolder)
            }
            val collector = collectorHolder as M6.e_2
            var stateHolder = composer.rememberedValue()
            // The state is created once, from the flow's value at that moment. Later passes keep
            // the same state object even when flow changes.
            if (stateHolder == empty) {
                stateHolder = mutableStateOf(initialValue)
                composer.updateRememberedValue(stateHolder)
            }
            val state = stateHolder as State<Any?>
            val keysCopy = Arrays.copyOf(keys, 4)
            val collectorChanged = composer.changedInstance(collector)
            var producerHolder = composer.rememberedValue()
            if (collectorChanged || producerHolder == empty) {
                producerHolder = V.L0_2(collector, state, null)
                composer.updateRememberedValue(producerHolder)
            }
            // The producer is rebuilt only when the collector changes. V.b_2.h receives a copy of
            // the four keys.
            V.b_2.h(keysCopy, producerHolder as M6.e_2, composer)
            return state
        }

        /**
         * Maps an integer code to a scale type: 0 to 3 give the FIT_ types, 5 gives CENTER_CROP
         * and 6 gives CENTER_INSIDE. 4 and every other value, such as 7, give CENTER.
         */
        @JvmStatic
        fun toScaleType(converter: Int): ImageView.ScaleType = when (converter) {
            0 -> ImageView.ScaleType.FIT_XY
            1 -> ImageView.ScaleType.FIT_START
            2 -> ImageView.ScaleType.FIT_CENTER
            3 -> ImageView.ScaleType.FIT_END
            5 -> ImageView.ScaleType.CENTER_CROP
            6 -> ImageView.ScaleType.CENTER_INSIDE
            else -> ImageView.ScaleType.CENTER
        }

        /**
         * Hands each translated text to the handler stored under O0.h.k in the matching node's
         * config. An entry with no response, no text, no node info or no handler is skipped, and
         * the loop goes on to the next entry.
         */
        @JvmStatic
        fun applyTranslationResponses(precursor: j0.c_2, responses: LongSparseArray<ViewTranslationResponse?>) {
            for (i in 0 until responses.size()) {
                val virtualViewId = responses.keyAt(i)
                // get(virtualViewId) reads the same entry that keyAt(i) named; a null value there
                // is skipped.
                val response = responses.get(virtualViewId) ?: continue

                val translatedValue =
                    H0.j_2.m(response)?.text ?: continue

                // The virtual view id is narrowed to Int before the node is looked up through
                // precursor.d().
                val info =
                    (precursor.d().b(virtualViewId.toInt()) as H0.T0_2?)?.a
                        ?: continue

                val receiveContentConfig = info.d.q.g(O0.h.k) as O0.a_2?
                val translationResponse =
                    receiveContentConfig?.b as M6.c_2? ?: continue

                translationResponse.i(
                    R0.g_2(
                        translatedValue.toString(),
                    ),
                )
            }
        }

        /**
         * With no fallback text the result is 3 and the callback is not called. Otherwise the
         * fallback text is sent as W0.a_2(fallback, 1) and the result is 5.
         */
        @JvmStatic
        fun handleHandwritingGesture(gesture: HandwritingGesture, callback: A0.I_2): Int {
            val fallback = gesture.fallbackText
            return if (fallback == null) {
                3
            } else {
                callback.i(W0.a_2(fallback, 1))
                5
            }
        }

        /**
         * Looks up a controller for view through the chain of T6.k_2 calls over X1.b_2.A and
         * X1.b_2.B. It throws IllegalStateException naming the view when none is found.
         */
        @JvmStatic
        fun findNavController(view: View): X1.C_2 {
            val controller = T6.k_2.c0(T6.k_2.f0(T6.k_2.d0(view, X1.b_2.A), X1.b_2.B)) as X1.C_2?
            if (controller == null) {
                throw IllegalStateException("View $view does not have a NavController set")
            }
            return controller
        }

        /**
         * Builds a handshake record from an SSLSession and rejects sessions whose cipher suite or
         * protocol is absent or is a null placeholder. The checks run in a fixed order, cipher
         * suite first, so a session with both problems reports the cipher suite.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun handshakeFromSession(session: SSLSession): g7.m_2 {
            val emptyList = z6.t_2.q
            val cipherSuiteName = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
            // TLS_NULL_WITH_NULL_NULL and SSL_NULL_WITH_NULL_NULL name a session that has no
            // negotiated suite, so they raise IOException instead of producing a record.
            if (cipherSuiteName == "TLS_NULL_WITH_NULL_NULL" || cipherSuiteName == "SSL_NULL_WITH_NULL_NULL") {
                throw IOException("cipherSuite == $cipherSuiteName")
            }
            val cipherSuite = g7.h.b.c(cipherSuiteName)
            val protocol = session.protocol ?: throw IllegalStateException("tlsVersion == null")
            if ("NONE" == protocol) {
                throw IOException("tlsVersion == NONE")
            }
            val tlsVersion = o7.l_2.D(protocol)
            val peerCertificateList: List<*> =
                try {
                    val peerCertificates = session.peerCertificates
                    if (peerCertificates != null) {
                        h7.b_2.m(*Arrays.copyOf(peerCertificates, peerCertificates.size))
                    } else {
                        emptyList
                    }
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList
                }
            // Local certificates follow the same rule: a null array becomes the empty list, and a
            // present array is copied before h7.b_2.m receives it.
            val localCertificates = session.localCertificates
            return g7.m_2(
                tlsVersion,
                cipherSuite,
                if (localCertificates != null) {
                    h7.b_2.m(*Arrays.copyOf(localCertificates, localCertificates.size))
                } else {
                    emptyList
                },
                E.c_2(1, peerCertificateList),
            )
        }

        /**
         * Builds an E.k_2 for index, taking its key from provider and its placeables from
         * placement.a(index, itemContentType). Every other argument is passed through unchanged.
         */
        @JvmStatic
        fun createLazyListItem(
            placement: D.V_2,
            index: Int,
            itemContentType: Long,
            provider: E.u_2,
            indexInList: Long,
            lane: v.l0_2,
            contentPadding: h0.f,
            horizontalAlignment: h0.g_2,
            modifier: d1.m_2,
            isVertical: Boolean,
            compositionKey: Int,
        ): E.k_2 {
            val key = provider.getKey(index)
            val placeables = placement.a(index, itemContentType)
            return E.k_2(
                index,
                compositionKey,
                placeables,
                indexInList,
                key,
                lane,
                contentPadding,
                horizontalAlignment,
                modifier,
                isVertical,
            )
        }

        /**
         * Returns the tab whose screen id equals screenId, checking in list order so the first
         * match wins. An unknown id falls back to the element that z6.l_2.G picks from the list,
         * and the list is rebuilt on every call.
         */
        @JvmStatic
        fun findTabById(screenId: Int): TabItem {
            val tabs: List<*> =
                z6.m_2.r(
                    *arrayOf(
                        TabItem(Screen.HOME, 2131951711),
                        TabItem(Screen.FAVORITES, 2131951712),
                        TabItem(Screen.CALENDAR, 2131951710),
                        TabItem(Screen.PROFILE, 2131951713),
                        TabItem(Screen.SEARCH, 2131951714),
                    ),
                )
            return tabs.firstOrNull { (it as TabItem).screen.id == screenId } as TabItem?
                ?: z6.l_2.G(tabs) as TabItem
        }

        /**
         * Resolves attrRes through v5.f.Q. With no result it returns defaultValue; with a non-zero
         * resourceId it loads that color from the context; otherwise it returns the raw data
         * field.
         */
        @JvmStatic
        fun resolveThemeColor(
            attrRes: Int,
            context: Context,
            defaultValue: Int,
        ): Int {
            val themedAttr = v5.f.Q(context, attrRes)
            return if (themedAttr == null) {
                defaultValue
            } else {
                val colorRes = themedAttr.resourceId
                if (colorRes != 0) {
                    context.getColor(colorRes)
                } else {
                    themedAttr.data
                }
            }
        }

        /**
         * Resolves the color the same way as resolveThemeColor but through v5.f.S, which also
         * receives the view's class name. There is no default branch: a non-zero resourceId loads
         * the color, and otherwise the raw data is returned.
         */
        @JvmStatic
        fun resolveViewColor(view: View, systemBarColorAttr: Int): Int {
            val context = view.context
            val color =
                v5.f.S(
                    view.context,
                    systemBarColorAttr,
                    view.javaClass.canonicalName,
                )
            return if (color.resourceId != 0) {
                context.getColor(color.resourceId)
            } else {
                color.data
            }
        }

        /**
         * Packs the drag event's x into the high 32 bits and y into the low 32 bits, the same
         * layout as packFloats. dragEvent.r must hold a DragEvent, or the cast throws.
         */
        @JvmStatic
        fun packDragPosition(dragEvent: Z3.a_2): Long {
            val event = dragEvent.r as DragEvent
            val x = event.x
            val y = event.y
            return (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or
                (java.lang.Float.floatToRawIntBits(y).toLong() and 0xFFFFFFFFL)
        }
    }

    /**
     * Abstract members left to subclasses; none of the companion's helpers call onFailure or
     * accept.
     */
    abstract fun onFailure(error: Throwable)

    abstract fun accept(value: D.B0_2)
}
