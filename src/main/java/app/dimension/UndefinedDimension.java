/*
 * A dimension with no value, shared through the UNDEFINED singleton and printed with a fixed
 * label.
 */
package app.dimension;

import app.size.BaseDimension;

public final class UndefinedDimension extends BaseDimension {
   public static final UndefinedDimension UNDEFINED = new UndefinedDimension();

   @Override
   public String toString() {
      return "Dimension.Undefined";
   }
}
