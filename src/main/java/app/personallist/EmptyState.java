/*
 * The empty status among LoadState values, kept as a single INSTANCE. Any EmptyState equals it, it
 * hashes to a constant and it prints as Empty.
 */
package app.personallist;

public final class EmptyState extends LoadState {
   public static final EmptyState INSTANCE = new EmptyState();

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof EmptyState)) {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      return -754231376;
   }

   @Override
   public String toString() {
      return "Empty";
   }
}
