/*
 * Base fragment that edits one integer color stored in Settings.System. Subclasses give the key
 * and default color. The picker starts at the default and moves to the stored value once the
 * activity exists. Every change the picker reports is written straight back under the key.
 */
package com.lidroid.settings.navbar;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lidroid.settings.R;

public abstract class ColorPickerFragment extends Fragment implements ColorPickerView.OnColorChangedListener {

    ColorPickerView colorPicker;

    /**
     * Returns the key of settings this instance should change
     */
    public abstract String getKey();

    /**
     * Returns the default color
     */
    public abstract int getDefaultColor();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstance) {
        View retval = inflater.inflate(R.layout.navigation_color_fragment, parent, false);

        colorPicker = (ColorPickerView) retval.findViewById(R.id.color_picker);
        colorPicker.setOnColorChangedListener(this);
        colorPicker.setAlphaSliderVisible(true);
        colorPicker.setColor(getDefaultColor());

        // Restore writes -1 instead of the default color. Since getColor returns the stored value,
        // the next onActivityCreated gets -1 and keeps the default that onCreateView set.
        retval.findViewById(R.id.restore_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                colorPicker.setColor(getDefaultColor());
                onColorChanged(-1);
            }
        });

        return retval;
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
        int color = getColor();
        // -1 means no color to apply. A stored 0xffffffff is also -1 as an int, so it too keeps
        // whatever color onCreateView set.
        if (color != -1) {
            colorPicker.setColor(color);
        }

        Activity act = getActivity();
        act.getActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Get the current color of this key
     */
    public int getColor() {
        return Settings.System.getInt(getActivity().getContentResolver(),
                getKey(), getDefaultColor());
    }

    @Override
    public void onColorChanged(int color) {
        Settings.System.putInt(getActivity().getContentResolver(),
                getKey(), color);
    }

}
