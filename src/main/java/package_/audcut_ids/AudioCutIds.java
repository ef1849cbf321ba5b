/*
 * Maps names to int identifiers, exposed as public static final fields that callers read as
 * AudioCutIds.name; the class has no methods and no mutable state. Fields given a literal where
 * they are declared are constant variables, so javac copies their values into the code that reads
 * them, and reading them never loads this class. The blank finals are set in the static block
 * instead: the audcut_ names declared without a literal, plus ad_layout, endmarker, startmarker
 * and waveform. Each outside read of one of them first triggers initialization of this class,
 * which runs that block before the value is returned.
 */
package package_.audcut_ids;

/**
 * No constructor is declared, so Java supplies a public no-argument one, though an instance would
 * carry nothing because every field is static. The class is final, so no subclass can add or hide
 * fields. In the audcut_ run the values climb by one per name in name order, from 2131296311 for
 * audcut_activity_audio_converter to 2131296335 for audcut_zoomout. The blank finals fill the
 * slots the literal fields skip, such as 2131296312 between 2131296311 and 2131296313.
 */
public final class AudioCutIds {

  /** Value: 2131296262. */
  public static final int action0 = 2131296262;

  /** Value: 2131296263. */
  public static final int action_bar = 2131296263;

  /** Value: 2131296264. */
  public static final int action_bar_activity_content = 2131296264;

  /** Value: 2131296265. */
  public static final int action_bar_container = 2131296265;

  /** Value: 2131296266. */
  public static final int action_bar_root = 2131296266;

  /** Value: 2131296267. */
  public static final int action_bar_spinner = 2131296267;

  /** Value: 2131296268. */
  public static final int action_bar_subtitle = 2131296268;

  /** Value: 2131296269. */
  public static final int action_bar_title = 2131296269;

  /** Value: 2131296270. */
  public static final int action_container = 2131296270;

  /** Value: 2131296271. */
  public static final int action_context_bar = 2131296271;

  /** Value: 2131296272. */
  public static final int action_divider = 2131296272;

  /** Value: 2131296273. */
  public static final int action_image = 2131296273;

  /** Value: 2131296274. */
  public static final int action_menu_divider = 2131296274;

  /** Value: 2131296275. */
  public static final int action_menu_presenter = 2131296275;

  /** Value: 2131296276. */
  public static final int action_mode_bar = 2131296276;

  /** Value: 2131296277. */
  public static final int action_mode_bar_stub = 2131296277;

  /** Value: 2131296278. */
  public static final int action_mode_close_button = 2131296278;

  /** Value: 2131296279. */
  public static final int action_run_in_backgorund = 2131296279;

  /** Value: 2131296280. */
  public static final int action_text = 2131296280;

  /** Value: 2131296281. */
  public static final int actions = 2131296281;

  /** Value: 2131296282. */
  public static final int activity_chooser_view_content = 2131296282;

  /** The 'ad_layout' component Id. */
  public static final int ad_layout;

  /** Value: 2131296284. */
  public static final int add = 2131296284;

  /** Value: 2131296287. */
  public static final int adjust_height = 2131296287;

  /** Value: 2131296288. */
  public static final int adjust_width = 2131296288;

  /** Value: 2131296298. */
  public static final int album_art = 2131296298;

  /** Value: 2131296299. */
  public static final int alertTitle = 2131296299;

  /** Value: 2131296306. */
  public static final int app_bar = 2131296306;

  /** Value: 2131296307. */
  public static final int app_bar_layout = 2131296307;

  /** Value: 2131296309. */
  public static final int artist = 2131296309;

  /** Value: 2131296310. */
  public static final int async = 2131296310;

  /** Value: 2131296311. */
  public static final int audcut_activity_audio_converter = 2131296311;

  /** The 'audcut_audio_converter_dialog_title' component Id. */
  public static final int audcut_audio_converter_dialog_title;

  /** Value: 2131296313. */
  public static final int audcut_btm_bar = 2131296313;

  /** The 'audcut_btn_cancel' component Id. */
  public static final int audcut_btn_cancel;

  /** The 'audcut_btn_close' component Id. */
  public static final int audcut_btn_close;

  /** The 'audcut_btn_reset' component Id. */
  public static final int audcut_btn_reset;

