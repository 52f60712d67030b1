/*
 * Holds raw resource ids, opened as byte streams through Resources.openRawResource.
 */
package com.nortevik;

public final class R$raw {
  public static final int empty = 0x7f120000;

  public static final int error = 0x7f120001;

  public static final int loading = 0x7f120004;
}
