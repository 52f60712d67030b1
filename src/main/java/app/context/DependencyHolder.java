package app.context;

import app.support.TaggedDelegate;

import app.net.Repository;

import M6.c_2;

import W6.t_2;

public final class DependencyHolder {
    public final TaggedDelegate config;
    public final c_2 store;
    public final t_2 session;
    public final Object lock;
    /**
     * Volatile, so a value written by one thread is seen by readers on other threads.
     */
    public volatile Repository service;

    public DependencyHolder(TaggedDelegate config, c_2 store, t_2 session) {
        this.config = config;
        this.store = store;
        this.session = session;
        lock = new Object();
    }
}
