/*
 * Rewrites outgoing call numbers by adding a configured IP-dialing prefix. On
 * ACTION_NEW_OUTGOING_CALL it loads settings from the shared-preferences file named by
 * TelocationFragment.KEY, seeding them through initIPDialer when both are missing. It then strips
 * a leading 86 or +86 and runs checkers that can veto the rewrite. Finally it looks up the
 * callee's area code and adds the prefix when that area differs from the user's, or always when
 * the "always" option is set. The outcome is handed back to the broadcast chain with
 * setResultData.
 */
package com.lidroid.settings.telocation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DialerReceiver extends BroadcastReceiver {

    /**
     * Refilled from preferences on every broadcast before they are read.
     */
    boolean mOn;
    String mAreaCode;
    String mIP;
    boolean mAlwaysAddIP;
    List<NumberPreprocessor> mPreprocessors;
    List<IPChecker> mCheckers;
    static final String PREFIX_86 = "86";
    static final String PREFIX_PLUS_86 = "+86";
    static final String PREFIX_400 = "400";
    static final int MIN_NUMBER_LENGTH = 9;

    static final String[] PREFIX_CHINA_MOBILE = {};
    static final String[] PREFIX_CHINA_UNICOM = {};
    static final String[] PREFIX_CHINA_TELCOM = {};

    /**
     * Seeding runs only when both values are missing. If initIPDialer cannot derive either one,
     * the reload still leaves them null and onReceive passes the number through unchanged.
     */
    private void loadPreferenceOrInit(Context context) {
        loadPreference(context);
        if (mIP == null && mAreaCode == null) {
            SharedPreferences settings = context.getSharedPreferences(
                    TelocationFragment.KEY, Context.MODE_WORLD_READABLE);
            TelocationFragment.initIPDialer(context, settings);
            loadPreference(context);
        }
    }

    private void loadPreference(Context context) {
        SharedPreferences settings = context.getSharedPreferences(
                TelocationFragment.KEY, Context.MODE_WORLD_READABLE);
        mAreaCode = settings.getString(TelocationFragment.KEY_AREACODE, null);
        mIP = settings.getString(TelocationFragment.KEY_AUTO_DIAL_IP, null);
        mOn = settings.getBoolean(TelocationFragment.KEY_AUTO_DIAL_ON, false);
        // A missing option defaults to "always" (true). Any other stored value gives false, which
        // adds the prefix only for calls outside the user's area.
        mAlwaysAddIP = settings.getString(
                TelocationFragment.KEY_OPPORTUNITY, "always")
                .equals("always");
        Log.d("######", mAreaCode + mIP + mOn + mAlwaysAddIP);

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(action)) {

            // Holds the number as left by earlier receivers of the ordered broadcast.
            String originalNumber = getResultData();
            loadPreferenceOrInit(context);

            // When an earlier receiver cancelled the call, the feature is off or either value is
            // missing, the original number goes back untouched.
            if (originalNumber == null || !mOn || mAreaCode == null || mIP == null) {
                setResultData(originalNumber);
                return;
            }

            // Order matters: the country code is stripped before the checkers run, so "+86400…"
            // becomes "400…" and is vetoed.
            addPreprocessor(new Plus86Processor());
            addChecker(new Four00Checker());
            addChecker(new SPInfoChecker());
            String number = originalNumber;
            if (mPreprocessors != null) {
                for (NumberPreprocessor processor : mPreprocessors) {
                    number = processor.process(number);
                }
            }
            // Checking stops at the first veto. The preprocessed number is still returned, so
            // "+86139xxxxxxxx" leaves as "139xxxxxxxx" with no prefix.
            boolean canDial = true;
            if (mCheckers != null) {
                for (IPChecker checker : mCheckers) {
                    canDial &= checker.canDial(context, number);
                    if (!canDial) {
                        setResultData(number);
                        return;
                    }
                }
            }
            String areaCode = getLocation(context, number);

            // Example: with the user's area 010, a callee at 0755xxxxxxxx yields "755", which
            // differs from "10", so the prefix is added. A null lookup result counts as equal, so
            // the prefix is then added only in "always" mode.
            if (mAlwaysAddIP || !equalsIgnoreFirstZero(areaCode, mAreaCode)) {
                // Skips the prefix when the dialed number already starts with it, which avoids
                // doubling it.
                if (!number.startsWith(mIP)) {
                    number = mIP + number;
                }
            }
            setResultData(number);
        }
    }

    /**
     * Removes one leading zero from each side so that "010" and "10" match. The same reference, or
     * a null on either side, counts as equal.
     */
    private boolean equalsIgnoreFirstZero(String a, String b) {
        if (a == b || a == null || b == null) {
            return true;
        }
        if (a.startsWith("0")) {
            a = a.replaceFirst("0", "");
        }
        if (b.startsWith("0")) {
            b = b.replaceFirst("0", "");
        }
        return a.equals(b);
    }

    /**
     * Both lists are created lazily on first use. An element that is equal by equals() to one
     * already present is not added again.
     */
    private void addPreprocessor(NumberPreprocessor processor) {
        if (mPreprocessors == null) {
            mPreprocessors = new ArrayList<DialerReceiver.NumberPreprocessor>();
        }
        if (!mPreprocessors.contains(processor)) {
            mPreprocessors.add(processor);
        }
    }

    private void addChecker(IPChecker checker) {
        if (mCheckers == null) {
            mCheckers = new ArrayList<DialerReceiver.IPChecker>();
        }

        if (!mCheckers.contains(checker)) {
            mCheckers.add(checker);
        }
    }

    /**
     * Numbers shorter than 9 characters give null. For a landline with a leading zero, that zero
     * is dropped; codes starting with 1 or 2 take two digits and the rest take three, for example
     * 01012345678 gives "10" and 075512345678 gives "755". A number starting with 1 is looked up
     * by its first seven digits in the provider's mobile table. Any other first digit gives null.
     */
    public static String getLocation(Context context, String number) {

        String areaCode = null;

        if (number.length() >= MIN_NUMBER_LENGTH) {
            if (number.startsWith("0")) {
                String number2 = number.replaceFirst("0", "");
                if (number2.startsWith("1") || number2.startsWith("2")) {
                    areaCode = number2.substring(0, 2);
                } else {
                    areaCode = number2.substring(0, 3);
                }
            } else if (number.startsWith("1")) {

                // The length check above guarantees at least 9 characters, so this substring stays
                // in range.
                String numberPrefix = number.substring(0, 7);
                Uri uri = Uri
                        .parse("content://com.lidroid.providers.telocation/mobile");
                uri = Uri.withAppendedPath(uri, numberPrefix);
                Cursor cursor = context.getContentResolver().query(uri, null,
                        null, null, null);

                try {
                    // A null or empty cursor leaves the result null. The finally block closes the
                    // cursor even when the areacode column is missing and getColumnIndexOrThrow
                    // throws.
                    if (cursor != null && cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        areaCode = cursor.getString(cursor
                                .getColumnIndexOrThrow("areacode"));
                    }

                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        return areaCode;
    }

    /**
     * Vetoes the prefix when the provider's sp table returns any row for the full number. A null
     * cursor allows dialing.
     */
    class SPInfoChecker implements IPChecker {
        @Override
        public boolean canDial(Context context, String number) {
            Uri uri = Uri.parse("content://com.lidroid.providers.telocation/sp");
            uri = Uri.withAppendedPath(uri, number);

            Cursor cursor = context.getContentResolver().query(uri, null, null,
                    null, null);

            boolean canDial = true;
            try {
                if (cursor != null && cursor.getCount() != 0) {
                    canDial = false;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return canDial;
        }

    }

    class Four00Checker implements IPChecker {

        @Override
        public boolean canDial(Context context, String number) {
            // Numbers beginning with 400 are always dialed without the prefix.
            return !number.startsWith(PREFIX_400);
        }

    }

    /**
     * "+86" is tested before "86" so the plus sign is stripped together with the code. Only one
     * prefix is removed, and a bare 86 only when a whole number of at least MIN_NUMBER_LENGTH
     * digits follows, so a local number that merely starts with 86 keeps those two digits.
     */
    class Plus86Processor implements NumberPreprocessor {
        @Override
        public String process(String number) {

            // Strip only the country code prefix
            if (number.startsWith(PREFIX_PLUS_86)) {
                number = number.substring(PREFIX_PLUS_86.length());
            } else if (number.startsWith(PREFIX_86)
                    && number.length() - PREFIX_86.length() >= MIN_NUMBER_LENGTH) {
                number = number.substring(PREFIX_86.length());
            }
            return number;
        }

    }

    /**
     * Returning false stops further checks and sends the number on without the prefix.
     */
    public interface IPChecker {
        boolean canDial(Context context, String number);
    }

    public interface NumberPreprocessor {
        String process(String number);
    }
}
