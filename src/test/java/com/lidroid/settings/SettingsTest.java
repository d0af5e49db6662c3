/*
 * Checks the main Settings screen, the SettingsActivity that hosts one page, and the Features
 * configuration. The first test launches Settings and, for each position, selects the action bar
 * tab, then checks that the ViewPager page and the tab agree. The second test starts
 * SettingsActivity directly with a title and a fragment class name, then presses Home. The third
 * test checks how Features reads values: true only for an exact true, and numbers for whole
 * numbers only.
 */
package com.lidroid.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.lidroid.settings.phone.OtherFragment;
import com.lidroid.settings.phone.PhoneFragment;
import com.lidroid.settings.statusbar.StatusBarFragment;
import com.lidroid.settings.telocation.TelocationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void launcherShowsOneTabPerFeatureInStepWithThePages() {
        Activity activity = Pages.launch().get();
        ActionBar bar = activity.getActionBar();
        // Pages.tab finds the page by the "android:switcher:<pager id>:<position>" tag, so at
        // position i the tab title, the fragment class and the pager's current item must all
        // agree.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        String[] titles = { "Status bar", "Caller location", "Phone", "Others" };
        Class<?>[] pages = { StatusBarFragment.class, TelocationFragment.class,
                PhoneFragment.class, OtherFragment.class };
        // Both the tab count and the pager adapter's count must be 4, or tabs and pages would fall
        // out of step.
        assertEquals(4, bar.getTabCount());
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(pages[i], Pages.tab(activity, i).getClass());
            assertEquals(titles[i], bar.getTabAt(i).getText());
            assertEquals(i, pager.getCurrentItem());
        }
    }

    @Test
    public void settingsActivityHostsTheNamedFragmentAndGoesUpToSettings() {
        // SettingsActivity takes the action bar title and the class name of the fragment it places
        // in android.R.id.content from these two extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra(SettingsActivity.EXTRA_TITLE, "Phone")
                .putExtra(SettingsActivity.EXTRA_FRAGMENT, PhoneFragment.class.getName());
        Activity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        Pages.idle();
        assertEquals("Phone", activity.getActionBar().getTitle());
        assertEquals(PhoneFragment.class, activity.getFragmentManager()
                .findFragmentById(android.R.id.content).getClass());

        // Home is handled, and it starts Settings with exactly NEW_TASK and CLEAR_TOP as flags,
        // since the whole flag word is compared.
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        Intent up = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.class.getName(), up.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, up.getFlags());
    }

    @Test
    public void featuresAnswerOnlyExactTrueAndWholeNumbers() {
        Features features = Features.getInstance(RuntimeEnvironment.getApplication());
        // The key "recin" holds 1: has() is false for it even when true is the default, while
        // getMode() gives 1. getMode() gives 0 both for TAB_PHONE, which has() accepts, and for a
        // key that is absent.
        assertTrue(features.has(Features.TAB_PHONE));
        assertFalse(features.has("recin"));
        assertTrue(features.has("toggleWifi", true));
        assertFalse(features.has("recin", true));
        assertEquals(1, features.getMode("recin"));
        assertEquals(0, features.getMode(Features.TAB_PHONE));
        assertEquals(0, features.getMode("no_such_key"));
    }
}
