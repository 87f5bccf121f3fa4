package com.calrotec.makeup;

/**
 * Each constant is an Android resource id for one string. The value packs three fields as
 * 0xPPTTEEEE: package byte, type byte, entry index. Every value here falls in 0x7F07xxxx, so all
 * share package 0x7F and type 0x07. For example, 2131165184 is 0x7F070000, which is entry 0 of
 * that type.
 */
public final class R$string {
	/**
	 * This id is 0x7F0702D0, entry index 720, because 2131165392 - 2131165184 = 208 = 0xD0.
	 */
	public static final int roses_in_love = 2131165392;
	public static final int rouge_rensez_vous = 2131165386;
	public static final int ruby_rush = 2131165406;
	public static final int saridore = 2131165411;
	/**
	 * save is entry 61 (0x3D), because 2131165245 - 2131165184 = 61. Entry indices are fixed by
	 * the resource table, not by this file.
	 */
	public static final int save = 2131165245;
	public static final int save_failed = 2131165281;
	public static final int save_or_share = 2131165246;
	/**
	 * save_path is 0x7F0703D2. Its neighbours in this class are not its neighbours by id, so the
	 * number must not be inferred from nearby lines.
	 */
	public static final int save_path = 2131165594;
	public static final int save_share_use_imakeup = 2131165596;
	public static final int save_successed = 2131165280;
	public static final int save_to_local_fail = 2131165591;
	public static final int sdcard_full_text = 2131165279;
	public static final int sdcard_full_title = 2131165278;
	public static final int search_feed = 2131165584;
	public static final int send = 2131165256;
	public static final int send_share_auth_error = 2131165559;
	public static final int send_share_auth_expire = 2131165573;
	public static final int send_share_cancel = 2131165577;
	public static final int send_share_content_same = 2131165535;
	public static final int send_share_network_error = 2131165558;
	public static final int send_share_other_error = 2131165560;
	public static final int send_share_share_ok = 2131165534;
	public static final int send_share_sharing = 2131165533;
	public static final int send_share_title = 2131165531;
	public static final int send_share_title_ok = 2131165532;
	public static final int setting_cloud_login = 2131165586;
	public static final int setting_cloud_login_count = 2131165587;
	public static final int setting_cloud_logout = 2131165588;
	public static final int setting_cloud_title = 2131165585;
	public static final int setting_image_save_no = 2131165602;
	public static final int setting_image_save_yes = 2131165601;
	/**
	 * This and the other "_surfix" names are used exactly as spelled. A reference must match the
	 * field name character for character, or it will not compile.
	 */
	public static final int share_QQ_surfix = 2131165544;
	public static final int share_QWeibo = 2131165582;
	public static final int share_QWeibo_surfix = 2131165543;
	public static final int share_account_titleA = 2131165516;
	public static final int share_account_titleB = 2131165517;
	public static final int share_auth_error_toast = 2131165553;
	public static final int share_btn_login = 2131165519;
	public static final int share_btn_logout = 2131165520;
	public static final int share_btn_ok = 2131165522;
	public static final int share_btn_save = 2131165521;
	public static final int share_btn_set = 2131165518;
	public static final int share_btn_to_system = 2131165523;
	public static final int share_change_account = 2131165576;
	public static final int share_cyworld = 2131165580;
	public static final int share_cyworld_surfix = 2131165581;
	public static final int share_err_uri = 2131165593;
	public static final int share_facebook = 2131165504;
	public static final int share_facebook_surfix = 2131165540;
	public static final int share_fail = 2131165592;
	public static final int share_flickr = 2131165550;
	public static final int share_flickr_surfix = 2131165542;
	public static final int share_instagram = 2131165506;
	public static final int share_kakao_story = 2131165514;
	public static final int share_kakao_story_not_install = 2131165556;
	public static final int share_kakao_talk = 2131165513;
	public static final int share_kakao_talk_not_install = 2131165555;
	public static final int share_locate_error = 2131165565;
	public static final int share_locate_error_setting = 2131165566;
	public static final int share_locating = 2131165564;
	public static final int share_location = 2131165562;
	public static final int share_mail = 2131165603;
	public static final int share_more = 2131165604;
	public static final int share_myspace = 2131165578;
	public static final int share_myspace_surfix = 2131165579;
	public static final int share_network_error_toast = 2131165552;
	public static final int share_other_error_toast = 2131165551;
	public static final int share_pass = 2131165527;
	public static final int share_pass_hint = 2131165529;
	public static final int share_qq = 2131165515;
	public static final int share_qq_error_toast = 2131165561;
	public static final int share_qzone = 2131165512;
	public static final int share_realmakeup = 2131165563;
	public static final int share_renren = 2131165508;
	public static final int share_renren_surfix = 2131165539;
	public static final int share_running = 2131165525;
	public static final int share_saving_file = 2131165567;
	public static final int share_select_pic = 2131165575;
	public static final int share_send_topic_title = 2131165590;
	public static final int share_sina = 2131165509;
	public static final int share_sina_surfix = 2131165537;
	public static final int share_sina_surfix_2 = 2131165538;
	public static final int share_success_toast = 2131165530;
	public static final int share_text_empty = 2131165574;
	public static final int share_timeline = 2131165511;
	public static final int share_to = 2131165583;
	public static final int share_top = 2131165524;
	public static final int share_twitter = 2131165505;
	public static final int share_twitter_surfix = 2131165541;
	public static final int share_user = 2131165526;
	public static final int share_user_hint = 2131165528;
	public static final int share_wechat = 2131165510;
	public static final int share_wechat_not_install = 2131165554;
	public static final int share_wechat_not_register = 2131165557;
	public static final int share_whatsapp = 2131165507;
	public static final int show_more_share = 2131165227;
	public static final int sina_connect = 2131165605;
	public static final int sina_same_content = 2131165600;
	public static final int skin = 2131165287;
	/**
	 * This is a string resource, not a number, even though the name suggests a speed. Code that
	 * needs the speed must read the string through this id and then parse it.
	 */
	public static final int spb_default_speed = 2131165229;
	public static final int splash_name = 2131165234;
	public static final int store_picture_message = 2131165185;
	public static final int store_picture_title = 2131165184;
	public static final int suzanne = 2131165420;
	public static final int sweet_embrace = 2131165388;
	public static final int teheran = 2131165410;
	public static final int test_lipstick_name = 2131165492;
	public static final int thank_feedback = 2131165259;
	public static final int tip_save_success = 2131165251;
	public static final int tip_share_edit_next = 2131165255;
	public static final int tip_share_share_share = 2131165254;
	public static final int tip_share_show_brand = 2131165253;
	public static final int tip_share_text = 2131165252;
	public static final int try_makeup = 2131165239;
	public static final int twitter_connect = 2131165568;
	/**
	 * The umeng_fb_ constants form one group of ids. Their entry indices run from 0x1A6 to 0x1C8
	 * with gaps and out of field order, so no id can be derived from another by adding an offset.
	 */
	public static final int umeng_fb_back = 2131165607;
	public static final int umeng_fb_change_contact_title = 2131165610;
	public static final int umeng_fb_contact_email = 2131165624;
	public static final int umeng_fb_contact_info = 2131165611;
	public static final int umeng_fb_contact_info_hint = 2131165606;
	public static final int umeng_fb_contact_key_email = 2131165630;
	public static final int umeng_fb_contact_key_other = 2131165632;
	public static final int umeng_fb_contact_key_phone = 2131165631;
	public static final int umeng_fb_contact_key_qq = 2131165629;
	public static final int umeng_fb_contact_other = 2131165626;
	public static final int umeng_fb_contact_phone = 2131165625;
	public static final int umeng_fb_contact_qq = 2131165623;
	public static final int umeng_fb_contact_save = 2131165618;
	/**
	 * This id points to a string like every other field here. Any counting or formatting happens
	 * wherever the string is read.
	 */
	public static final int umeng_fb_count_down = 2131165638;
	public static final int umeng_fb_feedback = 2131165617;
	public static final int umeng_fb_no_record_permission = 2131165640;
	/**
	 * The multiple and single message variants are separate ids, and the caller picks between
	 * them. No plural handling is implied by this class.
	 */
	public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131165616;
	public static final int umeng_fb_notification_content_formatter_single_msg = 2131165615;
	public static final int umeng_fb_notification_ticker_text = 2131165614;
	public static final int umeng_fb_press_speech = 2131165633;
	public static final int umeng_fb_record_fail = 2131165639;
	public static final int umeng_fb_record_time_short = 2131165637;
	public static final int umeng_fb_release_cancel = 2131165635;
	public static final int umeng_fb_release_send = 2131165634;
	public static final int umeng_fb_reply_content_default = 2131165613;
	public static final int umeng_fb_send = 2131165612;
	public static final int umeng_fb_send_fail = 2131165627;
	public static final int umeng_fb_sending = 2131165628;
	public static final int umeng_fb_slide_up_cancel = 2131165636;
	public static final int umeng_fb_time_minutes_ago = 2131165620;
	public static final int umeng_fb_time_pre_year_format = 2131165622;
	public static final int umeng_fb_time_right_now = 2131165619;
	public static final int umeng_fb_time_this_year_format = 2131165621;
	public static final int umeng_fb_title = 2131165608;
	public static final int update_connection_error = 2131165294;
	public static final int update_error_msg = 2131165295;
	public static final int update_error_msg_content = 2131165296;
	public static final int update_error_toast = 2131165297;
	public static final int update_is_updating = 2131165292;
	public static final int update_newest = 2131165293;
	public static final int update_out_dialog_text = 2131165291;
	public static final int update_out_dialog_title = 2131165290;
	/**
	 * version_name and app_version (below) are two distinct string ids. A change to one resource
	 * does not change the other.
	 */
	public static final int version_name = 2131165225;
	public static final int wallet_buy_button_place_holder = 2131165218;
	public static final int wretch_connect = 2131165569;

