/*
 * Looks up the region and carrier name, or the area code, for a Chinese phone number in the
 * telocation content provider. Numbers first pass a country check and a dialable-character check.
 * getID then strips leading prefixes and reduces the number to a lookup key: a seven-digit mobile
 * prefix, a two- or three-digit landline area code, or null, in which case the whole number is
 * looked up in the service-number table. getLocation can memoize results in a process-wide map
 * shared by every caller.
 */
package com.lidroid.settings.telocation.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TelocationUtils {
    /**
     * Comma-separated three-digit mobile prefixes per carrier; membership is tested with
     * String.contains on a three-character prefix.
     */
    private static final String UNICOM = "130,131,132,145,155,156,185,186";
    private static final String MOBILE = "134,135,136,137,138,139,147,150,151,152,157,158,159,182,183,187,188";
    private static final String TELECOM = "133,153,180,189";
    /**
     * Leading five-digit codes or 86 with an optional plus, removed before classification; the ^
     * anchor means only one leading occurrence is removed.
     */
    private static final Pattern PREFIX = Pattern.compile("^(17901|17911|17951|17961|12593|12520|10657|10656|10650|10651|10659|\\+?86)");

    /**
     * Cache keyed by the raw number string; null results are stored too, so a miss is remembered
     * and not queried again.
     */
    private static HashMap<String, String> locationMaps = new HashMap<String, String>();

    /**
     * Uses the SIM's country when the SIM is ready and otherwise falls back to the configured
     * locale's country.
     */
    public static boolean isChinaOperator(Context context) {
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean bChina = false;
        if (tm.getSimState() == TelephonyManager.SIM_STATE_READY) {
            bChina = tm.getSimCountryIso().equalsIgnoreCase("CN");
        } else {
            Locale locale = context.getResources().getConfiguration().locale;
            bChina = locale.getCountry().equalsIgnoreCase("CN");
        }
        return bChina;
    }

    private static String parsePrefix(String phoneNumber) {
        if (!TextUtils.isEmpty(phoneNumber)) {
            Matcher matcher = PREFIX.matcher(phoneNumber);
            if (matcher != null) {
                phoneNumber = matcher.replaceAll("");
            }
        }
        return phoneNumber;
    }

    /**
     * True only when getID produced a seven-character key, meaning at least seven digits remain
     * after prefix stripping and the first three are a listed carrier prefix.
     */
    public static boolean isMobileNumber(String phoneNumber) {
        boolean result = false;
        if (!TextUtils.isEmpty(phoneNumber)) {
            String id = getID(phoneNumber);
            if (id != null && id.length() == 7) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Example: +8613812345678 becomes 13812345678, and 138 is a listed prefix, so the key is
     * 1381234. 01012345678 has 1 after the leading zero and yields 10; 075512345678 yields 755. A
     * zero-led three-character number whose second digit is not 1 or 2 yields null.
     */
    private static String getID(String phoneNumber) {
        String retval = null;
        if (TextUtils.isEmpty(phoneNumber)) {
            retval = null;
        } else {
            String realNumber = parsePrefix(phoneNumber);
            String prefix = realNumber.substring(0, Math.min(3, realNumber.length()));
            if (realNumber.length() >= 7
                    && (UNICOM.contains(prefix)
                            || MOBILE.contains(prefix)
                            || TELECOM.contains(prefix))) {
                retval = realNumber.substring(0, 7);
            } else if (realNumber.length() >= 3 && realNumber.charAt(0) == '0'){
                if (realNumber.charAt(1) != '1' && realNumber.charAt(1) != '2') {
                    retval = realNumber.length() >= 4 ? realNumber.substring(1, 4) : null;
                } else {
                    retval = realNumber.substring(1, 3);
                }
            }
        }
        return retval;
    }

    private static String getLocationInner(Context context, String phoneNumber) {
        String result = null;
        String retval = null;
        String suffix = "";
        // A number containing +86 is accepted even when neither the SIM nor the locale is Chinese.
        if (!(isChinaOperator(context) || phoneNumber.contains("+86"))) {
            return result;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            return result;
        }
        // Any character PhoneNumberUtils does not treat as really dialable, such as a letter or
        // space, ends the lookup with null.
        for (int i=0; i<phoneNumber.length(); i++) {
            if (!PhoneNumberUtils.isReallyDialable(phoneNumber.charAt(i))) {
                return result;
            }
        }
        String id = getID(phoneNumber);
        String table = null;
        // Numbers matching neither a mobile prefix nor a zero-led area code are looked up verbatim
        // in the sp table.
        if (id == null) {
            table = "sp";
            id = phoneNumber;
        } else {
            if (id.length() == 7) {
                table = "mobile";
                String prefix = id.substring(0, 3);
                if (MOBILE.contains(prefix)) {
                    suffix = "移动";
                } else if (UNICOM.contains(prefix)) {
                    suffix = "联通";
                } else if (TELECOM.contains(prefix)) {
                    suffix = "电信";
                }
            } else {
                table = "tel";
            }
        }

        Uri queryUri = Uri.parse("content://com.lidroid.providers.telocation/" + table + "/" + id);
        Cursor cs = context.getContentResolver().query(queryUri, null, null, null, null);
        if(cs != null && cs.getCount() > 0){
            cs.moveToFirst();
            int index = 0;
            // The sp table supplies its name column; mobile and tel rows supply location.
            if (!table.equals("sp")) {
                index = cs.getColumnIndex("location");
            } else {
                index = cs.getColumnIndex("name");
            }
            retval = cs.getString(index);
            cs.close();
        } else if (cs != null) {
            cs.close();
        }

        // The carrier suffix is set only for mobile hits, so tel and sp results carry no suffix.
        if (retval != null) {
            result = retval + suffix;
        }
        return result;
    }

    /*
     * Returns the location of the number followed by the carrier name,
     * or null if the number is not a dialable Chinese number or is unknown.
     */
    public static String getLocation(Context context, String phoneNumber, boolean cache) {
        String result = null;
        // With cache false every call queries the provider and exceptions are swallowed; with
        // cache true an exception is printed and nothing is stored, so the next call retries.
        if (!cache) {
            try {
                result = getLocationInner(context, phoneNumber);
            } catch(Exception e) {
            }
        } else {
            if (locationMaps.containsKey(phoneNumber)) {
                result = locationMaps.get(phoneNumber);
            } else {
                try {
                    result = getLocationInner(context, phoneNumber);
                    locationMaps.put(phoneNumber, result);
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    public static String getLocation(Context context, String phoneNumber) {
        return getLocation(context, phoneNumber, false);
    }

    /**
     * Landline numbers return the getID key directly, without the leading zero (075512345678 gives
     * 755). Mobile numbers return the areacode column of the matching mobile row, and anything
     * else returns null.
     */
    public static String getAreaCode(Context context, String phoneNumber) {
        String result = null;
        String retval = null;
        if (!(isChinaOperator(context) || (phoneNumber != null && phoneNumber.contains("+86")))) {
            return result;
        }
        if (TextUtils.isEmpty(phoneNumber)) {
            return result;
        }
        for (int i=0; i<phoneNumber.length(); i++) {
            if (!PhoneNumberUtils.isReallyDialable(phoneNumber.charAt(i))) {
                return result;
            }
        }
        String id = getID(phoneNumber);
        if (id == null) {
            return result;
        }
        String table = null;
        if (id.length() == 7) {
            table = "mobile";
        } else {
            return id;
        }

        Uri queryUri = Uri.parse("content://com.lidroid.providers.telocation/" + table + "/" + id);
        Cursor cs = context.getContentResolver().query(queryUri, null, null, null, null);
        if(cs != null && cs.getCount() > 0){
            cs.moveToFirst();
            int index = cs.getColumnIndex("areacode");
            retval = cs.getString(index);
            cs.close();
        } else if (cs != null) {
            cs.close();
        }
        return retval;
    }
}
