/*
 * Collects integer identifiers as public constants in one final class with no methods. Some fields
 * copy values from the generated R.string class, and others hold fixed integer literals. A group
 * of fields is declared without an initializer and assigned in the static block at the end.
 * Callers read the fields directly by name, so each name here is part of what other code depends
 * on.
 */
package package_.if_.transient_.resources;

import com.lannoza.smartaudioeditor.R;

/**
 * Declares no constructor, so Java supplies a public no-argument one; an instance carries nothing,
 * because every field is static.
 */
public final class StringResources {

    /**
     * The 39 abc_ fields take literals that rise by one in declaration order, from 2131820544 to
     * 2131820582. Literal initializers make these compile-time constants, so javac copies each
     * value into every class that reads it, and changing one needs those classes recompiled.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_font_family_body_1_material = 2131820552;
    public static final int abc_font_family_body_2_material = 2131820553;
    public static final int abc_font_family_button_material = 2131820554;
    public static final int abc_font_family_caption_material = 2131820555;
    public static final int abc_font_family_display_1_material = 2131820556;
    public static final int abc_font_family_display_2_material = 2131820557;
    public static final int abc_font_family_display_3_material = 2131820558;
    public static final int abc_font_family_display_4_material = 2131820559;
    public static final int abc_font_family_headline_material = 2131820560;
    public static final int abc_font_family_menu_material = 2131820561;
    public static final int abc_font_family_subhead_material = 2131820562;
    public static final int abc_font_family_title_material = 2131820563;
    public static final int abc_menu_alt_shortcut_label = 2131820564;
    public static final int abc_menu_ctrl_shortcut_label = 2131820565;
    public static final int abc_menu_delete_shortcut_label = 2131820566;
    public static final int abc_menu_enter_shortcut_label = 2131820567;
    public static final int abc_menu_function_shortcut_label = 2131820568;
    public static final int abc_menu_meta_shortcut_label = 2131820569;
    public static final int abc_menu_shift_shortcut_label = 2131820570;
    public static final int abc_menu_space_shortcut_label = 2131820571;
    public static final int abc_menu_sym_shortcut_label = 2131820572;
    public static final int abc_prepend_shortcut_label = 2131820573;
    public static final int abc_search_hint = 2131820574;
    public static final int abc_searchview_description_clear = 2131820575;
    public static final int abc_searchview_description_query = 2131820576;
    public static final int abc_searchview_description_search = 2131820577;
    public static final int abc_searchview_description_submit = 2131820578;
    public static final int abc_searchview_description_voice = 2131820579;
    public static final int abc_shareactionprovider_share_with = 2131820580;
    public static final int abc_shareactionprovider_share_with_application = 2131820581;
    public static final int abc_toolbar_collapse_description = 2131820582;
    /**
     * The literal sequence is not contiguous: after 2131820582 the next value is 2131820587, and
     * after this field it jumps to 2131820706.
     */
    public static final int appbar_scrolling_view_behavior = 2131820587;
    public static final int bottom_sheet_behavior = 2131820706;
    public static final int character_counter_content_description = 2131820708;
    public static final int character_counter_pattern = 2131820709;
    /**
     * choose_file holds 2131820710, one below the first value of the block that follows.
     */
    public static final int choose_file = 2131820710;
    /**
     * The 15 fields from here through the wear update text run consecutively from 2131820711 to
     * 2131820725, and the next two continue the run to 2131820727 and 2131820728.
     */
    public static final int common_google_play_services_enable_button = 2131820711;
    public static final int common_google_play_services_enable_text = 2131820712;
    public static final int common_google_play_services_enable_title = 2131820713;
    public static final int common_google_play_services_install_button = 2131820714;
    public static final int common_google_play_services_install_text = 2131820715;
    public static final int common_google_play_services_install_title = 2131820716;
    public static final int common_google_play_services_notification_channel_name = 2131820717;
    public static final int common_google_play_services_notification_ticker = 2131820718;
    public static final int common_google_play_services_unknown_issue = 2131820719;
    public static final int common_google_play_services_unsupported_text = 2131820720;
    public static final int common_google_play_services_update_button = 2131820721;
    public static final int common_google_play_services_update_text = 2131820722;
    public static final int common_google_play_services_update_title = 2131820723;
    public static final int common_google_play_services_updating_text = 2131820724;
    public static final int common_google_play_services_wear_update_text = 2131820725;
    public static final int common_open_on_phone = 2131820726;
    public static final int common_signin_button_text = 2131820727;
    public static final int common_signin_button_text_long = 2131820728;
    /**
     * These three fields hold consecutive literals from 2131820731 to 2131820733.
     */
    public static final int drm_error_not_supported = 2131820731;
    public static final int drm_error_unknown = 2131820732;
    public static final int drm_error_unsupported_scheme = 2131820733;
    public static final int empty_directory = 2131820741;
    public static final int error_selecting_file = 2131820744;
    public static final int fab_transformation_scrim_behavior = 2131820747;
    public static final int fab_transformation_sheet_behavior = 2131820748;
    /**
     * A field with no initializer is a blank final. Java requires exactly one assignment to it in
     * the static block below, here at the first line of that block. Removing or repeating that
     * assignment stops compilation.
     */
    public static final int fmc_converting;
    public static final int fmc_getting_file_info;
    public static final int fmc_getting_files_info;
    public static final int fmc_invalid_command;
    public static final int fmc_main_channel_name;
    /**
     * Takes whatever value the R.string field holds when this class is compiled, instead of a
     * fixed literal.
     */
    public static final int fmc_multi_cancel = R.string.fmc_multi_cancel;
    public static final int fmc_multi_cancel_all = R.string.fmc_multi_cancel_all;
    public static final int fmc_multi_cancel_all_msg;
    public static final int fmc_multi_done;
    public static final int fmc_multi_error_adding_new_processes;
    public static final int fmc_multi_finished = R.string.fmc_multi_finished;
    public static final int fmc_multi_max_processing_msg;
    public static final int fmc_multi_notif_summary_msg;
    public static final int fmc_multi_notif_ticker_finished;
    public static final int fmc_multi_notif_title_finished;
    public static final int fmc_multi_open = R.string.fmc_multi_open;
    public static final int fmc_multi_process_cancelled;
    public static final int fmc_multi_process_failed;
    public static final int fmc_multi_share = R.string.fmc_multi_share;
    public static final int fmc_multi_title;
    public static final int fmc_notif_summary_progress;
    public static final int fmc_preparing;
    /**
     * A literal initializer sits among R.string and blank-final fields; the three kinds of field
     * are mixed within this group.
     */
    public static final int fmc_process_finished = 2131820771;
    public static final int fmc_run_in_bg;
    public static final int fmc_secondary_channel_name;
    public static final int fmc_share_using;
    /**
     * Names are used exactly as written, because callers refer to these fields by name; renaming
     * one breaks every reference to it.
     */
    public static final int fmc_single_prcoess_result_play = 2131820775;
    public static final int fmc_single_prcoess_result_share = 2131820776;
    public static final int fmc_single_process_result_close = 2131820777;
    public static final int fmc_single_process_result_process_canceled;
    public static final int fmc_single_process_result_process_completed;
    public static final int fmc_single_process_result_process_failed;
    public static final int fmc_title;
    public static final int fmc_unable_share;
    /**
     * From here on every field gets its value in its own declaration, so none of these appear in
     * the static block.
     */
    public static final int hide_bottom_view_on_scroll_behavior = 2131820783;
    public static final int internal_storage = 2131820784;
    /**
     * The mp_ group mixes R.string values for two fields with literals 2131820787 and 2131820789
     * for the others.
     */
    public static final int mp_error_playing_music_message = R.string.mp_error_playing_music_message;
    public static final int mp_invalid_uri = 2131820787;
    public static final int mp_open_with = R.string.mp_open_with;
    public static final int mp_title = 2131820789;
    /**
     * Jumps to 2131820838, then continues with 2131820841 through 2131820845 for the password
     * fields.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131820838;
    public static final int password_toggle_content_description = 2131820841;
    public static final int path_password_eye = 2131820842;
    public static final int path_password_eye_mask_strike_through = 2131820843;
    public static final int path_password_eye_mask_visible = 2131820844;
    public static final int path_password_strike_through = 2131820845;
    /**
     * Seven consecutive literals from 2131820849 to 2131820855, one per field in declaration
     * order.
     */
    public static final int s1 = 2131820849;
    public static final int s2 = 2131820850;
    public static final int s3 = 2131820851;
    public static final int s4 = 2131820852;
    public static final int s5 = 2131820853;
    public static final int s6 = 2131820854;
    public static final int s7 = 2131820855;
    public static final int search_menu_title = 2131820858;
    public static final int status_bar_notification_info_overflow = 2131820871;
    public static final int storage_removed = 2131820872;
    /**
     * Every vp_ field takes its value from R.string, so none of them has a fixed literal.
     */
    public static final int vp_default_player_title = R.string.vp_default_player_title;
    public static final int vp_error_playing_video_message = R.string.vp_error_playing_video_message;
    public static final int vp_open_with = R.string.vp_open_with;
    public static final int vp_press_back_again = R.string.vp_press_back_again;
    public static final int vp_title = R.string.vp_title;
    public static final int vp_unable_playing_video = R.string.vp_unable_playing_video;

