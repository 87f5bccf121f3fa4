package com.calrotec.makeup;

/**
 * Attribute IDs use the 0x7f01 type and start at 2130771968; custom view styleables refer to these
 * exact values.
 */
public final class R$attr {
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
