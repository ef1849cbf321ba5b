/*
 * Declares a second table of named int identifiers as public static final fields, read by other
 * code as ViewIds.name, with no methods or mutable state. Most fields carry their literal where
 * declared, so they are constants that javac copies into the code that reads them. The nine adu_
 * fields are blank finals set in the static block, so reading one loads this class and runs that
 * block first. Where a name also appears in AudioCutIds it has the same value in the cases
 * compared: action0 is 2131296262 and wrap_content 2131296732 in both. Each class declares names
 * the other lacks.
 */
package package_.view_ids;

/**
 * No constructor is declared, so Java supplies a public one, though an instance holds nothing;
 * being final, the class cannot be subclassed. Values rise with the fields' name order. Compared
 * with AudioCutIds there are gaps: action_run_in_backgorund (2131296279), ad_layout (2131296283)
 * and the whole audcut_ run from 2131296311 to 2131296335 have no field here. As a result, async
 * at 2131296310 is followed directly by auto at 2131296348.
 */
public final class ViewIds {
	  /** Value: 2131296262. */
	  public static final int action0  = 2131296262;

	  /** Value: 2131296263. */
	  public static final int action_bar  = 2131296263;

	  /** Value: 2131296264. */
	  public static final int action_bar_activity_content  = 2131296264;

	  /** Value: 2131296265. */
	  public static final int action_bar_container  = 2131296265;

	  /** Value: 2131296266. */
	  public static final int action_bar_root  = 2131296266;

	  /** Value: 2131296267. */
	  public static final int action_bar_spinner  = 2131296267;

	  /** Value: 2131296268. */
	  public static final int action_bar_subtitle  = 2131296268;

	  /** Value: 2131296269. */
	  public static final int action_bar_title  = 2131296269;

	  /** Value: 2131296270. */
	  public static final int action_container  = 2131296270;

	  /** Value: 2131296271. */
	  public static final int action_context_bar  = 2131296271;

	  /** Value: 2131296272. */
	  public static final int action_divider  = 2131296272;

	  /** Value: 2131296273. */
	  public static final int action_image  = 2131296273;

	  /** Value: 2131296274. */
	  public static final int action_menu_divider  = 2131296274;

	  /** Value: 2131296275. */
	  public static final int action_menu_presenter  = 2131296275;

	  /** Value: 2131296276. */
	  public static final int action_mode_bar  = 2131296276;

	  /** Value: 2131296277. */
	  public static final int action_mode_bar_stub  = 2131296277;

	  /** Value: 2131296278. */
	  public static final int action_mode_close_button  = 2131296278;

	  /** Value: 2131296280. */
	  public static final int action_text  = 2131296280;

	  /** Value: 2131296281. */
	  public static final int actions  = 2131296281;

	  /** Value: 2131296282. */
	  public static final int activity_chooser_view_content  = 2131296282;

	  /** Value: 2131296284. */
	  public static final int add  = 2131296284;

	  /** Value: 2131296287. */
	  public static final int adjust_height  = 2131296287;

	  /** Value: 2131296288. */
	  public static final int adjust_width  = 2131296288;

	  /** The 'adu_advertiser' component Id.
	   *  <br>Value: 2131296289. 
	   */
	  public static final int adu_advertiser;

	  /** The 'adu_app_icon' component Id.
	   *  <br>Value: 2131296290. 
	   */
	  public static final int adu_app_icon;

	  /** The 'adu_body' component Id.
	   *  <br>Value: 2131296291. 
	   */
	  public static final int adu_body;

	  /** The 'adu_call_to_action' component Id.
	   *  <br>Value: 2131296292. 
	   */
	  public static final int adu_call_to_action;

	  /** The 'adu_headline' component Id.
	   *  <br>Value: 2131296293. 
	   */
	  public static final int adu_headline;

	  /** The 'adu_media' component Id.
	   *  <br>Value: 2131296294. 
	   */
	  public static final int adu_media;

	  /** The 'adu_price' component Id.
	   *  <br>Value: 2131296295. 
	   */
	  public static final int adu_price;

	  /** The 'adu_stars' component Id.
	   *  <br>Value: 2131296296. 
	   */
	  public static final int adu_stars;

	  /** The 'adu_store' component Id.
	   *  <br>Value: 2131296297. 
	   */
	  public static final int adu_store;

	  /** Value: 2131296299. */
	  public static final int alertTitle  = 2131296299;

	  /** Value: 2131296310. */
	  public static final int async  = 2131296310;

	  /** Value: 2131296348. */
	  public static final int auto  = 2131296348;

	  /** Value: 2131296357. */
	  public static final int blocking  = 2131296357;

	  /** Value: 2131296358. */
	  public static final int bottom  = 2131296358;

	  /** Value: 2131296360. */
	  public static final int browser_actions_header_text  = 2131296360;

