/*
 * Maps drawable resource names to fixed int identifiers, one public static final field per name,
 * with the comment above each field giving the resource reference it names. Most fields carry
 * their value in the declaration, while eighteen are declared blank and get their value in the
 * static block at the end, which runs once when the class is first initialized. Across the whole
 * list the values rise by one per field in declaration order, from 2131230737 to 2131230978, and
 * the static block fills exactly the numbers the blank fields skip. There are no methods, so other
 * code only reads these fields.
 */
package app.feed.ui;

/**
 * Final, so it cannot be subclassed, and it holds nothing but int constants. The type is plain
 * int, so the compiler cannot tell a drawable id from any other number, and nothing here checks
 * that two fields hold different values. Adding a name means choosing a number not already used,
 * for example 2131230979, the next one after unmute_to_mute.
 */
public final class DrawableIds {
    // @drawable/abc_ab_share_pack_mtrl_alpha
    public static final int abc_ab_share_pack_mtrl_alpha=2131230737;
    // @drawable/abc_action_bar_item_background_material
    public static final int abc_action_bar_item_background_material=2131230738;
    // @drawable/abc_btn_borderless_material
    public static final int abc_btn_borderless_material=2131230739;
    // @drawable/abc_btn_check_material
    public static final int abc_btn_check_material=2131230740;
    // @drawable/abc_btn_check_material_anim
    public static final int abc_btn_check_material_anim=2131230741;
    // @drawable/abc_btn_check_to_on_mtrl_000
    public static final int abc_btn_check_to_on_mtrl_000=2131230742;
    // @drawable/abc_btn_check_to_on_mtrl_015
    public static final int abc_btn_check_to_on_mtrl_015=2131230743;
    // @drawable/abc_btn_colored_material
    public static final int abc_btn_colored_material=2131230744;
    // @drawable/abc_btn_default_mtrl_shape
    public static final int abc_btn_default_mtrl_shape=2131230745;
    // @drawable/abc_btn_radio_material
    public static final int abc_btn_radio_material=2131230746;
    // @drawable/abc_btn_radio_material_anim
    public static final int abc_btn_radio_material_anim=2131230747;
    // @drawable/abc_btn_radio_to_on_mtrl_000
    public static final int abc_btn_radio_to_on_mtrl_000=2131230748;
    // @drawable/abc_btn_radio_to_on_mtrl_015
    public static final int abc_btn_radio_to_on_mtrl_015=2131230749;
    // @drawable/abc_btn_switch_to_on_mtrl_00001
    public static final int abc_btn_switch_to_on_mtrl_00001=2131230750;
    // @drawable/abc_btn_switch_to_on_mtrl_00012
    public static final int abc_btn_switch_to_on_mtrl_00012=2131230751;
    // @drawable/abc_cab_background_internal_bg
    public static final int abc_cab_background_internal_bg=2131230752;
    // @drawable/abc_cab_background_top_material
    public static final int abc_cab_background_top_material=2131230753;
    // @drawable/abc_cab_background_top_mtrl_alpha
    public static final int abc_cab_background_top_mtrl_alpha=2131230754;
    // @drawable/abc_control_background_material
    public static final int abc_control_background_material=2131230755;
    // @drawable/abc_dialog_material_background
    public static final int abc_dialog_material_background=2131230756;
    // @drawable/abc_edit_text_material
    public static final int abc_edit_text_material=2131230757;
    // @drawable/abc_ic_ab_back_material
    public static final int abc_ic_ab_back_material=2131230758;
    // @drawable/abc_ic_arrow_drop_right_black_24dp
    public static final int abc_ic_arrow_drop_right_black_24dp=2131230759;
    // @drawable/abc_ic_clear_material
    public static final int abc_ic_clear_material=2131230760;
    // @drawable/abc_ic_commit_search_api_mtrl_alpha
    public static final int abc_ic_commit_search_api_mtrl_alpha=2131230761;
    // @drawable/abc_ic_go_search_api_material
    public static final int abc_ic_go_search_api_material=2131230762;
    // @drawable/abc_ic_menu_copy_mtrl_am_alpha
    public static final int abc_ic_menu_copy_mtrl_am_alpha=2131230763;
    // @drawable/abc_ic_menu_cut_mtrl_alpha
    public static final int abc_ic_menu_cut_mtrl_alpha=2131230764;
    // @drawable/abc_ic_menu_overflow_material
    public static final int abc_ic_menu_overflow_material=2131230765;
    // @drawable/abc_ic_menu_paste_mtrl_am_alpha
    public static final int abc_ic_menu_paste_mtrl_am_alpha=2131230766;
    // @drawable/abc_ic_menu_selectall_mtrl_alpha
    public static final int abc_ic_menu_selectall_mtrl_alpha=2131230767;
    // @drawable/abc_ic_menu_share_mtrl_alpha
    public static final int abc_ic_menu_share_mtrl_alpha=2131230768;
    // @drawable/abc_ic_search_api_material
    public static final int abc_ic_search_api_material=2131230769;
    // @drawable/abc_ic_star_black_16dp
    public static final int abc_ic_star_black_16dp=2131230770;
    // @drawable/abc_ic_star_black_36dp
    public static final int abc_ic_star_black_36dp=2131230771;
    // @drawable/abc_ic_star_black_48dp
    public static final int abc_ic_star_black_48dp=2131230772;
    // @drawable/abc_ic_star_half_black_16dp
    public static final int abc_ic_star_half_black_16dp=2131230773;
    // @drawable/abc_ic_star_half_black_36dp
    public static final int abc_ic_star_half_black_36dp=2131230774;
    // @drawable/abc_ic_star_half_black_48dp
    public static final int abc_ic_star_half_black_48dp=2131230775;
    // @drawable/abc_ic_voice_search_api_material
    public static final int abc_ic_voice_search_api_material=2131230776;
    // @drawable/abc_item_background_holo_dark
    public static final int abc_item_background_holo_dark=2131230777;
    // @drawable/abc_item_background_holo_light
    public static final int abc_item_background_holo_light=2131230778;
    // @drawable/abc_list_divider_material
    public static final int abc_list_divider_material=2131230779;
    // @drawable/abc_list_divider_mtrl_alpha
    public static final int abc_list_divider_mtrl_alpha=2131230780;
    // @drawable/abc_list_focused_holo
    public static final int abc_list_focused_holo=2131230781;
    // @drawable/abc_list_longpressed_holo
    public static final int abc_list_longpressed_holo=2131230782;
    // @drawable/abc_list_pressed_holo_dark
    public static final int abc_list_pressed_holo_dark=2131230783;
    // @drawable/abc_list_pressed_holo_light
    public static final int abc_list_pressed_holo_light=2131230784;
    // @drawable/abc_list_selector_background_transition_holo_dark
    public static final int abc_list_selector_background_transition_holo_dark=2131230785;
    // @drawable/abc_list_selector_background_transition_holo_light
    public static final int abc_list_selector_background_transition_holo_light=2131230786;
    // @drawable/abc_list_selector_disabled_holo_dark
    public static final int abc_list_selector_disabled_holo_dark=2131230787;
    // @drawable/abc_list_selector_disabled_holo_light
    public static final int abc_list_selector_disabled_holo_light=2131230788;
    // @drawable/abc_list_selector_holo_dark
    public static final int abc_list_selector_holo_dark=2131230789;
    // @drawable/abc_list_selector_holo_light
    public static final int abc_list_selector_holo_light=2131230790;
    // @drawable/abc_menu_hardkey_panel_mtrl_mult
    public static final int abc_menu_hardkey_panel_mtrl_mult=2131230791;
    // @drawable/abc_popup_background_mtrl_mult
    public static final int abc_popup_background_mtrl_mult=2131230792;
    // @drawable/abc_ratingbar_indicator_material
    public static final int abc_ratingbar_indicator_material=2131230793;
    // @drawable/abc_ratingbar_material
    public static final int abc_ratingbar_material=2131230794;
    // @drawable/abc_ratingbar_small_material
    public static final int abc_ratingbar_small_material=2131230795;
    // @drawable/abc_scrubber_control_off_mtrl_alpha
    public static final int abc_scrubber_control_off_mtrl_alpha=2131230796;
    // @drawable/abc_scrubber_control_to_pressed_mtrl_000
    public static final int abc_scrubber_control_to_pressed_mtrl_000=2131230797;
    // @drawable/abc_scrubber_control_to_pressed_mtrl_005
    public static final int abc_scrubber_control_to_pressed_mtrl_005=2131230798;
    // @drawable/abc_scrubber_primary_mtrl_alpha
    public static final int abc_scrubber_primary_mtrl_alpha=2131230799;
    // @drawable/abc_scrubber_track_mtrl_alpha
    public static final int abc_scrubber_track_mtrl_alpha=2131230800;
    // @drawable/abc_seekbar_thumb_material
    public static final int abc_seekbar_thumb_material=2131230801;
    // @drawable/abc_seekbar_tick_mark_material
    public static final int abc_seekbar_tick_mark_material=2131230802;
    // @drawable/abc_seekbar_track_material
    public static final int abc_seekbar_track_material=2131230803;
    // @drawable/abc_spinner_mtrl_am_alpha
    public static final int abc_spinner_mtrl_am_alpha=2131230804;
    // @drawable/abc_spinner_textfield_background_material
    public static final int abc_spinner_textfield_background_material=2131230805;
    // @drawable/abc_switch_thumb_material
    public static final int abc_switch_thumb_material=2131230806;
    // @drawable/abc_switch_track_mtrl_alpha
    public static final int abc_switch_track_mtrl_alpha=2131230807;
    // @drawable/abc_tab_indicator_material
    public static final int abc_tab_indicator_material=2131230808;
    // @drawable/abc_tab_indicator_mtrl_alpha
    public static final int abc_tab_indicator_mtrl_alpha=2131230809;
    // @drawable/abc_text_cursor_material
    public static final int abc_text_cursor_material=2131230810;
    // @drawable/abc_text_select_handle_left_mtrl_dark
    public static final int abc_text_select_handle_left_mtrl_dark=2131230811;
    // @drawable/abc_text_select_handle_left_mtrl_light
    public static final int abc_text_select_handle_left_mtrl_light=2131230812;
    // @drawable/abc_text_select_handle_middle_mtrl_dark
    public static final int abc_text_select_handle_middle_mtrl_dark=2131230813;
    // @drawable/abc_text_select_handle_middle_mtrl_light
    public static final int abc_text_select_handle_middle_mtrl_light=2131230814;
    // @drawable/abc_text_select_handle_right_mtrl_dark
    public static final int abc_text_select_handle_right_mtrl_dark=2131230815;
    // @drawable/abc_text_select_handle_right_mtrl_light
    public static final int abc_text_select_handle_right_mtrl_light=2131230816;
    // @drawable/abc_textfield_activated_mtrl_alpha
    public static final int abc_textfield_activated_mtrl_alpha=2131230817;
    // @drawable/abc_textfield_default_mtrl_alpha
    public static final int abc_textfield_default_mtrl_alpha=2131230818;
    // @drawable/abc_textfield_search_activated_mtrl_alpha
    public static final int abc_textfield_search_activated_mtrl_alpha=2131230819;
    // @drawable/abc_textfield_search_default_mtrl_alpha
    public static final int abc_textfield_search_default_mtrl_alpha=2131230820;
    // @drawable/abc_textfield_search_material
    public static final int abc_textfield_search_material=2131230821;
    // @drawable/abc_vector_test
    public static final int abc_vector_test=2131230822;
    // @drawable/applovin_ic_check_mark
    public static final int applovin_ic_check_mark=2131230823;
    // @drawable/applovin_ic_disclosure_arrow
    public static final int applovin_ic_disclosure_arrow=2131230824;
    // @drawable/applovin_ic_mediation_adcolony_network
    public static final int applovin_ic_mediation_adcolony_network=2131230825;
    // @drawable/applovin_ic_mediation_admob_network
    public static final int applovin_ic_mediation_admob_network=2131230826;
    // @drawable/applovin_ic_mediation_amazon_network
    public static final int applovin_ic_mediation_amazon_network=2131230827;
    // @drawable/applovin_ic_mediation_applovin_network
    public static final int applovin_ic_mediation_applovin_network=2131230828;
    // @drawable/applovin_ic_mediation_chartboost_network
    public static final int applovin_ic_mediation_chartboost_network=2131230829;
    // @drawable/applovin_ic_mediation_facebook_mediate
    public static final int applovin_ic_mediation_facebook_mediate=2131230830;
    // @drawable/applovin_ic_mediation_fyber_network
    public static final int applovin_ic_mediation_fyber_network=2131230831;
    // @drawable/applovin_ic_mediation_google_ad_manager_network
    public static final int applovin_ic_mediation_google_ad_manager_network=2131230832;
    // @drawable/applovin_ic_mediation_inmobi_network
    public static final int applovin_ic_mediation_inmobi_network=2131230833;
    // @drawable/applovin_ic_mediation_ironsource_network
    public static final int applovin_ic_mediation_ironsource_network=2131230834;
    // @drawable/applovin_ic_mediation_maio_network
    public static final int applovin_ic_mediation_maio_network=2131230835;
    // @drawable/applovin_ic_mediation_mintegral_network
    public static final int applovin_ic_mediation_mintegral_network=2131230836;
    // @drawable/applovin_ic_mediation_mytarget_network
    public static final int applovin_ic_mediation_mytarget_network=2131230837;
    // @drawable/applovin_ic_mediation_nend_network
    public static final int applovin_ic_mediation_nend_network=2131230838;
    // @drawable/applovin_ic_mediation_ogury_presage_network
    public static final int applovin_ic_mediation_ogury_presage_network=2131230839;
    // @drawable/applovin_ic_mediation_pangle_network
    public static final int applovin_ic_mediation_pangle_network=2131230840;
    // @drawable/applovin_ic_mediation_placeholder_network
    public static final int applovin_ic_mediation_placeholder_network=2131230841;
    // @drawable/applovin_ic_mediation_smaato_network
    public static final int applovin_ic_mediation_smaato_network=2131230842;
    // @drawable/applovin_ic_mediation_tapjoy_network
    public static final int applovin_ic_mediation_tapjoy_network=2131230843;
    // @drawable/applovin_ic_mediation_tiktok_network
    public static final int applovin_ic_mediation_tiktok_network=2131230844;
    // @drawable/applovin_ic_mediation_unity_network
    public static final int applovin_ic_mediation_unity_network=2131230845;
    // @drawable/applovin_ic_mediation_verizon_network
    public static final int applovin_ic_mediation_verizon_network=2131230846;
    // @drawable/applovin_ic_mediation_vungle_network
    public static final int applovin_ic_mediation_vungle_network=2131230847;
    // @drawable/applovin_ic_mediation_yandex_network
    public static final int applovin_ic_mediation_yandex_network=2131230848;
    // @drawable/applovin_ic_x_mark
    public static final int applovin_ic_x_mark=2131230849;
    // @drawable/avd_hide_password
    public static final int avd_hide_password=2131230850;
    // @drawable/avd_show_password
    public static final int avd_show_password=2131230851;
    // @drawable/badge
    public static final int badge=2131230852;
    // @drawable/bg2
    public static final int bg2=2131230853;
    // @drawable/btn_checkbox_checked_mtrl
    public static final int btn_checkbox_checked_mtrl=2131230854;
    // @drawable/btn_checkbox_checked_to_unchecked_mtrl_animation
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation=2131230855;
    // @drawable/btn_checkbox_unchecked_mtrl
    public static final int btn_checkbox_unchecked_mtrl=2131230856;
    // @drawable/btn_checkbox_unchecked_to_checked_mtrl_animation
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation=2131230857;
    // @drawable/btn_radio_off_mtrl
    public static final int btn_radio_off_mtrl=2131230858;
    // @drawable/btn_radio_off_to_on_mtrl_animation
    public static final int btn_radio_off_to_on_mtrl_animation=2131230859;
    // @drawable/btn_radio_on_mtrl
    public static final int btn_radio_on_mtrl=2131230860;
    // @drawable/btn_radio_on_to_off_mtrl_animation
    public static final int btn_radio_on_to_off_mtrl_animation=2131230861;
    // @drawable/d1
    public static final int d1=2131230862;
    // @drawable/design_bottom_navigation_item_background
    public static final int design_bottom_navigation_item_background=2131230863;
    // @drawable/design_fab_background
    public static final int design_fab_background=2131230864;
    // @drawable/design_ic_visibility
    public static final int design_ic_visibility=2131230865;
    // @drawable/design_ic_visibility_off
    public static final int design_ic_visibility_off=2131230866;
    // @drawable/design_password_eye
    public static final int design_password_eye=2131230867;
    // @drawable/design_snackbar_background
    public static final int design_snackbar_background=2131230868;
    // @drawable/drawer_ads
    public static final int drawer_ads=2131230869;
    // @drawable/drawer_arrow
    public static final int drawer_arrow=2131230870;
    // @drawable/drawer_list
    public static final int drawer_list=2131230871;
    // @drawable/drawer_lock
    public static final int drawer_lock=2131230872;
    // @drawable/drawer_share
    public static final int drawer_share=2131230873;
    // @drawable/drawer_star
    public static final int drawer_star=2131230874;
    // @drawable/edittext_background
    public static final int edittext_background=2131230875;
    // @drawable/five_stars
    public static final int five_stars=2131230876;
    // @drawable/free_car
    public static final int free_car=2131230877;
    // @drawable/gas
    public static final int gas=2131230878;
    // @drawable/gas_level_0
    public static final int gas_level_0=2131230879;
    // @drawable/gas_level_1
    public static final int gas_level_1=2131230880;
    // @drawable/gas_level_2
    public static final int gas_level_2=2131230881;
    // @drawable/gas_level_3
    public static final int gas_level_3=2131230882;
    // @drawable/gas_level_4
    public static final int gas_level_4=2131230883;
    // @drawable/gold_status
    public static final int gold_status=2131230884;
    // @drawable/gold_subs_icon
    public static final int gold_subs_icon=2131230885;
    // @drawable/ic_arrow_down_24dp
    public static final int ic_arrow_down_24dp=2131230886;
    // @drawable/ic_arrow_up
    public static final int ic_arrow_up=2131230887;
    // @drawable/ic_calendar_black_24dp
    public static final int ic_calendar_black_24dp=2131230888;
    // @drawable/ic_clear_black_24dp
    public static final int ic_clear_black_24dp=2131230889;
    // @drawable/ic_edit_black_24dp
    public static final int ic_edit_black_24dp=2131230890;
    // @drawable/ic_keyboard_arrow_left_black_24dp
    public static final int ic_keyboard_arrow_left_black_24dp=2131230891;
    // @drawable/ic_keyboard_arrow_right_black_24dp
    public static final int ic_keyboard_arrow_right_black_24dp=2131230892;
    // @drawable/ic_launcher_background
    public static final int ic_launcher_background=2131230893;
    // @drawable/ic_launcher_foreground
    public static final int ic_launcher_foreground=2131230894;
    // @drawable/ic_menu_arrow_down_black_24dp
    public static final int ic_menu_arrow_down_black_24dp=2131230895;
    // @drawable/ic_menu_arrow_up_black_24dp
    public static final int ic_menu_arrow_up_black_24dp=2131230896;
    // @drawable/ic_mtrl_checked_circle
    public static final int ic_mtrl_checked_circle=2131230897;
    // @drawable/ic_mtrl_chip_checked_black
    public static final int ic_mtrl_chip_checked_black=2131230898;
    // @drawable/ic_mtrl_chip_checked_circle
    public static final int ic_mtrl_chip_checked_circle=2131230899;
    // @drawable/ic_mtrl_chip_close_circle
    public static final int ic_mtrl_chip_close_circle=2131230900;
    // @drawable/ic_pause_white_24dp
    public static final int ic_pause_white_24dp;
    // @drawable/ic_play_arrow_white_24dp
    public static final int ic_play_arrow_white_24dp;
    // @drawable/ic_skip_next_white_24dp
    public static final int ic_skip_next_white_24dp;
    // @drawable/ic_skip_previous_white_24dp
    public static final int ic_skip_previous_white_24dp;
    // @drawable/ic_stat_play
    public static final int ic_stat_play;
    // @drawable/ic_stop_white_24dp
    public static final int ic_stop_white_24dp;
    // @drawable/launch_screen
    public static final int launch_screen=2131230907;
    // @drawable/layout_bg_rounded_corners
    public static final int layout_bg_rounded_corners=2131230908;
    // @drawable/md_btn_selected
    public static final int md_btn_selected=2131230909;
    // @drawable/md_btn_selected_dark
    public static final int md_btn_selected_dark=2131230910;
    // @drawable/md_btn_selector
    public static final int md_btn_selector=2131230911;
    // @drawable/md_btn_selector_dark
    public static final int md_btn_selector_dark=2131230912;
    // @drawable/md_btn_shape
    public static final int md_btn_shape=2131230913;
    // @drawable/md_item_selected
    public static final int md_item_selected=2131230914;
    // @drawable/md_item_selected_dark
    public static final int md_item_selected_dark=2131230915;
    // @drawable/md_item_selector
    public static final int md_item_selector=2131230916;
    // @drawable/md_item_selector_dark
    public static final int md_item_selector_dark=2131230917;
    // @drawable/md_item_shape
    public static final int md_item_shape=2131230918;
    // @drawable/md_nav_back
    public static final int md_nav_back=2131230919;
    // @drawable/md_transparent
    public static final int md_transparent=2131230920;
    // @drawable/media_content
    public static final int media_content=2131230921;
    // @drawable/media_download
    public static final int media_download;
    // @drawable/media_download_alpha
    public static final int media_download_alpha;
    // @drawable/media_eject
    public static final int media_eject=2131230924;
    // @drawable/media_favorite
    public static final int media_favorite;
    // @drawable/media_favorite_fill
    public static final int media_favorite_fill;
    // @drawable/media_lock_round
    public static final int media_lock_round=2131230927;
    // @drawable/media_new
    public static final int media_new=2131230928;
    // @drawable/media_next
    public static final int media_next=2131230929;
    // @drawable/media_pause
    public static final int media_pause;
    // @drawable/media_play
    public static final int media_play;
    // @drawable/media_previous
    public static final int media_previous=2131230932;
    // @drawable/media_repeat
    public static final int media_repeat;
    // @drawable/media_repeat_on
    public static final int media_repeat_on;
    // @drawable/media_star_empty_alpha
    public static final int media_star_empty_alpha=2131230935;
    // @drawable/media_star_full_alpha
    public static final int media_star_full_alpha=2131230936;
    // @drawable/media_text
    public static final int media_text=2131230937;
    // @drawable/media_tick
    public static final int media_tick;
    // @drawable/media_timer
    public static final int media_timer;
    // @drawable/media_timer_pressed
    public static final int media_timer_pressed;
    // @drawable/mtrl_dialog_background
    public static final int mtrl_dialog_background=2131230941;
    // @drawable/mtrl_dropdown_arrow
    public static final int mtrl_dropdown_arrow=2131230942;
    // @drawable/mtrl_ic_arrow_drop_down
    public static final int mtrl_ic_arrow_drop_down=2131230943;
    // @drawable/mtrl_ic_arrow_drop_up
    public static final int mtrl_ic_arrow_drop_up=2131230944;
    // @drawable/mtrl_ic_cancel
    public static final int mtrl_ic_cancel=2131230945;
    // @drawable/mtrl_ic_error
    public static final int mtrl_ic_error=2131230946;
    // @drawable/mtrl_popupmenu_background
    public static final int mtrl_popupmenu_background=2131230947;
    // @drawable/mtrl_popupmenu_background_dark
    public static final int mtrl_popupmenu_background_dark=2131230948;
    // @drawable/mtrl_tabs_default_indicator
    public static final int mtrl_tabs_default_indicator=2131230949;
    // @drawable/mute_to_unmute
    public static final int mute_to_unmute=2131230950;
    // @drawable/navbg
    public static final int navbg=2131230951;
    // @drawable/navigation_empty_icon
    public static final int navigation_empty_icon=2131230952;
    // @drawable/notification_action_background
    public static final int notification_action_background=2131230953;
    // @drawable/notification_bg
    public static final int notification_bg=2131230954;
    // @drawable/notification_bg_low
    public static final int notification_bg_low=2131230955;
    // @drawable/notification_bg_low_normal
    public static final int notification_bg_low_normal=2131230956;
    // @drawable/notification_bg_low_pressed
    public static final int notification_bg_low_pressed=2131230957;
    // @drawable/notification_bg_normal
    public static final int notification_bg_normal=2131230958;
    // @drawable/notification_bg_normal_pressed
    public static final int notification_bg_normal_pressed=2131230959;
    // @drawable/notification_icon_background
    public static final int notification_icon_background=2131230960;
    // @drawable/notification_template_icon_bg
    public static final int notification_template_icon_bg=2131230961;
    // @drawable/notification_template_icon_low_bg
    public static final int notification_template_icon_low_bg=2131230962;
    // @drawable/notification_tile_bg
    public static final int notification_tile_bg=2131230963;
    // @drawable/notify_panel_notification_icon_bg
    public static final int notify_panel_notification_icon_bg=2131230964;
    // @drawable/placeholder
    public static final int placeholder;
    // @drawable/placeholder2
    public static final int placeholder2=2131230966;
    // @drawable/preference_list_divider_material
    public static final int preference_list_divider_material=2131230967;
    // @drawable/remove_ads_icon
    public static final int remove_ads_icon=2131230968;
    // @drawable/remove_ads_subs_icon
    public static final int remove_ads_subs_icon=2131230969;
    // @drawable/rounded_button
    public static final int rounded_button=2131230970;
    // @drawable/rounded_rectangle
    public static final int rounded_rectangle=2131230971;
    // @drawable/rounded_text_view_border
    public static final int rounded_text_view_border=2131230972;
    // @drawable/side_nav_bar
    public static final int side_nav_bar=2131230973;
    // @drawable/test_custom_background
    public static final int test_custom_background=2131230974;
    // @drawable/title
    public static final int title=2131230975;
    // @drawable/tooltip_frame_dark
    public static final int tooltip_frame_dark=2131230976;
    // @drawable/tooltip_frame_light
    public static final int tooltip_frame_light=2131230977;
    // @drawable/unmute_to_mute
    public static final int unmute_to_mute=2131230978;

