/*
 * String constants whose values are lowercase key names for status bar and navigation bar options;
 * nothing in this class reads or writes them.
 */
package android.provider;

public class LidroidConstants {
   // statusbar
   public static final String STATUS_BAR_TRANSPARENT = "status_bar_transparent";

   // navbar
   public static final String ENABLE_CUSTOM_NAVBAR_HEIGHT
           = "enable_navbar_custom_height";
   public static final String NAVBAR_PORTSCAPE_HEIGHT
           = "navbar_portscape_height";
   public static final String NAVBAR_LANDSCAPE_WIDTH
           = "navbar_landscape_width";
   public static final String NAVIGATION_BAR_TRANSPARENT
           = "navigation_bar_transparent";
   /**
    * The value ends in "setting" while the constant name ends in "SETTINGS", so callers should use
    * the constant rather than retyping the key.
    */
   public static final String NAVBAR_IN_SETTINGS = "navbar_in_setting";
   public static final String NAVIGATION_BAR_BUTTONS_SHOW = "navigation_bar_buttons_show";
}
