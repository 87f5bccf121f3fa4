package com.calrotec.makeup;

/**
 * Each int array lists attribute ids in the order a styled attributes lookup returns them, and
 * each index constant below is a position in that array.
 */
public final class R$styleable {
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
   * These ids, 2130772024 to 2130772033, come before the ViewFlow ids in number but after them in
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
