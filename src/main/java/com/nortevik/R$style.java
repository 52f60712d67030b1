/*
 * Holds theme style ids. Activity.setTheme must receive one before any views are inflated for the
 * theme to apply to them.
 */
package com.nortevik;

public final class R$style {
  public static final int Theme_DailyAnime = 0x7f140226;

  public static final int Theme_DailyAnime_Dark = 0x7f140227;

  public static final int Theme_Shikimori = 0x7f14027b;
}
