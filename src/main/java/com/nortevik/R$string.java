/*
 * Holds one int id per string resource. The text itself lives in resources and is read by passing
 * an id to Context.getString, Resources.getString or TextView.setText(int). Each value packs
 * Android's resource id fields: 0x7f13001c splits into package byte 0x7f, type byte 0x13 shared by
 * every constant here, and entry index 0x001c. These are compile-time int constants, so callers
 * copy the values into their own class files, and changing a value here without rebuilding those
 * callers leaves them pointing at the old id.
 */
package com.nortevik;

public final class R$string {
  public static final int anime_chronology_title = 0x7f13001c;

  /**
   * The six age rating strings (g, pg, pg_13, r, r_plus, rx) take consecutive ids 0x7f13001d to
   * 0x7f130022 in name order. Map each rating to its id with an explicit case rather than an
   * offset from this one.
   */
  public static final int anime_details_age_rating_g = 0x7f13001d;

  public static final int anime_details_age_rating_pg = 0x7f13001e;

  public static final int anime_details_age_rating_pg_13 = 0x7f13001f;

  public static final int anime_details_age_rating_r = 0x7f130020;

  public static final int anime_details_age_rating_r_plus = 0x7f130021;

  public static final int anime_details_age_rating_rx = 0x7f130022;

  public static final int anime_details_age_rating_title = 0x7f130023;

  public static final int anime_details_anime_title = 0x7f130024;

  public static final int anime_details_characters_title = 0x7f130025;

  public static final int anime_details_date = 0x7f130026;

  public static final int anime_details_date_next_episode = 0x7f130027;

  public static final int anime_details_description_title = 0x7f130028;

  public static final int anime_details_episode_date = 0x7f130029;

  public static final int anime_details_episode_time = 0x7f13002a;

  public static final int anime_details_episode_time_title = 0x7f13002b;

  public static final int anime_details_episodes_title = 0x7f13002c;

  public static final int anime_details_related_title = 0x7f13002d;

  public static final int anime_details_screenshots_title = 0x7f13002e;

  public static final int anime_details_seiyu_title = 0x7f13002f;

  public static final int anime_details_state_error_title = 0x7f130030;

  public static final int anime_details_status = 0x7f130031;

  public static final int anime_details_type_title = 0x7f130032;

  public static final int anime_details_video_title = 0x7f130033;

  /**
   * The nine kind strings run from 0x7f130034 (ad) to 0x7f13003c (tv_special) in name order. A
   * kind value therefore needs an explicit mapping to its id, because its position in any enum
   * need not match these entry indices.
   */
  public static final int anime_kind_ad = 0x7f130034;

  public static final int anime_kind_film = 0x7f130035;

  public static final int anime_kind_music = 0x7f130036;

  public static final int anime_kind_ona = 0x7f130037;

  public static final int anime_kind_ova = 0x7f130038;

  public static final int anime_kind_promo = 0x7f130039;

  public static final int anime_kind_special = 0x7f13003a;

  public static final int anime_kind_tv = 0x7f13003b;

  public static final int anime_kind_tv_special = 0x7f13003c;

  /**
   * The six ribbon status ids 0x7f13003d to 0x7f130042 follow the alphabetical order completed,
   * dropped, on_hold, planned, rewatching, watching. A status list kept in a different order
   * cannot index into them by ordinal.
   */
  public static final int anime_personal_list_ribbon_status_completed = 0x7f13003d;

  public static final int anime_personal_list_ribbon_status_dropped = 0x7f13003e;

  public static final int anime_personal_list_ribbon_status_on_hold = 0x7f13003f;

  public static final int anime_personal_list_ribbon_status_planned = 0x7f130040;

  public static final int anime_personal_list_ribbon_status_rewatching = 0x7f130041;

  public static final int anime_personal_list_ribbon_status_watching = 0x7f130042;

  /**
   * Name order puts anime_score_10 (0x7f130044) right after anime_score_1 (0x7f130043), ahead of
   * anime_score_2 (0x7f130045). Computing anime_score_1 + (n - 1) therefore returns the wrong
   * string for every score above 1; for example, n = 2 gives 0x7f130044, which is the text for 10.
   */
  public static final int anime_score_1 = 0x7f130043;

