/*
 * Holds color resource ids (type byte 0x05). Resolve them with ContextCompat.getColor, because
 * each int is an id and not an ARGB color value.
 */
package com.nortevik;

public final class R$color {
  public static final int background_shadow = 0x7f050021;

  public static final int background_tint = 0x7f050022;

  public static final int black = 0x7f050023;

  public static final int drawable_icon = 0x7f05006b;

  public static final int filter_divider = 0x7f05006e;

  public static final int ic_launcher_background = 0x7f050073;

  public static final int loading_indicator = 0x7f050074;
}
