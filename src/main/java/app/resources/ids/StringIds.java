/*
 * Holds int identifiers as public static final fields. Most are literal compile-time constants,
 * while the six vp_ fields take their values from the same-named R.string fields in a static
 * block. Under the scheme in the comment below, the first 39 literals form an unbroken run of
 * entry indices 0 to 38, after which the indices keep rising but skip numbers.
 */
package app.resources.ids;

import com.lannoza.smartaudioeditor.R;

public final class StringIds {
    /**
     * The high byte 0x7f and type byte 0x11 are shared by every constant here. For example,
     * 2131820544 is 0x7f110000, so its entry index is 0.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    /**
     * This is index 1, and each following field adds one up to abc_toolbar_collapse_description at
     * 2131820582, which is index 38.
     */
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
     * This is index 43, so indices 39 to 42 have no field here. The next field jumps to index 162.
     */
    public static final int appbar_scrolling_view_behavior = 2131820587;
    public static final int bottom_sheet_behavior = 2131820706;
    /**
     * Index 164, skipping 163; it and the next two fields are consecutive up to choose_file at
     * 166.
     */
    public static final int character_counter_content_description = 2131820708;
    public static final int character_counter_pattern = 2131820709;
    public static final int choose_file = 2131820710;
    /**
     * The three drm_error_ fields take indices 187 to 189. They are followed by 197 for
     * empty_directory and 200 for error_selecting_file.
     */
    public static final int drm_error_not_supported = 2131820731;
    public static final int drm_error_unknown = 2131820732;
    public static final int drm_error_unsupported_scheme = 2131820733;
    public static final int empty_directory = 2131820741;
    public static final int error_selecting_file = 2131820744;
    /**
     * Indices 203 and 204, then a jump to 239 and 240 for the next two fields.
     */
    public static final int fab_transformation_scrim_behavior = 2131820747;
    public static final int fab_transformation_sheet_behavior = 2131820748;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820783;
    public static final int internal_storage = 2131820784;
    /**
     * Index 294; the five fields after it run from 297 to 301 without gaps.
     */
    public static final int mtrl_chip_close_icon_content_description = 2131820838;
    public static final int password_toggle_content_description = 2131820841;
    public static final int path_password_eye = 2131820842;
    public static final int path_password_eye_mask_strike_through = 2131820843;
    public static final int path_password_eye_mask_visible = 2131820844;
    public static final int path_password_strike_through = 2131820845;
    /**
     * Index 314, followed by 327 and 328 for the last two literal fields.
     */
    public static final int search_menu_title = 2131820858;
    public static final int status_bar_notification_info_overflow = 2131820871;
    public static final int storage_removed = 2131820872;
    /**
     * These six have no initializer in their declaration, so they are not constant variables.
     * Unlike the fields above, they can't be switch case labels, and they only hold their values
     * once the static block has run.
     */
    public static final int vp_default_player_title;
    public static final int vp_error_playing_video_message;
    public static final int vp_open_with;
    public static final int vp_press_back_again;
    public static final int vp_title;
    public static final int vp_unable_playing_video;

    static {
        // The block runs once, when the class is initialized. Reading one of the vp_ fields
        // triggers that initialization, while reading a literal field above does not.
        vp_default_player_title = R.string.vp_default_player_title;
        vp_error_playing_video_message = R.string.vp_error_playing_video_message;
        vp_open_with = R.string.vp_open_with;
        vp_press_back_again = R.string.vp_press_back_again;
        vp_title = R.string.vp_title;
        vp_unable_playing_video = R.string.vp_unable_playing_video;
    }
}
