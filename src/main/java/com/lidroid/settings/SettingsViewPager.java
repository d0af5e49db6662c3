package com.lidroid.settings;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager that lets child views show their pressed state right away, without waiting to see
 * whether a touch turns into a swipe.
 */
public class SettingsViewPager extends ViewPager {
    public SettingsViewPager(Context context) {
        this(context, null);
    }

    public SettingsViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        // Never delay the pressed state of children
    	return false;
    }
}
