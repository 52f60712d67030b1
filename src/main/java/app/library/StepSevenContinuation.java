/*
 * n records the value it receives, marks state, and calls source.fetch again with null and this
 * object.
 */
package app.library;

import net.RemoteSource;

public final class StepSevenContinuation extends E6.c_2 {

    public final RemoteSource source;
    public int state;
    public Object result;

    public StepSevenContinuation(RemoteSource remoteSource, C6.c_2 continuation) {
        super(continuation);
        this.source = remoteSource;
    }

    @Override
    public final Object n(Object value) {
        this.result = value;
        // Sets only the sign bit, so a state of 5 becomes -2147483643.
        this.state |= Integer.MIN_VALUE;
        return this.source.fetch(null, this);
    }
}
