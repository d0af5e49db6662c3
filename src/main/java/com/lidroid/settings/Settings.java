/*
 * Shows a tabbed settings screen in which action bar tabs and a ViewPager stay in step. setupTabs
 * reads Features and builds the list of tab keys in mTabs. Each setup method adds an action bar
 * tab in the same order, so tab index and pager position always match. The adapter creates
 * fragments from those keys, and onAttachFragment keeps references to them. The page listener uses
 * those references to tell fragments when they become shown or hidden.
 */
package com.lidroid.settings;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.lidroid.settings.phone.OtherFragment;
import com.lidroid.settings.phone.PhoneFragment;
import com.lidroid.settings.statusbar.StatusBarFragment;
import com.lidroid.settings.telocation.TelocationFragment;

public class Settings extends Activity {
    private static final String TAG = "LidroidSettings";

    /**
     * Filled only by onAttachFragment, so each of these stays null until the pager has created and
     * attached that fragment.
     */
    private Fragment mStatusBarFragment;
    private Fragment mTelocationFragment;
    private Fragment mPhoneFragment;
    private Fragment mOtherFragment;

    private ViewPager mViewPager;
    private PageChangeListener mPageChangeListener = new PageChangeListener();
    /**
     * Number of filled slots in mTabs and the pager's page count; at most 4, since "others" is
     * always added after the three optional tabs.
     */
    private int mTabCount = 0;
    /**
     * Tab keys in position order; slots past mTabCount stay null, and the lookups below treat a
     * null slot as an invalid position.
     */
    private String[] mTabs= new String[4];
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_activity);
		mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(new ViewPagerAdapter(getFragmentManager()));
        mViewPager.setOnPageChangeListener(mPageChangeListener);

        getActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        getActionBar().setDisplayShowTitleEnabled(false);
        getActionBar().setDisplayShowHomeEnabled(false);
        
        setupTabs();
        // The adapter was set while it had no tabs; the pager learns the count set up since.
        mViewPager.getAdapter().notifyDataSetChanged();
	}

    /**
     * Each tab is added to the action bar before its key is stored, and in the same sequence, so
     * getTabAt(i) and mTabs[i] refer to the same page. For example, with only "tab_phone" enabled,
     * mTabs becomes {"tab_phone", "others", null, null} and mTabCount is 2.
     */
    private void setupTabs() {
        Features features = Features.getInstance(this);
        if (features.has(Features.TAB_STATUS_BAR)) {
            setupStatusBar();
            mTabs[mTabCount++] = "tab_status_bar";
        }

        if (features.has(Features.TAB_TELOCATION)) {
            setupTelocation();
            mTabs[mTabCount++] = "tab_telocation";
        }
        
        if (features.has(Features.TAB_PHONE)) {
            setupPhone();
            mTabs[mTabCount++] = "tab_phone";
        }
        
        // The "others" tab is always shown
        setupOthers();
        mTabs[mTabCount++] = "others";
    }
    
    private void setupOthers() {
        final ActionBar.Tab tab = getActionBar().newTab();
        tab.setContentDescription(R.string.tab_others);
        tab.setText(R.string.tab_others);
        tab.setTabListener(mTabListener);
        getActionBar().addTab(tab);
    }
    
    private void setupPhone() {
        final ActionBar.Tab tab = getActionBar().newTab();
        tab.setContentDescription(R.string.tab_phone);
        tab.setText(R.string.tab_phone);
        tab.setTabListener(mTabListener);
        getActionBar().addTab(tab);
    }
    
    private void setupTelocation() {
        final ActionBar.Tab tab = getActionBar().newTab();
        tab.setContentDescription(R.string.tab_telocation);
        tab.setText(R.string.tab_telocation);
        tab.setTabListener(mTabListener);
        getActionBar().addTab(tab);
    }

    private void setupStatusBar() {
        final ActionBar.Tab tab = getActionBar().newTab();
        tab.setContentDescription(R.string.tab_status_bar);
        tab.setText(R.string.tab_status_bar);
        tab.setTabListener(mTabListener);
        getActionBar().addTab(tab);
    }

    
    /**
     * Returns the attached instance, which may still be null if the pager has not created it yet;
     * any other key throws.
     */
    private Fragment getFragmentByName(String key) {
        if (key.equals("tab_status_bar")) {
            return mStatusBarFragment;
        } else if (key.equals("tab_telocation")) {
            return mTelocationFragment;
        } else if (key.equals("tab_phone")) {
            return mPhoneFragment;
        } else if (key.equals("others")) {
            return mOtherFragment;
        }

        throw new IllegalStateException("No fragment with name " + key);
    }

    /**
     * Builds a new fragment for a key; the keys must match those stored by setupTabs, or this
     * throws.
     */
    private Fragment createFragmentByName(String key) {
        if (key.equals("tab_status_bar")) {
            return new StatusBarFragment();
        } else if (key.equals("tab_telocation")) {
            return new TelocationFragment();
        } else if (key.equals("tab_phone")) {
            return new PhoneFragment();
        } else if (key.equals("others")) {
            return new OtherFragment();
        }
        
        throw new IllegalStateException("No fragment with name " + key);
    }
    
    /**
     * FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for a
     * position yet, so each page is normally built once and later found again by the manager.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            String key = mTabs[position];
            if (key == null) {
                throw new IllegalStateException("No fragment at position " + position);
            }

            return createFragmentByName(key);
        }

        @Override
        public int getCount() {
            return mTabCount;
        }
    }
    
    /**
     * Does nothing when the fragment is not yet attached, because instanceof is false for null, or
     * when it does not implement ViewPagerVisibilityListener.
     */
    private void sendFragmentVisibilityChange(int position, boolean visibility) {
        final Fragment fragment = getFragmentAt(position);
        if (fragment instanceof ViewPagerVisibilityListener) {
            ((ViewPagerVisibilityListener) fragment).onVisibilityChanged(visibility);
        }
    }
    
    private Fragment getFragmentAt(int position) {
        String key = mTabs[position];
        if (key == null) {
            throw new IllegalStateException("No fragment at position " + position);
        }

        return getFragmentByName(key);
    }
    
    /**
     * Records each pager fragment as the FragmentManager attaches it. This is how
     * getFragmentByName finds instances that the adapter created but does not keep.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        int currentPosition = -1;

        if (mViewPager != null) {
            currentPosition = mViewPager.getCurrentItem();
        }
        
        if (fragment instanceof StatusBarFragment) {
            mStatusBarFragment = fragment;
        } else if (fragment instanceof TelocationFragment) {
            mTelocationFragment = fragment;
        } else if (fragment instanceof PhoneFragment) {
            mPhoneFragment = fragment;
        } else if (fragment instanceof OtherFragment) {
            mOtherFragment = fragment;
        }
    }

    
    /**
     * Listener for ViewPager page changes.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        /**
         * Page shown before the current scroll settles; -1 until the first idle state, so the
         * first settle only sends a "visible" event.
         */
        private int mCurrentPosition = -1;
        /**
         * Set by onPageSelected and applied when scrolling goes idle; -1 means no page has been
         * selected yet.
         */
        private int mNextPosition = -1;

        @Override
        public void onPageScrolled(int position, float offset, int pixel) {
        }

        @Override
        public void onPageSelected(int position) {
            final ActionBar actionBar = getActionBar();
            actionBar.selectTab(actionBar.getTabAt(position));
            
            mNextPosition = position;
        }

        public void setCurrentPosition(int pos) {
            mCurrentPosition = pos;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            switch (state) {
                // Once the pager settles, the old page is told it is hidden and the new one that
                // it is shown. Then mCurrentPosition moves forward so the next settle hides this
                // page.
                case ViewPager.SCROLL_STATE_IDLE:
                    if (mCurrentPosition >= 0) {
                        sendFragmentVisibilityChange(mCurrentPosition, false /* not visible */);
                    }
                    if (mNextPosition >= 0) {
                        sendFragmentVisibilityChange(mNextPosition, true /* visible */);
                    }

                    invalidateOptionsMenu(); // Refresh the option menu when page changed

                    mCurrentPosition = mNextPosition;
                    break;
            }
        }
    }
    

    /**
     * Turns a tab tap into a pager move; the page listener then sends the visibility events.
     */
    private final ActionBar.TabListener mTabListener = new ActionBar.TabListener() {
        @Override
        public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
        }

        @Override
        public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
            // Skips the move when the pager is already on that page, for example when the tab was
            // selected from onPageSelected.
            if (mViewPager.getCurrentItem() != tab.getPosition()) {
                mViewPager.setCurrentItem(tab.getPosition(), true /* smooth scroll */);
            }
        }

        @Override
        public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
        }
    };

    /**
     * Fragments shown in the pager can implement this to learn when their page is settled on or
     * left.
     */
    public interface ViewPagerVisibilityListener {
        public void onVisibilityChanged(boolean visibility);
    }
}
