package com.calrotec.makeup;

/**
 * Dimension IDs use type 0x7f0a, starting at 2131427328, and are read in pixels after density
 * scaling.
 */
public final class R$dimen {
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
