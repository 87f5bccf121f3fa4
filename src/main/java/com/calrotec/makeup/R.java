package com.calrotec.makeup;

public final class R {

    public static final class id {
        public static final int none = 2131558402;
        public static final int adjust_height = 2131558400;
        public static final int adjust_width = 2131558401;
        public static final int hybrid = 2131558403;
        public static final int normal = 2131558404;
        public static final int satellite = 2131558405;
        public static final int terrain = 2131558406;
        public static final int holo_dark = 2131558407;
        public static final int holo_light = 2131558408;
        public static final int production = 2131558409;
        public static final int sandbox = 2131558410;
        public static final int strict_sandbox = 2131558411;
        public static final int buyButton = 2131558412;
        public static final int selectionDetails = 2131558413;
        public static final int match_parent = 2131558414;
        public static final int wrap_content = 2131558415;
        public static final int book_now = 2131558416;
        public static final int buy_now = 2131558417;
        public static final int buy_with_google = 2131558418;
        public static final int donate_with_google = 2131558419;
        public static final int classic = 2131558420;
        public static final int grayscale = 2131558421;
        public static final int monochrome = 2131558422;
        public static final int fill = 2131558423;
        public static final int stroke = 2131558424;
        public static final int spb_interpolator_accelerate = 2131558425;
        public static final int spb_interpolator_acceleratedecelerate = 2131558426;
        public static final int spb_interpolator_decelerate = 2131558427;
        public static final int spb_interpolator_linear = 2131558428;
        public static final int icon = 2131558429;
        public static final int text = 2131558430;
        public static final int horizontal = 2131558431;
        public static final int vertical = 2131558432;
        public static final int color = 2131558433;
        public static final int image = 2131558434;
        public static final int clamp = 2131558435;
        public static final int mirror = 2131558436;
        public static final int repeat = 2131558437;
        public static final int large = 2131558438;
        public static final int small = 2131558439;
        public static final int camera_root = 2131558440;
        public static final int preview_module = 2131558441;
        public static final int preview_action = 2131558442;
        public static final int viewstub_picconfirm = 2131558443;
        public static final int picconfirm = 2131558444;
        public static final int feedback_topbar = 2131558445;
        public static final int edit_feedback = 2131558446;
        public static final int btn_feedback = 2131558447;
        public static final int btn_addqq = 2131558448;
        public static final int btn_try_makeup = 2131558451;
        public static final int indicator_poster = 2131558450;
        public static final int viewpager_poster = 2131558449;
        public static final int viewstub_pickphoto_menu = 2131558452;
        public static final int pickphoto_menu = 2131558453;
        public static final int iv_makeup_bkg = 2131558454;
        public static final int iv_makeup = 2131558455;
        public static final int rlyt_bottombar = 2131558459;
        public static final int magnify = 2131558456;
        public static final int rlyt_topmenu = 2131558457;
        public static final int tblyt_topbar = 2131558458;
        public static final int arcmenu = 2131558463;
        public static final int seekbar_alpha = 2131558466;
        public static final int tv_correct = 2131558464;
        public static final int iv_compare = 2131558465;
        public static final int adView = 2131558460;
        public static final int stub_material_list = 2131558461;
        public static final int stubMaterialList = 2131558462;
        public static final int navi_topbar = 2131558467;
        public static final int drawer_layout = 2131558468;
        public static final int content_frame = 2131558469;
        public static final int left_drawer = 2131558470;
        public static final int rl_root_saveandshare = 2131558471;
        public static final int iv_background = 2131558472;
        public static final int tv_tip_save_success = 2131558473;
        public static final int rl_share_pic = 2131558474;
        public static final int iv_share_pic = 2131558475;
        public static final int marker_layout = 2131558476;
        public static final int iv_material_icon = 2131558477;
        public static final int iv_brand_logo = 2131558478;
        public static final int tv_brand_name = 2131558479;
        public static final int iv_app_logo = 2131558480;
        public static final int tv_share_text = 2131558481;
        public static final int chk_show_brand = 2131558482;
        public static final int tv_show_brand = 2131558483;
        public static final int tv_share_reminder = 2131558484;
        public static final int btn_edit_next = 2131558485;
        public static final int gridview_share_items = 2131558486;
        public static final int iv_logo = 2131558487;
        public static final int iv_appname = 2131558488;
        public static final int tv_appversion = 2131558489;
        public static final int item_layout = 2131558490;
        public static final int control_hint = 2131558491;
        public static final int com_facebook_picker_list_view = 2131558492;
        public static final int com_facebook_picker_activity_circle = 2131558493;
        public static final int com_facebook_login_activity_progress_bar = 2131558494;
        public static final int com_facebook_picker_row_activity_circle = 2131558495;
        public static final int com_facebook_picker_checkbox = 2131558496;
        public static final int com_facebook_picker_image = 2131558497;
        public static final int com_facebook_picker_profile_pic_stub = 2131558498;
        public static final int com_facebook_picker_title = 2131558499;
        public static final int com_facebook_picker_checkbox_stub = 2131558500;
        public static final int com_facebook_picker_list_section_header = 2131558501;
        public static final int com_facebook_picker_top_bar = 2131558502;
        public static final int com_facebook_picker_done_button = 2131558503;
        public static final int com_facebook_picker_divider = 2131558504;
        public static final int com_facebook_picker_title_bar_stub = 2131558505;
        public static final int com_facebook_picker_title_bar = 2131558506;
        public static final int com_facebook_placepickerfragment_search_box_stub = 2131558507;
        public static final int search_box = 2131558508;
        public static final int picker_subtitle = 2131558509;
        public static final int com_facebook_usersettingsfragment_logo_image = 2131558510;
        public static final int com_facebook_usersettingsfragment_profile_name = 2131558511;
        public static final int com_facebook_usersettingsfragment_login_button = 2131558512;
        public static final int comment_web = 2131558514;
        public static final int web_topbar = 2131558513;
        public static final int llyt_dialog_common = 2131558515;
        public static final int tv_dialog_title = 2131558516;
        public static final int tv_dialog_description = 2131558517;
        public static final int tv_dialog_ok = 2131558518;
        public static final int tv_dialog_cancel = 2131558519;
        public static final int dialog_loading = 2131558520;
        public static final int progress_loading = 2131558521;
        public static final int progress_text = 2131558522;
        public static final int pbar = 2131558523;
        public static final int download_rate = 2131558531;
        public static final int stop_string = 2131558530;
        public static final int progress = 2131558529;
        public static final int notication_up = 2131558526;
        public static final int notification_imageView = 2131558525;
        public static final int title = 2131558524;
        public static final int title_str = 2131558527;
        public static final int notification_time = 2131558528;
        public static final int expand_grid_container = 2131558532;
        public static final int iv_poster_bg = 2131558533;
        public static final int iv_brand_poster = 2131558534;
        public static final int iv_brand_poster_blur = 2131558535;
        public static final int iv_profile_brand_logo = 2131558536;
        public static final int tv_profile_brand_name = 2131558537;
        public static final int rl_makeup_item = 2131558538;
        public static final int iv_makeup_icon = 2131558539;
        public static final int tv_purchased = 2131558540;
        public static final int tv_makeup_name = 2131558541;
        public static final int iv_share_item = 2131558542;
        public static final int hsclv_makeup = 2131558543;
        public static final int llyt_material_list = 2131558544;
        public static final int iv_picconfirm = 2131558545;
        public static final int iv_piccancel = 2131558546;
        public static final int iv_picok = 2131558547;
        public static final int menu_item_layout = 2131558553;
        public static final int iv_pickphoto_menu_camera = 2131558548;
        public static final int tv_camera = 2131558549;
        public static final int iv_pickphoto_menu_album = 2131558550;
        public static final int tv_album = 2131558551;
        public static final int tv_appname = 2131558552;
        public static final int menu_icon = 2131558554;
        public static final int menu_name = 2131558555;
        public static final int camera_topbar = 2131558556;
        public static final int iv_camera_back = 2131558557;
        public static final int iv_camera_switch = 2131558558;
        public static final int iv_camera_flash_off = 2131558559;
        public static final int iv_camera_flash_on = 2131558560;
        public static final int btn_camera_capture = 2131558561;
        public static final int preview_frame_layout = 2131558562;
        public static final int viewstub_faceview = 2131558563;
        public static final int face_view = 2131558564;
        public static final int focus_renderer = 2131558565;
        public static final int preview_surface_view = 2131558566;
        public static final int topMenu = 2131558567;
        public static final int search_at_et = 2131558568;
        public static final int search_at_cancel_btn = 2131558569;
        public static final int candidate_listview = 2131558570;
        public static final int send_qzone_albums = 2131558571;
        public static final int edit_zone = 2131558572;
        public static final int input_edit_box = 2131558573;
        public static final int send_bottom_bar = 2131558574;
        public static final int send_thumb = 2131558575;
        public static final int topic_btn = 2131558576;
        public static final int at_btn = 2131558577;
        public static final int face_btn = 2131558578;
        public static final int text_count = 2131558579;
        public static final int face_grid = 2131558580;
        public static final int topic_zone = 2131558581;
        public static final int topicList = 2131558582;
        public static final int ratio = 2131558583;
        public static final int cancel = 2131558584;
        public static final int sharelogin_title = 2131558585;
        public static final int sharelogin_title_line = 2131558586;
        public static final int sharelogin_progress = 2131558587;
        public static final int sharelogin_progressbar = 2131558588;
        public static final int sharelogin_result = 2131558589;
        public static final int sharelogin_bottom_btn = 2131558590;
        public static final int sharelogin_cancel = 2131558591;
        public static final int topar_layout = 2131558592;
        public static final int iv_top_left = 2131558593;
        public static final int iv_top_right = 2131558594;
        public static final int tv_top_title = 2131558597;
        public static final int tv_top_left = 2131558595;
        public static final int tv_top_right = 2131558596;
        public static final int spbar_googlenow = 2131558598;
        public static final int topic_tv1 = 2131558599;
        public static final int topic_tv2 = 2131558600;
        public static final int umeng_fb_container = 2131558601;
        public static final int umeng_fb_record_tag_btn = 2131558617;
        public static final int umeng_fb_record_btn = 2131558621;
        public static final int umeng_fb_keyboard_tag_btn = 2131558620;
        public static final int umeng_fb_audio_dialog_layout = 2131558602;
        public static final int umeng_fb_audio_dialog_count_down_tv = 2131558603;
        public static final int umeng_fb_audio_dialog_count_tv = 2131558604;
        public static final int umeng_fb_audio_dialog_count_down_tag_tv = 2131558605;
        public static final int umeng_fb_contact_title = 2131558606;
        public static final int umeng_fb_action_collapse = 2131558607;
        public static final int umeng_fb_spinnerTarget = 2131558608;
        public static final int umeng_fb_send_layout = 2131558609;
        public static final int umeng_fb_swipe_container = 2131558610;
        public static final int umeng_fb_reply_list = 2131558611;
        public static final int umeng_fb_reply_item_view_tag = 2131558612;
        public static final int umeng_fb_reply_item_view_line = 2131558613;
        public static final int umeng_fb_contact_spinner = 2131558614;
        public static final int umeng_fb_send_btn = 2131558615;
        public static final int umeng_fb_send_content = 2131558616;
        public static final int fb_reply_item_view_tag = 2131558618;
        public static final int fb_reply_item_view_line = 2131558619;
        public static final int umeng_fb_reply_content_layout = 2131558622;
        public static final int umeng_fb_reply_audio_layout = 2131558623;
        public static final int umeng_fb_reply_audio_play_anim = 2131558624;
        public static final int umeng_fb_reply_audio_duration = 2131558625;
        public static final int umeng_fb_reply_date = 2131558626;
        public static final int umeng_fb_resend = 2131558627;
        public static final int umeng_fb_reply_content = 2131558628;
        public static final int umeng_fb_welcome_info = 2131558629;
        // The editor's arc menu items (album, camera, recommend, purchase).
        public static final int album = 2131558630;
        public static final int camera = 2131558631;
        public static final int recommend = 2131558632;
        public static final int purchase = 2131558633;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296256;
        public static final int default_type = 2131296257;
        public static final int spb_default_sections_count = 2131296258;
        public static final int spb_default_interpolator = 2131296259;
        public static final int cpb_default_min_sweep_angle = 2131296260;
        public static final int cpb_default_max_sweep_angle = 2131296261;
    }

