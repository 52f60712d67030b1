package com.google.android.gms.internal.measurement;

import com.google.protobuf.ExtensionRegistryLite;

/** ArrayDecoders.Registers, merged by R8 into this package: the registry a parse uses. */
public final class L2_2 {
    public final ExtensionRegistryLite registry;

    public L2_2(ExtensionRegistryLite registry) {
        this.registry = registry;
    }
}
