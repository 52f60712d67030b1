/*
 * Extends TextPaint with cached copies of the last applied decoration, blend mode, shadow, color,
 * brush and draw style, so each setter returns early when given the value already in place. A
 * solid color and a shader brush exclude each other: applying a color clears the shader, brush and
 * size, and applying a shader brush clears the cached color. Some properties are applied through a
 * PaintDelegate that is created lazily on first use.
 */
package text.paint

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import app.ui4.ShaderSize
import colors.ColorMath
import drawing.PaintDelegate
import graphics.Brush
import graphics.ClipShape
import graphics.ColorAlpha
import graphics.Shadow
import graphics.ShaderBrush
import graphics.SolidColor
import runtime.StateFactory
import runtime.StateValue
import text.style.TextDecoration
import ui.draw.DrawStyle
import ui.draw.Fill
import ui.draw.Stroke
import ui.shader.ShaderFactory

class StyledTextPaint(flags: Int) : TextPaint(flags) {
    @JvmField
    var paintDelegate: PaintDelegate? = null
    /**
     * Created on the first read and reused afterwards, so every delegate call works on this same
     * paint.
     */
    val delegate: PaintDelegate
        get() = paintDelegate
            ?: PaintDelegate(this).also { paintDelegate = it }

    @JvmField
    var decoration: TextDecoration? = null
    @JvmField
    var blendMode: Int = 0
    @JvmField
    var shadow: Shadow? = null
    @JvmField
    var color: ColorAlpha? = null
    @JvmField
    var brush: Brush? = null
    @JvmField
    var shaderState: StateValue<*>? = null
    @JvmField
    var shaderSize: ShaderSize? = null
    @JvmField
    var drawStyle: DrawStyle? = null

    fun setBlendMode(newBlendMode: Int) {
        if (newBlendMode == blendMode) return
        delegate.applyBlendMode(newBlendMode)
        blendMode = newBlendMode
    }

    /**
     * A shader brush rebuilds its derived shader state only when the brush or the packed size
     * changed and the size is specified. Otherwise the earlier state, which may be null, is
     * applied again.
     */
    fun setBrush(brush: Brush?, shaderSize: Long, alpha: Float) {
        if (brush == null) {
            shaderState = null
            this.brush = null
            this.shaderSize = null
            setShader(null)
            return
        }
        // Solid colors go through setColor2 with the alpha applied by modulateAlpha, so they share
        // its check that skips an unchanged color.
        when (brush) {
            is SolidColor -> setColor2(ColorMath.modulateAlpha(alpha, brush.a))
            is ShaderBrush -> {
                if (
                    this.brush != brush ||
                    this.shaderSize == null ||
                    !ShaderSize.sameValue(this.shaderSize!!.packedValue, shaderSize)
                ) {
                    // 9205357640488583168L marks an unspecified size
                    if (shaderSize != 9205357640488583168L) {
                        this.brush = brush
                        this.shaderSize = ShaderSize(shaderSize)
                        val shaderFactory = ShaderFactory(brush, 1, shaderSize)
                        shaderState = StateFactory.derivedOf(shaderFactory)
                    }
                }
                delegate.applyShader(shaderState?.value as Shader?)
                this.color = null
                TextPaintAlpha.applyAlpha(this, alpha)
            }
        }
    }

    /**
     * Skips the update when the color equals the cached one or is unspecified. Otherwise it stores
     * the new color, sets its ARGB form and drops all shader state.
     */
    fun setColor2(color: Long) {
        // 16L marks an unspecified color
        if (this.color?.let { ColorAlpha.sameValue(it.value, color) } != true &&
            color != 16L
        ) {
            this.color = ColorAlpha(color)
            setColor(ClipShape.toArgb(color))
            shaderState = null
            brush = null
            shaderSize = null
            setShader(null)
        }
    }

    fun setDrawStyle(style: DrawStyle?) {
        if (style == null || drawStyle == style) return
        drawStyle = style
        // Fill only switches the paint style. A Stroke goes through the delegate for style, width,
        // cap and join, sets the miter and removes any path effect. Any other style only updates
        // the cache.
        if (style == Fill.a) {
            this.style = Paint.Style.FILL
            return
        }
        if (style is Stroke) {
            delegate.applyStyle(1)
            delegate.applyStrokeWidth(style.a)
            (delegate.paint as Paint).strokeMiter = style.b
            delegate.applyStrokeCap(style.d)
            delegate.applyStrokeJoin(style.c)
            (delegate.paint as Paint).pathEffect = null
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow == null || this.shadow == shadow) return
        this.shadow = shadow
        // Shadow.d clears the layer. A zero blur becomes Float.MIN_VALUE, since the framework
        // removes the shadow layer when the radius is 0.
        if (shadow == Shadow.d) {
            clearShadowLayer()
        } else {
            // the offset packs x in the high 32 bits and y in the low 32 bits
            setShadowLayer(
                shadow.c.let { if (it == 0.0f) Float.MIN_VALUE else it },
                Float.fromBits((shadow.b shr 32).toInt()),
                Float.fromBits((shadow.b and 0xffffffffL).toInt()),
                ClipShape.toArgb(shadow.a)
            )
        }
    }

    fun setTextDecoration(textDecoration: TextDecoration?) {
        if (textDecoration == null || decoration == textDecoration) return
        decoration = textDecoration
        // bit 1 is underline, bit 2 is line-through
        val mask = textDecoration.a
        // For example, a mask of 3 turns on both, 2 turns on only line-through, and 0 turns on
        // neither.
        isUnderlineText = (mask or 1) == mask
        val currentMask = decoration!!.a
        isStrikeThruText = (currentMask or 2) == currentMask
    }
}