	  /** Value: 2131296361. */
	  public static final int browser_actions_menu_item_icon  = 2131296361;

	  /** Value: 2131296362. */
	  public static final int browser_actions_menu_item_text  = 2131296362;

	  /** Value: 2131296363. */
	  public static final int browser_actions_menu_items  = 2131296363;

	  /** Value: 2131296364. */
	  public static final int browser_actions_menu_view  = 2131296364;

	  /** Value: 2131296372. */
	  public static final int buttonPanel  = 2131296372;

	  /** Value: 2131296374. */
	  public static final int cancel_action  = 2131296374;

	  /** Value: 2131296378. */
	  public static final int center  = 2131296378;

	  /** Value: 2131296384. */
	  public static final int checkbox  = 2131296384;

	  /** Value: 2131296388. */
	  public static final int chronometer  = 2131296388;

	  /** Value: 2131296392. */
	  public static final int container  = 2131296392;

	  /** Value: 2131296393. */
	  public static final int content  = 2131296393;

	  /** Value: 2131296394. */
	  public static final int contentPanel  = 2131296394;

	  /** Value: 2131296396. */
	  public static final int coordinator  = 2131296396;

	  /** Value: 2131296398. */
	  public static final int custom  = 2131296398;

	  /** Value: 2131296399. */
	  public static final int customPanel  = 2131296399;

	  /** Value: 2131296400. */
	  public static final int dark  = 2131296400;

	  /** Value: 2131296401. */
	  public static final int decor_content_parent  = 2131296401;

	  /** Value: 2131296402. */
	  public static final int default_activity_button  = 2131296402;

	  /** Value: 2131296411. */
	  public static final int design_bottom_sheet  = 2131296411;

	  /** Value: 2131296412. */
	  public static final int design_menu_item_action_area  = 2131296412;

	  /** Value: 2131296413. */
	  public static final int design_menu_item_action_area_stub  = 2131296413;

	  /** Value: 2131296414. */
	  public static final int design_menu_item_text  = 2131296414;

	  /** Value: 2131296415. */
	  public static final int design_navigation_view  = 2131296415;

	  /** Value: 2131296430. */
	  public static final int edit_query  = 2131296430;

	  /** Value: 2131296434. */
	  public static final int end  = 2131296434;

	  /** Value: 2131296435. */
	  public static final int end_padder  = 2131296435;

	  /** Value: 2131296445. */
	  public static final int expand_activities_button  = 2131296445;

	  /** Value: 2131296446. */
	  public static final int expanded_menu  = 2131296446;

	  /** Value: 2131296456. */
	  public static final int fill  = 2131296456;

	  /** Value: 2131296459. */
	  public static final int filled  = 2131296459;

	  /** Value: 2131296462. */
	  public static final int fixed  = 2131296462;

	  /** Value: 2131296466. */
	  public static final int forever  = 2131296466;

	  /** Value: 2131296469. */
	  public static final int ghost_view  = 2131296469;

	  /** Value: 2131296471. */
	  public static final int group_divider  = 2131296471;

	  /** Value: 2131296474. */
	  public static final int home  = 2131296474;

	  /** Value: 2131296478. */
	  public static final int icon  = 2131296478;

	  /** Value: 2131296479. */
	  public static final int icon_group  = 2131296479;

	  /** Value: 2131296480. */
	  public static final int icon_only  = 2131296480;

	  /** Value: 2131296482. */
	  public static final int image  = 2131296482;

	  /** Value: 2131296485. */
	  public static final int info  = 2131296485;

	  /** Value: 2131296487. */
	  public static final int italic  = 2131296487;

	  /** Value: 2131296489. */
	  public static final int item_touch_helper_previous_elevation  = 2131296489;

	  /** Value: 2131296492. */
	  public static final int labeled  = 2131296492;

	  /** Value: 2131296493. */
	  public static final int largeLabel  = 2131296493;

	  /** Value: 2131296494. */
	  public static final int left  = 2131296494;

	  /** Value: 2131296495. */
	  public static final int light  = 2131296495;

	  /** Value: 2131296496. */
	  public static final int line1  = 2131296496;

	  /** Value: 2131296497. */
	  public static final int line3  = 2131296497;

	  /** Value: 2131296499. */
	  public static final int listMode  = 2131296499;

	  /** Value: 2131296500. */
	  public static final int list_item  = 2131296500;

	  /** Value: 2131296505. */
	  public static final int masked  = 2131296505;

	  /** Value: 2131296506. */
	  public static final int media_actions  = 2131296506;

	  /** Value: 2131296508. */
	  public static final int message  = 2131296508;

	  /** Value: 2131296511. */
	  public static final int mini  = 2131296511;

	  /** Value: 2131296520. */
	  public static final int mtrl_child_content_container  = 2131296520;

