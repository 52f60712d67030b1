/*
 * Holds ids of the id resource type (type byte 0x09), the ints that findViewById and
 * NavController.navigate take. A name here may also appear in another class with a different
 * value. For example, loading is 0x7f0900f6 here but 0x7f120004 in R$raw, so the class qualifier
 * decides which resource a call gets.
 */
package com.nortevik;

public final class R$id {
  public static final int animeChronologyFragment = 0x7f09004e;

  public static final int animeDetailsFragment = 0x7f09004f;

  public static final int animeSimilarFragment = 0x7f090050;

  public static final int animeStatsFragment = 0x7f090051;

  public static final int calendar = 0x7f090067;

  /**
   * This calendar_nav_graph (0x7f090068) is the graph's id inside navigation. It differs from
   * R$navigation.calendar_nav_graph (0x7f100000), which names the graph XML to inflate, and using
   * one in place of the other addresses a different resource.
   */
  public static final int calendar_nav_graph = 0x7f090068;

  public static final int container = 0x7f09007f;

  public static final int coordinator = 0x7f090083;

  public static final int details = 0x7f090096;

  public static final int history = 0x7f0900d5;

  public static final int home = 0x7f0900d6;

  public static final int home_nav_graph = 0x7f0900d8;

  public static final int loading = 0x7f0900f6;

  public static final int navigateToAnimeChronologyAction = 0x7f090137;

  public static final int navigateToAnimeDetails = 0x7f090138;

  public static final int navigateToAnimeSimilarAction = 0x7f090139;

  public static final int navigateToAnimeStatsAction = 0x7f09013a;

  public static final int navigateToCharacter = 0x7f09013b;

  public static final int navigateToHistory = 0x7f09013c;

  public static final int navigateToSettings = 0x7f09013d;

  public static final int navigateToStatistics = 0x7f09013e;

  public static final int navigation = 0x7f09013f;

  public static final int personalHostFragment = 0x7f09016b;

  public static final int personalList = 0x7f09016c;

  public static final int personalUnauthorized = 0x7f09016d;

  public static final int personal_host_nav_graph = 0x7f09016e;

  public static final int personal_list_nav_graph = 0x7f09016f;

  public static final int profile = 0x7f090175;

  public static final int profile_nav_graph = 0x7f090176;

  public static final int search = 0x7f090191;

  public static final int search_nav_graph = 0x7f090199;

  public static final int settings = 0x7f0901a0;

  public static final int statistics = 0x7f0901c0;
}