	/**
	 * This group of brand_keywords_ constants is split across several places in the class. All of
	 * them still need matching resources.
	 */
	public static final int brand_keywords_test = 2131165487;
	public static final int brand_keywords_tf = 2131165341;

	/**
	 * The com_facebook_ ids sit in one contiguous block, 0x7F070087 to 0x7F070090. Code elsewhere
	 * must still refer to each one by name.
	 */
	public static final int com_facebook_choose_friends = 2131165319;
	public static final int com_facebook_dialogloginactivity_ok_button = 2131165304;
	public static final int com_facebook_internet_permission_error_message = 2131165323;
	public static final int com_facebook_internet_permission_error_title = 2131165322;
	public static final int com_facebook_loading = 2131165321;
	public static final int com_facebook_loginview_cancel_action = 2131165310;
	public static final int com_facebook_loginview_log_in_button = 2131165306;
	public static final int com_facebook_loginview_log_out_action = 2131165309;
	public static final int com_facebook_loginview_log_out_button = 2131165305;
	public static final int com_facebook_loginview_logged_in_as = 2131165307;
	public static final int com_facebook_loginview_logged_in_using_facebook = 2131165308;
	public static final int com_facebook_logo_content_description = 2131165311;
	public static final int com_facebook_nearby = 2131165320;
	public static final int com_facebook_picker_done_button_text = 2131165318;
	public static final int com_facebook_placepicker_subtitle_catetory_only_format = 2131165316;
	public static final int com_facebook_placepicker_subtitle_format = 2131165315;
	public static final int com_facebook_placepicker_subtitle_were_here_only_format = 2131165317;
	public static final int com_facebook_requesterror_password_changed = 2131165326;
	public static final int com_facebook_requesterror_permissions = 2131165328;
	public static final int com_facebook_requesterror_reconnect = 2131165327;
	public static final int com_facebook_requesterror_relogin = 2131165325;
	public static final int com_facebook_requesterror_web_login = 2131165324;
	public static final int com_facebook_usersettingsfragment_log_in_button = 2131165312;
	public static final int com_facebook_usersettingsfragment_logged_in = 2131165313;
	public static final int com_facebook_usersettingsfragment_not_logged_in = 2131165314;