	  /** Value: 2131296521. */
	  public static final int mtrl_internal_children_alpha_tag  = 2131296521;

	  /** Value: 2131296524. */
	  public static final int multiply  = 2131296524;

	  /** Value: 2131296526. */
	  public static final int navigation_header_container  = 2131296526;

	  /** Value: 2131296530. */
	  public static final int none  = 2131296530;

	  /** Value: 2131296531. */
	  public static final int normal  = 2131296531;

	  /** Value: 2131296532. */
	  public static final int notification_background  = 2131296532;

	  /** Value: 2131296533. */
	  public static final int notification_main_column  = 2131296533;

	  /** Value: 2131296534. */
	  public static final int notification_main_column_container  = 2131296534;

	  /** Value: 2131296538. */
	  public static final int outline  = 2131296538;

	  /** Value: 2131296541. */
	  public static final int parallax  = 2131296541;

	  /** Value: 2131296543. */
	  public static final int parentPanel  = 2131296543;

	  /** Value: 2131296544. */
	  public static final int parent_matrix  = 2131296544;

	  /** Value: 2131296552. */
	  public static final int pin  = 2131296552;

	  /** Value: 2131296571. */
	  public static final int progress_circular  = 2131296571;

	  /** Value: 2131296573. */
	  public static final int progress_horizontal  = 2131296573;

	  /** Value: 2131296575. */
	  public static final int radio  = 2131296575;

	  /** Value: 2131296585. */
	  public static final int right  = 2131296585;

	  /** Value: 2131296586. */
	  public static final int right_icon  = 2131296586;

	  /** Value: 2131296587. */
	  public static final int right_side  = 2131296587;

	  /** Value: 2131296590. */
	  public static final int save_image_matrix  = 2131296590;

	  /** Value: 2131296591. */
	  public static final int save_non_transition_alpha  = 2131296591;

	  /** Value: 2131296593. */
	  public static final int save_scale_type  = 2131296593;

	  /** Value: 2131296594. */
	  public static final int screen  = 2131296594;

	  /** Value: 2131296596. */
	  public static final int scrollIndicatorDown  = 2131296596;

	  /** Value: 2131296597. */
	  public static final int scrollIndicatorUp  = 2131296597;

	  /** Value: 2131296598. */
	  public static final int scrollView  = 2131296598;

	  /** Value: 2131296599. */
	  public static final int scrollable  = 2131296599;

	  /** Value: 2131296600. */
	  public static final int search_badge  = 2131296600;

	  /** Value: 2131296601. */
	  public static final int search_bar  = 2131296601;

	  /** Value: 2131296602. */
	  public static final int search_button  = 2131296602;

	  /** Value: 2131296603. */
	  public static final int search_close_btn  = 2131296603;

	  /** Value: 2131296604. */
	  public static final int search_edit_frame  = 2131296604;

	  /** Value: 2131296605. */
	  public static final int search_go_btn  = 2131296605;

	  /** Value: 2131296606. */
	  public static final int search_mag_icon  = 2131296606;

	  /** Value: 2131296607. */
	  public static final int search_plate  = 2131296607;

	  /** Value: 2131296608. */
	  public static final int search_src_text  = 2131296608;

	  /** Value: 2131296609. */
	  public static final int search_voice_btn  = 2131296609;

	  /** Value: 2131296614. */
	  public static final int select_dialog_listview  = 2131296614;

	  /** Value: 2131296616. */
	  public static final int selected  = 2131296616;

	  /** Value: 2131296617. */
	  public static final int shortcut  = 2131296617;

	  /** Value: 2131296637. */
	  public static final int smallLabel  = 2131296637;

	  /** Value: 2131296639. */
	  public static final int snackbar_action  = 2131296639;

	  /** Value: 2131296640. */
	  public static final int snackbar_text  = 2131296640;

	  /** Value: 2131296643. */
	  public static final int spacer  = 2131296643;

	  /** Value: 2131296649. */
	  public static final int split_action_bar  = 2131296649;

	  /** Value: 2131296652. */
	  public static final int src_atop  = 2131296652;

	  /** Value: 2131296653. */
	  public static final int src_in  = 2131296653;

	  /** Value: 2131296654. */
	  public static final int src_over  = 2131296654;

	  /** Value: 2131296655. */
	  public static final int standard  = 2131296655;

	  /** Value: 2131296656. */
	  public static final int start  = 2131296656;

	  /** Value: 2131296659. */
	  public static final int status_bar_latest_event_content  = 2131296659;

	  /** Value: 2131296660. */
	  public static final int stretch  = 2131296660;

	  /** Value: 2131296661. */
	  public static final int submenuarrow  = 2131296661;

	  /** Value: 2131296662. */
	  public static final int submit_area  = 2131296662;

	  /** Value: 2131296669. */
	  public static final int tabMode  = 2131296669;

