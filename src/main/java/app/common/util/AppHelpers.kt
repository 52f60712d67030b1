package app.common.util

import actionitems.ActionItems
import actions.ActionListRecompose
import actions.ScrollEffect
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Build
import android.provider.Settings
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.FillElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.recyclerview.widget.K_2
import androidx.recyclerview.widget.X_2
import androidx.recyclerview.widget.z_2
import animation.AnimatableProgress
import animation.AnimateEffect
import animation.AnimationRecompose
import animation.DrawAnimation
import animation.ProgressReader
import animation.RestartMode
import animationutils.AnimationUtils
import bounds.BoundsNode
import checks.Checks
import com.airbnb.lottie.compose.LottieAnimationSizeElement
import com.nortevik.core.ui.R.drawable
import com.google.firebase.components.DependencyCycleException
import compat.LazyLists
import compat.RangePacking
import components.Component
import components.ComponentKey
import components.ComponentNode
import components.Dependency
import components.Qualified
import coroutines.DeferredValue
import dates.DateFormats
import designsystem.AppColors
import app.theme2.AppTypography
import designsystem.ColorLocal
import designsystem.TypographyLocal
import details.CardClick
import details.CardRecompose
import details.ScreenRecompose
import details.SectionContent
import details.SectionRecompose
import effects.Shimmer
import emoji.FontEmojiConfig
import emoji.FontLoader
import emoji.ModernSignatureHelper
import extraction.ValueExtractor
import factory.ExtractorFactory
import flows.StateStream
import fonts.FontRequest
import futures.FutureTag
import gestures.Orientation
import graphics.ColorFilter
import graphics.Colors
import graphics.Shapes
import grid.GridItemInfo
import grid.GridLayoutInfo
import handlers.CompletionCallback
import imageviews.DataImageRecompose
import imageviews.PlaceholderImageRecompose
import images.AsyncImages
import interaction.InteractionSource
import java.util.Collections
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import lambdas.ComposableLambdas
import layout.Arrangements
import layout.Boxes
import layout.ColumnPolicies
import lazylist.ListStates
import lottie.AnimationComposition
import lottie.CompositionDrawable
import material.BottomSheets
import material.Ripples
import material.SheetDismiss
import material.SheetRecompose
import material.SheetState
import material.Texts
import measure.ContentScale
import measure.ContentScales
import model.CardItem
import network.Header
import node.NodeSetters
import node.Nodes
import overview.OverviewActions
import overview.OverviewContent
import overview.OverviewEffect
import overview.OverviewState
import painting.Painting
import placeholders.PlaceholderRecompose
import placeholders.ShimmerRecompose
import provider.InstanceFactory
import recompose.IndexedRecompose
import request.ImageRequest
import request.ImageRequestBuilder
import runtime.Composer
import runtime.ComposerDefaults
import runtime.Effects
import runtime.MutableState
import scroll.ScrollLayoutInfo
import app.home.model.LoadStatus
import sections.SectionState
import selection.AnchorInfo
import selection.AnchorInitializer
import selection.BoundaryFinder
import selection.CrossStatus
import selection.LineInitializer
import selection.SelectableInfo
import selection.Selection
import selection.SelectionLayout
import shape.CornerShape
import shape.RoundedShapes
import shimmers.ShimmerItems
import sizing.FixedSize
import state.SharedState
import statuses.StatusSheetContent
import style.TextAlign
import text.AnnotatedText
import text.AnnotationRange
import text.LinkAnnotation
import text.Ranges
import text.TextLayout
import text.TextRanges
import theme.Drawing
import theme.Theme
import ui.Alignments
import ui.EmptyModifier
import ui.Modifier
import ui.ModifierMaterializer
import units.UnitSizes
import units.UnitType
import versions.VersionInfo
import zones.TimeZones

