/*
 * Two-argument Object callback, separate from kotlin.jvm.functions.Function2, which IconLambda
 * implements.
 */
package app.functions;

import kotlin.Function;

public interface Function2 extends Function {
    Object invoke(Object obj, Object obj2);
}
