package com.google.android.gms.internal.measurement;

import com.google.protobuf.u_2;

/** ArrayDecoders.Registers, merged by R8 into this package: the registry a parse uses. */
public final class L2_2 {
    public final u_2 registry;

    public L2_2(u_2 registry) {
        this.registry = registry;
    }
}