	public static final int comment = 2131165241;
	/**
	 * The common_ ids for Google Play services and the wearable prompts occupy entries 0x06 to
	 * 0x21. Like the rest, each is looked up only through its own field.
	 */
	public static final int common_android_wear_notification_needs_update_text = 2131165193;
	public static final int common_android_wear_update_text = 2131165206;
	public static final int common_android_wear_update_title = 2131165204;
	public static final int common_google_play_services_enable_button = 2131165202;
	public static final int common_google_play_services_enable_text = 2131165201;
	public static final int common_google_play_services_enable_title = 2131165200;
	public static final int common_google_play_services_error_notification_requested_by_msg = 2131165195;
	public static final int common_google_play_services_install_button = 2131165199;
	public static final int common_google_play_services_install_text_phone = 2131165197;
	public static final int common_google_play_services_install_text_tablet = 2131165198;
	public static final int common_google_play_services_install_title = 2131165196;
	public static final int common_google_play_services_invalid_account_text = 2131165210;
	public static final int common_google_play_services_invalid_account_title = 2131165209;
	public static final int common_google_play_services_needs_enabling_title = 2131165194;
	public static final int common_google_play_services_network_error_text = 2131165208;
	public static final int common_google_play_services_network_error_title = 2131165207;
	public static final int common_google_play_services_notification_needs_installation_title = 2131165191;
	public static final int common_google_play_services_notification_needs_update_title = 2131165192;
	public static final int common_google_play_services_notification_ticker = 2131165190;
	public static final int common_google_play_services_unknown_issue = 2131165211;
	public static final int common_google_play_services_unsupported_text = 2131165213;
	public static final int common_google_play_services_unsupported_title = 2131165212;
	public static final int common_google_play_services_update_button = 2131165214;
	public static final int common_google_play_services_update_text = 2131165205;
	public static final int common_google_play_services_update_title = 2131165203;
	public static final int common_open_on_phone = 2131165217;
	public static final int common_signin_button_text = 2131165215;
	public static final int common_signin_button_text_long = 2131165216;

