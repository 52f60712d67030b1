package com.google.protobuf;

/**
 * GeneratedMessageLite under its obfuscated name: subclasses answer [b] with the unboxed
 * MethodToInvoke (ordinal + 1), as R8 left them.
 */
public abstract class D_2<MessageType extends D_2<MessageType, BuilderType>, BuilderType extends GeneratedMessageLite.Builder<MessageType, BuilderType>>
        extends GeneratedMessageLite<MessageType, BuilderType> {
    public abstract Object b(int method);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        return b(method.ordinal() + 1);
    }

    public final MessageType h() {
        return newMutableInstance();
    }

    /** The unchecked IOException parse errors that R8 folded into parseFrom. */
    public static boolean a(InvalidProtocolBufferException e) {
        return e.getThrownFromInputStream();
    }

    public static InvalidProtocolBufferException truncated() {
        return InvalidProtocolBufferException.truncatedMessage();
    }
}
