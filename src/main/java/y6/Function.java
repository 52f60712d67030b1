package y6;

/** The Kotlin function marker interface (kotlin.Function) under the name the Java callers use. */
public interface Function<R> extends kotlin.Function<R> {
}