	public static final int ok = 2131165276;
	public static final int capture = 2131165242;
	public static final int cancel = 2131165277;
	/**
	 * This is a string id, like spb_default_speed above. The rotation value lives in the resource
	 * text, not in this number.
	 */
	public static final int cpb_default_rotation_speed = 2131165231;
	public static final int cpb_default_sweep_speed = 2131165230;
	public static final int coco = 2131165413;
	/**
	 * Only this string id is defined here. The meaning of its text is set in the resource.
	 */
	public static final int channel_name_googleplay = 2131165228;
	public static final int close_logs = 2131165226;
	public static final int chanel_arthur = 2131165470;
	public static final int chanel_cecile = 2131165467;
	public static final int chanel_dimitri = 2131165471;
	public static final int chanel_elise = 2131165474;
	public static final int chanel_emilienne = 2131165476;
	public static final int chanel_etienne = 2131165473;
	public static final int chanel_gabrielle = 2131165472;
	public static final int chanel_ina = 2131165475;
	public static final int chanel_jean = 2131165477;
	public static final int chanel_legende = 2131165465;
	public static final int chanel_mademoiselle = 2131165468;
	public static final int chanel_marie = 2131165466;
	public static final int chanel_misia = 2131165463;
	public static final int chanel_olga = 2131165464;
	public static final int chanel_saridore = 2131165462;
	public static final int chanel_suzanne = 2131165469;
	public static final int chanel_teheran = 2131165461;

	public static final int add_qq = 2131165258;
	public static final int accept = 2131165186;
	public static final int activity_title_home = 2131165236;
	public static final int activity_title_makeup = 2131165237;
	public static final int activity_title_saveshare = 2131165238;
	public static final int album = 2131165243;
	public static final int another_click_quit = 2131165235;
	public static final int application_not_install = 2131165546;
	public static final int arcmenu_item_name_album = 2131165220;
	public static final int arcmenu_item_name_brand = 2131165221;
	public static final int arcmenu_item_name_camera = 2131165219;
	public static final int arcmenu_item_name_purchase = 2131165222;
	public static final int arcmenu_item_name_recommend = 2131165223;
	public static final int arthur = 2131165421;
	public static final int app_version = 2131165224;
	public static final int app_name = 2131165232;