    public static final class layout {
        public static final int activity_camera = 2130903040;
        public static final int activity_feedback = 2130903041;
        public static final int activity_main = 2130903042;
        public static final int activity_makeup = 2130903043;
        public static final int activity_navi = 2130903044;
        public static final int activity_saveandshare = 2130903045;
        public static final int activity_splash = 2130903046;
        public static final int arc_menu = 2130903047;
        public static final int com_facebook_friendpickerfragment = 2130903048;
        public static final int com_facebook_login_activity_layout = 2130903049;
        public static final int com_facebook_picker_activity_circle_row = 2130903050;
        public static final int com_facebook_picker_checkbox = 2130903051;
        public static final int com_facebook_picker_image = 2130903052;
        public static final int com_facebook_picker_list_row = 2130903053;
        public static final int com_facebook_picker_list_section_header = 2130903054;
        public static final int com_facebook_picker_search_box = 2130903055;
        public static final int com_facebook_picker_title_bar = 2130903056;
        public static final int com_facebook_picker_title_bar_stub = 2130903057;
        public static final int com_facebook_placepickerfragment = 2130903058;
        public static final int com_facebook_placepickerfragment_list_row = 2130903059;
        public static final int com_facebook_usersettingsfragment = 2130903060;
        public static final int comment = 2130903061;
        public static final int dialog_common_alert = 2130903062;
        public static final int dialog_common_loading = 2130903063;
        public static final int dialog_progress = 2130903064;
        public static final int download_notification_layout = 2130903065;
        public static final int expand_grid = 2130903066;
        public static final int face_view = 2130903067;
        public static final int item_brand_poster = 2130903068;
        public static final int item_makeupmaterial = 2130903069;
        public static final int item_share = 2130903070;
        public static final int layout_material_list = 2130903071;
        public static final int layout_picconfirm = 2130903072;
        public static final int layout_pickphoto_menu = 2130903073;
        public static final int marker_layout = 2130903074;
        public static final int menu_layout = 2130903075;
        public static final int preview_action_bars = 2130903076;
        public static final int preview_module_frame = 2130903077;
        public static final int preview_surface_view = 2130903078;
        public static final int ray_menu = 2130903079;
        public static final int search_at = 2130903080;
        public static final int send_msg = 2130903081;
        public static final int share_dialog = 2130903082;
        public static final int sharelogin_activity = 2130903083;
        public static final int top_bar_layout = 2130903084;
        public static final int topic_item = 2130903085;
        public static final int umeng_fb_activity_conversation = 2130903086;
        public static final int umeng_fb_audio_dialog = 2130903087;
        public static final int umeng_fb_contact = 2130903088;
        public static final int umeng_fb_contact_spinner = 2130903089;
        public static final int umeng_fb_fragment = 2130903090;
        public static final int umeng_fb_input_contact = 2130903091;
        public static final int umeng_fb_input_conversation = 2130903092;
        public static final int umeng_fb_input_conversation_audio = 2130903093;
        public static final int umeng_fb_reply_item_audio = 2130903094;
        public static final int umeng_fb_reply_item_text = 2130903095;
        public static final int umeng_fb_welcome_item = 2130903096;
    }

    public static final class raw {
        public static final int gtm_analytics = 2131034112;
        public static final int default_image = 2131034113;
    }

    /**
     * Resource IDs for animations share the 0x7f04 type byte, so every value here falls between
     * 2130968576 and the next type's range; renumbering by hand breaks lookups in compiled layouts.
     */
    public static final class anim {
        public static final int anim_fadein = 2130968576;
        public static final int anim_fadeout = 2130968577;
        public static final int anim_layout_material_list = 2130968578;
        public static final int anim_out_to_left = 2130968579;
        public static final int anim_out_to_right = 2130968580;
        public static final int anim_out_to_up = 2130968581;
        public static final int anim_pocket_interpolator = 2130968582;
        public static final int umeng_fb_audio_play_anim = 2130968583;
        public static final int slide_in_bottom = 2130968584;
        public static final int slide_out_bottom = 2130968585;
}

