/*
 * Holds launcher icon mipmap ids, which are distinct from the drawable ids with similar names.
 */
package com.nortevik;

public final class R$mipmap {
  public static final int ic_launcher = 0x7f0f0000;

  public static final int ic_launcher_round = 0x7f0f0001;
}
