/*
 * Edits the custom navigation bar size held in Settings.System. An on/off switch enables two seek
 * bars, one for the portrait height and one for the landscape width. Views are inflated in
 * onCreateView, but the switch is built and all values are loaded in onActivityCreated, so that
 * call order is required. While the fragment is resumed, NAVBAR_IN_SETTING holds 1; it goes back
 * to 0 on pause.
 */
package com.lidroid.settings.navbar;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Fragment;
import android.content.ContentResolver;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;

import com.lidroid.settings.R;

public class NavBarHeightFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public static final String ENABLE_NAVBAR_HEIGHT_KEY = "enable_navbar_custom_height";
    public static final String NAVBAR_PORTSCAPE_HEIGHT_KEY = "navbar_portscape_height";
    public static final String NAVBAR_LANDSCAPE_WIDTH_KEY = "navbar_landscape_width";
    public static final String NAVBAR_IN_SETTING = "navbar_in_setting";

    /**
     * Mirror of ENABLE_NAVBAR_HEIGHT_KEY as last read; a stored value above 0 counts as enabled.
     */
    private boolean enableNavBarHeight = false;

    /**
     * -1 until loaded; afterwards a pixel size, either stored or taken from a dimension resource.
     */
    private int navBarPortScape = -1;
    private int navBarLandScape = -1;

    private SeekBar portscapeSeekBar;
    private SeekBar landscapeSeekBar;
    private Switch switcher;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // With no parent, no view is created, so the seek bars stay null and onActivityCreated
        // would fail on them.
        if (parent == null) { return null; }

        View view = inflater.inflate(R.layout.navbar_height_fragment, parent, false);
        portscapeSeekBar = (SeekBar) view.findViewById(R.id.navbar_portscape_seekbar);
        landscapeSeekBar = (SeekBar) view.findViewById(R.id.navbar_landscape_seekbar);

        return view;
    }

    /**
     * A missing key reads as 0, so the feature is off and both seek bars are disabled until the
     * switch is turned on.
     */
    private void updateNavBarHeightEnabled(ContentResolver cr) {
        enableNavBarHeight = Settings.System.getInt(cr,
                ENABLE_NAVBAR_HEIGHT_KEY, 0) > 0;
        switcher.setChecked(enableNavBarHeight);
        portscapeSeekBar.setEnabled(enableNavBarHeight);
        landscapeSeekBar.setEnabled(enableNavBarHeight);
    }

    /**
     * A stored value below 0, including the -1 used when the key is missing, falls back to the
     * navigation_bar_height_landscape dimension in pixels.
     */
    private void updateNavBarLandScape(ContentResolver cr) {
        navBarLandScape = Settings.System.getInt(cr,
                NAVBAR_LANDSCAPE_WIDTH_KEY, -1);
        if (navBarLandScape < 0)
            navBarLandScape = getResources().getDimensionPixelSize(
                    R.dimen.navigation_bar_height_landscape);
        landscapeSeekBar.setProgress(navBarLandScape);
    }

    /**
     * Same fallback as for landscape, but using the navigation_bar_width dimension.
     */
    private void updateNavBarPortScape(ContentResolver cr) {
        navBarPortScape = Settings.System.getInt(cr,
                NAVBAR_PORTSCAPE_HEIGHT_KEY, -1);
        if (navBarPortScape < 0)
            navBarPortScape = getResources().getDimensionPixelSize(
                    R.dimen.navigation_bar_width);
        portscapeSeekBar.setProgress(navBarPortScape);
    }

    /**
     * Stores the switch state as 1 or 0 to match the "> 0" test in updateNavBarHeightEnabled.
     */
    private void writeNavBarHeightEnabled(boolean enabled) {
        ContentResolver cr = getActivity().getContentResolver();
        Settings.System.putInt(cr, ENABLE_NAVBAR_HEIGHT_KEY,
                enabled ? 1 : 0);
    }

    private void writeNavBarHeight(int height) {
        Settings.System.putInt(getActivity().getContentResolver(),
                NAVBAR_PORTSCAPE_HEIGHT_KEY, height);
    }

    private void writeNavBarWidth(int width) {
        Settings.System.putInt(getActivity().getContentResolver(),
                NAVBAR_LANDSCAPE_WIDTH_KEY, width);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Activity activity = getActivity();
        
        // The switch is made here because it needs the activity. It is put in the action bar of
        // the hosting activity, except in a multi-pane PreferenceActivity.
        switcher = new Switch(activity);
        switcher.setOnClickListener(this);
        
        // check current page mode
        if (!(activity instanceof PreferenceActivity)
                || ((PreferenceActivity) activity).onIsHidingHeaders()
                || !((PreferenceActivity) activity).onIsMultiPane()) {
            // single pane: add the switcher to the action bar as a custom view
            final int padding = activity.getResources().getDimensionPixelSize(R.dimen.action_bar_switch_padding);
            switcher.setPadding(0, 0, padding, 0);

            // The mask argument limits the change to DISPLAY_SHOW_CUSTOM and leaves the other
            // action bar display options as they were.
            activity.getActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM, ActionBar.DISPLAY_SHOW_CUSTOM);
            activity.getActionBar().setCustomView(switcher,
                    new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT,
                            ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));
        }
        ContentResolver cr = getActivity().getContentResolver();
        updateNavBarHeightEnabled(cr);
        updateNavBarLandScape(cr);
        updateNavBarPortScape(cr);
        // Listeners are attached only after the loaded values are set with setProgress. Otherwise
        // that call would fire onProgressChanged and write the loaded value straight back.
        landscapeSeekBar.setOnSeekBarChangeListener(this);
        portscapeSeekBar.setOnSeekBarChangeListener(this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        Settings.System.putInt(getActivity().getContentResolver(),
                NAVBAR_IN_SETTING, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        Settings.System.putInt(getActivity().getContentResolver(),
                NAVBAR_IN_SETTING, 1);
    }

    @Override
    public void onClick(View v) {
        // A Switch toggles its checked state before calling click listeners, so isChecked already
        // holds the new state here.
        if (v == switcher) {
            landscapeSeekBar.setEnabled(switcher.isChecked());
            portscapeSeekBar.setEnabled(switcher.isChecked());
            writeNavBarHeightEnabled(switcher.isChecked());
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekbar, int progress,
            boolean user) {
        // Writes on every progress step, whether it comes from a drag or from code; the "user"
        // flag is not checked.
        if (seekbar == landscapeSeekBar) {
            writeNavBarWidth(progress);
        } else if (seekbar == portscapeSeekBar) {
            writeNavBarHeight(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }


}
