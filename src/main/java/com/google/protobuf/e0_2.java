package com.google.protobuf;

/** Protobuf (the schema registry) under its obfuscated name; [c] is the instance, [a] schemaFor. */
public final class e0_2 {
    public static final e0_2 c = new e0_2();

    public g0_2 a(Class<?> messageClass) {
        return new g0_2(Protobuf.getInstance().schemaFor(messageClass));
    }
}
