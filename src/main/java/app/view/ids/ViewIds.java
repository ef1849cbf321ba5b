/*
 * Maps view names to fixed int identifiers through public static final fields of one holder class,
 * so other code refers to a view by name instead of by a raw number. Most fields get a hex literal
 * in their declaration and are therefore compile-time constants that the Java compiler copies into
 * each caller. The rest are blank finals that get their values only when the static initializer at
 * the end runs. There are no methods and no mutable state: callers just read fields, and the only
 * ordering rule is that the blank finals hold their values once class initialization has finished.
 * The values rise strictly down the list across both kinds of field, so every identifier is
 * distinct.
 */
package app.view.ids;

/**
 * The class is final, so no subclass can inherit or hide its fields. It declares only static
 * fields and a static block, so there is nothing to construct before use, and a reference such as
 * ViewIds.action_bar is the whole lookup. Reading a field that has an initializer does not run the
 * static block, but the first read of any field set in that block runs it once.
 */
public final class ViewIds {
  /**
   * Lowest value in the class, 0x7f090006; each later field holds a larger value than the one
   * above it. A new field must take a value not already used here, including the values assigned
   * in the static block.
   */
  public static final int action0 = 0x7f090006;

  public static final int action_bar = 0x7f090007;

  public static final int action_bar_activity_content = 0x7f090008;

  public static final int action_bar_container = 0x7f090009;

  public static final int action_bar_root = 0x7f09000a;

  public static final int action_bar_spinner = 0x7f09000b;

  public static final int action_bar_subtitle = 0x7f09000c;

  public static final int action_bar_title = 0x7f09000d;

  public static final int action_container = 0x7f09000e;

  public static final int action_context_bar = 0x7f09000f;

  public static final int action_divider = 0x7f090010;

  public static final int action_image = 0x7f090011;

  public static final int action_menu_divider = 0x7f090012;

  public static final int action_menu_presenter = 0x7f090013;

  public static final int action_mode_bar = 0x7f090014;

  public static final int action_mode_bar_stub = 0x7f090015;

  public static final int action_mode_close_button = 0x7f090016;

  public static final int action_run_in_backgorund = 0x7f090017;

  public static final int action_text = 0x7f090018;

  public static final int actions = 0x7f090019;

  public static final int activity_chooser_view_content = 0x7f09001a;

  public static final int ad_layout = 0x7f09001b;

  public static final int add = 0x7f09001c;

  /**
   * The values are not contiguous: add holds 0x7f09001c and this field holds 0x7f09001f, skipping
   * two numbers. Adding 1 to an identifier therefore does not reliably give the identifier of the
   * next name.
   */
  public static final int adjust_height = 0x7f09001f;

  public static final int adjust_width = 0x7f090020;

  public static final int album_art = 0x7f09002a;

  public static final int alertTitle = 0x7f09002b;

  public static final int amplifier = 0x7f09002e;

  /**
   * Blank final: the declaration has no value, and the static initializer stores 0x7f09002f, which
   * falls between amplifier at 0x7f09002e and amplify_title at 0x7f090030. Because it is not a
   * constant variable, it cannot be a switch case label or an annotation value, and callers read
   * the field itself rather than a copied literal.
   */
  public static final int amplify_seek;

  public static final int amplify_title;

  public static final int amplify_value;

  public static final int app_bar = 0x7f090032;

  public static final int app_bar_layout = 0x7f090033;

  public static final int artist = 0x7f090035;

  public static final int async = 0x7f090036;

  public static final int audcut_activity_audio_converter = 0x7f090037;

  public static final int audcut_audio_converter_dialog_title = 0x7f090038;

  public static final int audcut_btm_bar = 0x7f090039;

  public static final int audcut_btn_cancel = 0x7f09003a;

  public static final int audcut_btn_close = 0x7f09003b;

  public static final int audcut_btn_reset = 0x7f09003c;

  public static final int audcut_btn_save = 0x7f09003d;

  public static final int audcut_cancel = 0x7f09003e;

  public static final int audcut_endtext = 0x7f09003f;

  public static final int audcut_ffwd = 0x7f090040;

  public static final int audcut_filename = 0x7f090041;

  public static final int audcut_info = 0x7f090042;

  public static final int audcut_play = 0x7f090043;

  public static final int audcut_progress = 0x7f090044;

  public static final int audcut_progress_bar = 0x7f090045;

