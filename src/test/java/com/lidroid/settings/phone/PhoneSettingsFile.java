package com.lidroid.settings.phone;

import org.junit.rules.ExternalResource;

import java.io.File;

/**
 * The ROM's real phone settings file, which PhoneFragment writes whenever its page pauses: a test
 * may run only where none is there, and what it wrote is removed afterwards.
 */
public class PhoneSettingsFile extends ExternalResource {
    public static final File FILE = new File("/sdcard/lidroid/phone_settings.xml");
    private boolean madeDir;

    @Override
    protected void before() {
        if (FILE.exists()) {
            throw new IllegalStateException(FILE + " exists already");
        }
        madeDir = !FILE.getParentFile().exists();
    }

    @Override
    protected void after() {
        FILE.delete();
        if (madeDir) {
            FILE.getParentFile().delete();
            FILE.getParentFile().getParentFile().delete();
        }
    }
}