	  /** Value: 2131296671. */
	  public static final int tag_transition_group  = 2131296671;

	  /** Value: 2131296672. */
	  public static final int tag_unhandled_key_event_manager  = 2131296672;

	  /** Value: 2131296673. */
	  public static final int tag_unhandled_key_listeners  = 2131296673;

	  /** Value: 2131296674. */
	  public static final int text  = 2131296674;

	  /** Value: 2131296675. */
	  public static final int text2  = 2131296675;

	  /** Value: 2131296676. */
	  public static final int textSpacerNoButtons  = 2131296676;

	  /** Value: 2131296677. */
	  public static final int textSpacerNoTitle  = 2131296677;

	  /** Value: 2131296679. */
	  public static final int text_input_password_toggle  = 2131296679;

	  /** Value: 2131296680. */
	  public static final int textinput_counter  = 2131296680;

	  /** Value: 2131296681. */
	  public static final int textinput_error  = 2131296681;

	  /** Value: 2131296682. */
	  public static final int textinput_helper_text  = 2131296682;

	  /** Value: 2131296683. */
	  public static final int time  = 2131296683;

	  /** Value: 2131296688. */
	  public static final int title  = 2131296688;

	  /** Value: 2131296689. */
	  public static final int titleDividerNoCustom  = 2131296689;

	  /** Value: 2131296690. */
	  public static final int title_template  = 2131296690;

	  /** Value: 2131296695. */
	  public static final int top  = 2131296695;

	  /** Value: 2131296696. */
	  public static final int topPanel  = 2131296696;

	  /** Value: 2131296698. */
	  public static final int touch_outside  = 2131296698;

	  /** Value: 2131296699. */
	  public static final int transition_current_scene  = 2131296699;

	  /** Value: 2131296700. */
	  public static final int transition_layout_save  = 2131296700;

	  /** Value: 2131296701. */
	  public static final int transition_position  = 2131296701;

	  /** Value: 2131296702. */
	  public static final int transition_scene_layoutid_cache  = 2131296702;

	  /** Value: 2131296703. */
	  public static final int transition_transform  = 2131296703;

	  /** Value: 2131296716. */
	  public static final int uniform  = 2131296716;

	  /** Value: 2131296717. */
	  public static final int unlabeled  = 2131296717;

	  /** Value: 2131296718. */
	  public static final int up  = 2131296718;

	  /** Value: 2131296726. */
	  public static final int view_offset_helper  = 2131296726;

	  /** Value: 2131296727. */
	  public static final int visible  = 2131296727;

	  /** Value: 2131296729. */
	  public static final int wide  = 2131296729;

	  /** Value: 2131296732. */
	  public static final int wrap_content  = 2131296732;


	  static {
	    // Each blank final adu_ field must be assigned exactly once here before the block ends; a
	    // missing or repeated assignment fails compilation. The Value line in each field's Javadoc
	    // is separate text and stays correct only while it matches the literal here. For
	    // adu_advertiser both give 2131296289, one above adjust_width (2131296288).
	    adu_advertiser = 2131296289;
	    // adu_app_icon (2131296290) is assigned here, so it is not a constant expression and
	    // cannot serve as a switch case label. The same holds for all nine adu_ fields, so
	    // comparisons against them take if/else.
	    adu_app_icon = 2131296290;
	    // adu_body at 2131296291 continues the run. Each adu_ value is one above the previous one
	    // in name order, from 2131296289 to 2131296297.
	    adu_body = 2131296291;
	    // None of the nine adu_ values, 2131296289 through 2131296297, is declared in AudioCutIds,
	    // where adjust_width (2131296288) is followed directly by album_art (2131296298). An
	    // identifier read from adu_call_to_action therefore has no named counterpart there.
	    adu_call_to_action = 2131296292;
	    // The adu_ fields are read at run time rather than inlined. Changing adu_headline's
	    // literal (2131296293) here therefore reaches readers once only this class is recompiled,
	    // whereas a change to a literal field also needs its readers recompiled.
	    adu_headline = 2131296293;
	    // adu_media (2131296294) differs from media_actions (2131296506); only the prefixed name
	    // carries this value.
	    adu_media = 2131296294;
	    // adu_price (2131296295) sits six above adu_advertiser (2131296289) and two below
	    // adu_store (2131296297).
	    adu_price = 2131296295;
	    // adu_stars (2131296296) is read at run time from this class. The first read from another
	    // class triggers class initialization, which runs this whole block before the value is
	    // returned.
	    adu_stars = 2131296296;
	    // adu_store (2131296297) is the last assignment and the highest adu_ value. The next field
	    // by value, alertTitle at 2131296299, skips 2131296298, which ViewIds does not declare but
	    // AudioCutIds names album_art.
	    adu_store = 2131296297;
	  }
}