    // assigned at class init, so these are not inlined as compile-time constants
    static {
        // ic_pause_white_24dp takes 2131230901, one past ic_mtrl_chip_close_circle at 2131230900,
        // which is the last field declared with a value before it. As a blank final it must be
        // assigned exactly once in this block: removing this line or adding a second assignment
        // both stop the class from compiling.
        ic_pause_white_24dp=2131230901;
        // Holds 2131230902, the next number after ic_pause_white_24dp. Because the value is not a
        // constant expression, it cannot appear as a case label in a switch or as an annotation
        // element value, so callers must compare it with if/else or look it up in a map.
        ic_play_arrow_white_24dp=2131230902;
        // Holds 2131230903. Another class reading this field makes the JVM initialize DrawableIds
        // first if it has not yet done so, and then reads 2131230903. Fields with the value in the
        // declaration are constant variables, and reading them does not trigger that
        // initialization.
        ic_skip_next_white_24dp=2131230903;
        // Holds 2131230904. If this number changes here, callers see the new value without being
        // recompiled. Fields whose value sits in the declaration differ: already compiled callers
        // keep the old number copied into them until they are rebuilt.
        ic_skip_previous_white_24dp=2131230904;
        // Holds 2131230905. The order of the statements inside this block does not affect the
        // result, since each statement only stores a literal and none reads another field.
        // Reordering the lines leaves every value the same.
        ic_stat_play=2131230905;
        // Holds 2131230906, which closes the gap. launch_screen resumes at 2131230907, so the six
        // numbers 2131230901 to 2131230906 go to the six blank ic_ fields in the order they are
        // declared.
        ic_stop_white_24dp=2131230906;
        // media_download takes 2131230922, one past media_content at 2131230921. Together with
        // media_download_alpha it fills the two-number gap that ends before media_eject at
        // 2131230924.
        media_download=2131230922;
        // Holds 2131230923, the second number of that gap, so media_eject's 2131230924 follows
        // directly. Giving it 2131230924 would duplicate media_eject, and nothing here would catch
        // that.
        media_download_alpha=2131230923;
        // media_favorite takes 2131230925, directly after media_eject's 2131230924, and starts a
        // second two-number gap in the media_ names.
        media_favorite=2131230925;
        // Holds 2131230926, ending that gap just before media_lock_round at 2131230927. The two
        // favorite ids stay adjacent, just as the two fields are declared side by side.
        media_favorite_fill=2131230926;
        // media_pause takes 2131230930, following media_next at 2131230929. With media_play it
        // fills 2131230930 and 2131230931 between media_next and media_previous.
        media_pause=2131230930;
        // Holds 2131230931, so media_previous at 2131230932 continues the run. Until class
        // initialization finishes, code running inside that initialization would see 0 here, but
        // no code in this class reads the field.
        media_play=2131230931;
        // media_repeat takes 2131230933, one past media_previous at 2131230932. It and
        // media_repeat_on fill the gap that ends before media_star_empty_alpha.
        media_repeat=2131230933;
        // Holds 2131230934, ending that gap just before media_star_empty_alpha at 2131230935. Like
        // every value in this block, it is set once during class initialization and is fixed
        // afterwards.
        media_repeat_on=2131230934;
        // media_tick takes 2131230938, one past media_text at 2131230937, and begins a
        // three-number gap filled by this line and the next two.
        media_tick=2131230938;
        // media_timer holds 2131230939, the middle of the three numbers that run from media_tick
        // to media_timer_pressed.
        media_timer=2131230939;
        // media_timer_pressed holds 2131230940, one below mtrl_dialog_background at 2131230941.
        // That closes the last gap among the media_ names.
        media_timer_pressed=2131230940;
        // placeholder takes 2131230965, between notify_panel_notification_icon_bg at 2131230964
        // and placeholder2 at 2131230966. It is the last of the eighteen blank fields, so after
        // this block every field in the class holds a value.
        placeholder=2131230965;
    }
}
