/*
 * Builds the "image_cache" directory path against the given file. If the cache path is rooted it
 * is returned as is; otherwise it is joined onto the file's path.
 */
package J6

import java.io.File

abstract class a_2 : Q5.b_2() {

    companion object {

        @JvmStatic
        fun P(file: File): File {
            val cacheDir = File("image_cache")
            val path = cacheDir.path
            val separatorChar = File.separatorChar
            val first = path.indexOf(separatorChar, 0)
            // A doubled leading separator also takes in the next two segments. For example, on
            // Windows \\srv\sh\x gives second=5 and third=8, so the root length is 9. A single
            // leading separator gives 1.
            val rootLength = if (first == 0) {
                if (path.length > 1 && path[1] == separatorChar) {
                    val second = path.indexOf(separatorChar, 2)
                    if (second >= 0) {
                        val third = path.indexOf(separatorChar, second + 1)
                        if (third >= 0) third + 1 else path.length
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else if (first > 0 && path[first - 1] == ':') {
                first + 1
            } else if (first == -1 && U6.f.m0(path, ':')) {
                path.length
            } else {
                0
            }
            // A rooted path is returned unchanged
            if (rootLength > 0) {
                return cacheDir
            }
            val base = file.toString()
            // A separator is added between the two parts only when the base is non-empty and m0
            // returns false for it.
            if (base.isNotEmpty() && !U6.f.m0(base, separatorChar)) {
                return File(base + separatorChar + cacheDir)
            }
            return File(base + cacheDir)
        }
    }
}
