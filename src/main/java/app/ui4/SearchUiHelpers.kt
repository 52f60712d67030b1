package app.ui4

import A0.H_2
import A0.o_2
import A0.u_2
import B.I_2
import C.B_2
import C.D_2
import E0.L_2
import S.Z2_2
import V.Q_2
import V.R0_2
import V.W_2
import V.b0_2
import V.h0_2
import V.n0_2
import V.n_2
import V0.t_2
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.widget.EdgeEffect
import androidx.compose.foundation.layout.FillElement
import com.google.android.gms.common.internal.r_2
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import h0.m_2
import h0.p_2
import itemlambdas.ExpandableTextRestart
import itemlambdas.ItemListContent
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.pow
import liststate.ListStateLambda
import app.ui4.h
import o0.F_2
import o0.q_2
import restartscopes.ItemListRestart
import resultitems.ResultItemsContent
import resultlist.LoadMoreEffect
import resultlist.NeedScrollEffect
import resultlist.ResultListRestart
import resultlist.SearchBarRestart
import searchbar.SearchBarSingletons
import searchfield.SearchFieldLambda
import statetoggles.ToggleStateLambda
import t.G_2
import textlayout.TextLayoutLambda
import theme.AppColors
import app.theme2.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography
import v.l0_2

object SearchUiHelpers {

