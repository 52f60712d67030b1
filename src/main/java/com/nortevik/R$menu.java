/*
 * Holds the menu resource id that MenuInflater.inflate reads to build menu items.
 */
package com.nortevik;

public final class R$menu {
  public static final int bottom_menu = 0x7f0e0000;
}
