/*
 * The error status among LoadState values, kept as a single INSTANCE. Any ErrorState equals it, it
 * hashes to a constant and it prints as Error.
 */
package app.personallist;

public final class ErrorState extends LoadState {
   public static final ErrorState INSTANCE = new ErrorState();

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof ErrorState)) {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      return -754080661;
   }

   @Override
   public String toString() {
      return "Error";
   }
}