    @JvmStatic
    fun ResultList(
        modifier: p_2,
        list: List<*>,
        isEnabled: Boolean,
        showLoadMore: Boolean,
        needScroll: Boolean,
        onLoadMore: () -> Unit,
        onNeedScroll: (Any?) -> Unit,
        onActionReceive: (Any?) -> Unit,
        composer: n_2,
        n: Int
    ) {
        composer.U(-884245836)
        // Each argument has a 3-bit slot from bit 4 upward. The higher bit of a slot marks it
        // changed (32 for list) and the lower bit unchanged (16).
        val changedFlags = n or 6 or (if (composer.i(list)) 32 else 16) or (if (composer.h(isEnabled)) 256 else 128) or
            (if (composer.h(showLoadMore)) 2048 else 1024) or (if (composer.h(needScroll)) 16384 else 8192) or
            (if (composer.i(onLoadMore)) 131072 else 65536) or (if (composer.i(onNeedScroll)) 1048576 else 524288) or
            (if (composer.i(onActionReceive)) 8388608 else 4194304)
        val restartModifier: p_2
        // Skip when no argument changed since the last composition
        if (changedFlags and 0x492493 == 4793490 && composer.x()) {
            composer.N()
            restartModifier = modifier
        } else {
            val defaultModifier = m_2.a
            val listState: B_2 = D_2.a(composer)
            composer.S(834335824)
            var derivedHolder = composer.H()
            val empty: Q_2 = V.j_2.a
            if (derivedHolder === empty) {
                // This is built only when the slot is empty, so the listState and isEnabled of the
                // first composition stay captured.
                derivedHolder = V.b_2.o(ListStateLambda(1, listState, isEnabled))
                composer.d0(derivedHolder)
            }
            val loadMoreState = derivedHolder as R0_2
            composer.p(false)
            val needScrollKey: Boolean = needScroll
            composer.S(834344062)
            // 0xe000 is the needScroll slot and 0x380000 the onNeedScroll slot. A change in
            // either, or a new listState, rebuilds the effect.
            val scrollChanged = (changedFlags and 0xe000 == 16384) or (changedFlags and 0x380000 == 1048576) or
                composer.g(listState)
            var scrollEffect = composer.H()
            if (scrollChanged || scrollEffect === empty) {
                scrollEffect = NeedScrollEffect(needScroll, onNeedScroll, listState, null)
                composer.d0(scrollEffect)
            }
            val needScrollEffect = scrollEffect as NeedScrollEffect
            composer.p(false)
            // The effect is keyed on needScroll, so it restarts whenever that flag flips.
            V.b_2.f(needScrollEffect, composer, needScrollKey)
            val loadMoreKey: Boolean = showLoadMore
            // Reading the derived value during composition ties this call to its changes.
            val loadMoreValue = loadMoreState.value
            composer.S(834348695)
            val loadMoreChanged = (changedFlags and 0x70000 == 131072) or (changedFlags and 0x1c00 == 2048)
            var loadMoreHolder = composer.H()
            if (loadMoreChanged || loadMoreHolder === empty) {
                loadMoreHolder = LoadMoreEffect(loadMoreState, showLoadMore, onLoadMore, null)
                composer.d0(loadMoreHolder)
            }
            val loadMoreEffect = loadMoreHolder as LoadMoreEffect
            composer.p(false)
            V.b_2.g(loadMoreKey, loadMoreValue, loadMoreEffect, composer)
            val layoutSpec = C.a_2()
            val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
            composer.S(834357698)
            // The content is rebuilt when list, onActionReceive (0x1c00000) or isEnabled (0x380)
            // changes.
            val contentChanged = composer.i(list) or (changedFlags and 0x1c00000 == 8388608) or
                (changedFlags and 0x380 == 256)
            var contentHolder = composer.H()
            if (contentChanged || contentHolder === empty) {
                contentHolder = ResultItemsContent(list, isEnabled, onActionReceive)
                composer.d0(contentHolder)
            }
            val content = contentHolder as ResultItemsContent
            composer.p(false)
            y0.c_2.g(layoutSpec, fillModifier, listState, null, null, null, null, false, null, content, composer, 0)
            // After a full run the restart lambda gets m_2.a rather than the caller's modifier.
            restartModifier = defaultModifier
        }
        val endRestartGroup: n0_2? = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = ResultListRestart(
                restartModifier, list, isEnabled, showLoadMore, needScroll, onLoadMore, onNeedScroll,
                onActionReceive, n
            )
        }
    }

    @JvmStatic
    fun SearchBar(
        modifier: p_2,
        onQueryChanged: (String) -> Unit,
        composer: n_2,
        n: Int
    ) {
        composer.U(1085426695)
        val changedInstance2 = n or (if (composer.i(onQueryChanged)) 32 else 16)
        if (changedInstance2 and 0x13 == 18 && composer.x()) {
            composer.N()
        } else {
            val fieldState: C3.c_2 = a.a_2.L(composer)
            val placeholder: d0.d_2 = SearchBarSingletons.placeholder
            val trailingIcon: d0.d_2 = d0.i.d(-511811724, SearchFieldLambda(fieldState, onQueryChanged, 2), composer)
            val leadingIcon: d0.d_2 = SearchBarSingletons.leadingIcon
            val stateCompanion: r_2 = C3.c_2.c
            a.a_2.f(
                modifier,
                fieldState,
                null,
                onQueryChanged,
                0L,
                null,
                placeholder,
                trailingIcon,
                leadingIcon,
                null,
                null,
                null,
                false,
                composer,
                0x6d80046 or (changedInstance2 shl 6 and 0x1c00)
            )
        }
        val endRestartGroup: n0_2? = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = SearchBarRestart(modifier, onQueryChanged, n, 1)
        }
    }

    @JvmStatic
    fun ItemList(
        modifier: p_2,
        list: com.google.common.collect.h,
        state: I_2,
        onClick: (Any?) -> Unit,
        composer: n_2,
        n: Int
    ) {
        composer.U(-1620831417)
        val changedFlags = n or 6 or (if (composer.g(list)) 32 else 16) or (if (composer.g(state)) 256 else 128) or
            (if (composer.i(onClick)) 2048 else 1024)
        val restartModifier: p_2
        if (changedFlags and 0x493 == 1170 && composer.x()) {
            composer.N()
            restartModifier = modifier
        } else {
            composer.P()
            // With bit 0 of n set and composer.w() false, the caller's modifier is kept; otherwise
            // m_2.a replaces it.
            if (n and 1 != 0 && !composer.w()) {
                composer.N()
                restartModifier = modifier
            } else {
                restartModifier = m_2.a
            }
            composer.q()
            val filledModifier: p_2 = restartModifier.c(androidx.compose.foundation.layout.c_2.c)
            composer.S(1693237891)
            val colors = composer.k(LocalAppColors) as AppColors
            composer.p(false)
            val backgroundModifier: p_2 = androidx.compose.foundation.a_2.b(filledModifier, colors.background, F_2.a)
            composer.S(-21043952)
            val contentChanged = (changedFlags and 0x70 == 32) or (changedFlags and 0x1c00 == 2048)
            var contentHolder = composer.H()
            if (contentChanged || contentHolder === V.j_2.a) {
                contentHolder = ItemListContent(list, onClick, 5)
                composer.d0(contentHolder)
            }
            val content = contentHolder as ItemListContent
            composer.p(false)
            o7.d_2.d(
                backgroundModifier, state, null, null, null, null, false, null, content, composer,
                changedFlags shr 3 and 0x70, 508
            )
        }
        val endRestartGroup: n0_2? = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = ItemListRestart(restartModifier, list, state, onClick, n, 7)
        }
    }

    @JvmStatic
    fun ExpandableText(
        modifier: m_2,
        text: R0.g_2,
        composer: n_2,
        n: Int
    ) {
        composer.U(-1153706444)
        val restartModifier: m_2
        if ((n or 6 or (if (composer.g(text)) 32 else 16)) and 0x13 == 18 && composer.x()) {
            composer.N()
            restartModifier = modifier
        } else {
            restartModifier = m_2.a
            val fontWeight: t_2 = h.o(composer).k.a.c
            val fontSize: Long = h.o(composer).k.a.b
            val fontStyle: V0.p_2 = h.o(composer).k.a.d
            val fontFamily: V0.i = h.o(composer).k.a.f
            val linkColor: Long = q_2.b(0.6f, h.n(composer).e())
            val linkStyle = R0.D_2(
                linkColor, fontSize, fontWeight, fontStyle, null, fontFamily, null, 0L, null, null, null, 0L,
                null, null, 65488
            )
            composer.S(-1304446847)
            var expandedHolder = composer.H()
            val empty: Q_2 = V.j_2.a
            if (expandedHolder === empty) {
                // expanded, hasOverflow and visibleLength are each created once and kept across
                // recompositions.
                expandedHolder = V.b_2.s(false)
                composer.d0(expandedHolder)
            }
            val expanded = expandedHolder as W_2
            composer.p(false)
            composer.S(-1304445055)
            var overflowHolder = composer.H()
            if (overflowHolder === empty) {
                overflowHolder = V.b_2.s(false)
                composer.d0(overflowHolder)
            }
            val hasOverflow: R0_2 = overflowHolder as W_2
            composer.p(false)
            composer.S(-1304443136)
            var lengthHolder = composer.H()
            if (lengthHolder === empty) {
                lengthHolder = b0_2(0)
                composer.d0(lengthHolder)
            }
            val visibleLength = lengthHolder as b0_2
            composer.p(false)
            // The box is clickable only while the text overflows.
            val clickEnabled = hasOverflow.value as Boolean
            composer.S(-1304439721)
            var toggleHolder = composer.H()
            if (toggleHolder === empty) {
                toggleHolder = ToggleStateLambda(expanded, 5)
                composer.d0(toggleHolder)
            }
            val onToggle = toggleHolder as ToggleStateLambda
            composer.p(false)
            val boxModifier: p_2 =
                androidx.compose.foundation.a_2.e(restartModifier, clickEnabled, null, onToggle, 6).c(restartModifier)
            val measurePolicy: L_2 = z.n_2.d(h0.c_2.q, false)
            val compoundKey = composer.P
            val localMap: h0_2 = composer.m()
            val materializedModifier: p_2 = h0.a_2.c(composer, boxModifier)
            val nodeFactory = G0.i.b
            composer.W()
            if (composer.O) {
                composer.l(nodeFactory)
            } else {
                composer.g0()
            }
            V.b_2.w(G0.i.f, composer, measurePolicy)
            V.b_2.w(G0.i.e, composer, localMap)
            val setCompositeKey = G0.i.g
            // The composite key is written on insert or when the stored key differs.
            if (composer.O || composer.H() != compoundKey) {
                com.google.android.gms.measurement.internal.a_2.r(compoundKey, composer, compoundKey, setCompositeKey)
            }
            V.b_2.w(G0.i.d, composer, materializedModifier)
            val textModifier: p_2 = androidx.compose.animation.b_2.a(
                androidx.compose.foundation.layout.c_2.b(restartModifier, 1.0f)
            )
            composer.S(-217559068)
            val builder = R0.d_2()
            composer.S(-217557873)
            if (hasOverflow.value as Boolean) {
                val isExpanded = expanded.value as Boolean
                val builderText: StringBuilder = builder.q
                if (!isExpanded) {
                    composer.S(-1779363225)
                    val suffix: String = O6.a_2.j0(2131951760, composer)
                    // visibleLength starts at 0, which gives an empty prefix. On text shorter than
                    // the suffix, dropLast yields "".
                    val visibleText: R0.g_2 = text.subSequence(0, visibleLength.h())
                    // Make room for the suffix, then drop trailing blanks and dots
                    val trimmed = visibleText.r.dropLast(suffix.length).trimEnd { it.isWhitespace() || it == '.' }
                    // For example, "Hello. World" with a 5-char suffix becomes "Hello. " and then
                    // "Hello" before the suffix is appended.
                    builderText.append(trimmed)
                    val styleIndex = builder.d(linkStyle)
                    // The finally pops the link style, so the builder stays balanced even if
                    // append throws.
                    try {
                        builderText.append(suffix)
                    } finally {
                        builder.c(styleIndex)
                    }
                    composer.p(false)
                } else {
                    composer.S(-1779610791)
                    builder.b(text)
                    val styleIndex = builder.d(linkStyle)
                    try {
                        builderText.append(O6.a_2.j0(2131951759, composer))
                    } finally {
                        builder.c(styleIndex)
                    }
                    composer.p(false)
                }
            } else {
                builder.b(text)
            }
            composer.p(false)
            val annotatedText: R0.g_2 = builder.e()
            composer.p(false)
            // Collapsed text shows at most 5 lines.
            val maxLines = if (expanded.value as Boolean) Int.MAX_VALUE else 5
            composer.S(-1834013790)
            val typography = composer.k(LocalAppTypography) as AppTypography
            composer.p(false)
            val textStyle: R0.L_2 = R0.L_2.a(typography.bodyMedium, 0L, 0L, t_2.u, null, 0L, 0L, null, 16777211)
            composer.S(1693237891)
            val colors = composer.k(LocalAppColors) as AppColors
            composer.p(false)
            val textColor: Long = colors.textSecondary
            composer.S(-217527398)
            var layoutHolder = composer.H()
            if (layoutHolder === empty) {
                layoutHolder = TextLayoutLambda(expanded, hasOverflow, visibleLength, 8)
                composer.d0(layoutHolder)
            }
            val onTextLayout = layoutHolder as TextLayoutLambda
            composer.p(false)
            Z2_2.c(
                annotatedText, textModifier, textColor, 0L, 0L, 0L, 0, false, maxLines, 0, null, onTextLayout,
                textStyle, composer, 0
            )
            composer.p(true)
        }
        val endRestartGroup: n0_2? = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = ExpandableTextRestart(restartModifier, n, 11, text)
        }
    }
}

