/*
 * Callback of one Object argument; its single method is named invoke2, not invoke.
 */
package app.functions;

import kotlin.Function;

public interface Function1 extends Function {
    Object invoke2(Object obj);
}
