/*
 * Holds one public static final int per name, with no methods and no instance state. Names are
 * grouped by prefix, and the values rise in the same order as the names. So no two fields share a
 * value, and each prefix run takes consecutive values, with gaps between some runs. Four fields
 * are declared blank and get their values in the static initializer at the end; every other field
 * has a constant initializer. VideoListAdapter reads only item_video_list from here, passing it to
 * its base class constructor.
 */
package app.videolist;

/**
 * Read statically, as VideoListIds.item_video_list; with no instance members, an instance of this
 * class would carry nothing.
 */
public final class VideoListIds {

    /**
     * The _xpopup fields take the seventeen consecutive values 2131558400 to 2131558416. The
     * leading underscore sorts before "a" in character order, which keeps them ahead of abc_ in
     * both name and value.
     */
    public static final int _xpopup_adapter_text = 2131558400;

    public static final int _xpopup_adapter_text_match = 2131558401;

    public static final int _xpopup_attach_impl_list = 2131558402;

    public static final int _xpopup_attach_popup_view = 2131558403;

    public static final int _xpopup_bottom_impl_list = 2131558404;

    public static final int _xpopup_bottom_popup_view = 2131558405;

    public static final int _xpopup_bubble_attach_popup_view = 2131558406;

    public static final int _xpopup_center_impl_confirm = 2131558407;

    public static final int _xpopup_center_impl_list = 2131558408;

    public static final int _xpopup_center_impl_loading = 2131558409;

    public static final int _xpopup_center_popup_view = 2131558410;

    public static final int _xpopup_divider = 2131558411;

    public static final int _xpopup_drawer_popup_view = 2131558412;

    public static final int _xpopup_fullscreen_popup_view = 2131558413;

    public static final int _xpopup_image_viewer_popup_view = 2131558414;

    public static final int _xpopup_partshadow_popup_view = 2131558415;

    public static final int _xpopup_position_popup_view = 2131558416;

    /**
     * The abc_ run is twenty-eight fields, 2131558417 through 2131558444, and ends just before
     * activity_base_splash at 2131558445.
     */
    public static final int abc_action_bar_title_item = 2131558417;

    public static final int abc_action_bar_up_container = 2131558418;

    public static final int abc_action_menu_item_layout = 2131558419;

    public static final int abc_action_menu_layout = 2131558420;

    public static final int abc_action_mode_bar = 2131558421;

    public static final int abc_action_mode_close_item_material = 2131558422;

    public static final int abc_activity_chooser_view = 2131558423;

    public static final int abc_activity_chooser_view_list_item = 2131558424;

    public static final int abc_alert_dialog_button_bar_material = 2131558425;

    public static final int abc_alert_dialog_material = 2131558426;

    public static final int abc_alert_dialog_title_material = 2131558427;

    public static final int abc_cascading_menu_item_layout = 2131558428;

    public static final int abc_dialog_title_material = 2131558429;

    public static final int abc_expanded_menu_layout = 2131558430;

    public static final int abc_list_menu_item_checkbox = 2131558431;

    public static final int abc_list_menu_item_icon = 2131558432;

    public static final int abc_list_menu_item_layout = 2131558433;

    public static final int abc_list_menu_item_radio = 2131558434;

    public static final int abc_popup_menu_header_item_layout = 2131558435;

    public static final int abc_popup_menu_item_layout = 2131558436;

    public static final int abc_screen_content_include = 2131558437;

    public static final int abc_screen_simple = 2131558438;

    public static final int abc_screen_simple_overlay_action_mode = 2131558439;

    public static final int abc_screen_toolbar = 2131558440;

    public static final int abc_search_dropdown_item_icons_2line = 2131558441;

    public static final int abc_search_view = 2131558442;

    public static final int abc_select_dialog_material = 2131558443;

    public static final int abc_tooltip = 2131558444;

    public static final int activity_base_splash = 2131558445;

    /**
     * 2131558446 is the last value in this inline run; the next field jumps to 2131558454.
     */
    public static final int activity_common_base_tbar_fragment = 2131558446;

    /**
     * Blank final: Java needs exactly one assignment to it in the static block below, which sets
     * 2131558454. The values 2131558447 through 2131558453 have no name in this class.
     */
    public static final int activity_video_list;

    /**
     * 2131558455 is skipped between activity_video_list and this field.
     */
    public static final int brvah_quick_view_load_more = 2131558456;

    /**
     * custom_dialog takes 2131558457, and the design_ run that follows is fifteen fields,
     * 2131558458 through 2131558472.
     */
    public static final int custom_dialog = 2131558457;

    public static final int design_bottom_navigation_item = 2131558458;

    public static final int design_bottom_sheet_dialog = 2131558459;

    public static final int design_layout_snackbar = 2131558460;

    public static final int design_layout_snackbar_include = 2131558461;

    public static final int design_layout_tab_icon = 2131558462;

    public static final int design_layout_tab_text = 2131558463;

