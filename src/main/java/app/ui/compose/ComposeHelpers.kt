/*
 * Collects unrelated helpers under one abstract class. The first part is an index walker: the d_2
 * overrides are built only from a subclass's next and previous. The rest are composables, each
 * emitting layout nodes straight through the Composer, and plain utilities for text spans and
 * metrics, rounding and bit packing, Cache-Control parsing, autofill structures and migration
 * clean-up. Each composable calls composer.U with a literal, builds a dirty bit set from changed
 * and its own comparisons, runs or skips its body, and ends by storing a restart object in
 * scope.d. Inside a body every startReusableNode is closed by an endNode and every
 * startReplaceGroup by an endReplaceGroup, so moving a child means moving its whole bracket.
 * Caches shared across calls live in the companion fields, in L.b_2.h for resolveConstrainer and
 * in a.a_2.a for the chevron that SettingsRow builds.
 */
package app.ui.compose

import B7.J_2
import B7.K_2
import B7.X_2
import D.E0_2
import E0.k_2
import G0.G_2
import H0.S_2
import H0.v0_2
import Q.o_2
import S.L1_2
import S.Q1_2
import S.R1_2
import S.Z1_2
import S.Z2_2
import S.q1_2
import S.z0_2
import T0.d_2
import V.R0_2
import V.w_2
import V0.t_2
import X1.N_2
import Z6.O
import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.icu.text.DecimalFormatSymbols
import android.os.Build
import android.os.LocaleList
import android.text.Spannable
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LocaleSpan
import android.text.style.RelativeSizeSpan
import android.util.TypedValue
import android.view.ActionMode
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.semantics.SemanticsPropertyKey
import app.anime.entity.Anime
import app.home.model.SectionAnimeUiModel
import app.home.model.UserRateUiModel
import app.main.MainActions
import app.navigation.Destination
import app.screens.TabItem
import app.theme2.ThemeColors
import app.theme2.ThemeColorsLocal
import app.theme2.ThemeTypography
import app.theme2.ThemeTypographyLocal
import h0.m_2
import java.io.Closeable
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import l.b0_2
import o0.F_2
import o0.q_2
import o0.v_2
import org.xmlpull.v1.XmlPullParserException
import v.l0_2
import z.M_2
import z.c0_2
import z.g0_2
import z.r_2

/**
 * Subclasses supply the four abstract members. The d_2 overrides below use only next and previous,
 * so f, g, r and t always follow whatever ordering a subclass defines.
 */
abstract class ComposeHelpers : d_2 {

    /**
     * f and g pass straight through, so a -1 from next or previous reaches the caller unchanged.
     */
    override fun f(index: Int): Int {
        return next(index)
    }

    override fun g(index: Int): Int {
        return previous(index)
    }

    /**
     * Returns the predecessor only if that predecessor has one of its own, so the first position
     * is never returned. With previous(i) = i - 1 and previous(0) = -1, r(3) gives 2. r(1) gives
     * -1 because previous(0) is -1, and r(0) gives -1 at once.
     */
    override fun r(index: Int): Int {
        val previousIndex = previous(index)
        if (previousIndex == -1) {
            return -1
        }
        if (previous(previousIndex) == -1) {
            return -1
        }
        return previousIndex
    }

    /**
     * Mirror of r on the next side: the successor is returned only if it is not itself the last
     * position. With next(i) = i + 1 below 4 and next(4) = -1, t(2) gives 3, while t(3) gives -1
     * because next(4) is -1.
     */
    override fun t(index: Int): Int {
        val nextIndex = next(index)
        if (nextIndex == -1) {
            return -1
        }
        if (next(nextIndex) == -1) {
            return -1
        }
        return nextIndex
    }

    /**
     * r and t treat -1 as the only 'no neighbour' answer from previous and next. Any other
     * out-of-range value would be passed back to callers of r and t as if it were a real index.
     */
    abstract fun previous(index: Int): Int

    abstract fun viewAt(index: Int): View

    abstract fun isValid(): Boolean

    abstract fun next(index: Int): Int

