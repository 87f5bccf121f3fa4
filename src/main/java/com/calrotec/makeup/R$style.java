package com.calrotec.makeup;

/** Style 文件 */
public final class R$style {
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
