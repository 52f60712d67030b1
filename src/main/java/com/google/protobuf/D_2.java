package com.google.protobuf;

/**
 * GeneratedMessageLite under its obfuscated name: subclasses answer [b] with the unboxed
 * MethodToInvoke (ordinal + 1), as R8 left them.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class D_2 extends GeneratedMessageLite {
    public abstract Object b(int method);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Object result = b(method.ordinal() + 1);
        return result instanceof f0_2 ? ((f0_2) result).messageInfo() : result;
    }

    public static void i(D_2 defaultInstance) {
        registerDefaultInstance((Class) defaultInstance.getClass(), defaultInstance);
    }

    public static boolean e(D_2 message, boolean shouldMemoize) {
        return isInitialized(message, shouldMemoize);
    }

    public final D_2 h() {
        return (D_2) newMutableInstance();
    }

    /** The unchecked IOException parse errors that R8 folded into parseFrom. */
    public static boolean a(InvalidProtocolBufferException e) {
        return e.getThrownFromInputStream();
    }

    public static InvalidProtocolBufferException truncated() {
        return InvalidProtocolBufferException.truncatedMessage();
    }
}