	public static final int bind = 2131165589;
	public static final int black_dahlia = 2131165409;
	public static final int buy = 2131165240;
	public static final int back = 2131165244;
	public static final int brand_keywords_1 = 2131165489;
	public static final int brand_keywords_5 = 2131165353;
	public static final int brand_keywords_6 = 2131165357;
	public static final int brand_keywords_7 = 2131165361;
	public static final int brand_name_tf = 2131165364;

	public static final int back_to_home = 2131165247;
	public static final int brand_name_chanel = 2131165359;
	public static final int brand_name_givenchy = 2131165363;
	public static final int brand_keywords_chanel = 2131165336;
	/**
	 * app_id is a string resource id. The identifier itself is the resource text, not the number
	 * 2131165329.
	 */
	public static final int app_id = 2131165329;
	public static final int brand_keywords_givenchy = 2131165365;
	public static final int brand_keywords_loreal = 2131165332;
	public static final int brand_name_loreal = 2131165330;
	public static final int brand_name_lancome = 2131165347;
	public static final int brand_keywords_lancome = 2131165349;
	public static final int brand_keywords_maybelline = 2131165339;
	public static final int brand_keywords_ysl = 2131165345;
	/**
	 * The numbered brand_ fields (1, 5, 6, 7) are separate ids with no arithmetic link. For
	 * example, brand_name_5 is 2131165351 and brand_name_6 is 2131165355, and the gap of 4 is not
	 * a rule.
	 */
	public static final int brand_name_1 = 2131165334;
	public static final int brand_name_maybelline = 2131165338;
	public static final int brand_name_ysl = 2131165343;
	public static final int brand_recommend_url_1 = 2131165337;
	public static final int brand_recommend_url_lancome = 2131165350;
	public static final int brand_recommend_url_loreal = 2131165333;
	public static final int brand_recommend_url_maybelline = 2131165342;
	public static final int brand_recommend_url_ysl = 2131165346;
	public static final int brand_share_text_lancome = 2131165348;
	/**
	 * brand_name_7 is entry 0x132, far from brand_name_5 and brand_name_6. Grouping by suffix does
	 * not imply nearby ids.
	 */
	public static final int brand_name_7 = 2131165490;
	public static final int brand_recommend_url_5 = 2131165354;
	public static final int brand_recommend_url_6 = 2131165358;
	public static final int brand_recommend_url_7 = 2131165362;
	public static final int brand_recommend_url_chanel_coco = 2131165367;
	public static final int brand_recommend_url_givenchy = 2131165368;
	public static final int brand_recommend_url_test = 2131165488;
	public static final int brand_recommend_url_tf = 2131165366;
	public static final int brand_share_text_1 = 2131165335;
	public static final int brand_name_5 = 2131165351;
	public static final int brand_name_6 = 2131165355;
	public static final int brand_share_text_5 = 2131165352;
	public static final int brand_share_text_6 = 2131165356;
	public static final int brand_share_text_7 = 2131165491;
	public static final int brand_share_text_chanel = 2131165360;
	public static final int brand_share_text_loreal = 2131165331;
	public static final int brand_share_text_maybelline = 2131165340;
	public static final int brand_share_text_test = 2131165486;
	public static final int brand_share_text_ysl = 2131165344;
	/**
	 * The _test brand ids are ordinary entries. Nothing in this class keeps them out of a release
	 * build.
	 */
	public static final int brand_name_test = 2131165485;

