/*
 * A strictly positive pixel size that is compared, hashed and printed by its px value alone; the
 * constructor rejects zero and negative counts.
 */
package app.dimension;

import app.size.BaseDimension;

public final class PixelDimension extends BaseDimension {
   public final int px;

   public PixelDimension(int px) {
      super();
      this.px = px;
      boolean isPositive;
      if (px > 0) {
         isPositive = true;
      } else {
         isPositive = false;
      }

      // Example: new PixelDimension(0) stores 0, sees isPositive false and throws
      // IllegalArgumentException, so any instance that is built has px of at least 1.
      if (isPositive) {
      } else {
         String message = "px must be > 0.";
         throw new IllegalArgumentException(message.toString());
      }
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return result;
      } else if (other instanceof PixelDimension) {
         int ownPx = this.px;
         int otherPx = ((PixelDimension)other).px;
         if (ownPx == otherPx) {
            return result;
         }
      }

      result = false;
      return result;
   }

   @Override
   public int hashCode() {
      // Returning px directly gives equal dimensions equal hashes.
      return this.px;
   }

   @Override
   public String toString() {
      return String.valueOf(this.px);
   }
}
