/*
 * Five-argument callback typed Object, Integer, Float, Object, Integer in that order.
 */
package app.functions;

import kotlin.Function;

public interface Function5 extends Function {
    Object invoke(Object obj, Integer num, Float value, Object obj2, Integer num2);
}