fun absorbEdgeEffect(effect: EdgeEffect, velocity: Float, scrollOffset: Float, density: d1.c_2): Float {
    val physicalCoefficient = (density.b() * 386.0878f * 160.0f * 0.84f).toDouble()
    val offsetContent = (abs(velocity) * 0.35f).toDouble()
    val friction = G_2.a * physicalCoefficient
    val log = ln(offsetContent / friction)
    // extremeOffset = friction * (offsetContent / friction)^(G_2.b / G_2.c), written with exp and
    // ln.
    val extremeOffset = (exp(G_2.b / G_2.c * log) * friction).toFloat()
    val sdkInt = Build.VERSION.SDK_INT

    // Below API 31 the threshold is 0, so this branch runs only when extremeOffset is 0. Zero
    // velocity does that: ln(0) is -Infinity and exp of it gives 0.
    if (extremeOffset <= (if (sdkInt >= 31) t.p_2.b(effect) else 0.0f) * scrollOffset) {
        val pullDistance = O6.a_2.b0(velocity)

        if (sdkInt >= 31) {
            effect.onAbsorb(pullDistance)
            return velocity
        }
        // Before API 31 onAbsorb is called only on a finished effect. Velocity is returned either
        // way.
        if (effect.isFinished) {
            effect.onAbsorb(pullDistance)
        }

        return velocity
    }
    // When the branch above is not taken, 0 is returned.
    return 0f
}

