/*
 * Holds drawable resource ids (type byte 0x07) for calls such as ContextCompat.getDrawable or
 * ImageView.setImageResource. The ic_launcher_background here (0x7f0700b0) is a separate resource
 * from the color of the same name in R$color (0x7f050073), so the two ids are not interchangeable.
 */
package com.nortevik;

public final class R$drawable {
  public static final int filter_list = 0x7f070099;

  public static final int ic_accept = 0x7f07009c;

  public static final int ic_add = 0x7f07009d;

  public static final int ic_arrow_down = 0x7f07009f;

  /**
   * Filled and outlined variants have separate ids, e.g. ic_calendar_filled 0x7f0700a0 and
   * ic_calendar_outlined 0x7f0700a1, so showing a selected or unselected look means choosing one
   * of the two ids. The personal home, personal list and user icons come in pairs the same way.
   */
  public static final int ic_calendar_filled = 0x7f0700a0;

  public static final int ic_calendar_outlined = 0x7f0700a1;

  public static final int ic_close = 0x7f0700aa;

  public static final int ic_dark_theme_toggle = 0x7f0700ab;

  public static final int ic_edit = 0x7f0700ac;

  public static final int ic_feed = 0x7f0700ad;

  public static final int ic_filter_action = 0x7f0700ae;

  public static final int ic_launcher_background = 0x7f0700b0;

  public static final int ic_launcher_foreground = 0x7f0700b1;

  public static final int ic_logout = 0x7f0700b2;

  public static final int ic_minus = 0x7f0700b6;

  public static final int ic_more_info_chronology = 0x7f0700b7;

  public static final int ic_more_info_similar = 0x7f0700b8;

  public static final int ic_more_info_stats = 0x7f0700b9;

  public static final int ic_nav_calendar = 0x7f0700be;

  public static final int ic_nav_home = 0x7f0700bf;

  public static final int ic_nav_personal_list = 0x7f0700c0;

  public static final int ic_nav_profile = 0x7f0700c1;

  public static final int ic_nav_search = 0x7f0700c2;

  public static final int ic_palm = 0x7f0700c3;

  public static final int ic_personal_home_filled = 0x7f0700c4;

  public static final int ic_personal_home_outlined = 0x7f0700c5;

  public static final int ic_personal_list_filled = 0x7f0700c6;

  public static final int ic_personal_list_outlined = 0x7f0700c7;

  public static final int ic_plus = 0x7f0700c9;

  public static final int ic_profile_label_gear = 0x7f0700ca;

  public static final int ic_profile_label_history = 0x7f0700cb;

  public static final int ic_profile_label_statistics = 0x7f0700cc;

  public static final int ic_remove = 0x7f0700cd;

  public static final int ic_reset = 0x7f0700ce;

  public static final int ic_search = 0x7f0700cf;

  public static final int ic_search_v2 = 0x7f0700d1;

  public static final int ic_share = 0x7f0700d2;

  public static final int ic_user_filled = 0x7f0700d3;

  public static final int ic_user_outlined = 0x7f0700d4;

  public static final int stats = 0x7f07011e;
}
