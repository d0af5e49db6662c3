/*
 * Describes the quick-toggle buttons of the expanded status-bar widget and stores which ones are
 * shown. getButtons builds a static map from toggle id to ButtonInfo, keeping only toggles that
 * Features reports. The chosen buttons persist in Settings.System as one pipe-separated id string,
 * read by getCurrentButtons and written by saveCurrentButtons. The list helpers convert between
 * that string and an ArrayList, and mergeInNewButtonString reconciles a saved selection with a new
 * set of ids.
 */
package com.lidroid.settings.statusbar;

import android.content.Context;
import android.provider.Settings;

import com.lidroid.settings.Features;
import com.lidroid.settings.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class PowerWidgetUtil {
    /**
     * Static, so it outlives any one Context; callers receive this very map, and a change one of
     * them makes is seen by every later caller.
     */
    private static final HashMap<String, ButtonInfo> BUTTONS = new HashMap<String, PowerWidgetUtil.ButtonInfo>();

    public static HashMap<String, ButtonInfo> getButtons(Context context) {
        // A non-empty map is returned as is, so Features is consulted once per process; if every
        // check fails, the map stays empty and the checks run again on the next call.
        if(BUTTONS.size()>0)
        	return BUTTONS;
            Features fs = Features.getInstance(context);
            // Each toggle is added only if Features.has with this key and true passes. The icon is
            // kept as a package:type/name string rather than a resource id. HashMap keeps no
            // insertion order, so iterating the result does not follow these lines.
            if (fs.has("toggleAirplane", true))BUTTONS.put("toggleAirplane",new ButtonInfo("toggleAirplane", R.string.title_toggle_airplane, "lidroid:drawable/stat_airplane_on"));
            if (fs.has("toggleAutoRotate", true))BUTTONS.put("toggleAutoRotate",new ButtonInfo("toggleAutoRotate", R.string.title_toggle_autorotate, "lidroid:drawable/stat_orientation_on"));
            if (fs.has("toggleBluetooth", true))BUTTONS.put("toggleBluetooth",new ButtonInfo("toggleBluetooth", R.string.title_toggle_bluetooth, "lidroid:drawable/stat_bluetooth_on"));
            if (fs.has("toggleBrightness", true))BUTTONS.put("toggleBrightness",new ButtonInfo("toggleBrightness", R.string.title_toggle_brightness, "lidroid:drawable/stat_brightness_on"));
            if (fs.has("toggleFlashlight", true))BUTTONS.put("toggleFlashlight",new ButtonInfo("toggleFlashlight", R.string.title_toggle_flashlight, "lidroid:drawable/stat_flashlight_on"));
            if (fs.has("toggleGPS", true)) BUTTONS.put("toggleGPS",new ButtonInfo("toggleGPS", R.string.title_toggle_gps, "lidroid:drawable/stat_gps_on"));
            if (fs.has("toggleLockScreen", true))BUTTONS.put("toggleLockScreen",new ButtonInfo("toggleLockScreen", R.string.title_toggle_lockscreen, "lidroid:drawable/stat_lock_screen_on"));
            if (fs.has("toggleLockScreenAction", true))BUTTONS.put("toggleLockScreenAction",new ButtonInfo("toggleLockScreenAction", R.string.title_lockscreen_action, "lidroid:drawable/stat_lockscreen_action"));
            if (fs.has("toggleMobileData", true))BUTTONS.put("toggleMobileData",new ButtonInfo("toggleMobileData", R.string.title_toggle_mobiledata, "lidroid:drawable/stat_data_on"));
            if (fs.has("toggleNfc", true))BUTTONS.put("toggleNfc",new ButtonInfo("toggleNfc", R.string.title_toggle_nfc, "lidroid:drawable/stat_nfc_on"));
            if (fs.has("toggleAndroidBeam", true))BUTTONS.put("toggleAndroidBeam",new ButtonInfo("toggleAndroidBeam", R.string.title_toggle_androidbeam, "lidroid:drawable/stat_androidbeam_on"));
            if (fs.has("toggleSBeam", true))BUTTONS.put("toggleSBeam",new ButtonInfo("toggleSBeam", R.string.title_toggle_sbeam, "lidroid:drawable/stat_sbeam_on"));
            if (fs.has("toggleReboot", true))BUTTONS.put("toggleReboot",new ButtonInfo("toggleReboot", R.string.title_toggle_reboot, "lidroid:drawable/stat_reboot"));
            if (fs.has("toggleScreenTimeout", true))BUTTONS.put("toggleScreenTimeout",new ButtonInfo("toggleScreenTimeout", R.string.title_toggle_screentimeout, "lidroid:drawable/stat_screen_timeout_on"));
            if (fs.has("toggleShutdown", true))BUTTONS.put("toggleShutdown",new ButtonInfo("toggleShutdown", R.string.title_toggle_shutdown, "lidroid:drawable/stat_shutdown"));
            if (fs.has("toggleSound", true))BUTTONS.put("toggleSound",new ButtonInfo("toggleSound", R.string.title_toggle_sound, "lidroid:drawable/stat_ring_on"));
            if (fs.has("toggleSync", true)) BUTTONS.put("toggleSync",new ButtonInfo("toggleSync", R.string.title_toggle_sync, "lidroid:drawable/stat_sync_on"));
            if (fs.has("toggleWifi", true)) BUTTONS.put("toggleWifi",new ButtonInfo("toggleWifi", R.string.title_toggle_wifi, "lidroid:drawable/stat_wifi_on"));
            if (fs.has("toggleWifiAp", true)) BUTTONS.put("toggleWifiAp",new ButtonInfo("toggleWifiAp", R.string.title_toggle_wifi_ap, "lidroid:drawable/stat_wifi_ap_on"));
            if (fs.has("toggleDormant", true)) BUTTONS.put("toggleDormant",new ButtonInfo("toggleDormant", R.string.title_toggle_dormant, "lidroid:drawable/stat_dormant_on"));
            if (fs.has("togglePowerSaving", true)) BUTTONS.put("togglePowerSaving",new ButtonInfo("togglePowerSaving", R.string.title_toggle_powersave, "lidroid:drawable/stat_powersave_on"));
            if (fs.has("toggleDriving", true)) BUTTONS.put("toggleDriving",new ButtonInfo("toggleDriving", R.string.title_toggle_driving, "lidroid:drawable/stat_driving_on"));
            if (fs.has("toggleSmartStay", true)) BUTTONS.put("toggleSmartStay",new ButtonInfo("toggleSmartStay", R.string.title_toggle_smartstay, "lidroid:drawable/stat_smartstay_on"));
            if (fs.has("toggleMultiWindow", true)) BUTTONS.put("toggleMultiWindow",new ButtonInfo("toggleMultiWindow", R.string.title_toggle_multiwindow, "lidroid:drawable/stat_multiwindow_on"));
        return BUTTONS;
    }

    public static String getCurrentButtons(Context context) {
        String buttons = Settings.System.getString(context.getContentResolver(),
                "expanded_widget_buttons");
        // null means the setting was never written, and the default list of fifteen toggles is
        // used; an empty stored string is returned as is.
        if (buttons == null) {
            buttons = "toggleWifi|toggleMobileData|toggleBluetooth|toggleGPS|toggleFlashlight|toggleWifiAp|toggleBrightness|toggleAirplane|toggleSound|toggleAutoRotate|toggleSync|toggleScreenTimeout|toggleLockScreenAction|toggleReboot|toggleShutdown";
        }
        return buttons;
    }

    public static void saveCurrentButtons(Context context, String buttons) {
        Settings.System.putString(context.getContentResolver(),
                "expanded_widget_buttons", buttons);
    }

    /**
     * Keeps the old ids that are still in the new string, in their old order, then appends new ids
     * not yet kept. Example: old "a|b|c", new "c|d|a": the first loop keeps a and c, the second
     * adds d, giving "a|c|d". Repeats in the new string are added once; repeats in the old string
     * survive if the id is in the new one.
     */
    public static String mergeInNewButtonString(String oldString, String newString) {
        ArrayList<String> oldList = getButtonListFromString(oldString);
        ArrayList<String> newList = getButtonListFromString(newString);

        ArrayList<String> mergedList = new ArrayList<String>();

        for(String button : oldList) {
            if(newList.contains(button))
                mergedList.add(button);
        }

        for(String button : newList) {
            if(!mergedList.contains(button))
                mergedList.add(button);
        }

        return getButtonStringFromList(mergedList);
    }

    public static ArrayList<String> getButtonListFromString(String buttonString) {
        // The pipe is escaped because split takes a regex. Trailing empty pieces are dropped, an
        // empty input gives one empty entry, and "a||b" gives a, empty, b; a null string throws
        // NullPointerException. The new ArrayList makes the list resizable, unlike the fixed-size
        // Arrays.asList.
        ArrayList<String> buttonList = new ArrayList<String>(Arrays.asList(buttonString.split("\\|")));
        return buttonList;
    }

    public static String getButtonStringFromList(ArrayList<String> buttonList) {
        String buttonString = "";

        // A null or empty list yields ""; otherwise ids are joined with "|", e.g. [a, c] becomes
        // "a|c", the reverse of getButtonListFromString.
        if (buttonList != null && buttonList.size() > 0) {
            buttonString = buttonList.get(0);
            for (int i = 1; i < buttonList.size(); i++) {
                buttonString += "|" + buttonList.get(i);
            }
        }

        return buttonString;
    }

    /**
     * The fields are set only in the constructor and exposed through getters, with no setters.
     */
    public static class ButtonInfo {
        private String mId;
        private int mTitleResId;
        private String mIcon;

        public ButtonInfo(String id, int titleResId, String icon) {
            mId = id;
            mTitleResId = titleResId;
            mIcon = icon;
        }

        public String getId() {
            return mId;
        }

        public int getTitleResId() {
            return mTitleResId;
        }

        public String getIcon() {
            return mIcon;
        }

    }
}
