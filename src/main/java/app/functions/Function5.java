package app.functions;

import y6.Function;

/**
 * Unlike its siblings, this one types three parameters: Integer, Float, Integer.
 */
public interface Function5 extends Function {
    Object invoke(Object obj, Integer num, Float value, Object obj2, Integer num2);
}
