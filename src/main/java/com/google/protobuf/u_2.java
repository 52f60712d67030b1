package com.google.protobuf;

/** ExtensionRegistryLite under its obfuscated name; [a] is the empty registry. */
public final class u_2 {
    final ExtensionRegistryLite registry;

    private u_2(ExtensionRegistryLite registry) {
        this.registry = registry;
    }

    public static u_2 a() {
        return new u_2(ExtensionRegistryLite.getEmptyRegistry());
    }
}
