/*
 * Holds named int values in one final class, set in three ways. Most fields are literal ints,
 * which are compile-time constants that the Java compiler copies into every class that reads them,
 * so changing one takes effect only after those classes are recompiled. Three fields copy
 * R.drawable values in their initializers. Seven blank finals get their values in the static block
 * when the class is first initialized. Only the literal fields can serve as switch case labels,
 * since a blank final is never a constant expression.
 */
package app.resources;

import com.lannoza.smartaudioeditor.R;

public final class ResourceIds {
    /**
     * The literals from here to abc_vector_test run from 2131230726 to 2131230809, one higher on
     * each line, so no two of these fields share a value.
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
     * The values jump from 2131230809 to 2131230841 here, then rise by one per line through
     * common_google_signin_btn_text_light_normal_background at 2131230861.
     */
    public static final int avd_hide_password = 2131230841;
    public static final int avd_show_password = 2131230842;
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
     * Another jump, from 2131230861 to 2131230864; these six fields then rise by one to
     * 2131230869.
     */
    public static final int design_bottom_navigation_item_background = 2131230864;
    public static final int design_fab_background = 2131230865;
    public static final int design_ic_visibility = 2131230866;
    public static final int design_ic_visibility_off = 2131230867;
    public static final int design_password_eye = 2131230868;
    public static final int design_snackbar_background = 2131230869;
    /**
     * existed_cam_icon and existed_mic_icon are blank finals: the static block below must assign
     * each one exactly once or the class does not compile, and any read of them first triggers
     * class initialization.
     */
    public static final int existed_cam_icon;
    public static final int existed_mic_icon;
    /**
     * The literal values keep rising in listed order past the blank finals around them, with gaps
     * such as the one from 2131230887 to 2131230890 between googleg_standard_color_18 and
     * ic_action_sort.
     */
    public static final int googleg_disabled_color_18 = 2131230886;
    public static final int googleg_standard_color_18 = 2131230887;
    /**
     * Both are assigned from R.drawable in the static block, so they take whatever R holds at
     * class initialization rather than a fixed literal.
     */
    public static final int ic_action_grid;
    public static final int ic_action_list;
    /**
     * ic_action_sort, unlike the two fields above it, is a fixed literal, so its value does not
     * depend on R.
     */
    public static final int ic_action_sort = 2131230890;
    public static final int ic_chooser = 2131230894;
    public static final int ic_file = 2131230898;
    public static final int ic_folder = 2131230899;
    public static final int ic_mtrl_chip_checked_black = 2131230901;
    public static final int ic_mtrl_chip_checked_circle = 2131230902;
    public static final int ic_mtrl_chip_close_circle = 2131230903;
    public static final int ic_provider = 2131230906;
    public static final int mp_audio_icon = 2131230912;
    /**
     * These three copy R.drawable values in their initializers. Whether the copies count as
     * compile-time constants depends on how R declares its fields, so code here should not rely on
     * using them as case labels.
     */
    public static final int mp_ic_pause = R.drawable.mp_ic_pause;
    public static final int mp_ic_placeholder = R.drawable.mp_ic_placeholder;
    public static final int mp_ic_play = R.drawable.mp_ic_play;
    /**
     * Back to a fixed literal, placed between the fields copied from R above and the blank finals
     * below.
     */
    public static final int mp_play_melody = 2131230916;
    /**
     * mpick_audio_icon and mpick_background_tab are both blank finals, but only the first is
     * filled from R; the second gets a plain literal in the static block.
     */
    public static final int mpick_audio_icon;
    public static final int mpick_background_tab;
    public static final int mpick_ic_done_white = 2131230919;
    public static final int mpick_ic_pause = 2131230920;
    public static final int mpick_ic_play = 2131230921;
    public static final int mpick_icon_browse = 2131230922;
    public static final int mpick_icon_record_audio = 2131230923;
    public static final int mpick_icon_record_video = 2131230924;
    public static final int mpick_inset_audio_divider = 2131230925;
    /**
     * A blank final whose value comes from R.drawable in the static block, even though the fields
     * on either side of it are literals.
     */
    public static final int mpick_inset_video_divider;
    /**
     * From mpick_list_selector to notify_panel_notification_icon_bg the literals rise by one per
     * line, from 2131230927 to 2131230946.
     */
    public static final int mpick_list_selector = 2131230927;
    public static final int mpick_record_bg = 2131230928;
    public static final int mpick_search_bar_bg = 2131230929;
    public static final int mpick_select_file_bg = 2131230930;
    public static final int mpick_video_icon = 2131230931;
    public static final int mtrl_snackbar_background = 2131230932;
    public static final int mtrl_tabs_default_indicator = 2131230933;
    public static final int navigation_empty_icon = 2131230934;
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
     * After a gap of one, the last five literals run from 2131230948 to 2131230952, the highest
     * value in the class.
     */
    public static final int tooltip_frame_dark = 2131230948;
    public static final int tooltip_frame_light = 2131230949;
    public static final int vp_ic_arrow_back = 2131230950;
    public static final int vp_ic_play = 2131230951;
    public static final int vp_ic_video_pause = 2131230952;

    static {
        // Runs once, when the class is first initialized, after all the field initializers above
        // it; each blank final declared earlier must be assigned exactly once here.
        existed_cam_icon = R.drawable.existed_cam_icon;
        existed_mic_icon = R.drawable.existed_mic_icon;
        ic_action_grid = R.drawable.ic_action_grid;
        ic_action_list = R.drawable.ic_action_list;
        mpick_audio_icon = R.drawable.mpick_audio_icon;
        // mpick_background_tab gets its literal here rather than in its declaration, so unlike the
        // other literals it is not a constant variable; it is read at run time instead of being
        // copied into callers. Its 2131230918 falls between mp_play_melody's 2131230916 and
        // mpick_ic_done_white's 2131230919.
        mpick_background_tab = 2131230918;
        mpick_inset_video_divider = R.drawable.mpick_inset_video_divider;
    }
}
