/*
 * The failed outcome among ResultState values, shared as one INSTANCE. Equality accepts any
 * ErrorResult, hashing is a fixed constant, and it prints as Error.
 */
package app.personallist;

public final class ErrorResult extends ResultState {
   public static final ErrorResult INSTANCE = new ErrorResult();

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof ErrorResult)) {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      return -61216672;
   }

   @Override
   public String toString() {
      return "Error";
   }
}