    public static final class array {
        /**
         * Array resource IDs run consecutively from 2131361792 upward, one per entry in declaration
         * order; adding an entry in the middle shifts every later value.
         */
        public static final int menu_item = 2131361792;
        public static final int arcmenu_items = 2131361793;
        /**
         * This array is read together with the brand_profile_* arrays that follow, one per listed
         * brand, so a brand added here needs its own profile array.
         */
        public static final int brand_profiles = 2131361794;
        public static final int brand_profile_test = 2131361795;
        public static final int brand_profile_loreal = 2131361796;
        public static final int brand_profile_lancome = 2131361797;
        public static final int brand_profile_ysl = 2131361798;
        public static final int brand_profile_maybelline = 2131361799;
        public static final int brand_profile_chanel = 2131361800;
        public static final int brand_profile_givenchy_rouge = 2131361801;
        public static final int brand_profile_tf = 2131361802;
        public static final int google_colors = 2131361803;
        public static final int gplus_colors = 2131361804;
        /**
         * The material_lipstick_* arrays group the lipstick_* shade arrays declared right after each
         * of them, so the shade arrays for one brand stay contiguous.
         */
        public static final int material_layer_default_lipstick = 2131361805;
        /**
         * The 0_0 suffix pattern pairs a shade array with its material group, for example
         * material_lipstick_loreal_0 with lipstick_loreal_0_0 through 0_7.
         */
        public static final int material_lipstick_test_0 = 2131361806;
        public static final int lipstick_test_0_0 = 2131361807;
        public static final int material_lipstick_loreal_0 = 2131361808;
        public static final int lipstick_loreal_0_0 = 2131361809;
        public static final int lipstick_loreal_0_1 = 2131361810;
        public static final int lipstick_loreal_0_2 = 2131361811;
        public static final int lipstick_loreal_0_3 = 2131361812;
        public static final int lipstick_loreal_0_4 = 2131361813;
        public static final int lipstick_loreal_0_5 = 2131361814;
        public static final int lipstick_loreal_0_6 = 2131361815;
        public static final int lipstick_loreal_0_7 = 2131361816;
        /**
         * The maybelline shade numbering starts at 0_1 rather than 0_0, so code that builds names by
         * counting from zero will not find a first entry here.
         */
        public static final int material_lipstick_maybelline_0 = 2131361817;
        public static final int lipstick_maybelline_0_1 = 2131361818;
        public static final int lipstick_maybelline_0_2 = 2131361819;
        public static final int lipstick_maybelline_0_3 = 2131361820;
        public static final int lipstick_maybelline_0_4 = 2131361821;
        public static final int lipstick_maybelline_0_5 = 2131361822;
        public static final int lipstick_maybelline_0_6 = 2131361823;
        public static final int lipstick_maybelline_0_7 = 2131361824;
        /**
         * The ysl shades jump from 0_0 to 0_4, so names 0_1 to 0_3 do not exist and a loop over
         * consecutive suffixes must skip the gap.
         */
        public static final int material_lipstick_ysl_0 = 2131361825;
        public static final int lipstick_ysl_0_0 = 2131361826;
        public static final int lipstick_ysl_0_4 = 2131361827;
        public static final int lipstick_ysl_0_5 = 2131361828;
        public static final int lipstick_ysl_0_6 = 2131361829;
        public static final int lipstick_ysl_0_7 = 2131361830;
        public static final int material_lipstick_lancome_0 = 2131361831;
        public static final int lipstick_lancome_0_0 = 2131361832;
        public static final int lipstick_lancome_0_1 = 2131361833;
        public static final int lipstick_lancome_0_2 = 2131361834;
        public static final int lipstick_lancome_0_3 = 2131361835;
        public static final int lipstick_lancome_0_4 = 2131361836;
        public static final int lipstick_lancome_0_5 = 2131361837;
        public static final int lipstick_lancome_0_6 = 2131361838;
        public static final int lipstick_lancome_0_7 = 2131361839;
        public static final int lipstick_lancome_0_8 = 2131361840;
        public static final int lipstick_lancome_0_9 = 2131361841;
        public static final int lipstick_lancome_0_10 = 2131361842;
        /**
         * The chanel shades are named by word instead of number, so they can only be reached by their
         * field names, not by a generated index.
         */
        public static final int material_lipstick_chanel = 2131361843;
        public static final int lipstick_chanel_cecile = 2131361844;
        public static final int lipstick_chanel_elise = 2131361845;
        public static final int lipstick_chanel_emilienne = 2131361846;
        public static final int lipstick_chanel_etiene = 2131361847;
        public static final int lipstick_chanel_ina = 2131361848;
        public static final int lipstick_chanel_jean = 2131361849;
        public static final int lipstick_chanel_lengende = 2131361850;
        public static final int lipstick_chanel_MADEMOISELLE = 2131361851;
        public static final int lipstick_chanel_olga = 2131361852;
        public static final int lipstick_chanel_suzanne = 2131361853;
        public static final int lipstick_chanel_gabrielle = 2131361854;
        public static final int lipstick_chanel_saridore = 2131361855;
        public static final int lipstick_chanel_arthur = 2131361856;
        public static final int lipstick_chanel_marie = 2131361857;
        public static final int lipstick_chanel_misia = 2131361858;
        public static final int lipstick_chanel_teheran = 2131361859;
        public static final int lipstick_chanel_edith = 2131361860;
        public static final int lipstick_chanel_coco = 2131361861;
        /**
         * The givenchy shade numbers are not contiguous; 207, 208 and several in the 300 range are
         * absent, so each ID must be referenced directly.
         */
        public static final int material_lipstick_givenchy = 2131361862;
        public static final int lipstick_givenchy_101 = 2131361863;
        public static final int lipstick_givenchy_102 = 2131361864;
        public static final int lipstick_givenchy_103 = 2131361865;
        public static final int lipstick_givenchy_104 = 2131361866;
        public static final int lipstick_givenchy_105 = 2131361867;
        public static final int lipstick_givenchy_106 = 2131361868;
        public static final int lipstick_givenchy_107 = 2131361869;
        public static final int lipstick_givenchy_108 = 2131361870;
        public static final int lipstick_givenchy_201 = 2131361871;
        public static final int lipstick_givenchy_202 = 2131361872;
        public static final int lipstick_givenchy_203 = 2131361873;
        public static final int lipstick_givenchy_204 = 2131361874;
        public static final int lipstick_givenchy_205 = 2131361875;
        public static final int lipstick_givenchy_206 = 2131361876;
        public static final int lipstick_givenchy_209 = 2131361877;
        public static final int lipstick_givenchy_210 = 2131361878;
        public static final int lipstick_givenchy_211 = 2131361879;
        public static final int lipstick_givenchy_301 = 2131361880;
        public static final int lipstick_givenchy_302 = 2131361881;
        public static final int lipstick_givenchy_303 = 2131361882;
        public static final int lipstick_givenchy_304 = 2131361883;
        public static final int lipstick_givenchy_305 = 2131361884;
        public static final int lipstick_givenchy_306 = 2131361885;
        public static final int lipstick_givenchy_315 = 2131361886;
        public static final int lipstick_givenchy_317 = 2131361887;
        public static final int material_lipstick_tom_ford = 2131361888;
        public static final int lipstick_tf_flame = 2131361889;
        public static final int lipstick_tf_rubyrush = 2131361890;
        public static final int lipstick_tf_pinktease = 2131361891;
        public static final int lipstick_tf_pussycat = 2131361892;
        public static final int lipstick_tf_plumlush = 2131361893;
        public static final int lipstick_tf_blackdahlia = 2131361894;
        public static final int lipstick_tf_firsttime = 2131361895;
        public static final int lipstick_tf_valvecheery = 2131361896;
        /**
         * These spinner arrays hold profile choices; their order determines the index a selection maps
         * to.
         */
        public static final int age_array = 2131361897;
        public static final int gender_array = 2131361898;
        /**
         * The contact type and key arrays are expected to line up position by position, so both must
         * be changed together.
         */
        public static final int umeng_fb_contact_type_array = 2131361899;
        public static final int umeng_fb_contact_key_array = 2131361900;
}

