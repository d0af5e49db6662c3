/*
 * Helper that reads the system screen layout to check whether the device counts as a large or
 * extra-large screen.
 */
package com.lidroid.settings.navbar;

import android.content.res.Resources;

public class Utils {

    public static final int SCREENLAYOUT_SIZE_MASK = 0x0000000f;
    public static final int SCREENLAYOUT_SIZE_LARGE = 0x00000003;
    public static final  int SCREENLAYOUT_SIZE_XLARGE = 0x00000004;

    /**
     * Utility method to determine whether it's a large screen size
     */
    public static boolean isScreenLarge() {
        // Keeps only the low four size bits; for example, a screenLayout of 0x13 gives 0x13 & 0xf
        // = 3, which matches SCREENLAYOUT_SIZE_LARGE.
        int size = Resources.getSystem().getConfiguration().screenLayout
                & SCREENLAYOUT_SIZE_MASK;
        return size == SCREENLAYOUT_SIZE_LARGE
                || size == SCREENLAYOUT_SIZE_XLARGE;
    }
}
