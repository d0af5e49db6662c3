/*
 * Robolectric tests for the first tab of the settings screen, which holds the status bar options.
 * Each test writes or reads `Settings.System` values through the app's content resolver, opens tab
 * 0 with `Pages.openTab`, and checks that each preference shows the stored value and writes back
 * what the user changes. The transparency sliders show 255 minus the stored value, and the
 * navigation bar section appears only when the `ShowNavigationBar` shadow is configured.
 */
package com.lidroid.settings.statusbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceFragment;
import android.preference.SeekBarPreference;
import android.provider.Settings;
import android.widget.SeekBar;

import com.lidroid.settings.Pages;
import com.lidroid.settings.ShowNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StatusBarFragmentTest {
    private final ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();

    /** Moves a slider the way its SeekBar reports a drag by the user. */
    private static void slide(SeekBarPreference slider, int progress) {
        // The bar's range is 0 to 255, the same as the stored transparency, so progress is never
        // clamped before it reaches the preference.
        SeekBar bar = new SeekBar(RuntimeEnvironment.getApplication());
        bar.setMax(255);
        bar.setProgress(progress);
        // Passing true for fromUser makes the preference treat the change as a user drag, which is
        // what makes it store the value.
        slider.onProgressChanged(bar, progress, true);
    }

    @Test
    public void statusBarTabShowsAndStoresItsSettings() throws Exception {
        // The stored value is set before the page opens, so the slider is expected to start from
        // it.
        Settings.System.putInt(cr, "status_bar_transparent", 55);
        PreferenceFragment page = Pages.openTab(0);

        SeekBarPreference slider = (SeekBarPreference) page.findPreference("status_bar_transparent");
        // The slider is inverted: stored 55 shows as 255 - 55 = 200.
        assertEquals(200, slider.getProgress());
        slide(slider, 100);
        assertEquals(100, slider.getProgress());
        // Moving the slider to 100 stores 255 - 100 = 155.
        assertEquals(155, Settings.System.getInt(cr, "status_bar_transparent"));

        CheckBoxPreference hide = (CheckBoxPreference) page.findPreference("expanded_hide_onchange");
        assertFalse(hide.isChecked());
        Pages.click(page, hide);
        // One click turns the unchecked box on and stores 1.
        assertEquals(1, Settings.System.getInt(cr, "expanded_hide_onchange"));

        CheckBoxPreference brightness =
                (CheckBoxPreference) page.findPreference("status_bar_brightness_control");
        // No brightness value was stored, so the box starts checked by default, and one click
        // clears it and stores 0 under a key different from the preference's own.
        assertTrue(brightness.isChecked());
        Pages.click(page, brightness);
        assertEquals(0, Settings.System.getInt(cr, "brightness_adjust_in_expand_status_bar"));

        // This host's framework has no navigation bar.
        assertNull(page.findPreference("nav_bar_general"));
    }

    @Test
    public void checkBoxesStartFromStoredValuesAndSliderFromItsDefault() {
        // Robolectric gives each test a fresh application, so only the two values written here
        // exist when the page opens.
        Settings.System.putInt(cr, "expanded_hide_onchange", 1);
        Settings.System.putInt(cr, "brightness_adjust_in_expand_status_bar", 0);
        PreferenceFragment page = Pages.openTab(0);
        assertTrue(((CheckBoxPreference) page.findPreference("expanded_hide_onchange")).isChecked());
        assertFalse(((CheckBoxPreference) page.findPreference("status_bar_brightness_control"))
                .isChecked());
        // With no stored transparency the slider shows its default of 127.
        assertEquals(127, ((SeekBarPreference) page.findPreference("status_bar_transparent"))
                .getProgress());
    }

    @Test
    @Config(shadows = ShowNavigationBar.class)
    public void navigationBarSectionStaysOnADeviceWithANavigationBar() throws Exception {
        PreferenceFragment page = Pages.openTab(0);
        assertNotNull(page.findPreference("nav_bar_general"));
        SeekBarPreference slider = (SeekBarPreference) page.findPreference("nav_bar_transparent");
        // With no stored navigation bar value, this slider starts at 255.
        assertEquals(255, slider.getProgress());
        slide(slider, 55);
        // Sliding to 55 stores 255 - 55 = 200, so the navigation bar slider uses the same
        // inversion as the status bar one.
        assertEquals(200, Settings.System.getInt(cr, "navigation_bar_transparent"));
    }
}