  /** The 'audcut_btn_save' component Id. */
  public static final int audcut_btn_save;

  /** The 'audcut_cancel' component Id. */
  public static final int audcut_cancel;

  /** The 'audcut_endtext' component Id. */
  public static final int audcut_endtext;

  /** The 'audcut_ffwd' component Id. */
  public static final int audcut_ffwd;

  /** The 'audcut_filename' component Id. */
  public static final int audcut_filename;

  /** The 'audcut_info' component Id. */
  public static final int audcut_info;

  /** The 'audcut_play' component Id. */
  public static final int audcut_play;

  /** The 'audcut_progress' component Id. */
  public static final int audcut_progress;

  /** The 'audcut_progress_bar' component Id. */
  public static final int audcut_progress_bar;

  /** The 'audcut_progress_container' component Id. */
  public static final int audcut_progress_container;

  /** The 'audcut_rew' component Id. */
  public static final int audcut_rew;

  /** The 'audcut_ringtone_type' component Id. */
  public static final int audcut_ringtone_type;

  /** The 'audcut_save' component Id. */
  public static final int audcut_save;

  /** The 'audcut_starttext' component Id. */
  public static final int audcut_starttext;

  /** Value: 2131296331. */
  public static final int audcut_top_bar = 2131296331;

  /** Value: 2131296332. */
  public static final int audcut_total_progress = 2131296332;

  /** The 'audcut_tv_process_failed' component Id. */
  public static final int audcut_tv_process_failed;

  /** The 'audcut_zoomin' component Id. */
  public static final int audcut_zoomin;

  /** The 'audcut_zoomout' component Id. */
  public static final int audcut_zoomout;

  /** Value: 2131296348. */
  public static final int auto = 2131296348;

  /** Value: 2131296351. */
  public static final int banner_parent = 2131296351;

  /** Value: 2131296357. */
  public static final int blocking = 2131296357;

  /** Value: 2131296358. */
  public static final int bottom = 2131296358;

  /** Value: 2131296360. */
  public static final int browser_actions_header_text = 2131296360;

  /** Value: 2131296361. */
  public static final int browser_actions_menu_item_icon = 2131296361;

  /** Value: 2131296362. */
  public static final int browser_actions_menu_item_text = 2131296362;

  /** Value: 2131296363. */
  public static final int browser_actions_menu_items = 2131296363;

  /** Value: 2131296364. */
  public static final int browser_actions_menu_view = 2131296364;

  /** Value: 2131296366. */
  public static final int btn_cancel = 2131296366;

  /** Value: 2131296367. */
  public static final int btn_open = 2131296367;

  /** Value: 2131296368. */
  public static final int btn_share = 2131296368;

  /** Value: 2131296369. */
  public static final int btn_single_open = 2131296369;

  /** Value: 2131296370. */
  public static final int btn_single_share = 2131296370;

  /** Value: 2131296371. */
  public static final int btn_top_cancel = 2131296371;

  /** Value: 2131296372. */
  public static final int buttonPanel = 2131296372;

  /** Value: 2131296374. */
  public static final int cancel_action = 2131296374;

  /** Value: 2131296375. */
  public static final int cancel_all = 2131296375;

  /** Value: 2131296376. */
  public static final int cancel_all_content = 2131296376;

  /** Value: 2131296377. */
  public static final int cancel_content = 2131296377;

  /** Value: 2131296378. */
  public static final int center = 2131296378;

  /** Value: 2131296384. */
  public static final int checkbox = 2131296384;

  /** Value: 2131296388. */
  public static final int chronometer = 2131296388;

  /** Value: 2131296392. */
  public static final int container = 2131296392;

  /** Value: 2131296393. */
  public static final int content = 2131296393;

  /** Value: 2131296394. */
  public static final int contentPanel = 2131296394;

  /** Value: 2131296395. */
  public static final int controller_view = 2131296395;

  /** Value: 2131296396. */
  public static final int coordinator = 2131296396;

  /** Value: 2131296397. */
  public static final int current_symbol = 2131296397;

  /** Value: 2131296398. */
  public static final int custom = 2131296398;

  /** Value: 2131296399. */
  public static final int customPanel = 2131296399;

  /** Value: 2131296400. */
  public static final int dark = 2131296400;

