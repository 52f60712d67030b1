/*
 * Holds layout resource ids passed to setContentView or LayoutInflater.inflate to build a view
 * tree.
 */
package com.nortevik;

public final class R$layout {
  public static final int activity_authorization = 0x7f0c001c;

  public static final int activity_main = 0x7f0c001d;

  public static final int fragment_personal_host_fragment = 0x7f0c0030;

  public static final int fragment_profile_host = 0x7f0c0031;
}