	public static final int lancome_jolie_rodalie = 2131165495;
	public static final int lancome_lancome_madame_tulipe = 2131165493;
	public static final int lancome_rouge_rensez_vous = 2131165494;
	public static final int login_timestamp_error = 2131165536;
	public static final int loreal_fuchsia_orchestra = 2131165370;
	public static final int loreal_orange_tempo = 2131165372;
	public static final int loreal_rose_melody = 2131165369;
	public static final int loreal_rose_symphony = 2131165371;
	public static final int lancome_corail_in_love = 2131165497;
	public static final int lancome_fiery_attitude = 2131165503;
	public static final int lancome_midnight_rose = 2131165502;
	public static final int lancome_pink_bon_bon = 2131165501;
	public static final int loginflickrtitle = 2131165547;
	public static final int lip_correct = 2131165283;
	public static final int lip_correct_done = 2131165284;
	public static final int lancome_rose_boudoir = 2131165498;
	public static final int lancome_rose_flaneuss = 2131165499;
	public static final int lancome_roses_in_love = 2131165500;

	public static final int lancome_sweet_embrace = 2131165496;
	/**
	 * language_code is a string id. Reading it gives the resource text for the active
	 * configuration, so the result can vary with the device locale.
	 */
	public static final int language_code = 2131165233;
	public static final int loreal_nude_ballet = 2131165376;
	public static final int loreal_purple_prelude = 2131165375;
	public static final int loreal_rouge_allegro = 2131165373;
	public static final int loreal_ruby_opera = 2131165374;
	public static final int loginflickr = 2131165548;
	public static final int madame_tulipe = 2131165385;
	public static final int maybelline_blush_essence = 2131165478;
	public static final int maybelline_breathtaking_apricot = 2131165479;
	public static final int maybelline_caramel_infused = 2131165480;
	public static final int maybelline_fuchsia_flourish = 2131165481;
	public static final int maybelline_nude_illusion = 2131165482;
	public static final int maybelline_rose_redefined = 2131165483;
	public static final int maybelline_signature_scarlet = 2131165484;
	public static final int merge = 2131165288;
	public static final int mademoiselle = 2131165419;
	public static final int marie = 2131165417;
	public static final int midnight_rose = 2131165394;
	public static final int misia = 2131165412;
	public static final int myspace_connect = 2131165571;

	public static final int facebook_logged_user = 2131165545;
	public static final int feedback = 2131165282;
	public static final int fiery_attitude = 2131165395;
	public static final int flame = 2131165405;
	public static final int first_time = 2131165408;
	public static final int flickr_connect = 2131165570;

	public static final int guerlain_gigi = 2131165458;
	public static final int guerlain_gilda = 2131165456;
	public static final int guerlain_girly = 2131165459;
	public static final int guerlain_gracy = 2131165460;
	public static final int girly = 2131165400;
	public static final int givenchy_209 = 2131165443;
	/**
	 * ganrielle is spelled as shown, and guerlain_ganrielle further down uses the same spelling.
	 * References must match it exactly.
	 */
	public static final int ganrielle = 2131165398;
	public static final int ina = 2131165426;
	public static final int image_desc_camera_none = 2131165260;
	public static final int jean = 2131165428;
	public static final int jolie_rodalie = 2131165387;
	public static final int image_loading = 2131165248;
	public static final int image_processing = 2131165249;
	public static final int image_saving = 2131165250;
	public static final int json_error = 2131165599;

	public static final int etienne = 2131165424;
	public static final int err_file_load_default = 2131165263;
	public static final int err_file_load_failed = 2131165262;
	public static final int err_lip_cannot_correct = 2131165268;
	public static final int err_no_albumorbrowser = 2131165271;
	public static final int err_no_sdcard = 2131165273;
	public static final int err_no_sdcard_ok = 2131165274;
	public static final int err_noface_cannot_changealpha = 2131165269;
	public static final int err_noface_cannot_process = 2131165266;
	public static final int err_noface_changephoto = 2131165267;
	public static final int err_noproducts = 2131165261;
	public static final int err_nosdcard = 2131165303;
	public static final int err_page_load_failed = 2131165272;
	public static final int err_process_failed = 2131165265;
	public static final int err_processing = 2131165264;
	public static final int err_save_nophoto = 2131165270;
	public static final int exceed_character_limit = 2131165597;
	public static final int edith = 2131165415;
	public static final int elise = 2131165425;
	public static final int emilienne = 2131165427;