  /** Value: 2131296401. */
  public static final int decor_content_parent = 2131296401;

  /** Value: 2131296402. */
  public static final int default_activity_button = 2131296402;

  /** Value: 2131296411. */
  public static final int design_bottom_sheet = 2131296411;

  /** Value: 2131296412. */
  public static final int design_menu_item_action_area = 2131296412;

  /** Value: 2131296413. */
  public static final int design_menu_item_action_area_stub = 2131296413;

  /** Value: 2131296414. */
  public static final int design_menu_item_text = 2131296414;

  /** Value: 2131296415. */
  public static final int design_navigation_view = 2131296415;

  /** Value: 2131296420. */
  public static final int done = 2131296420;

  /** Value: 2131296430. */
  public static final int edit_query = 2131296430;

  /** Value: 2131296434. */
  public static final int end = 2131296434;

  /** Value: 2131296435. */
  public static final int end_padder = 2131296435;

  /** The 'endmarker' component Id. */
  public static final int endmarker;

  /** Value: 2131296445. */
  public static final int expand_activities_button = 2131296445;

  /** Value: 2131296446. */
  public static final int expanded_menu = 2131296446;

  /** Value: 2131296456. */
  public static final int fill = 2131296456;

  /** Value: 2131296459. */
  public static final int filled = 2131296459;

  /** Value: 2131296460. */
  public static final int finish_process_status = 2131296460;

  /** Value: 2131296461. */
  public static final int finishing_content = 2131296461;

  /** Value: 2131296462. */
  public static final int fixed = 2131296462;

  /** Value: 2131296466. */
  public static final int forever = 2131296466;

  /** Value: 2131296469. */
  public static final int ghost_view = 2131296469;

  /** Value: 2131296470. */
  public static final int gone = 2131296470;

  /** Value: 2131296471. */
  public static final int group_divider = 2131296471;

  /** Value: 2131296473. */
  public static final int header = 2131296473;

  /** Value: 2131296474. */
  public static final int home = 2131296474;

  /** Value: 2131296478. */
  public static final int icon = 2131296478;

  /** Value: 2131296479. */
  public static final int icon_group = 2131296479;

  /** Value: 2131296480. */
  public static final int icon_only = 2131296480;

  /** Value: 2131296482. */
  public static final int image = 2131296482;

  /** Value: 2131296485. */
  public static final int info = 2131296485;

  /** Value: 2131296486. */
  public static final int invisible = 2131296486;

  /** Value: 2131296487. */
  public static final int italic = 2131296487;

  /** Value: 2131296489. */
  public static final int item_touch_helper_previous_elevation = 2131296489;

  /** Value: 2131296491. */
  public static final int iv_play = 2131296491;

  /** Value: 2131296492. */
  public static final int labeled = 2131296492;

  /** Value: 2131296493. */
  public static final int largeLabel = 2131296493;

  /** Value: 2131296494. */
  public static final int left = 2131296494;

  /** Value: 2131296495. */
  public static final int light = 2131296495;

  /** Value: 2131296496. */
  public static final int line1 = 2131296496;

  /** Value: 2131296497. */
  public static final int line3 = 2131296497;

  /** Value: 2131296498. */
  public static final int list = 2131296498;

  /** Value: 2131296499. */
  public static final int listMode = 2131296499;

  /** Value: 2131296500. */
  public static final int list_item = 2131296500;

  /** Value: 2131296505. */
  public static final int masked = 2131296505;

  /** Value: 2131296506. */
  public static final int media_actions = 2131296506;

  /** Value: 2131296507. */
  public static final int mediacontroller_progress = 2131296507;

  /** Value: 2131296508. */
  public static final int message = 2131296508;

  /** Value: 2131296511. */
  public static final int mini = 2131296511;

  /** Value: 2131296520. */
  public static final int mtrl_child_content_container = 2131296520;

  /** Value: 2131296521. */
  public static final int mtrl_internal_children_alpha_tag = 2131296521;

  /** Value: 2131296522. */
  public static final int multi_content = 2131296522;

  /** Value: 2131296523. */
  public static final int multi_process_content = 2131296523;

  /** Value: 2131296524. */
  public static final int multiply = 2131296524;

