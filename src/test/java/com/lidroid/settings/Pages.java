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

    /** Starts Settings from the launcher intent and shows the tab at the given position. */
    public static PreferenceFragment openTab(int position) {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity settings = Robolectric.buildActivity(Settings.class, launch).setup().get();
        settings.getActionBar().getTabAt(position).select();
        idle();
        return (PreferenceFragment) settings.getFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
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
