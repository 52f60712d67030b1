/*
 * Holds navigation graph resource ids (type byte 0x10) that identify graph XML to inflate, as with
 * NavController.setGraph. They differ from the same-named R$id values, e.g. home_nav_graph is
 * 0x7f100002 here but 0x7f0900d8 in R$id.
 */
package com.nortevik;

public final class R$navigation {
  public static final int calendar_nav_graph = 0x7f100000;

  public static final int details_nav_graph = 0x7f100001;

  public static final int home_nav_graph = 0x7f100002;

  public static final int personal_host_nav_graph = 0x7f100003;

  public static final int personal_list_nav_graph = 0x7f100004;

  public static final int profile_nav_graph = 0x7f100005;

  public static final int search_nav_graph = 0x7f100006;
}
