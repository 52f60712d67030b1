package app.dimension;

import app.resolve.ResolveContext;

public final class ConstantProvider implements ValueProvider {
   @Override
   public final Object resolve(ResolveContext context) {
      return DimensionSize.DEFAULT;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else {
         boolean matches;
         check: {
            // Every instance resolves to the same constant, so any two instances are equal.
            if (other instanceof ConstantProvider) {
               DimensionSize left = DimensionSize.DEFAULT;
               DimensionSize right = DimensionSize.DEFAULT;
               if (left.equals(right)) {
                  matches = true;
                  break check;
               }
            }

            matches = false;
         }

         result = matches;
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // Every instance returns this same hash, which matches equals treating all instances as
      // equal.
      return DimensionSize.DEFAULT.hashCode();
   }
}