    /**
     * Attribute IDs use the 0x7f01 type and start at 2130771968; custom view styleables refer to these
     * exact values.
     */
    public static final class attr {
        /**
         * The first attributes belong to bundled library views, and they are merged into this class
         * with the app's own attributes under one ID sequence.
         */
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int imageAspectRatio = 2130771972;
        public static final int circleCrop = 2130771973;
        public static final int mapType = 2130771974;
        public static final int cameraBearing = 2130771975;
        public static final int cameraTargetLat = 2130771976;
        public static final int cameraTargetLng = 2130771977;
        public static final int cameraTilt = 2130771978;
        public static final int cameraZoom = 2130771979;
        public static final int liteMode = 2130771980;
        public static final int uiCompass = 2130771981;
        public static final int uiRotateGestures = 2130771982;
        public static final int uiScrollGestures = 2130771983;
        public static final int uiTiltGestures = 2130771984;
        public static final int uiZoomControls = 2130771985;
        public static final int uiZoomGestures = 2130771986;
        public static final int useViewLifecycle = 2130771987;
        public static final int zOrderOnTop = 2130771988;
        public static final int uiMapToolbar = 2130771989;
        public static final int appTheme = 2130771990;
        public static final int environment = 2130771991;
        public static final int fragmentStyle = 2130771992;
        public static final int fragmentMode = 2130771993;
        public static final int buyButtonHeight = 2130771994;
        public static final int buyButtonWidth = 2130771995;
        public static final int buyButtonText = 2130771996;
        public static final int buyButtonAppearance = 2130771997;
        public static final int maskedWalletDetailsTextAppearance = 2130771998;
        public static final int maskedWalletDetailsHeaderTextAppearance = 2130771999;
        public static final int maskedWalletDetailsBackground = 2130772000;
        public static final int maskedWalletDetailsButtonTextAppearance = 2130772001;
        public static final int maskedWalletDetailsButtonBackground = 2130772002;
        public static final int maskedWalletDetailsLogoTextColor = 2130772003;
        public static final int maskedWalletDetailsLogoImageType = 2130772004;
        /**
         * From here the attributes configure the app's custom views, each group sharing a prefix that
         * matches the view that reads it.
         */
        public static final int fromDegrees = 2130772005;
        public static final int toDegrees = 2130772006;
        public static final int childSize = 2130772007;
        public static final int leftHolderWidth = 2130772008;
        /**
         * The border attributes come as four per side, in left, top, right, bottom order, matching the
         * order in which a styleable index would read them.
         */
        public static final int border_enable = 2130772009;
        public static final int border_size_left = 2130772010;
        public static final int border_size_top = 2130772011;
        public static final int border_size_right = 2130772012;
        public static final int border_size_bottom = 2130772013;
        public static final int border_padding_left = 2130772014;
        public static final int border_padding_top = 2130772015;
        public static final int border_padding_right = 2130772016;
        public static final int border_padding_bottom = 2130772017;
        public static final int border_color_left = 2130772018;
        public static final int border_color_top = 2130772019;
        public static final int border_color_right = 2130772020;
        public static final int border_color_bottom = 2130772021;
        public static final int sidebuffer = 2130772022;
        public static final int checkChild = 2130772023;
        public static final int activeColor = 2130772024;
        public static final int inactiveColor = 2130772025;
        public static final int circle_radius = 2130772026;
        public static final int rect_itemWidth = 2130772027;
        public static final int rect_itemHeight = 2130772028;
        public static final int rect_showSpace = 2130772029;
        public static final int fadeOut = 2130772030;
        public static final int leastCount = 2130772031;
        public static final int inactiveType = 2130772032;
        public static final int activeType = 2130772033;
        public static final int focused_src = 2130772034;
        public static final int unfocused_src = 2130772035;
        public static final int cell_width = 2130772036;
        public static final int cell_height = 2130772037;
        /**
         * The spb_ attributes style the smooth progress bar; their defaults come from the spb_default
         * values in the bool, color and dimen classes.
         */
        public static final int spbStyle = 2130772038;
        public static final int spb_color = 2130772039;
        public static final int spb_stroke_width = 2130772040;
        public static final int spb_stroke_separator_length = 2130772041;
        public static final int spb_sections_count = 2130772042;
        public static final int spb_speed = 2130772043;
        public static final int spb_progressiveStart_speed = 2130772044;
        public static final int spb_progressiveStop_speed = 2130772045;
        public static final int spb_interpolator = 2130772046;
        public static final int spb_reversed = 2130772047;
        public static final int spb_mirror_mode = 2130772048;
        public static final int spb_colors = 2130772049;
        public static final int spb_progressiveStart_activated = 2130772050;
        public static final int spb_background = 2130772051;
        public static final int spb_generate_background_with_colors = 2130772052;
        public static final int spb_gradients = 2130772053;
        /**
         * The cpb_ attributes style the circular progress bar, and cpb_default_color and
         * cpb_default_stroke_width supply its fallbacks.
         */
        public static final int cpbStyle = 2130772054;
        public static final int cpb_color = 2130772055;
        public static final int cpb_colors = 2130772056;
        public static final int cpb_stroke_width = 2130772057;
        public static final int cpb_min_sweep_angle = 2130772058;
        public static final int cpb_max_sweep_angle = 2130772059;
        public static final int cpb_sweep_speed = 2130772060;
        public static final int cpb_rotation_speed = 2130772061;
        /**
         * The tb_ attributes configure a title bar with left and right slots that each take a type,
         * text and icon.
         */
        public static final int tb_leftType = 2130772062;
        public static final int tb_leftText = 2130772063;
        public static final int tb_leftIcon = 2130772064;
        public static final int tb_rightType = 2130772065;
        public static final int tb_rightText = 2130772066;
        public static final int tb_rightIcon = 2130772067;
        public static final int tb_titleText = 2130772068;
        public static final int tb_showLoading = 2130772069;
        public static final int mask_intercept_touch = 2130772070;
        public static final int direction = 2130772071;
        public static final int portrait = 2130772072;
        public static final int leftWayMax = 2130772073;
        public static final int rightWayMax = 2130772074;
        public static final int defaultValue = 2130772075;
        public static final int orientation = 2130772076;
        public static final int backgroundType = 2130772077;
        public static final int backgroundColor = 2130772078;
        public static final int backgroundImage = 2130772079;
        /**
         * The riv_ attributes configure a rounded image view; tile_mode_x and tile_mode_y sit next to
         * tile_mode, which covers both axes.
         */
        public static final int riv_corner_radius = 2130772080;
        public static final int riv_border_width = 2130772081;
        public static final int riv_border_color = 2130772082;
        public static final int riv_mutate_background = 2130772083;
        public static final int riv_oval = 2130772084;
        public static final int riv_tile_mode = 2130772085;
        public static final int riv_tile_mode_x = 2130772086;
        public static final int riv_tile_mode_y = 2130772087;
        public static final int tiv_front_drawable = 2130772088;
        public static final int tiv_back_drawable = 2130772089;
        public static final int tiv_duration = 2130772090;
        /**
         * The miiv_ attributes set size, padding and translation for one image view type, grouped so
         * the four padding values stay in side order.
         */
        public static final int miiv_width = 2130772091;
        public static final int miiv_height = 2130772092;
        public static final int miiv_padding_left = 2130772093;
        public static final int miiv_padding_top = 2130772094;
        public static final int miiv_padding_right = 2130772095;
        public static final int miiv_padding_bottom = 2130772096;
        public static final int miiv_translate_dx = 2130772097;
        public static final int miiv_translate_dy = 2130772098;
        /**
         * The remaining attributes belong to bundled login, picker and profile picture views and are
         * not read by the app's own views.
         */
        public static final int show_pictures = 2130772099;
        public static final int extra_fields = 2130772100;
        public static final int show_title_bar = 2130772101;
        public static final int title_text = 2130772102;
        public static final int done_button_text = 2130772103;
        public static final int title_bar_background = 2130772104;
        public static final int done_button_background = 2130772105;
        public static final int multi_select = 2130772106;
        public static final int radius_in_meters = 2130772107;
        public static final int results_limit = 2130772108;
        public static final int search_text = 2130772109;
        public static final int show_search_box = 2130772110;
        public static final int confirm_logout = 2130772111;
        public static final int fetch_user_info = 2130772112;
        public static final int login_text = 2130772113;
        public static final int logout_text = 2130772114;
        public static final int preset_size = 2130772115;
        public static final int is_cropped = 2130772116;
}

    /**
     * Boolean resources are the defaults for the smooth progress bar when a layout leaves the matching
     * spb_ attribute unset.
     */
    public static final class bool {
        public static final int spb_default_reversed = 2131492864;
        public static final int spb_default_mirror_mode = 2131492865;
        public static final int spb_default_progressiveStart_activated = 2131492866;
}

