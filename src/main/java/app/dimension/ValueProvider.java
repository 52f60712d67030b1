package app.dimension;

import kotlin.coroutines.Continuation;

public interface ValueProvider {
   /**
    * Computes a value for the suspending caller whose continuation is given. The result type is unconstrained.
    */
   Object resolve(Continuation continuation);
}