  public static final int audcut_progress_container = 0x7f090046;

  public static final int audcut_rew = 0x7f090047;

  public static final int audcut_ringtone_type = 0x7f090048;

  public static final int audcut_save = 0x7f090049;

  public static final int audcut_starttext = 0x7f09004a;

  public static final int audcut_top_bar = 0x7f09004b;

  public static final int audcut_total_progress = 0x7f09004c;

  public static final int audcut_tv_process_failed = 0x7f09004d;

  public static final int audcut_zoomin = 0x7f09004e;

  public static final int audcut_zoomout = 0x7f09004f;

  /**
   * Another blank final, set to 0x7f090050 in the static block, between audcut_zoomout at
   * 0x7f09004f and audpreveiw_interval at 0x7f090051. Both ways of initializing draw from one
   * interleaved range, so a check for duplicate values has to cover both the declarations and the
   * static block.
   */
  public static final int audio_preview;

  public static final int audpreveiw_interval = 0x7f090051;

  public static final int audpreview_end_time_textview;

  public static final int audpreview_interval_textview;

  public static final int audpreview_loading_progress_bar;

  public static final int audpreview_play_frame_layout;

  public static final int audpreview_play_imageview;

  public static final int audpreview_play_seek_bar;

  public static final int audpreview_preview_hint;

  public static final int audpreview_range_seek_bar;

  /**
   * A compile-time constant, 0x7f09005a, placed between audpreview_range_seek_bar at 0x7f090059
   * and audpreview_start_time_textview at 0x7f09005b, both of which are set in the static block.
   */
  public static final int audpreview_seek_container = 0x7f09005a;

  public static final int audpreview_start_time_textview;

  public static final int auto = 0x7f09005c;

  public static final int banner_parent = 0x7f09005f;

  public static final int bass = 0x7f090061;

  public static final int bass_seek;

  public static final int bass_value;

  public static final int blocking = 0x7f090065;

  public static final int bottom = 0x7f090066;

  public static final int browser_actions_header_text = 0x7f090068;

  public static final int browser_actions_menu_item_icon = 0x7f090069;

  public static final int browser_actions_menu_item_text = 0x7f09006a;

  public static final int browser_actions_menu_items = 0x7f09006b;

  public static final int browser_actions_menu_view = 0x7f09006c;

  public static final int btn_cancel = 0x7f09006e;

  public static final int btn_open = 0x7f09006f;

  public static final int btn_share = 0x7f090070;

  public static final int btn_single_open = 0x7f090071;

  public static final int btn_single_share = 0x7f090072;

  public static final int btn_top_cancel = 0x7f090073;

  public static final int buttonPanel = 0x7f090074;

  public static final int cancel_action = 0x7f090076;

  public static final int cancel_all = 0x7f090077;

  public static final int cancel_all_content = 0x7f090078;

  public static final int cancel_content = 0x7f090079;

  public static final int center = 0x7f09007a;

  /**
   * Declared without an initializer. Java rejects the class at compile time unless the static
   * block assigns it exactly once, which it does with 0x7f09007f, just below checkbox at
   * 0x7f090080.
   */
  public static final int channels;

  public static final int checkbox = 0x7f090080;

  public static final int chk_fadein;

  public static final int chk_fadeout;

  public static final int chorus = 0x7f090083;

  public static final int chronometer = 0x7f090084;

  public static final int container = 0x7f090088;

  public static final int content = 0x7f090089;

  public static final int contentPanel = 0x7f09008a;

  public static final int controller_view = 0x7f09008b;

  public static final int coordinator = 0x7f09008c;

  public static final int current_symbol = 0x7f09008d;

  public static final int custom = 0x7f09008e;

  public static final int customPanel = 0x7f09008f;

  public static final int dark = 0x7f090090;

  public static final int decor_content_parent = 0x7f090091;

  public static final int default_activity_button = 0x7f090092;

  public static final int delay = 0x7f090093;

  public static final int delay_channel;

  public static final int delay_seek;

  public static final int delay_value;

  public static final int delete_preset;

  public static final int depth_seek;

  public static final int depth_value;

  public static final int design_bottom_sheet = 0x7f09009b;

  public static final int design_menu_item_action_area = 0x7f09009c;

  public static final int design_menu_item_action_area_stub = 0x7f09009d;

  public static final int design_menu_item_text = 0x7f09009e;

