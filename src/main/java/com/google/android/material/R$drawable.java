/*
 * Maps each drawable name to a fixed int identifier, one public static final int per name, so
 * other code can name an image or animation by a number instead of a string. No method,
 * constructor logic or mutable state exists here; callers only read fields. Every value shares the
 * high sixteen bits 0x7f07 and differs only in the low sixteen bits. The values strictly increase
 * down the list, in step with the alphabetical order of the names, so no two fields share a value.
 */
package com.google.android.material;

/**
 * The class is final and all its members are static, so it is neither subclassed nor instantiated
 * to be useful. Each field is a constant variable under the Java rules: javac copies the literal
 * into every class that reads it, so editing a value here does not reach callers that were already
 * compiled until they are rebuilt. Because the values are constant expressions, they can also be
 * used directly as switch case labels.
 */
public final class R$drawable {
    /**
     * This is the smallest value in the class. Worked number: 0x7f070028 is 0x7f000000
     * (2130706432) plus 0x00070000 (458752) plus 0x28 (40), which is 2131165224. The top byte 0x7f
     * is below 0x80, so every value here stays positive as a signed 32-bit int.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070028;
    public static final int abc_action_bar_item_background_material = 0x7f070029;
    public static final int abc_btn_borderless_material = 0x7f07002a;
    public static final int abc_btn_check_material = 0x7f07002b;
    public static final int abc_btn_check_material_anim = 0x7f07002c;
    /**
     * The low halves run one apart within a block, as with 0x7f07002d and 0x7f07002e here. That
     * spacing comes only from where each name sits in the sorted list. The gaps further down show
     * it cannot be assumed across the whole class.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07002d;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07002e;
    public static final int abc_btn_colored_material = 0x7f07002f;
    public static final int abc_btn_default_mtrl_shape = 0x7f070030;
    public static final int abc_btn_radio_material = 0x7f070031;
    public static final int abc_btn_radio_material_anim = 0x7f070032;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070033;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070034;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070035;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070036;
    public static final int abc_cab_background_internal_bg = 0x7f070037;
    public static final int abc_cab_background_top_material = 0x7f070038;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070039;
    public static final int abc_control_background_material = 0x7f07003a;
    public static final int abc_dialog_material_background = 0x7f07003b;
    public static final int abc_edit_text_material = 0x7f07003c;
    public static final int abc_ic_ab_back_material = 0x7f07003d;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07003e;
    public static final int abc_ic_clear_material = 0x7f07003f;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070040;
    public static final int abc_ic_go_search_api_material = 0x7f070041;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070042;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070043;
    public static final int abc_ic_menu_overflow_material = 0x7f070044;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070045;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070046;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070047;
    public static final int abc_ic_search_api_material = 0x7f070048;
    public static final int abc_ic_voice_search_api_material = 0x7f070049;
    public static final int abc_item_background_holo_dark = 0x7f07004a;
    public static final int abc_item_background_holo_light = 0x7f07004b;
    public static final int abc_list_divider_material = 0x7f07004c;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07004d;
    public static final int abc_list_focused_holo = 0x7f07004e;
    public static final int abc_list_longpressed_holo = 0x7f07004f;
    public static final int abc_list_pressed_holo_dark = 0x7f070050;
    public static final int abc_list_pressed_holo_light = 0x7f070051;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070052;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070053;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070054;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070055;
    public static final int abc_list_selector_holo_dark = 0x7f070056;
    public static final int abc_list_selector_holo_light = 0x7f070057;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070058;
    public static final int abc_popup_background_mtrl_mult = 0x7f070059;
    public static final int abc_ratingbar_indicator_material = 0x7f07005a;
    public static final int abc_ratingbar_material = 0x7f07005b;
    public static final int abc_ratingbar_small_material = 0x7f07005c;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07005d;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07005e;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07005f;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070060;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070061;
    public static final int abc_seekbar_thumb_material = 0x7f070062;
    public static final int abc_seekbar_tick_mark_material = 0x7f070063;
    public static final int abc_seekbar_track_material = 0x7f070064;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070065;
    public static final int abc_spinner_textfield_background_material = 0x7f070066;
    public static final int abc_star_black_48dp = 0x7f070067;
    public static final int abc_star_half_black_48dp = 0x7f070068;
    public static final int abc_switch_thumb_material = 0x7f070069;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07006a;
    public static final int abc_tab_indicator_material = 0x7f07006b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07006c;
    public static final int abc_text_cursor_material = 0x7f07006d;
    public static final int abc_text_select_handle_left_mtrl = 0x7f07006e;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f07006f;
    public static final int abc_text_select_handle_right_mtrl = 0x7f070070;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070071;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070072;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070073;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070074;
    public static final int abc_textfield_search_material = 0x7f070075;
    public static final int abc_vector_test = 0x7f070076;
    public static final int avd_hide_password = 0x7f070077;
    public static final int avd_show_password = 0x7f070078;
    public static final int btn_checkbox_checked_mtrl = 0x7f070079;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07007a;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f07007b;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07007c;
    public static final int btn_radio_off_mtrl = 0x7f07007d;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07007e;
    public static final int btn_radio_on_mtrl = 0x7f07007f;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070080;
    /**
     * The values jump from 0x7f070080 on the line above to 0x7f070094 here, a step of twenty. Any
     * code that derives one identifier by adding an offset to another would land on a number no
     * field holds, so each identifier has to be read from its own field.
     */
    public static final int design_fab_background = 0x7f070094;
    public static final int design_ic_visibility = 0x7f070095;
    public static final int design_ic_visibility_off = 0x7f070096;
    public static final int design_password_eye = 0x7f070097;
    public static final int design_snackbar_background = 0x7f070098;
    /**
     * Another break in the numbering: 0x7f070098 above, then 0x7f07009e. The gap is in the numbers
     * only; alphabetical order still holds across it.
     */
    public static final int ic_arrow_back_black_24 = 0x7f07009e;
    public static final int ic_call_answer = 0x7f0700a2;
    public static final int ic_call_answer_low = 0x7f0700a3;
    public static final int ic_call_answer_video = 0x7f0700a4;
    public static final int ic_call_answer_video_low = 0x7f0700a5;
    public static final int ic_call_decline = 0x7f0700a6;
    public static final int ic_call_decline_low = 0x7f0700a7;
    public static final int ic_clear_black_24 = 0x7f0700a8;
    public static final int ic_clock_black_24dp = 0x7f0700a9;
    /**
     * The value 0x7f0700af follows 0x7f0700a9 on the line above, so six consecutive numbers have
     * no field in this class.
     */
    public static final int ic_keyboard_black_24dp = 0x7f0700af;
    public static final int ic_m3_chip_check = 0x7f0700b3;
    public static final int ic_m3_chip_checked_circle = 0x7f0700b4;
    public static final int ic_m3_chip_close = 0x7f0700b5;
    /**
     * The low half moves from 0x00b5 to 0x00ba here, while the names continue in sorted order,
     * with the digit 3 sorting before the letter t.
     */
    public static final int ic_mtrl_checked_circle = 0x7f0700ba;
    public static final int ic_mtrl_chip_checked_black = 0x7f0700bb;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0700bc;
    public static final int ic_mtrl_chip_close_circle = 0x7f0700bd;
    /**
     * This is the widest gap after the one at the btn to design boundary: 0x7f0700bd to 0x7f0700d0
     * is a step of nineteen. The next line then jumps again, to 0x7f0700d5.
     */
    public static final int ic_search_black_24 = 0x7f0700d0;
    public static final int indeterminate_static = 0x7f0700d5;
    public static final int m3_avd_hide_password = 0x7f0700d6;
    public static final int m3_avd_show_password = 0x7f0700d7;
    public static final int m3_bottom_sheet_drag_handle = 0x7f0700d8;
    public static final int m3_password_eye = 0x7f0700d9;
    public static final int m3_popupmenu_background_overlay = 0x7f0700da;
    public static final int m3_radiobutton_ripple = 0x7f0700db;
    public static final int m3_selection_control_ripple = 0x7f0700dc;
    public static final int m3_tabs_background = 0x7f0700dd;
    public static final int m3_tabs_line_indicator = 0x7f0700de;
    public static final int m3_tabs_rounded_line_indicator = 0x7f0700df;
    public static final int m3_tabs_transparent_background = 0x7f0700e0;
    public static final int material_cursor_drawable = 0x7f0700e1;
    public static final int material_ic_calendar_black_24dp = 0x7f0700e2;
    public static final int material_ic_clear_black_24dp = 0x7f0700e3;
    public static final int material_ic_edit_black_24dp = 0x7f0700e4;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0700e5;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0700e6;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0700e7;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700e8;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0700e9;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0700ea;
    public static final int mtrl_bottomsheet_drag_handle = 0x7f0700eb;
    /**
     * The ten entries from this line through the mtrl_checkbox_button_unchecked_checked line take
     * 0x7f0700ec to 0x7f0700f5 with no holes. A reader can check this by counting: 0xf5 minus 0xec
     * is 9, which matches ten fields.
     */
    public static final int mtrl_checkbox_button = 0x7f0700ec;
    public static final int mtrl_checkbox_button_checked_unchecked = 0x7f0700ed;
    public static final int mtrl_checkbox_button_icon = 0x7f0700ee;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0700ef;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0700f0;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0700f1;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0700f2;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0700f3;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0700f4;
    public static final int mtrl_checkbox_button_unchecked_checked = 0x7f0700f5;
    public static final int mtrl_dialog_background = 0x7f0700f6;
    public static final int mtrl_dropdown_arrow = 0x7f0700f7;
    public static final int mtrl_ic_arrow_drop_down = 0x7f0700f8;
    public static final int mtrl_ic_arrow_drop_up = 0x7f0700f9;
    public static final int mtrl_ic_cancel = 0x7f0700fa;
    public static final int mtrl_ic_check_mark = 0x7f0700fb;
    public static final int mtrl_ic_checkbox_checked = 0x7f0700fc;
    public static final int mtrl_ic_checkbox_unchecked = 0x7f0700fd;
    public static final int mtrl_ic_error = 0x7f0700fe;
    public static final int mtrl_ic_indeterminate = 0x7f0700ff;
    public static final int mtrl_navigation_bar_item_background = 0x7f070100;
    public static final int mtrl_popupmenu_background = 0x7f070101;
    public static final int mtrl_popupmenu_background_overlay = 0x7f070102;
    /**
     * The ten mtrl_switch_thumb entries are likewise consecutive, from 0x7f070103 to 0x7f07010c.
     * Their order follows the full names character by character, so checked_pressed sorts before
     * checked_unchecked and pressed before unchecked.
     */
    public static final int mtrl_switch_thumb = 0x7f070103;
    public static final int mtrl_switch_thumb_checked = 0x7f070104;
    public static final int mtrl_switch_thumb_checked_pressed = 0x7f070105;
    public static final int mtrl_switch_thumb_checked_unchecked = 0x7f070106;
    public static final int mtrl_switch_thumb_pressed = 0x7f070107;
    public static final int mtrl_switch_thumb_pressed_checked = 0x7f070108;
    public static final int mtrl_switch_thumb_pressed_unchecked = 0x7f070109;
    public static final int mtrl_switch_thumb_unchecked = 0x7f07010a;
    public static final int mtrl_switch_thumb_unchecked_checked = 0x7f07010b;
    public static final int mtrl_switch_thumb_unchecked_pressed = 0x7f07010c;
    public static final int mtrl_switch_track = 0x7f07010d;
    public static final int mtrl_switch_track_decoration = 0x7f07010e;
    public static final int mtrl_tabs_default_indicator = 0x7f07010f;
    /**
     * Worked number: 0x7f070110 is 2131165184 plus 0x110 (272), which is 2131165456. That is 232
     * above the first field's 2131165224, matching 0x110 minus 0x28.
     */
    public static final int navigation_empty_icon = 0x7f070110;
    public static final int notification_action_background = 0x7f070111;
    /**
     * Names that extend a shorter name, such as the notification_bg_low variants after
     * notification_bg, sort right after it. Their values therefore follow it directly: 0x112,
     * 0x113, 0x114 and so on.
     */
    public static final int notification_bg = 0x7f070112;
    public static final int notification_bg_low = 0x7f070113;
    public static final int notification_bg_low_normal = 0x7f070114;
    public static final int notification_bg_low_pressed = 0x7f070115;
    public static final int notification_bg_normal = 0x7f070116;
    public static final int notification_bg_normal_pressed = 0x7f070117;
    public static final int notification_icon_background = 0x7f070118;
    public static final int notification_oversize_large_icon_bg = 0x7f070119;
    public static final int notification_template_icon_bg = 0x7f07011a;
    public static final int notification_template_icon_low_bg = 0x7f07011b;
    public static final int notification_tile_bg = 0x7f07011c;
    /**
     * The name notify_panel_notification_icon_bg sorts after every notification_ name because i
     * comes before y at the sixth character. That places its value, 0x7f07011d, after theirs.
     */
    public static final int notify_panel_notification_icon_bg = 0x7f07011d;
    /**
     * The value skips from 0x7f07011d to 0x7f07011f, so 0x7f07011e belongs to no field in this
     * class.
     */
    public static final int test_level_drawable = 0x7f07011f;
    public static final int tooltip_frame_dark = 0x7f070120;
    /**
     * This is the largest value. 0x7f070121 is 2131165184 plus 289, which is 2131165473. Counting
     * every field gives 188 identifiers spread over the 250 numbers from 0x7f070028 to 0x7f070121
     * inclusive, so 62 numbers in that range have no field here. A value chosen from that range
     * without being read from a field may therefore match no name at all.
     */
    public static final int tooltip_frame_light = 0x7f070121;
}
