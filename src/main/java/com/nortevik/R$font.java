/*
 * Holds the font resource id that ResourcesCompat.getFont resolves into a Typeface.
 */
package com.nortevik;

public final class R$font {
  public static final int pacifico_regular = 0x7f080000;
}
