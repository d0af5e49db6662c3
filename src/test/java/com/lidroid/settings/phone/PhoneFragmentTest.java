/*
 * Checks the Phone tab, which is page 2 of Settings. The "noincrease" box writes increasing_ring
 * in Settings.System at once. The other boxes start from the phone settings XML file, or from
 * res/raw defaults when no file exists, and they are written back to the file only when Settings
 * pauses. The PhoneSettingsFile rule stops a test where the file is already present and deletes
 * what the test wrote.
 */
package com.lidroid.settings.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.provider.Settings;

import com.lidroid.settings.Pages;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

@RunWith(RobolectricTestRunner.class)
public class PhoneFragmentTest {
    /**
     * This is the same path the rule guards, so reads here see what the page wrote on pause.
     */
    private static final File FILE = PhoneSettingsFile.FILE;
    private final ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();

    @Rule
    public final PhoneSettingsFile file = new PhoneSettingsFile();

    /**
     * The file holds java.util.Properties in XML form, so loadFromXML reads it.
     */
    private static Properties readFile() throws Exception {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(FILE)) {
            p.loadFromXML(in);
        }
        return p;
    }

    private static CheckBoxPreference box(PreferenceFragment page, String key) {
        return (CheckBoxPreference) page.findPreference(key);
    }

    @Test
    public void phoneTabStoresTheRingAndWritesTheSwitchesOnPause() throws Exception {
        ActivityController<com.lidroid.settings.Settings> settings = Pages.launch();
        PreferenceFragment page = Pages.tab(settings.get(), 2);

        // With increasing_ring unset the box starts ticked, and unticking it stores 0. The second
        // test shows that a stored 0 starts it unticked.
        assertTrue(box(page, "noincrease").isChecked());
        Pages.click(page, box(page, "noincrease"));
        assertEquals(0, Settings.System.getInt(cr, "increasing_ring"));

        // defaults from res/raw: all false, noise suppression kept inverted
        assertFalse(box(page, "recin").isChecked());
        // The noisesuppression box is ticked while its stored value is false, because the page
        // shows that key inverted.
        assertTrue(box(page, "noisesuppression").isChecked());
        Pages.click(page, box(page, "recin"));
        Pages.click(page, box(page, "noisesuppression"));
        // Pausing the activity is what writes the file, so without it readFile would find nothing.
        settings.pause();

        Properties written = readFile();
        // recin is true after its click, recout keeps its default false, and noisesuppression is
        // written as true because its box was unticked.
        assertEquals("true", written.getProperty("recin"));
        assertEquals("false", written.getProperty("recout"));
        assertEquals("true", written.getProperty("noisesuppression"));
    }

    @Test
    public void savedFileWinsOverDefaultsIsFlippedAndKeepsItsOtherKeys() throws Exception {
        Settings.System.putInt(cr, "increasing_ring", 0);
        FILE.getParentFile().mkdirs();
        Properties saved = new Properties();
        saved.setProperty("recin", "true");
        // callwaiting is a key the page has no box for, so it checks that the write keeps keys it
        // does not know.
        saved.setProperty("noisesuppression", "true");
        saved.setProperty("callwaiting", "on");
        try (OutputStream out = new FileOutputStream(FILE)) {
            saved.storeToXML(out, null);
        }

        ActivityController<com.lidroid.settings.Settings> settings = Pages.launch();
        PreferenceFragment page = Pages.tab(settings.get(), 2);
        assertFalse(box(page, "noincrease").isChecked());
        assertTrue(box(page, "recin").isChecked());
        // The saved true shows as an unticked box, so the file's value wins over the res/raw
        // default.
        assertFalse(box(page, "noisesuppression").isChecked());
        settings.pause();

        Properties written = readFile();
        // Nothing was clicked, so the inverted value is written back unchanged and the unknown key
        // survives. The write merges into the loaded properties instead of replacing them.
        assertEquals("true", written.getProperty("noisesuppression"));
        assertEquals("on", written.getProperty("callwaiting"));
    }
}
