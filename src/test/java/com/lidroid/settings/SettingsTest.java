package com.lidroid.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceFragment;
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

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void launcherShowsOneTabPerFeatureInStepWithThePages() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lidroid.settings");
        Activity activity = Robolectric.buildActivity(Settings.class, launch).setup().get();
        ActionBar bar = activity.getActionBar();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        String[] titles = { "Status bar", "Caller location", "Phone", "Others" };
        Class<?>[] pages = { StatusBarFragment.class, TelocationFragment.class,
                PhoneFragment.class, OtherFragment.class };
        assertEquals(4, bar.getTabCount());
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            bar.getTabAt(i).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(titles[i], bar.getTabAt(i).getText());
            assertEquals(i, pager.getCurrentItem());
            PreferenceFragment page = (PreferenceFragment) activity.getFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + i);
            assertEquals(pages[i], page.getClass());
        }
    }
}
