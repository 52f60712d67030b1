/*
 * The empty outcome among ResultState values, shared as one INSTANCE. Equality accepts any
 * EmptyResult, the hash is a fixed constant, and it prints as Empty.
 */
package app.personallist;

public final class EmptyResult extends ResultState {
   public static final EmptyResult INSTANCE = new EmptyResult();

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof EmptyResult)) {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      return -61367387;
   }

   @Override
   public String toString() {
      return "Empty";
   }
}