  public static final int design_navigation_view = 0x7f09009f;

  public static final int done = 0x7f0900a4;

  public static final int done_action;

  public static final int earwax = 0x7f0900a6;

  public static final int echo = 0x7f0900a7;

  public static final int edit_query = 0x7f0900ae;

  public static final int effect_list;

  public static final int end = 0x7f0900b2;

  public static final int end_padder = 0x7f0900b3;

  public static final int endmarker = 0x7f0900b4;

  public static final int equalizer = 0x7f0900b7;

  public static final int equalizer_band;

  public static final int equalizer_bands;

  public static final int equalizer_seek;

  public static final int equalizer_value;

  public static final int expand_activities_button = 0x7f0900bd;

  public static final int expanded_menu = 0x7f0900be;

  public static final int fade = 0x7f0900bf;

  public static final int fadein_chk_toggle;

  public static final int fadein_time_txt;

  public static final int fadeout_chk_toggle;

  public static final int fadeout_time_txt;

  public static final int feedback_seek;

  public static final int feedback_value;

  public static final int fill = 0x7f0900c8;

  public static final int filled = 0x7f0900cb;

  public static final int finish_process_status = 0x7f0900cc;

  public static final int finishing_content = 0x7f0900cd;

  public static final int fixed = 0x7f0900ce;

  public static final int flanger = 0x7f0900cf;

  public static final int footer = 0x7f0900d1;

  public static final int forever = 0x7f0900d2;

  public static final int frequency_unit = 0x7f0900d4;

  public static final int ghost_view = 0x7f0900d5;

  public static final int gone = 0x7f0900d6;

  public static final int group_divider = 0x7f0900d7;

  public static final int header = 0x7f0900d9;

  public static final int home = 0x7f0900da;

  /**
   * Gets 0x7f0900de in the static block, one below icon_group at 0x7f0900df. Code that matches a
   * view identifier against icon can use an if with ==, but not a case label, because the value is
   * not a compile-time constant.
   */
  public static final int icon;

  public static final int icon_group = 0x7f0900df;

  public static final int icon_only = 0x7f0900e0;

  public static final int image = 0x7f0900e2;

  public static final int in_gain_seek = 0x7f0900e3;

  public static final int in_gain_value = 0x7f0900e4;

  public static final int info = 0x7f0900e5;

  public static final int invisible = 0x7f0900e6;

  public static final int italic = 0x7f0900e7;

  public static final int item_touch_helper_previous_elevation = 0x7f0900e9;

  public static final int iv_play = 0x7f0900eb;

  public static final int labeled = 0x7f0900ec;

  public static final int largeLabel = 0x7f0900ed;

  public static final int left = 0x7f0900ee;

  public static final int light = 0x7f0900ef;

  public static final int line1 = 0x7f0900f0;

  public static final int line3 = 0x7f0900f1;

  public static final int list = 0x7f0900f2;

  public static final int listMode = 0x7f0900f3;

  public static final int list_item = 0x7f0900f4;

  public static final int load_presets;

  public static final int loud_seek;

  public static final int loud_value;

  public static final int masked = 0x7f0900f9;

  public static final int media_actions = 0x7f0900fa;

  public static final int mediacontroller_progress = 0x7f0900fb;

  public static final int message = 0x7f0900fc;

  public static final int mini = 0x7f0900ff;

  public static final int mix_seek;

  public static final int mix_value;

  public static final int mtrl_child_content_container = 0x7f090108;

  public static final int mtrl_internal_children_alpha_tag = 0x7f090109;

  public static final int multi_content = 0x7f09010a;

  public static final int multi_process_content = 0x7f09010b;

  public static final int multiply = 0x7f09010c;

  public static final int navigation_header_container = 0x7f09010e;

  public static final int no_presets;

  public static final int none = 0x7f090112;

  public static final int normal = 0x7f090113;

  public static final int notification_background = 0x7f090114;

  public static final int notification_main_column = 0x7f090115;

  public static final int notification_main_column_container = 0x7f090116;

  public static final int ongoing_process_progress = 0x7f090117;

  public static final int out_gain_seek = 0x7f090118;

  public static final int out_gain_value = 0x7f090119;

  public static final int outline = 0x7f09011a;

  public static final int packed = 0x7f09011b;

  public static final int parallax = 0x7f09011d;

