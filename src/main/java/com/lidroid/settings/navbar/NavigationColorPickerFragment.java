/*
 * Color picker bound to the navigation_btn_color setting. It defaults to opaque white and sets the
 * action bar title once the activity exists.
 */
package com.lidroid.settings.navbar;

import android.app.Activity;
import android.os.Bundle;

import com.lidroid.settings.R;

public class NavigationColorPickerFragment extends ColorPickerFragment {

    public static final String NAVIGATION_BTN_COLOR = "navigation_btn_color";

    @Override
    public String getKey() {
        return NAVIGATION_BTN_COLOR;
    }

    @Override
    public int getDefaultColor() {
        // This equals -1 as an int, the value ColorPickerFragment treats as no stored color.
        return 0xffffffff;
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
        Activity act = getActivity();
        if (act != null) {
            act.getActionBar().setTitle(R.string.nav_bar_color);
        }
    }

}
