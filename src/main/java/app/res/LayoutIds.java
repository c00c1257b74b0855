/*
 * Holds 39 layout ids as int constants. Every value shares the upper half 0x7F0B, and the values
 * rise with the alphabetical order of the names, so none repeats. Being static final int fields
 * with literal values, they are inlined into callers when those callers are compiled.
 */
package app.res;

// Layout resource ids.
public final class LayoutIds {

	/**
	 * The abc_ entries fill 0x7F0B0000 to 0x7F0B001B with no gap, 28 constants in all.
	 */
	public final static int abc_action_bar_title_item = 0x7F0B0000;

	public final static int abc_action_bar_up_container = 0x7F0B0001;

	public final static int abc_action_menu_item_layout = 0x7F0B0002;

	public final static int abc_action_menu_layout = 0x7F0B0003;

	public final static int abc_action_mode_bar = 0x7F0B0004;

	public final static int abc_action_mode_close_item_material = 0x7F0B0005;

	public final static int abc_activity_chooser_view = 0x7F0B0006;

	public final static int abc_activity_chooser_view_list_item = 0x7F0B0007;

	public final static int abc_alert_dialog_button_bar_material = 0x7F0B0008;

	public final static int abc_alert_dialog_material = 0x7F0B0009;

	public final static int abc_alert_dialog_title_material = 0x7F0B000A;

	public final static int abc_cascading_menu_item_layout = 0x7F0B000B;

	public final static int abc_dialog_title_material = 0x7F0B000C;

	public final static int abc_expanded_menu_layout = 0x7F0B000D;

	public final static int abc_list_menu_item_checkbox = 0x7F0B000E;

	public final static int abc_list_menu_item_icon = 0x7F0B000F;

	public final static int abc_list_menu_item_layout = 0x7F0B0010;

	public final static int abc_list_menu_item_radio = 0x7F0B0011;

	public final static int abc_popup_menu_header_item_layout = 0x7F0B0012;

	public final static int abc_popup_menu_item_layout = 0x7F0B0013;

	public final static int abc_screen_content_include = 0x7F0B0014;

	public final static int abc_screen_simple = 0x7F0B0015;

	public final static int abc_screen_simple_overlay_action_mode = 0x7F0B0016;

	public final static int abc_screen_toolbar = 0x7F0B0017;

	public final static int abc_search_dropdown_item_icons_2line = 0x7F0B0018;

	public final static int abc_search_view = 0x7F0B0019;

	public final static int abc_select_dialog_material = 0x7F0B001A;

	public final static int abc_tooltip = 0x7F0B001B;

	/**
	 * custom_dialog at 0x7F0B0020 skips the four values 0x7F0B001C to 0x7F0B001F after
	 * abc_tooltip.
	 */
	public final static int custom_dialog = 0x7F0B0020;

	/**
	 * The step from 0x7F0B0020 to 0x7F0B0051 is 0x31, so 48 values lie between with no name in
	 * this class.
	 */
	public final static int notification_action = 0x7F0B0051;

	public final static int notification_action_tombstone = 0x7F0B0052;

	/**
	 * From 0x7F0B0052 the next value, 0x7F0B0059, skips six ids. A second jump from 0x7F0B005A to
	 * 0x7F0B005E skips three more.
	 */
	public final static int notification_template_custom_big = 0x7F0B0059;

	public final static int notification_template_icon_group = 0x7F0B005A;

	public final static int notification_template_part_chronometer = 0x7F0B005E;

	public final static int notification_template_part_time = 0x7F0B005F;

	/**
	 * From 0x7F0B005F the select_dialog entries and the final spinner entry run unbroken up to
	 * 0x7F0B0063.
	 */
	public final static int select_dialog_item_material = 0x7F0B0060;

	public final static int select_dialog_multichoice_material = 0x7F0B0061;

	public final static int select_dialog_singlechoice_material = 0x7F0B0062;

	public final static int support_simple_spinner_dropdown_item = 0x7F0B0063;

}