  public static final int parent = 0x7f09011e;

  public static final int parentPanel = 0x7f09011f;

  public static final int parent_matrix = 0x7f090120;

  public static final int pause = 0x7f090121;

  public static final int percent = 0x7f090123;

  public static final int phase_seek;

  public static final int phase_value;

  public static final int pin = 0x7f090128;

  public static final int pitch = 0x7f090129;

  public static final int pitch_seek;

  public static final int pitch_value;

  public static final int play = 0x7f09012c;

  public static final int play_button_icon = 0x7f09012d;

  public static final int play_icon = 0x7f09012e;

  public static final int preamp = 0x7f090130;

  public static final int preamp_seek;

  public static final int preamp_value;

  /**
   * The four preset entries, preset through presets, take 0x7f090133 to 0x7f090136 in the static
   * block. They follow preamp_value at 0x7f090132 and come before preview_content at 0x7f090137,
   * so the sequence keeps rising across both initialization styles.
   */
  public static final int preset;

  public static final int preset_action;

  public static final int preset_title;

  public static final int presets;

  public static final int preview_content = 0x7f090137;

  public static final int process_actions = 0x7f090138;

  public static final int process_title = 0x7f090139;

  public static final int progress_bar = 0x7f09013a;

  public static final int progress_circular = 0x7f09013b;

  public static final int progress_content = 0x7f09013c;

  public static final int progress_horizontal = 0x7f09013d;

  public static final int progress_preparing = 0x7f09013e;

  public static final int radio = 0x7f09013f;

  public static final int rate_seek;

  public static final int rate_value;

  public static final int recycler_view;

  public static final int report = 0x7f090147;

  public static final int reset;

  public static final int right = 0x7f090149;

  public static final int right_icon = 0x7f09014a;

  public static final int right_side = 0x7f09014b;

  public static final int root = 0x7f09014c;

  public static final int running_process_title = 0x7f09014d;

  public static final int save_image_matrix = 0x7f09014e;

  public static final int save_non_transition_alpha = 0x7f09014f;

  public static final int save_preset;

  public static final int save_scale_type = 0x7f090151;

  public static final int screen = 0x7f090152;

  public static final int scrollIndicatorDown = 0x7f090154;

  public static final int scrollIndicatorUp = 0x7f090155;

  public static final int scrollView = 0x7f090156;

  public static final int scrollable = 0x7f090157;

  public static final int search_badge = 0x7f090158;

  public static final int search_bar = 0x7f090159;

  public static final int search_button = 0x7f09015a;

  public static final int search_close_btn = 0x7f09015b;

  public static final int search_edit_frame = 0x7f09015c;

  public static final int search_go_btn = 0x7f09015d;

  public static final int search_mag_icon = 0x7f09015e;

  public static final int search_plate = 0x7f09015f;

  public static final int search_src_text = 0x7f090160;

  public static final int search_voice_btn = 0x7f090161;

  public static final int seek_bar = 0x7f090162;

  public static final int seek_fadein;

  /**
   * Along with seek_fadein above, set in the static block to 0x7f090164 and 0x7f090163. They sit
   * between seek_bar at 0x7f090162 and select_dialog_listview at 0x7f090166, which leaves
   * 0x7f090165 unused in this class.
   */
  public static final int seek_fadeout;

  public static final int select_dialog_listview = 0x7f090166;

  public static final int selected = 0x7f090168;

  public static final int shortcut = 0x7f090169;

  public static final int shutter = 0x7f09016d;

  public static final int single_btn_cancel = 0x7f09016e;

  public static final int single_btn_close = 0x7f09016f;

  public static final int single_btn_play = 0x7f090170;

  public static final int single_btn_share = 0x7f090171;

  public static final int single_cancel_content = 0x7f090172;

  public static final int single_content = 0x7f090173;

  public static final int single_done_icon = 0x7f090174;

  public static final int single_finish_process_status = 0x7f090175;

  public static final int single_ongoing_process_progress = 0x7f090176;

  public static final int single_percent = 0x7f090177;

  public static final int single_process_content = 0x7f090178;

  public static final int single_process_finished = 0x7f090179;

  public static final int single_process_title = 0x7f09017a;

  public static final int single_running_process_title = 0x7f09017b;

  public static final int single_success_options = 0x7f09017c;

  public static final int smallLabel = 0x7f09017d;

  public static final int small_icon_container = 0x7f09017e;

