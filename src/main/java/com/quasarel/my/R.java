package com.quasarel.my;

/**
 * Top-level container for all generated resource identifier classes.
 */
@SuppressWarnings("JavaDoc")
public final class R {

  private R() {}

  /** Resources for the mipmap type. */
  public static final class mipmap {
    public static int app_icon = 0x7f0c0000;
    public static int app_icon_background = 0x7f0c0001;
    public static int app_icon_foreground = 0x7f0c0002;
    public static int app_icon_round = 0x7f0c0003;
    public static int ic_launcher_background = 0x7f0c0009;
    public static int ic_launcher_foreground = 0x7f0c000a;

    private mipmap() {}
  }

  /** Resources for the string type. */
  public static final class string {
    public static int FreeformWindowOrientation_landscape = 0x7f0d0000;
    public static int FreeformWindowOrientation_portrait = 0x7f0d0001;
    public static int FreeformWindowSize_maximize = 0x7f0d0002;
    public static int FreeformWindowSize_phone = 0x7f0d0003;
    public static int FreeformWindowSize_tablet = 0x7f0d0004;
    public static int app_name = 0x7f0d0021;
    public static int game_view_content_description = 0x7f0d003a;

    private string() {}
  }

  /** Resources for the style type. */
  public static final class style {
    public static int BaseUnityTheme = 0x7f0e00a1;
    public static int UnityThemeSelector = 0x7f0e0121;
    public static int UnityThemeSelector_Translucent = 0x7f0e0122;

    private style() {}
  }

  /** Resources for the id type. */
  public static final class id {
    public static int thinking_analytics_tag_view_fragment_name = 0x7f080115;
    public static int thinking_analytics_tag_view_id = 0x7f080116;
    public static int thinking_analytics_tag_view_ignored = 0x7f080117;
    public static int thinking_analytics_tag_view_onclick_timestamp = 0x7f080118;
    public static int thinking_analytics_tag_view_properties = 0x7f080119;
    public static int thinking_analytics_tag_view_value = 0x7f08011a;
    public static int unitySurfaceView = 0x7f080125;

    private id() {}
  }
}
