package com.lidroid.settings;

import static org.junit.Assert.assertEquals;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.lidroid.settings.phone.OtherFragment;
import com.lidroid.settings.phone.PhoneFragment;
import com.lidroid.settings.statusbar.StatusBarFragment;
import com.lidroid.settings.telocation.TelocationFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void launcherShowsOneTabPerFeatureInStepWithThePages() {
        Activity activity = Pages.launch().get();
        ActionBar bar = activity.getActionBar();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        String[] titles = { "Status bar", "Caller location", "Phone", "Others" };
        Class<?>[] pages = { StatusBarFragment.class, TelocationFragment.class,
                PhoneFragment.class, OtherFragment.class };
        assertEquals(4, bar.getTabCount());
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(pages[i], Pages.tab(activity, i).getClass());
            assertEquals(titles[i], bar.getTabAt(i).getText());
            assertEquals(i, pager.getCurrentItem());
        }
    }
}
