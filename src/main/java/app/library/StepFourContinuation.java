/*
 * n stores the value it is given, marks state, and calls source.fetch once more with null and this
 * object.
 */
package app.library;

import net.RemoteSource;

public final class StepFourContinuation extends E6.c_2 {

    public final RemoteSource source;
    public int state;
    public Object result;

    public StepFourContinuation(RemoteSource remoteSource, C6.c_2 continuation) {
        super(continuation);
        this.source = remoteSource;
    }

    @Override
    public final Object n(Object value) {
        this.result = value;
        // Sets only the sign bit, so a state of 1 becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return this.source.fetch(null, this);
    }
}