    /**
     * Color IDs use type 0x7f08, starting at 2131230720, one per declared color in order.
     */
    public static final class color {
        /**
         * The signin button and wallet colors come from bundled libraries and are merged here into the
         * app's ID range.
         */
        public static final int common_signin_btn_dark_text_default = 2131230720;
        public static final int common_signin_btn_dark_text_pressed = 2131230721;
        public static final int common_signin_btn_dark_text_disabled = 2131230722;
        public static final int common_signin_btn_dark_text_focused = 2131230723;
        public static final int common_signin_btn_light_text_default = 2131230724;
        public static final int common_signin_btn_light_text_pressed = 2131230725;
        public static final int common_signin_btn_light_text_disabled = 2131230726;
        public static final int common_signin_btn_light_text_focused = 2131230727;
        public static final int common_signin_btn_default_background = 2131230728;
        public static final int common_action_bar_splitter = 2131230729;
        public static final int wallet_bright_foreground_holo_dark = 2131230730;
        public static final int wallet_dim_foreground_holo_dark = 2131230731;
        public static final int wallet_dim_foreground_disabled_holo_dark = 2131230732;
        public static final int wallet_dim_foreground_inverse_holo_dark = 2131230733;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131230734;
        public static final int wallet_bright_foreground_disabled_holo_light = 2131230735;
        public static final int wallet_bright_foreground_holo_light = 2131230736;
        public static final int wallet_hint_foreground_holo_light = 2131230737;
        public static final int wallet_hint_foreground_holo_dark = 2131230738;
        public static final int wallet_highlighted_text_holo_light = 2131230739;
        public static final int wallet_highlighted_text_holo_dark = 2131230740;
        public static final int wallet_holo_blue_light = 2131230741;
        public static final int wallet_link_text_light = 2131230742;
        /**
         * The translucent variants differ only in alpha, so swapping one for another changes the
         * transparency of overlays, not the hue.
         */
        public static final int transparent = 2131230743;
        public static final int translucent = 2131230744;
        public static final int translucent_thirty = 2131230745;
        public static final int translucent_eighty = 2131230746;
        public static final int black = 2131230747;
        public static final int white = 2131230748;
        public static final int gray = 2131230749;
        public static final int red = 2131230750;
        public static final int blue = 2131230751;
        public static final int yellow = 2131230752;
        public static final int green = 2131230753;
        public static final int silver_gray = 2131230754;
        public static final int blue_deep = 2131230755;
        public static final int green_highlight = 2131230756;
        public static final int yellow_highlight = 2131230757;
        public static final int blue_highlight = 2131230758;
        public static final int deepblue_highlight = 2131230759;
        public static final int white_highlight = 2131230760;
        public static final int navy_highlight = 2131230761;
        public static final int darkblue = 2131230762;
        public static final int darkpurple = 2131230763;
        public static final int darkgreen = 2131230764;
        public static final int darkorange = 2131230765;
        /**
         * The colors from here on are the app's own, grouped by the screen that uses them: home, photo
         * picker, beautify and share.
         */
        public static final int menu_item_selected_color = 2131230766;
        public static final int bg_activity = 2131230767;
        public static final int bg_topbar = 2131230768;
        public static final int bg_topbar_border = 2131230769;
        public static final int home_poster_border_color = 2131230770;
        public static final int home_main_color = 2131230771;
        public static final int home_text_color = 2131230772;
        public static final int home_indicator_inactive_color = 2131230773;
        public static final int home_indicator_active_color = 2131230774;
        public static final int home_profile_brand_name = 2131230775;
        public static final int bg_pickphoto_menu_mask = 2131230776;
        public static final int bg_makeup_mask = 2131230777;
        public static final int bg_beautify_blurbar = 2131230778;
        public static final int bg_beautify_bottombar = 2131230779;
        public static final int beautify_divider = 2131230780;
        public static final int beautify_text_color = 2131230781;
        public static final int beautify_text_correct_color = 2131230782;
        public static final int bg_beautify_makeup_item_name = 2131230783;
        public static final int bg_activity_sharepage = 2131230784;
        public static final int share_text_color = 2131230785;
        public static final int share_tip_text_color = 2131230786;
        public static final int dialog_bg_normal = 2131230787;
        public static final int dialog_bg_press = 2131230788;
        public static final int tc_btn_lipgloss_correct = 2131230789;
        /**
         * The four gplus colors are the entries referenced by the gplus_colors array, so changing one
         * changes that array's palette.
         */
        public static final int gplus_color_1 = 2131230790;
        public static final int gplus_color_2 = 2131230791;
        public static final int gplus_color_3 = 2131230792;
        public static final int gplus_color_4 = 2131230793;
        /**
         * This is the fallback color when a smooth progress bar sets no spb_color.
         */
        public static final int spb_default_color = 2131230794;
        public static final int cpb_default_color = 2131230795;
        public static final int com_facebook_blue = 2131230796;
        public static final int com_facebook_usersettingsfragment_connected_text_color = 2131230797;
        public static final int com_facebook_usersettingsfragment_connected_shadow_color = 2131230798;
        public static final int com_facebook_usersettingsfragment_not_connected_text_color = 2131230799;
        public static final int com_facebook_loginview_text_color = 2131230800;
        public static final int umeng_fb_lightblue = 2131230801;
        public static final int umeng_fb_gray = 2131230802;
        public static final int umeng_fb_line = 2131230803;
        public static final int umeng_fb_secondary_text_light = 2131230804;
        public static final int umeng_fb_white = 2131230805;
        public static final int umeng_fb_audo_dialog_bg = 2131230806;
        /**
         * These last entries are color state lists, placed after the plain colors in the ID sequence.
         */
        public static final int common_signin_btn_text_dark = 2131230807;
        public static final int common_signin_btn_text_light = 2131230808;
        public static final int wallet_primary_text_holo_light = 2131230809;
        public static final int wallet_secondary_text_holo_dark = 2131230810;
}

    /**
     * Dimension IDs use type 0x7f0b, starting at 2131427328, and are read in pixels after density
     * scaling.
     */
    public static final class dimen {
        /**
         * These first three dimensions are fallback sizes for the two progress bars when a layout
         * gives no stroke width or separator length.
         */
        public static final int spb_default_stroke_separator_length = 2131427328;
        public static final int spb_default_stroke_width = 2131427329;
        public static final int cpb_default_stroke_width = 2131427330;
        public static final int text_size_small = 2131427331;
        public static final int text_size_middle = 2131427332;
        public static final int text_size_large = 2131427333;
        public static final int page_title_size = 2131427334;
        /**
         * The two top bar heights differ by whether a shadow is drawn, so the layout must pick the one
         * that matches its background.
         */
        public static final int top_layout_height_widthshadow = 2131427335;
        public static final int top_layout_height_noshadow = 2131427336;
        public static final int home_bottom_bar_height = 2131427337;
        public static final int home_bottom_blur_height = 2131427338;
        /**
         * The pkckphoto spelling is part of the resource name, and layouts refer to it exactly as
         * written.
         */
        public static final int pkckphoto_menu_icon_text_space = 2131427339;
        public static final int pkckphoto_menu_space = 2131427340;
        public static final int beautify_bottom_bar_height = 2131427341;
        public static final int beautify_bottom_blur_height = 2131427342;
        public static final int beautify_text_size = 2131427343;
        public static final int beautify_text_correct = 2131427344;
        public static final int beautify_makeup_item_size = 2131427345;
        public static final int beautify_makeup_item_icon_size = 2131427346;
        public static final int beautify_makeup_item_name_height = 2131427347;
        public static final int beautify_makeup_item_name_textsize = 2131427348;
        public static final int share_tip_success_text_size = 2131427349;
        public static final int share_tip_success_margin_top = 2131427350;
        public static final int share_tip_success_text_padding = 2131427351;
        /**
         * The share picture width and height are separate values, so the shared image aspect ratio
         * comes from both together.
         */
        public static final int share_pic_width = 2131427352;
        public static final int share_pic_height = 2131427353;
        public static final int share_tip_text_margin_top = 2131427354;
        public static final int share_tip_text_margin = 2131427355;
        public static final int share_tip_text_size = 2131427356;
        public static final int share_showbrand_text_margin_left = 2131427357;
        public static final int share_showbrand_text_margin_top = 2131427358;
        public static final int share_showbrand_text_size = 2131427359;
        public static final int share_item_spacing_horizontal = 2131427360;
        public static final int share_item_spacing_vertical = 2131427361;
        public static final int share_save_or_share = 2131427362;
        public static final int ts_btn_lipgloss_correct = 2131427363;
        public static final int saveandsharemargin = 2131427364;
        public static final int com_facebook_usersettingsfragment_profile_picture_width = 2131427365;
        public static final int com_facebook_usersettingsfragment_profile_picture_height = 2131427366;
        public static final int com_facebook_loginview_padding_left = 2131427367;
        public static final int com_facebook_loginview_padding_right = 2131427368;
        public static final int com_facebook_loginview_padding_top = 2131427369;
        public static final int com_facebook_loginview_padding_bottom = 2131427370;
        public static final int com_facebook_loginview_width = 2131427371;
        public static final int com_facebook_loginview_height = 2131427372;
        public static final int com_facebook_loginview_text_size = 2131427373;
        /**
         * The three preset sizes are what the profile picture view's preset_size attribute selects
         * among.
         */
        public static final int com_facebook_profilepictureview_preset_size_small = 2131427374;
        public static final int com_facebook_profilepictureview_preset_size_normal = 2131427375;
        public static final int com_facebook_profilepictureview_preset_size_large = 2131427376;
        public static final int umeng_fb_item_height = 2131427377;
        public static final int umeng_fb_item_content_size = 2131427378;
        public static final int umeng_fb_item_time_size = 2131427379;
        public static final int umeng_fb_item_line_height = 2131427380;
        public static final int umeng_fb_spinner_padding_left = 2131427381;
        public static final int umeng_fb_record_btn_text_size = 2131427382;
}

    /**
     * Each constant is an Android resource id for one string. The value packs three fields as
     * 0xPPTTEEEE: package byte, type byte, entry index. Every value here falls in 0x7F07xxxx, so all
     * share package 0x7F and type 0x07. For example, 2131165184 is 0x7F070000, which is entry 0 of
     * that type.
     */
    public static final class string {
    	/**
    	 * This id is 0x7F0700D0, entry index 208, because 2131165392 - 2131165184 = 208 = 0xD0.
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
    	 * save_path is 0x7F07019A. Its neighbours in this class are not its neighbours by id, so the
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
    	 * out of field order, so no id can be derived from another by adding an offset.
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
    	public static final int wechat_api_support_level_low = 2131165641;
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
    	 * The com_facebook_ ids sit in one contiguous block, 0x7F070078 to 0x7F070090. Code elsewhere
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
    	 * consecutive from 0x7F0700F5 onward.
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
    	 * id is 0x7F0701A9, next to umeng_fb_title.
    	 */
    	public static final int umeng_fb_write_contact_title = 2131165609;
}

    /** Style 文件 */
    public static final class style {
      /**
       * Each value is a style resource id; the 0x7f high byte marks an app package resource and 0x06
       * the style type, so only the low bits vary from one entry to the next.
       */
      public static final int Theme_IAPTheme = 0x7f060000;
      public static final int WalletFragmentDefaultButtonTextAppearance = 0x7f060003;
      public static final int WalletFragmentDefaultDetailsHeaderTextAppearance =
          0x7f060002;
      public static final int WalletFragmentDefaultDetailsTextAppearance = 0x7f060001;
      public static final int WalletFragmentDefaultStyle = 0x7f060004;

