/*
 * The start: runs the app on Robolectric, which plays the phone, the way the phone's launcher
 * starts it, with the update server stand-in (stubs/updateserver) reached through the JVM's HTTPS
 * proxy setting. It prints each tab with the titles and summaries of the preferences its page
 * shows, then updates the caller location data by hand. Not named like a test, so the plain
 * test run leaves it out; README gives its command.
 */
package com.lidroid.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.preference.TwoStatePreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsLauncher {

    @Test
    public void start() throws Exception {
        UpdateServer server = new UpdateServer(0, new File(UpdateServer.DEFAULT_DATA));
        server.useFromThisJvm();
        try {
            Activity activity = Pages.launch().get();
            ActionBar bar = activity.getActionBar();
            for (int i = 0; i < bar.getTabCount(); i++) {
                PreferenceFragment page = Pages.tab(activity, i);
                System.out.println("== " + bar.getTabAt(i).getText());
                print(page.getPreferenceScreen(), "  ");
            }
            // A manual update of the caller location data, answered by the stand-in server.
            PreferenceFragment telocation = Pages.tab(activity, 1);
            Pages.click(telocation, telocation.findPreference("manual_update"));
            for (int i = 0; i < 300
                    && ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog; i++) {
                Thread.sleep(50);
                Pages.idle();
            }
            System.out.println("== Update now: "
                    + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        } finally {
            server.stop();
        }
    }

    private static void print(PreferenceGroup group, String indent) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference pref = group.getPreference(i);
            CharSequence summary = pref.getSummary();
            if (pref instanceof TwoStatePreference) {
                TwoStatePreference box = (TwoStatePreference) pref;
                CharSequence state = box.isChecked() ? box.getSummaryOn() : box.getSummaryOff();
                summary = state == null ? summary : state;
            }
            System.out.println(indent + pref.getTitle() + (summary == null ? "" : ": " + summary));
            if (pref instanceof PreferenceGroup) {
                print((PreferenceGroup) pref, indent + "  ");
            }
        }
    }
}
