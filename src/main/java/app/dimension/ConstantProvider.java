/*
 * Supplies a fixed size value: resolve hands back coil's Size.ORIGINAL at once and never suspends.
 * Equality and hashing are both tied to that constant, so any two instances are interchangeable.
 */
package app.dimension;

import coil.size.Size;
import kotlin.coroutines.Continuation;

public final class ConstantProvider implements ValueProvider {
   @Override
   public final Object resolve(Continuation continuation) {
      return Size.ORIGINAL;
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
               Size left = Size.ORIGINAL;
               Size right = Size.ORIGINAL;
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
      // Every instance gives the same hash, as equals requires when all instances compare equal.
      return Size.ORIGINAL.hashCode();
   }
}
