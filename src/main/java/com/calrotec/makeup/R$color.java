package com.calrotec.makeup;

/**
 * Color IDs use type 0x7f07, starting at 2131230720, one per declared color in order.
 */
public final class R$color {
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
