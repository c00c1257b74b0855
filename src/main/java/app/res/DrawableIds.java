/*
 * Holds 108 drawable ids as int constants that callers read by name. The class has no methods or
 * state, so there is no call order to follow. Each value begins with 0x7F07, and the values rise
 * strictly in step with the alphabetical order of the names. No two constants share a value, so an
 * id maps back to exactly one name here. Because each field is a static final int set from a
 * literal, Java inlines the value into every class that reads it at compile time.
 */
package app.res;

// Drawable resource ids.
public final class DrawableIds {

	/**
	 * Every value from here to the end stays below Integer.MAX_VALUE (0x7FFFFFFF), so each hex
	 * literal is a positive int with no overflow into the sign bit. For example, the largest,
	 * 0x7F0700AE, is 2131165358. Since the values are compile-time constants, they can also serve
	 * as switch case labels.
	 */
	public final static int abc_ab_share_pack_mtrl_alpha = 0x7F070008;

	public final static int abc_action_bar_item_background_material = 0x7F070009;

	public final static int abc_btn_borderless_material = 0x7F07000A;

	public final static int abc_btn_check_material = 0x7F07000B;

	public final static int abc_btn_check_material_anim = 0x7F07000C;

	/**
	 * Ids 0x7F07000D through 0x7F070016 run without a gap across the check, radio and switch
	 * entries. Any new name inserted in this alphabetical run would collide with an existing value
	 * unless the later ids are shifted too.
	 */
	public final static int abc_btn_check_to_on_mtrl_000 = 0x7F07000D;

	public final static int abc_btn_check_to_on_mtrl_015 = 0x7F07000E;

	public final static int abc_btn_colored_material = 0x7F07000F;

	public final static int abc_btn_default_mtrl_shape = 0x7F070010;

	public final static int abc_btn_radio_material = 0x7F070011;

	public final static int abc_btn_radio_material_anim = 0x7F070012;

	public final static int abc_btn_radio_to_on_mtrl_000 = 0x7F070013;

	public final static int abc_btn_radio_to_on_mtrl_015 = 0x7F070014;

	public final static int abc_btn_switch_to_on_mtrl_00001 = 0x7F070015;

	public final static int abc_btn_switch_to_on_mtrl_00012 = 0x7F070016;

	public final static int abc_cab_background_internal_bg = 0x7F070017;

	public final static int abc_cab_background_top_material = 0x7F070018;

	public final static int abc_cab_background_top_mtrl_alpha = 0x7F070019;

	public final static int abc_control_background_material = 0x7F07001A;

	public final static int abc_dialog_material_background = 0x7F07001B;

	public final static int abc_edit_text_material = 0x7F07001C;

	public final static int abc_ic_ab_back_material = 0x7F07001D;

	public final static int abc_ic_arrow_drop_right_black_24dp = 0x7F07001E;

	public final static int abc_ic_clear_material = 0x7F07001F;

	public final static int abc_ic_commit_search_api_mtrl_alpha = 0x7F070020;

	public final static int abc_ic_go_search_api_material = 0x7F070021;

	public final static int abc_ic_menu_copy_mtrl_am_alpha = 0x7F070022;

	public final static int abc_ic_menu_cut_mtrl_alpha = 0x7F070023;

	public final static int abc_ic_menu_overflow_material = 0x7F070024;

	public final static int abc_ic_menu_paste_mtrl_am_alpha = 0x7F070025;

	public final static int abc_ic_menu_selectall_mtrl_alpha = 0x7F070026;

	public final static int abc_ic_menu_share_mtrl_alpha = 0x7F070027;

	public final static int abc_ic_search_api_material = 0x7F070028;

	public final static int abc_ic_star_black_16dp = 0x7F070029;

	public final static int abc_ic_star_black_36dp = 0x7F07002A;

	public final static int abc_ic_star_black_48dp = 0x7F07002B;

	public final static int abc_ic_star_half_black_16dp = 0x7F07002C;

	public final static int abc_ic_star_half_black_36dp = 0x7F07002D;

	public final static int abc_ic_star_half_black_48dp = 0x7F07002E;

	public final static int abc_ic_voice_search_api_material = 0x7F07002F;

	public final static int abc_item_background_holo_dark = 0x7F070030;

	public final static int abc_item_background_holo_light = 0x7F070031;

	public final static int abc_list_divider_material = 0x7F070032;

	public final static int abc_list_divider_mtrl_alpha = 0x7F070033;

	public final static int abc_list_focused_holo = 0x7F070034;

	public final static int abc_list_longpressed_holo = 0x7F070035;

	public final static int abc_list_pressed_holo_dark = 0x7F070036;

	public final static int abc_list_pressed_holo_light = 0x7F070037;

	public final static int abc_list_selector_background_transition_holo_dark = 0x7F070038;

	public final static int abc_list_selector_background_transition_holo_light = 0x7F070039;

	public final static int abc_list_selector_disabled_holo_dark = 0x7F07003A;

	public final static int abc_list_selector_disabled_holo_light = 0x7F07003B;

