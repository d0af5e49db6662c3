/*
 * Robolectric tests for the receiver that reacts to connectivity changes by updating the caller
 * location data. `connect` sets the active network on the shadowed ConnectivityManager and
 * broadcasts the change, and the `UpdateServerRule` supplies the update server and runs background
 * tasks at once. The tests then read the data version and the posted notification. Version 1 means
 * no update ran, and version 3 means the served data was applied.
 */
package com.lidroid.settings.telocation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.lidroid.settings.Pages;
import com.lidroid.settings.SettingsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkReceiverTest {
    @Rule
    public final UpdateServerRule server = new UpdateServerRule();

    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver cr = context.getContentResolver();

    /** Connects (or drops) a network of the given type, as the phone broadcasts it. */
    private void connect(int type, boolean connected) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network info is built with the given state, type and connectivity, so the receiver
        // sees exactly the network each case describes.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED
                        : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, true, connected));
        // The active network is set before the broadcast so the receiver reads the new state while
        // it handles it.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Pages.idle();
    }

    @Test
    public void wifiConnectionUpdatesAndNotifiesWithTheCallerLocationScreen() {
        connect(ConnectivityManager.TYPE_WIFI, true);
        // A Wi-Fi connection under default settings is expected to run an update that raises the
        // data version from 1 to 3.
        assertEquals(3, UpdateUtilsTest.dataVersion(cr));

        NotificationManager nm =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        // The four entries served by the update server are counted in the notification text.
        assertEquals("4 entries were updated.", shadowOf(notification).getContentText());
        // The notification's pending intent is replayed into a real activity to check which screen
        // it opens.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        Activity screen = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        Pages.idle();
        // The intent is expected to land on the caller location page, shown by its title and by
        // the fragment in the content view.
        assertEquals("Caller location", screen.getActionBar().getTitle());
        assertEquals(TelocationFragment.class,
                screen.getFragmentManager().findFragmentById(android.R.id.content).getClass());
    }

    @Test
    public void updatePolicyFollowsTheAutoUpdateSetting() {
        // Each row is auto_update value, network type, connected flag and the data version
        // expected afterwards. 1 updates only over Wi-Fi, a lost connection updates nothing, 0
        // skips even Wi-Fi, and 2 updates over mobile.
        Object[][] cases = {
                { "1", ConnectivityManager.TYPE_MOBILE, true, 1 },
                { "2", ConnectivityManager.TYPE_MOBILE, false, 1 },
                { "0", ConnectivityManager.TYPE_WIFI, true, 1 },
                { "2", ConnectivityManager.TYPE_MOBILE, true, 3 },
        };
        for (Object[] c : cases) {
            PreferenceManager.getDefaultSharedPreferences(context).edit()
                    .putString("auto_update", (String) c[0]).commit();
            // Before each case an update is sent to the version path ending in 1, so each case is
            // checked against version 1.
            cr.update(Uri.parse("content://com.lidroid.providers.telocation/ver/1"), null, null, null);
            connect((Integer) c[1], (Boolean) c[2]);
            // The message joins the three inputs, so a failure names its row, for example
            // "2/0/true".
            assertEquals(c[0] + "/" + c[1] + "/" + c[2], c[3], UpdateUtilsTest.dataVersion(cr));
        }
    }
}