  /** Value: 2131296526. */
  public static final int navigation_header_container = 2131296526;

  /** Value: 2131296530. */
  public static final int none = 2131296530;

  /** Value: 2131296531. */
  public static final int normal = 2131296531;

  /** Value: 2131296532. */
  public static final int notification_background = 2131296532;

  /** Value: 2131296533. */
  public static final int notification_main_column = 2131296533;

  /** Value: 2131296534. */
  public static final int notification_main_column_container = 2131296534;

  /** Value: 2131296535. */
  public static final int ongoing_process_progress = 2131296535;

  /** Value: 2131296538. */
  public static final int outline = 2131296538;

  /** Value: 2131296539. */
  public static final int packed = 2131296539;

  /** Value: 2131296541. */
  public static final int parallax = 2131296541;

  /** Value: 2131296542. */
  public static final int parent = 2131296542;

  /** Value: 2131296543. */
  public static final int parentPanel = 2131296543;

  /** Value: 2131296544. */
  public static final int parent_matrix = 2131296544;

  /** Value: 2131296545. */
  public static final int pause = 2131296545;

  /** Value: 2131296547. */
  public static final int percent = 2131296547;

  /** Value: 2131296552. */
  public static final int pin = 2131296552;

  /** Value: 2131296556. */
  public static final int play = 2131296556;

  /** Value: 2131296557. */
  public static final int play_button_icon = 2131296557;

  /** Value: 2131296558. */
  public static final int play_icon = 2131296558;

  /** Value: 2131296568. */
  public static final int process_actions = 2131296568;

  /** Value: 2131296569. */
  public static final int process_title = 2131296569;

  /** Value: 2131296570. */
  public static final int progress_bar = 2131296570;

  /** Value: 2131296571. */
  public static final int progress_circular = 2131296571;

  /** Value: 2131296572. */
  public static final int progress_content = 2131296572;

  /** Value: 2131296573. */
  public static final int progress_horizontal = 2131296573;

  /** Value: 2131296574. */
  public static final int progress_preparing = 2131296574;

  /** Value: 2131296575. */
  public static final int radio = 2131296575;

  /** Value: 2131296581. */
  public static final int recycler_view = 2131296581;

  /** Value: 2131296583. */
  public static final int report = 2131296583;

  /** Value: 2131296585. */
  public static final int right = 2131296585;

  /** Value: 2131296586. */
  public static final int right_icon = 2131296586;

  /** Value: 2131296587. */
  public static final int right_side = 2131296587;

  /** Value: 2131296588. */
  public static final int root = 2131296588;

  /** Value: 2131296589. */
  public static final int running_process_title = 2131296589;

  /** Value: 2131296590. */
  public static final int save_image_matrix = 2131296590;

  /** Value: 2131296591. */
  public static final int save_non_transition_alpha = 2131296591;

  /** Value: 2131296593. */
  public static final int save_scale_type = 2131296593;

  /** Value: 2131296594. */
  public static final int screen = 2131296594;

  /** Value: 2131296596. */
  public static final int scrollIndicatorDown = 2131296596;

  /** Value: 2131296597. */
  public static final int scrollIndicatorUp = 2131296597;

  /** Value: 2131296598. */
  public static final int scrollView = 2131296598;

  /** Value: 2131296599. */
  public static final int scrollable = 2131296599;

  /** Value: 2131296600. */
  public static final int search_badge = 2131296600;

  /** Value: 2131296601. */
  public static final int search_bar = 2131296601;

  /** Value: 2131296602. */
  public static final int search_button = 2131296602;

  /** Value: 2131296603. */
  public static final int search_close_btn = 2131296603;

  /** Value: 2131296604. */
  public static final int search_edit_frame = 2131296604;

  /** Value: 2131296605. */
  public static final int search_go_btn = 2131296605;

  /** Value: 2131296606. */
  public static final int search_mag_icon = 2131296606;

  /** Value: 2131296607. */
  public static final int search_plate = 2131296607;

  /** Value: 2131296608. */
  public static final int search_src_text = 2131296608;

  /** Value: 2131296609. */
  public static final int search_voice_btn = 2131296609;

  /** Value: 2131296610. */
  public static final int seek_bar = 2131296610;

  /** Value: 2131296614. */
  public static final int select_dialog_listview = 2131296614;