	public static final int cecile = 2131165418;
	public static final int camera_error = 2131165300;
	public static final int camera_error_init = 2131165301;
	public static final int camera_error_media_server_died = 2131165302;

	public static final int dialog_title = 2131165275;
	public static final int download_failed = 2131165298;
	public static final int dimitri = 2131165422;
	public static final int decline = 2131165187;

	public static final int create_calendar_message = 2131165189;
	public static final int corail_in_love = 2131165389;
	public static final int content_is_empty = 2131165257;
	public static final int create_calendar_title = 2131165188;
	public static final int cancelloginflickr = 2131165549;

	public static final int legende = 2131165416;
	public static final int photo_size_unit = 2131165299;
	public static final int olga = 2131165414;
	public static final int oom_retry = 2131165595;
	/**
	 * pd1 and pd2 are plain string ids. Nothing more about them is shown here.
	 */
	public static final int pd1 = 2131165285;
	public static final int pd2 = 2131165286;
	public static final int pink_bon_bon = 2131165393;
	public static final int pink_tease = 2131165402;
	public static final int plum_lush = 2131165404;
	public static final int pussycat = 2131165403;
	public static final int qweibo_connect = 2131165572;
	public static final int resizing = 2131165289;
	public static final int rose_boudoir = 2131165390;
	public static final int rose_flaneuss = 2131165391;

	/**
	 * velet_cheery is spelled as shown and must be referenced with that exact spelling.
	 */
	public static final int velet_cheery = 2131165407;

	public static final int guerlain_ganrielle = 2131165457;
	public static final int guerlain_garconne = 2131165455;
	public static final int gabrielle = 2131165423;
	/**
	 * The givenchy_ numbers are part of the field names only. The gaps in the suffixes, such as
	 * 108 followed by 201 and 211 followed by 301, do not appear in the ids, which stay
	 * consecutive from 0x7F0701A5 onward.
	 */
	public static final int givenchy_101 = 2131165429;
	public static final int givenchy_102 = 2131165430;
	public static final int givenchy_103 = 2131165431;
	public static final int givenchy_104 = 2131165432;
	public static final int givenchy_105 = 2131165433;
	public static final int givenchy_106 = 2131165434;
	public static final int givenchy_107 = 2131165435;
	public static final int givenchy_108 = 2131165436;
	public static final int givenchy_201 = 2131165437;
	public static final int givenchy_202 = 2131165438;
	public static final int givenchy_203 = 2131165439;
	public static final int givenchy_204 = 2131165440;
	public static final int givenchy_205 = 2131165441;
	public static final int givenchy_206 = 2131165442;
	public static final int givenchy_210 = 2131165444;
	public static final int givenchy_211 = 2131165445;
	public static final int givenchy_301 = 2131165446;
	public static final int givenchy_302 = 2131165447;
	public static final int givenchy_303 = 2131165448;
	public static final int givenchy_304 = 2131165449;
	public static final int givenchy_305 = 2131165450;
	public static final int givenchy_306 = 2131165451;
	public static final int givenchy_307 = 2131165452;
	public static final int givenchy_315 = 2131165453;
	public static final int givenchy_317 = 2131165454;

	public static final int ysl_beige_promenade = 2131165383;
	public static final int ysl_corail_urbain = 2131165382;
	public static final int ysl_fuchsia_innocent = 2131165380;
	public static final int ysl_le_fuchsia = 2131165377;
	public static final int ysl_le_orange = 2131165378;
	public static final int ysl_prune_avenue = 2131165384;
	public static final int ysl_rouge_neon = 2131165381;
	public static final int ysl_rouge_roxane = 2131165379;
	public static final int garconne = 2131165396;
	public static final int gigi = 2131165399;
	public static final int gilda = 2131165397;
	public static final int gracy = 2131165401;
	public static final int network_error = 2131165598;
	/**
	 * This last field belongs to the umeng_fb_ group even though it is placed apart from it. Its
	 * id is 0x7F0701A1, next to umeng_fb_title.
	 */
	public static final int umeng_fb_write_contact_title = 2131165609;
}
