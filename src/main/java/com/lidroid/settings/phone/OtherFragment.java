/*
 * Shows read-only build and app version summaries and binds two lock-screen preferences to
 * Settings.System keys. onActivityCreated fills the summaries, registers this fragment as change
 * listener and seeds the style list from the stored value. onPreferenceChange then writes each
 * user change back under the same key strings.
 */
package com.lidroid.settings.phone;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.util.Log;

import com.lidroid.settings.MyPreferenceFragment;
import com.lidroid.settings.R;

public class OtherFragment extends MyPreferenceFragment implements Preference.OnPreferenceChangeListener {

	ListPreference mKeyguardTypePref;
	CheckBoxPreference mDisableVibratePref;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.other_settings);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		PreferenceScreen prefSet = getPreferenceScreen();

		Preference androidVersion = prefSet.findPreference("android_version");
		Preference sysVersion = prefSet.findPreference("sys_version");
		Preference version = prefSet.findPreference("settings_version");
        safeSetSummary(sysVersion, Build.DISPLAY);
        safeSetSummary(androidVersion, Build.VERSION.RELEASE);
        
		try {
			PackageManager pm = getActivity().getPackageManager();
			String pn = getActivity().getPackageName();
			// The version summary comes from this package's own PackageInfo; any failure in that
			// lookup shows "Unknown" instead.
			safeSetSummary(version, pm.getPackageInfo(pn, PackageManager.GET_ACTIVITIES).versionName);
		} catch (Exception e) {
			safeSetSummary(version, "Unknown");
		}
		
		// lockscreen settings
		mDisableVibratePref = (CheckBoxPreference)prefSet.findPreference("disable_keyguard_vibrate");
		safeSetOnPreferenceChangeListener(mDisableVibratePref, this);
		
		mKeyguardTypePref = (ListPreference) prefSet.findPreference("lockscreen_style_pref");
		safeSetOnPreferenceChangeListener(mKeyguardTypePref, this);
		// A missing setting reads as 1, so the list starts on the entry whose value is "1"; the
		// int is turned back into a string because ListPreference values are strings.
		int val = Settings.System.getInt(getContentResolver(), "lockscreen_style_pref", 1);
		Log.d("lockdev", "lockscreen_style_pref:" + val);
		if(mKeyguardTypePref != null) {
			mKeyguardTypePref.setValue(String.valueOf(val));
			setupPreferenceSummary(mKeyguardTypePref, val);
		}
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		boolean ret = true;
		// The summary is set before the preference is matched, so it runs even for a change that
		// is then rejected.
		setupPreferenceSummary(preference, newValue);
		if(preference == mDisableVibratePref) {
			Boolean val = (Boolean)newValue;
			Settings.System.putInt(getContentResolver(), "disable_keyguard_vibrate", val == true ? 1 : 0);
		}
		else if(preference == mKeyguardTypePref) {
			// List values arrive as strings, e.g. "2" is stored as the int 2; a non-numeric value
			// makes Integer.valueOf throw NumberFormatException.
			int val = Integer.valueOf(newValue.toString());
			Settings.System.putInt(getContentResolver(), "lockscreen_style_pref", val);
		}
		else {
			// Returning false tells the framework not to keep the new value.
			ret = false;
		}
		return ret;
	}
}
