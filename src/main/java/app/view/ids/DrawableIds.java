/*
 * Holds a flat table of named int constants, one per drawable name, with no methods and no state.
 * Every field is public, static, final and set from a literal, so each is a compile-time constant
 * that the Java compiler copies into any class that reads it. The constants appear in name order,
 * and their values rise strictly with that order, which keeps every value distinct.
 */
package app.view.ids;

/**
 * Because every field is a constant variable, callers hold copies of the values rather than
 * references to this class. Changing a number here has no effect on classes that are already
 * compiled until they are rebuilt as well. The constants can also serve as case labels in a
 * switch, and since all values are distinct, no two labels taken from this class can clash.
 */
public final class DrawableIds {

    /**
     * The abc_ entries from here to abc_vector_test take 84 consecutive values, 2131230726 through
     * 2131230809, so within this run each constant is exactly one above the one before it.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230726;
    public static final int abc_action_bar_item_background_material = 2131230727;
    public static final int abc_btn_borderless_material = 2131230728;
    public static final int abc_btn_check_material = 2131230729;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230730;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230731;
    public static final int abc_btn_colored_material = 2131230732;
    public static final int abc_btn_default_mtrl_shape = 2131230733;
    public static final int abc_btn_radio_material = 2131230734;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230735;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230736;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230737;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230738;
    public static final int abc_cab_background_internal_bg = 2131230739;
    public static final int abc_cab_background_top_material = 2131230740;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230741;
    public static final int abc_control_background_material = 2131230742;
    public static final int abc_dialog_material_background = 2131230743;
    public static final int abc_edit_text_material = 2131230744;
    public static final int abc_ic_ab_back_material = 2131230745;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230746;
    public static final int abc_ic_clear_material = 2131230747;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230748;
    public static final int abc_ic_go_search_api_material = 2131230749;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230750;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230751;
    public static final int abc_ic_menu_overflow_material = 2131230752;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230755;
    public static final int abc_ic_search_api_material = 2131230756;
    public static final int abc_ic_star_black_16dp = 2131230757;
    public static final int abc_ic_star_black_36dp = 2131230758;
    public static final int abc_ic_star_black_48dp = 2131230759;
    public static final int abc_ic_star_half_black_16dp = 2131230760;
    public static final int abc_ic_star_half_black_36dp = 2131230761;
    public static final int abc_ic_star_half_black_48dp = 2131230762;
    public static final int abc_ic_voice_search_api_material = 2131230763;
    public static final int abc_item_background_holo_dark = 2131230764;
    public static final int abc_item_background_holo_light = 2131230765;
    public static final int abc_list_divider_material = 2131230766;
    public static final int abc_list_divider_mtrl_alpha = 2131230767;
    public static final int abc_list_focused_holo = 2131230768;
    public static final int abc_list_longpressed_holo = 2131230769;
    public static final int abc_list_pressed_holo_dark = 2131230770;
    public static final int abc_list_pressed_holo_light = 2131230771;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230772;
    public static final int abc_list_selector_background_transition_holo_light = 2131230773;
    public static final int abc_list_selector_disabled_holo_dark = 2131230774;
    public static final int abc_list_selector_disabled_holo_light = 2131230775;
    public static final int abc_list_selector_holo_dark = 2131230776;
    public static final int abc_list_selector_holo_light = 2131230777;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230778;
    public static final int abc_popup_background_mtrl_mult = 2131230779;
    public static final int abc_ratingbar_indicator_material = 2131230780;
    public static final int abc_ratingbar_material = 2131230781;
    public static final int abc_ratingbar_small_material = 2131230782;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230783;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230784;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230785;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230787;
    public static final int abc_seekbar_thumb_material = 2131230788;
    public static final int abc_seekbar_tick_mark_material = 2131230789;
    public static final int abc_seekbar_track_material = 2131230790;
    public static final int abc_spinner_mtrl_am_alpha = 2131230791;
    public static final int abc_spinner_textfield_background_material = 2131230792;
    public static final int abc_switch_thumb_material = 2131230793;
    public static final int abc_switch_track_mtrl_alpha = 2131230794;
    public static final int abc_tab_indicator_material = 2131230795;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230796;
    public static final int abc_text_cursor_material = 2131230797;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230798;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230799;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230800;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230801;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230802;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230803;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230804;
    public static final int abc_textfield_default_mtrl_alpha = 2131230805;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230806;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230807;
    public static final int abc_textfield_search_material = 2131230808;
    public static final int abc_vector_test = 2131230809;
    /**
     * The aud_cut_ run continues directly from abc_vector_test at 2131230810 and ends at
     * aud_cut_ringtone_item_options_bg with 2131230829, twenty values in a row.
     */
    public static final int aud_cut_audio_converter_progress_bg = 2131230810;
    public static final int aud_cut_ic_back = 2131230811;
    public static final int aud_cut_ic_forward = 2131230812;
    public static final int aud_cut_ic_pause = 2131230813;
    public static final int aud_cut_ic_play = 2131230814;
    public static final int aud_cut_ic_reset = 2131230815;
    public static final int aud_cut_ic_save = 2131230816;
    public static final int aud_cut_ic_zoom_in = 2131230817;
    public static final int aud_cut_ic_zoom_out = 2131230818;
    public static final int aud_cut_intervals_bg = 2131230819;
    public static final int aud_cut_main_bg = 2131230820;
    /**
     * The left marker base is 2131230821, and its _focused, _normal and _pressed names follow at
     * 2131230822, 2131230823 and 2131230824. The right side repeats the same order at 2131230825
     * through 2131230828.
     */
    public static final int aud_cut_marker_left = 2131230821;
    public static final int aud_cut_marker_left_focused = 2131230822;
    public static final int aud_cut_marker_left_normal = 2131230823;
    public static final int aud_cut_marker_left_pressed = 2131230824;
    public static final int aud_cut_marker_right = 2131230825;
    public static final int aud_cut_marker_right_focused = 2131230826;
    public static final int aud_cut_marker_right_normal = 2131230827;
    public static final int aud_cut_marker_right_pressed = 2131230828;
    public static final int aud_cut_ringtone_item_options_bg = 2131230829;
    /**
     * audcut_main_bg is a separate constant from aud_cut_main_bg above (2131230830 versus
     * 2131230820), and the two names differ only by the underscore.
     */
    public static final int audcut_main_bg = 2131230830;
    public static final int audeffect_done_btn_bg = 2131230831;
    public static final int audeffect_effect_editable_bg = 2131230832;
    public static final int audeffect_effect_list_item_bg = 2131230833;
    public static final int audeffect_ic_effect_layer = 2131230834;
    public static final int audeffect_preset_actions_bg = 2131230835;
    public static final int audeffect_preset_delete_icon = 2131230836;
    public static final int audioeffects_cut = 2131230837;
    public static final int audpreview_ic_pause = 2131230838;
    public static final int audpreview_ic_play = 2131230839;
    public static final int audpreview_play_seek_thumb = 2131230840;
    public static final int avd_hide_password = 2131230841;
    public static final int avd_show_password = 2131230842;
    /**
     * The common_ run covers 2131230843 through 2131230861, nineteen consecutive values, with the
     * _icon_ names coming before the _text_ names.
     */
    public static final int common_full_open_on_phone = 2131230843;
    public static final int common_google_signin_btn_icon_dark = 2131230844;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230845;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230846;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230847;
    public static final int common_google_signin_btn_icon_disabled = 2131230848;
    public static final int common_google_signin_btn_icon_light = 2131230849;
    public static final int common_google_signin_btn_icon_light_focused = 2131230850;
    public static final int common_google_signin_btn_icon_light_normal = 2131230851;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230852;
    public static final int common_google_signin_btn_text_dark = 2131230853;
    public static final int common_google_signin_btn_text_dark_focused = 2131230854;
    public static final int common_google_signin_btn_text_dark_normal = 2131230855;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230856;
    public static final int common_google_signin_btn_text_disabled = 2131230857;
    public static final int common_google_signin_btn_text_light = 2131230858;
    public static final int common_google_signin_btn_text_light_focused = 2131230859;
    public static final int common_google_signin_btn_text_light_normal = 2131230860;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230861;
    /**
     * From here on the values are not contiguous. current_symbol is 2131230863, two above the
     * previous constant, so adding one to common_google_signin_btn_text_light_normal_background
     * gives a number that no name in this class holds.
     */
    public static final int current_symbol = 2131230863;
    public static final int design_bottom_navigation_item_background = 2131230864;
    public static final int design_fab_background = 2131230865;
    public static final int design_ic_visibility = 2131230866;
    public static final int design_ic_visibility_off = 2131230867;
    public static final int design_password_eye = 2131230868;
    public static final int design_snackbar_background = 2131230869;
    /**
     * effects_list_divider at 2131230874 follows design_snackbar_background at 2131230869, leaving
     * four numbers that this class does not use. fmc_circle_done_white then jumps again to
     * 2131230877.
     */
    public static final int effects_list_divider = 2131230874;
    public static final int fmc_circle_done_white = 2131230877;
    public static final int fmc_custom_progress_bar_notif = 2131230878;
    public static final int fmc_ic_done_white = 2131230879;
    public static final int fmc_multi_convert_screen_bg = 2131230880;
    public static final int fmc_multi_progress_drawable = 2131230881;
    public static final int fmc_multi_result_screen_bg = 2131230882;
    public static final int fmc_multi_single_progress_drawable = 2131230883;
    public static final int fmc_single_result_play_bg = 2131230884;
    public static final int fmc_single_result_share_bg = 2131230885;
    /**
     * The two googleg_ constants are consecutive, but ic_chooser after them lands at 2131230894,
     * seven above googleg_standard_color_18.
     */
    public static final int googleg_disabled_color_18 = 2131230886;
    public static final int googleg_standard_color_18 = 2131230887;
    public static final int ic_chooser = 2131230894;
    /**
     * ic_file (2131230898) and ic_folder (2131230899) are adjacent, while ic_chooser before them
     * and ic_mtrl_chip_checked_black after them each sit across a gap.
     */
    public static final int ic_file = 2131230898;
    public static final int ic_folder = 2131230899;
    public static final int ic_mtrl_chip_checked_black = 2131230901;
    public static final int ic_mtrl_chip_checked_circle = 2131230902;
    public static final int ic_mtrl_chip_close_circle = 2131230903;
    public static final int ic_provider = 2131230906;
    /**
     * mp_audio_icon starts at 2131230912, six above ic_provider. The run of five mp_ constants is
     * consecutive, and mtrl_snackbar_background then jumps to 2131230932.
     */
    public static final int mp_audio_icon = 2131230912;
    public static final int mp_ic_pause = 2131230913;
    public static final int mp_ic_placeholder = 2131230914;
    public static final int mp_ic_play = 2131230915;
    public static final int mp_play_melody = 2131230916;
    public static final int mtrl_snackbar_background = 2131230932;
    public static final int mtrl_tabs_default_indicator = 2131230933;
    public static final int navigation_empty_icon = 2131230934;
    /**
     * The notification_ and notify_ constants from here occupy 2131230935 through 2131230946
     * without a break, twelve values.
     */
    public static final int notification_action_background = 2131230935;
    public static final int notification_bg = 2131230936;
    public static final int notification_bg_low = 2131230937;
    public static final int notification_bg_low_normal = 2131230938;
    public static final int notification_bg_low_pressed = 2131230939;
    public static final int notification_bg_normal = 2131230940;
    public static final int notification_bg_normal_pressed = 2131230941;
    public static final int notification_icon_background = 2131230942;
    public static final int notification_template_icon_bg = 2131230943;
    public static final int notification_template_icon_low_bg = 2131230944;
    public static final int notification_tile_bg = 2131230945;
    public static final int notify_panel_notification_icon_bg = 2131230946;
    /**
     * tooltip_frame_dark is 2131230948, leaving one number unused after
     * notify_panel_notification_icon_bg. From here the last five constants are consecutive, and
     * vp_ic_video_pause at 2131230952 is the highest value in the class.
     */
    public static final int tooltip_frame_dark = 2131230948;
    public static final int tooltip_frame_light = 2131230949;
    public static final int vp_ic_arrow_back = 2131230950;
    public static final int vp_ic_play = 2131230951;
    public static final int vp_ic_video_pause = 2131230952;
}
