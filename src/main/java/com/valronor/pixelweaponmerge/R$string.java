package com.valronor.pixelweaponmerge;

/**
 * Generated string IDs. 2131886107 is 0x7F12001B, so every value here shares the 0x7F12 prefix.
 */
public final class R$string {
    /**
     * Private constructor so the holder is never instantiated.
     */
    private R$string() {}
    /**
     * Entries follow name order, so related strings sit together only when their names share a
     * prefix.
     */
    public static final int activate_advanced = 2131886107;
    public static final int activate_advanced_bind = 2131886108;
    public static final int activate_advanced_login = 2131886109;
    public static final int activate_advanced_lucky_draw = 2131886110;
    public static final int activate_advanced_succeed = 2131886111;
    public static final int activation_action = 2131886112;
    public static final int activation_go_now = 2131886113;
    public static final int activation_parameter_error = 2131886114;
    public static final int activation_successful = 2131886115;
    /**
     * activation_uid_repeat and activation_wid_repeat are separate strings with their own IDs.
     */
    public static final int activation_uid_repeat = 2131886116;
    public static final int activation_unlock = 2131886117;
    public static final int activation_unlock_title = 2131886118;
    public static final int activation_wid_repeat = 2131886119;
    public static final int admob_app_id = 2131886121;
    public static final int app_name = 2131886177;
    public static final int applovin_ads = 2131886178;
    public static final int building_income = 2131886212;
    public static final int building_lock = 2131886213;
    public static final int building_normal_title = 2131886214;
    /**
     * building_special_1 to _8 run 2131886215 to 2131886222 consecutively, numbered 1 to 8, while
     * the matching drawables are numbered 1001 to 1008; one index does not address both without
     * conversion.
     */
    public static final int building_special_1 = 2131886215;
    public static final int building_special_2 = 2131886216;
    public static final int building_special_3 = 2131886217;
    public static final int building_special_4 = 2131886218;
    public static final int building_special_5 = 2131886219;
    public static final int building_special_6 = 2131886220;
    public static final int building_special_7 = 2131886221;
    public static final int building_special_8 = 2131886222;
    /**
     * building_special_require and building_special_title sort after _8, so adding a _9 string
     * would shift their IDs.
     */
    public static final int building_special_require = 2131886223;
    public static final int building_special_title = 2131886224;
    public static final int building_unlock = 2131886225;
    public static final int building_unlock2 = 2131886226;
    public static final int building_unlock_special = 2131886227;
    /**
     * building_update_add and building_update_success are separate entries from building_unlock
     * and building_unlock2.
     */
    public static final int building_update_add = 2131886228;
    public static final int building_update_success = 2131886229;
    public static final int common_auth_device_error = 2131886235;
    public static final int common_auth_device_retry = 2131886236;
    public static final int common_auth_exit = 2131886237;
    public static final int common_ban = 2131886238;
    public static final int common_cancel = 2131886239;
    public static final int common_check_your_network = 2131886240;
    public static final int common_connection_failed = 2131886241;
    public static final int common_copy_successfully = 2131886242;
    public static final int common_empty = 2131886243;
    public static final int common_network_anomaly = 2131886259;
    public static final int common_network_error = 2131886260;
    public static final int common_network_not_connected = 2131886261;
    public static final int common_no_ad = 2131886262;
    public static final int common_no_data_toast = 2131886263;
    public static final int common_parse_error = 2131886265;
    public static final int common_response_failed = 2131886266;
    public static final int common_server_busy = 2131886267;
    public static final int common_server_error = 2131886268;
    public static final int common_server_maintained = 2131886269;
    public static final int common_unknown_error = 2131886272;
    public static final int common_update = 2131886273;
    public static final int common_update_now = 2131886274;
    public static final int common_update_text = 2131886275;
    public static final int common_virtual_title = 2131886276;
    /**
     * common_virtual_title, common_virtual_x86 and common_vpn_title are only IDs here; their text
     * lives in the string resources.
     */
    public static final int common_virtual_x86 = 2131886277;
    public static final int common_vpn_title = 2131886278;
    public static final int congratulation_title = 2131886279;
    public static final int empty = 2131886301;
    public static final int facebook_app_id = 2131886302;
    public static final int function_gift_box = 2131886303;
    public static final int function_lucky_draw = 2131886304;
    public static final int function_mystery_gift_box = 2131886305;
    public static final int function_premium = 2131886306;
    public static final int function_shop = 2131886307;
    public static final int function_task = 2131886308;
    public static final int function_upgrade = 2131886309;
    public static final int game_coins_not_enough = 2131886310;
    public static final int game_no_place = 2131886311;
    public static final int game_not_enough_diamonds = 2131886312;
    public static final int game_unlock_level = 2131886313;
    public static final int gift_box_open = 2131886314;
    public static final int go_google_play_error_toast = 2131886315;
    public static final int google_client_id = 2131886316;
    public static final int google_login = 2131886317;
    public static final int increase_coins = 2131886319;
    public static final int offline_double_success = 2131886349;
    public static final int offline_left_time = 2131886350;
    public static final int offline_reward = 2131886358;
    public static final int offline_title = 2131886359;
    public static final int open_now = 2131886361;
    public static final int privacy_policy_agree_and_continue = 2131886362;
    public static final int privacy_policy_content = 2131886363;
    public static final int privacy_policy_content_end = 2131886364;
    public static final int privacy_policy_content_top = 2131886365;
    public static final int privacy_policy_disagree = 2131886366;
    public static final int privacy_policy_reminder = 2131886367;
    public static final int publicity_buy_successed = 2131886368;
    public static final int publicity_content = 2131886369;
    public static final int publicity_free = 2131886370;
    public static final int publicity_time = 2131886371;
    public static final int publicity_title = 2131886372;
    public static final int rating_content = 2131886375;
    public static final int rating_title = 2131886376;
    public static final int retry_content = 2131886377;
    public static final int retry_title = 2131886378;
    /**
     * Only three language labels exist: setting_english, setting_simplified_chinese and
     * setting_traditional_chinese.
     */
    public static final int setting_english = 2131886388;
    public static final int setting_language_title = 2131886389;
    public static final int setting_privacy_policy = 2131886390;
    public static final int setting_rating = 2131886391;
    public static final int setting_simplified_chinese = 2131886392;
    public static final int setting_title = 2131886393;
    public static final int setting_traditional_chinese = 2131886394;
    public static final int setting_version = 2131886395;
    public static final int success_income = 2131886398;
    public static final int task_achievement = 2131886400;
    public static final int task_daily = 2131886401;
    public static final int task_receive = 2131886402;
    public static final int task_title = 2131886403;
    public static final int tips_empty = 2131886405;
    /**
     * Tutorial steps follow name order, so tutorial_step_11 (2131886549) sits between step_1 and
     * step_2; only steps 1, 2, 3, 4, 6, 8, 9 and 11 have entries.
     */
    public static final int tutorial_click_tip = 2131886547;
    /**
     * tutorial_step_1 is 2131886548; compute step IDs from names, never as step_1 + n.
     */
    public static final int tutorial_step_1 = 2131886548;
    public static final int tutorial_step_11 = 2131886549;
    public static final int tutorial_step_2 = 2131886550;
    public static final int tutorial_step_3 = 2131886551;
    public static final int tutorial_step_4 = 2131886552;
    public static final int tutorial_step_6 = 2131886553;
    public static final int tutorial_step_8 = 2131886554;
    public static final int tutorial_step_9 = 2131886555;
    public static final int upgrade_discounted_prices = 2131886556;
    public static final int upgrade_offline_revenue = 2131886557;
    public static final int upgrade_title = 2131886558;
    public static final int user_account = 2131886559;
    public static final int user_login = 2131886560;
    public static final int user_login_cancel = 2131886561;
    public static final int user_login_fail = 2131886562;
    public static final int user_login_success = 2131886563;
    public static final int user_name_title = 2131886564;
}