  /** Value: 2131296616. */
  public static final int selected = 2131296616;

  /** Value: 2131296617. */
  public static final int shortcut = 2131296617;

  /** Value: 2131296621. */
  public static final int shutter = 2131296621;

  /** Value: 2131296622. */
  public static final int single_btn_cancel = 2131296622;

  /** Value: 2131296623. */
  public static final int single_btn_close = 2131296623;

  /** Value: 2131296624. */
  public static final int single_btn_play = 2131296624;

  /** Value: 2131296625. */
  public static final int single_btn_share = 2131296625;

  /** Value: 2131296626. */
  public static final int single_cancel_content = 2131296626;

  /** Value: 2131296627. */
  public static final int single_content = 2131296627;

  /** Value: 2131296628. */
  public static final int single_done_icon = 2131296628;

  /** Value: 2131296629. */
  public static final int single_finish_process_status = 2131296629;

  /** Value: 2131296630. */
  public static final int single_ongoing_process_progress = 2131296630;

  /** Value: 2131296631. */
  public static final int single_percent = 2131296631;

  /** Value: 2131296632. */
  public static final int single_process_content = 2131296632;

  /** Value: 2131296633. */
  public static final int single_process_finished = 2131296633;

  /** Value: 2131296634. */
  public static final int single_process_title = 2131296634;

  /** Value: 2131296635. */
  public static final int single_running_process_title = 2131296635;

  /** Value: 2131296636. */
  public static final int single_success_options = 2131296636;

  /** Value: 2131296637. */
  public static final int smallLabel = 2131296637;

  /** Value: 2131296638. */
  public static final int small_icon_container = 2131296638;

  /** Value: 2131296639. */
  public static final int snackbar_action = 2131296639;

  /** Value: 2131296640. */
  public static final int snackbar_text = 2131296640;

  /** Value: 2131296643. */
  public static final int spacer = 2131296643;

  /** Value: 2131296649. */
  public static final int split_action_bar = 2131296649;

  /** Value: 2131296650. */
  public static final int spread = 2131296650;

  /** Value: 2131296651. */
  public static final int spread_inside = 2131296651;

  /** Value: 2131296652. */
  public static final int src_atop = 2131296652;

  /** Value: 2131296653. */
  public static final int src_in = 2131296653;

  /** Value: 2131296654. */
  public static final int src_over = 2131296654;

  /** Value: 2131296655. */
  public static final int standard = 2131296655;

  /** Value: 2131296656. */
  public static final int start = 2131296656;

  /** Value: 2131296657. */
  public static final int starting_progress_bar = 2131296657;

  /** The 'startmarker' component Id. */
  public static final int startmarker;

  /** Value: 2131296659. */
  public static final int status_bar_latest_event_content = 2131296659;

  /** Value: 2131296660. */
  public static final int stretch = 2131296660;

  /** Value: 2131296661. */
  public static final int submenuarrow = 2131296661;

  /** Value: 2131296662. */
  public static final int submit_area = 2131296662;

  /** Value: 2131296663. */
  public static final int subtitles = 2131296663;

  /** Value: 2131296664. */
  public static final int success_options = 2131296664;

  /** Value: 2131296665. */
  public static final int summary = 2131296665;

  /** Value: 2131296666. */
  public static final int surface_view = 2131296666;

  /** Value: 2131296669. */
  public static final int tabMode = 2131296669;

  /** Value: 2131296671. */
  public static final int tag_transition_group = 2131296671;

  /** Value: 2131296672. */
  public static final int tag_unhandled_key_event_manager = 2131296672;

  /** Value: 2131296673. */
  public static final int tag_unhandled_key_listeners = 2131296673;

  /** Value: 2131296674. */
  public static final int text = 2131296674;

  /** Value: 2131296675. */
  public static final int text2 = 2131296675;

  /** Value: 2131296676. */
  public static final int textSpacerNoButtons = 2131296676;

  /** Value: 2131296677. */
  public static final int textSpacerNoTitle = 2131296677;

  /** Value: 2131296679. */
  public static final int text_input_password_toggle = 2131296679;

  /** Value: 2131296680. */
  public static final int textinput_counter = 2131296680;

  /** Value: 2131296681. */
  public static final int textinput_error = 2131296681;

