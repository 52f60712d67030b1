package util;

/** R8's unboxed enums: the int value of a constant is its ordinal plus one. */
public final class Ordinals {
    public static int ordinal(int value) {
        return value - 1;
    }
}