/**
 * The suppression covers the casts this object makes on raw lists, interface sets and remembered
 * composer values, which arrive typed as Any or star-projected and cannot be checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
object AppHelpers {
    @JvmField
    var sharedInstance: SharedState? = null

    // Orders components by their dependencies and fails on a dependency cycle
    fun sortComponentsByDependency(components: ArrayList<*>) {
        // The check is a peel-off topological pass: every component becomes a ComponentNode, edges
        // are drawn from each node to the providers it depends on, and nodes that nobody depends
        // on are removed one at a time. If every component gets removed the graph is acyclic and
        // the method returns normally; otherwise the leftovers form or feed a cycle.
        val pendingList = HashSet<ComponentNode>()
        val missingDeps = ArrayList<Component>()

        // Providers are bucketed by ComponentKey, which pairs the provided interface with a flag;
        // the same interface can therefore live under two distinct keys, one for single providers
        // and one for set providers.
        val allComponents = HashMap<ComponentKey, MutableSet<ComponentNode>>(components.size)

        for (element in components) {
            val component = element as Component
            val wrapped = ComponentNode(component)
            // A component that provides several interfaces is registered under each of their keys,
            // but always as the same wrapped node, so its edges and its count stay shared.
            val keys = component.providedInterfaces as Set<Qualified>

            for (type in keys) {
                // Type 0 marks a single-valued provider and gets the key flag false; any other
                // type is keyed with the flag true, which lets several components provide the same
                // interface.
                val isValue = component.type == 0
                val key = ComponentKey(type, !isValue)
                if (!allComponents.containsKey(key)) {
                    allComponents[key] = HashSet()
                }
                val wrappedComponents = allComponents[key]
                // Only single-valued keys reject a second provider; for example, two type-0
                // components both listing the same interface fail here with the interface named in
                // the message, before any edges are built.
                if (wrappedComponents!!.isNotEmpty() && isValue) {
                    throw IllegalArgumentException("Multiple components provide $type.")
                }
                wrappedComponents.add(wrapped)
            }
        }

        // Only dependencies whose injection is 0 create edges; a dependency with no registered
        // provider is skipped by the continue below, so an absent provider is not reported as a
        // cycle.
        for (wrappedDeps in allComponents.values) {
            for (wrapped in wrappedDeps) {
                val c = wrapped.component
                for (o in c.dependencies as Set<Dependency>) {
                    if (o.injection == 0) {
                        // A dependency of type 2 looks up the set-flagged key, so it links to
                        // every provider of that interface at once.
                        val key = ComponentKey(o.qualified, o.type == 2)
                        val dependencies = allComponents[key] ?: continue
                        for (resolved in dependencies) {
                            // Edges are recorded in both directions: the dependent lists the
                            // provider, and the provider lists the dependent, which the peeling
                            // loop later decrements.
                            wrapped.dependencies.add(resolved)
                            resolved.dependents.add(wrapped)
                        }
                    }
                }
            }
        }

        // Nodes registered under several keys appear in several buckets; collecting them into one
        // HashSet lists each node once.
        val allWrappedComponents: MutableSet<ComponentNode> = HashSet()

        for (wrappedComponents in allComponents.values) {
            allWrappedComponents.addAll(wrappedComponents)
        }

        // The seeds are nodes with no dependents, that is, components nothing else needs.
        for (wrapper in allWrappedComponents) {
            if (wrapper.dependents.isEmpty()) {
                pendingList.add(wrapper)
            }
        }

        var resolved = 0
        // Worked example: A depends on B. A has no dependents, so it is the only seed; popping A
        // counts 1 and removes A from B's dependents, which empties them and queues B; popping B
        // counts 2. With two components the count matches and the method returns. If A and B also
        // needed each other, no node would be seeded and the count would stay 0.
        while (pendingList.isNotEmpty()) {
            val current = pendingList.iterator().next()
            pendingList.remove(current)
            resolved++

            for (dependent in current.dependencies) {
                dependent.dependents.remove(current)
                if (dependent.dependents.isEmpty()) {
                    pendingList.add(dependent)
                }
            }
        }

        // A full count means every node was peeled off, so no cycle exists.
        if (resolved == components.size) {
            return
        }
        // Nodes left with both dependents and dependencies sit on a cycle; nodes that only hang
        // off a cycle on one side are not listed.
        for (wrapper in allWrappedComponents) {
            if (wrapper.dependents.isNotEmpty() &&
                wrapper.dependencies.isNotEmpty()
            ) {
                missingDeps.add(wrapper.component)
            }
        }

        // The exception carries the components collected above.
        throw DependencyCycleException(missingDeps)
    }

    /**
     * Renders bytes as a C-style escaped string: named escapes for the common control characters
     * and quotes, printable ASCII as-is, and three-digit octal for everything else. For example,
     * the bytes 0x41, 0x0A, 0x01 become A, \n and \001. A null input fails the !! with a
     * NullPointerException.
     */
    fun escapeBytes(input: com.google.protobuf.k_2?): String {
        // The capacity equals the byte count, which is the shortest possible output, reached when
        // every byte is printable.
        val builder = StringBuilder(input!!.size())
        for (i in 0 until input.size()) {
            val b = input.b(i)
            // Matching on the Int value lets the character literals and the hex values for bell,
            // vertical tab and form feed share one when.
            when (b.toInt()) {
                0x07 -> builder.append("\\a")
                '\b'.code -> builder.append("\\b")
                '\t'.code -> builder.append("\\t")
                '\n'.code -> builder.append("\\n")
                0x0B -> builder.append("\\v")
                0x0C -> builder.append("\\f")
                '\r'.code -> builder.append("\\r")
                '\"'.code -> builder.append("\\\"")
                '\''.code -> builder.append("\\\'")
                '\\'.code -> builder.append("\\\\")
                else ->                     // Only ASCII characters between 0x20 (space) and 0x7e (tilde) are
                    // printable. Other byte values must be escaped.
                    if (b >= 0x20 && b <= 0x7e) {
                        builder.append(b.toInt().toChar())
                    } else {
                        // Bytes are signed, so any value above 0x7F is negative, fails the
                        // printable range check and lands here; for example, the byte 0xFF is -1
                        // and prints as \377.
                        builder.append('\\')
                        // The three digits are the top two bits, the middle three and the low
                        // three of the byte; masking with 3 and 7 discards the sign-extended high
                        // bits of the negative Int, so every output stays within \000 to \377.
                        builder.append(((b.toInt() ushr 6 and 3) + '0'.code).toChar())
                        builder.append(((b.toInt() ushr 3 and 7) + '0'.code).toChar())
                        builder.append(((b.toInt() and 7) + '0'.code).toChar())
                    }
            }
        }
        return builder.toString()
    }

    // viewport size along the layout's orientation
    fun extractAxisSize(value: ScrollLayoutInfo): Int {
        // The viewport size is packed into one Long, and a vertical layout takes the low 32 bits
        // while any other orientation takes the high 32; for example, a packed value with 1080
        // high and 1920 low gives 1920 when vertical and 1080 when horizontal.
        return (if (value.orientation === Orientation.Vertical) (value.viewportSize() and 0xffffffffL) else (value.viewportSize() shr 32)).toInt()
    }

    // whether the code point is a punctuation character
    fun isPunctuationCodePoint(codePoint: Int): Boolean {
        // The seven Character punctuation categories are accepted, so symbols such as a currency
        // sign or a plus sign, which belong to symbol categories, return false.
        return when (Character.getType(codePoint)) {
            Character.CONNECTOR_PUNCTUATION.toInt(), Character.DASH_PUNCTUATION.toInt(),
            Character.END_PUNCTUATION.toInt(), Character.FINAL_QUOTE_PUNCTUATION.toInt(),
            Character.INITIAL_QUOTE_PUNCTUATION.toInt(), Character.OTHER_PUNCTUATION.toInt(),
            Character.START_PUNCTUATION.toInt(),
                -> true

            else -> false
        }
    }

    // whether any link annotation overlaps the text
    fun hasLinkAnnotation(subSequence: AnnotatedText): Boolean {
        // The text is checked as the range from 0 to its length, so an annotation counts only if
        // it overlaps that whole-text span.
        val textRange = subSequence.text.length
        val spanStyles = subSequence.annotations
        // Without an annotation list the text has no links, and the method answers false.
        if (spanStyles != null) {
            for (i in spanStyles.indices) {
                val rangedSpan = spanStyles[i] as AnnotationRange
                // Non-link annotations are ignored; the first link whose range intersects the text
                // ends the scan with true.
                if (rangedSpan.item is LinkAnnotation) {
                    if (Ranges.intersects(
                            0,
                            textRange,
                            rangedSpan.start, rangedSpan.end
                        )
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // Check if EditText contains input mode
    fun hasInputType(editText: EditText?): Boolean {
        // TYPE_NULL means the field accepts no typed input, so any other input type counts as
        // having one; a null editText fails the !! with a NullPointerException.
        return editText!!.inputType != InputType.TYPE_NULL
    }

    /**
     * Adjusts the first range for the removal of the text covered by the second range and returns
     * the result packed. Worked examples with first [10,20): removing [2,5) shifts it to [7,17);
     * removing [12,15) gives [10,17); removing [5,15) gives [5,10); removing [15,25) gives
     * [10,15); removing [25,30) leaves it unchanged.
     */
    fun computeOverlapRange(first: Long, second: Long): Long {
        var start = TextRanges.start(first)
        var end = TextRanges.end(first)

        // Ranges are treated as half-open, so ranges that only touch at an endpoint take the
        // non-intersecting path.
        val otherStart = TextRanges.start(second)

        // check if ranges intersect
        if (otherStart < end &&
            TextRanges.start(first) < TextRanges.end(second)
        ) {
            // When the first range lies wholly inside the removed one, it collapses to the point
            // where the removal started.
            if (TextRanges.start(second) <= TextRanges.start(first) &&
                TextRanges.end(first) <= TextRanges.end(second)
            ) {
                // r1 is a sub-range of r2
                start = TextRanges.start(second)
                // Start and end are equal here, so the result is an empty range at the removal
                // point.
                end = start
            } else if (TextRanges.start(first) <= TextRanges.start(second) &&
                TextRanges.end(second) <= TextRanges.end(first)
            ) {
                // r2 is a sub-range of r1
                end -= TextRanges.length(second)
            } else if (TextRanges.start(second) <= start &&
                start < TextRanges.end(second)
            ) {
                // Cut front of first range
                start = TextRanges.start(second)
                // For example, first [10,20) and second [5,15): start moves to 5 and end drops by
                // 10 to 10, leaving [5,10).
                end -= TextRanges.length(second)
            } else {
                // Cut back of first range
                end = TextRanges.start(second)
            }
        } else if (end > TextRanges.start(second)) {
            // second range lies before the first one: shift by its length
            start -= TextRanges.length(second)
            // This branch runs only when the ranges do not intersect but the second starts before
            // the first ends, which means the second lies entirely before the first; both ends
            // shift left by its length.
            end -= TextRanges.length(second)
        }

        // The adjusted start and end are combined into a single Long by RangePacking.pack.
        return RangePacking.pack(start, end)
    }

    /**
     * Builds a VersionInfo component of type 1, so sortComponentsByDependency files it under a
     * set-flagged key where several providers may share the interface. It declares a dependency on
     * Context, and its ExtractorFactory is built from the given string and extractor.
     */
    fun createComponent(str: String, envImpl: ValueExtractor): Component {
        val builder = Component.builder(VersionInfo::class.java)
        builder.type = 1
        builder.add(Dependency.of(Context::class.java))
        builder.factory = ExtractorFactory(11, str, envImpl)
        return builder.build()
    }

    fun createVersionComponent(name: String, version: String): Component {
        val info = VersionInfo(name, version)
        val builder = Component.builder(VersionInfo::class.java)
        builder.type = 1
        // Unlike createComponent this declares no dependencies; the factory is built around an
        // already constructed VersionInfo holding the name and version.
        builder.factory = InstanceFactory(info, 3)
        return builder.build()
    }

    fun findContentTypeValue(list: ArrayList<*>): String? {
        // The header name is compared ignoring case and the first match wins, so "content-type" is
        // found as well; with no match the result is null, and a non-Header element makes the cast
        // throw.
        val header = list.firstOrNull { (it as Header).name.equals("Content-Type", true) } as Header?
        return header?.value
    }

    // average line size along the cross axis plus the spacing
    fun computeCrossAxisSize(m: GridLayoutInfo): Int {
        // Items are walked in list order and grouped into runs of consecutive items sharing the
        // same row index (vertical) or column index (horizontal). Each run contributes the largest
        // size of its members, read from the low 32 bits when vertical and the high 32 otherwise.
        // The result is the integer average over runs plus the spacing; for example, rows 0, 0, 1
        // with heights 40, 50, 30 and spacing 8 give (50 + 30) / 2 + 8 = 48.
        val isVertical = m.orientation == Orientation.Vertical
        var size = 0
        var numberOfRuns = 0
        var runIndex = 0
        while (true) {
            val runSizes = m.items as List<*>
            if (runIndex >= runSizes.size) {
                // Callers need at least one item with a usable row or column index; with none,
                // numberOfRuns stays 0 and the integer division throws ArithmeticException.
                return size / numberOfRuns + m.spacing
            }
            val mainAxisSize = getChildSize(isVertical, m, runIndex)
            // An index of -1 marks an item with no row or column, and it is skipped without
            // starting a run.
            if (mainAxisSize == -1) {
                ++runIndex
                continue
            }
            var maxCrossAxisSize = 0
            // The inner loop advances the shared runIndex, so when it stops, the outer loop
            // resumes at the first item of the next run.
            while (runIndex < runSizes.size &&
                getChildSize(isVertical, m, runIndex) == mainAxisSize
            ) {
                val itemSize = (runSizes[runIndex] as GridItemInfo).size
                maxCrossAxisSize = maxOf(
                    maxCrossAxisSize, (if (isVertical) itemSize and 4_294_967_295L
                        else (itemSize shr 32)).toInt()
                )
                ++runIndex
            }
            size += maxCrossAxisSize
            ++numberOfRuns
        }
    }

    fun getChildSize(
        isVertical: Boolean,
        m: GridLayoutInfo,
        runIndex: Int
    ): Int {
        val items = m.items as List<*>
        // Returns the item's row index for vertical grids and its column index otherwise;
        // computeCrossAxisSize uses it as the run key.
        return if (isVertical) (items[runIndex] as GridItemInfo).row else (items[runIndex] as GridItemInfo).column
    }

    fun imageWithProgress(
        modifier: Modifier,
        item: CardItem,
        onSuccess: (Nothing) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // Composes a clickable card: a column 120 wide clipped to 8-rounded corners, holding an
        // image 170 tall, a box with the title and an empty line, and a subtitle below. Clicks go
        // through a remembered CardClick built from onSuccess and the item.
        composer.startRestartGroup(-271397318)
        // Each parameter owns a 3-bit slot: modifier bits 1–3, item bits 4–6, onSuccess bits 7–9,
        // and bit 0 is the force flag from changed. OR-ing 6 marks the modifier slot with both low
        // bits set, and the other slots get 32/256 when the composer reports a change and 16/128
        // when it does not.
        val dirty = changed or 6 or (if (composer.changed(item)) 32 else 16) or
            (if (composer.changedInstance(onSuccess)) 256 else 128)
        val resultModifier: Modifier
        // Mask 0x93 keeps bit 0 and the low bit of each slot; 146 equals 2 + 16 + 128, which means
        // every slot reads unchanged and nothing forces a recompose, so the body can be skipped
        // while the composer is skipping.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            resultModifier = modifier
        } else {
            val emptyModifier = EmptyModifier.instance
            val width = 120f
            // The card's layout chain starts from EmptyModifier.instance, and the restart block
            // below receives that same value.
            val cardModifier = Painting.clip(
                androidx.compose.foundation.layout.c_2.k(emptyModifier, width),
                RoundedShapes.rounded(8)
            )
            composer.startReplaceGroup(-2002137278)
            val rememberedSource = composer.rememberedValue()
            val empty = ComposerDefaults.empty
            // The interaction source is created once on first composition and then reused, so
            // press state survives recomposition.
            val interactionSource = (if (rememberedSource === empty) {
                com.google.android.gms.measurement.internal.a_2.p(composer)
            } else {
                rememberedSource
            }) as InteractionSource
            composer.end(false)
            // The ripple is tinted with the theme's accent color read at this composition.
            val ripple = Ripples.ripple(0.0f, 3, Theme.colors(composer).accent())
            composer.startReplaceGroup(-2002139401)
            // The click lambda is rebuilt when the item slot or the onSuccess slot reads changed,
            // since CardClick captures both; otherwise the remembered instance is reused.
            val clickInvalid = ((dirty and 0x70) == 32) or ((dirty and 0x380) == 256)
            var onCardClick = composer.rememberedValue()
            if (clickInvalid || onCardClick === empty) {
                onCardClick = CardClick(onSuccess, item, 0)
                composer.updateRememberedValue(onCardClick)
            }
            composer.end(false)
            val clickableModifier = androidx.compose.foundation.a_2.d(
                cardModifier, interactionSource, ripple, false, null, onCardClick as () -> Unit, 28
            )
            // The next steps emit a layout node by hand. A node is started, created on first
            // insertion or reused otherwise, and then given its measure policy, the
            // composition-local map, the compound key hash and its materialized modifier, in that
            // order.
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val columnModifier = ModifierMaterializer.materialize(composer, clickableModifier)
            val factory = NodeSetters.constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            Effects.setNodeProperty(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = NodeSetters.setLocalMap
            Effects.setNodeProperty(setLocalMap, composer, localMap)
            val setKeyHash = NodeSetters.setKeyHash
            // The key hash is written only on insertion or when it differs from the remembered
            // one, which avoids a node update on every recomposition.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            val setModifier = NodeSetters.setModifier
            Effects.setNodeProperty(setModifier, composer, columnModifier)
            // The image is 120 by 170. The defaults mask 252 sets bits 4, 8, 16 and 32, so shape,
            // color filter, content scale and description all take the callee's defaults, and
            // changed 6 marks the modifier slot the same way this function marks its own.
            asyncImageWithPlaceholder(
                androidx.compose.foundation.layout.c_2.c(
                    androidx.compose.foundation.layout.c_2.k(emptyModifier, width),
                    170f
                ),
                item.imageUrl, null, null, null, null, 0, 0, composer, 6, 252
            )
            // This box stacks its children with the overlay alignment and reuses the same node
            // factory and property setters as the column above.
            val overlayModifier = androidx.compose.foundation.layout.a_2.l(emptyModifier, 0.0f, 0.0f, 0.0f, 2f, 7)
            val boxPolicy = Boxes.boxPolicy(Alignments.overlay, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap()
            val boxModifier = ModifierMaterializer.materialize(composer, overlayModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Effects.setNodeProperty(setMeasurePolicy, composer, boxPolicy)
            Effects.setNodeProperty(setLocalMap, composer, boxLocalMap)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, setKeyHash)
            }
            Effects.setNodeProperty(setModifier, composer, boxModifier)
            // Title color, style and alignment come from Theme at composition time, so a theme
            // change recomposes them.
            val titleColor = Theme.colors(composer).content()
            val titleStyle = Theme.typography(composer).title
            val titleModifier = androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0f)
            val titleAlign = TextAlign(3)
            Texts.text(
                item.title, titleModifier, titleColor, 0L, null, null, 0L, titleAlign, 0L, 2, false, 2, 0,
                titleStyle, composer, 48, 3120, 54776
            )
            // A second text with empty content in the title style follows the title inside the
            // box.
            val reservedStyle = Theme.typography(composer).title
            Texts.text(
                "", androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0f), 0L, 0L, null, null, 0L, null, 0L,
                0, false, 0, 2, reservedStyle, composer, 54, 24576, 49148
            )
            // end(true) closes the box's node; the later end(true) closes the column, so the two
            // node starts are balanced in reverse order.
            composer.end(true)
            // The subtitle uses the content color at 70% alpha with the body style.
            val subtitleColor = Colors.withAlpha(0.7f, Theme.colors(composer).content())
            val subtitleStyle = Theme.typography(composer).body
            val subtitleModifier = androidx.compose.foundation.layout.c_2.b(emptyModifier, 1.0f)
            val subtitleAlign = TextAlign(3)
            Texts.text(
                item.subtitle, subtitleModifier, subtitleColor, 0L, null, null, 0L, subtitleAlign, 0L, 0, false, 0,
                0, subtitleStyle, composer, 48, 0, 65016
            )
            composer.end(true)
            resultModifier = emptyModifier
        }
        // The restart block is registered only when the composer created a scope; it recalls this
        // function with the values captured here.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = CardRecompose(resultModifier, item, onSuccess, changed, 0)
        }
    }

    fun asyncImageWithPlaceholder(
        modifier: Modifier,
        data: String,
        shape: CornerShape?,
        colorFilter: ColorFilter?,
        contentScale: ContentScale?,
        contentDescription: String?,
        placeholder: Int,
        error: Int,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Shows an async image with placeholder and error painters. Parameters flagged in defaults
        // take fallback values: shape bit 4 (rounded 8), color filter bit 8 (null), content scale
        // bit 0x10 (ContentScales.defaultScale) and description bit 0x20 (null). The image request
        // is remembered per data value.
        composer.startRestartGroup(418637387)
        // A slot already filled by the caller's changed bits is trusted; only an empty slot asks
        // the composer, yielding 4 for changed and 2 for unchanged.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(data)) 32 else 16)
        }
        var currentShape = shape
        if ((changed and 0x180) == 0) {
            // A defaulted shape always gets the unchanged marker, since the caller's value is
            // ignored.
            dirty = dirty or (if ((defaults and 4) == 0 && composer.changed(shape)) 256 else 128)
        }
        val colorFilterDefault = defaults and 8
        var currentColorFilter = colorFilter
        if (colorFilterDefault != 0) {
            // A defaulted color filter gets 0xc00, both low bits of its slot, so it never counts
            // as changed; the content scale and description defaults use the same pattern further
            // down.
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changed(colorFilter)) 2048 else 1024)
        }
        val contentScaleDefault = defaults and 0x10
        var currentContentScale = contentScale
        if (contentScaleDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.changed(contentScale)) 16384 else 8192)
        }
        val descriptionDefault = defaults and 0x20
        var currentDescription = contentDescription
        if (descriptionDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.changed(contentDescription)) 131072 else 65536)
        }
        // Placeholder and error slots are set to the unchanged marker when the caller left them
        // empty, so these two Int parameters never prevent skipping.
        if ((changed and 0x180000) == 0) {
            dirty = dirty or 0x80000
        }
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or 0x400000
        }
        var currentPlaceholder = placeholder
        var currentError = error
        // The mask keeps bit 0 and the low bit of all eight slots; the expected value has every
        // low slot bit set and bit 0 clear, so the body is skipped only when nothing changed and
        // nothing is forced.
        if ((dirty and 0x492493) == 4793490 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            val resolved: Int
            // With bit 0 set and defaults still valid, default evaluation is skipped and the
            // passed shape, placeholder and error are kept as given.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                // 0xfe07ffff clears bits 19–24, the placeholder and error slots, and the shape
                // slot is also cleared when the shape is defaulted.
                resolved = (if ((defaults and 4) != 0) dirty and 0x380.inv() else dirty) and 0xfe07ffff.toInt()
            } else {
                // On this path each flagged default is applied, and the shape slot is cleared
                // because the caller's shape no longer applies.
                if ((defaults and 4) != 0) {
                    currentShape = RoundedShapes.rounded(8)
                    dirty = dirty and 0x380.inv()
                }
                if (colorFilterDefault != 0) {
                    currentColorFilter = null
                }
                if (contentScaleDefault != 0) {
                    currentContentScale = ContentScales.defaultScale
                }
                if (descriptionDefault != 0) {
                    currentDescription = null
                }
                // Placeholder and error are both replaced with ic_placeholder here regardless of
                // the defaults bits, so on this path the passed Ints are not used.
                currentError = drawable.ic_placeholder
                resolved = dirty and 0xfe07ffff.toInt()
                currentPlaceholder = currentError
            }
            composer.endDefaults()
            // The Context comes from the Android composition local and is what the request builder
            // is created with.
            val imageLoader = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            composer.startReplaceGroup(-349901423)
            // Only a changed data slot or an empty slot rebuilds the request; other parameter
            // changes keep the remembered one.
            val dataChanged = (resolved and 0x70) == 32
            var request = composer.rememberedValue()
            if (dataChanged || request === ComposerDefaults.empty) {
                val builder = ImageRequestBuilder(imageLoader)
                builder.data = data
                // Every request is built with FixedSize(100) rather than the laid-out size.
                builder.size = FixedSize(100)
                request = builder.build()
                composer.updateRememberedValue(request)
            }
            composer.end(false)
            val placeholderPainter = Painting.painterResource(currentPlaceholder, 0, composer)
            val errorPainter = Painting.painterResource(currentError, 0, composer)
            // Clipping is applied to the caller's modifier with the resolved shape before the
            // image draws.
            val clipped = Painting.clip(modifier, currentShape)
            // The trailing integers pass this function's resolved slot bits on, shifted to the
            // positions of the matching parameters in asyncImage.
            val shifted = resolved shr 12
            AsyncImages.asyncImage(
                request as ImageRequest, currentDescription, clipped, placeholderPainter, errorPainter, null,
                currentContentScale, currentColorFilter, composer, shifted and 0x70,
                ((resolved shr 3) and 0x380) or (shifted and 0xe), 60384
            )
        }
        // The restart block stores the resolved values rather than the raw arguments, together
        // with the original changed and defaults.
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = PlaceholderImageRecompose(
                modifier, data, currentShape, currentColorFilter, currentContentScale, currentDescription,
                currentPlaceholder, currentError, changed, defaults
            )
        }
    }

    fun asyncImageFromData(
        modifier: Modifier,
        data: String,
        onSuccess: (Nothing) -> Unit,
        contentScale: ContentScale?,
        placeholder: Int,
        error: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Like asyncImageWithPlaceholder, but without shape, tint or description. It forwards
        // onSuccess and contentScale to asyncImage, and both painters are always ic_placeholder
        // once defaults are evaluated.
        composer.startRestartGroup(1728985096)
        val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(data)) 32 else 16) or
            0x180 or (if (composer.changedInstance(onSuccess)) 2048 else 1024) or 0x6000 or
            (if (composer.changed(contentScale)) 131072 else 65536) or 0x2580000
        var currentPlaceholder = placeholder
        var currentError = error
        // The 0x2492493 mask checks bit 0 plus the low bit of nine slots; the fixed constants
        // OR-ed into dirty pre-mark several slots as unchanged, so only modifier, data, onSuccess
        // and contentScale can block skipping.
        if ((0x2492493 and dirty) == 38347922 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startDefaults()
            val resolved: Int
            // When default evaluation is skipped, the caller's placeholder and error survive; the
            // mask result is the same on both paths.
            if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                composer.skipToGroupEnd()
                resolved = dirty and 0xf03fffff.toInt()
            } else {
                currentError = drawable.ic_placeholder
                resolved = dirty and 0xf03fffff.toInt()
                currentPlaceholder = currentError
            }
            composer.endDefaults()
            val imageLoader = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            composer.startReplaceGroup(-349869423)
            // The request is rebuilt only when the data slot reads changed or nothing is
            // remembered, matching the other image helper.
            val dataChanged = (resolved and 0x70) == 32
            var request = composer.rememberedValue()
            if (dataChanged || request === ComposerDefaults.empty) {
                val builder = ImageRequestBuilder(imageLoader)
                builder.data = data
                builder.size = FixedSize(100)
                request = builder.build()
                composer.updateRememberedValue(request)
            }
            composer.end(false)
            AsyncImages.asyncImage(
                request as ImageRequest, null, modifier,
                Painting.painterResource(currentPlaceholder, 0, composer),
                Painting.painterResource(currentError, 0, composer),
                onSuccess, contentScale, null, composer,
                ((resolved shl 12) and 0x1c00000) or (((resolved shl 6) and 0x380) or 0x180030) or 0x6000000,
                (resolved shr 15) and 0xe, 64032
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = DataImageRecompose(
                modifier, data, onSuccess, contentScale, currentPlaceholder, currentError, changed
            )
        }
    }

    fun animeListSection(
        modifier: Modifier,
        items: com.google.common.collect.h,
        onAnimeClick: (Nothing) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // Composes a titled horizontal section: a column holding a section header and a lazy row
        // whose items are drawn by a remembered SectionContent over items and onAnimeClick.
        composer.startRestartGroup(-1234107896)
        val dirty = changed or 6 or (if (composer.changed(items)) 32 else 16) or
            (if (composer.changedInstance(onAnimeClick)) 256 else 128)
        val resultModifier: Modifier
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            resultModifier = modifier
        } else {
            // The column is built from EmptyModifier.instance, and the restart block receives that
            // value.
            resultModifier = EmptyModifier.instance
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val columnModifier = ModifierMaterializer.materialize(composer, resultModifier)
            val factory = NodeSetters.constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Effects.setNodeProperty(NodeSetters.setMeasurePolicy, composer, columnPolicy)
            Effects.setNodeProperty(NodeSetters.setLocalMap, composer, localMap)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Effects.setNodeProperty(NodeSetters.setModifier, composer, columnModifier)
            // The header text comes from a string resource and uses the sectionTitle style of the
            // AppTypography read from the typography composition local.
            val title = UiKit.stringResource(2131951652, composer)
            composer.startReplaceGroup(-1834013790)
            val typography = composer.consume(TypographyLocal.local) as AppTypography
            composer.end(false)
            val titleStyle = typography.sectionTitle
            val spacing = 8f
            // The same 8 spacing is passed to the header and used as the row's item spacing.
            UiKit.sectionHeader(null, title, titleStyle, 0L, spacing, composer, 24576, 9)
            val rowModifier = androidx.compose.foundation.layout.c_2.b(resultModifier, 1.0f)
            val arrangement = Arrangements.spacedBy(spacing)
            val padding = androidx.compose.foundation.layout.a_2.a(2f, 16f)
            composer.startReplaceGroup(-353191402)
            // The row content is rebuilt when the click slot or the items slot reads changed,
            // since SectionContent captures both.
            val contentInvalid = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
            var content = composer.rememberedValue()
            if (contentInvalid || content === ComposerDefaults.empty) {
                content = SectionContent(items, onAnimeClick, 0)
                composer.updateRememberedValue(content)
            }
            composer.end(false)
            // The row fills the width (fraction 1.0) and uses the padding built above.
            LazyLists.lazyRow(
                rowModifier, null, padding, arrangement, null, null, false, null, content as (Any?) -> Unit,
                composer, 24966, 490
            )
            composer.end(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The trailing 0 in the restart block matches the 0 given to SectionContent.
            scope.updateBlock = SectionRecompose(resultModifier, items, onAnimeClick, changed, 0)
        }
    }

    fun screenshotListSection(
        modifier: Modifier,
        items: com.google.common.collect.h,
        onScreenshotClick: (Nothing) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // Same layout as animeListSection, differing in group keys, the title resource and the
        // value 3 given to SectionContent and SectionRecompose.
        composer.startRestartGroup(-1879574510)
        val dirty = changed or 6 or (if (composer.changed(items)) 32 else 16) or
            (if (composer.changedInstance(onScreenshotClick)) 256 else 128)
        val resultModifier: Modifier
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            resultModifier = modifier
        } else {
            resultModifier = EmptyModifier.instance
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val columnModifier = ModifierMaterializer.materialize(composer, resultModifier)
            val factory = NodeSetters.constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Effects.setNodeProperty(NodeSetters.setMeasurePolicy, composer, columnPolicy)
            Effects.setNodeProperty(NodeSetters.setLocalMap, composer, localMap)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Effects.setNodeProperty(NodeSetters.setModifier, composer, columnModifier)
            val title = UiKit.stringResource(2131951662, composer)
            composer.startReplaceGroup(-1834013790)
            val typography = composer.consume(TypographyLocal.local) as AppTypography
            composer.end(false)
            val titleStyle = typography.sectionTitle
            val spacing = 8f
            UiKit.sectionHeader(null, title, titleStyle, 0L, spacing, composer, 24576, 9)
            val rowModifier = androidx.compose.foundation.layout.c_2.b(resultModifier, 1.0f)
            val arrangement = Arrangements.spacedBy(spacing)
            val padding = androidx.compose.foundation.layout.a_2.a(2f, 16f)
            composer.startReplaceGroup(802572472)
            val contentInvalid = ((dirty and 0x380) == 256) or ((dirty and 0x70) == 32)
            var content = composer.rememberedValue()
            if (contentInvalid || content === ComposerDefaults.empty) {
                // The content is rebuilt under the same rule as the other section: a changed items
                // or click slot.
                content = SectionContent(items, onScreenshotClick, 3)
                composer.updateRememberedValue(content)
            }
            composer.end(false)
            LazyLists.lazyRow(
                rowModifier, null, padding, arrangement, null, null, false, null, content as (Any?) -> Unit,
                composer, 24966, 490
            )
            composer.end(true)
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SectionRecompose(resultModifier, items, onScreenshotClick, changed, 3)
        }
    }

    fun overviewScreen(
        modifier: Modifier,
        stateFlow: StateStream,
        actions: OverviewActions,
        composer: Composer,
        changed: Int,
    ) {
        // Renders the overview screen from a StateStream: it collects the state, launches the
        // OverviewEffect for the actions, derives loading and empty flags, and hands everything to
        // a lazy column with the background color.
        composer.startRestartGroup(397947875)
        val dirty = changed or 6 or (if (composer.changedInstance(stateFlow)) 32 else 16) or
            (if (composer.changed(actions)) 256 else 128)
        val resultModifier: Modifier
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            resultModifier = modifier
        } else {
            resultModifier = EmptyModifier.instance
            // (dirty shr 3) and 0xe moves the stateFlow slot (bits 4–6) into the first slot
            // position that collectAsState expects.
            val state = Effects.collectAsState(stateFlow, composer, (dirty shr 3) and 0xe)
            composer.startReplaceGroup(-160833516)
            val actionsBits = dirty and 0x380
            val actionsChanged = actionsBits == 256
            var effect = composer.rememberedValue()
            val empty = ComposerDefaults.empty
            // The effect is rebuilt when the actions slot reads changed or nothing has been
            // remembered yet.
            if (actionsChanged || effect === empty) {
                effect = OverviewEffect(actions, null)
                composer.updateRememberedValue(effect)
            }
            composer.end(false)
            // The effect is keyed on Unit, so it launches once when this enters composition and is
            // cancelled when it leaves.
            Effects.launchedEffect(effect as suspend (Any?) -> Unit, composer, Unit)
            // Both the sections and the extra state are read from the same content object of the
            // current state value.
            val sectionsState = (state.value as OverviewState).content
            val extraState = (state.value as OverviewState).content
            val header = (state.value as OverviewState).header
            composer.startReplaceGroup(-160825656)
            val sections = sectionsState.sections
            val sectionsChanged = composer.changed(sections)
            val extra = extraState.extra
            val loadingInvalid = sectionsChanged or composer.changed(extra)
            var loading = composer.rememberedValue()
            // Loading holds if the extra section is Loading, or if any section is Initial or
            // Loading while the extra is still Initial. For example, sections [Loaded, Loading]
            // with extra Initial give true, but the same sections with extra Loaded give false.
            if (loadingInvalid || loading === empty) {
                val statuses = sections.map { (it as SectionState).status }
                // a pending section keeps the screen loading while the extra section has not started
                val pending = statuses.any { it == LoadStatus.Initial || it == LoadStatus.Loading }
                loading = (pending && extra.status == LoadStatus.Initial) || extra.status == LoadStatus.Loading
                composer.updateRememberedValue(loading)
            }
            val isLoading = loading as Boolean
            composer.end(false)
            composer.startReplaceGroup(-160814868)
            val emptyInvalid = composer.changed(sections) or composer.changed(extra)
            var nothingLoaded = composer.rememberedValue()
            // Empty means every section's item list and the extra items are all empty; it is
            // remembered and recomputed only when sections or extra change.
            if (emptyInvalid || nothingLoaded === empty) {
                val itemLists = sections.map { (it as SectionState).items }
                nothingLoaded = itemLists.all { (it as List<*>).isEmpty() } && extra.items.isEmpty()
                composer.updateRememberedValue(nothingLoaded)
            }
            val isEmpty = nothingLoaded as Boolean
            composer.end(false)
            val fill: FillElement = androidx.compose.foundation.layout.c_2.c
            composer.startReplaceGroup(1693237891)
            val colors = composer.consume(ColorLocal.local) as AppColors
            composer.end(false)
            // The background color comes from the AppColors composition local and is painted as a
            // rectangle on a fill modifier.
            val backgroundModifier = fill.background(colors.background(), Shapes.rectangle)
            // The negated loading flag is passed as the list's seventh argument, so it flips
            // whenever loading starts or ends.
            val enabled = !isLoading
            composer.startReplaceGroup(-160803053)
            // The content lambda captures actions, header, both flags, extra and sections, so a
            // change to any of them rebuilds it.
            val contentInvalid = (actionsBits == 256) or
                (composer.changed(header) or composer.changed(isLoading) or composer.changed(isEmpty) or
                    composer.changedInstance(extra)) or composer.changedInstance(sections)
            var content = composer.rememberedValue()
            if (contentInvalid || content === empty) {
                val overviewContent = OverviewContent(isLoading, isEmpty, extra, sections, header, actions)
                composer.updateRememberedValue(overviewContent)
                content = overviewContent
            }
            composer.end(false)
            LazyLists.lazyColumn(
                backgroundModifier, null, null, null, null, null, enabled, null, content as (Any?) -> Unit,
                composer, 0, 382
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ScreenRecompose(resultModifier, stateFlow, actions, changed, 4)
        }
    }

    fun lottieAnimationWithProgress(
        composition: AnimationComposition?,
        progress: () -> Float,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Draws a Lottie composition at the progress the caller supplies. The drawable and matrix
        // are remembered for the whole lifetime of this call site, and the dynamic state is reset
        // whenever the composition changes.
        composer.startRestartGroup(382909894)
        composer.startReplaceableGroup(185152185)
        var rememberedDrawable = composer.rememberedValue()
        val empty = ComposerDefaults.empty
        // The CompositionDrawable is created once and reused across frames and compositions.
        if (rememberedDrawable === empty) {
            rememberedDrawable = CompositionDrawable()
            composer.updateRememberedValue(rememberedDrawable)
        }
        val animationDrawable = rememberedDrawable as CompositionDrawable
        composer.end(false)
        composer.startReplaceableGroup(185152232)
        var rememberedMatrix = composer.rememberedValue()
        if (rememberedMatrix === empty) {
            rememberedMatrix = Matrix()
            composer.updateRememberedValue(rememberedMatrix)
        }
        val matrix = rememberedMatrix as Matrix
        composer.end(false)
        composer.startReplaceableGroup(185152312)
        val compositionChanged = composer.changed(composition)
        var rememberedState = composer.rememberedValue()
        // A changed composition gets a fresh state holder starting at null.
        if (compositionChanged || rememberedState === empty) {
            rememberedState = Effects.mutableStateOf(null)
            composer.updateRememberedValue(rememberedState)
        }
        val dynamicState = rememberedState as MutableState
        composer.end(false)
        composer.startReplaceableGroup(185152364)
        // A null composition or one with zero duration draws nothing, only an empty box with the
        // caller's modifier.
        if (composition != null && composition.duration() != 0.0f) {
            composer.end(false)
            val bounds: Rect = composition.bounds
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            val width = bounds.width()
            val height = bounds.height()
            // The canvas is sized through LottieAnimationSizeElement to the composition's bounds,
            // and DrawAnimation receives the progress lambda, bounds, matrix and drawable for
            // drawing.
            Drawing.canvas(
                modifier.then(LottieAnimationSizeElement(width, height)),
                DrawAnimation(bounds, matrix, animationDrawable, composition, context, progress, dynamicState),
                composer, 0
            )
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart variant 1 marks this drawing branch; the empty branch registers
                // variant 0.
                scope.updateBlock = AnimationRecompose(composition, progress, modifier, changed, defaults, 1)
                return
            }
        } else {
            // (changed shr 6) and 0xe moves the modifier slot (the third parameter, bits 7–9) into
            // the box's first slot.
            Boxes.box(modifier, composer, (changed shr 6) and 0xe)
            composer.end(false)
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = AnimationRecompose(composition, progress, modifier, changed, defaults, 0)
            }
        }
    }

    // plays the composition endlessly at normal speed, scaled by the system animator duration scale
    fun lottieAnimationLooped(
        composition: AnimationComposition?,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
        // Wraps lottieAnimationWithProgress with a self-driven progress: an AnimatableProgress is
        // animated by a launched AnimateEffect with playback on, speed 1 and immediate restart,
        // and a ProgressReader feeds its value to the drawing call.
        composer.startRestartGroup(1331239405)
        composer.startReplaceableGroup(683659508)
        val restartMode = RestartMode.Immediately
        val speed = 1.0f
        // Speed is the constant 1.0f here, so this check never throws.
        if (speed.isInfinite() || speed.isNaN()) {
            throw IllegalArgumentException("Speed must be a finite number. It is $speed.")
        }
        composer.startReplaceableGroup(2024497114)
        composer.startReplaceableGroup(-610207850)
        var rememberedProgress = composer.rememberedValue()
        val empty = ComposerDefaults.empty
        // The progress holder is created once and persists across recompositions.
        if (rememberedProgress === empty) {
            rememberedProgress = AnimatableProgress()
            composer.updateRememberedValue(rememberedProgress)
        }
        val progressState = rememberedProgress as AnimatableProgress
        composer.end(false)
        composer.end(false)
        composer.startReplaceableGroup(-180606964)
        var rememberedPlaying = composer.rememberedValue()
        // Playback starts as true and nothing in this function changes it.
        if (rememberedPlaying === empty) {
            rememberedPlaying = Effects.mutableStateOf(true)
            composer.updateRememberedValue(rememberedPlaying)
        }
        val isPlaying = rememberedPlaying as MutableState
        composer.end(false)
        composer.startReplaceableGroup(-180606834)
        val keys = arrayOfNulls<Any>(5)
        keys[0] = composition
        val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
        val identityMatrix: Matrix = AnimationUtils.identity
        // The factor is the inverse of the system animator duration scale, defaulting to 1 when
        // unset. A scale of 0.5 yields 2.0, and a scale of 0 yields Float.POSITIVE_INFINITY, since
        // float division by zero does not throw.
        val durationScale = 1.0f / Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
        composer.end(false)
        keys[1] = true
        keys[2] = null
        keys[3] = durationScale
        keys[4] = Int.MAX_VALUE
        // The effect restarts whenever any key changes; only the composition and the duration
        // scale can vary, the other three keys are constants.
        Effects.launchedEffectKeys(
            keys,
            AnimateEffect(progressState, composition, durationScale, restartMode, isPlaying, null),
            composer
        )
        composer.end(false)
        composer.startReplaceableGroup(185157769)
        val progressChanged = composer.changed(progressState)
        var rememberedReader = composer.rememberedValue()
        // The reader is recreated only if the progress holder changes identity, which the
        // once-remembered holder does not.
        if (progressChanged || rememberedReader === empty) {
            rememberedReader = ProgressReader(progressState, 3)
            composer.updateRememberedValue(rememberedReader)
        }
        val progress = rememberedReader as () -> Float
        composer.end(false)
        // Fixed changed and defaults values are passed to the drawing call instead of this
        // function's own bits.
        lottieAnimationWithProgress(composition, progress, modifier, composer, 1073742216, 32768)
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = IndexedRecompose(composition, changed, 9, modifier)
        }
    }

    fun actionList(
        modifier: Modifier,
        list: List<*>,
        needScroll: Boolean,
        onNeedScroll: (Nothing) -> Unit,
        onActionReceive: (Nothing) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        // Shows the items of list in a lazy column with a remembered list state. A launched
        // ScrollEffect reacts to needScroll and can report through onNeedScroll, while the rows
        // are produced by a remembered ActionItems bound to onActionReceive.
        composer.startRestartGroup(-842086854)
        val dirty = changed or (if (composer.changedInstance(list)) 32 else 16) or
            (if (composer.changed(needScroll)) 256 else 128) or
            (if (composer.changedInstance(onNeedScroll)) 2048 else 1024) or
            (if (composer.changedInstance(onActionReceive)) 16384 else 8192)
        // The 0x2493 mask covers bit 0 and five slots; 9362 needs them all unchanged with no force
        // bit. The modifier slot is taken from changed as given.
        if ((dirty and 0x2493) == 9362 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The list state starts at item index 0 and is kept across recompositions.
            val listState = ListStates.rememberListState(0, composer, 0, 3)
            val effectKey: Boolean = needScroll
            composer.startReplaceGroup(287939536)
            // The scroll effect is rebuilt when needScroll or onNeedScroll reads changed, or when
            // the composer reports a different list state.
            val scrollInvalid = ((dirty and 0x380) == 256) or ((dirty and 0x1c00) == 2048) or composer.changed(listState)
            var effect = composer.rememberedValue()
            val empty = ComposerDefaults.empty
            if (scrollInvalid || effect === empty) {
                effect = ScrollEffect(needScroll, onNeedScroll, listState, null)
                composer.updateRememberedValue(effect)
            }
            composer.end(false)
            // Keying the launch on needScroll restarts the scroll effect each time the flag flips.
            Effects.launchedEffect(effect as suspend (Any?) -> Unit, composer, effectKey)
            composer.startReplaceGroup(287945141)
            // Rows are rebuilt when the list instance changes or the onActionReceive slot (mask
            // 0xe000) reads changed.
            val contentInvalid = composer.changedInstance(list) or ((dirty and 0xe000) == 16384)
            var content = composer.rememberedValue()
            if (contentInvalid || content === empty) {
                content = ActionItems(list, onActionReceive, 1)
                composer.updateRememberedValue(content)
            }
            composer.end(false)
            LazyLists.lazyColumn(
                modifier, listState, null, null, null, null, false, null, content as (Any?) -> Unit,
                composer, 6, 508
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ActionListRecompose(modifier, list, needScroll, onNeedScroll, onActionReceive, changed, 0)
        }
    }

    fun statusBottomSheet(
        state: SheetState,
        statuses: List<*>,
        onSelectedItem: (Nothing) -> Unit,
        onCloseClicked: () -> Unit,
        selected: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Shows a modal bottom sheet listing statuses, with the background from the AppColors
        // composition local. Dismissing calls onCloseClicked through a remembered SheetDismiss,
        // and the sheet body is a remembered StatusSheetContent holding the list, the selection
        // callback, the close callback and the selected index.
        composer.startRestartGroup(-1077289919)
        val dirty = changed or (if (composer.changed(state)) 4 else 2) or
            (if (composer.changedInstance(statuses)) 32 else 16) or
            (if (composer.changedInstance(onSelectedItem)) 256 else 128) or
            (if (composer.changedInstance(onCloseClicked)) 2048 else 1024) or
            (if (composer.changed(selected)) 16384 else 8192)
        if ((dirty and 0x2493) == 9362 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(246389238)
            // Only a changed onCloseClicked slot rebuilds the dismiss lambda.
            val dismissInvalid = (dirty and 0x1c00) == 2048
            var onDismiss = composer.rememberedValue()
            if (dismissInvalid || onDismiss === ComposerDefaults.empty) {
                onDismiss = SheetDismiss(4, onCloseClicked)
                composer.updateRememberedValue(onDismiss)
            }
            composer.end(false)
            composer.startReplaceGroup(1693237891)
            val colors = composer.consume(ColorLocal.local) as AppColors
            composer.end(false)
            // (dirty shl 6) and 0x380 moves the state slot from bits 1–3 to bits 7–9, matching the
            // third position at which the state is passed to modalBottomSheet.
            BottomSheets.modalBottomSheet(
                onDismiss as () -> Unit, null, state, 0.0f, false, null, colors.background(), 0L, 0.0f, 0L, null,
                null, null,
                ComposableLambdas.rememberLambda(
                    2122742947,
                    StatusSheetContent(statuses, onSelectedItem, onCloseClicked, selected),
                    composer
                ),
                composer, (dirty shl 6) and 0x380, 3072, 8122
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SheetRecompose(state, statuses, onSelectedItem, onCloseClicked, selected, changed)
        }
    }

    fun shimmerPlaceholder(modifier: Modifier, composer: Composer, changed: Int) {
        // (changed and 3) == 2 means the modifier slot reads unchanged and no force bit is set,
        // which allows the skip.
        composer.startRestartGroup(213632394)
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The shimmer box is sized 100 and 20 through the same two size helpers that size the
            // card image to 120 and 170 in imageWithProgress, after padding the caller's modifier.
            Boxes.box(
                Shimmer.shimmer(
                    composer,
                    androidx.compose.foundation.layout.c_2.c(
                        androidx.compose.foundation.layout.c_2.k(
                            androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, 16f, 1),
                            100f
                        ),
                        20f
                    )
                ),
                composer, 0
            )
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // The restart block keeps the caller's modifier and changed bits.
            scope.updateBlock = PlaceholderRecompose(modifier, changed, 1)
        }
    }

    fun shimmerRow(defaults: Int, changed: Int, composer: Composer, modifier: Modifier?) {
        var currentDefaults = defaults
        composer.startRestartGroup(1477112653)
        // OR-ing 0x36 always sets bits 1 and 4, so the test reduces to bit 0 of changed; for
        // example, changed 0 gives 0x36 and 0x13 = 18, and the row skips when the composer is
        // skipping.
        val resultModifier: Modifier?
        if (((changed or 0x36) and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            resultModifier = modifier
        } else {
            val emptyModifier = EmptyModifier.instance
            resultModifier = emptyModifier
            val boxPolicy = Boxes.boxPolicy(Alignments.content, false)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val boxModifier = ModifierMaterializer.materialize(composer, emptyModifier)
            val factory = NodeSetters.constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Effects.setNodeProperty(NodeSetters.setMeasurePolicy, composer, boxPolicy)
            Effects.setNodeProperty(NodeSetters.setLocalMap, composer, localMap)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Effects.setNodeProperty(NodeSetters.setModifier, composer, boxModifier)
            val padding = androidx.compose.foundation.layout.a_2.a(2f, 16f)
            composer.startReplaceGroup(-1855923409)
            // The row content has no keys and is created once, then reused for every
            // recomposition.
            var content = composer.rememberedValue()
            if (content === ComposerDefaults.empty) {
                content = ShimmerItems(1)
                composer.updateRememberedValue(content)
            }
            composer.end(false)
            LazyLists.lazyRow(
                null, null, padding, null, null, null, false, null, content as (Any?) -> Unit,
                composer, 384, 507
            )
            composer.end(true)
            // After composing, the restart block receives 5 in place of the original defaults.
            currentDefaults = 5
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ShimmerRecompose(resultModifier, currentDefaults, changed, 3)
        }
    }

    fun shimmerSection(defaults: Int, changed: Int, composer: Composer, modifier: Modifier?) {
        var currentDefaults = defaults
        var currentModifier = modifier
        composer.startRestartGroup(1942330898)
        // The same skip test as shimmerRow: only the force bit in changed can prevent skipping.
        if (((changed or 0x36) and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val emptyModifier = EmptyModifier.instance
            currentModifier = emptyModifier
            val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
            val keyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap()
            val columnModifier = ModifierMaterializer.materialize(composer, emptyModifier)
            val factory = NodeSetters.constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Effects.setNodeProperty(NodeSetters.setMeasurePolicy, composer, columnPolicy)
            Effects.setNodeProperty(NodeSetters.setLocalMap, composer, localMap)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Effects.setNodeProperty(NodeSetters.setModifier, composer, columnModifier)
            composer.startReplaceGroup(189573190)
            // Four placeholder-and-row pairs are emitted inside one replace group, each
            // placeholder padded through the same padding helper.
            for (index in 0 until 4) {
                shimmerPlaceholder(androidx.compose.foundation.layout.a_2.k(emptyModifier, 16f, 0.0f, 2), composer, 6)
                shimmerRow(0, 0, composer, null)
            }
            composer.end(false)
            composer.end(true)
            // The restart block receives 4 as its defaults after a full composition, and the
            // modifier is replaced by EmptyModifier.instance.
            currentDefaults = 4
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ShimmerRecompose(currentModifier, currentDefaults, changed, 2)
        }
    }

    /**
     *  Packs the float's raw bits into the low 32 bits of [tag]
     * */
    inline fun packFloatBits(value: Float, tag: Long): Long {
        val bits: Int = java.lang.Float.floatToRawIntBits(value)
        val id: Int = bits.toLong().toInt()
        val unitTypes: Array<UnitType> = UnitSizes.types
        // The mask keeps a negative float's raw bits from sign-extending into the tag's high word;
        // for example, tag 1 shl 32 with 2.0f gives 0x1_4000_0000.
        return tag or
            (id.toLong() and 0xFFFFFFFFL)
    }

    fun toPackedInt(index: Int): Long {
        // The tag 4_294_967_296 is 1 shl 32, so the high word holds 1 and the low word the float
        // bits of the index.
        return packFloatBits(
            index.toFloat(),
            4_294_967_296L
        )
    }

    /**
     * The Double is narrowed to Float before packing, so values beyond Float precision are
     * rounded.
     */
    fun toPackedFloat(pixelValue: Double): Long {
        return packFloatBits(
            pixelValue.toFloat(),
            4_294_967_296L
        )
    }

    fun getCurrentThreadId(): Long {
        // Reads the id of whichever thread is running the call.
        return Thread.currentThread()
            .id
    }

    /**
     * Wraps a DeferredValue in a future: a completer is set up and linked to the future before a
     * CompletionCallback holding the completer and the deferred is registered with
     * invokeOnCompletion.
     */
    fun asListenableFuture(deferred: DeferredValue): androidx.concurrent.futures.k_2 {
        val completer = androidx.concurrent.futures.i()
        completer.c = androidx.concurrent.futures.l_2()
        val future = androidx.concurrent.futures.k_2(completer)
        completer.b = future
        completer.a = FutureTag::class.java
        try {
            // Registration happens before the label is replaced, so the completer holds
            // FutureTag's class until invokeOnCompletion returns normally.
            deferred.invokeOnCompletion(CompletionCallback(1, completer, deferred))
            completer.a = "Deferred.asListenableFuture"
            return future
        } catch (e1: Exception) {
            // If registering the callback throws, the exception is passed to the future's d method
            // and the future is still returned instead of propagating.
            future.d(e1)
            return future
        }
    }

    // whether the point lies inside the attached node's bounds
    fun isPointInsideNode(node: BoundsNode, position: Long): Boolean {
        // Both the node and the tail of its outer coordinator must be attached; otherwise the
        // point counts as outside.
        if (node.node.attached) {
            val coordinator = Nodes.requireLayoutNode(node).nodes.outerCoordinator
            if (coordinator.tail.attached) {
                // localToRoot(0L) maps the node's top-left corner into root coordinates; the
                // packed Offset holds x in the high and y in the low 32 bits as float bits.
                val origin = coordinator.localToRoot(0L)
                val left = Float.fromBits((origin shr 32).toInt())
                val top = Float.fromBits((origin and 0xffffffffL).toInt())
                val size = node.size
                // The size is packed as integers with width high and height low, so it is added to
                // the float origin as an Int.
                val bottom = (size and 0xffffffffL).toInt() + top
                val x = Float.fromBits((position shr 32).toInt())
                // Bounds are inclusive on both sides; for example, origin (10,20) and size 100×50
                // accept x from 10 to 110 and y from 20 to 70.
                if (left <= x && x <= (size shr 32).toInt() + left) {
                    val y = Float.fromBits((position and 0xffffffffL).toInt())
                    if (top <= y && y <= bottom) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun computeBidirectionalRange(
        layout: SelectionLayout,
        selectionAdjustment: BoundaryFinder
    ): Selection {
        // A crossed selection, with start after end, is marked reversed, and each anchor is
        // resolved with that flag.
        val reverse: Boolean = layout.crossStatus() ===
            CrossStatus.CROSSED
        val handles = layout.currentInfo
        val start: AnchorInfo =
            resolveBoundary(
                handles,
                reverse,
                true,
                selectionAdjustment
            )
        val end: AnchorInfo =
            resolveBoundary(
                handles,
                reverse,
                false,
                selectionAdjustment
            )
        return Selection(
            start,
            end, reverse
        )
    }

    fun createRangeAt(
        anchor: AnchorInfo,
        info: SelectableInfo,
        offset: Int
    ): AnchorInfo {
        // Keeps the anchor's selectable id and takes the text direction at the new offset from the
        // layout.
        val direction = (info.textLayout as TextLayout).directionAt(offset)
        val selectableId = anchor.selectableId
        return AnchorInfo(direction, offset, selectableId)
    }

    fun resolveBoundary(
        info: SelectableInfo,
        crossed: Boolean,
        isStart: Boolean,
        finder: BoundaryFinder
    ): AnchorInfo {
        // The boundary finder returns a packed range around the handle's raw offset, with its
        // start in the high 32 bits and its end in the low 32.
        val boundary = finder.boundaryAt(info, if (isStart) info.rawStartOffset else info.rawEndOffset)
        val offset: Long
        // Exactly one of crossed and isStart true picks the boundary's start, otherwise its end.
        // An uncrossed start handle takes the start, and an uncrossed end handle takes the end, so
        // both snap outward; crossing flips both choices.
        if (crossed xor isStart) {
            val rangeDefault = TextRanges.emptyValue
            offset = boundary shr 32
        } else {
            val rangeDefault = TextRanges.emptyValue
            offset = 0xffffffffL and boundary
        }
        return info.anchorForOffset(offset.toInt())
    }

    fun resolveOffsetMapping(
        layout: SelectionLayout,
        info: SelectableInfo,
        previous: AnchorInfo
    ): AnchorInfo {
        // Chooses where the moving handle lands. A move to another line or a growing selection
        // snaps through the lazily computed AnchorInitializer, while a shrinking move, or one
        // whose previous anchor sat off a word boundary, keeps the raw offset.
        val isStartHandle = layout.isStartHandle
        val rawEndOffset = info.rawEndOffset
        val rawStartOffset = info.rawStartOffset
        val offset = if (isStartHandle) rawStartOffset else rawEndOffset
        // Both values are lazy without locking, so the line lookup and the snapped anchor are
        // computed only on the branches that read them.
        val currentLine = lazy(LazyThreadSafetyMode.NONE, LineInitializer(info, offset))
        val otherOffset = if (isStartHandle) rawEndOffset else rawStartOffset
        val snappedAnchor = lazy(
            LazyThreadSafetyMode.NONE,
            AnchorInitializer(info, offset, otherOffset, layout, currentLine)
        )
        // Unless the previous anchor's selectable id is 1, the snapped anchor is returned
        // directly.
        if (1L != previous.selectableId) {
            return snappedAnchor.value as AnchorInfo
        }
        val previousOffset = info.rawPreviousOffset
        // An unmoved handle keeps its previous anchor.
        if (offset == previousOffset) {
            return previous
        }
        val textLayout = info.textLayout as TextLayout
        val previousLine = textLayout.paragraphs.lineForOffset(previousOffset)
        // Moving to a different line always snaps.
        if ((currentLine.value as Number).toInt() != previousLine) {
            return snappedAnchor.value as AnchorInfo
        }
        val previousAnchorOffset = previous.offset
        val wordBoundary = textLayout.wordBoundary(previousAnchorOffset)
        if (previousOffset != -1) {
            if (offset == previousOffset) {
                return info.anchorForOffset(offset)
            }
            // The relative order of the raw offsets gives the cross status: start before end is
            // not crossed, after is crossed, and equal is collapsed.
            val crossStatus = if (rawStartOffset < rawEndOffset) {
                CrossStatus.NOT_CROSSED
            } else if (rawStartOffset > rawEndOffset) {
                CrossStatus.CROSSED
            } else {
                CrossStatus.COLLAPSED
            }
            // a selection shrinking back does not snap to word boundaries
            val shrinking = if (isStartHandle xor (crossStatus == CrossStatus.CROSSED)) {
                offset >= previousOffset
            } else {
                offset <= previousOffset
            }
            // For example, an uncrossed start handle moving from 12 to 15 counts as shrinking and
            // lands exactly at 15 without snapping.
            if (shrinking) {
                return info.anchorForOffset(offset)
            }
        }
        val rangeDefault = TextRanges.emptyValue
        // If the previous anchor was not on either edge of its word, the selection is working at
        // character granularity, and the raw offset is kept.
        if (previousAnchorOffset != (wordBoundary shr 32).toInt() &&
            previousAnchorOffset != (0xffffffffL and wordBoundary).toInt()
        ) {
            return info.anchorForOffset(offset)
        }
        return snappedAnchor.value as AnchorInfo
    }

    fun computeScrollExtent(
        state: X_2,
        helper: z_2,
        startChild: View?,
        endChild: View?,
        layoutManager: K_2,
        smoothScrollbarEnabled: Boolean
    ): Int {
        // An empty layout, zero state count or a missing edge child yields 0 for extent, offset
        // and range alike.
        if (layoutManager.v() == 0 || state.b() == 0 ||
            startChild == null || endChild == null
        ) {
            return 0
        }
        return if (!smoothScrollbarEnabled) {
            // Without smooth scrolling, the extent is the spread of K_2.J over the two children
            // plus one; for example, 3 and 7 give 5.
            abs(K_2.J(startChild) - K_2.J(endChild)) + 1
        } else {
            // With smooth scrolling, the extent is the pixel span between the two children, capped
            // by helper.l().
            val extend = helper.b(endChild) - helper.e(startChild)
            min(helper.l(), extend)
        }
    }

    fun computeScrollOffset(
        state: X_2,
        helper: z_2,
        startChild: View?,
        endChild: View?,
        layoutManager: K_2,
        smoothScrollbarEnabled: Boolean,
        reverseLayout: Boolean
    ): Int {
        // The same guards as computeScrollExtent return 0 first.
        if (layoutManager.v() == 0 || state.b() == 0 ||
            startChild == null || endChild == null
        ) {
            return 0
        }
        val minPosition = min(
            K_2.J(startChild),
            K_2.J(endChild)
        )
        val maxPosition = max(
            K_2.J(startChild),
            K_2.J(endChild)
        )
        // Reversed layouts count from the far end; for example, state.b() 40 with K_2.J values 10
        // and 15 gives 40 − 15 − 1 = 24, while a normal layout gives 10.
        val itemsBefore = (if (reverseLayout) max(
            0,
            state.b() - maxPosition - 1
        )
        else max(
            0,
            minPosition
        ))
        return if (!smoothScrollbarEnabled) {
            itemsBefore
        } else {
            val laidOutArea =
                abs(helper.b(endChild) - helper.e(startChild))
            val itemRange =
                abs(K_2.J(startChild) - K_2.J(endChild)) +
                    1
            // The laid-out span divided by the number of positions it covers estimates one item's
            // size; for example, 600 over positions 2 to 7 gives 100.
            val avgSizePerRow = laidOutArea.toFloat() / itemRange
            // The offset is the items-before count times the average size, plus how far the start
            // child extends past helper.k(), rounded to the nearest Int.
            Math.round(
                itemsBefore * avgSizePerRow + (helper.k() - helper.e(startChild))
            )
        }
    }

    fun computeScrollRange(
        state: X_2,
        helper: z_2,
        startChild: View?,
        endChild: View?,
        layoutManager: K_2,
        smoothScrollbarEnabled: Boolean
    ): Int {
        // The same guards as the extent and offset methods apply.
        if (layoutManager.v() == 0 || state.b() == 0 ||
            startChild == null || endChild == null
        ) {
            return 0
        }
        if (!smoothScrollbarEnabled) {
            // Without smooth scrolling, the range is the plain item count from state.b().
            return state.b()
        }
        val laidOutArea =
            helper.b(endChild) - helper.e(startChild)
        val itemRange =
            abs(K_2.J(startChild) - K_2.J(endChild)) + 1
        val avgSizePerRow = laidOutArea.toFloat() / itemRange
        // With smooth scrolling, the range is the average size per item times the count; for
        // example, 100 per item over 40 items gives 4000, truncated to Int.
        return (avgSizePerRow * state.b()).toInt()
    }

    /**
     * Returns null when no suitable system emoji font provider is found; otherwise it wraps a
     * FontLoader for the located provider.
     */
    fun createDefaultEmojiConfig(context: Context): FontEmojiConfig? {
        val emojiFontProviderInfo: FontRequest? = queryEmojiFontProviderInfo(context)
        return emojiFontProviderInfo?.let {
            FontEmojiConfig(
                FontLoader(context, it)
            )
        }
    }

    private fun queryEmojiFontProviderInfo(context: Context): FontRequest? {
        // The helper that reads package signatures is chosen by SDK level, using
        // ModernSignatureHelper on API 28 and above.
        val signatureHelper: com.google.android.material.shape.e_2 =
            if (Build.VERSION.SDK_INT >= 28) ModernSignatureHelper() else com.google.android.material.shape.e_2()
        val emojiFontProviderInfo: FontRequest? = null
        // A package manager is required, and its absence is checked before any query.
        val pm = context.getPackageManager()
        Checks.requireNonNull(
            pm,
            "Package manager required to locate emoji font provider"
        )

        // Look up the system fallback emoji font provider
        val providers = pm.queryIntentContentProviders(
            Intent("androidx.content.action.LOAD_EMOJI_FONT"), /* flags= */
            0
        )

        // Providers are checked in the order the query returns them, and entries without provider
        // info are skipped.
        for (resolveInfo in providers) {
            val providerInfo = resolveInfo.providerInfo ?: continue
            val applicationInfo = providerInfo.applicationInfo
            val flags: Int = applicationInfo?.flags ?: 0

            // Fallback provider has to be pre-installed on the system image.
            if ((flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                // The first system-image provider decides the result; if its package signatures
                // cannot be read, null is returned without trying later providers.
                return run {
                    var emojiFontProviderInfo: FontRequest?
                    try {
                        val providerAuthority = providerInfo.authority
                        val providerPackage = providerInfo.packageName
                        val signatures: Array<Signature> =
                            signatureHelper
                                .p(
                                    pm,
                                    providerPackage
                                )

                        // All of the package's signatures are added as one set inside a
                        // single-element list, along with the provider authority, package name and
                        // the "emojicompat-emoji-font" query.
                        emojiFontProviderInfo = FontRequest(
                            providerAuthority,
                            providerPackage,
                            "emojicompat-emoji-font", Collections.singletonList(
                                signatures.map { it.toByteArray() }
                            )
                        )
                    } catch (e1: PackageManager.NameNotFoundException) {
                        // The lookup failure is logged through Log.wtf under the emoji config tag
                        // before falling back to null.
                        Log.wtf(
                            "emoji2.text.DefaultEmojiConfig",
                            e1
                        )
                        emojiFontProviderInfo = null
                    }
                    emojiFontProviderInfo
                }
            }
        }
        // With no system provider in the results, the initial null is returned.
        return emojiFontProviderInfo
    }

    // parses a date of the form used in HTTP headers and returns the timestamp
    @Throws(
        IllegalArgumentException::class
    )
    /**
     * Only the first endIndex characters of value are scanned, so trailing text can be excluded by
     * the caller.
     */
    fun parseHttpDate(
        endIndex: Int,
        value: String
    ): Long {
        // Each field starts at -1 and is filled by the first token that matches its pattern; later
        // matching tokens are tried against the other fields instead.
        var year = -1
        var month = -1
        var dayOfMonth = -1
        var hour = -1
        var minute = -1
        var second = -1

        val matcher = DateFormats.TIME_PATTERN.matcher(value)
        // The scan starts at the first non-delimiter character, the beginning of the first token.
        var pos =
            indexOfDelimiter(
                value, 0, endIndex,
                false
            )
        var currentIndex: Int
        // Each pass finds where the current token ends, points the matcher at just that span, and
        // then moves to the start of the next token.
        while (pos < endIndex) {
            currentIndex = indexOfDelimiter(
                value,
                pos + 1, endIndex, true
            )
            matcher.region(
                pos,
                currentIndex
            )
            // Patterns are tried in order time, day, month, year, and each is skipped once its
            // field is set; for example, "Sun, 06 Nov 1994 08:49:37" fills day 6, time 08:49:37,
            // month from Nov and year 1994.
            if (hour == -1 && matcher.usePattern(DateFormats.TIME_PATTERN).matches()) {
                hour = matcher.group(1).toInt()
                minute = matcher.group(2).toInt()
                second = matcher.group(3).toInt()
            } else if (dayOfMonth == -1 && matcher.usePattern(DateFormats.DAY_OF_MONTH_PATTERN).matches()) {
                dayOfMonth = matcher.group(1).toInt()
            } else if (month == -1 && matcher.usePattern(
                    DateFormats.MONTH_PATTERN
                ).matches()
            ) {
                val monthString = matcher.group(1).lowercase(
                    Locale.US
                )
                // The month value comes from where the matched name, lowercased in the US locale,
                // appears in the month pattern's own source text, divided by 4.
                month =
                    DateFormats.MONTH_PATTERN.pattern().indexOf(monthString) / 4
            } else if (year == -1 && matcher.usePattern(
                    DateFormats.YEAR_PATTERN
                ).matches()
            ) year = matcher.group(1).toInt()

            pos = indexOfDelimiter(
                value,
                currentIndex + 1, endIndex, false
            )
        }

        // Two-digit years map by window: 70–99 become 1970–1999 and 0–69 become 2000–2069; for
        // example, 94 gives 1994 and 07 gives 2007.
        if (70 <= year && year < 100) year += 1900
        if (year in 0..69) year += 2000

        // Any missing or out-of-range field fails a require with IllegalArgumentException, as does
        // a year before 1601; a year never found stays -1 and fails here.
        require(year >= 1601)
        require(month != -1)
        require(dayOfMonth in 1..31)
        require(hour in 0..23)
        require(minute in 0..59)
        require(second in 0..59)

        val calendar = GregorianCalendar(
            TimeZones.timeZone
        )

        return calendar.run {
            // Non-lenient mode makes the calendar reject impossible dates such as day 31 in a
            // 30-day month with an IllegalArgumentException when the time is computed.
            isLenient = false
            set(1, year)
            set(2, month - 1)
            set(5, dayOfMonth)
            set(11, hour)
            set(12, minute)
            set(13, second)
            set(14, 0)
            // The fields set are the Calendar constants YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY,
            // MINUTE, SECOND and MILLISECOND, and the resulting instant is in TimeZones.timeZone.
            timeInMillis
        }
    }

    fun indexOfDelimiter(
        input: String,
        startIndex: Int,
        endIndex: Int,
        stopOnAlphanumeric: Boolean
    ): Int {
        // Returns the first index in [startIndex, endIndex) that is a delimiter when
        // stopOnAlphanumeric is true, or a non-delimiter when false; endIndex means none was
        // found.
        for (i in startIndex until endIndex) {
            val c = input[i]
            // Delimiters are tab and printable ASCII other than digits, letters and the colon;
            // other control characters and anything from DEL upward count as token characters.
            val isDelimiter =
                (c >= ' ' || c == '\t') && c < '\u007F' &&
                    !(c in '0'..'9' || c in 'a'..'z' || c in 'A'..'Z' || c == ':')
            // For example, in "06 Nov", a search from 0 with false stops at 0 (the digit), and a
            // search with true stops at 2 (the space).
            if (isDelimiter xor !stopOnAlphanumeric) {
                return i
            }
        }
        return endIndex
    }
}
