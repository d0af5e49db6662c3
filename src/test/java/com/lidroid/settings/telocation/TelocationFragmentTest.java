/*
 * Robolectric tests for the caller location tab, tab 1 of the settings screen. They check that the
 * IP prefix and area code are seeded from the shadowed SIM, that stored choices show as summaries,
 * and that manual update reports its outcome in a dialog. With the `UpdateServerRule` running
 * tasks at once, a click finishes the whole update before the next line. The last test swaps in a
 * queued executor so the update can end after the screen is recreated.
 */
package com.lidroid.settings.telocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import com.lidroid.settings.Pages;
import com.lidroid.settings.Settings;
import com.lidroid.settings.phone.PhoneSettingsFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TelocationFragmentTest {
    @Rule
    public final UpdateServerRule server = new UpdateServerRule();
    /** Recreating the screen pauses the phone page, which writes this file. */
    @Rule
    public final PhoneSettingsFile phoneFile = new PhoneSettingsFile();

    private final Context context = RuntimeEnvironment.getApplication();
    private final TelephonyManager tm =
            (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

    /** Clicks manual update and returns the message of the result dialog. */
    private static String manualUpdate(PreferenceFragment page) {
        Pages.click(page, page.findPreference("manual_update"));
        // The first dialog shown is the progress dialog, and later dialogs do not change index 0.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals("Checking for updates…", shadowOf(progress).getMessage().toString());
        // Because the update task already ran inside the click, the progress dialog is already
        // dismissed here.
        assertTrue(!progress.isShowing());
        // The result dialog is the most recent alert, so its message is the outcome of this
        // update.
        AlertDialog result = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(result).getMessage().toString();
    }

    @Test
    public void tabSeedsTheDialerFromTheSimAndUpdatesByHand() {
        // The first five digits of the subscriber id, 46001, pick the IP prefix, and the line
        // number supplies the area code.
        shadowOf(tm).setSubscriberId("460012345678901");
        shadowOf(tm).setLine1Number("01088886666");
        PreferenceFragment page = Pages.openTab(1);
        // For SIM code 46001 the seeded prefix is 17911, which differs from the codes in the table
        // test below.
        assertEquals("17911", page.findPreference("autodial_ip").getSummary());
        // From the line number 01088886666 the tab is expected to store area code 10, without the
        // leading zero.
        assertEquals("10", page.findPreference("autodial_areacode").getSummary());
        // With nothing stored, automatic update defaults to the Wi-Fi only choice.
        assertEquals("Over Wi-Fi only", page.findPreference("auto_update").getSummary());

        // A first manual update applies the four served entries.
        assertEquals("4 entries were updated.", manualUpdate(page));
    }

    @Test
    public void storedValuesAreShownAndNotSeededAgain() {
        shadowOf(tm).setSubscriberId("460012345678901");
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Values stored before the tab opens should be shown as they are and not replaced by
        // seeded ones.
        sp.edit().putString("autodial_ip", "12593").putString("auto_update", "2")
                .putString("autodial_opportunity", "other_area").commit();
        PreferenceFragment page = Pages.openTab(1);
        assertEquals("12593", page.findPreference("autodial_ip").getSummary());
        assertEquals("Over any network", page.findPreference("auto_update").getSummary());
        assertEquals("Only for other areas",
                page.findPreference("autodial_opportunity").getSummary());
        // The tab writes no area code here, so opening it does not seed this key.
        assertNull(sp.getString("autodial_areacode", null));
    }

    @Test
    public void simCodesGiveTheirIpPrefixes() {
        // Each row is the SIM code and the prefix expected for it, and null means no prefix is
        // stored.
        String[][] table = { { "46000", "17951" }, { "46002", "17951" }, { "46003", "11808" },
                { "46099", null } };
        for (String[] row : table) {
            SharedPreferences sp = context.getSharedPreferences("sim" + row[0], 0);
            // The code is padded to a full-length subscriber id, and a separate preference file
            // per row keeps earlier rows from leaking into later ones.
            shadowOf(tm).setSubscriberId(row[0] + "1234567890");
            TelocationFragment.initIPDialer(context, sp);
            assertEquals(row[0], row[1], sp.getString(TelocationFragment.KEY_AUTO_DIAL_IP, null));
        }
    }

    @Test
    public void manualUpdateTellsWhenNothingIsNewOrTheServerIsAway() throws Exception {
        // Running the upgrade first leaves nothing newer on the server for the click to fetch.
        new UpdateUtils(context).upgrade();
        PreferenceFragment page = Pages.openTab(1);
        assertEquals("The location data is up to date.", manualUpdate(page));

        // Pointing the proxy at a closed port makes the next click fail to connect.
        server.pointAtClosedPort();
        assertEquals("Could not connect to the update server.", manualUpdate(page));
    }

    @Test
    public void updateEndingAfterTheScreenIsRecreatedLeavesTheOldScreenAlone() {
        List<Runnable> pending = new ArrayList<>();
        // Tasks are queued instead of run, replacing the run-at-once executor set by the rule, so
        // the update can be held until after the recreate.
        ShadowPausedAsyncTask.overrideExecutor(pending::add);
        ActivityController<Settings> settings = Pages.launch();
        PreferenceFragment page = Pages.tab(settings.get(), 1);
        Pages.click(page, page.findPreference("manual_update"));
        // Recreating the screen happens while the update task is still queued.
        settings.recreate();
        // The held update now ends, after its screen has been replaced.
        pending.get(0).run();
        Pages.idle();
        // The latest alert is still the progress dialog, so the finished update showed no result
        // dialog on the old screen.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }
}
