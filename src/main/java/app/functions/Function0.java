package app.functions;

/** A callback without arguments: Kotlin's own function type, so it can be passed where one is taken. */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