      /** 顶栏的样式 */
      public static final int top_light_txt = 0x7f060005;
      public static final int top_light_title_txt = 0x7f060006;
      public static final int top_dark_txt = 0x7f060007;
      public static final int top_highlight_txt = 0x7f060008;
      public static final int top_dark_title_txt = 0x7f060009;

      public static final int bottom_txt_normal = 0x7f06000b;
      public static final int bottom_tab_layout = 0x7f06000c;

      /**
       * Ids are not in source order: this entry sits between the top and bottom groups, so a new style
       * cannot take its id from its position in the file.
       */
      public static final int txt_style = 0x7f06000a;

      /** 底栏的样式定义 */
      public static final int edit_bar_txt_style = 0x7f06000d;
      public static final int edit_bar_tone_txt_style_12 = 0x7f06000e;
      public static final int effect_bar_txt_style = 0x7f06000f;
      public static final int mosaic_bar_btn = 0x7f060010;

      public static final int top_highlight_txt_11 = 0x7f060011;
      public static final int highlight_txt_14 = 0x7f060012;
      public static final int crop_scale_txt_style = 0x7f060013;
      public static final int setting_title_text_style = 0x7f060014;
      public static final int setting_title_text_imagesize_style = 0x7f060015;
      public static final int dialog_common = 0x7f060016;

      /** 素材主题的样式定义 */
      public static final int material_theme_local_split_txt = 0x7f060017;
      public static final int material_theme_local_delete_txt = 0x7f060018;
      public static final int dialog_text_16 = 0x7f060019;
      public static final int setting_text_style_inner = 0x7f06001a;

      public static final int AppBaseTheme = 0x7f06001b;
      public static final int Theme_AppStartLoadTranslucent = 0x7f06001c;
      public static final int AppTheme = 0x7f06001d;
      public static final int AppDialogTheme = 0x7f06001e;

      public static final int SmoothProgressBar = 0x7f06001f;
      public static final int CircularProgressBar = 0x7f060020;
      public static final int GPlusProgressBar = 0x7f060021;
      public static final int GNowProgressBar = 0x7f060022;
      public static final int GradientProgressBar = 0x7f060023;
      public static final int PocketProgressBar = 0x7f060024;

      /**
       * Out of sequence with the next line, so a reorder here must keep each name paired with its own
       * number.
       */
      public static final int btn_makeup_try = 0x7f060026;

      public static final int pickphoto_menu_text = 0x7f060025;
      public static final int commonDialog = 0x7f060027;
      public static final int iv_makeup = 0x7f060028;
      public static final int progress_dialog = 0x7f060029;
      public static final int style_bg_topbar = 0x7f06002a;
      public static final int btn_topbar = 0x7f06002b;
      public static final int btn_topbar_left = 0x7f06002c;
      public static final int btn_topbar_right = 0x7f06002d;
      public static final int btn_topbar_title = 0x7f06002e;
      public static final int btn_camera_capture = 0x7f06002f;
      public static final int btn_camera_topbar_left = 0x7f060030;
      public static final int btn_camera_topbar_right = 0x7f060031;
      public static final int btn_camera_confirmbar = 0x7f060032;
      /**
       * Layouts and themes look styles up by these numbers, so an id changed by hand without the
       * matching resource makes that lookup fail.
       */
      public static final int com_facebook_loginview_default_style = 0x7f060033;
      public static final int com_facebook_loginview_silver_style = 0x7f060034;
      public static final int UmengFBSpeechStyle = 0x7f060035;
}

    /**
     * Each int array lists attribute ids in the order a styled attributes lookup returns them, and
     * each index constant below is a position in that array.
     */
    public static final class styleable {
      /**
       * 2130771968 is 0x7f010000, the first app attribute id; each array only holds numbers from that
       * attribute range or from android.R.attr.
       */
      public static final int[] AdsAttrs =
          new int[] {2130771968, 2130771969, 2130771970};

      /**
       * The index constants must stay in step with their array: index 2 reads the third entry, so
       * adding or moving an entry shifts every later index.
       */
      public static final int AdsAttrs_adSize = 0;
      public static final int AdsAttrs_adSizes = 1;
      public static final int AdsAttrs_adUnitId = 2;

      public static final int[] ArcLayout =
          new int[] {2130772005, 2130772006, 2130772007};

      public static final int ArcLayout_fromDegrees = 0;
      public static final int ArcLayout_toDegrees = 1;
      public static final int ArcLayout_childSize = 2;

      /**
       * Same three ids as ArcLayout, so both view types read the same attributes under their own names
       * and at the same indexes.
       */
      public static final int[] ArcMenu =
          new int[] {2130772005, 2130772006, 2130772007};

      public static final int ArcMenu_fromDegrees = 0;
      public static final int ArcMenu_toDegrees = 1;
      public static final int ArcMenu_childSize = 2;

      public static final int[] BorderLayout =
          new int[] {
            2130772009,
            2130772010,
            2130772011,
            2130772012,
            2130772013,
            2130772014,
            2130772015,
            2130772016,
            2130772017,
            2130772018,
            2130772019,
            2130772020,
            2130772021
          };

      /**
       * Thirteen entries, indexes 0 to 12; the four edges for size, padding and color follow in left,
       * top, right, bottom order.
       */
      public static final int BorderLayout_border_enable = 0;
      public static final int BorderLayout_border_size_left = 1;
      public static final int BorderLayout_border_size_top = 2;
      public static final int BorderLayout_border_size_right = 3;
      public static final int BorderLayout_border_size_bottom = 4;
      public static final int BorderLayout_border_padding_left = 5;
      public static final int BorderLayout_border_padding_top = 6;
      public static final int BorderLayout_border_padding_right = 7;
      public static final int BorderLayout_border_padding_bottom = 8;
      public static final int BorderLayout_border_color_left = 9;
      public static final int BorderLayout_border_color_top = 10;
      public static final int BorderLayout_border_color_right = 11;
      public static final int BorderLayout_border_color_bottom = 12;

      /**
       * A single-entry array, so its only valid index is 0.
       */
      public static final int[] RayLayout = new int[] {2130772008};

      public static final int RayLayout_leftHolderWidth = 0;

      /**
       * Ids 2130772054 to 2130772061 run in the same order as the indexes 0 to 7 below.
       */
      public static final int[] CircularProgressBar =
          new int[] {
            2130772054,
            2130772055,
            2130772056,
            2130772057,
            2130772058,
            2130772059,
            2130772060,
            2130772061
          };

      public static final int CircularProgressBar_cpbStyle = 0;
      public static final int CircularProgressBar_cpb_color = 1;
      public static final int CircularProgressBar_cpb_colors = 2;
      public static final int CircularProgressBar_cpb_stroke_width = 3;
      public static final int CircularProgressBar_cpb_min_sweep_angle = 4;
      public static final int CircularProgressBar_cpb_max_sweep_angle = 5;
      public static final int CircularProgressBar_cpb_sweep_speed = 6;
      public static final int CircularProgressBar_cpb_rotation_speed = 7;

      public static final int[] TopBar =
          new int[] {
            2130772062,
            2130772063,
            2130772064,
            2130772065,
            2130772066,
            2130772067,
            2130772068,
            2130772069
          };

      public static final int TopBar_tb_leftType = 0;
      public static final int TopBar_tb_leftText = 1;
      public static final int TopBar_tb_leftIcon = 2;
      public static final int TopBar_tb_rightType = 3;
      public static final int TopBar_tb_rightText = 4;
      public static final int TopBar_tb_rightIcon = 5;
      public static final int TopBar_tb_titleText = 6;
      public static final int TopBar_tb_showLoading = 7;

      public static final int[] Mask = new int[] {2130772070};

      public static final int Mask_mask_intercept_touch = 0;

      /**
       * These ids, 2130772024 to 2130772033, come after the ViewFlow ids in number but before them in
       * the file; the index constants follow array order, not id order.
       */
      public static final int[] FlowIndicator =
          new int[] {
            2130772024,
            2130772025,
            2130772026,
            2130772027,
            2130772028,
            2130772029,
            2130772030,
            2130772031,
            2130772032,
            2130772033
          };

      public static final int FlowIndicator_activeColor = 0;
      public static final int FlowIndicator_inactiveColor = 1;
      public static final int FlowIndicator_circle_radius = 2;
      public static final int FlowIndicator_rect_itemWidth = 3;
      public static final int FlowIndicator_rect_itemHeight = 4;
      public static final int FlowIndicator_rect_showSpace = 5;
      public static final int FlowIndicator_fadeOut = 6;
      public static final int FlowIndicator_leastCount = 7;
      public static final int FlowIndicator_inactiveType = 8;
      public static final int FlowIndicator_activeType = 9;

      /**
       * A two-entry array: sidebuffer is index 0 and checkChild is index 1.
       */
      public static final int[] ViewFlow =
          new int[] {2130772022, 2130772023};

      public static final int ViewFlow_sidebuffer = 0;
      public static final int ViewFlow_checkChild = 1;

      public static final int[] PageControlView =
          new int[] {
            2130772034,
            2130772035,
            2130772036,
            2130772037
          };

