/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no changing
 * state and no logic. Each of the 249 fields maps one name to one fixed number. Across the table
 * the names run in sorted order and the numbers rise strictly with them, so every value is
 * distinct and each value points back to exactly one name. Callers read the fields directly, and
 * because each is a static final int set to a literal, the Java compiler copies the number into
 * every caller when it compiles that caller.
 */
package app.view.ids;

/**
 * The class is final, so no subclass can add or shadow fields. No constructor is written, so Java
 * supplies a default public one, but an instance carries no data because every field is static.
 * Because the fields are compile-time constants, changing a number here has no effect on callers
 * that are already compiled until they are rebuilt; a caller built against an older number keeps
 * using that number.
 */
public final class StringRes {
    /**
     * The first run climbs by exactly one per field, from 2131820544 here to 2131820582 at
     * abc_toolbar_collapse_description, which is 38 steps across 39 fields. A new field placed
     * inside this run cannot get a free number without renumbering its neighbours, so any added
     * entry needs a number that no other field in this class holds.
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
     * The numbers skip here. The previous field holds 2131820582 and this one holds 2131820586, so
     * 2131820583 to 2131820585 belong to no field. A value therefore cannot be turned into a
     * position by subtracting 2131820544, because 2131820586 minus 2131820544 gives 42 while this
     * is only the 40th field. Lookups must match the exact value.
     */
    public static final int app_name = 2131820586;
    public static final int appbar_scrolling_view_behavior = 2131820587;
    /**
     * The audcut fields run without a break from 2131820588 to 2131820628, which is 41 fields with
     * one number each. Inside this block the step from one field to the next is always 1.
     */
    public static final int audcut_alert_ok_button = 2131820588;
    public static final int audcut_alert_title_failure = 2131820589;
    public static final int audcut_alert_title_success = 2131820590;
    public static final int audcut_audio_convert_message = 2131820591;
    public static final int audcut_cancel = 2131820592;
    public static final int audcut_choose_contact_ringtone_button = 2131820593;
    public static final int audcut_close = 2131820594;
    public static final int audcut_continueText = 2131820595;
    public static final int audcut_end_marker = 2131820596;
    public static final int audcut_ffwd = 2131820597;
    public static final int audcut_file_not_exist = 2131820598;
    public static final int audcut_file_save_button_cancel = 2131820599;
    public static final int audcut_file_save_button_save = 2131820600;
    public static final int audcut_file_save_title = 2131820601;
    public static final int audcut_make_default_ringtone_button = 2131820602;
    public static final int audcut_no_space_error = 2131820603;
    public static final int audcut_no_unique_filename = 2131820604;
    public static final int audcut_note = 2131820605;
    public static final int audcut_play = 2131820606;
    public static final int audcut_play_error = 2131820607;
    public static final int audcut_process_failed = 2131820608;
    public static final int audcut_progress_dialog_loading = 2131820609;
    public static final int audcut_progress_dialog_saving = 2131820610;
    public static final int audcut_read_error = 2131820611;
    public static final int audcut_record_error = 2131820612;
    public static final int audcut_ringtone_name_label = 2131820613;
    public static final int audcut_ringtone_type_label = 2131820614;
    public static final int audcut_saved_success = 2131820615;
    public static final int audcut_start_marker = 2131820616;
    public static final int audcut_stop = 2131820617;
    public static final int audcut_time_seconds = 2131820618;
    public static final int audcut_too_small_error = 2131820619;
    public static final int audcut_type_alarm = 2131820620;
    public static final int audcut_type_music = 2131820621;
    public static final int audcut_type_notification = 2131820622;
    public static final int audcut_type_ringtone = 2131820623;
    public static final int audcut_wait = 2131820624;
    public static final int audcut_what_to_do_with_ringtone = 2131820625;
    public static final int audcut_write_error = 2131820626;
    public static final int audcut_zoom_in = 2131820627;
    public static final int audcut_zoom_out = 2131820628;
    /**
     * The audeffect block continues directly from audcut_zoom_out. It starts at 2131820629, one
     * more than 2131820628, and runs to 2131820701 at audeffect_update_preset_btn, giving 73
     * consecutive values across 73 fields.
     */
    public static final int audeffect_add_preset_hint = 2131820629;
    public static final int audeffect_amplifier = 2131820630;
    public static final int audeffect_bass = 2131820631;
    public static final int audeffect_chorus = 2131820632;
    public static final int audeffect_delay = 2131820633;
    public static final int audeffect_delay_channel = 2131820634;
    public static final int audeffect_delete_preset_alert_msg = 2131820635;
    public static final int audeffect_delete_preset_alert_title = 2131820636;
    public static final int audeffect_delete_preset_btn = 2131820637;
    public static final int audeffect_delete_preset_filed = 2131820638;
    public static final int audeffect_delete_preset_success = 2131820639;
    public static final int audeffect_done = 2131820640;
    public static final int audeffect_earwax = 2131820641;
    public static final int audeffect_earwax_hint = 2131820642;
    public static final int audeffect_echo = 2131820643;
    public static final int audeffect_effect_amplify_title = 2131820644;
    public static final int audeffect_effect_bass_title = 2131820645;
    public static final int audeffect_effect_chorus_title = 2131820646;
    public static final int audeffect_effect_delay_title = 2131820647;
    public static final int audeffect_effect_earwax_title = 2131820648;
    public static final int audeffect_effect_echo_title = 2131820649;
    public static final int audeffect_effect_equalizer_title = 2131820650;
    public static final int audeffect_effect_fade_title = 2131820651;
    public static final int audeffect_effect_flanger_title = 2131820652;
    public static final int audeffect_effect_pitch_title = 2131820653;
    public static final int audeffect_effect_screen_amplifier = 2131820654;
    public static final int audeffect_effect_screen_bass = 2131820655;
    public static final int audeffect_effect_screen_chorus_decay = 2131820656;
    public static final int audeffect_effect_screen_chorus_delay = 2131820657;
    public static final int audeffect_effect_screen_chorus_depth = 2131820658;
    public static final int audeffect_effect_screen_chorus_rate = 2131820659;
    public static final int audeffect_effect_screen_delay_delays = 2131820660;
    public static final int audeffect_effect_screen_echo_decay = 2131820661;
    public static final int audeffect_effect_screen_echo_delay = 2131820662;
    public static final int audeffect_effect_screen_fade = 2131820663;
    public static final int audeffect_effect_screen_fade_fadein = 2131820664;
    public static final int audeffect_effect_screen_fade_fadeout = 2131820665;
    public static final int audeffect_effect_screen_flange_delay = 2131820666;
    public static final int audeffect_effect_screen_flange_depth = 2131820667;
    public static final int audeffect_effect_screen_flange_feedback = 2131820668;
    public static final int audeffect_effect_screen_flange_mix = 2131820669;
    public static final int audeffect_effect_screen_flange_phase = 2131820670;
    public static final int audeffect_effect_screen_flange_rate = 2131820671;
    public static final int audeffect_effect_screen_pitch = 2131820672;
    public static final int audeffect_effect_screen_speed = 2131820673;
    public static final int audeffect_effect_screen_treble = 2131820674;
    public static final int audeffect_effect_speed_title = 2131820675;
    public static final int audeffect_effect_treble_title = 2131820676;
    public static final int audeffect_enable_effect = 2131820677;
    public static final int audeffect_equalizer = 2131820678;
    public static final int audeffect_fade = 2131820679;
    public static final int audeffect_fade_duration_format = 2131820680;
    public static final int audeffect_failed_to_save_preset = 2131820681;
    public static final int audeffect_flanger = 2131820682;
    public static final int audeffect_invalid_preset_name_msg = 2131820683;
    public static final int audeffect_load_preset_btn = 2131820684;
    public static final int audeffect_no_presets = 2131820685;
    public static final int audeffect_pitch = 2131820686;
    public static final int audeffect_pitch_hint = 2131820687;
    public static final int audeffect_preset_name_already_exist_msg = 2131820688;
    public static final int audeffect_preset_save_success = 2131820689;
    public static final int audeffect_presets_title = 2131820690;
    public static final int audeffect_reset = 2131820691;
    public static final int audeffect_save_preset_btn = 2131820692;
    public static final int audeffect_save_preset_cancel = 2131820693;
    public static final int audeffect_save_preset_ok = 2131820694;
    public static final int audeffect_save_preset_title = 2131820695;
    public static final int audeffect_set_preset_name_msg = 2131820696;
    public static final int audeffect_speed = 2131820697;
    public static final int audeffect_treble = 2131820698;
    public static final int audeffect_trim = 2131820699;
    public static final int audeffect_unable_play_audio = 2131820700;
    public static final int audeffect_update_preset_btn = 2131820701;
    /**
     * audio_effect_title and the two audpreview fields sort after every audeffect name and keep
     * the values rising, from 2131820702 to 2131820704. Because sorting by name and sorting by
     * value agree across the whole table, a new entry's place can be checked against both orders
     * at once.
     */
    public static final int audio_effect_title = 2131820702;
    public static final int audpreview_preview = 2131820703;
    public static final int audpreview_preview_hint = 2131820704;
    /**
     * Two single skips sit here. bottom_sheet_behavior takes 2131820706, which leaves 2131820705
     * unassigned, and character_counter_content_description at 2131820708 leaves 2131820707
     * unassigned. From choose_file onward the values again step by one.
     */
    public static final int bottom_sheet_behavior = 2131820706;
    public static final int character_counter_content_description = 2131820708;
    public static final int character_counter_pattern = 2131820709;
    public static final int choose_file = 2131820710;
    /**
     * The common fields run from 2131820711 to 2131820728 with no skip, 18 fields in all. Together
     * with choose_file at 2131820710 they form one unbroken run of 19 values.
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
     * The drm_error fields hold 2131820731 to 2131820733, after two unassigned numbers.
     * empty_directory then jumps to 2131820741 and error_selecting_file to 2131820744, so names
     * that sit next to each other here do not hold neighbouring numbers.
     */
    public static final int drm_error_not_supported = 2131820731;
    public static final int drm_error_unknown = 2131820732;
    public static final int drm_error_unsupported_scheme = 2131820733;
    public static final int empty_directory = 2131820741;
    public static final int error_selecting_file = 2131820744;
    /**
     * From fab_transformation_scrim_behavior at 2131820747 through internal_storage at 2131820784,
     * the values again rise by one per field. That is 38 fields, and the whole fmc block falls
     * inside this run.
     */
    public static final int fab_transformation_scrim_behavior = 2131820747;
    public static final int fab_transformation_sheet_behavior = 2131820748;
    public static final int fmc_converting = 2131820749;
    public static final int fmc_getting_file_info = 2131820750;
    public static final int fmc_getting_files_info = 2131820751;
    public static final int fmc_invalid_command = 2131820752;
    public static final int fmc_main_channel_name = 2131820753;
    public static final int fmc_multi_cancel = 2131820754;
    public static final int fmc_multi_cancel_all = 2131820755;
    public static final int fmc_multi_cancel_all_msg = 2131820756;
    public static final int fmc_multi_done = 2131820757;
    public static final int fmc_multi_error_adding_new_processes = 2131820758;
    public static final int fmc_multi_finished = 2131820759;
    public static final int fmc_multi_max_processing_msg = 2131820760;
    public static final int fmc_multi_notif_summary_msg = 2131820761;
    public static final int fmc_multi_notif_ticker_finished = 2131820762;
    public static final int fmc_multi_notif_title_finished = 2131820763;
    public static final int fmc_multi_open = 2131820764;
    public static final int fmc_multi_process_cancelled = 2131820765;
    public static final int fmc_multi_process_failed = 2131820766;
    public static final int fmc_multi_share = 2131820767;
    public static final int fmc_multi_title = 2131820768;
    public static final int fmc_notif_summary_progress = 2131820769;
    public static final int fmc_preparing = 2131820770;
    public static final int fmc_process_finished = 2131820771;
    public static final int fmc_run_in_bg = 2131820772;
    public static final int fmc_secondary_channel_name = 2131820773;
    public static final int fmc_share_using = 2131820774;
    /**
     * Callers refer to this field only by its name as spelled, so a rename must change every
     * reference to it. Its number, 2131820775, stays between its neighbours 2131820774 and
     * 2131820776 whatever the name is.
     */
    public static final int fmc_single_prcoess_result_play = 2131820775;
    public static final int fmc_single_prcoess_result_share = 2131820776;
    public static final int fmc_single_process_result_close = 2131820777;
    public static final int fmc_single_process_result_process_canceled = 2131820778;
    public static final int fmc_single_process_result_process_completed = 2131820779;
    public static final int fmc_single_process_result_process_failed = 2131820780;
    public static final int fmc_title = 2131820781;
    public static final int fmc_unable_share = 2131820782;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820783;
    public static final int internal_storage = 2131820784;
    /**
     * The mp fields take 2131820786 to 2131820789. The next field,
     * mtrl_chip_close_icon_content_description, jumps to 2131820838, which leaves 48 unassigned
     * numbers. That is the widest skip in the table.
     */
    public static final int mp_error_playing_music_message = 2131820786;
    public static final int mp_invalid_uri = 2131820787;
    public static final int mp_open_with = 2131820788;
    public static final int mp_title = 2131820789;
    public static final int mtrl_chip_close_icon_content_description = 2131820838;
    /**
     * password_toggle_content_description and the four path fields hold 2131820841 to 2131820845
     * in one run of five. The three values 2131820838 to 2131820840 before this run are split
     * between mtrl_chip_close_icon_content_description and two unassigned numbers.
     */
    public static final int password_toggle_content_description = 2131820841;
    public static final int path_password_eye = 2131820842;
    public static final int path_password_eye_mask_strike_through = 2131820843;
    public static final int path_password_eye_mask_visible = 2131820844;
    public static final int path_password_strike_through = 2131820845;
    /**
     * s1 to s7 hold seven consecutive values, 2131820849 to 2131820855. They follow three
     * unassigned numbers after 2131820845, so their order among themselves matches their numeric
     * suffixes.
     */
    public static final int s1 = 2131820849;
    public static final int s2 = 2131820850;
    public static final int s3 = 2131820851;
    public static final int s4 = 2131820852;
    public static final int s5 = 2131820853;
    public static final int s6 = 2131820854;
    public static final int s7 = 2131820855;
    /**
     * search_menu_title sits at 2131820858. status_bar_notification_info_overflow then skips to
     * 2131820871, leaving twelve unassigned numbers. From there to vp_unable_playing_video every
     * step is one again.
     */
    public static final int search_menu_title = 2131820858;
    public static final int status_bar_notification_info_overflow = 2131820871;
    public static final int storage_removed = 2131820872;
    /**
     * The vp fields run from 2131820873 to 2131820878, six values, directly after storage_removed
     * at 2131820872. No number is skipped in the last eight fields.
     */
    public static final int vp_default_player_title = 2131820873;
    public static final int vp_error_playing_video_message = 2131820874;
    public static final int vp_open_with = 2131820875;
    public static final int vp_press_back_again = 2131820876;
    public static final int vp_title = 2131820877;
    /**
     * This field holds the largest value in the class, 2131820878, against 2131820544 for the
     * smallest: a span of 335 numbers, of which 249 are used and 86 are unassigned.
     * Integer.MAX_VALUE is 2147483647, so the largest value sits 15662769 below the signed int
     * limit. Each field also works as a switch case label, and because all values are distinct,
     * any subset of them can share one switch without a duplicate-label compile error.
     */
    public static final int vp_unable_playing_video = 2131820878;
}
