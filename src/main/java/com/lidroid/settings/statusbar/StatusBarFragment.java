/*
 * Mirrors several Settings.System integers into preference widgets and writes the user's changes
 * back. onCreate inflates the preference XML. onActivityCreated then finds the widgets, seeds them
 * from the stored values and registers this fragment as change listener on the two transparency
 * sliders. Checkbox toggles are saved in onPreferenceTreeClick, while slider moves go through
 * onPreferenceChange. Both sliders show 255 minus the stored value, and the write path subtracts
 * again, so the mapping round-trips. The navigation-bar section is removed when the device reports
 * no navigation bar.
 */
package com.lidroid.settings.statusbar;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.ContentResolver;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceScreen;
import android.preference.SeekBarPreference;

import com.lidroid.settings.MyPreferenceFragment;
import com.lidroid.settings.R;

public class StatusBarFragment extends MyPreferenceFragment implements
        Preference.OnPreferenceChangeListener {

    /**
     * Only EXPANDED_HIDE_ONCHANGE serves both as a preference key and as the Settings.System name;
     * the other settings read below use separate literal names.
     */
    private static final String STATUS_BAR_CATEGORY_GENERAL = "status_bar_general";
    private static final String STATUS_BAR_BATTERY = "status_bar_battery";
    private static final String STATUS_BAR_SIGNAL = "status_bar_signal";
    private static final String STATUS_BAR_CLOCK = "status_bar_show_clock";
    private static final String STATUS_BAR_AM_PM = "status_bar_am_pm";

    private static final String STATUS_BAR_TRANSPARENT = "status_bar_transparent";

    private static final String NAV_BAR_GLOW = "nav_bar_glow_color";
    private static final String NAV_BAR_TRANSPARENT = "nav_bar_transparent";
    private static final String NAV_BAR_BUTTONS = "nav_bar_buttons";
    private static final String NAV_BAR_BUTTON_COLOR = "nav_bar_color";

    private static final String BRIGHTNESS = "status_bar_brightness";
    private static final String STATUS_BAR_BRIGHTNESS_CONTROL = "status_bar_brightness_control";

    private static final String EXPANDED_HIDE_ONCHANGE = "expanded_hide_onchange";
    private static final String COMBINED_BAR_AUTO_HIDE = "combined_bar_auto_hide";

    private PreferenceCategory mPrefCategoryGeneral;
    private ListPreference mStatusBarSignal;
    private CheckBoxPreference mStatusBarClock;
    private ListPreference mStatusBarAmPm;
    private CheckBoxPreference mBrightness;
    private CheckBoxPreference mExpandedHideOnChange;
    private CheckBoxPreference mCombinedBarAutoHide;
    private SeekBarPreference mStatusBarTransparent;
    private SeekBarPreference mNavBarTransparent;
    private ListPreference mStatusBarBattery;

    /**
     * Masks the screenLayout bits down to the size class and reports true for large and
     * extra-large. It reads Resources.getSystem(), so it reflects the system configuration rather
     * than this fragment's activity.
     */
    public static boolean isScreenLarge() {
        int sizeMask = Resources.getSystem().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return sizeMask == Configuration.SCREENLAYOUT_SIZE_LARGE
                || sizeMask == Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load the status bar preferences
        addPreferencesFromResource(R.xml.status_bar);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        boolean bVal;

        PreferenceScreen prefSet = getPreferenceScreen();

        // Hide on Expanded Touch
        mExpandedHideOnChange = (CheckBoxPreference) prefSet
                .findPreference(EXPANDED_HIDE_ONCHANGE);
        // Stored as 0 or 1. Any value other than exactly 1 reads as unchecked, and a missing
        // setting defaults to 0.
        bVal = android.provider.Settings.System.getInt(getContentResolver(),
                EXPANDED_HIDE_ONCHANGE, 0) == 1 ? true : false;
        safeSetChecked(mExpandedHideOnChange, bVal);

        // status bar transparency
        // The slider shows the stored value reversed (255 - value)
        mStatusBarTransparent = (SeekBarPreference) findPreference(STATUS_BAR_TRANSPARENT);
        // Example: the default stored 128 puts the slider at 127, and a stored 255 puts it at 0.
        int transparent = 255 - android.provider.Settings.System.getInt(
                getContentResolver(),
                "status_bar_transparent", 128);
        safeSetProgress(mStatusBarTransparent, transparent);
        safeSetOnPreferenceChangeListener(mStatusBarTransparent, this);

        // navigation bar transparency
        // This seek bar uses the same reversed scale as Status Bar transparency
        mNavBarTransparent = (SeekBarPreference) findPreference(NAV_BAR_TRANSPARENT);
        // The default here is 0, so the slider starts at 255 when the setting has never been
        // written.
        transparent = 255 - android.provider.Settings.System.getInt(
                getContentResolver(),
                "navigation_bar_transparent",
                0);
        safeSetProgress(mNavBarTransparent, transparent);
        safeSetOnPreferenceChangeListener(mNavBarTransparent, this);

        // Statusbar expanded brightness control
        mBrightness = (CheckBoxPreference) prefSet
                .findPreference(STATUS_BAR_BRIGHTNESS_CONTROL);
        // Unlike the hide-on-change flag, any positive value counts as enabled, and a missing
        // setting defaults to enabled.
        bVal = android.provider.Settings.System.getInt(getContentResolver(),
                "brightness_adjust_in_expand_status_bar",
                1) > 0 ? true : false;
        safeSetChecked(mBrightness, bVal);

        // check to see if device has navigation bar
        boolean hasNavBar = AssetUtils
                .getBool(getActivity(),
                        "config_showNavigationBar");

        // Only when the lookup reports false is the whole nav_bar_general entry removed, taking
        // all its child preferences with it.
        if (!hasNavBar) {
            Preference prefScreen = prefSet
                    .findPreference("nav_bar_general");
            // The entry may be absent from the inflated XML; in that case nothing is removed.
            if (prefScreen != null) {
                prefSet.removePreference(prefScreen);
            }
        }
    }

    /**
     * Only the two sliders are registered with this listener. Returning true lets the widget keep
     * the new value, and false rejects changes from anything else. Example: moving the status bar
     * slider to 200 stores 55.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        boolean result = true;
        if (preference == mStatusBarTransparent) {
            // newValue must be an Integer; any other type throws ClassCastException here.
            int transparent = (Integer) newValue;
            android.provider.Settings.System.putInt(getContentResolver(),
                    "status_bar_transparent",
                    255 - transparent);
        } else if (preference == mNavBarTransparent) {
            int transparent = (Integer) newValue;
            android.provider.Settings.System.putInt(getContentResolver(),
                    "navigation_bar_transparent",
                    255 - transparent);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * This runs after a CheckBoxPreference has toggled itself, so isChecked() already returns the
     * new state written below.
     */
    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
                                         Preference preference) {

        boolean value;
        boolean handled = false;

        // This branch saves the value but leaves handled false. The brightness branch returns
        // true, and every other preference is left to the superclass.
        if (preference == mExpandedHideOnChange) {
            value = mExpandedHideOnChange.isChecked();
            android.provider.Settings.System.putInt(getContentResolver(),
                    EXPANDED_HIDE_ONCHANGE, value ? 1 : 0);
        } else if (preference == mBrightness) {
            value = mBrightness.isChecked();
            android.provider.Settings.System.putInt(getContentResolver(),
                    "brightness_adjust_in_expand_status_bar",
                    value ? 1 : 0);
            handled = true;
        } else {
            handled = super.onPreferenceTreeClick(preferenceScreen, preference);
        }
        return handled;
    }

    /**
     * Replaces the activity's whole content view and adds the transaction to the back stack, so
     * Back returns to this screen. The fragment must be attached, because getActivity() is
     * dereferenced.
     */
    public void startFragment(Fragment fragment) {
        FragmentTransaction transaction = getActivity().getFragmentManager()
                .beginTransaction();
        transaction.replace(android.R.id.content,
                fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * Resolves through the hosting activity, which getActivity() returns as null when the fragment
     * is detached. All Settings.System reads and writes above therefore need an attached fragment.
     */
    @Override
    public ContentResolver getContentResolver() {
        return getActivity().getContentResolver();
    }
}
