/*
 * Checks the Others tab, which is page 3 of Settings. Its summaries show the platform release, the
 * build display string and the app version "1.0". The keyguard vibrate checkbox stores 1 when
 * clicked. The lock screen style list keeps a 1-based style number as an int in Settings.System
 * and shows its label as the summary.
 */
package com.lidroid.settings.phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.os.Build;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.provider.Settings;

import com.lidroid.settings.Pages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OtherFragmentTest {
    private final ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void othersTabShowsVersionsAndStoresLockScreenSettings() throws Exception {
        PreferenceFragment page = Pages.openTab(3);
        assertEquals(Build.VERSION.RELEASE, page.findPreference("android_version").getSummary());
        assertEquals(Build.DISPLAY, page.findPreference("sys_version").getSummary());
        assertEquals("1.0", page.findPreference("settings_version").getSummary());

        Pages.click(page, page.findPreference("disable_keyguard_vibrate"));
        assertEquals(1, Settings.System.getInt(cr, "disable_keyguard_vibrate"));

        ListPreference style = (ListPreference) page.findPreference("lockscreen_style_pref");
        // With nothing stored, the style starts at "1" and the summary is its entry label.
        assertEquals("1", style.getValue());
        assertEquals("Style 1", style.getSummary());
        Pages.click(page, style);
        // Item 2 is the third entry, so the stored int is 3 and the summary becomes "Style 3".
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        Pages.idle();
        assertEquals(3, Settings.System.getInt(cr, "lockscreen_style_pref"));
        assertEquals("Style 3", style.getSummary());
    }

    @Test
    public void lockScreenStyleStartsOnTheStoredStyle() {
        // A stored int 2 is read back as the list value "2" when the tab opens.
        Settings.System.putInt(cr, "lockscreen_style_pref", 2);
        ListPreference style = (ListPreference) Pages.openTab(3).findPreference("lockscreen_style_pref");
        assertEquals("2", style.getValue());
        assertEquals("Style 2", style.getSummary());
    }
}
