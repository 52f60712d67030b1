/*
 * Carries a config delegate, a store function and a coroutine scope given at construction, plus a
 * per-holder lock object.
 */
package app.context;

import app.support.TaggedDelegate;

import app.net.Repository;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class DependencyHolder {
    public final TaggedDelegate config;
    public final Function1 store;
    public final CoroutineScope session;
    public final Object lock;
    /**
     * Null after construction; volatile makes a write visible to other threads.
     */
    public volatile Repository service;

    public DependencyHolder(TaggedDelegate config, Function1 store, CoroutineScope session) {
        this.config = config;
        this.store = store;
        this.session = session;
        lock = new Object();
    }
}
