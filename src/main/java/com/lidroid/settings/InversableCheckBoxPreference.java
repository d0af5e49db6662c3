/*
 * A checkbox preference that reads one boolean attribute from its XML declaration into the public
 * inverse field, which is false when the attribute is not given.
 */
package com.lidroid.settings;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

public class InversableCheckBoxPreference extends CheckBoxPreference {
    public boolean inverse = false;

    public InversableCheckBoxPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.InversableCheckBoxPreference);
        inverse = a.getBoolean(R.styleable.InversableCheckBoxPreference_inverse, false);
        a.recycle();
    }

}
