/*
 * Runs with the ShowNavigationBar shadow so the Status bar tab offers the navigation bar screens,
 * and opens each screen as a user would: by clicking its preference, then starting the intent that
 * the click produced in SettingsActivity. The height test follows the action bar switch and the
 * two seek bars into Settings.System. The colour test touches set points of the ColorPickerView,
 * works out the expected colour from the picker's dp layout, and then checks the "restore default"
 * button.
 */
package com.lidroid.settings.navbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentResolver;
import android.graphics.Color;
import android.os.SystemClock;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.provider.Settings;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.Switch;

import com.lidroid.settings.Pages;
import com.lidroid.settings.R;
import com.lidroid.settings.SettingsActivity;
import com.lidroid.settings.ShowNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShowNavigationBar.class)
public class NavigationBarScreensTest {
    private final ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();

    /** Clicks, in the Status bar tab, the navigation bar preference that opens the fragment. */
    private static ActivityController<SettingsActivity> open(Class<?> fragment) {
        PreferenceFragment page = Pages.openTab(0);
        // Only the "nav_bar_general" group is searched. The first preference whose fragment class
        // name matches is clicked, and a missing one fails the test with an AssertionError.
        PreferenceGroup group = (PreferenceGroup) page.findPreference("nav_bar_general");
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference pref = group.getPreference(i);
            if (fragment.getName().equals(pref.getFragment())) {
                Pages.click(page, pref);
                return Pages.openStarted(page);
            }
        }
        throw new AssertionError("no preference opens " + fragment);
    }

    private static void touch(ColorPickerView picker, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // ColorPickerView chooses its area on DOWN and applies the position on both DOWN and UP,
        // so this tap sets the same value twice and notifies the listener twice.
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void heightScreenSwitchesAndStoresTheSizes() throws Exception {
        // The landscape width is stored before opening, so its seek bar starts at 30. The portrait
        // bar has nothing stored and starts at the navigation_bar_width dimension.
        Settings.System.putInt(cr, "navbar_landscape_width", 30);
        ActivityController<SettingsActivity> controller = open(NavBarHeightFragment.class);
        Activity screen = controller.get();
        // The flag reads 1 while the screen is shown and goes back to 0 once the screen pauses,
        // which is checked at the end of this test.
        assertEquals(1, Settings.System.getInt(cr, "navbar_in_setting"));

        SeekBar port = (SeekBar) screen.findViewById(R.id.navbar_portscape_seekbar);
        SeekBar land = (SeekBar) screen.findViewById(R.id.navbar_landscape_seekbar);
        assertEquals(screen.getResources().getDimensionPixelSize(R.dimen.navigation_bar_width),
                port.getProgress());
        assertEquals(30, land.getProgress());
        // Both seek bars stay disabled until the switch in the action bar turns the custom height
        // on.
        assertFalse(port.isEnabled() || land.isEnabled());

        Switch switcher = (Switch) screen.getActionBar().getCustomView();
        switcher.performClick();
        assertTrue(port.isEnabled() && land.isEnabled());
        assertEquals(1, Settings.System.getInt(cr, "enable_navbar_custom_height"));

        // Each progress change is written to Settings.System at once, with no save step.
        port.setProgress(60);
        land.setProgress(50);
        assertEquals(60, Settings.System.getInt(cr, "navbar_portscape_height"));
        assertEquals(50, Settings.System.getInt(cr, "navbar_landscape_width"));

        switcher.performClick();
        assertFalse(port.isEnabled() || land.isEnabled());
        assertEquals(0, Settings.System.getInt(cr, "enable_navbar_custom_height"));

        controller.pause();
        assertEquals(0, Settings.System.getInt(cr, "navbar_in_setting"));
    }

    @Test
    public void colourScreensStoreTheTouchedColourAndRestoreWhite() throws Exception {
        // Each row holds the fragment, the Settings.System key it stores, and the title its screen
        // shows.
        Object[][] screens = {
                { NavigationColorPickerFragment.class, "navigation_btn_color", "Button colour" },
                { NavigationGlowColorPickerFragment.class, "navigation_glow_color", "Glow colour" },
        };
        for (Object[] s : screens) {
            String key = (String) s[1];
            // 0x40ff0000 is pure red at alpha 0x40, so the picker must start at that exact value.
            Settings.System.putInt(cr, key, 0x40ff0000);
            Activity screen = open((Class<?>) s[0]).get();
            assertEquals(s[2], screen.getActionBar().getTitle());
            ColorPickerView picker = (ColorPickerView) screen.findViewById(R.id.color_picker);
            assertEquals(0x40ff0000, picker.getColor());

            // These repeat the picker's own layout in pixels: a 30dp bar and 10dp spacing, scaled
            // by the density.
            float bar = 30 * screen.getResources().getDisplayMetrics().density;
            float spacing = 10 * screen.getResources().getDisplayMetrics().density;
            int w = picker.getWidth();
            int h = picker.getHeight();
            assertTrue(w > 0 && h > 0);

            // saturation/value area: half saturation, three quarters value
            touch(picker, (w - bar - spacing) / 2, (h - bar - spacing) / 4);
            int stored = Settings.System.getInt(cr, key);
            float[] hsv = new float[3];
            Color.colorToHSV(stored, hsv);
            assertEquals(0.5f, hsv[1], 0.02f);
            assertEquals(0.75f, hsv[2], 0.02f);
            assertEquals(0x40, Color.alpha(stored));

            // alpha bar, below the area, shown by the fragment
            touch(picker, w / 2f, h - bar / 2);
            assertEquals((stored & 0xffffff) | 0x80000000, Settings.System.getInt(cr, key));

            // The default is -1, which is 0xffffffff, opaque white, and the picker shows it at
            // once.
            screen.findViewById(R.id.restore_default).performClick();
            assertEquals(-1, Settings.System.getInt(cr, key));
            assertEquals(Color.WHITE, picker.getColor());
        }
    }
}
