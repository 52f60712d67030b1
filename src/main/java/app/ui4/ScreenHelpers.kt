/*
 * Provides stateless helpers for Compose screens and for writing values into a Parcel. The
 * composables build a search bar, a top bar with an optional share action, an animation with a
 * caption, a painter-only background and shimmer skeleton rows, and showItemList repeats
 * showPlaceholder and showItemCard. Every Parcel writer pairs writeHeader with finishWrite.
 * writeHeader leaves a zero size slot and returns where the data starts, and finishWrite must run
 * after the data to fill that slot with the byte count. The rest are standalone utilities for view
 * lookup, scroll offsets, bit packing and lenient message formatting.
 */
package app.ui4

import app.ui.components.SearchComposables
import app.ui.shimmer.shimmerEffect
import toolbar.AppToolbars
import ui.design.LocalAppColors
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import java.util.logging.Level
import java.util.logging.Logger

object ScreenHelpers {
    @JvmStatic
    @Composable
    fun showSearchBar(
        modifier: Modifier,
        onQueryChanged: (String) -> Unit
    ) {
        // The search field with its search icon, a clear button that also reports an empty query, and the hint.
        SearchComposables.SearchBarLayout(modifier, onQueryChanged, android.R.string.search_go)
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun showTopBar(
        modifier: Modifier = Modifier,

        containerColor: Color,
        showShareButton: Boolean,
        onBackClick: () -> Unit,
        onShareClick: () -> Unit,


        ) {
        // The title is passed as an empty string, so the bar shows only its back navigation and
        // whatever the trailing block adds.
        AppToolbars.AppToolbar(
            "",
            TopAppBarDefaults.topAppBarColors(containerColor = containerColor),
            onBackClick
        ) {
            // The share action is added only when showShareButton is true, so the action area
            // stays empty otherwise.
            if (showShareButton) {
                IconButton(onClick = onShareClick) {
                    Icon(Icons.Filled.Share, contentDescription = null)
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun showTitleSection(
        modifier: Modifier,

        ) {
        // The vertical scroll keeps the 120 dp animation and the caption reachable when the
        // available height is smaller than both together.
        Column(
            modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The animation comes from a raw resource id and loops without end, since iterations
            // is LottieConstants.IterateForever.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(2131886080))
            LottieAnimation(
                composition,
                Modifier.height(120.dp),
                iterations = LottieConstants.IterateForever
            )
            Text(
                text = stringResource(2131952005),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = LocalAppColors.current.text,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center
            )
        }
    }

    /**
     * Draws the painter in place of any content, which suits a backdrop layer placed under other
     * composables.
     */
    @JvmStatic
    @Composable
    fun drawBackground(
        painter: Painter,
        modifier: Modifier = Modifier,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha: Float = 1.0f

        ) {
        // Content-less layout that only paints the painter, clipped to its bounds
        Layout(
            modifier = modifier.clipToBounds().paint(
                painter,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = null
            ),
            measurePolicy = { _, constraints ->
                layout(constraints.minWidth, constraints.minHeight) {}
            }
        )
    }

    @JvmStatic
    @Composable
    fun showPlaceholder(
        modifier: Modifier,

        ) {
        // Draws a single shimmering bar of 140 by 18 dp that stands in for a heading line while
        // content loads.
        Box(modifier.width(140.dp).height(18.dp).shimmerEffect())
    }

    @JvmStatic
    @Composable
    fun showItemCard(
        modifier: Modifier,

        ) {
        Box(modifier) {
            Row(Modifier.fillMaxWidth()) {
                // The row's weights of 1, 2 and 3 split the width in sixths. On a 300 dp row,
                // before padding, these give 50, 100 and 150 dp. The 150 dp tall middle box sets
                // the card's height.
                Box(Modifier.weight(1f).padding(end = 8.dp).height(18.dp).shimmerEffect())
                Box(Modifier.weight(2f).height(150.dp).shimmerEffect())
                // Four stacked bars of 18, 18, 14 and 14 dp, separated by 4 dp spacers, mimic text
                // lines of falling width.
                Column(Modifier.weight(3f).padding(start = 8.dp)) {
                    Box(Modifier.fillMaxWidth().height(18.dp).shimmerEffect())
                    Spacer(Modifier.size(4.dp))
                    Box(Modifier.fillMaxWidth().height(18.dp).shimmerEffect())
                    Spacer(Modifier.size(4.dp))
                    Box(Modifier.width(80.dp).height(14.dp).shimmerEffect())
                    Spacer(Modifier.size(4.dp))
                    Box(Modifier.width(30.dp).height(14.dp).shimmerEffect())
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun showItemList(
        modifier: Modifier,
        itemCount: Int = 2,

        ) {

        Column(modifier.verticalScroll(rememberScrollState())) {
            // Each repetition emits one placeholder bar and two skeleton cards. The default of 2
            // therefore gives six rows, and zero or a negative count leaves the column empty.
            repeat(itemCount) {
                showPlaceholder(
                    Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
                )

                showItemCard(
                    Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
                )

                showItemCard(
                    Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
                )
            }
        }

    }

    /**
     * Searches only beneath root. findViewById is called on each direct child in order, so root's
     * own id is never matched, and the first child subtree that holds the id wins.
     */
    @JvmStatic
    fun findViewByIdRecursive(root: View, id: Int): View? {
        var result: View? = null
        if (root is ViewGroup) {
            val count = root.childCount
            for (i in 0 until count) {
                result = root.getChildAt(i).findViewById(id)
                if (result != null) {
                    break
                }
            }
        }
        // Returns null when root is not a ViewGroup, has no children, or no child subtree contains
        // the id.
        return result
    }

    @JvmStatic
    fun computeScrollOffset(
        startOffset: Int,
        position: Int,
        itemCount: Int,
        forward: Boolean
    ): Int {
        // Once position is at or past itemCount, a forward move gives 0, while a backward move
        // gives itemCount minus position, which is zero or negative. For example, itemCount 10 and
        // position 12 give -2.
        return if (position >= itemCount) {
            if (forward) 0 else itemCount - position
        } else if (forward) {
            // With startOffset 3 and itemCount 10, position 4 leaves 6 items ahead, so the result
            // is 3. Position 8 leaves 2, and since 8 is above 3 the result is 2. Position 1 leaves
            // 9, so the result is 3.
            if (itemCount - position > startOffset) {
                startOffset
            } else if (position > startOffset) {
                itemCount - position
            } else {
                startOffset - position
            }
        } else {
            // With startOffset 3 and itemCount 10, position 2 gives 3 - 2 = 1, position 8 gives 0
            // because only 2 items remain, and position 5 gives 3.
            if (position <= startOffset) {
                startOffset - position
            } else if (itemCount - position <= startOffset) {
                0
            } else {
                startOffset
            }
        }

    }

    @JvmStatic
    fun writeBundle(
      parcel : Parcel ,
      header : Int ,
      bundle : Bundle ?
    ) {
        // A null bundle writes nothing at all, not even a header, so a reader sees the field as
        // absent. The same rule applies to every writer below.
        if ( bundle == null ) return
        val startPos : Int = writeHeader( header , parcel )
        parcel.writeBundle(  bundle )
        finishWrite( startPos , parcel )
    }

    @JvmStatic
    fun writeBinder(
      parcel : Parcel ,
      header : Int ,
      binder : IBinder?
    ) {
        if ( binder == null ) return
        val startPos : Int = writeHeader( header , parcel )
        parcel.writeStrongBinder(  binder )
        finishWrite( startPos , parcel )
    }

    @JvmStatic
    fun writeParcelable(
      parcel : Parcel ,
      header : Int ,
      parcelable : Parcelable?,
      parcelableFlags : Int
    ) {
        if ( parcelable == null ) return
        val startPos : Int = writeHeader( header , parcel )
        parcelable.writeToParcel(  parcel , parcelableFlags )
        finishWrite( startPos , parcel )
    }

    @JvmStatic
    fun writeString(
      parcel : Parcel ,
      header : Int ,
      value : String ?
    ) {
        if ( value == null ) return
        val startPos : Int = writeHeader( header , parcel )
        parcel.writeString(  value )
        finishWrite( startPos , parcel )
    }

    @JvmStatic
    fun writeParcelableArray(
      parcel : Parcel ,
      header : Int ,
      array : Array<out Parcelable ?>?,
      parcelableFlags : Int
    ) {
        // The layout is the count, then for each slot either a single 0 for null, or a size int
        // followed by the item's own data.
        if ( array == null ) return
        val startPos : Int = writeHeader( header , parcel )

        val length : Int = array.size
        parcel.writeInt( length )

        for ( i in 0..< length ) {
            val item : Parcelable? = array[i]
            if (item == null) {
                parcel.writeInt( 0 )
            }
            else{
                // The 1 written at itemCountPos only reserves four bytes. It is overwritten below
                // with the item's byte size, so a reader can skip an item it cannot parse.
                val itemCountPos : Int = parcel.dataPosition()
                parcel.writeInt( 1 )

                val startAfterItemHeaderPos : Int = parcel.dataPosition()
                item.writeToParcel( parcel , parcelableFlags )

                // The marker written above is overwritten with the item's size
                val endOfItemDataPos : Int = parcel.dataPosition()
                parcel.setDataPosition( itemCountPos )
                val itemDataSize : Int = endOfItemDataPos - startAfterItemHeaderPos
                parcel.writeInt( itemDataSize )

                // The position must be restored to the end of the item, or the next item would
                // overwrite this one's data.
                parcel.setDataPosition( endOfItemDataPos )
            }
        }
        finishWrite( startPos , parcel )
    }

    @JvmStatic
    fun writeParcelableList(
      parcel : Parcel ,
      header : Int ,
      list : List< Parcelable? >?
    ) {
        if ( list == null ) return
        val startPos : Int = writeHeader( header , parcel )

        val length : Int = list.size
        parcel.writeInt( length )

        for ( i in 0..< length ) {
            val item : Parcelable? = list[i]
            if ( item == null ) {
                parcel.writeInt( 0 )
            }
            else{
                val itemCountPos : Int = parcel.dataPosition()
                parcel.writeInt( 1 )

                val startAfterItemHeaderPos : Int = parcel.dataPosition()
                // Unlike writeParcelableArray, every list item is written with flags 0, since this
                // method takes no flags argument.
                item.writeToParcel( parcel , 0 )

                // The marker written above is overwritten with the item's size
                val endOfItemDataPos : Int = parcel.dataPosition()
                parcel.setDataPosition( itemCountPos )
                val itemDataSize : Int = endOfItemDataPos - startAfterItemHeaderPos
                parcel.writeInt( itemDataSize )

                parcel.setDataPosition( endOfItemDataPos )
            }
        }

        finishWrite( startPos , parcel )
    }


    /**
     * Packs first's raw IEEE bits into the high 32 bits and second's into the low 32 bits.
     */
    @JvmStatic
    fun packFloats(
        first: Float,
        second: Float
    ): Long {
        val mostSignificantInt = first.toRawBits()
        val mostSignificantUInt = mostSignificantInt.toLong()

        val leastSignificantInt = second.toRawBits()
        val leastSignificantUInt = leastSignificantInt.toLong()

        // The 0xFFFFFFFFL mask stops a negative second from sign-extending into the high half. For
        // example, 1.0f and -1.0f give 0x3F800000 shl 32 or 0xBF800000, which is
        // 0x3F800000BF800000.
        return (mostSignificantUInt shl 32) or (leastSignificantUInt and 0xFFFFFFFFL)
    }

    @JvmStatic
    fun writeHeader(
      header : Int ,
      parcel : Parcel
    ): Int {
        // Field header with the size marker, then a placeholder for the data size
        parcel.writeInt( header or 0xffff0000.toInt() )
        // This zero is the size slot that finishWrite fills in. The returned position points just
        // past it, where the field's data begins.
        parcel.writeInt( 0 )
        val startPos : Int = parcel.dataPosition()
        return startPos
    }

    @JvmStatic
    fun finishWrite(
      startPosition : Int ,
      parcel : Parcel
    ) {
        // Fill in the data size placeholder written by writeHeader
        val currentPos : Int = parcel.dataPosition()
        // The size slot is the int four bytes before startPosition. If the header starts at 0,
        // data starts at 8, and 12 bytes are written, then 12 goes in at offset 4 and the position
        // returns to 20.
        parcel.setDataPosition( startPosition - 4 )
        parcel.writeInt( currentPos - startPosition )
        parcel.setDataPosition( currentPos )
    }

    @JvmStatic
    fun lenientFormat(
        vararg args: Any?
    ): String {
        // The template holds no %s, so the substitution loop stops at once and every argument
        // lands in the square-bracket tail. For example, args "a" and 1 give "expected a non-null
        // reference [a, 1]", and no args give the bare template.
        val template : String = "expected a non-null reference"

        var i = 0

        while (i < args.size) {
            (args as Array<Any?>)[i] = safeToString(args[i])
            i++
        }

        // start substituting the arguments into the '%s' placeholders
        val builder = java.lang.StringBuilder(template.length + 16 * args.size)
        var templateStart = 0
        i = 0

        while (i < args.size) {
            val placeholderStart = template.indexOf("%s", templateStart)
            if (placeholderStart == -1) break
            builder.append(template, templateStart, placeholderStart)
            builder.append(args[i++])
            templateStart = placeholderStart + 2
        }
        builder.append(template, templateStart, template.length)

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.size) {
            builder.append(" [")
            builder.append(args[i++])
            while (i < args.size) {
                builder.append(", ")
                builder.append(args[i++])
            }
            builder.append(']')
        }

        return builder.toString()
    }

    /**
     * Turns null into the text "null". If toString throws an Exception, it logs a warning and
     * returns a marker naming the class, identity hash and exception class. Errors are not caught
     * and propagate.
     */
    private fun safeToString(
        value: Any?
    ): String? {
        if (value == null) {
            return "null"
        }
        try {
            return value.toString()
        } catch (e: java.lang.Exception) {
            // Default toString() behavior - see Object.toString()
            val objectToString =
                value.javaClass.name + "@" + java.lang.Integer.toHexString(
                    java.lang.System.identityHashCode(
                        value
                    )
                )

            Logger.getLogger("com.google.common.base.Strings")
                .logp(
                    Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for $objectToString", e
                )
            return "<$objectToString threw " + e.javaClass.name + ">"
        }
    }

    @JvmStatic
    fun writeShortPair(
      parcel : Parcel ,
      firstValue : Int ,
      secondValue : Int
    ) {
        // secondValue goes into the high 16 bits and firstValue is OR-ed into the low bits. For
        // example, first 3 and second 5 give 0x00050003, which is 327683.
        parcel.writeInt( ( secondValue shl 16 ) or ( firstValue ) )
    }

}
