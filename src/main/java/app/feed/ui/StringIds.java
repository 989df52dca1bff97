/*
 * Assigns each of 184 names a distinct int constant, running without gaps from 2131820544 to
 * 2131820727, so the last equals the first plus 183. Values rise by one in the same order as the
 * names sort, so keeping both orders means inserting a name shifts every later value up by one.
 * The fields are compile-time constants, so Java inlines them into the classes that use them and
 * lets them serve as switch case labels. Those classes must be recompiled before a changed value
 * is seen there.
 */
package app.feed.ui;

/**
 * Only static fields are declared, so callers read the numbers through the class name and never
 * need an instance; final blocks subclassing.
 */
public final class StringIds {
    /**
     * The abc_ names sort ahead of every other prefix here and so hold the lowest values,
     * 2131820544 through 2131820570 for their 27 fields.
     */
    public static final int abc_action_bar_home_description = 2131820544;
    public static final int abc_action_bar_up_description = 2131820545;
    public static final int abc_action_menu_overflow_description = 2131820546;
    public static final int abc_action_mode_done = 2131820547;
    public static final int abc_activity_chooser_view_see_all = 2131820548;
    /**
     * This name follows abc_activity_chooser_view_see_all because an underscore sorts before a
     * letter, so it gets 2131820549 after 2131820548; a new name must follow the same comparison
     * to keep the sequence intact.
     */
    public static final int abc_activitychooserview_choose_application = 2131820549;
    public static final int abc_capital_off = 2131820550;
    public static final int abc_capital_on = 2131820551;
    public static final int abc_menu_alt_shortcut_label = 2131820552;
    public static final int abc_menu_ctrl_shortcut_label = 2131820553;
    public static final int abc_menu_delete_shortcut_label = 2131820554;
    public static final int abc_menu_enter_shortcut_label = 2131820555;
    public static final int abc_menu_function_shortcut_label = 2131820556;
    public static final int abc_menu_meta_shortcut_label = 2131820557;
    public static final int abc_menu_shift_shortcut_label = 2131820558;
    public static final int abc_menu_space_shortcut_label = 2131820559;
    public static final int abc_menu_sym_shortcut_label = 2131820560;
    public static final int abc_prepend_shortcut_label = 2131820561;
    public static final int abc_search_hint = 2131820562;
    public static final int abc_searchview_description_clear = 2131820563;
    public static final int abc_searchview_description_query = 2131820564;
    public static final int abc_searchview_description_search = 2131820565;
    public static final int abc_searchview_description_submit = 2131820566;
    public static final int abc_searchview_description_voice = 2131820567;
    public static final int abc_shareactionprovider_share_with = 2131820568;
    public static final int abc_shareactionprovider_share_with_application = 2131820569;
    public static final int abc_toolbar_collapse_description = 2131820570;
    /**
     * From here on, the names no longer share the abc_ prefix, yet the count continues unbroken:
     * action_premium takes 2131820571, one past abc_toolbar_collapse_description.
     */
    public static final int action_premium = 2131820571;
    public static final int action_search = 2131820572;
    public static final int admob_app_id = 2131820573;
    public static final int alert_drove = 2131820574;
    public static final int alert_message = 2131820575;
    public static final int alert_no_gas = 2131820576;
    public static final int alert_positive = 2131820577;
    public static final int alert_title = 2131820578;
    public static final int app_name = 2131820579;
    /**
     * This name comes after app_name for the same underscore-before-letter reason, so the two hold
     * 2131820579 and 2131820580.
     */
    public static final int appbar_scrolling_view_behavior = 2131820580;
    public static final int applovin_list_item_image_description = 2131820581;
    public static final int banner_ad_unit_id = 2131820582;
    public static final int base64 = 2131820583;
    public static final int bottom_sheet_behavior = 2131820584;
    public static final int bullet = 2131820585;
    public static final int button_privacy_policy = 2131820586;
    public static final int character_counter_content_description = 2131820587;
    public static final int character_counter_overflowed_content_description = 2131820588;
    public static final int character_counter_pattern = 2131820589;
    public static final int chip_text = 2131820590;
    public static final int clear_text_end_icon_content_description = 2131820591;
    public static final int common_google_play_services_unknown_issue = 2131820592;
    public static final int copy = 2131820593;
    public static final int deadline = 2131820594;
    public static final int delete_dialog_message = 2131820595;
    public static final int delete_dialog_title = 2131820596;
    public static final int drawer_allapps = 2131820597;
    /**
     * The numbered drawer_app1 to drawer_app7 take seven adjacent values, 2131820598 to
     * 2131820604, so drawer_app7 minus drawer_app1 is 6; any arithmetic across them holds only
     * while no other name sorts between them.
     */
    public static final int drawer_app1 = 2131820598;
    public static final int drawer_app2 = 2131820599;
    public static final int drawer_app3 = 2131820600;
    public static final int drawer_app4 = 2131820601;
    public static final int drawer_app5 = 2131820602;
    public static final int drawer_app6 = 2131820603;
    public static final int drawer_app7 = 2131820604;
    public static final int drawer_favorites = 2131820605;
    public static final int drawer_language = 2131820606;
    public static final int drawer_menu1 = 2131820607;
    public static final int drawer_menu2 = 2131820608;
    public static final int drawer_rate = 2131820609;
    public static final int drawer_removeads = 2131820610;
    public static final int drawer_share = 2131820611;
    public static final int error_icon_content_description = 2131820612;
    public static final int expand_button_title = 2131820613;
    public static final int exposed_dropdown_menu_content_description = 2131820614;
    public static final int fab_transformation_scrim_behavior = 2131820615;
    public static final int fab_transformation_sheet_behavior = 2131820616;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820617;
    /**
     * A name that is a prefix of another sorts first, so http_app_link takes 2131820618 and the
     * longer name built on it takes 2131820619.
     */
    public static final int http_app_link = 2131820618;
    public static final int http_app_link_huawei = 2131820619;
    public static final int huawei_app_id = 2131820620;
    public static final int icon_content_description = 2131820621;
    public static final int inapp_promo_no_ads_1 = 2131820622;
    public static final int inapp_promo_premium = 2131820623;
    public static final int inapp_promo_unlocked_1 = 2131820624;
    public static final int inapp_promo_updates_1 = 2131820625;
    public static final int interstitial_ad_unit_id = 2131820626;
    /**
     * mainFilter and storeName are the only names here with a capital letter. In both cases the
     * order is settled before the capital is reached: here i against r decides mainFilter before
     * market_all_apps_link. So the ranking of uppercase against lowercase never decides a position
     * in this list.
     */
    public static final int mainFilter = 2131820627;
    public static final int market_all_apps_link = 2131820628;
    public static final int market_rate_link = 2131820629;
    public static final int market_rate_link_huawei = 2131820630;
    /**
     * The mtrl_ block holds 34 adjacent values, 2131820631 through 2131820664, and sorts between
     * market_rate_link_huawei and native_ad_unit_id.
     */
    public static final int mtrl_badge_numberless_content_description = 2131820631;
    public static final int mtrl_chip_close_icon_content_description = 2131820632;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820633;
    public static final int mtrl_picker_a11y_next_month = 2131820634;
    public static final int mtrl_picker_a11y_prev_month = 2131820635;
    public static final int mtrl_picker_announce_current_selection = 2131820636;
    public static final int mtrl_picker_cancel = 2131820637;
    public static final int mtrl_picker_confirm = 2131820638;
    public static final int mtrl_picker_date_header_selected = 2131820639;
    public static final int mtrl_picker_date_header_title = 2131820640;
    public static final int mtrl_picker_date_header_unselected = 2131820641;
    public static final int mtrl_picker_day_of_week_column_header = 2131820642;
    public static final int mtrl_picker_invalid_format = 2131820643;
    public static final int mtrl_picker_invalid_format_example = 2131820644;
    public static final int mtrl_picker_invalid_format_use = 2131820645;
    public static final int mtrl_picker_invalid_range = 2131820646;
    public static final int mtrl_picker_navigate_to_year_description = 2131820647;
    public static final int mtrl_picker_out_of_range = 2131820648;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820649;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820650;
    public static final int mtrl_picker_range_header_selected = 2131820651;
    public static final int mtrl_picker_range_header_title = 2131820652;
    public static final int mtrl_picker_range_header_unselected = 2131820653;
    public static final int mtrl_picker_save = 2131820654;
    public static final int mtrl_picker_text_input_date_hint = 2131820655;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820656;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820657;
    public static final int mtrl_picker_text_input_day_abbr = 2131820658;
    public static final int mtrl_picker_text_input_month_abbr = 2131820659;
    public static final int mtrl_picker_text_input_year_abbr = 2131820660;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820661;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820662;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820663;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820664;
    public static final int native_ad_unit_id = 2131820665;
    /**
     * nav5_tag, nav6_tag and nav7_tag come before nav_app_bar_navigate_up_description because a
     * digit sorts before an underscore, so they take 2131820666 to 2131820668 ahead of 2131820669.
     */
    public static final int nav5_tag = 2131820666;
    public static final int nav6_tag = 2131820667;
    public static final int nav7_tag = 2131820668;
    public static final int nav_app_bar_navigate_up_description = 2131820669;
    public static final int nav_app_bar_open_drawer_description = 2131820670;
    public static final int nav_header_text = 2131820671;
    /**
     * navigation_ names follow the nav_ names because an underscore sorts before the letter i, and
     * close precedes open, giving 2131820672 and 2131820673.
     */
    public static final int navigation_drawer_close = 2131820672;
    public static final int navigation_drawer_open = 2131820673;
    public static final int new_rate_button_later = 2131820674;
    public static final int new_rate_button_never = 2131820675;
    public static final int new_rate_email_address = 2131820676;
    public static final int new_rate_email_chooser = 2131820677;
    public static final int new_rate_email_subject = 2131820678;
    public static final int new_rate_form_hint = 2131820679;
    public static final int new_rate_form_title = 2131820680;
    public static final int new_rate_title = 2131820681;
    public static final int not_set = 2131820682;
    public static final int password_toggle_content_description = 2131820683;
    public static final int path_password_eye = 2131820684;
    public static final int path_password_eye_mask_strike_through = 2131820685;
    public static final int path_password_eye_mask_visible = 2131820686;
    public static final int path_password_strike_through = 2131820687;
    public static final int preference_copied = 2131820688;
    public static final int premium_tag = 2131820689;
    public static final int privacy_link = 2131820690;
    public static final int purchase_activity_name = 2131820691;
    public static final int rating_dialog_cancel = 2131820692;
    public static final int rating_dialog_experience = 2131820693;
    public static final int rating_dialog_feedback_title = 2131820694;
    public static final int rating_dialog_maybe_later = 2131820695;
    public static final int rating_dialog_never = 2131820696;
    public static final int rating_dialog_submit = 2131820697;
    public static final int rating_dialog_suggestions = 2131820698;
    public static final int rewarded_ad_unit_id = 2131820699;
    public static final int rss_url = 2131820700;
    /**
     * s1 through s7 take seven adjacent values, 2131820701 to 2131820707, and sort ahead of
     * search_hint because a digit ranks below a letter.
     */
    public static final int s1 = 2131820701;
    public static final int s2 = 2131820702;
    public static final int s3 = 2131820703;
    public static final int s4 = 2131820704;
    public static final int s5 = 2131820705;
    public static final int s6 = 2131820706;
    public static final int s7 = 2131820707;
    public static final int search_hint = 2131820708;
    public static final int search_menu_title = 2131820709;
    public static final int share_chooser_text = 2131820710;
    public static final int share_text = 2131820711;
    public static final int snack_offline = 2131820712;
    public static final int status_bar_notification_info_overflow = 2131820713;
    public static final int storeName = 2131820714;
    public static final int summary_collapsed_preference_list = 2131820715;
    public static final int test_device_galaxy_s6 = 2131820716;
    public static final int test_device_huawei = 2131820717;
    public static final int test_device_huawei2 = 2131820718;
    public static final int test_huawei_p40_light_e = 2131820719;
    public static final int timer_dialog_negative = 2131820720;
    public static final int timer_dialog_positive = 2131820721;
    public static final int timer_dialog_title = 2131820722;
    public static final int title_products = 2131820723;
    public static final int title_subscriptions = 2131820724;
    public static final int utm_link = 2131820725;
    public static final int v7_preference_off = 2131820726;
    /**
     * v7_preference_on closes the run at 2131820727. The 183 steps from 2131820544 to here match
     * the 184 fields, which gives a quick check after an edit that no value was skipped or
     * repeated.
     */
    public static final int v7_preference_on = 2131820727;
}
