/*
 * The "none" status, a direct f subtype kept as a single INSTANCE. Any NoneState equals it, it
 * hashes to a constant and it prints as None.
 */
package app.personallist;

import v5.f;

public final class NoneState extends f {
   public static final NoneState INSTANCE = new NoneState();

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (!(other instanceof NoneState)) {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      return -21191725;
   }

   @Override
   public String toString() {
      return "None";
   }
}