	public final static int abc_list_selector_holo_dark = 0x7F07003C;

	public final static int abc_list_selector_holo_light = 0x7F07003D;

	public final static int abc_menu_hardkey_panel_mtrl_mult = 0x7F07003E;

	public final static int abc_popup_background_mtrl_mult = 0x7F07003F;

	public final static int abc_ratingbar_indicator_material = 0x7F070040;

	public final static int abc_ratingbar_material = 0x7F070041;

	public final static int abc_ratingbar_small_material = 0x7F070042;

	public final static int abc_scrubber_control_off_mtrl_alpha = 0x7F070043;

	public final static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F070044;

	public final static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F070045;

	public final static int abc_scrubber_primary_mtrl_alpha = 0x7F070046;

	public final static int abc_scrubber_track_mtrl_alpha = 0x7F070047;

	public final static int abc_seekbar_thumb_material = 0x7F070048;

	public final static int abc_seekbar_tick_mark_material = 0x7F070049;

	public final static int abc_seekbar_track_material = 0x7F07004A;

	public final static int abc_spinner_mtrl_am_alpha = 0x7F07004B;

	public final static int abc_spinner_textfield_background_material = 0x7F07004C;

	public final static int abc_switch_thumb_material = 0x7F07004D;

	public final static int abc_switch_track_mtrl_alpha = 0x7F07004E;

	public final static int abc_tab_indicator_material = 0x7F07004F;

	public final static int abc_tab_indicator_mtrl_alpha = 0x7F070050;

	public final static int abc_text_cursor_material = 0x7F070051;

	public final static int abc_text_select_handle_left_mtrl_dark = 0x7F070052;

	public final static int abc_text_select_handle_left_mtrl_light = 0x7F070053;

	public final static int abc_text_select_handle_middle_mtrl_dark = 0x7F070054;

	public final static int abc_text_select_handle_middle_mtrl_light = 0x7F070055;

	public final static int abc_text_select_handle_right_mtrl_dark = 0x7F070056;

	public final static int abc_text_select_handle_right_mtrl_light = 0x7F070057;

	public final static int abc_textfield_activated_mtrl_alpha = 0x7F070058;

	public final static int abc_textfield_default_mtrl_alpha = 0x7F070059;

	public final static int abc_textfield_search_activated_mtrl_alpha = 0x7F07005A;

	public final static int abc_textfield_search_default_mtrl_alpha = 0x7F07005B;

	public final static int abc_textfield_search_material = 0x7F07005C;

	/**
	 * The abc_ group ends here at 0x7F07005D. The next constant, btn_checkbox_checked_mtrl, is
	 * 0x7F070063. That is 6 higher, so the five values 0x7F07005E to 0x7F070062 have no name in
	 * this class.
	 */
	public final static int abc_vector_test = 0x7F07005D;

	public final static int btn_checkbox_checked_mtrl = 0x7F070063;

	public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7F070064;

	public final static int btn_checkbox_unchecked_mtrl = 0x7F070065;

	public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7F070066;

	/**
	 * The radio entries continue the unbroken run from 0x7F070063 to 0x7F07006A. Off, off-to-on,
	 * on and on-to-off take consecutive values in name order.
	 */
	public final static int btn_radio_off_mtrl = 0x7F070067;

	public final static int btn_radio_off_to_on_mtrl_animation = 0x7F070068;

	public final static int btn_radio_on_mtrl = 0x7F070069;

	public final static int btn_radio_on_to_off_mtrl_animation = 0x7F07006A;

	/**
	 * The jump from 0x7F07006A to 0x7F070099 is 0x2F, or 47. That leaves 46 values with no
	 * constant here, so code that loops over ids by incrementing from one field would hit ids this
	 * class does not name.
	 */
	public final static int notification_action_background = 0x7F070099;

	public final static int notification_bg = 0x7F07009A;

	public final static int notification_bg_low = 0x7F07009B;

	public final static int notification_bg_low_normal = 0x7F07009C;

	public final static int notification_bg_low_pressed = 0x7F07009D;

	public final static int notification_bg_normal = 0x7F07009E;

	public final static int notification_bg_normal_pressed = 0x7F07009F;

	public final static int notification_icon_background = 0x7F0700A0;

	public final static int notification_template_icon_bg = 0x7F0700A1;

	public final static int notification_template_icon_low_bg = 0x7F0700A2;

	public final static int notification_tile_bg = 0x7F0700A3;

	/**
	 * notify_ sorts after every notification_ name, so its id 0x7F0700A4 comes right after
	 * 0x7F0700A3.
	 */
	public final static int notify_panel_notification_icon_bg = 0x7F0700A4;

	/**
	 * From 0x7F0700A4 the next value, 0x7F0700AD, is 9 higher, so the eight values 0x7F0700A5
	 * through 0x7F0700AC are not declared here. Changing any value in this class means recompiling
	 * every class that reads it, because the old number is inlined into each of them.
	 */
	public final static int tooltip_frame_dark = 0x7F0700AD;

	public final static int tooltip_frame_light = 0x7F0700AE;

}