    companion object {

        @JvmField
        var cachedImageBitmap: o0.e_2? = null

        @JvmField
        var cachedCanvas: o0.b_2? = null

        @JvmField
        var cachedDrawScope: q0.b_2? = null

        /**
         * Emits a rate card as nested layout nodes. An outer node carries the caller's modifier,
         * the rounded shape and the whole-card click. Inside a row sit a node with the cover image
         * and a score badge, then a node holding the title block and a block with the
         * watched/total counter, the action buttons and a progress indicator. K4.d_2 builds three
         * callbacks from onActionReceive and the model, told apart only by its last argument: 0, 1
         * or 2.
         */
        @JvmStatic
        fun UserRateCard(
            modifier: Modifier,
            userRateUiModel: UserRateUiModel,
            onActionReceive: Function1<*, *>,
            composer: Composer,
            changed: Int,
        ) {
            composer.U(-775107473)
            // Dirty packs one three-bit field per parameter. For modifier it holds 4 when
            // composer.changed reports a change and 2 otherwise; for the model 32 or 16; for the
            // callback 256 or 128. The caller's changed bits are ORed in as well.
            var dirty = (if (composer.changed(modifier)) 4 else 2) or changed or (if (composer.changed(userRateUiModel)) 32 else 16)
            // The callback is compared only when the caller left its field (0x180) empty;
            // otherwise the caller's answer stands.
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onActionReceive)) 256 else 128)
            }
            // Mask 0x93 keeps bit 0 and the 'unchanged' bit of each field (2, 16, 128), and the
            // result equals 146 only when all three parameters reported unchanged and bit 0 is
            // clear. Example: a new model sets 32 instead of 16, the masked value becomes 2 + 128
            // = 130, and the body runs.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                val cornerRadius = 6f
                // The shape from H.e_2.a(6) is applied to the caller's modifier through v5.f.o
                // before the click handling is added. The score badge later passes the same value
                // 6 to H.e_2.a, so both match.
                val clippedModifier = v5.f.o(modifier, H.e_2.a(cornerRadius))
                composer.startReplaceGroup(975411407)
                // This slot is read without a key: a_2.p(composer) is called only while it still
                // holds Composer.Empty, and otherwise the stored object is reused.
                val cachedSource = composer.rememberedValue()
                val empty = Composer.Empty
                val interactionSource = (if (cachedSource == empty) com.google.android.gms.measurement.internal.a_2.p(composer) else cachedSource) as x.j_2
                composer.endReplaceGroup()
                val ripple = R1_2.a(0.0f, 3, n0.h.n(composer).ripple)
                composer.startReplaceGroup(975406556)
                val actionDirty = dirty and 0x380
                val modelDirty = dirty and 0x70
                // The remembered click action goes stale when either the callback field reads 256
                // or the model field reads 32, because it is built from both values. With neither,
                // the same lambda instance is reused across recompositions, so the click modifier
                // sees no new handler.
                val cardClickInvalid = (if (actionDirty == 256) 1 else 0) or (if (modelDirty == 32) 1 else 0)
                var cachedCardClick = composer.rememberedValue()
                if (cardClickInvalid != 0 || cachedCardClick == empty) {
                    // Last argument 0 selects the whole-card action. The increment and edit
                    // buttons below use 1 and 2 with the same two inputs.
                    cachedCardClick = K4.d_2(onActionReceive, userRateUiModel, 0)
                    composer.updateRememberedValue(cachedCardClick)
                }
                val onCardClick = cachedCardClick as () -> Unit
                composer.endReplaceGroup()
                val cardModifier = androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.a_2.d(clippedModifier, interactionSource, ripple, false, null, onCardClick, 28),
                    1.0f,
                )
                val topStart = Alignment.TopStart
                val rootPolicy = z.n_2.d(topStart, false)
                val rootHash = composer.compoundKeyHash
                val rootLocals = composer.currentCompositionLocalMap
                val rootModifier = composer.materialize(cardModifier)
                val nodeFactory = G0.i.b
                // This node protocol repeats for every child below. createNode is called with the
                // factory G0.i.b while inserting, useNode while recomposing. The policy, the
                // composition locals and the materialized modifier are then pushed through V.b_2.w
                // with the setters G0.i.f, G0.i.e and G0.i.d. The node stays open, taking the
                // following nodes as children, until its matching endNode.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = G0.i.f
                V.b_2.w(setMeasurePolicy, composer, rootPolicy)
                val setLocals = G0.i.e
                V.b_2.w(setLocals, composer, rootLocals)
                val setHash = G0.i.g
                // The compound hash is written only on insert or when the remembered hash differs,
                // so an unchanged recomposition skips composer.apply for it.
                if (composer.inserting || composer.rememberedValue() != rootHash) {
                    composer.updateRememberedValue(rootHash)
                    composer.apply(rootHash, setHash)
                }
                val setModifier = G0.i.d
                V.b_2.w(setModifier, composer, rootModifier)
                val base = Modifier
                // The row starts from the bare Modifier. Only the outer node carries the caller's
                // modifier, the shape and the click handling.
                val rowModifier = androidx.compose.foundation.layout.a_2.f(base)
                val startArrangement = z.i.a
                val topAlignment = h0.c_2.z
                val rowPolicy = g0_2.a(startArrangement, topAlignment, composer, 0)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                V.b_2.w(setMeasurePolicy, composer, rowPolicy)
                V.b_2.w(setLocals, composer, rowLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash)
                    composer.apply(rowHash, setHash)
                }
                V.b_2.w(setModifier, composer, rowMaterialized)
                val imageBoxPolicy = z.n_2.d(topStart, false)
                val imageBoxHash = composer.compoundKeyHash
                val imageBoxLocals = composer.currentCompositionLocalMap
                val imageBoxModifier = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                V.b_2.w(setMeasurePolicy, composer, imageBoxPolicy)
                V.b_2.w(setLocals, composer, imageBoxLocals)
                if (composer.inserting || composer.rememberedValue() != imageBoxHash) {
                    composer.updateRememberedValue(imageBoxHash)
                    composer.apply(imageBoxHash, setHash)
                }
                V.b_2.w(setModifier, composer, imageBoxModifier)
                // boxScope.a is used further down to place the badge with h0.c_2.w inside this
                // image node.
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val crop = k_2.t
                // The image gets 150 through c_2.c and then 0.6666667, two thirds, through a_2.c,
                // and is drawn with k_2.t. Its URL is read from the model on every run of the
                // body.
                Q5.b_2.b(
                    androidx.compose.foundation.layout.a_2.c(androidx.compose.foundation.layout.c_2.c(base, 150f), 0.6666667f),
                    userRateUiModel.imageUrl, null, null, crop, null, 0, 0, composer, 24582, 236,
                )
                composer.startReplaceGroup(1413254853)
                val score = userRateUiModel.score
                val scoreChanged = composer.changed(score)
                var cachedScoreText = composer.rememberedValue()
                // The badge string is rebuilt only when composer.changed(score) is true or the
                // slot is empty. A score of 8 gives "8 ★".
                if (scoreChanged || cachedScoreText == empty) {
                    cachedScoreText = "$score \u2605"
                    composer.updateRememberedValue(cachedScoreText)
                }
                val scoreText = cachedScoreText as String
                composer.endReplaceGroup()
                val badgeTextColor = q_2.f_2
                // The badge gets the same 6 shape as the card. After the shape, its background
                // takes a resource colour read with t5.b_2.n and RectangleShape.
                val badgeModifier = v5.f.o(base, H.e_2.a(cornerRadius)).background(
                    t5.b_2.n(2131034145, composer), RectangleShape,
                )
                val spacing = 8f
                val smallSpacing = 4f
                // The badge text gets 8 and 4 through a_2.j before boxScope.a places it with
                // h0.c_2.w. The fixed text colour q_2.f_2 does not follow the theme.
                Z2_2.b(
                    scoreText, boxScope.a(androidx.compose.foundation.layout.a_2.j(badgeModifier, spacing, smallSpacing), h0.c_2.w),
                    badgeTextColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131064,
                )
                // Closes the image node, so the image and badge share it and the next node becomes
                // the image node's sibling inside the row.
                composer.endNode()
                val fillModifier = androidx.compose.foundation.layout.c_2.b
                val spaceBetween = z.i.g
                val startAlignment = h0.c_2.C
                // The sibling node uses z.i.g with h0.c_2.C and holds two inner nodes: the title
                // block and the block with counter, buttons and indicator.
                val infoPolicy = r_2.a(spaceBetween, startAlignment, composer, 6)
                val infoHash = composer.compoundKeyHash
                val infoLocals = composer.currentCompositionLocalMap
                val infoModifier = composer.materialize(fillModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                V.b_2.w(setMeasurePolicy, composer, infoPolicy)
                V.b_2.w(setLocals, composer, infoLocals)
                if (composer.inserting || composer.rememberedValue() != infoHash) {
                    composer.updateRememberedValue(infoHash)
                    composer.apply(infoHash, setHash)
                }
                V.b_2.w(setModifier, composer, infoModifier)
                val topArrangement = z.i.c
                val textsPolicy = r_2.a(topArrangement, startAlignment, composer, 0)
                val textsHash = composer.compoundKeyHash
                val textsLocals = composer.currentCompositionLocalMap
                val textsModifier = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                V.b_2.w(setMeasurePolicy, composer, textsPolicy)
                V.b_2.w(setLocals, composer, textsLocals)
                if (composer.inserting || composer.rememberedValue() != textsHash) {
                    composer.updateRememberedValue(textsHash)
                    composer.apply(textsHash, setHash)
                }
                V.b_2.w(setModifier, composer, textsModifier)
                // The title is bold through t_2.w and gets 8 through a_2.i. Its colour and style
                // come from n0.h.n and n0.h.o, read again on each run of the body.
                val titleModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(base, 1.0f), spacing)
                val titleColor = n0.h.n(composer).text
                val titleStyle = n0.h.o(composer).body
                val bold = t_2.w
                Z2_2.b(
                    userRateUiModel.title, titleModifier, titleColor, 0L, bold, null, 0L, null, 0L, 2, false, 2, 0,
                    titleStyle, composer, 196656, 3120, 55256,
                )
                val subtitleFontSize = Q5.b_2.F(12)
                val subtitleStyle = n0.h.o(composer).body
                // The subtitle passes the theme text colour with 0.8f to q_2.b. It also takes a
                // size from Q5.b_2.F(12) and the alignment c1.k_2(5).
                val subtitleColor = q_2.b(0.8f, n0.h.n(composer).text)
                val subtitleModifier = androidx.compose.foundation.layout.a_2.l(base, spacing, 0.0f, 0.0f, 0.0f, 14)
                val subtitleAlign = c1.k_2(5)
                Z2_2.b(
                    userRateUiModel.subtitle, subtitleModifier, subtitleColor, subtitleFontSize, null, null, 0L,
                    subtitleAlign, 0L, 0, false, 0, 0, subtitleStyle, composer, 3120, 0, 65008,
                )
                // Closes the title block; the block opened next becomes its sibling inside the
                // same parent.
                composer.endNode()
                val progressColumnPolicy = r_2.a(topArrangement, startAlignment, composer, 0)
                val progressColumnHash = composer.compoundKeyHash
                val progressColumnLocals = composer.currentCompositionLocalMap
                val progressColumnModifier = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                V.b_2.w(setMeasurePolicy, composer, progressColumnPolicy)
                V.b_2.w(setLocals, composer, progressColumnLocals)
                if (composer.inserting || composer.rememberedValue() != progressColumnHash) {
                    composer.updateRememberedValue(progressColumnHash)
                    composer.apply(progressColumnHash, setHash)
                }
                V.b_2.w(setModifier, composer, progressColumnModifier)
                val centerVertically = h0.c_2.B
                val footerModifier = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
                val footerPolicy = g0_2.a(spaceBetween, centerVertically, composer, 54)
                val footerHash = composer.compoundKeyHash
                val footerLocals = composer.currentCompositionLocalMap
                val footerMaterialized = composer.materialize(footerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                V.b_2.w(setMeasurePolicy, composer, footerPolicy)
                V.b_2.w(setLocals, composer, footerLocals)
                if (composer.inserting || composer.rememberedValue() != footerHash) {
                    composer.updateRememberedValue(footerHash)
                    composer.apply(footerHash, setHash)
                }
                V.b_2.w(setModifier, composer, footerMaterialized)
                val counterPolicy = g0_2.a(startArrangement, topAlignment, composer, 0)
                val counterHash = composer.compoundKeyHash
                val counterLocals = composer.currentCompositionLocalMap
                val counterModifier = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                V.b_2.w(setMeasurePolicy, composer, counterPolicy)
                V.b_2.w(setLocals, composer, counterLocals)
                if (composer.inserting || composer.rememberedValue() != counterHash) {
                    composer.updateRememberedValue(counterHash)
                    composer.apply(counterHash, setHash)
                }
                V.b_2.w(setModifier, composer, counterModifier)
                val watched = userRateUiModel.watched
                val total = userRateUiModel.total
                // The counter text is watched and total joined by a slash. Watched 3 and total 12
                // give "3/12"; a total of 0 shows "3/0".
                Z2_2.b(
                    "$watched/$total", androidx.compose.foundation.layout.a_2.i(base, spacing), n0.h.n(composer).text, 0L,
                    bold, null, 0L, null, 0L, 0, false, 0, 0, n0.h.o(composer).label, composer, 196656, 0, 65496,
                )
                composer.endNode()
                // The buttons node uses the arrangement z.b_2.c, unlike the other rows here.
                val buttonsPolicy = g0_2.a(z.b_2.c, topAlignment, composer, 6)
                val buttonsHash = composer.compoundKeyHash
                val buttonsLocals = composer.currentCompositionLocalMap
                val buttonsModifier = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                V.b_2.w(setMeasurePolicy, composer, buttonsPolicy)
                V.b_2.w(setLocals, composer, buttonsLocals)
                if (composer.inserting || composer.rememberedValue() != buttonsHash) {
                    composer.updateRememberedValue(buttonsHash)
                    composer.apply(buttonsHash, setHash)
                }
                V.b_2.w(setModifier, composer, buttonsModifier)
                // This replace group brackets the optional increment button. Its remembered lambda
                // and content appear or vanish as one unit when the completion test flips.
                composer.startReplaceGroup(-318130447)
                // The increment button is hidden once every episode is watched
                if (total == 0 || total != watched) {
                    // The button shows when total is 0 or watched differs from total. Watched 5 of
                    // 12 shows it and 12 of 12 hides it. Watched 5 of 0 shows it because a zero
                    // total never counts as complete.
                    composer.startReplaceGroup(-318126829)
                    val incrementInvalid = (if (modelDirty == 32) 1 else 0) or (if (actionDirty == 256) 1 else 0)
                    var cachedIncrement = composer.rememberedValue()
                    if (incrementInvalid != 0 || cachedIncrement == empty) {
                        cachedIncrement = K4.d_2(onActionReceive, userRateUiModel, 1)
                        composer.updateRememberedValue(cachedIncrement)
                    }
                    val onIncrement = cachedIncrement as () -> Unit
                    composer.endReplaceGroup()
                    // Q1_2.f receives the action and the content K4.b_2.a. The edit button below
                    // uses K4.b_2.b with the same call shape.
                    Q1_2.f(onIncrement, null, false, null, null, K4.b_2.a, composer, 1572864, 62)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-318106327)
                // The edit lambda follows the same staleness rule as the card action: a new model
                // or a new callback rebuilds it.
                val editInvalid = (if (modelDirty == 32) 1 else 0) or (if (actionDirty == 256) 1 else 0)
                var cachedEdit = composer.rememberedValue()
                if (editInvalid != 0 || cachedEdit == empty) {
                    cachedEdit = K4.d_2(onActionReceive, userRateUiModel, 2)
                    composer.updateRememberedValue(cachedEdit)
                }
                val onEdit = cachedEdit as () -> Unit
                composer.endReplaceGroup()
                Q1_2.f(onEdit, null, false, null, null, K4.b_2.b, composer, 1572864, 62)
                // Closes the buttons node and then the row that holds the counter and the buttons.
                composer.endNode()
                composer.endNode()
                val progress: Float
                // Progress is watched divided by total, or 0 when either is 0, so 3 of 12 gives
                // 0.25. The value is not clamped here: 13 of 12 passes 1.0833 on.
                if (watched != 0 && total != 0) {
                    progress = watched.toFloat() / total
                } else {
                    progress = 0.0f
                }
                composer.startReplaceGroup(1217269813)
                val progressChanged = composer.d(progress)
                var cachedProgress = composer.rememberedValue()
                // The indicator reads progress through a lambda. The lambda is replaced only when
                // composer.d(progress) returns true or the slot is empty, so an unchanged ratio
                // keeps the same instance.
                if (progressChanged || cachedProgress == empty) {
                    cachedProgress = { progress }
                    composer.updateRememberedValue(cachedProgress)
                }
                val progressProvider = cachedProgress as () -> Float
                composer.endReplaceGroup()
                val progressModifier = androidx.compose.foundation.layout.c_2.b(
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.a_2.k(base, smallSpacing, 0.0f, 2), smallSpacing,
                    ),
                    1.0f,
                )
                composer.startReplaceGroup(1217277798)
                // Built once with no key: the C3.b_2(2) instance stays the same for the life of
                // this slot.
                var cachedStopIndicator = composer.rememberedValue()
                if (cachedStopIndicator == empty) {
                    cachedStopIndicator = C3.b_2(2)
                    composer.updateRememberedValue(cachedStopIndicator)
                }
                val stopIndicator = cachedStopIndicator as (Any?) -> Unit
                composer.endReplaceGroup()
                L1_2.a(progressProvider, progressModifier, 0L, 0L, 0, 0.0f, stopIndicator, composer, 1572912)
                // These four endNode calls close, in order, the progress block, the node holding
                // both blocks, the row and the outer clickable node.
                composer.endNode()
                composer.endNode()
                composer.endNode()
                composer.endNode()
            }
            // composer.r() may return null. When it does not, scope.d receives K4.f built from the
            // same arguments and the caller's changed, not the computed dirty, with 0 as its last
            // argument.
            val scope = composer.r()
            if (scope != null) {
                scope.d = K4.f(modifier, userRateUiModel, onActionReceive, changed, 0)
            }
        }

        /**
         * Emits a fixed-width anime card. A clickable node 120 wide holds a 120 by 170 image, then
         * a title node with a two-line title and an empty companion text, then the upper-cased
         * kind.
         */
        @JvmStatic
        fun AnimeCard(
            modifier: Modifier,
            anime: SectionAnimeUiModel,
            onAnimeClick: Function1<*, *>,
            composer: Composer,
            changed: Int,
        ) {
            composer.U(145940110)
            // The modifier field is forced to 6 instead of being compared. Only anime (32 or 16)
            // and onAnimeClick (256 or 128) decide whether the body runs.
            val dirty = changed or 6 or (if (composer.changed(anime)) 32 else 16) or (if (composer.changedInstance(onAnimeClick)) 256 else 128)
            val resolvedModifier: Modifier
            // With 6 in the modifier field its bit 1 is always set. The 0x93 test therefore
            // reduces to anime and onAnimeClick both reading unchanged, with bit 0 clear.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
                // modifier is never applied to the layout. It is handed back to the restart only
                // on this path; when the body runs, Modifier is passed instead.
                resolvedModifier = modifier
            } else {
                val base = Modifier
                val cardWidth = 120f
                // Width 120 through c_2.k and the shape H.e_2.a(8) are applied to the bare
                // Modifier. The image below repeats 120, so image and card stay the same width.
                val clippedModifier = v5.f.o(androidx.compose.foundation.layout.c_2.k(base, cardWidth), H.e_2.a(8f))
                composer.startReplaceGroup(1817681017)
                val cachedSource = composer.rememberedValue()
                val empty = Composer.Empty
                val interactionSource = (if (cachedSource == empty) com.google.android.gms.measurement.internal.a_2.p(composer) else cachedSource) as x.j_2
                composer.endReplaceGroup()
                val ripple = R1_2.a(0.0f, 3, n0.h.n(composer).ripple)
                composer.startReplaceGroup(1817678832)
                // The click lambda is rebuilt when anime (field 32) or onAnimeClick (field 256)
                // changed, since A4.m_2 receives both.
                val clickInvalid = (if ((dirty and 0x70) == 32) 1 else 0) or (if ((dirty and 0x380) == 256) 1 else 0)
                var cachedClick = composer.rememberedValue()
                if (clickInvalid != 0 || cachedClick == empty) {
                    // CatalogItemCard calls A4.m_2 too, with first argument 6; here it is 1.
                    cachedClick = A4.m_2(1, onAnimeClick, anime)
                    composer.updateRememberedValue(cachedClick)
                }
                val onCardClick = cachedClick as () -> Unit
                composer.endReplaceGroup()
                val clickableModifier = androidx.compose.foundation.a_2.d(clippedModifier, interactionSource, ripple, false, null, onCardClick, 28)
                val columnPolicy = r_2.a(z.i.c, h0.c_2.C, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(clickableModifier)
                val nodeFactory = G0.i.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = G0.i.f
                V.b_2.w(setMeasurePolicy, composer, columnPolicy)
                val setLocals = G0.i.e
                V.b_2.w(setLocals, composer, columnLocals)
                val setHash = G0.i.g
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash)
                    composer.apply(columnHash, setHash)
                }
                val setModifier = G0.i.d
                V.b_2.w(setModifier, composer, columnModifier)
                val imageUrl = anime.imageUrl
                // The image is 120 wide and 170 tall, and the remaining arguments are left null or
                // 0.
                Q5.b_2.b(
                    androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.k(base, cardWidth), 170f),
                    imageUrl, null, null, null, null, 0, 0, composer, 6, 252,
                )
                val titleBoxModifier = androidx.compose.foundation.layout.a_2.l(base, 0.0f, 0.0f, 0.0f, 2f, 7)
                val titleBoxPolicy = z.n_2.d(h0.c_2.u, false)
                val titleBoxHash = composer.compoundKeyHash
                val titleBoxLocals = composer.currentCompositionLocalMap
                val titleBoxMaterialized = composer.materialize(titleBoxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                V.b_2.w(setMeasurePolicy, composer, titleBoxPolicy)
                V.b_2.w(setLocals, composer, titleBoxLocals)
                if (composer.inserting || composer.rememberedValue() != titleBoxHash) {
                    composer.updateRememberedValue(titleBoxHash)
                    composer.apply(titleBoxHash, setHash)
                }
                V.b_2.w(setModifier, composer, titleBoxMaterialized)
                val titleColor = n0.h.n(composer).text
                val titleStyle = n0.h.o(composer).body
                val titleModifier = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
                val titleAlign = c1.k_2(3)
                Z2_2.b(
                    anime.title, titleModifier, titleColor, 0L, null, null, 0L, titleAlign, 0L, 2, false, 2, 0,
                    titleStyle, composer, 48, 3120, 54776,
                )
                // Empty two-line text keeps the title area at a fixed height
                val placeholderStyle = n0.h.o(composer).body
                Z2_2.b(
                    "", androidx.compose.foundation.layout.c_2.b(base, 1.0f), 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 2, placeholderStyle, composer, 54, 24576, 49148,
                )
                composer.endNode()
                // Locale.ROOT makes the upper-casing independent of the device language. "tv"
                // always becomes "TV", and an "i" never turns into a dotted capital under a
                // Turkish locale.
                val locale = Locale.ROOT
                val kindText = anime.kind.uppercase(locale)
                val kindColor = q_2.b(0.7f, n0.h.n(composer).text)
                val kindStyle = n0.h.o(composer).label
                Z2_2.b(
                    kindText, androidx.compose.foundation.layout.c_2.b(base, 1.0f), kindColor, 0L, null, null, 0L,
                    c1.k_2(3), 0L, 0, false, 0, 0, kindStyle, composer, 48, 0, 65016,
                )
                // Closes the clickable node. The title node was closed just before the kind text,
                // so the kind is a direct child of the card.
                composer.endNode()
                resolvedModifier = base
            }
            val scope = composer.r()
            if (scope != null) {
                // The last argument 1 tells this restart apart from the other A4.n_2 calls in this
                // class, which pass 7 and 10.
                scope.d = A4.n_2(resolvedModifier, anime, onAnimeClick, changed, 1)
            }
        }

        /**
         * Emits a catalog card from the caller's modifier, 100 wide and rounded with 6. It holds a
         * node with a full-width image 120 tall and a title node with a bold two-line title
         * followed by an empty second text.
         */
        @JvmStatic
        fun CatalogItemCard(
            modifier: Modifier,
            item: Anime,
            onClick: Function2<*, *, *>,
            composer: Composer,
            changed: Int,
        ) {
            composer.U(11195437)
            // All three parameters are compared here, unlike AnimeCard, so a new modifier alone
            // makes the body run.
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(item)) 32 else 16) or
                (if (composer.changedInstance(onClick)) 256 else 128)
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Unlike AnimeCard, the caller's modifier is kept and only extended: first with
                // 100 through c_2.k, then with the 6 shape.
                val sizedModifier = androidx.compose.foundation.layout.c_2.k(modifier, 100f)
                val cornerRadius = 6f
                val clippedModifier = v5.f.o(sizedModifier, H.e_2.a(cornerRadius))
                composer.startReplaceGroup(1605496971)
                val cachedSource = composer.rememberedValue()
                val empty = Composer.Empty
                val interactionSource = (if (cachedSource == empty) com.google.android.gms.measurement.internal.a_2.p(composer) else cachedSource) as x.j_2
                composer.endReplaceGroup()
                composer.startReplaceGroup(1693237891)
                // ThemeColorsLocal is consumed inside its own replace group with key 1693237891.
                // The same key wraps every theme colour read in this class.
                val localColors = ThemeColorsLocal.colors
                val colors = composer.consume(localColors) as ThemeColors
                composer.endReplaceGroup()
                val ripple = R1_2.a(0.0f, 3, colors.ripple)
                composer.startReplaceGroup(1605493608)
                val clickInvalid = (if ((dirty and 0x70) == 32) 1 else 0) or (if ((dirty and 0x380) == 256) 1 else 0)
                var cachedClick = composer.rememberedValue()
                if (clickInvalid != 0 || cachedClick == empty) {
                    // Built with first argument 6 from onClick, a two-argument function, and the
                    // item. It is rebuilt when either of them changed.
                    cachedClick = A4.m_2(6, onClick, item)
                    composer.updateRememberedValue(cachedClick)
                }
                val onCardClick = cachedClick as () -> Unit
                composer.endReplaceGroup()
                val clickableModifier = androidx.compose.foundation.a_2.d(clippedModifier, interactionSource, ripple, false, null, onCardClick, 28)
                val columnPolicy = r_2.a(z.i.c, h0.c_2.C, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(clickableModifier)
                val nodeFactory = G0.i.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = G0.i.f
                V.b_2.w(setMeasurePolicy, composer, columnPolicy)
                val setLocals = G0.i.e
                V.b_2.w(setLocals, composer, columnLocals)
                val setHash = G0.i.g
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash)
                    composer.apply(columnHash, setHash)
                }
                val setModifier = G0.i.d
                V.b_2.w(setModifier, composer, columnModifier)
                val base = Modifier
                val imageBoxPolicy = z.n_2.d(Alignment.TopStart, false)
                val imageBoxHash = composer.compoundKeyHash
                val imageBoxLocals = composer.currentCompositionLocalMap
                val imageBoxModifier = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                V.b_2.w(setMeasurePolicy, composer, imageBoxPolicy)
                V.b_2.w(setLocals, composer, imageBoxLocals)
                if (composer.inserting || composer.rememberedValue() != imageBoxHash) {
                    composer.updateRememberedValue(imageBoxHash)
                    composer.apply(imageBoxHash, setHash)
                }
                V.b_2.w(setModifier, composer, imageBoxModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val imageShape = H.e_2.a(cornerRadius)
                // The image takes full width and 120 through c_2.c, is placed with boxScope.a and
                // h0.c_2.u, and uses the same 6 shape as the card.
                val imageModifier = androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.c_2.b(base, 1.0f), 120f)
                val center = h0.c_2.u
                Q5.b_2.b(boxScope.a(imageModifier, center), item.imageUrl, imageShape, null, null, null, 0, 0, composer, 0, 248)
                composer.endNode()
                // The title node reuses the same h0.c_2.u alignment value as the image.
                val titleBoxPolicy = z.n_2.d(center, false)
                val titleBoxHash = composer.compoundKeyHash
                val titleBoxLocals = composer.currentCompositionLocalMap
                val titleBoxModifier = composer.materialize(base)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                V.b_2.w(setMeasurePolicy, composer, titleBoxPolicy)
                V.b_2.w(setLocals, composer, titleBoxLocals)
                if (composer.inserting || composer.rememberedValue() != titleBoxHash) {
                    composer.updateRememberedValue(titleBoxHash)
                    composer.apply(titleBoxHash, setHash)
                }
                V.b_2.w(setModifier, composer, titleBoxModifier)
                val fullWidth = androidx.compose.foundation.layout.c_2.b(base, 1.0f)
                val spacing = 8f
                val titleModifier = androidx.compose.foundation.layout.a_2.i(fullWidth, spacing)
                composer.startReplaceGroup(1693237891)
                val titleColors = composer.consume(localColors) as ThemeColors
                composer.endReplaceGroup()
                val titleColor = titleColors.text
                val bold = t_2.w
                composer.startReplaceGroup(-1834013790)
                val typography = composer.consume(ThemeTypographyLocal.typography) as ThemeTypography
                composer.endReplaceGroup()
                val titleStyle = typography.body
                val titleAlign = c1.k_2(3)
                Z2_2.b(
                    item.title, titleModifier, titleColor, 0L, bold, null, 0L, titleAlign, 0L, 2, false, 2, 0, titleStyle,
                    composer, 196656, 3120, 54744,
                )
                // Empty two-line text keeps the title area at a fixed height
                Z2_2.b(
                    "", androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(base, 1.0f), spacing),
                    0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 2, null, composer, 54, 24576, 114684,
                )
                // The two endNode calls close the title node and then the card node.
                composer.endNode()
                composer.endNode()
            }
            val scope = composer.r()
            if (scope != null) {
                // Restart tag 7 on A4.n_2. The caller's modifier is handed over because the body
                // uses it.
                scope.d = A4.n_2(modifier, item, onClick, changed, 7)
            }
        }

        /**
         * Shows a dialog through v5.f.b around a reorderable list of statuses. It keeps a local
         * mutable copy of the statuses, a list state, a haptics object bound to the current View,
         * an auto-scroller and a reorder state. It hands them, with onDoneClicked, to the content
         * built by V4.h.
         */
        @JvmStatic
        fun StatusOrderDialog(
            modifier: m_2,
            onDoneClicked: Function1<*, *>,
            statuses: com.google.common.collect.h,
            onDismissRequest: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            composer.U(251582759)
            // Fields: modifier forced to 6, onDoneClicked 32 or 16 by instance, statuses 256 or
            // 128 by value, and onDismissRequest 2048 or 1024 by instance.
            val dirty = changed or 6 or (if (composer.changedInstance(onDoneClicked)) 32 else 16) or
                (if (composer.changed(statuses)) 256 else 128) or (if (composer.changedInstance(onDismissRequest)) 2048 else 1024)
            val resolvedModifier: m_2
            // Mask 0x493 adds the fourth field to the usual three. Equality with 1170 (2 + 16 +
            // 128 + 1024) needs all four unchanged and bit 0 clear.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                resolvedModifier = Modifier
                composer.startReplaceGroup(-1527631507)
                val view = composer.consume(AndroidCompositionLocals_androidKt.f_2) as View
                composer.startReplaceGroup(519334981)
                var cachedHaptics = composer.rememberedValue()
                val empty = Composer.Empty
                // Created once with no key, so the v3.j_2 object keeps the first View consumed
                // even if a later composition sees a different one.
                if (cachedHaptics == empty) {
                    cachedHaptics = v3.j_2(view)
                    composer.updateRememberedValue(cachedHaptics)
                }
                val haptics = cachedHaptics as v3.j_2
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                composer.startReplaceGroup(1233013738)
                var cachedStatuses = composer.rememberedValue()
                // The mutable copy is seeded from statuses only when the slot is empty. A new
                // statuses argument changes dirty but does not reseed it, so the user's reordering
                // is kept across recompositions.
                if (cachedStatuses == empty) {
                    cachedStatuses = mutableStateOf(z6.l_2.X(statuses))
                    composer.updateRememberedValue(cachedStatuses)
                }
                val orderedStatuses = cachedStatuses as State<Any?>
                composer.endReplaceGroup()
                val listState = B.L_2.a(0, composer, 0, 3)
                composer.startReplaceGroup(1233019643)
                val hapticsChanged = composer.changed(haptics)
                var cachedMove = composer.rememberedValue()
                if (hapticsChanged || cachedMove == empty) {
                    // onMove is keyed on haptics only. It receives orderedStatuses, the same state
                    // object for the life of the slot.
                    cachedMove = V4.i(haptics, orderedStatuses, null)
                    composer.updateRememberedValue(cachedMove)
                }
                val onMove = cachedMove
                composer.endReplaceGroup()
                composer.startReplaceGroup(-645045624)
                val zero = 0f
                // All four padding values are 0. Below they are converted through density.z and
                // packed by B7.a_2 into paddingPx.
                val padding = c0_2(zero, zero, zero, zero)
                val scrollThreshold = B7.r_2.a
                composer.startReplaceGroup(1347434050)
                val listStateChanged = composer.changed(listState)
                var cachedPixelAmount = composer.rememberedValue()
                if (listStateChanged || cachedPixelAmount == empty) {
                    // J_2(listState, 0) here and J_2(listState, 1) at the orientation step come
                    // from the same constructor with a different second argument. Both are rebuilt
                    // only when listState changes.
                    cachedPixelAmount = J_2(listState, 0)
                    composer.updateRememberedValue(cachedPixelAmount)
                }
                val pixelAmountProvider = cachedPixelAmount
                composer.endReplaceGroup()
                composer.startReplaceGroup(996643712)
                var cachedScrollScope = composer.rememberedValue()
                // The scope from V.b_2.m is stored wrapped in w_2 and read back through q. It is
                // created once, like the second holder built the same way for the reorder state.
                if (cachedScrollScope == empty) {
                    val scrollScopeValue = V.b_2.m(composer)
                    val scrollScopeHolder = w_2(scrollScopeValue)
                    composer.updateRememberedValue(scrollScopeHolder)
                    cachedScrollScope = scrollScopeHolder
                }
                val scrollScope = (cachedScrollScope as w_2).q
                // V.b_2.v receives the pixel provider and the constant 100L. The scroller reads
                // them through pixelAmountState and durationState.
                val pixelAmountState = V.b_2.v(pixelAmountProvider, composer)
                val durationState = V.b_2.v(100L, composer)
                composer.startReplaceGroup(1852585201)
                // The scroller is rebuilt when listState, the scope or the 100 duration report a
                // change. A0.c_2(3, ...) combines the two state holders into the callback it
                // receives.
                val scrollerInvalid = composer.changed(listState) or composer.changed(scrollScope) or composer.f(100L)
                var cachedScroller = composer.rememberedValue()
                if (scrollerInvalid || cachedScroller == empty) {
                    val onScroll = A0.c_2(3, pixelAmountState, durationState)
                    cachedScroller = X_2(listState, scrollScope, onScroll)
                    composer.updateRememberedValue(cachedScroller)
                }
                val scroller = cachedScroller as X_2
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val density = composer.consume(v0_2.h) as d1.c_2
                // The threshold B7.r_2.a is converted with density.z on each run. That converted
                // value, not the constant, goes into the reorder state.
                val scrollThresholdPx = density.z(scrollThreshold)
                var cachedStateScope = composer.rememberedValue()
                if (cachedStateScope == empty) {
                    val stateScopeValue = V.b_2.m(composer)
                    val stateScopeHolder = w_2(stateScopeValue)
                    composer.updateRememberedValue(stateScopeHolder)
                    cachedStateScope = stateScopeHolder
                }
                val stateScope = (cachedStateScope as w_2).q
                val onMoveState = V.b_2.v(onMove, composer)
                val layoutDirection = composer.consume(v0_2.n) as d1.m_2
                val startPx = density.z(androidx.compose.foundation.layout.a_2.e(padding, layoutDirection))
                val endPx = density.z(androidx.compose.foundation.layout.a_2.d(padding, layoutDirection))
                val topPx = density.z(zero)
                val bottomPx = density.z(zero)
                // B7.a_2 packs the four converted paddings in start, end, top, bottom order.
                val paddingPx = B7.a_2(startPx, endPx, topPx, bottomPx)
                composer.startReplaceGroup(1347465600)
                val listStateChangedAgain = composer.changed(listState)
                var cachedOrientation = composer.rememberedValue()
                if (listStateChangedAgain || cachedOrientation == empty) {
                    cachedOrientation = J_2(listState, 1)
                    composer.updateRememberedValue(cachedOrientation)
                }
                val orientationProvider = cachedOrientation as () -> l0_2
                composer.endReplaceGroup()
                // V.b_2.o wraps the orientation provider. Reading its value here makes orientation
                // one of the invalidation inputs below.
                val orientationState = V.b_2.o(orientationProvider)
                val orientation = orientationState.value as l0_2
                composer.startReplaceGroup(1347468268)
                val reorderInputsChanged = composer.changed(stateScope) or composer.changed(listState) or composer.d(scrollThreshold) or
                    composer.changed(padding) or composer.changed(scroller)
                // The reorder state is rebuilt when the scope, listState, threshold, padding,
                // scroller or orientation changed.
                val reorderInvalid = composer.changed(orientation) or reorderInputsChanged
                var cachedReorderState = composer.rememberedValue()
                if (reorderInvalid || cachedReorderState == empty) {
                    // Ordinal 0 picks K_2.r and ordinal 1 picks K_2.s. Any other ordinal throws
                    // NoWhenBranchMatchedException.
                    val ordinal = (orientationState.value as l0_2).ordinal
                    val scrollMode: K_2
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw NoWhenBranchMatchedException()
                        }
                        scrollMode = K_2.s
                    } else {
                        scrollMode = K_2.r
                    }
                    val itemInfoProvider = B.B_2(listState)
                    cachedReorderState = B7.M_2(
                        itemInfoProvider, stateScope, onMoveState, scrollThresholdPx, paddingPx, scroller,
                        layoutDirection, scrollMode,
                    )
                    composer.updateRememberedValue(cachedReorderState)
                }
                val reorderState = cachedReorderState as B7.M_2
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                // The changed argument moves onDismissRequest's field from bits 9 to 11 into the
                // first field and adds 0x180. If dirty holds 2048 there, 2048 shr 9 is 4 and 4 and
                // 0xe is 4, so the first argument is marked changed.
                v5.f.b(
                    onDismissRequest, null,
                    d0.i.d(-1587602626, V4.h(listState, reorderState, haptics, onDoneClicked, orderedStatuses), composer),
                    composer, ((dirty shr 9) and 0xe) or 0x180,
                )
            }
            val scope = composer.r()
            if (scope != null) {
                // Restart through B4.a_2 with tag 6, each argument cast to the type B4.a_2 takes.
                scope.d = B4.a_2(
                    resolvedModifier as Modifier, onDoneClicked as Any, statuses as Any, onDismissRequest as Any, changed, 6,
                )
            }
        }

        /**
         * Builds the main screen. It collects stateFlow and keeps a coroutine scope, a drawer
         * state and the tab list across recompositions. Z1_2.a receives two content lambdas that
         * use them, together with actions, and the theme background.
         */
        @JvmStatic
        fun MainScreen(
            stateFlow: O,
            modifier: Modifier,
            actions: MainActions,
            composer: Composer,
            changed: Int,
        ) {
            composer.U(754565312)
            // stateFlow is compared by instance (4 or 2), the modifier field is forced to 0x30,
            // and actions is compared by value (256 or 128).
            val dirty = changed or (if (composer.changedInstance(stateFlow)) 4 else 2) or 0x30 or (if (composer.changed(actions)) 256 else 128)
            val resolvedModifier: Modifier
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                val base = Modifier
                // Only stateFlow's own field, dirty and 0xe, is passed to V.b_2.l.
                val uiState = V.b_2.l(stateFlow, composer, dirty and 0xe)
                var cachedScope = composer.rememberedValue()
                val empty = Composer.Empty
                // Remembered with no key, so the same scope serves every recomposition of this
                // slot.
                if (cachedScope == empty) {
                    cachedScope = V.b_2.m(composer)
                    composer.updateRememberedValue(cachedScope)
                }
                val coroutineScope = cachedScope as CoroutineScope
                val drawerState = q1_2.f(0, 3, composer)
                composer.startReplaceGroup(298005925)
                var cachedTabs = composer.rememberedValue()
                // The five TabItem entries are built once with fixed string resource ids, and the
                // list is never rebuilt afterwards.
                if (cachedTabs == empty) {
                    cachedTabs = z6.m_2.r(
                        *arrayOf(
                            TabItem(Destination.HOME, 2131951711), TabItem(Destination.FAVORITES, 2131951712),
                            TabItem(Destination.CALENDAR, 2131951710), TabItem(Destination.PROFILE, 2131951713),
                            TabItem(Destination.SEARCH, 2131951714),
                        ),
                    )
                    composer.updateRememberedValue(cachedTabs)
                }
                val tabs = cachedTabs as List<*>
                composer.endReplaceGroup()
                composer.startReplaceGroup(1693237891)
                val colors = composer.consume(ThemeColorsLocal.colors) as ThemeColors
                composer.endReplaceGroup()
                val background = colors.background
                // The lambda from d0.i.d(1047085692, ...) wraps D4.d_2(actions, 10). The one from
                // d0.i.d(-90124399, ...) wraps U4.k_2, the only receiver of uiState, drawerState,
                // tabs and the coroutine scope.
                Z1_2.a(
                    androidx.compose.foundation.layout.c_2.c, d0.i.d(1047085692, D4.d_2(actions, 10), composer), null, null,
                    null, 0, background, 0L, null,
                    d0.i.d(-90124399, U4.k_2(uiState, actions, drawerState, tabs, coroutineScope), composer), composer,
                    805306416, 444,
                )
                // As in AnimeCard, modifier is not applied, and the restart receives Modifier once
                // the body has run.
                resolvedModifier = base
            }
            val scope = composer.r()
            if (scope != null) {
                // The restart uses the A4.n_2 overload that takes four arguments and no tag.
                scope.d = A4.n_2(stateFlow, resolvedModifier, actions, changed)
            }
        }

        /**
         * Emits a full-width block on the theme background with a headline message and a row of
         * two buttons. The message and both button labels come from string resources.
         */
        @JvmStatic
        fun LoginPrompt(
            onLoginClick: () -> Unit,
            onRegisterClick: () -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int,
        ) {
            composer.U(1753964360)
            // Only the two callbacks are compared. The modifier's field comes solely from the
            // caller's changed, yet its bit 128 is part of the skip test.
            val dirty = changed or (if (composer.changedInstance(onLoginClick)) 4 else 2) or (if (composer.changedInstance(onRegisterClick)) 32 else 16)
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val fullWidth = androidx.compose.foundation.layout.c_2.b(modifier, 1.0f)
                composer.startReplaceGroup(1693237891)
                val localColors = ThemeColorsLocal.colors
                val colors = composer.consume(localColors) as ThemeColors
                composer.endReplaceGroup()
                // Full width comes first, then the theme background with RectangleShape.
                val backgroundModifier = fullWidth.background(colors.background, RectangleShape)
                val columnPolicy = r_2.a(z.i.c, h0.c_2.C, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(backgroundModifier)
                val nodeFactory = G0.i.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = G0.i.f
                V.b_2.w(setMeasurePolicy, composer, columnPolicy)
                val setLocals = G0.i.e
                V.b_2.w(setLocals, composer, columnLocals)
                val setHash = G0.i.g
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash)
                    composer.apply(columnHash, setHash)
                }
                val setModifier = G0.i.d
                V.b_2.w(setModifier, composer, columnModifier)
                val message = stringResource(2131952054, composer)
                composer.startReplaceGroup(-1834013790)
                val typography = composer.consume(ThemeTypographyLocal.typography) as ThemeTypography
                composer.endReplaceGroup()
                val messageStyle = typography.headline
                composer.startReplaceGroup(1693237891)
                val messageColors = composer.consume(localColors) as ThemeColors
                composer.endReplaceGroup()
                val messageColor = messageColors.text
                val base = Modifier
                val spacing = 8f
                // The message gets 8 through a_2.l and a_2.k, the headline style and the alignment
                // c1.k_2(3).
                Z2_2.b(
                    message,
                    androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.a_2.l(base, 0.0f, spacing, 0.0f, 0.0f, 13), spacing, 0.0f, 2,
                    ),
                    messageColor, 0L, null, null, 0L, c1.k_2(3), 0L, 0, false, 0, 0, messageStyle, composer, 48, 0, 65016,
                )
                val buttonsModifier = androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.b(base, 1.0f), spacing)
                val buttonsPolicy = g0_2.a(z.i.f, h0.c_2.z, composer, 6)
                val buttonsHash = composer.compoundKeyHash
                val buttonsLocals = composer.currentCompositionLocalMap
                val buttonsMaterialized = composer.materialize(buttonsModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                V.b_2.w(setMeasurePolicy, composer, buttonsPolicy)
                V.b_2.w(setLocals, composer, buttonsLocals)
                if (composer.inserting || composer.rememberedValue() != buttonsHash) {
                    composer.updateRememberedValue(buttonsHash)
                    composer.apply(buttonsHash, setHash)
                }
                V.b_2.w(setModifier, composer, buttonsMaterialized)
                // changed for n0.a_2.c moves each callback field into the fifth argument's field,
                // 0xe000. onLoginClick's bits 1 to 3 shift left by 12 and onRegisterClick's bits 4
                // to 6 by 9. A changed login callback's 4 becomes 16384.
                n0.a_2.c(null, stringResource(2131952051, composer), null, null, onLoginClick, composer, (dirty shl 12) and 0xe000)
                n0.a_2.c(null, stringResource(2131952052, composer), null, null, onRegisterClick, composer, (dirty shl 9) and 0xe000)
                // Closes the buttons row and then the outer block.
                composer.endNode()
                composer.endNode()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.d = A4.n_2(onLoginClick, onRegisterClick, modifier, changed, 10)
            }
        }

        /**
         * Logs one line through fine on j7.d_2.i: queue.b, the message left-aligned and padded to
         * 22 characters, a colon, then task.a. "start" becomes "start" followed by 17 spaces.
         * Longer messages are kept whole, not cut.
         */
        @JvmStatic
        fun logTask(task: j7.a_2, queue: j7.c_2, message: String) {
            j7.d_2.i.fine("${queue.b} ${String.format("%-22s", message)}: ${task.a}")
        }

        /**
         * Hands migrations and an empty clean-up list to initializerApi.a, wrapped together in
         * G1.g_2. Once that call returns, each clean-up the list then holds is run.
         */
        @JvmStatic
        suspend fun runMigrations(migrations: List<*>, initializerApi: G1.k_2) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            initializerApi.a(G1.g_2(migrations, cleanUps, null))
            // Every clean-up runs; the first failure is rethrown with the later ones suppressed
            var cleanUpFailure: Throwable? = null
            // Clean-ups run in list order. With three where the first throws A and the third
            // throws B, the second still runs, and A is thrown carrying B.
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    if (cleanUpFailure == null) {
                        cleanUpFailure = e
                    } else {
                        cleanUpFailure.addSuppressed(e)
                    }
                }
            }
            if (cleanUpFailure != null) {
                throw cleanUpFailure
            }
        }

        /**
         * Keeps one resource type across several reads. The first call, with currentType null,
         * adopts foundType. Later calls return currentType unchanged when foundType is the same
         * object. A different object throws XmlPullParserException naming both types and
         * value.data.
         */
        @JvmStatic
        @Throws(XmlPullParserException::class)
        fun checkResourceType(
            value: TypedValue,
            currentType: N_2?,
            foundType: N_2?,
            currentName: String,
            foundName: String,
        ): N_2? {
            // Identity, not equals, decides the match, so two equal but distinct N_2 instances
            // count as a mismatch.
            if (currentType != null && currentType !== foundType) {
                throw XmlPullParserException("Type is " + currentName + " but found " + foundName + ": " + value.data)
            }
            if (currentType == null) {
                return foundType
            }
            return currentType
        }

        /**
         * Closes closeable at the end of a block that may have failed. With no cause, a close
         * failure propagates. With a cause, a close failure is attached to it as suppressed and
         * not thrown, so the cause stays the primary error. A null closeable does nothing.
         */
        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    closeable.close()
                    return
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                    return
                }
            }
        }

        /**
         * Inclusive on all four sides: x must lie within [a, c] and y within [b, d]. A point
         * exactly on an edge counts as inside, and when a is above c or b above d no point is
         * inside.
         */
        @JvmStatic
        fun containsPoint(rect: n0.g_2, x: Float, y: Float): Boolean {
            val left = rect.a
            return x <= rect.c && left <= x && y <= rect.d && rect.b <= y
        }

        // Cube root from a bit-level estimate refined by two Newton steps
        @JvmStatic
        fun fastCbrt(value: Float): Float {
            // The masked bit pattern divided by 3, plus the fixed constant, is read back as a
            // float to give a coarse first guess.
            val estimate = Float.fromBits((((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt()) + 709952852)
            // Newton step for x³ = value: x - (x - value / x²) / 3. With value 8 and a guess of
            // 2.1, 8 / 4.41 ≈ 1.814 and 2.1 - 0.286 / 3 ≈ 2.005. The second step repeats this on
            // the refined value.
            val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334f
            return refined - (refined - value / (refined * refined)) * 0.33333334f
        }

        @JvmStatic
        fun formatDuration(nanos: Long): String {
            // Rounds to the nearest unit, halves away from zero, choosing µs, ms or s by
            // magnitude. 1,500,000 ns gives (1,500,000 + 500,000) / 1,000,000 = 2 ms; 999,499
            // gives 999 µs; 999,500 already gives 1 ms. Negative values subtract the half instead,
            // because integer division truncates toward zero: -1,500,000 gives -2 ms. The seconds
            // suffix carries a trailing space so every unit takes two characters.
            val text = if (nanos <= -999500000L) {
                "${(nanos - 500000000) / 1000000000} s "
            } else if (nanos <= -999500L) {
                "${(nanos - 500000) / 1000000} ms"
            } else if (nanos <= 0L) {
                "${(nanos - 500) / 1000} \u00b5s"
            } else if (nanos < 999500L) {
                "${(nanos + 500) / 1000} \u00b5s"
            } else if (nanos < 999500000L) {
                "${(nanos + 500000) / 1000000} ms"
            } else {
                "${(nanos + 500000000) / 1000000000} s "
            }
            // %6s right-aligns to six characters: "2 ms" gains two leading spaces. Longer text is
            // not truncated.
            return String.format("%6s", text)
        }

        /**
         * Reuses an L.b_2 when one matches the inputs, checking first the caller's previous and
         * then the static L.b_2.h; only otherwise does it build a new one and store it there. A
         * match needs the same layout direction and the same style after t5.b_2.B. It also needs
         * density.b() equal to the stored c.q and the very same fontFamilyResolver object.
         */
        @JvmStatic
        fun resolveConstrainer(
            previous: L.b_2?,
            layoutDirection: d1.m_2,
            style: R0.L_2,
            density: d1.c_2,
            fontFamilyResolver: V0.h,
        ): L.b_2 {
            if (previous != null && layoutDirection == previous.a && t5.b_2.B(style, layoutDirection) == previous.b &&
                density.b() == previous.c.q && fontFamilyResolver === previous.d
            ) {
                return previous
            }
            val last = L.b_2.h
            if (last != null && layoutDirection == last.a && t5.b_2.B(style, layoutDirection) == last.b &&
                density.b() == last.c.q && fontFamilyResolver === last.d
            ) {
                return last
            }
            // The new instance keeps a d1.d_2 built from density.b() and density.n() at this
            // moment, not the density object itself.
            val resolvedStyle = t5.b_2.B(style, layoutDirection)
            val densityValue = density.b()
            val fontScale = density.n()
            val frozenDensity = d1.d_2(densityValue, fontScale)
            val created = L.b_2(layoutDirection, resolvedStyle, frozenDensity, fontFamilyResolver)
            // L.b_2.h holds only the latest instance. Alternating between two input sets rebuilds
            // every time unless callers keep and pass their own previous.
            L.b_2.h = created
            return created
        }

        /**
         * Builds w1.c_2 from a TextView's text settings. From API 28 it delegates to B1.k_2.k;
         * below that it copies the paint and derives the direction heuristic itself.
         */
        @JvmStatic
        fun getTextMetricsParams(textView: b0_2): w1.c_2 {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 28) {
                return w1.c_2(B1.k_2.k(textView))
            }
            // TextPaint's copy constructor snapshots the paint, so later changes to the view's
            // paint do not alter the returned params.
            val paint = TextPaint(textView.paint)
            var heuristic: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = textView.breakStrategy
            val hyphenationFrequency = textView.hyphenationFrequency
            // Password-transformed text is always given the LTR heuristic, whatever the view's
            // direction settings.
            if (textView.transformationMethod is PasswordTransformationMethod) {
                heuristic = TextDirectionHeuristics.LTR
            } else {
                var isRtl = true
                if (sdk >= 28 && (textView.inputType and 0xf) == 3) {
                    val directionality = Character.getDirectionality(
                        B1.k_2.b(DecimalFormatSymbols.getInstance(textView.textLocale))[0].codePointAt(0),
                    )
                    heuristic = if (directionality.toInt() != 1 && directionality.toInt() != 2) {
                        TextDirectionHeuristics.LTR
                    } else {
                        TextDirectionHeuristics.RTL
                    }
                } else {
                    // Layout direction 1 is View.LAYOUT_DIRECTION_RTL. It matters only for the
                    // fallback branch of the when below.
                    if (textView.layoutDirection != 1) {
                        isRtl = false
                    }
                    // The values follow View.TEXT_DIRECTION_*: 2 any-RTL, 3 LTR, 4 RTL, 5 locale,
                    // 6 first-strong-LTR (the initial value stays), 7 first-strong-RTL. Anything
                    // else, such as inherit or first-strong, gives first-strong-RTL for an RTL
                    // view and keeps first-strong-LTR otherwise.
                    when (textView.textDirection) {
                        2 -> heuristic = TextDirectionHeuristics.ANYRTL_LTR
                        3 -> heuristic = TextDirectionHeuristics.LTR
                        4 -> heuristic = TextDirectionHeuristics.RTL
                        5 -> heuristic = TextDirectionHeuristics.LOCALE
                        6 -> {}
                        7 -> heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                        else -> if (isRtl) {
                            heuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL
                        }
                    }
                }
            }
            return w1.c_2(paint, heuristic, breakStrategy, hyphenationFrequency)
        }

        /**
         * fraction * stop + (1 - fraction) * start returns exactly start at 0 and exactly stop at
         * 1. From 10 to 20, fraction 0.25 gives 12.5. fraction is not clamped, so 2 gives 30.
         */
        @JvmStatic
        fun lerp(start: Float, stop: Float, fraction: Float): Float {
            return fraction * stop + (1 - fraction) * start
        }

        /**
         * The scaled difference is rounded with Math.round: start 10, stop 20, fraction 0.25 gives
         * 10 + round(2.5) = 13. A fraction of 0 always returns start.
         */
        @JvmStatic
        fun lerpInt(fraction: Float, start: Int, stop: Int): Int {
            return start + Math.round((stop - start).toDouble() * fraction).toInt()
        }

        /**
         * Returns a re-weighted typeface only on API 31 and up, and only when
         * configuration.fontWeightAdjustment is neither Int.MAX_VALUE (the platform's undefined
         * value) nor 0 and a typeface is given. The new weight is the typeface weight plus the
         * adjustment, passed with 1 and 1000 to n0.j_2.g, and italic is kept. Weight 400 with
         * adjustment 300 asks for 700. Every other case returns null.
         */
        @JvmStatic
        fun applyFontWeightAdjustment(configuration: Configuration, typeface: Typeface?): Typeface? {
            if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Int.MAX_VALUE &&
                configuration.fontWeightAdjustment != 0 && typeface != null
            ) {
                val weight = typeface.weight
                return Typeface.create(
                    typeface, n0.j_2.g(configuration.fontWeightAdjustment + weight, 1, 1000), typeface.isItalic,
                )
            }
            return null
        }

        @JvmStatic
        fun parseCacheControl(headers: g7.n_2): g7.c_2 {
            val size = headers.size()
            var canUseHeaderValue = true
            var headerValue: String? = null
            var noCache = false
            var noStore = false
            // -1 marks a numeric directive that did not appear.
            var maxAgeSeconds = -1
            var sMaxAgeSeconds = -1
            var isPrivate = false
            var isPublic = false
            var mustRevalidate = false
            var maxStaleSeconds = -1
            var minFreshSeconds = -1
            var onlyIfCached = false
            var noTransform = false
            var immutable = false
            for (headerIndex in 0 until size) {
                val name = headers.c(headerIndex)
                val value = headers.e(headerIndex)
                if (U6.m_2.b0(name, "Cache-Control", true)) {
                    if (headerValue == null) {
                        headerValue = value
                    } else {
                        canUseHeaderValue = false
                    }
                } else {
                    if (!U6.m_2.b0(name, "Pragma", true)) {
                        continue
                    }
                    canUseHeaderValue = false
                }
                // Scans one value directive by directive. Trace of "max-age=60, private": the
                // token stops at '=', giving max-age with parameter 60, and pos lands on the
                // comma. The next pass meets the comma at once, yields an empty directive that
                // matches nothing and steps past it. The third pass reads " private" up to the end
                // and passes it through U6.f.E0 before matching.
                var pos = 0
                while (pos < value.length) {
                    val length = value.length
                    var tokenEnd = pos
                    // Advances tokenEnd to the first '=', ',' or ';', or to the end of the value.
                    while (true) {
                        if (tokenEnd >= length) {
                            tokenEnd = value.length
                            break
                        }
                        if (U6.f.k0("=,;", value[tokenEnd])) {
                            break
                        }
                        tokenEnd++
                    }
                    val directive = U6.f.E0(value.substring(pos, tokenEnd)).toString()
                    // A parameter follows only when the token stopped on '='. Stopping on ',', ';'
                    // or the end leaves parameter null and moves past the delimiter.
                    val parameter: String?
                    if (tokenEnd != value.length && value[tokenEnd] != ',' && value[tokenEnd] != ';') {
                        tokenEnd++
                        val valueLength = value.length
                        // Skips spaces and tabs after '='.
                        while (true) {
                            if (tokenEnd >= valueLength) {
                                tokenEnd = value.length
                                break
                            }
                            val ch = value[tokenEnd]
                            if (ch != ' ' && ch != '\t') {
                                break
                            }
                            tokenEnd++
                        }
                        // A quoted parameter runs to the next '"' that U6.f.p0 finds from
                        // tokenEnd, and scanning resumes after that quote. A comma inside quotes
                        // therefore does not split directives: no-cache="a, b" keeps a, b as one
                        // parameter.
                        if (tokenEnd < value.length && value[tokenEnd] == '"') {
                            tokenEnd++
                            val closeQuote = U6.f.p0(value, '"', tokenEnd, 4)
                            parameter = value.substring(tokenEnd, closeQuote)
                            pos = closeQuote + 1
                        } else {
                            // An unquoted parameter runs to the next ',' or ';' and is passed
                            // through U6.f.E0.
                            val parameterLength = value.length
                            pos = tokenEnd
                            while (true) {
                                if (pos >= parameterLength) {
                                    pos = value.length
                                    break
                                }
                                if (U6.f.k0(",;", value[pos])) {
                                    break
                                }
                                pos++
                            }
                            parameter = U6.f.E0(value.substring(tokenEnd, pos)).toString()
                        }
                    } else {
                        // tokenEnd may pass the end by one here. pos then exceeds value.length,
                        // and the while loop ends.
                        tokenEnd++
                        pos = tokenEnd
                        parameter = null
                    }
                    // Directive names are compared ignoring case. Each directive matches at most
                    // one branch, and unmatched names change nothing.
                    if ("no-cache".equals(directive, ignoreCase = true)) {
                        noCache = true
                    } else if ("no-store".equals(directive, ignoreCase = true)) {
                        noStore = true
                    } else if ("max-age".equals(directive, ignoreCase = true)) {
                        // Numeric directives are read by h7.b_2.z with -1 as its first argument,
                        // the same -1 the fields start with. max-stale alone passes Int.MAX_VALUE.
                        maxAgeSeconds = h7.b_2.z(-1, parameter)
                    } else if ("s-maxage".equals(directive, ignoreCase = true)) {
                        sMaxAgeSeconds = h7.b_2.z(-1, parameter)
                    } else if ("private".equals(directive, ignoreCase = true)) {
                        isPrivate = true
                    } else if ("public".equals(directive, ignoreCase = true)) {
                        isPublic = true
                    } else if ("must-revalidate".equals(directive, ignoreCase = true)) {
                        mustRevalidate = true
                    } else if ("max-stale".equals(directive, ignoreCase = true)) {
                        maxStaleSeconds = h7.b_2.z(Int.MAX_VALUE, parameter)
                    } else if ("min-fresh".equals(directive, ignoreCase = true)) {
                        minFreshSeconds = h7.b_2.z(-1, parameter)
                    } else if ("only-if-cached".equals(directive, ignoreCase = true)) {
                        onlyIfCached = true
                    } else if ("no-transform".equals(directive, ignoreCase = true)) {
                        noTransform = true
                    } else if ("immutable".equals(directive, ignoreCase = true)) {
                        immutable = true
                    }
                }
            }
            val resultHeaderValue = if (!canUseHeaderValue) null else headerValue
            return g7.c_2(
                noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate, maxStaleSeconds,
                minFreshSeconds, onlyIfCached, noTransform, immutable, resultHeaderValue,
            )
        }

        /**
         * Fills an autofill ViewStructure for one semantics node. First it reads the node's own
         * configuration for data type, content type, editable text, focus, length limit, password
         * key, role, selection, toggle state and the keys that set clickable, long-clickable and
         * focusable. It then merges descendants into a copy to find text and disabled state. Last
         * it sets ids, autofill type, hints, check state, password handling, visibility, text and
         * class name.
         */
        @JvmStatic
        fun populateAutofill(
            structure: ViewStructure,
            node: G_2,
            id: AutofillId,
            packageName: String?,
            autofillCallbacks: P0.a_2,
        ) {
            val config = node.w()
            // Starts at 1, View.AUTOFILL_TYPE_TEXT. It is replaced below when the node has neither
            // a data type nor the editable key.
            var autofillType: Int? = 1
            var dataType: i0.c_2? = null
            var isEditable = false
            var toggleState: Q0.a_2? = null
            var contentType: i0.m_2? = null
            var selected: Boolean? = null
            var role: O0.f? = null
            var isPassword = false
            var maxTextLength: Int? = null
            var editableText: R0.g_2? = null
            // Nothing is read when node.w() or its q is null, and every collected value then keeps
            // its initial state.
            val properties = config?.q
            if (config != null && properties != null) {
                val keys = properties.b
                val values = properties.c
                val metadata = properties.a
                // Keys, values and metadata sit in parallel arrays. Metadata holds one Long per
                // group of slots, and lastGroup is two below its size.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var word = metadata[group]
                        // A word rejected by this bit test is skipped whole. Otherwise its bytes
                        // are examined one slot at a time, lowest byte first, with a shift right
                        // by 8 after each.
                        if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Eight slots are scanned for every group before the last and seven
                            // for the last one. Before it, group - lastGroup is negative, so inv()
                            // ushr 31 is 0; at the last group inv() is -1, and ushr 31 gives 1.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A slot byte below 128 marks a stored entry. Its key and value
                                // sit at group * 8 + slot, so slot 3 of group 2 is index 19.
                                if ((word and 0xffL) < 128L) {
                                    val index = (group shl 3) + slot
                                    val key = keys[index] as SemanticsPropertyKey<Any?>
                                    val entry = values[index]
                                    if (key == O0.q_2.q) {
                                        dataType = entry as i0.c_2
                                    } else if (key == O0.q_2.a) {
                                        // Only the list's first element, taken through z6.l_2.H,
                                        // becomes the content description, and only when it is not
                                        // null.
                                        val description = z6.l_2.H(entry as List<*>) as String?
                                        if (description != null) {
                                            structure.setContentDescription(description)
                                        }
                                    } else if (key == O0.q_2.p) {
                                        contentType = entry as i0.m_2
                                    } else if (key == O0.q_2.D) {
                                        editableText = entry as R0.g_2
                                    } else if (key == O0.q_2.k) {
                                        structure.setFocused(entry as Boolean)
                                    } else if (key == O0.q_2.M) {
                                        maxTextLength = entry as Int
                                    } else if (key == O0.q_2.I) {
                                        // Presence alone marks a password; the entry's value is
                                        // not read.
                                        isPassword = true
                                    } else if (key == O0.q_2.w) {
                                        role = entry as O0.f
                                    } else if (key == O0.q_2.G) {
                                        selected = entry as Boolean
                                    } else if (key == O0.q_2.H) {
                                        toggleState = entry as Q0.a_2
                                    } else if (key == O0.h.b) {
                                        structure.setClickable(true)
                                    } else if (key == O0.h.c) {
                                        structure.setLongClickable(true)
                                    } else if (key == O0.h.v) {
                                        structure.setFocusable(true)
                                    } else if (key == O0.h.j) {
                                        isEditable = true
                                    }
                                }
                                word = word shr 8
                            }
                            // Only the last group scans fewer than eight slots, so the loop ends
                            // after it.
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
            }
            // Merge the configurations of unmerged descendants into a copy of this node's configuration
            var mergedConfig = node.w()
            // Merging runs only when this configuration has s true and t false. Otherwise node.w()
            // is read below as it stands.
            if (mergedConfig != null && mergedConfig.s && !mergedConfig.t) {
                mergedConfig = mergedConfig.b()
                // Depth-first walk with an explicit stack, seeded with the node's children.
                val stack = p.E_2((node.o() as X.b_2).q.s)
                stack.b(node.o())
                while (true) {
                    var stackSize = stack.b
                    if (stackSize == 0) {
                        break
                    }
                    stackSize--
                    val child = stack.i(stackSize) as G_2
                    val childConfig = child.w()
                    // A child whose configuration has s set is left out together with its subtree.
                    // A merged child's own children are pushed only when its t is false.
                    if (childConfig != null && !childConfig.s) {
                        mergedConfig.d(childConfig)
                        if (!childConfig.t) {
                            stack.b(child.o())
                        }
                    }
                }
            }
            var textList: List<*>? = null
            if (mergedConfig != null) {
                val mergedProperties = mergedConfig.q
                if (mergedProperties != null) {
                    val keys = mergedProperties.b
                    val values = mergedProperties.c
                    val metadata = mergedProperties.a
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((word and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val key = keys[index] as SemanticsPropertyKey<Any?>
                                        val entry = values[index]
                                        // Any occurrence of this key in the merged set, including
                                        // one from a descendant, disables the structure.
                                        if (key == O0.q_2.i) {
                                            structure.setEnabled(false)
                                        } else if (key == O0.q_2.z) {
                                            textList = entry as List<*>
                                        }
                                    }
                                    word = word shr 8
                                }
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
                }
            }
            // The virtual id is node.r, or -1 when node.u() is null. The same value goes to
            // setAutofillId and setId.
            var semanticsId: Int? = node.r
            if (node.u() == null) {
                semanticsId = null
            }
            val virtualId = semanticsId ?: -1
            structure.setAutofillId(id, virtualId)
            structure.setId(virtualId, packageName, null, null)
            // A node with a data type or the editable key keeps type 1. Otherwise a toggle state
            // gives 2, View.AUTOFILL_TYPE_TOGGLE, and anything else leaves no type set. A node
            // with only a toggle state therefore becomes type 2.
            if (dataType == null && !isEditable) {
                autofillType = if (toggleState != null) 2 else null
            }
            if (autofillType != null) {
                structure.setAutofillType(autofillType)
            }
            if (contentType != null) {
                // Hints from y0.c_2.I are set only when it returns an array.
                val hints = y0.c_2.I(contentType)
                if (hints != null) {
                    structure.setAutofillHints(hints)
                }
            }
            // autofillCallbacks.a.m receives node.r and a Z0.c_2 around the structure before check
            // state, visibility and text are set.
            autofillCallbacks.a.m(node.r, Z0.c_2(structure, 1))
            if (selected != null) {
                structure.setSelected(selected)
            }
            val invisible = 4
            // Toggle state takes precedence over selection. The structure is checked only when the
            // toggle state equals Q0.a_2.On.
            if (toggleState != null) {
                structure.setCheckable(true)
                structure.setChecked(toggleState == Q0.a_2.On)
            } else if (selected != null && (role == null || role.a != 4)) {
                // Selection alone makes the structure checkable unless role.a equals 4.
                structure.setCheckable(true)
                structure.setChecked(selected)
            }
            // The first hint produced for i0.l_2.b is the one searched for among the node's
            // content hints. An empty array throws NoSuchElementException.
            val passwordHints = y0.c_2.I(i0.l_2.b)
            if (passwordHints.isEmpty()) {
                throw NoSuchElementException("Array is empty.")
            }
            val passwordHint = passwordHints[0]
            var hasPasswordHint = false
            if (contentType != null) {
                val contentHints = y0.c_2.I(contentType)
                if (contentHints != null && z6.k_2.t(contentHints, passwordHint)) {
                    hasPasswordHint = true
                }
            }
            // Either a password key or a content type that yields that hint marks the field, and
            // i0.f.o then runs on the structure.
            val isPasswordField = isPassword || hasPasswordHint
            if (isPasswordField) {
                i0.f.o(structure)
            }
            // 0 and 4 are View.VISIBLE and View.INVISIBLE. The structure is invisible when
            // node.T.c.Z0() returns true.
            structure.setVisibility(if (!node.T.c.Z0()) 0 else invisible)
            // The text is built from every entry's r, passing '\n' to a2.a_2.o at each step. The
            // class name then becomes android.widget.TextView.
            if (textList != null) {
                val textCount = textList.size
                var text = ""
                for (textIndex in 0 until textCount) {
                    val annotatedText = textList[textIndex] as R0.g_2
                    text = a2.a_2.o(com.google.android.gms.measurement.internal.a_2.l(text), annotatedText.r, '\n')
                }
                structure.setText(text)
                structure.setClassName("android.widget.TextView")
            }
            // A childless node with a role takes its class name from S_2.q(role.a) when that
            // returns one, replacing the TextView name.
            if ((node.o() as X.b_2).isEmpty() && role != null) {
                val roleClassName = S_2.q(role.a)
                if (roleClassName != null) {
                    structure.setClassName(roleClassName)
                }
            }
            // An editable node ends as android.widget.EditText whatever was set before. Its length
            // limit is applied only on API 28 and up.
            if (isEditable) {
                structure.setClassName("android.widget.EditText")
                if (Build.VERSION.SDK_INT >= 28 && maxTextLength != null) {
                    structure.setMaxTextLength(maxTextLength)
                }
                if (editableText != null) {
                    // The current editable text's r is exposed as the autofill value.
                    structure.setAutofillValue(AutofillValue.forText(editableText.r))
                }
                if (isPasswordField) {
                    com.google.crypto.tink.b_2.r(structure)
                }
            }
        }

        /**
         * Remembers a Q.n_2 bound to a remembered coroutine scope and the latest onRefresh. The
         * current refreshing flag and pixel distances reach it through an effect built by o_2,
         * which V.b_2.i receives.
         */
        @JvmStatic
        fun rememberPullRefreshState(refreshing: Boolean, onRefresh: () -> Unit, composer: Composer): Q.n_2 {
            val refreshThreshold = Q.a_2.a
            val refreshingOffset = Q.a_2.b
            // The constant Q.a_2.a must be above 0. Otherwise this throws before anything is
            // remembered.
            if (refreshThreshold.compareTo(0f) <= 0) {
                throw IllegalArgumentException("The refresh trigger must be greater than zero!")
            }
            var cachedScope = composer.rememberedValue()
            val empty = Composer.Empty
            if (cachedScope == empty) {
                cachedScope = V.b_2.m(composer)
                composer.updateRememberedValue(cachedScope)
            }
            val coroutineScope = cachedScope as CoroutineScope
            val onRefreshState = V.b_2.v(onRefresh, composer)
            // The FloatRef holders are new on each run. o_2 receives them with the current pixel
            // values already stored.
            val thresholdPx = Ref.FloatRef()
            val refreshingOffsetPx = Ref.FloatRef()
            val density = composer.consume(v0_2.h) as d1.c_2
            thresholdPx.element = density.z(refreshThreshold)
            refreshingOffsetPx.element = density.z(refreshingOffset)
            val scopeChanged = composer.changed(coroutineScope)
            var cachedState = composer.rememberedValue()
            // The state is rebuilt only when the scope changes. Its constructor values come from
            // the run that built it, so later density or threshold changes reach it only through
            // the effect.
            if (scopeChanged || cachedState == empty) {
                cachedState = Q.n_2(coroutineScope, onRefreshState, refreshingOffsetPx.element, thresholdPx.element)
                composer.updateRememberedValue(cachedState)
            }
            val state = cachedState as Q.n_2
            // The effect is rebuilt when the state instance, refreshing or either pixel value
            // changes.
            val effectInvalid = composer.changedInstance(state) or composer.h(refreshing) or composer.d(thresholdPx.element) or
                composer.d(refreshingOffsetPx.element)
            var cachedEffect = composer.rememberedValue()
            if (effectInvalid || cachedEffect == empty) {
                cachedEffect = o_2(state, refreshing, thresholdPx, refreshingOffsetPx)
                composer.updateRememberedValue(cachedEffect)
            }
            V.b_2.i(cachedEffect as () -> Unit, composer)
            return state
        }

        /**
         * Turns lineHeight into pixels in one of two ways, chosen by the unit type from d1.o_2.b;
         * any other type returns NaN. For the first type, a font scale up to 1.05 converts
         * directly through density.c0. Above that, the ratio of lineHeight to fontSize converted
         * by density.l0 is kept: 24 over 16 is 1.5, and 1.5 times fontSize is returned. For the
         * second type the value is itself the multiplier: 1.2 with fontSize 20 returns 24.
         */
        @JvmStatic
        fun resolveLineHeight(lineHeight: Long, fontSize: Float, density: d1.c_2): Float {
            val type = d1.o_2.b(lineHeight)
            val scale: Float
            if (d1.p_2.a(type, 4294967296L)) {
                if (!(density.n() > 1.05)) {
                    return density.c0(lineHeight)
                }
                val fontSizeSp = density.l0(fontSize)
                scale = d1.o_2.c(lineHeight) / d1.o_2.c(fontSizeSp)
            } else {
                if (!d1.p_2.a(type, 8589934592L)) {
                    return Float.NaN
                }
                scale = d1.o_2.c(lineHeight)
            }
            return scale * fontSize
        }

        /**
         * Saturates instead of wrapping: 3e9 gives Int.MAX_VALUE, -3e9 gives Int.MIN_VALUE, and
         * NaN throws. In range, Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2.
         */
        @JvmStatic
        fun roundDoubleToInt(value: Double): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            if (value > 2.147483647E9) {
                return Int.MAX_VALUE
            }
            if (value < -2.147483648E9) {
                return Int.MIN_VALUE
            }
            return Math.round(value).toInt()
        }

        /**
         * Math.round on a Float already saturates to the Int range. Only NaN, which it would turn
         * into 0, is rejected here.
         */
        @JvmStatic
        fun roundFloatToInt(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        /**
         * Same NaN rule as above. Math.round on a Double saturates to the Long range.
         */
        @JvmStatic
        fun roundToLong(value: Double): Long {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        /**
         * A colour value of 16 adds no span. Any other packed colour is converted by F_2.x and
         * applied with flag 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
         * does not take the colour.
         */
        @JvmStatic
        fun setColorSpan(spannable: Spannable, color: Long, start: Int, end: Int) {
            if (color != 16L) {
                spannable.setSpan(ForegroundColorSpan(F_2.x(color)), start, end, 33)
            }
        }

        /**
         * Places the first baseline firstBaselineToTopHeight pixels below the top. The value first
         * goes to m2.a_2.g, and from API 28 B1.k_2.n applies it. Earlier levels set the top
         * padding to the target plus the font's top, or its ascent without font padding, both
         * negative. A target of 30 with top -22 gives padding 8. A target no larger than the
         * absolute top leaves the padding as it was.
         */
        @JvmStatic
        fun setFirstBaselineToTopHeight(view: TextView, firstBaselineToTopHeight: Int) {
            m2.a_2.g(firstBaselineToTopHeight)
            if (Build.VERSION.SDK_INT >= 28) {
                B1.k_2.n(view, firstBaselineToTopHeight)
                return
            }
            val fontMetrics = view.paint.fontMetricsInt
            val fontMetricsTop: Int
            if (view.includeFontPadding) {
                fontMetricsTop = fontMetrics.top
            } else {
                fontMetricsTop = fontMetrics.ascent
            }
            if (firstBaselineToTopHeight > Math.abs(fontMetricsTop)) {
                view.setPadding(
                    view.paddingLeft, firstBaselineToTopHeight + fontMetricsTop, view.paddingRight, view.paddingBottom,
                )
            }
        }

        @JvmStatic
        fun setFontSizeSpan(spannable: Spannable, fontSize: Long, density: d1.c_2, start: Int, end: Int) {
            val type = d1.o_2.b(fontSize)
            if (d1.p_2.a(type, 4294967296L)) {
                spannable.setSpan(AbsoluteSizeSpan(roundFloatToInt(density.c0(fontSize)), false), start, end, 33)
                return
            }
            if (d1.p_2.a(type, 8589934592L)) {
                spannable.setSpan(RelativeSizeSpan(d1.o_2.c(fontSize)), start, end, 33)
            }
        }

        /**
         * Bottom counterpart, with no API split: the bottom padding becomes the target minus
         * bottom, or minus descent without font padding. A target of 20 with descent 6 gives 14,
         * and a target of 6 or less leaves the padding unchanged.
         */
        @JvmStatic
        fun setLastBaselineToBottomHeight(view: TextView, lastBaselineToBottomHeight: Int) {
            m2.a_2.g(lastBaselineToBottomHeight)
            val fontMetrics = view.paint.fontMetricsInt
            val fontMetricsBottom: Int
            if (view.includeFontPadding) {
                fontMetricsBottom = fontMetrics.bottom
            } else {
                fontMetricsBottom = fontMetrics.descent
            }
            if (lastBaselineToBottomHeight > Math.abs(fontMetricsBottom)) {
                view.setPadding(
                    view.paddingLeft, view.paddingTop, view.paddingRight, lastBaselineToBottomHeight - fontMetricsBottom,
                )
            }
        }

        /**
         * getFontMetricsInt(null) returns the font's recommended line spacing, and the difference
         * is added as extra spacing with multiplier 1. A line height of 24 over a spacing of 19
         * adds 5. A smaller line height adds a negative extra.
         */
        @JvmStatic
        fun setLineHeight(view: TextView, lineHeight: Int) {
            m2.a_2.g(lineHeight)
            val fontHeight = view.paint.getFontMetricsInt(null)
            if (lineHeight != fontHeight) {
                view.setLineSpacing((lineHeight - fontHeight).toFloat(), 1.0f)
            }
        }

        /**
         * Maps each entry of localeList.q to its Locale a and applies one LocaleSpan with flag 33.
         * A null list adds nothing. The list's starting capacity comes from z6.n_2.v(localeList,
         * 10).
         */
        @JvmStatic
        fun setLocaleSpan(spannable: Spannable, localeList: Y0.b_2?, start: Int, end: Int) {
            if (localeList != null) {
                val locales = ArrayList<Locale>(z6.n_2.v(localeList, 10))
                for (locale in localeList.q as List<Y0.a_2>) {
                    locales.add(locale.a)
                }
                spannable.setSpan(LocaleSpan(LocaleList(*locales.toTypedArray())), start, end, 33)
            }
        }

        /**
         * Reads the string from the object y0.c_2.b0 returns for this composer. Nothing is
         * remembered, so each call looks the id up again.
         */
        @JvmStatic
        fun stringResource(id: Int, composer: Composer): String {
            return y0.c_2.b0(composer).getString(id)
        }

        // Converts two packed ints into two packed floats
        @JvmStatic
        fun intPairToFloatPair(packed: Long): Long {
            // Each half is read as a signed Int, converted to Float, and its float bits stored
            // back, so halves 3 and -2 become the bits of 3.0f and -2.0f. The low half is masked
            // so a negative float's sign-extended bits cannot overwrite the high half.
            val high = (packed shr 32).toInt().toFloat().toRawBits().toLong()
            return ((packed and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * On API 26 and up, a B1.m_2 wrapper yields its inner callback a. Anything else, or an
         * older API level, comes back as given.
         */
        @JvmStatic
        fun unwrapCustomSelectionActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {
            return if (callback is B1.m_2 && Build.VERSION.SDK_INT >= 26) callback.a else callback
        }

        /**
         * Wraps only on API 26 and 27, only non-null callbacks, and never a callback that already
         * is a B1.m_2. Wrapping twice therefore adds no second layer, and other API levels get the
         * callback untouched.
         */
        @JvmStatic
        fun wrapCustomSelectionActionModeCallback(callback: ActionMode.Callback?, view: TextView): ActionMode.Callback? {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 26 && sdk <= 27 && callback !is B1.m_2 && callback != null) {
                return B1.m_2(callback, view)
            }
            return callback
        }

        /**
         * Emits a node holding a section title from a string resource and a list from o7.d_2.e.
         * The list's content comes from A4.a_2, built from related and onRelatedClick.
         */
        @JvmStatic
        fun RelatedSection(
            modifier: Modifier,
            related: com.google.common.collect.h,
            onRelatedClick: Function1<*, *>,
            composer: Composer,
            changed: Int,
        ) {
            composer.U(-1253411626)
            // The modifier field is forced to 6. related is compared by value and onRelatedClick
            // by instance.
            val dirty = changed or 6 or (if (composer.changed(related)) 32 else 16) or (if (composer.changedInstance(onRelatedClick)) 256 else 128)
            val resolvedModifier: Modifier
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedModifier = modifier
            } else {
                // modifier is only returned on the skip path. The column itself always starts from
                // Modifier.
                resolvedModifier = Modifier
                val columnPolicy = r_2.a(z.i.c, h0.c_2.C, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materialize(resolvedModifier)
                val nodeFactory = G0.i.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                V.b_2.w(G0.i.f, composer, columnPolicy)
                V.b_2.w(G0.i.e, composer, columnLocals)
                val setHash = G0.i.g
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash)
                    composer.apply(columnHash, setHash)
                }
                V.b_2.w(G0.i.d, composer, columnModifier)
                val title = stringResource(2131951661, composer)
                composer.startReplaceGroup(-1834013790)
                val typography = composer.consume(ThemeTypographyLocal.typography) as ThemeTypography
                composer.endReplaceGroup()
                val titleStyle = typography.sectionTitle
                val spacing = 8f
                // SectionTitle gets defaults 9. Bit 1 makes it use Modifier in place of the null
                // modifier, bit 8 is not tested there, and bits 4 and 0x10 are clear, so
                // titleStyle and the 8 padding are used as given. changed 24576 fills the padding
                // field, so SectionTitle does not compare it. The 0L colour is replaced there by
                // the theme text colour.
                SectionTitle(null, title, titleStyle, 0L, spacing, composer, 24576, 9)
                // The list starts from the same bare Modifier with c_2.b(1.0). It gets spacing 8
                // through z.i.g and content padding from a_2.a(2, 16).
                val rowModifier = androidx.compose.foundation.layout.c_2.b(resolvedModifier, 1.0f)
                val itemArrangement = z.i.g(spacing)
                val contentPadding = androidx.compose.foundation.layout.a_2.a(2, 16f)
                composer.startReplaceGroup(-1701496391)
                // Rebuilt when onRelatedClick (field 256) or related (field 32) changed, since
                // A4.a_2 receives both.
                val contentInvalid = (if ((dirty and 0x380) == 256) 1 else 0) or (if ((dirty and 0x70) == 32) 1 else 0)
                var cachedContent = composer.rememberedValue()
                if (contentInvalid != 0 || cachedContent == Composer.Empty) {
                    cachedContent = A4.a_2(related, onRelatedClick, 2)
                    composer.updateRememberedValue(cachedContent)
                }
                val rowContent = cachedContent as (Any?) -> Unit
                composer.endReplaceGroup()
                o7.d_2.e(rowModifier, null, contentPadding, itemArrangement, null, null, false, null, rowContent, composer, 24966, 490)
                // Closes the node opened for the section.
                composer.endNode()
            }
            val scope = composer.r()
            if (scope != null) {
                // Restart tag 2 through A4.b_2.
                scope.d = A4.b_2(resolvedModifier, related, onRelatedClick, changed, 2)
            }
        }

        /**
         * Emits a row with a title and, when onClick is set, a trailing chevron; only then is the
         * row enabled for clicks. Defaults bits select theme values: 4 for style, 8 for text
         * colour, 0x40 for a padding of 16. Icon and tint are never compared. Outside the restart
         * path the icon is always the chevron and the tint always the theme icon colour.
         */
        @JvmStatic
        fun SettingsRow(
            modifier: Modifier,
            title: String,
            style: R0.L_2?,
            textColor: Long,
            icon: u0.f?,
            iconTint: Long,
            verticalPadding: Float,
            onClick: (() -> Unit)?,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            composer.U(1248793491)
            var dirty: Int
            // Each parameter is compared only when the caller's field for it is empty; otherwise
            // the caller's answer is kept.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(title)) 32 else 16)
            }
            var resolvedStyle = style
            if ((changed and 0x180) == 0) {
                // A defaulted style, defaults bit 4, is never compared and reads as unchanged
                // (128).
                dirty = dirty or (if ((defaults and 4) == 0 && composer.changed(style)) 256 else 128)
            }
            var resolvedTextColor = textColor
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if ((defaults and 8) == 0 && composer.f(textColor)) 2048 else 1024)
            }
            // The icon and iconTint fields get 0x2000 and 0x10000 without any comparison.
            if ((changed and 0x6000) == 0) {
                dirty = dirty or 0x2000
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or 0x10000
            }
            val paddingDefault = defaults and 0x40
            // A defaulted padding fills its field with 0x180000 and is not compared.
            if (paddingDefault != 0) {
                dirty = dirty or 0x180000
            } else if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.d(verticalPadding)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 8388608 else 4194304)
            }
            var resolvedIcon: u0.f?
            var resolvedTint = iconTint
            var resolvedPadding = verticalPadding
            // Skips only when every field under mask 0x492493 reads unchanged and bit 0 is clear.
            // The icon then stays as passed.
            if ((dirty and 0x492493) == 4793490 && composer.skipping) {
                composer.skipToGroupEnd()
                resolvedIcon = icon
            } else {
                composer.P()
                val dirtyResolved: Int
                // When bit 0 of changed is set and composer.w() is false, defaults are not
                // recomputed: the passed values stay, and the fields of defaulted parameters are
                // cleared from dirty.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.skipToGroupEnd()
                    if ((defaults and 4) != 0) {
                        dirty = dirty and 0x380.inv()
                    }
                    resolvedIcon = icon
                    // With defaults 8, 0x1c00 is cleared as well. The icon and tint fields,
                    // 0x7e000, are cleared in every case.
                    dirtyResolved = (if ((defaults and 8) != 0) dirty and 0x1c00.inv() else dirty) and 0x7e000.inv()
                } else {
                    if ((defaults and 4) != 0) {
                        composer.startReplaceGroup(-1834013790)
                        val typography = composer.consume(ThemeTypographyLocal.typography) as ThemeTypography
                        composer.endReplaceGroup()
                        // The default style is typography.title passed through R0.L_2.a with a
                        // size from Q5.b_2.F(20) and mask 16777213. It is computed on every run of
                        // the body, not remembered.
                        resolvedStyle = R0.L_2.a(typography.title, 0L, Q5.b_2.F(20), null, null, 0L, 0L, null, 16777213)
                        dirty = dirty and 0x380.inv()
                    }
                    if ((defaults and 8) != 0) {
                        composer.startReplaceGroup(1693237891)
                        val colors = composer.consume(ThemeColorsLocal.colors) as ThemeColors
                        composer.endReplaceGroup()
                        resolvedTextColor = colors.text
                        dirty = dirty and 0x1c00.inv()
                    }
                    // Lazily built chevron icon, cached for later rows
                    resolvedIcon = a.a_2.a
                    if (resolvedIcon == null) {
                        // The builder receives the name string and four values of 24. Eight path
                        // nodes are then filled with black, and the finished icon is stored in
                        // a.a_2.a, so later rows take the cached one.
                        val builder = u0.e_2(
                            "AutoMirrored.Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96,
                        )
                        val fill = o0.L_2(Color.Black)
                        val pathNodes = ArrayList<Any>(32)
                        pathNodes.add(u0.n_2(8.59f, 16.59f))
                        pathNodes.add(u0.m_2(13.17f, 12.0f))
                        pathNodes.add(u0.m_2(8.59f, 7.41f))
                        pathNodes.add(u0.m_2(10.0f, 6.0f))
                        pathNodes.add(u0.u_2(6.0f, 6.0f))
                        pathNodes.add(u0.u_2(-6.0f, 6.0f))
                        pathNodes.add(u0.u_2(-1.41f, -1.41f))
                        pathNodes.add(u0.j_2.c)
                        u0.e_2.a(builder, pathNodes, fill)
                        resolvedIcon = builder.b()
                        a.a_2.a = resolvedIcon
                    }
                    composer.startReplaceGroup(1693237891)
                    val tintColors = composer.consume(ThemeColorsLocal.colors) as ThemeColors
                    composer.endReplaceGroup()
                    // On this path the tint always comes from the theme icon colour, whatever
                    // iconTint was passed.
                    resolvedTint = tintColors.icon
                    dirtyResolved = dirty and 0x7e000.inv()
                    // With defaults bit 0x40 the padding becomes 16. SectionTitle passes defaults
                    // 48, which lacks 0x40, so its own padding is used.
                    resolvedPadding = if (paddingDefault != 0) 16f else resolvedPadding
                }
                composer.q()
                // Without onClick the row is not enabled for clicks and uses a remembered no-op
                // from A3.b_2(0) as its handler.
                val clickEnabled = onClick != null
                composer.startReplaceGroup(-1506866339)
                val empty = Composer.Empty
                val clickAction: () -> Unit
                if (onClick == null) {
                    composer.startReplaceGroup(-1506865998)
                    var cachedNoOp = composer.rememberedValue()
                    if (cachedNoOp == empty) {
                        cachedNoOp = A3.b_2(0)
                        composer.updateRememberedValue(cachedNoOp)
                    }
                    clickAction = cachedNoOp as () -> Unit
                    composer.endReplaceGroup()
                } else {
                    clickAction = onClick
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(-1506864681)
                val cachedSource = composer.rememberedValue()
                val interactionSource = (if (cachedSource == empty) com.google.android.gms.measurement.internal.a_2.p(composer) else cachedSource) as x.j_2
                composer.endReplaceGroup()
                composer.startReplaceGroup(1693237891)
                val rippleColors = composer.consume(ThemeColorsLocal.colors) as ThemeColors
                composer.endReplaceGroup()
                // The caller's modifier is wrapped first with the click handling, its enabled flag
                // and the theme ripple, then receives 16 through a_2.k.
                val rowModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.d(
                        modifier, interactionSource, R1_2.a(0.0f, 3, rippleColors.ripple), clickEnabled, null, clickAction, 24,
                    ),
                    16f, 0.0f, 2,
                )
                val centerVertically = h0.c_2.A
                val rowPolicy = g0_2.a(z.i.g, centerVertically, composer, 54)
                val rowHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rowModifier)
                val nodeFactory = G0.i.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                V.b_2.w(G0.i.f, composer, rowPolicy)
                V.b_2.w(G0.i.e, composer, rowLocals)
                val setHash = G0.i.g
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    composer.updateRememberedValue(rowHash)
                    composer.apply(rowHash, setHash)
                }
                V.b_2.w(G0.i.d, composer, rowMaterialized)
                // The title uses resolvedPadding through a_2.k. Its changed arguments are rebuilt
                // from dirtyResolved by shifting the title, colour and style fields into the text
                // call's positions.
                Z2_2.b(
                    title, androidx.compose.foundation.layout.a_2.k(Modifier, 0.0f, resolvedPadding, 1), resolvedTextColor, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, resolvedStyle, composer,
                    (dirtyResolved shr 3) and 0x38e, (dirtyResolved shl 12) and 0x380000, 65528,
                )
                composer.startReplaceGroup(2021283666)
                // The chevron appears only with a handler. Its own replace group lets it be added
                // or dropped as one unit.
                if (onClick != null) {
                    z0_2.b(resolvedIcon!!, null, null, resolvedTint, composer, 48)
                }
                composer.endReplaceGroup()
                composer.endNode()
            }
            val scope = composer.r()
            if (scope != null) {
                // The restart receives the resolved style, colour, icon, tint and padding, not the
                // passed ones, with the caller's changed and defaults.
                scope.d = A3.c_2(
                    modifier, title, resolvedStyle, resolvedTextColor, resolvedIcon, resolvedTint, resolvedPadding, onClick,
                    changed, defaults,
                )
            }
        }

        /**
         * A SettingsRow with no icon and no handler. It resolves the modifier, style and padding
         * defaults, always takes the text colour from the theme, and forwards everything. Defaults
         * bits are 1 for modifier, 4 for style and 0x10 for padding 16.
         */
        @JvmStatic
        fun SectionTitle(
            modifier: Modifier?,
            title: String,
            style: R0.L_2?,
            textColor: Long,
            verticalPadding: Float,
            composer: Composer,
            changed: Int,
            defaults: Int,
        ) {
            composer.U(2093614256)
            val modifierDefault = defaults and 1
            var dirty: Int
            var resolvedModifier = modifier
            // A defaulted modifier fills its field with 6 and is not compared.
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(title)) 32 else 16)
            }
            var resolvedStyle = style
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if ((defaults and 4) == 0 && composer.changed(style)) 256 else 128)
            }
            // textColor is never compared, because the body replaces it with the theme colour; its
            // field is simply set to 0x400.
            if ((changed and 0xc00) == 0) {
                dirty = dirty or 0x400
            }
            val paddingDefault = defaults and 0x10
            // A defaulted padding fills its field with 0x6000. Otherwise composer.d chooses
            // between 16384 and 8192.
            if (paddingDefault != 0) {
                dirty = dirty or 0x6000
            } else if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.d(verticalPadding)) 16384 else 8192)
            }
            var resolvedTextColor = textColor
            var resolvedPadding = verticalPadding
            // Mask 0x2493 covers the five fields. Equality with 9362 needs all five unchanged and
            // bit 0 clear.
            if ((dirty and 0x2493) == 9362 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.P()
                val dirtyResolved: Int
                // On this restart path the passed values stay; the style field is cleared when
                // defaulted, and the colour field always.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.skipToGroupEnd()
                    dirtyResolved = (if ((defaults and 4) != 0) dirty and 0x380.inv() else dirty) and 0x1c00.inv()
                } else {
                    if (modifierDefault != 0) {
                        resolvedModifier = Modifier
                    }
                    if ((defaults and 4) != 0) {
                        composer.startReplaceGroup(-1834013790)
                        val typography = composer.consume(ThemeTypographyLocal.typography) as ThemeTypography
                        composer.endReplaceGroup()
                        resolvedStyle = R0.L_2.a(typography.title, 0L, Q5.b_2.F(20), null, null, 0L, 0L, null, 16777213)
                        dirty = dirty and 0x380.inv()
                    }
                    composer.startReplaceGroup(1693237891)
                    val colors = composer.consume(ThemeColorsLocal.colors) as ThemeColors
                    composer.endReplaceGroup()
                    // The theme colour replaces textColor on every non-restart run, whatever was
                    // passed.
                    resolvedTextColor = colors.text
                    dirtyResolved = dirty and 0x1c00.inv()
                    if (paddingDefault != 0) {
                        resolvedPadding = 16f
                    }
                }
                composer.q()
                // Forwards with icon null, tint 0, onClick null and defaults 48, which holds none
                // of SettingsRow's default bits, so the resolved style, colour and padding are
                // used as given. changed keeps the modifier, title and style fields. It moves
                // padding from bits 13-15 to 19-21 with shl 6 and sets 0xc00000, so onClick is not
                // compared.
                SettingsRow(
                    resolvedModifier!!, title, resolvedStyle, resolvedTextColor, null, 0L, resolvedPadding, null, composer,
                    (dirtyResolved and 0xe) or 0xc00000 or (dirtyResolved and 0x70) or (dirtyResolved and 0x380) or
                        ((dirtyResolved shl 6) and 0x380000),
                    48,
                )
            }
            val scope = composer.r()
            if (scope != null) {
                // Restart through A3.a_2 with the resolved values and the caller's changed and
                // defaults.
                scope.d = A3.a_2(resolvedModifier, title, resolvedStyle, resolvedTextColor, resolvedPadding, changed, defaults)
            }
        }

        /**
         * Sets up a pager and hands it to y0.c_2.h. It builds a fling behaviour from the state's
         * snap layout and a nested scroll connection from the state, fills in layout values, and
         * forwards them with repacked change bits. Only state and modifier are compared, and
         * defaults bit 2 marks the modifier default.
         */
        @JvmStatic
        fun PagerLayout(
            pageSpacing: Float,
            changed: Int,
            defaults: Int,
            nestedScrollConnection: E.a_2,
            state: PagerState,
            pageSize: E.l_2,
            composer: Composer,
            pageContent: d0.d_2,
            verticalAlignment: h0.g_2,
            modifier: Modifier,
            overscrollEffect: t.m_2,
            flingBehavior: w.g_2,
            snapPosition: w.l_2,
            contentPadding: c0_2,
            userScrollEnabled: Boolean,
        ) {
            composer.U(-1372972868)
            var dirty: Int
            // state is compared by value when the caller left its field empty.
            if ((changed and 6) == 0) {
                dirty = changed or (if (composer.changed(state)) 4 else 2)
            } else {
                dirty = changed
            }
            val modifierDefault = defaults and 2
            var resolvedModifier = modifier
            if (modifierDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            // All other fields are filled with fixed values rather than compared. The caller's
            // bits 0xc00000 only decide whether 0x400000 is added: 0x5b6d80 versus 0x1b6d80.
            val dirtyAll = 0x36000000 or (if ((changed and 0xc00000) == 0) 0x5b6d80 or dirty else 0x1b6d80 or dirty)
            var resolvedSpacing = pageSpacing
            var resolvedUserScroll = userScrollEnabled
            val resolvedPageSize: E.l_2
            val resolvedAlignment: h0.g_2
            val resolvedFling: w.g_2
            val resolvedConnection: E.a_2
            val resolvedOverscroll: t.m_2
            val resolvedSnapPosition: w.l_2
            val resolvedPadding: c0_2
            // composer.K receives bit 0 and whether any field under mask 0x12492493 differs from
            // 306783378. The else branch skips the group.
            if (composer.K(dirtyAll and 1, (0x12492493 and dirtyAll) != 306783378)) {
                composer.P()
                val dirtyResolved: Int
                // On the restart path with composer.w() false every passed value is kept, and
                // 0xfe3fffff clears bits 22 to 24 only.
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.skipToGroupEnd()
                    resolvedConnection = nestedScrollConnection
                    resolvedPageSize = pageSize
                    resolvedAlignment = verticalAlignment
                    resolvedOverscroll = overscrollEffect
                    resolvedFling = flingBehavior
                    resolvedSnapPosition = snapPosition
                    resolvedPadding = contentPadding
                    dirtyResolved = dirtyAll and 0xfe3fffff.toInt()
                } else {
                    // On this path every value but the modifier is replaced by a fixed one,
                    // whatever defaults says: zero padding, E.l_2.a, spacing 0, h0.c_2.A, w.l_2.a,
                    // the overscroll from t.l0_2.a, and user scrolling on.
                    resolvedModifier = if (modifierDefault != 0) Modifier else resolvedModifier
                    val zero = 0f
                    resolvedPadding = c0_2(zero, zero, zero, zero)
                    resolvedPageSize = E.l_2.a
                    resolvedSpacing = 0f
                    resolvedAlignment = h0.c_2.A
                    // flingDirty carries state's field from dirtyAll together with 0x30000.
                    val flingDirty = (dirtyAll and 0xe) or 0x30000
                    // snapDistance, the decay spec and the snap spec (s.c_2.r with 0, 400 and 1)
                    // are produced on each run. composer.changed on each of them decides whether
                    // the remembered fling is rebuilt.
                    val snapDistance = E.B_2()
                    val decayAnimationSpec = r.K_2.a(composer)
                    val snapAnimationSpec = s.c_2.r(0.0f, 400.0f, 1f, 1)
                    val density = composer.consume(v0_2.h) as d1.c_2
                    val layoutDirection = composer.consume(v0_2.n) as d1.m_2
                    // This field test is used throughout. A field of 4 forces a rebuild, 2 or 6
                    // never does, and any other value (xor 6 above 4) falls back to
                    // composer.changed(state).
                    val flingInvalid = ((((flingDirty and 0xe) xor 6) > 4 && composer.changed(state)) || (flingDirty and 6) == 4) or
                        composer.changed(decayAnimationSpec) or composer.changed(snapAnimationSpec) or composer.changed(snapDistance) or
                        composer.changed(density) or composer.changed(layoutDirection)
                    var cachedFling = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (flingInvalid || cachedFling == empty) {
                        // The fling is built from E.o_2(0, state, layoutDirection), wrapped in r_2
                        // with state and snapDistance, plus both animation specs.
                        val snapLayoutInfo = E.o_2(0, state, layoutDirection)
                        val snapLayoutInfoProvider = com.google.android.gms.common.internal.r_2(state, snapLayoutInfo, snapDistance)
                        cachedFling = w.g_2(snapLayoutInfoProvider, decayAnimationSpec, snapAnimationSpec)
                        composer.updateRememberedValue(cachedFling)
                    }
                    resolvedFling = cachedFling as w.g_2
                    dirtyResolved = dirtyAll and 0xfe3fffff.toInt()
                    // The connection uses the same state-field test on connectionDirty, and the
                    // 0x1b0 added to it lies outside that test.
                    val connectionDirty = (dirtyAll and 0xe) or 0x1b0
                    val connectionInvalid = (((connectionDirty and 0xe) xor 6) > 4 && composer.changed(state)) ||
                        (connectionDirty and 6) == 4
                    var cachedConnection = composer.rememberedValue()
                    if (connectionInvalid || cachedConnection == empty) {
                        cachedConnection = E.a_2(state)
                        composer.updateRememberedValue(cachedConnection)
                    }
                    resolvedConnection = cachedConnection as E.a_2
                    resolvedSnapPosition = w.l_2.a
                    resolvedOverscroll = t.l0_2.a(composer)
                    resolvedUserScroll = true
                }
                composer.q()
                // The two changed ints for y0.c_2.h are rearranged from dirtyResolved. For
                // example, (dirtyResolved shr 3) and 0xe moves the modifier's field into the first
                // field, and (dirtyResolved shl 3) and 0x70 moves state's into the second.
                val shiftedRight = dirtyResolved shr 6
                val shiftedLeft = dirtyResolved shl 12
                y0.c_2.h(
                    resolvedSpacing,
                    ((dirtyResolved shr 3) and 0xe) or 0x6000 or ((dirtyResolved shl 3) and 0x70) or (dirtyResolved and 0x380) or
                        ((dirtyResolved shr 18) and 0x1c00) or (0x380000 and shiftedRight) or (shiftedLeft and 0xe000000) or
                        (shiftedLeft and 0x70000000),
                    ((dirtyResolved shr 9) and 0xe) or 0xd80 or (shiftedRight and 0xe000) or 0x1b0000,
                    resolvedConnection, state, resolvedPageSize, composer, pageContent, resolvedAlignment, resolvedModifier,
                    resolvedOverscroll, resolvedFling, resolvedSnapPosition, resolvedPadding, resolvedUserScroll,
                )
            } else {
                // Skipping keeps every passed value for the restart below.
                composer.skipToGroupEnd()
                resolvedConnection = nestedScrollConnection
                resolvedPageSize = pageSize
                resolvedAlignment = verticalAlignment
                resolvedOverscroll = overscrollEffect
                resolvedSnapPosition = snapPosition
                resolvedPadding = contentPadding
                resolvedFling = flingBehavior
            }
            val scope = composer.r()
            if (scope != null) {
                // E.f receives the resolved values with the caller's changed and defaults.
                scope.d = E.f(
                    state, resolvedModifier, resolvedPadding, resolvedPageSize, resolvedSpacing, resolvedAlignment,
                    resolvedFling, resolvedUserScroll, resolvedConnection, resolvedSnapPosition, resolvedOverscroll,
                    pageContent, changed, defaults,
                )
            }
        }

        /**
         * High goes in the top 32 bits and low in the bottom. The mask matters for negatives:
         * packInts(1, -1) is 0x00000001FFFFFFFF, while an unmasked -1 would set all 64 bits.
         */
        @JvmStatic
        fun packInts(high: Int, low: Int): Long {
            return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
        }

        /**
         * Emits a vertical lazy grid through D.K_2.a. Its parts are an item provider derived from
         * state and the latest content, a semantics state, a measure policy C.n_2 remembered
         * against every layout input, and a modifier chain covering semantics, optional scroll
         * handling, and scrolling with fling and overscroll. changed tracks the first ten
         * parameters; changed1 tracks horizontalArrangement and content.
         */
        @JvmStatic
        fun VerticalLazyGrid(
            modifier: Modifier,
            state: C.B_2,
            slots: C.c_2,
            contentPadding: c0_2,
            flingBehavior: v.m_2,
            userScrollEnabled: Boolean,
            overscrollEffect: t.m_2,
            verticalArrangement: z.g_2,
            horizontalArrangement: M_2,
            content: Function1<*, *>,
            composer: Composer,
            changed: Int,
            changed1: Int,
        ) {
            composer.U(708740370)
            var dirty: Int
            // Each parameter is compared only when the caller left its field empty.
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // slots is compared by equality unless the caller's bit 0x200 is set, in which
                // case composer.changedInstance decides.
                dirty = dirty or (if (if ((changed and 0x200) == 0) composer.changed(slots) else composer.changedInstance(slots)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                // Fields 4 and 5 hold the literals false and true rather than parameters, and they
                // take part in the policy check below like any other field.
                dirty = dirty or (if (composer.h(false)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.h(true)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(flingBehavior)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.h(userScrollEnabled)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(overscrollEffect)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changed(verticalArrangement)) 536870912 else 268435456)
            }
            var dirty1: Int
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composer.changed(horizontalArrangement)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(content)) 32 else 16)
            }
            // Skips only when every field under 0x12492493 in dirty and under 0x13 in dirty1 reads
            // unchanged and bit 0 is clear.
            if (composer.K(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x13) != 18)) {
                composer.P()
                val empty = Composer.Empty
                if ((changed and 1) != 0 && !composer.w()) {
                    composer.skipToGroupEnd()
                }
                composer.q()
                // shifted moves state's field, bits 4 to 6, down to the first position, where the
                // shared field test reads it.
                val shifted = dirty shr 3
                val stateDirty = shifted and 0xe
                val providerDirty = stateDirty or (dirty1 and 0x70)
                // latestContent holds the newest content. The provider below is built on it, so a
                // new content lambda by itself does not make the provider slot stale.
                val latestContent = V.b_2.v(content, composer)
                val providerInvalid = (((providerDirty and 0xe) xor 6) > 4 && composer.changed(state)) || (providerDirty and 6) == 4
                var cachedProvider = composer.rememberedValue()
                if (providerInvalid || cachedProvider == empty) {
                    val stateClass = R0_2::class.java
                    val policy = Q_2.t
                    // Both holders come from V.b_2.p with policy Q_2.t. The second is built from
                    // the first and state, and B.l_2 exposes it through its getValue reference.
                    val intervalContentState = V.b_2.p(B.m_2(latestContent, 2), policy)
                    val itemProviderState = V.b_2.p(A0.c_2(4, intervalContentState, state), policy)
                    cachedProvider = B.l_2(0, 1, stateClass, itemProviderState, "value", "getValue()Ljava/lang/Object;")
                    composer.updateRememberedValue(cachedProvider)
                }
                val itemProvider = cachedProvider as S6.g_2
                // semanticsDirty puts state's field first and uses shr 9 to move the literal
                // false's field, bits 13 to 15, into the second position.
                val semanticsDirty = stateDirty or ((dirty shr 9) and 0x70)
                val semanticsInvalid = ((((semanticsDirty and 0xe) xor 6) > 4 && composer.changed(state)) || (semanticsDirty and 6) == 4) or
                    ((((semanticsDirty and 0x70) xor 0x30) > 32 && composer.h(false)) || (semanticsDirty and 0x30) == 32)
                var cachedSemantics = composer.rememberedValue()
                if (semanticsInvalid || cachedSemantics == empty) {
                    cachedSemantics = C.E_2(state)
                    composer.updateRememberedValue(cachedSemantics)
                }
                val semanticState = cachedSemantics as C.E_2
                var cachedScope = composer.rememberedValue()
                if (cachedScope == empty) {
                    cachedScope = V.b_2.m(composer)
                    composer.updateRememberedValue(cachedScope)
                }
                val coroutineScope = cachedScope as CoroutineScope
                val graphicsContext = composer.consume(v0_2.g) as v_2
                // Sticky placement E0_2.a is used unless the v0_2.v local reads true, in which
                // case null is passed.
                val stickyItemsPlacement = if (!(composer.consume(v0_2.v) as Boolean)) E0_2.a else null
                // policyDirty keeps fields 1 to 5 in place. It moves horizontalArrangement's field
                // from dirty1 bits 1-3 to bits 19-21 with shl 18, and verticalArrangement's from
                // bits 28-30 to 22-24 with shr 6, so one int covers the whole check.
                val policyDirty = (dirty and 0x7fff0) or ((dirty1 shl 18) and 0x380000) or ((dirty shr 6) and 0x1c00000)
                val stateChanged = (((policyDirty and 0x70) xor 0x30) > 32 && composer.changed(state)) || (policyDirty and 0x30) == 32
                val layoutInputsChanged =
                    ((((policyDirty and 0x380) xor 0x180) > 256 && composer.changed(slots)) || (policyDirty and 0x180) == 256) or
                        stateChanged or
                        ((((policyDirty and 0x1c00) xor 0xc00) > 2048 && composer.changed(contentPadding)) || (policyDirty and 0xc00) == 2048) or
                        ((((0xe000 and policyDirty) xor 0x6000) > 16384 && composer.h(false)) || (policyDirty and 0x6000) == 16384) or
                        ((((0x70000 and policyDirty) xor 0x30000) > 131072 && composer.h(true)) || (policyDirty and 0x30000) == 131072) or
                        ((((policyDirty and 0x380000) xor 0x180000) > 1048576 && composer.changed(horizontalArrangement)) ||
                            (policyDirty and 0x180000) == 1048576)
                val policyInvalid =
                    ((((policyDirty and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(verticalArrangement)) ||
                        (policyDirty and 0xc00000) == 8388608) or layoutInputsChanged or composer.changed(graphicsContext)
                val cachedPolicy = composer.rememberedValue()
                val measurePolicy: C.n_2
                // The policy is reused only when nothing changed and a value exists. A new
                // graphicsContext alone also rebuilds it.
                if (!policyInvalid && cachedPolicy != empty) {
                    measurePolicy = cachedPolicy as C.n_2
                } else {
                    measurePolicy = C.n_2(
                        state, contentPadding, itemProvider, slots, verticalArrangement, horizontalArrangement,
                        coroutineScope, graphicsContext, stickyItemsPlacement,
                    )
                    composer.updateRememberedValue(measurePolicy)
                }
                val orientation = l0_2.Vertical
                val scrollModifier: Modifier
                // The scroll modifier exists only while user scrolling is enabled; otherwise Modifier
                // takes its place.
                if (userScrollEnabled) {
                    composer.startReplaceGroup(-1614890700)
                    val scrollInvalid = ((stateDirty xor 6) > 4 && composer.changed(state)) || (shifted and 6) == 4
                    var cachedScroll = composer.rememberedValue()
                    if (scrollInvalid || cachedScroll == empty) {
                        cachedScroll = C.d_2(state)
                        composer.updateRememberedValue(cachedScroll)
                    }
                    // The scroll modifier comes from a remembered C.d_2 over state, rebuilt under
                    // the same state-field test, together with state.n and the vertical
                    // orientation.
                    scrollModifier = androidx.compose.foundation.lazy.layout.a_2.a(cachedScroll as C.d_2, state.n, orientation)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1614595456)
                    composer.endReplaceGroup()
                    scrollModifier = Modifier
                }
                // Modifier order: the caller's modifier, state.k, state.l, the semantics from
                // a_2.b, scrollModifier, state.m.k, and finally a_2.j with orientation,
                // userScrollEnabled, flingBehavior, state.f and overscrollEffect.
                D.K_2.a(
                    itemProvider,
                    androidx.compose.foundation.a_2.j(
                        androidx.compose.foundation.lazy.layout.a_2.b(
                            modifier.c(state.k).c(state.l), itemProvider, semanticState, orientation, userScrollEnabled,
                        ).c(scrollModifier).c(state.m.k),
                        state, orientation, userScrollEnabled, flingBehavior, state.f, false, overscrollEffect, null,
                    ),
                    state.o, measurePolicy, composer, 0,
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.r()
            if (scope != null) {
                // Restart through C.k_2 with every argument and both of the caller's changed ints.
                scope.d = C.k_2(
                    modifier, state, slots, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect,
                    verticalArrangement, horizontalArrangement, content, changed, changed1,
                )
            }
        }
    }
}