  public static final int snackbar_action = 0x7f09017f;

  public static final int snackbar_text = 0x7f090180;

  public static final int spacer = 0x7f090183;

  public static final int speed = 0x7f090184;

  public static final int speed_seek;

  public static final int speed_title;

  public static final int speed_value;

  /**
   * Set to 0x7f090188 in the static block, between speed_value at 0x7f090187 and split_action_bar
   * at 0x7f090189.
   */
  public static final int spinner_equalizer_presets;

  public static final int split_action_bar = 0x7f090189;

  public static final int spread = 0x7f09018a;

  public static final int spread_inside = 0x7f09018b;

  public static final int src_atop = 0x7f09018c;

  public static final int src_in = 0x7f09018d;

  public static final int src_over = 0x7f09018e;

  public static final int standard = 0x7f09018f;

  public static final int start = 0x7f090190;

  public static final int starting_progress_bar = 0x7f090191;

  public static final int startmarker = 0x7f090192;

  public static final int status_bar_latest_event_content = 0x7f090193;

  public static final int stretch = 0x7f090194;

  public static final int submenuarrow = 0x7f090195;

  public static final int submit_area = 0x7f090196;

  public static final int subtitles = 0x7f090197;

  public static final int success_options = 0x7f090198;

  public static final int summary = 0x7f090199;

  public static final int surface_view = 0x7f09019a;

  public static final int sw_toggle_enable_effect;

  public static final int tabMode = 0x7f09019d;

  public static final int tag_transition_group = 0x7f09019f;

  public static final int tag_unhandled_key_event_manager = 0x7f0901a0;

  public static final int tag_unhandled_key_listeners = 0x7f0901a1;

  public static final int text = 0x7f0901a2;

  public static final int text2 = 0x7f0901a3;

  public static final int textSpacerNoButtons = 0x7f0901a4;

  public static final int textSpacerNoTitle = 0x7f0901a5;

  public static final int text_input_password_toggle = 0x7f0901a7;

  public static final int textinput_counter = 0x7f0901a8;

  public static final int textinput_error = 0x7f0901a9;

  public static final int textinput_helper_text = 0x7f0901aa;

  public static final int time = 0x7f0901ab;

  public static final int time_current = 0x7f0901ac;

  public static final int time_progress = 0x7f0901ad;

  public static final int timestamp = 0x7f0901ae;

  public static final int timestamp2 = 0x7f0901af;

  /**
   * Receives 0x7f0901b0 in the static block, between timestamp2 at 0x7f0901af and
   * titleDividerNoCustom at 0x7f0901b1. If no other blank final has been read yet, reading this
   * field from another class is what first runs that block.
   */
  public static final int title;

  public static final int titleDividerNoCustom = 0x7f0901b1;

  public static final int title_template = 0x7f0901b2;

  public static final int toggle;

  public static final int toggle_enable_effect = 0x7f0901b4;

  /**
   * Set to 0x7f0901b6, which leaves 0x7f0901b5 unused between toggle_enable_effect at 0x7f0901b4
   * and top at 0x7f0901b7.
   */
  public static final int toolbar;

  public static final int top = 0x7f0901b7;

  public static final int topPanel = 0x7f0901b8;

  public static final int top_process_finished = 0x7f0901b9;

  public static final int touch_outside = 0x7f0901ba;

  public static final int transition_current_scene = 0x7f0901bb;

  public static final int transition_layout_save = 0x7f0901bc;

  public static final int transition_position = 0x7f0901bd;

  public static final int transition_scene_layoutid_cache = 0x7f0901be;

  public static final int transition_transform = 0x7f0901bf;

  public static final int treble = 0x7f0901c0;

  public static final int treble_seek;

  public static final int treble_value;

  public static final int trim = 0x7f0901c3;

  public static final int tv_convert_current = 0x7f0901c9;

  public static final int tv_convert_total = 0x7f0901ca;

  public static final int uniform = 0x7f0901cc;

  public static final int unlabeled = 0x7f0901cd;

  public static final int up = 0x7f0901ce;

  public static final int videoView = 0x7f0901d0;

  public static final int video_frame = 0x7f0901d2;

  public static final int view_offset_helper = 0x7f0901d6;

  public static final int visible = 0x7f0901d7;

  public static final int waveform = 0x7f0901d8;

  public static final int wide = 0x7f0901d9;

