package com.google.protobuf;

/** GeneratedMessageLite.DefaultInstanceBasedParser under its obfuscated name. */
@SuppressWarnings({"rawtypes", "unchecked"})
public class C_2 extends GeneratedMessageLite.DefaultInstanceBasedParser implements c0_2 {
    public C_2(D_2 defaultInstance) {
        super(defaultInstance);
    }
}
