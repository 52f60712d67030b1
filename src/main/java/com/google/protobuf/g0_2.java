/*
 * Wraps a protobuf Schema so a message can be merged from a slice of a byte array and then made
 * immutable.
 */
package com.google.protobuf;

import com.google.android.gms.internal.measurement.L2_2;
import java.io.IOException;

/** Schema under its obfuscated name; [d] merges from a byte range. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class g0_2 {
    private final Schema schema;

    g0_2(Schema schema) {
        this.schema = schema;
    }

    public void d(Object message, byte[] data, int position, int limit, L2_2 registers) throws IOException {
        // Each call builds fresh decoder registers that carry only the caller's extension
        // registry, and merges the bytes from position up to limit.
        schema.mergeFrom(message, data, position, limit, new ArrayDecoders.Registers(registers.registry));
    }

    public void makeImmutable(Object message) {
        schema.makeImmutable(message);
    }
}
