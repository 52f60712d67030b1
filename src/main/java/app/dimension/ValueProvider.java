package app.dimension;

import app.resolve.ResolveContext;

public interface ValueProvider {
   /**
    * Computes a value from the given context. The result type is unconstrained.
    */
   Object resolve(ResolveContext context);
}