suspend fun awaitFirstReady(scope: H_2): Any? {
    while (true) {
        val event = scope.a(o_2.Main) as A0.n_2
        // Events with none of the 0x42 bits are ignored, and the loop waits for the next one.
        if (event.c and 0x42 != 0) {
            val itemStates = event.a as List<*>
            var fullyLoaded = true
            for (itemState in itemStates) {
                val change = itemState as u_2
                if (change.b() || change.h || !change.d) {
                    fullyLoaded = false
                    break
                }
            }
            if (fullyLoaded) {
                // An empty item list passes the check, and then index 0 throws
                // IndexOutOfBoundsException.
                return itemStates[0]
            }
        }
    }
}

fun readBundle(header: Int, parcel: Parcel): Bundle? {
    val size = readChunkSize(header, parcel)
    // The position is taken after readChunkSize, which may have consumed an extra int for an
    // extended header, so it marks the start of the payload.
    val position = parcel.dataPosition()
    // A zero size means a null field. Nothing past the size has been read, so the cursor already
    // sits on the next header.
    if (size == 0) {
        return null
    }
    val bundle = parcel.readBundle()
    // Jumping to position + size puts the cursor on the next field however many bytes readBundle
    // consumed.
    parcel.setDataPosition(position + size)
    return bundle
}

