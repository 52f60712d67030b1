/*
 * Cache key pairing a theme with a resource id. Equality and hashing use both values.
 */
package app.vector.cache

import android.content.res.Resources

data class ImageVectorKey(
    val theme: Resources.Theme,
    val resourceId: Int
) {
    override fun toString(): String = "Key(theme=$theme, id=$resourceId)"
}
