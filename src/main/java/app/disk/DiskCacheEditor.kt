/*
 * An editor's three untyped fields hold different state depending on the constructor: a plain lock
 * with two lists, already closed; a ReentrantLock with sized long and boolean arrays; or a
 * DiskCache with its CacheEntry and two written flags. Only the third form can run commit and
 * getFile, which lock on the DiskCache. After commit, any further call throws.
 */
package app.disk

import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock

import v7.y_2

/** The fields hold different kinds of state depending on which constructor built the instance. */
class DiskCacheEditor {
    val lock: Any
    var cache: Any
    var written: Any
    var closed: Boolean = false

    constructor() {
        this.lock = Any()
        this.cache = ArrayList<Any?>()
        this.written = ArrayList<Any?>()
        this.closed = true
    }

    constructor(size: Int) {
        this.lock = ReentrantLock()
        this.cache = LongArray(size)
        this.written = BooleanArray(size)
    }

    constructor(entry: DiskCache, cacheEntry: CacheEntry) {
        this.cache = entry
        this.lock = cacheEntry
        this.written = BooleanArray(2)
    }

    fun commit(success: Boolean) {
        val disk = cache as DiskCache
        synchronized(disk) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            }
            // Completion is delegated only while the entry still names this editor as its current
            // one; otherwise the editor just closes.
            if ((lock as CacheEntry).currentEditor == this) {
                DiskCache.completeEdit(disk, this, success)
            }
            closed = true
        }
    }

    fun getFile(index: Int): y_2 {
        val disk = cache as DiskCache
        synchronized(disk) {
            if (closed) {
                throw IllegalStateException("editor is closed")
            }
            (written as BooleanArray)[index] = true
            val file = (lock as CacheEntry).dirtyFiles[index]
            val fileSystem = disk.fileSystem
            if (!fileSystem.e(file)) {
                L2.g_2.a(fileSystem.j(file))
            }
            return file
        }
    }
}
