/*
 * Settings screen for caller-location data and the automatic IP dialer. onActivityCreated attaches
 * a summary-updating listener to several preferences, seeds the IP prefix and area code through
 * initIPDialer, and fills in the summaries. Clicking manual update runs UpdateTask, which shows a
 * progress dialog and then a result dialog. The static helpers derive defaults from the SIM and
 * the phone's own number; DialerReceiver also calls them.
 */
package com.lidroid.settings.telocation;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.telephony.TelephonyManager;

import com.lidroid.settings.MyPreferenceFragment;
import com.lidroid.settings.R;

public class TelocationFragment extends MyPreferenceFragment implements
        Preference.OnPreferenceChangeListener {

    /**
     * KEY names the shared-preferences file that DialerReceiver opens; the KEY_* constants are
     * keys within it that both classes use.
     */
    public static final String KEY = "com.lidroid.settings_preferences";
    public static final String KEY_AUTO_DIAL_ON = "autodial_on";
    public static final String KEY_AUTO_DIAL_IP = "autodial_ip";
    public static final String KEY_AREACODE = "autodial_areacode";
    public static final String KEY_OPPORTUNITY = "autodial_opportunity";
    private static final String TAG = "TelocationFragment";
    private static final String PREFERENCE_AUTODIALER = "autoipdialer";

    private Preference mUpdatePreference;

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen,
                                         Preference preference) {
        boolean handled = false;
        // A manual-update click starts UpdateTask and consumes the click; every other click goes
        // to the superclass.
        if (mUpdatePreference.equals(preference)) {
            new UpdateTask(getActivity()).execute();
            handled = true;
        } else {
            handled = super.onPreferenceTreeClick(preferenceScreen, preference);
        }
        return handled;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The summary is updated from the new value before it is saved, and returning true always
        // accepts the change.
        if (preference != null) {
            setupPreferenceSummary(preference, newValue);
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.telocation);
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
        SharedPreferences sp = getPreferenceScreen().getSharedPreferences();
        mUpdatePreference = findPreference("manual_update");
        safeSetOnPreferenceChangeListener(findPreference("auto_update"), this);
        safeSetOnPreferenceChangeListener(
                findPreference(TelocationFragment.KEY_OPPORTUNITY), this);

        safeSetOnPreferenceChangeListener(
                findPreference(TelocationFragment.KEY_AUTO_DIAL_IP), this);

        safeSetOnPreferenceChangeListener(
                findPreference(TelocationFragment.KEY_AREACODE), this);

        // Runs before setupSummary, so any defaults written here exist before the summaries are
        // built.
        initIPDialer(getActivity(), sp);
        setupSummary(sp, getPreferenceScreen());
    }

    /**
     * Acts only when both values are missing. Each value that can be derived is put separately and
     * then committed once. If neither is found, nothing is written and the next call tries again.
     */
    public static void initIPDialer(Context context, SharedPreferences sp) {
        String ip = sp.getString(KEY_AUTO_DIAL_IP, null);
        String areaCode = sp.getString(KEY_AREACODE, null);

        if (ip == null && areaCode == null) {
            SharedPreferences.Editor editor = sp.edit();

            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            // Takes the first five characters of the subscriber id; getIP turns known values into
            // a prefix and returns null for the rest.
            String IMSI = getProvider(tm);
            if (IMSI != null) {
                ip = getIP(IMSI);
                if (ip != null) {
                    editor.putString(KEY_AUTO_DIAL_IP, ip);
                }
            }
            String areacode = getAreaCode(context, tm);
            if (areacode != null) {
                editor.putString(KEY_AREACODE, areacode);

            }
            editor.commit();
        }
    }

    /**
     * Runs the phone's own line number through getLocation. A null or short number gives null, so
     * no area code is stored.
     */
    public static String getAreaCode(Context context, TelephonyManager tm) {
        String areaCode = null;
        String number = tm.getLine1Number();
        if (number != null) {
            areaCode = DialerReceiver.getLocation(context, number);
        }
        return areaCode;
    }

    public static String getProvider(TelephonyManager tm) {
        String IMSI = tm.getSubscriberId();
        if (IMSI != null) {
            IMSI = IMSI.substring(0, 5);
        }
        return IMSI;
    }

    /**
     * Fixed lookup table; anything unmatched returns null, and then no IP prefix is stored.
     */
    private static String getIP(String IMSI) {
        String ip = null;
        if ("46000".equals(IMSI) || "46002".equals(IMSI)) {
            ip = "17951";
        } else if ("46001".equals(IMSI)) {
            ip = "17911";
        } else if ("46003".equals(IMSI)) {
            ip = "11808";
        }
        return ip;
    }

    class UpdateTask extends AsyncTask<Void, Void, Long> {

        private Context mContext;
        private ProgressDialog mProgress;

        public UpdateTask(Context context) {
            mContext = context;
        }

        @Override
        protected Long doInBackground(Void... params) {
            return new UpdateUtils(mContext).upgrade();
        }

        @Override
        protected void onPreExecute() {
            // Shows an indeterminate dialog before the background work starts; onPostExecute
            // cancels it.
            mProgress = ProgressDialog.show(mContext, null,
                    mContext.getString(R.string.checking_update), true);
        }

        @Override
        protected void onPostExecute(Long result) {
            // Once the screen that started the task is destroyed, for example recreated on
            // rotation, its progress dialog went with it and no dialog can be shown on it.
            if (getActivity() == null) {
                return;
            }

            mProgress.cancel();

            String msgString = null;
            String detailString = null;

            // A positive result is the count formatted into the success text. The values -3, -2,
            // -1 and 0 each map to their own message, and any other negative value falls to the
            // unknown-error text.
            if (result > 0) {
                msgString = mContext.getString(R.string.update_dialog_title);
                detailString = String.format(
                        mContext.getString(R.string.update_dialog_message),
                        result);
            } else {
                msgString = mContext
                        .getString(R.string.update_dialog_title_failed);

                if (result == UpdateUtils.CONNECT_LIDROID_FAILED) {
                    detailString = mContext.getString(R.string.connect_lidroid_failed);
                } else if (result == UpdateUtils.INVALID_TELOCATION_DATA) {
                    detailString = mContext.getString(R.string.invalid_telocation_data);
                } else if (result == UpdateUtils.OPEN_WRITABLE_DATABASE_ERROR) {
                    detailString = mContext.getString(R.string.open_database_error);
                } else if (result == UpdateUtils.NO_UPDATE) {
                    detailString = mContext.getString(R.string.no_update);
                } else {
                    detailString = mContext.getString(R.string.unknown_error);
                }
            }
            // The OK button only closes the dialog.
            new AlertDialog.Builder(mContext).setTitle(msgString)
                    .setMessage(detailString)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    }).show();

        }

    }

}