  public static final int wrap = 0x7f0901db;

  /**
   * Highest value in the class, 0x7f0901dc, so all identifiers lie from 0x7f090006 up to this one.
   * An entry added after this name would need a larger value to keep the order ascending.
   */
  public static final int wrap_content = 0x7f0901dc;

  // These ids are assigned at class initialization, so they are not compile-time constants.
  static {
    // The assignments follow the same order as the blank-final declarations above, and none of
    // them reads another field, so their order here does not affect any result. Each blank final
    // must be assigned exactly once: removing a line, or assigning the same field a second time,
    // is a compile error.
    amplify_seek = 0x7f09002f;
    amplify_title = 0x7f090030;
    amplify_value = 0x7f090031;
    audio_preview = 0x7f090050;
    audpreview_end_time_textview = 0x7f090052;
    audpreview_interval_textview = 0x7f090053;
    audpreview_loading_progress_bar = 0x7f090054;
    audpreview_play_frame_layout = 0x7f090055;
    audpreview_play_imageview = 0x7f090056;
    audpreview_play_seek_bar = 0x7f090057;
    audpreview_preview_hint = 0x7f090058;
    audpreview_range_seek_bar = 0x7f090059;
    audpreview_start_time_textview = 0x7f09005b;
    bass_seek = 0x7f090062;
    bass_value = 0x7f090063;
    channels = 0x7f09007f;
    chk_fadein = 0x7f090081;
    chk_fadeout = 0x7f090082;
    delay_channel = 0x7f090094;
    delay_seek = 0x7f090095;
    delay_value = 0x7f090096;
    delete_preset = 0x7f090098;
    depth_seek = 0x7f090099;
    depth_value = 0x7f09009a;
    done_action = 0x7f0900a5;
    // effect_list gets 0x7f0900af, one above edit_query at 0x7f0900ae and below end at 0x7f0900b2,
    // a constant declared with its value.
    effect_list = 0x7f0900af;
    equalizer_band = 0x7f0900b8;
    equalizer_bands = 0x7f0900b9;
    equalizer_seek = 0x7f0900ba;
    equalizer_value = 0x7f0900bb;
    fadein_chk_toggle = 0x7f0900c0;
    fadein_time_txt = 0x7f0900c1;
    fadeout_chk_toggle = 0x7f0900c2;
    fadeout_time_txt = 0x7f0900c3;
    feedback_seek = 0x7f0900c5;
    feedback_value = 0x7f0900c6;
    icon = 0x7f0900de;
    load_presets = 0x7f0900f5;
    loud_seek = 0x7f0900f7;
    loud_value = 0x7f0900f8;
    mix_seek = 0x7f090100;
    mix_value = 0x7f090101;
    no_presets = 0x7f090111;
    phase_seek = 0x7f090124;
    phase_value = 0x7f090125;
    pitch_seek = 0x7f09012a;
    pitch_value = 0x7f09012b;
    preamp_seek = 0x7f090131;
    preamp_value = 0x7f090132;
    preset = 0x7f090133;
    preset_action = 0x7f090134;
    preset_title = 0x7f090135;
    presets = 0x7f090136;
    rate_seek = 0x7f090140;
    rate_value = 0x7f090141;
    recycler_view = 0x7f090145;
    // reset gets 0x7f090148 and fits between report at 0x7f090147 and right at 0x7f090149, both
    // constants with declared values.
    reset = 0x7f090148;
    save_preset = 0x7f090150;
    seek_fadein = 0x7f090163;
    seek_fadeout = 0x7f090164;
    speed_seek = 0x7f090185;
    speed_title = 0x7f090186;
    speed_value = 0x7f090187;
    spinner_equalizer_presets = 0x7f090188;
    // Kept apart from toggle_enable_effect, a declared constant at 0x7f0901b4. This field takes
    // 0x7f09019b, so the two names refer to different identifiers and one cannot stand in for the
    // other.
    sw_toggle_enable_effect = 0x7f09019b;
    title = 0x7f0901b0;
    toggle = 0x7f0901b3;
    toolbar = 0x7f0901b6;
    treble_seek = 0x7f0901c1;
    // Last assignment. Once the block ends, class initialization is complete, and under the Java
    // memory model every thread that then uses the class sees all these values without extra
    // synchronization.
    treble_value = 0x7f0901c2;
  }
}
