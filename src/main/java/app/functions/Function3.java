/*
 * Three-argument Object callback whose single method is named invoke3.
 */
package app.functions;

import kotlin.Function;

public interface Function3 extends Function {
    Object invoke3(Object obj, Object obj2, Object obj3);
}
