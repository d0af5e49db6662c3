package com.lidroid.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Opens the app the way the phone does and finds what its screens show. */
public final class Pages {
    private Pages() {
    }

    /** Starts Settings from the launcher intent, as the phone's launcher does. */
    public static ActivityController<Settings> launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(Settings.class, launch).setup();
    }

    /** Selects the tab at the given position and returns the page it shows. */
    public static PreferenceFragment tab(Activity settings, int position) {
        settings.getActionBar().getTabAt(position).select();
        idle();
        return (PreferenceFragment) settings.getFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    public static PreferenceFragment openTab(int position) {
        return tab(launch().get(), position);
    }

    /** Clicks a preference as the user does and idles the main looper. */
    public static void click(PreferenceFragment page, Preference pref) {
        pref.performClick(page.getPreferenceScreen());
        idle();
    }

    /** Opens in SettingsActivity what the last click of the page started. */
    public static ActivityController<SettingsActivity> openStarted(PreferenceFragment page) {
        Intent started = shadowOf(page.getActivity()).getNextStartedActivity();
        ActivityController<SettingsActivity> screen =
                Robolectric.buildActivity(SettingsActivity.class, started).setup();
        idle();
        return screen;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
