/*
 * Maps view names to fixed int ids in a final class with only static fields and no methods. Most
 * fields are compile-time constants that the compiler copies into reading classes. Seven of them
 * (album_art, artist, play, play_icon, seek_bar, time_progress and title) are blank finals set in
 * the static block, so reads of them go to this class at run time and trigger its initialization
 * first. Values rise strictly in declaration order from 2131296263 to 2131296732, so no two names
 * share an id. This range does not overlap the drawable ids (2131230726 to 2131230949) or the
 * string ids (2131820544 to 2131820872), so an int from one table never equals one from another.
 */
package com.galvolix.musicplayerdialog;

/**
 * Being final and static-only, the class serves purely as a namespace; its implicit public
 * constructor yields an object with no fields of its own.
 */
public final class ViewIds {
    /**
     * The sixteen fields from here to action_mode_close_button hold consecutive values 2131296263
     * through 2131296278, and action_text then skips 2131296279.
     */
    public static final int action_bar = 2131296263;
    public static final int action_bar_activity_content = 2131296264;
    public static final int action_bar_container = 2131296265;
    public static final int action_bar_root = 2131296266;
    public static final int action_bar_spinner = 2131296267;
    public static final int action_bar_subtitle = 2131296268;
    public static final int action_bar_title = 2131296269;
    public static final int action_container = 2131296270;
    public static final int action_context_bar = 2131296271;
    public static final int action_divider = 2131296272;
    public static final int action_image = 2131296273;
    public static final int action_menu_divider = 2131296274;
    public static final int action_menu_presenter = 2131296275;
    public static final int action_mode_bar = 2131296276;
    public static final int action_mode_bar_stub = 2131296277;
    public static final int action_mode_close_button = 2131296278;
    public static final int action_text = 2131296280;
    public static final int actions = 2131296281;
    public static final int activity_chooser_view_content = 2131296282;
    public static final int add = 2131296284;
    /**
     * Blank final set to 2131296298 in the static block, which puts it after add at 2131296284 and
     * just before alertTitle at 2131296299, keeping the values ascending.
     */
    public static final int album_art;
    public static final int alertTitle = 2131296299;
    /**
     * Set to 2131296309 in the static block, one below async. Like the other blank finals here, it
     * cannot appear as a switch case label or as an annotation element value.
     */
    public static final int artist;
    public static final int async = 2131296310;
    /**
     * Values jump from 2131296310 at async to 2131296348 here, a gap of 38.
     */
    public static final int auto = 2131296348;
    public static final int blocking = 2131296357;
    public static final int bottom = 2131296358;
    public static final int buttonPanel = 2131296372;
    public static final int center = 2131296378;
    public static final int checkbox = 2131296384;
    public static final int chronometer = 2131296388;
    public static final int container = 2131296392;
    public static final int content = 2131296393;
    public static final int contentPanel = 2131296394;
    public static final int coordinator = 2131296396;
    public static final int custom = 2131296398;
    public static final int customPanel = 2131296399;
    public static final int decor_content_parent = 2131296401;
    public static final int default_activity_button = 2131296402;
    public static final int design_bottom_sheet = 2131296411;
    public static final int design_menu_item_action_area = 2131296412;
    public static final int design_menu_item_action_area_stub = 2131296413;
    public static final int design_menu_item_text = 2131296414;
    public static final int design_navigation_view = 2131296415;
    public static final int edit_query = 2131296430;
    public static final int end = 2131296434;
    public static final int expand_activities_button = 2131296445;
    public static final int expanded_menu = 2131296446;
    public static final int fill = 2131296456;
    public static final int filled = 2131296459;
    public static final int fixed = 2131296462;
    public static final int forever = 2131296466;
    public static final int ghost_view = 2131296469;
    public static final int group_divider = 2131296471;
    public static final int home = 2131296474;
    public static final int icon = 2131296478;
    public static final int icon_group = 2131296479;
    public static final int image = 2131296482;
    public static final int info = 2131296485;
    public static final int italic = 2131296487;
    public static final int item_touch_helper_previous_elevation = 2131296489;
    public static final int labeled = 2131296492;
    public static final int largeLabel = 2131296493;
    public static final int left = 2131296494;
    /**
     * Despite the digits in their names, line1 and line3 hold adjacent values, 2131296496 and
     * 2131296497.
     */
    public static final int line1 = 2131296496;
    public static final int line3 = 2131296497;
    public static final int listMode = 2131296499;
    public static final int list_item = 2131296500;
    public static final int masked = 2131296505;
    public static final int message = 2131296508;
    public static final int mini = 2131296511;
    public static final int mtrl_child_content_container = 2131296520;
    public static final int mtrl_internal_children_alpha_tag = 2131296521;
    public static final int multiply = 2131296524;
    public static final int navigation_header_container = 2131296526;
    public static final int none = 2131296530;
    public static final int normal = 2131296531;
    public static final int notification_background = 2131296532;
    public static final int notification_main_column = 2131296533;
    public static final int notification_main_column_container = 2131296534;
    public static final int outline = 2131296538;
    public static final int parallax = 2131296541;
    public static final int parentPanel = 2131296543;
    public static final int parent_matrix = 2131296544;
    public static final int pin = 2131296552;
    /**
     * Blank final given 2131296556 in the static block, while play_icon gets 2131296558, so
     * 2131296557 lies between them and matches no field here.
     */
    public static final int play;
    public static final int play_icon;
    public static final int progress_circular = 2131296571;
    public static final int progress_horizontal = 2131296573;
    public static final int radio = 2131296575;
    public static final int right = 2131296585;
    public static final int right_icon = 2131296586;
    public static final int right_side = 2131296587;
    public static final int save_image_matrix = 2131296590;
    public static final int save_non_transition_alpha = 2131296591;
    public static final int save_scale_type = 2131296593;
    public static final int screen = 2131296594;
    public static final int scrollIndicatorDown = 2131296596;
    public static final int scrollIndicatorUp = 2131296597;
    public static final int scrollView = 2131296598;
    public static final int scrollable = 2131296599;
    public static final int search_badge = 2131296600;
    public static final int search_bar = 2131296601;
    public static final int search_button = 2131296602;
    public static final int search_close_btn = 2131296603;
    public static final int search_edit_frame = 2131296604;
    public static final int search_go_btn = 2131296605;
    public static final int search_mag_icon = 2131296606;
    public static final int search_plate = 2131296607;
    public static final int search_src_text = 2131296608;
    public static final int search_voice_btn = 2131296609;
    /**
     * Assigned 2131296610 in the static block, one above search_voice_btn at 2131296609 and four
     * below select_dialog_listview at 2131296614.
     */
    public static final int seek_bar;
    public static final int select_dialog_listview = 2131296614;
    public static final int selected = 2131296616;
    public static final int shortcut = 2131296617;
    public static final int smallLabel = 2131296637;
    public static final int snackbar_action = 2131296639;
    public static final int snackbar_text = 2131296640;
    public static final int spacer = 2131296643;
    public static final int split_action_bar = 2131296649;
    public static final int src_atop = 2131296652;
    public static final int src_in = 2131296653;
    public static final int src_over = 2131296654;
    public static final int start = 2131296656;
    public static final int stretch = 2131296660;
    public static final int submenuarrow = 2131296661;
    public static final int submit_area = 2131296662;
    public static final int tabMode = 2131296669;
    public static final int tag_transition_group = 2131296671;
    public static final int tag_unhandled_key_event_manager = 2131296672;
    public static final int tag_unhandled_key_listeners = 2131296673;
    public static final int text = 2131296674;
    public static final int text2 = 2131296675;
    public static final int textSpacerNoButtons = 2131296676;
    public static final int textSpacerNoTitle = 2131296677;
    public static final int text_input_password_toggle = 2131296679;
    public static final int textinput_counter = 2131296680;
    public static final int textinput_error = 2131296681;
    public static final int textinput_helper_text = 2131296682;
    /**
     * time is a compile-time constant at 2131296683. The next two, time_progress and title, are
     * blank finals assigned 2131296685 and 2131296688, so only time among these three can label a
     * switch case.
     */
    public static final int time = 2131296683;
    public static final int time_progress;
    public static final int title;
    public static final int titleDividerNoCustom = 2131296689;
    public static final int title_template = 2131296690;
    public static final int top = 2131296695;
    public static final int topPanel = 2131296696;
    public static final int touch_outside = 2131296698;
    public static final int transition_current_scene = 2131296699;
    public static final int transition_layout_save = 2131296700;
    public static final int transition_position = 2131296701;
    public static final int transition_scene_layoutid_cache = 2131296702;
    public static final int transition_transform = 2131296703;
    public static final int uniform = 2131296716;
    public static final int unlabeled = 2131296717;
    public static final int up = 2131296718;
    public static final int view_offset_helper = 2131296726;
    public static final int visible = 2131296727;
    /**
     * At 2131296732 this is the largest value in the class, still far below the int maximum of
     * 2147483647.
     */
    public static final int wrap_content = 2131296732;

    static {
        // Runs once during class initialization. The assignments come in a different order from
        // the declarations, which is harmless because each one only stores a fixed number. Reading
        // one of these fields by simple name here before its own assignment would be a
        // definite-assignment compile error, and each field must be assigned exactly once.
        album_art = 2131296298;
        play_icon = 2131296558;
        title = 2131296688;
        artist = 2131296309;
        seek_bar = 2131296610;
        time_progress = 2131296685;
        play = 2131296556;
    }
}