fun readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): Parcelable? {
    val size = readChunkSize(header, parcel)
    val position = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val parcelable = creator.createFromParcel(parcel) as Parcelable?
    parcel.setDataPosition(position + size)
    return parcelable
}

fun readString(header: Int, parcel: Parcel): String? {
    val size = readChunkSize(header, parcel)
    val position = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val str = parcel.readString()
    parcel.setDataPosition(position + size)
    return str
}

fun <T> createTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
    val size = readChunkSize(header, parcel)
    val position = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val array = parcel.createTypedArray(creator)
    parcel.setDataPosition(position + size)
    return array
}

fun <T> readList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
    val size = readChunkSize(header, parcel)
    val position = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val list = parcel.createTypedArrayList(creator)
    parcel.setDataPosition(position + size)
    return list
}

fun getScrollOffset(scrollState: E.e_2): Float {
    return if (scrollState.k().e == l0_2.Horizontal) {
        // The offset is packed as two float bit patterns, horizontal in the high 32 bits and
        // vertical in the low 32.
        Float.fromBits((scrollState.o() shr 32).toInt())
    } else {
        Float.fromBits((scrollState.o() and 4294967295L).toInt())
    }
}

fun validateEndPosition(position: Int, parcel: Parcel) {
    if (parcel.dataPosition() != position) {
        throw SafeParcelReader.ParseException("Overread allowed size end=$position", parcel)
    }
}