  /** Value: 2131296682. */
  public static final int textinput_helper_text = 2131296682;

  /** Value: 2131296683. */
  public static final int time = 2131296683;

  /** Value: 2131296684. */
  public static final int time_current = 2131296684;

  /** Value: 2131296685. */
  public static final int time_progress = 2131296685;

  /** Value: 2131296686. */
  public static final int timestamp = 2131296686;

  /** Value: 2131296687. */
  public static final int timestamp2 = 2131296687;

  /** Value: 2131296688. */
  public static final int title = 2131296688;

  /** Value: 2131296689. */
  public static final int titleDividerNoCustom = 2131296689;

  /** Value: 2131296690. */
  public static final int title_template = 2131296690;

  /** Value: 2131296694. */
  public static final int toolbar = 2131296694;

  /** Value: 2131296695. */
  public static final int top = 2131296695;

  /** Value: 2131296696. */
  public static final int topPanel = 2131296696;

  /** Value: 2131296697. */
  public static final int top_process_finished = 2131296697;

  /** Value: 2131296698. */
  public static final int touch_outside = 2131296698;

  /** Value: 2131296699. */
  public static final int transition_current_scene = 2131296699;

  /** Value: 2131296700. */
  public static final int transition_layout_save = 2131296700;

  /** Value: 2131296701. */
  public static final int transition_position = 2131296701;

  /** Value: 2131296702. */
  public static final int transition_scene_layoutid_cache = 2131296702;

  /** Value: 2131296703. */
  public static final int transition_transform = 2131296703;

  /** Value: 2131296713. */
  public static final int tv_convert_current = 2131296713;

  /** Value: 2131296714. */
  public static final int tv_convert_total = 2131296714;

  /** Value: 2131296716. */
  public static final int uniform = 2131296716;

  /** Value: 2131296717. */
  public static final int unlabeled = 2131296717;

  /** Value: 2131296718. */
  public static final int up = 2131296718;

  /** Value: 2131296720. */
  public static final int videoView = 2131296720;

  /** Value: 2131296722. */
  public static final int video_frame = 2131296722;

  /** Value: 2131296726. */
  public static final int view_offset_helper = 2131296726;

  /** Value: 2131296727. */
  public static final int visible = 2131296727;

  /** The 'waveform' component Id. */
  public static final int waveform;

  /** Value: 2131296729. */
  public static final int wide = 2131296729;

  /** Value: 2131296731. */
  public static final int wrap = 2131296731;

  /** Value: 2131296732. */
  public static final int wrap_content = 2131296732;