  public static final int anime_score_10 = 0x7f130044;

  public static final int anime_score_2 = 0x7f130045;

  public static final int anime_score_3 = 0x7f130046;

  public static final int anime_score_4 = 0x7f130047;

  public static final int anime_score_5 = 0x7f130048;

  public static final int anime_score_6 = 0x7f130049;

  public static final int anime_score_7 = 0x7f13004a;

  public static final int anime_score_8 = 0x7f13004b;

  public static final int anime_score_9 = 0x7f13004c;

  public static final int anime_search_filter_duration = 0x7f13004d;

  public static final int anime_search_filter_genre = 0x7f13004e;

  public static final int anime_search_filter_kind = 0x7f13004f;

  public static final int anime_search_filter_rating = 0x7f130050;

  public static final int anime_search_filter_season = 0x7f130051;

  public static final int anime_search_filter_status = 0x7f130052;

  public static final int anime_similar_title = 0x7f130053;

  public static final int anime_status_anons = 0x7f130054;

  public static final int anime_status_latest = 0x7f130055;

  public static final int anime_status_ongoing = 0x7f130056;

  public static final int anime_status_released = 0x7f130057;

  public static final int anime_toolbar_chronology = 0x7f130058;

  public static final int anime_toolbar_similar = 0x7f130059;

  public static final int anime_toolbar_stats = 0x7f13005a;

  public static final int app_name = 0x7f13005b;

  public static final int bottom_navigation_calendar = 0x7f13005e;

  public static final int bottom_navigation_home = 0x7f13005f;

  public static final int bottom_navigation_personal_lists = 0x7f130060;

  public static final int bottom_navigation_profile = 0x7f130061;

  public static final int bottom_navigation_search = 0x7f130062;

  public static final int calendar_search_placeholder_hint = 0x7f130069;

  public static final int cell_episode = 0x7f130071;

  public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130078;

  public static final int details_synopsis_label_show_less = 0x7f13008f;

  public static final int details_synopsis_label_show_more = 0x7f130090;

  public static final int edit_rate_comment_header = 0x7f130092;

  public static final int edit_rate_create_success = 0x7f130093;

  public static final int edit_rate_create_title = 0x7f130094;

  public static final int edit_rate_episodes_header = 0x7f130095;

  public static final int edit_rate_episodes_title = 0x7f130096;

  public static final int edit_rate_error = 0x7f130097;

  public static final int edit_rate_reset_title = 0x7f130098;

  public static final int edit_rate_score_header = 0x7f130099;

  public static final int edit_rate_score_title = 0x7f13009a;

  /**
   * The status title at 0x7f1300a2 sits between edit_rate_status_rewatching (0x7f1300a1) and
   * edit_rate_status_watching (0x7f1300a3). An offset of 8 from completed (0x7f13009b) therefore
   * lands on watching, and an offset of 7 lands on the title. The no_status and none entries are
   * two distinct ids.
   */
  public static final int edit_rate_status_completed = 0x7f13009b;

  public static final int edit_rate_status_dropped = 0x7f13009c;

  public static final int edit_rate_status_no_status = 0x7f13009d;

  public static final int edit_rate_status_none = 0x7f13009e;

  public static final int edit_rate_status_on_hold = 0x7f13009f;

  public static final int edit_rate_status_planned = 0x7f1300a0;

  public static final int edit_rate_status_rewatching = 0x7f1300a1;

  public static final int edit_rate_status_title = 0x7f1300a2;

  public static final int edit_rate_status_watching = 0x7f1300a3;

  public static final int edit_rate_update_success = 0x7f1300a4;

  public static final int edit_rate_update_title = 0x7f1300a5;

  public static final int error_state_title = 0x7f1300a8;

  public static final int filter_cell_season_old_enough = 0x7f1300af;

  /**
   * Firebase's options loader reads strings such as google_app_id, google_api_key and project_id
   * through Resources.getIdentifier by resource name, not through these constants. Renaming those
   * resources breaks that lookup even though no code here refers to the names.
   */
  public static final int gcm_defaultSenderId = 0x7f1300b0;