fun isAtScrollEnd(scrollState: E.e_2, deltaY: Float): Boolean {
    // A value of zero or below counts as the end. A NaN offset also yields true, because the
    // comparison with 0f fails.
    return !((if (scrollState.p()) -deltaY else getScrollOffset(scrollState)) > 0f)
}

fun readBoolean(position: Int, parcel: Parcel): Boolean {
    checkFieldSize(parcel, position, 4)
    // Any nonzero int reads as true. The field must be exactly 4 bytes, or ParseException is
    // thrown.
    return parcel.readInt() != 0
}

fun readIBinder(position: Int, parcel: Parcel): IBinder? {
    val size = readChunkSize(position, parcel)
    val start = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val binder = parcel.readStrongBinder()
    parcel.setDataPosition(start + size)
    return binder
}

fun readInt(position: Int, parcel: Parcel): Int {
    checkFieldSize(parcel, position, 4)
    return parcel.readInt()
}

fun readLong(position: Int, parcel: Parcel): Long {
    checkFieldSize(parcel, position, 8)
    return parcel.readLong()
}

// A header whose upper 16 bits are all set carries its size in the following int
fun readChunkSize(header: Int, parcel: Parcel): Int {
    // The size is the upper 16 bits read as unsigned, so header 0x00080003 gives 8. Only when all
    // those bits are set does the size come from the next int instead.
    return if (header and 0xFFFF.inv() != -0x10000) {
        (header shr 16).toChar().code
    } else {
        parcel.readInt()
    }
}

fun skipUnknownField(header: Int, parcel: Parcel) {
    val size = readChunkSize(header, parcel)
    val position = parcel.dataPosition()
    // The payload is skipped unread, using the same short or extended size rule as the readers.
    parcel.setDataPosition(position + size)
}

fun formatFloat(value: Float): String {
    if (value.isNaN()) return "NaN"
    if (value.isInfinite()) {
        return if (value < 0f) "-Infinity" else "Infinity"
    }

    // precision is always 1, so scale is 10 and one decimal is kept.
    val precision = max(1, 0)
    val scale = 10.0.pow(precision).toFloat()
    val scaled = value * scale
    val truncated = scaled.toInt()

    // Round half away from zero
    val rounded = (if (abs(scaled - truncated) >= 0.5f) truncated + (if (scaled < 0f) -1 else 1) else truncated) / scale

    return if (precision > 0) {
        rounded.toString()
    } else {
        rounded.toInt().toString()
    }
}

fun readObjectHeader(parcel: Parcel): Int {
    val header = parcel.readInt()
    val chunkSize = readChunkSize(header, parcel)
    val start = parcel.dataPosition()

    // The low 16 bits of an object header hold a fixed marker
    if (header.toChar() != '\u4f45') {
        throw SafeParcelReader.ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
    }

    val end = start + chunkSize
    // end < start catches a negative chunk size or an int overflow of start + chunkSize, so
    // parsing stops before any field is read.
    if (end < start || end > parcel.dataSize()) {
        throw SafeParcelReader.ParseException("Size read is invalid start=$start end=$end", parcel)
    }

    // The returned end is where the cursor must sit after the last field, which
    // validateEndPosition checks exactly.
    return end
}

fun checkExpectedSize(parcel: Parcel, actualSize: Int, expectedSize: Int) {
    if (actualSize != expectedSize) {
        val hex = Integer.toHexString(actualSize)
        throw SafeParcelReader.ParseException("Expected size $expectedSize got $actualSize (0x$hex)", parcel)
    }
}

fun checkFieldSize(parcel: Parcel, fieldSize: Int, expectedSize: Int) {
    val actualSize = readChunkSize(fieldSize, parcel)
    if (actualSize != expectedSize) {
        val hex = Integer.toHexString(actualSize)
        throw SafeParcelReader.ParseException("Expected size $expectedSize got $actualSize (0x$hex)", parcel)
    }
}
