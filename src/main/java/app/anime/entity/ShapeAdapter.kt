/*
 * Gathers several unrelated interface implementations in one stateless class. Module version
 * lookups go to v5.d_2, and c combines a local and a remote version into a three-way result. b
 * rebuilds registrar components that carry a factory, and g and a do nothing. The companion holds
 * standalone helpers: a binary search over a newline-delimited byte list, a hex decoder and two
 * byte-string builders. kind is fixed at construction and changes only toString.
 */
package app.anime.entity

import I.L0_2
import android.content.Context
import com.google.firebase.components.ComponentRegistrar
import java.nio.charset.StandardCharsets
import ui.unit.Density

class ShapeAdapter(private val kind: Int) : C6.g_2, k.x_2, o0.J_2, U5.g_2, v5.a_2, v5.c_2 {

    override fun f(
        size: Long,
        layoutDirection: d1.m_2,
        density: Density,
    ): o0.F_2 =
        o0.C_2(n0.h.c(0L, size))

    override fun d(context: Context, moduleId: String): Int {
        return v5.d_2.a(context, moduleId)
    }

    override fun e(
        context: Context,
        moduleId: String,
        preferLatest: Boolean,
    ): Int {
        return v5.d_2.d(context, moduleId, preferLatest)
    }

    companion object {
        // Binary search over newline-separated entries, matching the labels from labelIndex on, joined by dots.
        @JvmStatic
        fun binarySearchSuffix(publicSuffixListBytes: ByteArray, exceptionListBytes: Array<ByteArray>, labelIndex: Int): String? {
            // The search runs over byte offsets, not entry indexes, and each pass widens the
            // midpoint to the entry around it. Example: list "com\nnet\n" with labels ["net"] and
            // labelIndex 0 gives middle 4, which backs up to the newline at 3, so the entry is
            // bytes 4 to 6. All three bytes match, nothing is left on either side, and "net" is
            // returned.
            var low = 0
            var high: Int = publicSuffixListBytes.size
            while (low < high) {
                var middle: Int = (low + high) / 2
                // Walks back to the newline that ends the previous entry; if the walk reaches -1,
                // the entry starts at byte 0.
                while (middle > -1 && publicSuffixListBytes[middle] != '\n'.code.toByte()) {
                    middle--
                }
                val publicSuffixStart: Int = middle + 1
                var publicSuffixLength: Int = 1
                // Every entry, the last one included, must end with '\n', or this scan runs past
                // the array.
                while (publicSuffixListBytes[publicSuffixStart + publicSuffixLength] != '\n'.code.toByte()) {
                    publicSuffixLength++
                }
                // Evaluates to publicSuffixLength, the entry's byte count without its newline.
                val publicSuffixLength2: Int = publicSuffixStart + publicSuffixLength - publicSuffixStart
                var byteDiff: Int
                var exceptionListPos: Int = 0
                var wildcard = false
                var exceptionListByteIndex: Int = labelIndex
                var publicSuffixListPos: Int = 0
                while (true) {
                    // At a boundary between two labels, a '.' is compared against the entry byte
                    // in place of a label byte.
                    if (wildcard) {
                        wildcard = false
                        byteDiff = '.'.code - (publicSuffixListBytes[publicSuffixStart + publicSuffixListPos].toInt() and 0xff)
                    } else {
                        byteDiff =
                            (exceptionListBytes[exceptionListByteIndex][exceptionListPos].toInt() and 0xff) - (publicSuffixListBytes[publicSuffixStart + publicSuffixListPos].toInt() and 0xff)
                    }
                    if (byteDiff == 0) {
                        publicSuffixListPos++
                        exceptionListPos++
                        if (publicSuffixListPos == publicSuffixLength2) {
                            break
                        }
                        if (exceptionListBytes[exceptionListByteIndex].size == exceptionListPos) {
                            if (exceptionListByteIndex == exceptionListBytes.size - 1) {
                                break
                            }
                            exceptionListByteIndex++
                            wildcard = true
                            // Set to -1 so that the increment after the dot matches puts the next
                            // label at byte 0.
                            exceptionListPos = -1
                        }
                    } else {
                        break
                    }
                }
                // A positive difference means the target sorts after this entry, so the search
                // moves past its newline; a negative one moves it before the entry.
                if (byteDiff >= 0) {
                    if (byteDiff > 0) {
                        low = publicSuffixStart + publicSuffixLength + 1
                    } else {
                        // The entry's bytes matched as far as they went, so the counts of bytes
                        // left decide the outcome: equal counts return the entry, more label bytes
                        // search higher, fewer search lower.
                        var restExceptionLabelLength: Int = publicSuffixLength2 - publicSuffixListPos
                        var restListLabelLength: Int =
                            exceptionListBytes[exceptionListByteIndex].size - exceptionListPos
                        for (index in exceptionListByteIndex + 1 until exceptionListBytes.size) {
                            restListLabelLength += exceptionListBytes[index].size
                        }
                        if (restListLabelLength >= restExceptionLabelLength) {
                            if (restListLabelLength <= restExceptionLabelLength) {
                                return String(
                                    publicSuffixListBytes,
                                    publicSuffixStart,
                                    publicSuffixLength2,
                                    StandardCharsets.UTF_8
                                )
                            }
                            low = publicSuffixStart + publicSuffixLength + 1
                        } else {
                            high = middle
                        }
                    }
                } else {
                    high = middle
                }
            }
            // Null once the range is empty without an exact match.
            return null
        }

        @JvmStatic
        fun isNotClassFile(path: v7.y_2): Boolean {
            return !U6.m_2.a0(path.b(), ".class", true)
        }

        @JvmStatic
        fun decodeHex(hex: String): v7.k_2 {
            // An odd length throws IllegalArgumentException; six characters give three bytes, and
            // the first character of each pair supplies the high four bits.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }
            val byteCount = hex.length / 2
            val result = ByteArray(byteCount)
            for (i in 0 until byteCount) {
                val high = w7.b_2.a(hex[i * 2]) shl 4
                result[i] = (w7.b_2.a(hex[i * 2 + 1]) + high).toByte()
            }
            return v7.k_2(result)
        }

        @JvmStatic
        fun encodeToByteString(text: String): v7.k_2 {
            val bytes = text.toByteArray(U6.a_2.a)
            val byteString = v7.k_2(bytes)
            // Keep the source text so it need not be decoded again
            byteString.s = text
            return byteString
        }

        @JvmStatic
        fun copyToByteString(bytes: ByteArray): v7.k_2 {
            val byteCount = bytes.size
            v7.b_2.e(bytes.size, 0, byteCount)
            return v7.k_2(z6.k_2.B(bytes, 0, byteCount))
        }
    }