  static {
    // Java requires each blank final static to be assigned exactly once before this block ends.
    // Dropping this line makes compilation fail because audcut_btn_cancel would be unassigned, and
    // a second assignment fails as well. The order here differs from the declaration order, which
    // is harmless because each statement only stores a literal and none reads another field.
    // 2131296314 sits one above audcut_btm_bar (2131296313) and is distinct from the unprefixed
    // btn_cancel, 2131296366.
    audcut_btn_cancel = 2131296314;
    // 2131296316 lands between audcut_btn_close, assigned further down at 2131296315, and
    // audcut_btn_save at 2131296317. Moving these statements around changes nothing as long as
    // each keeps its literal.
    audcut_btn_reset = 2131296316;
    // Because audcut_btn_save gets its value here rather than in its declaration, it is not a
    // constant expression. It cannot be used as a case label in a switch, so callers have to
    // compare it with if/else; literal fields such as audcut_top_bar have no such limit.
    audcut_btn_save = 2131296317;
    // audcut_endtext (2131296319) follows audcut_cancel at 2131296318 and precedes audcut_ffwd at
    // 2131296320. Its counterpart audcut_starttext is 11 higher, at 2131296330, because the names
    // between them sort in between.
    audcut_endtext = 2131296319;
    // audcut_info (2131296322) is a separate identifier from the plain info field, 2131296485.
    // Code that wants the prefixed one must use this name, since the two values never compare
    // equal.
    audcut_info = 2131296322;
    // Likewise, audcut_play (2131296323) differs from play (2131296556), play_button_icon
    // (2131296557) and play_icon (2131296558); each name carries its own value.
    audcut_play = 2131296323;
    // audcut_progress, audcut_progress_bar and audcut_progress_container take three consecutive
    // values, 2131296324 to 2131296326, in the same order as their names sort.
    audcut_progress = 2131296324;
    // The prefixed audcut_progress_bar (2131296325) and the literal progress_bar (2131296570) are
    // different values, so swapping one for the other in a lookup matches a different identifier.
    audcut_progress_bar = 2131296325;
    // 2131296326 is not the same as container (2131296392); only the audcut_ name gives this
    // value. Other classes read it at run time rather than from an inlined copy, so changing this
    // literal takes effect without recompiling those readers.
    audcut_progress_container = 2131296326;
    // audcut_rew (2131296327) and audcut_ffwd (2131296320, assigned further down) are seven apart.
    // Six names sort between them: audcut_filename, audcut_info, audcut_play and the three
    // progress names.
    audcut_rew = 2131296327;
    // audcut_save (2131296329) is a different value from audcut_btn_save (2131296317); code that
    // must tell them apart cannot treat them as aliases.
    audcut_save = 2131296329;
    // audcut_starttext (2131296330) is the last blank final before the literal audcut_top_bar
    // (2131296331) and audcut_total_progress (2131296332). It shows how the static block fills the
    // gaps left between the literal fields.
    audcut_starttext = 2131296330;
    // audcut_zoomin (2131296334) and audcut_zoomout, on the next line, close the audcut_ run. The
    // following field, auto, jumps to 2131296348, and the values in between are not declared here.
    audcut_zoomin = 2131296334;
    // At 2131296335, audcut_zoomout is the highest value in the audcut_ run. Its literal stands
    // alone, so editing it does not shift any other field.
    audcut_zoomout = 2131296335;
    // endmarker lies outside the audcut_ run. 2131296436 is one above end_padder (2131296435), and
    // expand_activities_button follows at 2131296445, leaving eight values between them
    // undeclared.
    endmarker = 2131296436;
    // waveform (2131296728) fills the single slot between visible (2131296727) and wide
    // (2131296729). 2131296730 is then skipped before wrap at 2131296731.
    waveform = 2131296728;
    // startmarker (2131296658) fits between starting_progress_bar (2131296657) and
    // status_bar_latest_event_content (2131296659). Like endmarker and waveform, it lacks the
    // audcut_ prefix yet is still a blank final set in this block.
    startmarker = 2131296658;
    // audcut_audio_converter_dialog_title takes 2131296312, the slot between
    // audcut_activity_audio_converter (2131296311) and audcut_btm_bar (2131296313). This second
    // group of statements follows the same pattern as the first, so splitting the assignments into
    // two groups has no effect on the values.
    audcut_audio_converter_dialog_title = 2131296312;
    // audcut_btn_close (2131296315) is the value skipped between audcut_btn_cancel (2131296314)
    // and audcut_btn_reset (2131296316) above.
    audcut_btn_close = 2131296315;
    // Three cancel identifiers carry different values: audcut_btn_cancel (2131296314), this
    // audcut_cancel (2131296318) and the literal btn_cancel (2131296366), with cancel_action at
    // 2131296374 as well.
    audcut_cancel = 2131296318;
    // audcut_ffwd (2131296320) sits one above audcut_endtext (2131296319), which is set earlier in
    // the block.
    audcut_ffwd = 2131296320;
    // audcut_filename (2131296321) is one below audcut_info (2131296322). Removing the field
    // declaration while keeping this line, or the reverse, breaks compilation, because each
    // assignment must match a declared blank final.
    audcut_filename = 2131296321;
    // audcut_ringtone_type (2131296328) is the slot between audcut_rew (2131296327) and
    // audcut_save (2131296329).
    audcut_ringtone_type = 2131296328;
    // audcut_tv_process_failed (2131296333) comes right after the literal audcut_total_progress
    // (2131296332) and right before audcut_zoomin (2131296334).
    audcut_tv_process_failed = 2131296333;
    // ad_layout (2131296283) is the lowest value assigned in this block, one above
    // activity_chooser_view_content (2131296282) and one below add (2131296284). As the last
    // statement it completes the block, and only then does class initialization finish and a
    // pending read of a blank final return.
    ad_layout = 2131296283;
  }
}