  public static final int general_error = 0x7f1300b1;

  public static final int general_no_internet_error = 0x7f1300b2;

  public static final int google_api_key = 0x7f1300b3;

  public static final int google_app_id = 0x7f1300b4;

  public static final int google_crash_reporting_api_key = 0x7f1300b5;

  public static final int google_storage_bucket = 0x7f1300b6;

  public static final int history_empty_state = 0x7f1300b8;

  public static final int history_toolbar_title = 0x7f1300b9;

  public static final int home_calendar_title = 0x7f1300ba;

  public static final int home_title = 0x7f1300bb;

  public static final int home_title_authorized = 0x7f1300bc;

  public static final int language_disclaimer_description = 0x7f1300c1;

  public static final int language_disclaimer_positive = 0x7f1300c2;

  public static final int language_disclaimer_title = 0x7f1300c3;

  public static final int notification_daily_description = 0x7f13016f;

  public static final int personal_list_empty_state = 0x7f130175;

  public static final int personal_list_search_placeholder_hint = 0x7f130176;

  /**
   * The four sort labels (episodes, name, progress, score) take ids 0x7f130177 to 0x7f13017a in
   * name order. A chosen ordering must therefore map to its label explicitly rather than by
   * position.
   */
  public static final int personal_list_select_order_episodes = 0x7f130177;

  public static final int personal_list_select_order_name = 0x7f130178;

  public static final int personal_list_select_order_progress = 0x7f130179;

  public static final int personal_list_select_order_score = 0x7f13017a;

  public static final int profile_history = 0x7f13017b;

  public static final int profile_logout = 0x7f13017c;

  public static final int profile_statistics = 0x7f13017d;

  public static final int project_id = 0x7f13017e;

  public static final int reorder_statuses_button_save_title = 0x7f130181;

  public static final int reorder_statuses_title = 0x7f130182;

  public static final int ribbon_empty_state_description = 0x7f130183;

  public static final int ribbon_empty_state_title = 0x7f130184;

  public static final int search_empty_state_title = 0x7f130185;

  public static final int search_filter_apply = 0x7f130186;

  public static final int search_filter_collapse_title = 0x7f130187;

  public static final int search_filter_reset = 0x7f130188;

  public static final int search_filter_show_more_title = 0x7f130189;

  public static final int search_filter_title = 0x7f13018a;

  public static final int search_placeholder_hint = 0x7f13018c;

  public static final int select_section_dialog_title = 0x7f130190;

  public static final int select_status_dialog_title = 0x7f130191;

  public static final int settings_about_section = 0x7f130193;

  public static final int settings_dark_theme = 0x7f130194;

  public static final int settings_dark_theme_title = 0x7f130195;

  public static final int settings_initial_tab_page = 0x7f130196;

  public static final int settings_navigation_section = 0x7f130197;

  public static final int settings_notification_section = 0x7f130198;

  public static final int settings_notification_subtitle = 0x7f130199;

  public static final int settings_notification_time_title = 0x7f13019a;

  public static final int settings_notification_title = 0x7f13019b;

  public static final int settings_order_of_statuses = 0x7f13019c;

  public static final int settings_theme_section = 0x7f13019d;

  public static final int settings_toolbar_title = 0x7f13019e;

  public static final int settings_version_name = 0x7f13019f;

  public static final int settings_version_title = 0x7f1301a0;

  public static final int stats_header_lists = 0x7f1301a7;

  public static final int stats_header_scores = 0x7f1301a8;

  public static final int stats_header_types = 0x7f1301a9;

  public static final int stats_toolbar_title = 0x7f1301aa;

  public static final int timepicker_save_title = 0x7f1301af;

  public static final int toolbar_title_similar = 0x7f1301b0;

  public static final int unauthorized_sign_in = 0x7f1301b3;

  public static final int unauthorized_sign_up = 0x7f1301b4;

  public static final int unauthorized_title_personal_list = 0x7f1301b5;

  public static final int unauthorized_title_profile = 0x7f1301b6;
}