    override fun b(componentRegistrar: ComponentRegistrar): List<U5.b_2?> {
        @Suppress("UNCHECKED_CAST")
        val componentList = componentRegistrar.components as List<U5.b_2>
        // The result keeps the input's size and order. A component whose a_3 is null is added as
        // the same object; any other is rebuilt from its fields b, c, d, e and g, with a new L0_2
        // as the sixth argument.
        val processedList = ArrayList<U5.b_2?>()
        for (component in componentList) {
            val factory = component.a_3
            if (factory != null) {
                val processedComponent =
                    U5.b_2(factory, component.b, component.c, component.d, component.e, L0_2(
                        12, factory, component), component.g)
                processedList.add(processedComponent)
            } else {
                processedList.add(component)
            }
        }
        return processedList
    }

    /**
     * g always reports false, and a ignores its arguments.
     */
    override fun g(data: k.m_2): Boolean = false

    override fun a(data: k.m_2, state: Boolean) = Unit

    override fun c(context: Context, moduleId: String, versionCheck: v5.a_2): v5.b_2 {
        val result = v5.b_2()
        val localVersion = versionCheck.d(context, moduleId)
        result.a = localVersion
        // The flag is set only when there is no local version
        val remoteVersion = versionCheck.e(context, moduleId, localVersion == 0)
        result.b = remoteVersion

        // c is 0 when both versions are 0, -1 when the local version is at least the remote, else
        // 1; local 3 with remote 5 gives 1, local 5 with remote 5 gives -1.
        if (localVersion == 0 && remoteVersion == 0) {
            result.c = 0
        } else if (localVersion >= remoteVersion) {
            result.c = -1
        } else {
            result.c = 1
        }
        return result
    }

    /**
     * Only kind 0x00_00_05 gets a fixed name; every other value falls back to the default object
     * text.
     */
    override fun toString(): String = when (kind) {
        0x00_00_05 -> "RectangleShape"
        else -> super.toString()
    }
}
