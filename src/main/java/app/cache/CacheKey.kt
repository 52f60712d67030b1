/*
 * A cache key made of a string and string extras that can be written to a Parcel.
 */
package app.cache

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreator

data class CacheKey(val key: String, val extras: Map<String, String>) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String = "Key(key=$key, extras=$extras)"

    /**
     * Writes the key, then the entry count, then each key and value in map iteration order; a
     * reader must take them back in that same order.
     */
    override fun writeToParcel(p: Parcel, f: Int) {
        // Write key
        p.writeString(key)

        // Write extras size
        p.writeInt(extras.size)

        // Write each key-value pair
        extras.forEach { (k, v) ->
            p.writeString(k)
            p.writeString(v)
        }
    }

    // Companion object required for Parcelable
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CacheKey> = ParcelCreator(2)
    }
}