      public static final int PageControlView_focused_src = 0;
      public static final int PageControlView_unfocused_src = 1;
      public static final int PageControlView_cell_width = 2;
      public static final int PageControlView_cell_height = 3;

      /**
       * Sixteen entries, so valid indexes run from 0 to 15; a read at index 16 or above falls outside
       * the array.
       */
      public static final int[] SmoothProgressBar =
          new int[] {
            2130772038,
            2130772039,
            2130772040,
            2130772041,
            2130772042,
            2130772043,
            2130772044,
            2130772045,
            2130772046,
            2130772047,
            2130772048,
            2130772049,
            2130772050,
            2130772051,
            2130772052,
            2130772053
          };

      /**
       * Index 0 is the style attribute itself; the spb color and size attributes start at index 1.
       */
      public static final int SmoothProgressBar_spbStyle = 0;
      public static final int SmoothProgressBar_spb_color = 1;
      public static final int SmoothProgressBar_spb_stroke_width = 2;
      public static final int SmoothProgressBar_spb_stroke_separator_length = 3;
      public static final int SmoothProgressBar_spb_sections_count = 4;
      public static final int SmoothProgressBar_spb_speed = 5;
      public static final int SmoothProgressBar_spb_progressiveStart_speed = 6;
      public static final int SmoothProgressBar_spb_progressiveStop_speed = 7;
      public static final int SmoothProgressBar_spb_interpolator = 8;
      public static final int SmoothProgressBar_spb_reversed = 9;
      public static final int SmoothProgressBar_spb_mirror_mode = 10;
      public static final int SmoothProgressBar_spb_colors = 11;
      public static final int SmoothProgressBar_spb_progressiveStart_activated = 12;
      public static final int SmoothProgressBar_spb_background = 13;
      public static final int SmoothProgressBar_spb_generate_background_with_colors = 14;
      public static final int SmoothProgressBar_spb_gradients = 15;

      /**
       * A framework attribute sits at position 0 beside app attributes; its index constant carries an
       * android prefix to match.
       */
      public static final int[] RoundImageView =
          new int[] {
            android.R.attr.scaleType,
            2130772080,
            2130772081,
            2130772082,
            2130772083,
            2130772084,
            2130772085,
            2130772086,
            2130772087
          };

      /**
       * scaleType is read at index 0, and the riv attributes follow at indexes 1 to 8.
       */
      public static final int RoundImageView_android_scaleType = 0;
      public static final int RoundImageView_riv_corner_radius = 1;
      public static final int RoundImageView_riv_border_width = 2;
      public static final int RoundImageView_riv_border_color = 3;
      public static final int RoundImageView_riv_mutate_background = 4;
      public static final int RoundImageView_riv_oval = 5;
      public static final int RoundImageView_riv_tile_mode = 6;
      public static final int RoundImageView_riv_tile_mode_x = 7;
      public static final int RoundImageView_riv_tile_mode_y = 8;

      /**
       * Ids 2130771971 to 2130771973 follow the AdsAttrs ids directly, and their indexes count from 0
       * again.
       */
      public static final int[] LoadingImageView =
          new int[] {
            2130771971, 2130771972, 2130771973
          };

      public static final int LoadingImageView_imageAspectRatioAdjust = 0;
      public static final int LoadingImageView_imageAspectRatio = 1;
      public static final int LoadingImageView_circleCrop = 2;

      /**
       * Starts with android.R.attr.scaleType like RoundImageView, so index 0 is scaleType in both
       * arrays.
       */
      public static final int[] TransitionImageView =
          new int[] {
            android.R.attr.scaleType,
            2130772088,
            2130772089,
            2130772090
          };

      public static final int TransitionImageView_android_scaleType = 0;
      public static final int TransitionImageView_tiv_front_drawable = 1;
      public static final int TransitionImageView_tiv_back_drawable = 2;
      public static final int TransitionImageView_tiv_duration = 3;

      /**
       * Eight entries, valid indexes 0 to 7; width and height come first, then the four paddings and
       * the two translations.
       */
      public static final int[] MakeupIconImageView =
          new int[] {
            2130772091,
            2130772092,
            2130772093,
            2130772094,
            2130772095,
            2130772096,
            2130772097,
            2130772098
          };

      public static final int MakeupIconImageView_miiv_width = 0;
      public static final int MakeupIconImageView_miiv_height = 1;
      public static final int MakeupIconImageView_miiv_padding_left = 2;
      public static final int MakeupIconImageView_miiv_padding_top = 3;
      public static final int MakeupIconImageView_miiv_padding_right = 4;
      public static final int MakeupIconImageView_miiv_padding_bottom = 5;
      public static final int MakeupIconImageView_miiv_translate_dx = 6;
      public static final int MakeupIconImageView_miiv_translate_dy = 7;

      public static final int[] RotatableView =
          new int[] {2130772071, 2130772072};

      public static final int RotatableView_direction = 0;
      public static final int RotatableView_portrait = 1;

      /**
       * Seven entries in the same order as the indexes 0 to 6 below.
       */
      public static final int[] TwoWaysRangeSeekBar =
          new int[] {
            2130772073,
            2130772074,
            2130772075,
            2130772076,
            2130772077,
            2130772078,
            2130772079
          };

      public static final int TwoWaysRangeSeekBar_leftWayMax = 0;
      public static final int TwoWaysRangeSeekBar_rightWayMax = 1;
      public static final int TwoWaysRangeSeekBar_defaultValue = 2;
      public static final int TwoWaysRangeSeekBar_orientation = 3;
      public static final int TwoWaysRangeSeekBar_backgroundType = 4;
      public static final int TwoWaysRangeSeekBar_backgroundColor = 5;
      public static final int TwoWaysRangeSeekBar_backgroundImage = 6;

      /**
       * Sixteen entries, 2130771974 to 2130771989, matched to indexes 0 to 15.
       */
      public static final int[] MapAttrs =
          new int[] {
            2130771974,
            2130771975,
            2130771976,
            2130771977,
            2130771978,
            2130771979,
            2130771980,
            2130771981,
            2130771982,
            2130771983,
            2130771984,
            2130771985,
            2130771986,
            2130771987,
            2130771988,
            2130771989
          };

      /**
       * uiMapToolbar is index 15, the last one, even though it is not grouped with the other ui
       * entries.
       */
      public static final int MapAttrs_mapType = 0;
      public static final int MapAttrs_cameraBearing = 1;
      public static final int MapAttrs_cameraTargetLat = 2;
      public static final int MapAttrs_cameraTargetLng = 3;
      public static final int MapAttrs_cameraTilt = 4;
      public static final int MapAttrs_cameraZoom = 5;
      public static final int MapAttrs_liteMode = 6;
      public static final int MapAttrs_uiCompass = 7;
      public static final int MapAttrs_uiRotateGestures = 8;
      public static final int MapAttrs_uiScrollGestures = 9;
      public static final int MapAttrs_uiTiltGestures = 10;
      public static final int MapAttrs_uiZoomControls = 11;
      public static final int MapAttrs_uiZoomGestures = 12;
      public static final int MapAttrs_useViewLifecycle = 13;
      public static final int MapAttrs_zOrderOnTop = 14;
      public static final int MapAttrs_uiMapToolbar = 15;

      /**
       * Four entries, 2130771990 to 2130771993; the index order is appTheme, environment,
       * fragmentStyle, fragmentMode.
       */
      public static final int[] WalletFragmentOptions =
          new int[] {
            2130771990, 2130771991, 2130771992, 2130771993
          };

      public static final int WalletFragmentOptions_appTheme = 0;
      public static final int WalletFragmentOptions_environment = 1;
      public static final int WalletFragmentOptions_fragmentStyle = 2;
      public static final int WalletFragmentOptions_fragmentMode = 3;

      /**
       * Eleven entries run on from WalletFragmentOptions at 2130771994, so the two arrays never share
       * an attribute id.
       */
      public static final int[] WalletFragmentStyle =
          new int[] {
            2130771994,
            2130771995,
            2130771996,
            2130771997,
            2130771998,
            2130771999,
            2130772000,
            2130772001,
            2130772002,
            2130772003,
            2130772004
          };

      /**
       * Indexes 0 to 10 match array positions; height comes before width at index 0.
       */
      public static final int WalletFragmentStyle_buyButtonHeight = 0;
      public static final int WalletFragmentStyle_buyButtonWidth = 1;
      public static final int WalletFragmentStyle_buyButtonText = 2;
      public static final int WalletFragmentStyle_buyButtonAppearance = 3;
      public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance = 4;
      public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance = 5;
      public static final int WalletFragmentStyle_maskedWalletDetailsBackground = 6;
      public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance =
          7;
      public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground = 8;
      public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor = 9;
      public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType = 10;

      /**
       * A one-entry array; multi_select is read at index 0.
       */
      public static final int[] com_facebook_friend_picker_fragment =
          new int[] {2130772106};

      public static final int com_facebook_friend_picker_fragment_multi_select = 0;

