/*
 * Loads string switches from an XML properties file on the system partition and answers boolean
 * and integer queries against them. If that file is absent, it reads a raw resource bundled with
 * the app instead. One instance is built lazily on the first request and then reused, so the
 * source is read once per process. Lookups never throw: missing keys, failed loading and
 * unparsable numbers all resolve to defaults.
 */
package com.lidroid.settings;

import android.content.Context;
import android.content.res.Resources;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

public class Features {
    private final static String FILE_PATH = "/system/etc/features.xml";

    private Properties mProperties;

    private static Features mInstance;

    public static final String TAB_PHONE = "tab_phone";

    public static final String TAB_TELOCATION = "tab_telocation";

    public static final String TAB_STATUS_BAR = "tab_status_bar";

    public static final String TAB_OTHERS = "tab_others";

    private Features(Context context) {
        mProperties = new Properties();
        File file = new File(FILE_PATH);
        try {
            InputStream is = null;
            if (!file.exists()) {
                Resources res = context.getResources();
                is = res.openRawResource(R.raw.default_features);
            } else {
                is = new FileInputStream(file);
            }
            // If loading fails, the stack trace is printed and mProperties stays a non-null,
            // possibly empty set, so every lookup returns its default.
            mProperties.loadFromXML(is);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The context is used only on the first call; later calls return the cached instance whatever
     * context is passed.
     */
    public static Features getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new Features(context);
        }
        return mInstance;
    }

    /**
     * Get switch status.
     * 
     * @param switchId switch id
     * @return true if switch id has been set, and value is "true", otherwise return false
     */
    public boolean has(String switchId) {
        if (mProperties == null) {
            return false;
        } else {
            // Only the exact string "true" counts, so "TRUE" or "1" gives false.
            return mProperties.getProperty(switchId, "false").equals("true");
        }
    }

    /**
     * Get switch status.
     * 
     * @param switchId switch id
     * @param defValue return it directly when switchId not been set
     * @return true if switch id has been set, and value is "true", otherwise return defValue
     */
    public boolean has(String switchId, boolean defValue) {
        if (mProperties == null) {
            return defValue;
        } else {
            // The default is turned into a string, so an absent key returns defValue, while a
            // present value is compared literally; "1" gives false even when defValue is true.
            return mProperties.getProperty(switchId, defValue ? "true" : "false").equals("true");
        }
    }

    /**
     * Returns the integer stored under modeId, or 0 when the key is absent or not a valid integer;
     * "2" gives 2 and "abc" gives 0.
     */
    public int getMode(String modeId) {
        int mode = 0;
        if (mProperties == null) {
            mode = 0;
        } else {
            try {
                mode = Integer.valueOf(mProperties.getProperty(modeId, "0"));
            } catch (Exception e) {
                mode = 0;
            }
        }
        return mode;
    }
}
