package com.google.protobuf;

import java.lang.reflect.Field;

/**
 * RawMessageInfo under its obfuscated name. The generated info string was not kept, so it is
 * written here from the fields, numbered 1.. in the given order (proto3 strings and int64s).
 */
public final class f0_2 {
    private final MessageLite defaultInstance;
    private final Object[] objects;

    public f0_2(MessageLite defaultInstance, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.objects = objects;
    }

    MessageInfo messageInfo() {
        int count = objects.length;
        StringBuilder info = new StringBuilder();
        // flags, field count, oneofs, has-bits, min and max field number, entries, maps, repeated, required
        info.append((char) 0).append((char) count).append((char) 0).append((char) 0)
            .append((char) 1).append((char) count).append((char) count)
            .append((char) 0).append((char) 0).append((char) 0);
        for (int i = 0; i < count; i++) {
            Class<?> type;
            try {
                Field field = defaultInstance.getClass().getDeclaredField((String) objects[i]);
                type = field.getType();
            } catch (NoSuchFieldException e) {
                throw new IllegalStateException(e);
            }
            // STRING (8) checked as UTF-8 (0x200), or INT64 (2)
            info.append((char) (i + 1)).append((char) (type == String.class ? 0x208 : 2));
        }
        return new RawMessageInfo(defaultInstance, info.toString(), objects);
    }
}