    static {
        // This block runs once, during class initialization, after the field initializers above
        // it. It assigns all 25 blank finals declared earlier. A blank final is not a compile-time
        // constant even when given a literal here, so it cannot be a switch case label, and
        // callers read it at run time.
        fmc_converting = R.string.fmc_converting;
        // These three take consecutive literals 2131820750, 2131820751 and 2131820752.
        fmc_getting_file_info = 2131820750;
        fmc_getting_files_info = 2131820751;
        fmc_invalid_command = 2131820752;
        fmc_main_channel_name = R.string.fmc_main_channel_name;
        // Consecutive literals 2131820756 and 2131820757 follow, with the R.string-based
        // assignments after them.
        fmc_multi_cancel_all_msg = 2131820756;
        fmc_multi_done = 2131820757;
        fmc_multi_error_adding_new_processes = R.string.fmc_multi_error_adding_new_processes;
        fmc_multi_max_processing_msg = R.string.fmc_multi_max_processing_msg;
        fmc_multi_notif_summary_msg = R.string.fmc_multi_notif_summary_msg;
        fmc_multi_notif_ticker_finished = R.string.fmc_multi_notif_ticker_finished;
        fmc_multi_notif_title_finished = R.string.fmc_multi_notif_title_finished;
        fmc_multi_process_cancelled = R.string.fmc_multi_process_cancelled;
        fmc_multi_process_failed = R.string.fmc_multi_process_failed;
        fmc_multi_title = R.string.fmc_multi_title;
        fmc_notif_summary_progress = R.string.fmc_notif_summary_progress;
        fmc_preparing = R.string.fmc_preparing;
        // A single literal, 2131820772, among R.string assignments.
        fmc_run_in_bg = 2131820772;
        fmc_secondary_channel_name = R.string.fmc_secondary_channel_name;
        fmc_share_using = R.string.fmc_share_using;
        // Four consecutive literals from 2131820778 to 2131820781 cover this line and the next
        // three.
        fmc_single_process_result_process_canceled = 2131820778;
        fmc_single_process_result_process_completed = 2131820779;
        fmc_single_process_result_process_failed = 2131820780;
        fmc_title = 2131820781;
        // The last assignment; any new blank final added above needs a matching line in this
        // block.
        fmc_unable_share = R.string.fmc_unable_share;
    }
}