    public static final int design_menu_item_action_area = 2131558464;

    public static final int design_navigation_item = 2131558465;

    public static final int design_navigation_item_header = 2131558466;

    public static final int design_navigation_item_separator = 2131558467;

    public static final int design_navigation_item_subheader = 2131558468;

    public static final int design_navigation_menu = 2131558469;

    public static final int design_navigation_menu_item = 2131558470;

    public static final int design_text_input_end_icon = 2131558471;

    public static final int design_text_input_start_icon = 2131558472;

    /**
     * The digit suffix matches the offset from 2131558473; for example, dialog_com_agreement5 is
     * 2131558473 + 5 = 2131558478, and agreement7 ends the run at 2131558480.
     */
    public static final int dialog_com_agreement0 = 2131558473;

    public static final int dialog_com_agreement1 = 2131558474;

    public static final int dialog_com_agreement2 = 2131558475;

    public static final int dialog_com_agreement3 = 2131558476;

    public static final int dialog_com_agreement4 = 2131558477;

    public static final int dialog_com_agreement5 = 2131558478;

    public static final int dialog_com_agreement6 = 2131558479;

    public static final int dialog_com_agreement7 = 2131558480;

    public static final int dialog_com_base_event = 2131558481;

    public static final int dialog_com_def_exit_app = 2131558482;

    public static final int dialog_com_general_evt = 2131558483;

    /**
     * dialog_loading at 2131558484 closes the dialog_ names; the exo_ run then takes eleven
     * values, 2131558485 through 2131558495.
     */
    public static final int dialog_loading = 2131558484;

    public static final int exo_list_divider = 2131558485;

    public static final int exo_player_control_view = 2131558486;

    public static final int exo_player_view = 2131558487;

    public static final int exo_styled_player_control_ffwd_button = 2131558488;

    public static final int exo_styled_player_control_rewind_button = 2131558489;

    public static final int exo_styled_player_control_view = 2131558490;

    public static final int exo_styled_player_view = 2131558491;

    public static final int exo_styled_settings_list = 2131558492;

    public static final int exo_styled_settings_list_item = 2131558493;

    public static final int exo_styled_sub_settings_list_item = 2131558494;

    public static final int exo_track_selection_dialog = 2131558495;

    /**
     * Blank final, set in the static block to 2131558510, which leaves 2131558496 through
     * 2131558509 unnamed here. VideoListAdapter's constructor reads this field.
     */
    public static final int item_video_list;

    /**
     * Also assigned in the static block, to 2131558511, the next value after item_video_list;
     * VideoListAdapter does not read it.
     */
    public static final int item_video_listv2;

    /**
     * Jumps to 2131558664, which is 153 past item_video_listv2 at 2131558511.
     */
    public static final int layout_empty_container = 2131558664;

    public static final int layout_stk_adapter_load_more = 2131558665;

    /**
     * 2131558666 is skipped after layout_stk_adapter_load_more. The material_ run is fourteen
     * fields, 2131558667 through 2131558680.
     */
    public static final int material_chip_input_combo = 2131558667;

    public static final int material_clock_display = 2131558668;

    public static final int material_clock_display_divider = 2131558669;

    public static final int material_clock_period_toggle = 2131558670;

    public static final int material_clock_period_toggle_land = 2131558671;

    public static final int material_clockface_textview = 2131558672;

    public static final int material_clockface_view = 2131558673;

    public static final int material_radial_view_group = 2131558674;

    public static final int material_textinput_timepicker = 2131558675;

    public static final int material_time_chip = 2131558676;

    public static final int material_time_input = 2131558677;

    public static final int material_timepicker = 2131558678;

    public static final int material_timepicker_dialog = 2131558679;

    public static final int material_timepicker_textinput_display = 2131558680;

    /**
     * The mtrl_ run is twenty-nine fields, 2131558681 through 2131558709, with no gaps.
     */
    public static final int mtrl_alert_dialog = 2131558681;

    public static final int mtrl_alert_dialog_actions = 2131558682;

    public static final int mtrl_alert_dialog_title = 2131558683;

    public static final int mtrl_alert_select_dialog_item = 2131558684;

    public static final int mtrl_alert_select_dialog_multichoice = 2131558685;

    public static final int mtrl_alert_select_dialog_singlechoice = 2131558686;

    public static final int mtrl_calendar_day = 2131558687;

    public static final int mtrl_calendar_day_of_week = 2131558688;

    public static final int mtrl_calendar_days_of_week = 2131558689;

    public static final int mtrl_calendar_horizontal = 2131558690;

    public static final int mtrl_calendar_month = 2131558691;

    public static final int mtrl_calendar_month_labeled = 2131558692;

    public static final int mtrl_calendar_month_navigation = 2131558693;

    public static final int mtrl_calendar_months = 2131558694;

    public static final int mtrl_calendar_vertical = 2131558695;

    public static final int mtrl_calendar_year = 2131558696;

