package com.google.protobuf;

/** GeneratedMessageLite.Builder under its obfuscated name; [c] is copyOnWrite. */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class B_2 extends GeneratedMessageLite.Builder {
    protected B_2(D_2 defaultInstance) {
        super(defaultInstance);
    }

    public final void c() {
        copyOnWrite();
    }
}
