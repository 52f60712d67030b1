package app.disk

import java.util.ArrayList

import v7.H_2
import v7.J_2
import v7.n_2
import v7.t_2
import v7.u_2
import v7.y_2

/**
 * A file system that forwards calls to [delegate], returns directory listings sorted
 * and creates missing parent directories before opening a sink.
 */
class ForwardingFileSystem(delegate: u_2) : n_2() {
    /** The file system to which we forward calls. */
    val delegate: u_2 = delegate

    fun atomicMove(source: y_2, target: y_2)
            = delegate.l(source, target)

    override fun b(dir: y_2)
            = delegate.b(dir)

    override fun c(path: y_2)
            = delegate.c(path)

    override fun f(dir: y_2): List<y_2> {
        val result = ArrayList<y_2>()
        for (path in delegate.f(dir)) {
            result.add(path)
        }
        // Sorting gives callers the same order whatever order the delegate lists in.
        result.sort()
        return result
    }

    override fun h(path: y_2): k1.e_2? {
        // A null from the delegate passes through unchanged.
        val base = delegate.h(path) ?: return null

        // Without a symlink target the delegate's metadata is returned as is.
        val symlinkPath = base.d ?: return base

        // Wrap the returned base metadata with the symlink target.
        return base.let { k1.e_2(it.b, it.c, symlinkPath, it.e, it.f, it.g, it.h, it.i) }
    }

    override fun i(file: y_2): t_2
            = delegate.i(file)

    override fun j(file: y_2): H_2 {
        // Creates the parent directory first so opening a sink inside a missing directory does not
        // fail. A path without a parent skips this step.
        file.c()?.let { a(it) }
        return delegate.j(file)
    }

    override fun k(file: y_2): J_2
            = delegate.k(file)

    override fun toString()
            = "${ForwardingFileSystem::class.simpleName}($delegate)"
}