    public static final int mtrl_layout_snackbar = 2131558697;

    public static final int mtrl_layout_snackbar_include = 2131558698;

    public static final int mtrl_navigation_rail_item = 2131558699;

    public static final int mtrl_picker_actions = 2131558700;

    public static final int mtrl_picker_dialog = 2131558701;

    public static final int mtrl_picker_fullscreen = 2131558702;

    public static final int mtrl_picker_header_dialog = 2131558703;

    public static final int mtrl_picker_header_fullscreen = 2131558704;

    public static final int mtrl_picker_header_selection_text = 2131558705;

    public static final int mtrl_picker_header_title_text = 2131558706;

    public static final int mtrl_picker_header_toggle = 2131558707;

    public static final int mtrl_picker_text_input_date = 2131558708;

    public static final int mtrl_picker_text_input_date_range = 2131558709;

    /**
     * The notification_ run is fifteen fields, 2131558710 through 2131558724.
     */
    public static final int notification_action = 2131558710;

    public static final int notification_action_tombstone = 2131558711;

    public static final int notification_media_action = 2131558712;

    public static final int notification_media_cancel_action = 2131558713;

    public static final int notification_template_big_media = 2131558714;

    public static final int notification_template_big_media_custom = 2131558715;

    public static final int notification_template_big_media_narrow = 2131558716;

    public static final int notification_template_big_media_narrow_custom = 2131558717;

    public static final int notification_template_custom_big = 2131558718;

    public static final int notification_template_icon_group = 2131558719;

    public static final int notification_template_lines_media = 2131558720;

    public static final int notification_template_media = 2131558721;

    public static final int notification_template_media_custom = 2131558722;

    public static final int notification_template_part_chronometer = 2131558723;

    public static final int notification_template_part_time = 2131558724;

    /**
     * The three select_dialog_ fields take 2131558725 to 2131558727. stk_xpopup_ follows with
     * 2131558728 and 2131558729, then support_simple_spinner_dropdown_item with 2131558730.
     */
    public static final int select_dialog_item_material = 2131558725;

    public static final int select_dialog_multichoice_material = 2131558726;

    public static final int select_dialog_singlechoice_material = 2131558727;

    public static final int stk_xpopup_image_viewer = 2131558728;

    public static final int stk_xpopup_ync_confirm = 2131558729;

    public static final int support_simple_spinner_dropdown_item = 2131558730;

    /**
     * The test_ run is ten fields, 2131558731 through 2131558740.
     */
    public static final int test_action_chip = 2131558731;

    public static final int test_chip_zero_corner_radius = 2131558732;

    public static final int test_design_checkbox = 2131558733;

    public static final int test_design_radiobutton = 2131558734;

    public static final int test_navigation_bar_item_layout = 2131558735;

    public static final int test_reflow_chipgroup = 2131558736;

    public static final int test_toolbar = 2131558737;

    public static final int test_toolbar_custom_background = 2131558738;

    public static final int test_toolbar_elevation = 2131558739;

    public static final int test_toolbar_surface = 2131558740;

    /**
     * The five text_view_ fields take 2131558741 through 2131558745.
     */
    public static final int text_view_with_line_height_from_appearance = 2131558741;

    public static final int text_view_with_line_height_from_layout = 2131558742;

    public static final int text_view_with_line_height_from_style = 2131558743;

    public static final int text_view_with_theme_line_height = 2131558744;

    public static final int text_view_without_line_height = 2131558745;

    /**
     * Values 2131558746 through 2131558751 are unnamed before this field's 2131558752.
     */
    public static final int utils_toast_view = 2131558752;

    public static final int video_brightness = 2131558753;

    public static final int video_layout_ad = 2131558754;

    /**
     * Blank final, set in the static block to 2131558755. It sits between video_layout_ad at
     * 2131558754 and video_layout_custom at 2131558756, so the run from 2131558753 to 2131558761
     * has no gap.
     */
    public static final int video_layout_cover;

    public static final int video_layout_custom = 2131558756;

    public static final int video_layout_normal = 2131558757;

    public static final int video_layout_sample_ad = 2131558758;

    public static final int video_layout_standard = 2131558759;

    public static final int video_progress_dialog = 2131558760;

    /**
     * 2131558761 is the highest value in the class.
     */
    public static final int video_volume_dialog = 2131558761;

    static {
        // Runs once, when the class is first initialized. Each of the four blank finals must be
        // assigned here exactly once, or compilation fails. These four are not compile-time
        // constants, so code that uses them reads the field at run time, and they cannot serve as
        // switch case labels. The other fields are constants that the compiler copies into classes
        // that use them, such as VideoListAdapter. Changing one of those therefore needs the using
        // classes recompiled before they see the new value.
        activity_video_list = 2131558454;
        item_video_list = 2131558510;
        item_video_listv2 = 2131558511;
        video_layout_cover = 2131558755;
    }
}
