/*
 * Holds an ImageVector with an integer of configuration flags, and data-class equality compares
 * both.
 */
package app.vector.cache

import androidx.compose.ui.graphics.vector.ImageVector as VectorImage

data class ImageVectorEntry(
    val imageVector: VectorImage,
    val configFlags: Int
)