      public static final int[] com_facebook_login_view =
          new int[] {
            2130772111,
            2130772112,
            2130772113,
            2130772114
          };

      public static final int com_facebook_login_view_confirm_logout = 0;
      public static final int com_facebook_login_view_fetch_user_info = 1;
      public static final int com_facebook_login_view_login_text = 2;
      public static final int com_facebook_login_view_logout_text = 3;

      /**
       * Seven entries, 2130772099 to 2130772105, with lower ids than the friend, place and login
       * arrays that come before it.
       */
      public static final int[] com_facebook_picker_fragment =
          new int[] {
            2130772099,
            2130772100,
            2130772101,
            2130772102,
            2130772103,
            2130772104,
            2130772105
          };

      public static final int com_facebook_picker_fragment_show_pictures = 0;
      public static final int com_facebook_picker_fragment_extra_fields = 1;
      public static final int com_facebook_picker_fragment_show_title_bar = 2;
      public static final int com_facebook_picker_fragment_title_text = 3;
      public static final int com_facebook_picker_fragment_done_button_text = 4;
      public static final int com_facebook_picker_fragment_title_bar_background = 5;
      public static final int com_facebook_picker_fragment_done_button_background = 6;

      /**
       * Four entries indexed 0 to 3 in the order of the constants below.
       */
      public static final int[] com_facebook_place_picker_fragment =
          new int[] {
            2130772107,
            2130772108,
            2130772109,
            2130772110
          };

      public static final int com_facebook_place_picker_fragment_radius_in_meters = 0;
      public static final int com_facebook_place_picker_fragment_results_limit = 1;
      public static final int com_facebook_place_picker_fragment_search_text = 2;
      public static final int com_facebook_place_picker_fragment_show_search_box = 3;

      /**
       * Two entries: preset_size at index 0 and is_cropped at index 1.
       */
      public static final int[] com_facebook_profile_picture_view =
          new int[] {2130772115, 2130772116};

      public static final int com_facebook_profile_picture_view_preset_size = 0;
      public static final int com_facebook_profile_picture_view_is_cropped = 1;
}

    public static final class drawable {
        public static final int emoticon_rabbit = 0x7f020000;
        public static final int emoticon_b = 0x7f020001;
        public static final int emoticon_c = 0x7f020002;
        public static final int emoticon_d = 0x7f020003;
        public static final int emoticon_e = 0x7f020004;
        public static final int emoticon_f = 0x7f020005;
        public static final int emoticon_g = 0x7f020006;
        public static final int emoticon_h = 0x7f020007;
        public static final int emoticon_i = 0x7f020008;
        public static final int emoticon_jia = 0x7f020009;
        public static final int emoticon_k = 0x7f02000a;
        public static final int emoticon_l = 0x7f02000b;
        public static final int emoticon_m = 0x7f02000c;
        public static final int emoticon_n = 0x7f02000d;
        public static final int emoticon_o = 0x7f02000e;
        public static final int emoticon_p = 0x7f02000f;
        public static final int emoticon_q = 0x7f020010;
        public static final int emoticon_r = 0x7f020011;
        public static final int emoticon_s = 0x7f020012;
        public static final int emoticon_t = 0x7f020013;
        public static final int emoticon_u = 0x7f020014;
        public static final int emoticon_v = 0x7f020015;
        public static final int emoticon_w = 0x7f020016;
        public static final int emoticon_x = 0x7f020017;
        public static final int emoticon_y = 0x7f020018;
        public static final int emoticon_z = 0x7f020019;
        public static final int emoticon_shenme = 0x7f02001a;
        public static final int emoticon_bishi = 0x7f02001b;
        public static final int emoticon_chijing = 0x7f02001c;
        public static final int emoticon_fangmianli = 0x7f02001d;
        public static final int emoticon_henkemo = 0x7f02001e;
        public static final int emoticon_huishou = 0x7f02001f;
        public static final int emoticon_jiaoshaonian = 0x7f020020;
        public static final int emoticon_jiayou = 0x7f020021;
        public static final int emoticon_kanfan = 0x7f020022;
        public static final int emoticon_piaopiaoba_willsmith = 0x7f020023;
        public static final int emoticon_qingwa = 0x7f020024;
        public static final int emoticon_shenme_homophonic = 0x7f020025;
        public static final int emoticon_simiao = 0x7f020026;
        public static final int emoticon_tianshi = 0x7f020027;
        public static final int emoticon_tiao = 0x7f020028;
        public static final int emoticon_tiaopi = 0x7f020029;
        public static final int emoticon_xianwen = 0x7f02002a;
        public static final int emoticon_xiaobing = 0x7f02002b;
        public static final int emoticon_xiaochuzi = 0x7f02002c;
        public static final int emoticon_xiaochouchou = 0x7f02002d;
        public static final int emoticon_zuohengheng = 0x7f02002e;
        public static final int emoticon_youhengheng = 0x7f02002f;
        public static final int emoticon_xu = 0x7f020030;
        public static final int emoticon_weiqu = 0x7f020031;
        public static final int emoticon_tu = 0x7f020032;
        public static final int emoticon_keling = 0x7f020033;
        public static final int emoticon_dahaqi = 0x7f020034;
        public static final int emoticon_ding = 0x7f020035;
        public static final int emoticon_yiwen = 0x7f020036;
        public static final int emoticon_guilian = 0x7f020037;
        public static final int emoticon_haixiu = 0x7f020038;
        public static final int emoticon_shudazi = 0x7f020039;
        public static final int emoticon_kun = 0x7f02003a;
        public static final int emoticon_a = 0x7f02003b;
        public static final int emoticon_ganmao = 0x7f02003c;
        public static final int emoticon_baibai = 0x7f02003d;
        public static final int emoticon_heixian = 0x7f02003e;
        public static final int emoticon_buyao = 0x7f02003f;
        public static final int emoticon_good = 0x7f020040;
        public static final int emoticon_ruo = 0x7f020041;
        public static final int emoticon_ok = 0x7f020042;
        public static final int emoticon_zan = 0x7f020043;
        public static final int emoticon_lai = 0x7f020044;
        public static final int emoticon_ye = 0x7f020045;
        public static final int emoticon_haha = 0x7f020046;
        public static final int emoticon_quantou = 0x7f020047;
        public static final int emoticon_zuicha = 0x7f020048;
        public static final int emoticon_woshou = 0x7f020049;
        public static final int emoticon_xin = 0x7f02004a;
        public static final int emoticon_shanxin = 0x7f02004b;
        public static final int emoticon_zhutou = 0x7f02004c;
        public static final int emoticon_kafei = 0x7f02004d;
        public static final int emoticon_huatong = 0x7f02004e;
        public static final int emoticon_yueliang = 0x7f02004f;
        public static final int emoticon_taiyang = 0x7f020050;
        public static final int emoticon_ganbei = 0x7f020051;
        public static final int emoticon_meng = 0x7f020052;
        public static final int emoticon_liwu = 0x7f020053;
        public static final int emoticon_hufen = 0x7f020054;
        public static final int emoticon_lazhu = 0x7f020055;
        public static final int emoticon_lvsidai = 0x7f020056;
        public static final int emoticon_shachenbao = 0x7f020057;
        public static final int emoticon_zhong = 0x7f020058;
        public static final int emoticon_bicycle = 0x7f020059;
        public static final int emoticon_cake = 0x7f02005a;
        public static final int emoticon_bowtie = 0x7f02005b;
        public static final int emoticon_gloves = 0x7f02005c;
        public static final int emoticon_snow = 0x7f02005d;
        public static final int emoticon_snowman = 0x7f02005e;
        public static final int emoticon_nuanhat = 0x7f02005f;
        public static final int emoticon_frost = 0x7f020060;
        public static final int emoticon_football = 0x7f020061;
        public static final int emotion_cinema = 0x7f020062;
        public static final int emoticon_fengshan = 0x7f020063;
        public static final int emoticon_meiguihua = 0x7f020064;
        public static final int emoticon_xi = 0x7f020065;
        public static final int emoticon_shouji = 0x7f020066;
        public static final int emoticon_yinyue = 0x7f020067;
        public static final int img_load = 0x7f020068;
        public static final int yyzj_icon = 0x7f020069;
        public static final int kjt_item = 0x7f02006a;
        public static final int wodexie_item = 0x7f02006b;
        public static final int share_result_image = 0x7f02006c;
        // Share channel icons: ShareTarget names these by number.
        public static final int ic_share_facebook = 0x7f0200f3;
        public static final int ic_share_instagram = 0x7f0200f6;
        public static final int ic_share_mail = 0x7f0200f9;
        public static final int ic_share_more = 0x7f0200fc;
        public static final int ic_share_qq = 0x7f0200ff;
        public static final int ic_share_qzone = 0x7f020102;
        public static final int ic_share_sina = 0x7f020105;
        public static final int ic_share_timeline = 0x7f020108;
        public static final int ic_share_twitter = 0x7f02010b;
        public static final int ic_share_wechat = 0x7f02010e;
        public static final int ic_share_whatsapp = 0x7f020111;
    }
}
