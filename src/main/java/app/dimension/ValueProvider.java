package app.dimension;

import kotlin.coroutines.Continuation;

public interface ValueProvider {
   /**
    * Computes a value from the given context. The result type is unconstrained.
    */
   Object resolve(Continuation context);
}
