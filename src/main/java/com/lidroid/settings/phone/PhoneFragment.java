/*
 * Manages phone preferences: one checkbox is tied directly to a Settings.System integer, while the
 * inversable checkboxes are mirrored to a Properties XML file on external storage. Each onResume
 * reloads that file, or the bundled raw defaults when it is absent, and pushes the values into the
 * checkboxes. Each onPause gathers the current checkbox states into the same Properties object and
 * rewrites the file.
 */
package com.lidroid.settings.phone;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.provider.Settings;
import android.util.Log;

import com.lidroid.settings.InversableCheckBoxPreference;
import com.lidroid.settings.MyPreferenceFragment;
import com.lidroid.settings.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;

public class PhoneFragment extends MyPreferenceFragment implements Preference.OnPreferenceChangeListener {
	private static final String RING_INCREASE_KEY = "increasing_ring";

	private CheckBoxPreference mRingIncrease;

	/**
	 * Shared by loadFromXml and saveToXml and never cleared, so keys loaded earlier are written
	 * back even when no preference refreshed them.
	 */
	private Properties mProperties = new Properties();


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.phone_settings);
	}

	@Override
	public void onActivityCreated(Bundle savedInstance) {
		super.onActivityCreated(savedInstance);

		// 递增铃声
		mRingIncrease = (CheckBoxPreference) getPreferenceScreen().findPreference("noincrease");
		// A missing setting counts as 1, so the box starts checked; any other stored value leaves
		// it unchecked.
		boolean checked = Settings.System.getInt(getContentResolver(), RING_INCREASE_KEY, 1) == 1;
		safeSetChecked(mRingIncrease, checked);

		safeSetOnPreferenceChangeListener(mRingIncrease, this);
	}

	@Override
	public void onResume() {
		super.onResume();
		loadFromXml();
	}

	@Override
	public void onPause() {
		super.onPause();
		saveToXml();
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		boolean ret = true;
		if(preference == mRingIncrease) {
			boolean checked = (Boolean) newValue;
			Settings.System.putInt(getContentResolver(), RING_INCREASE_KEY, (checked ? 1 : 0));
		} else {
			ret = false;
		}
		return ret;
	}

	/**
	 * Only keys present in the shared preferences that map to an InversableCheckBoxPreference are
	 * refreshed. When inverse is set the stored text is flipped, e.g. a checked box is written as
	 * "false". Exceptions while writing are caught and dropped, and the stream is closed in
	 * finally.
	 */
	private void saveToXml() {
		File dir = new File("/sdcard/lidroid");
		if (!dir.exists()) {
			dir.mkdirs();
		}
		File f = new File("/sdcard/lidroid/phone_settings.xml");
		OutputStream out = null;
		try {
			out = new BufferedOutputStream(new FileOutputStream(f));
			SharedPreferences prefs = getPreferenceScreen().getSharedPreferences();
			Map<String, ?> prefs_name = prefs.getAll();

			for (String key : prefs_name.keySet()) {
				Preference pref = findPreference(key);

				if (pref instanceof InversableCheckBoxPreference) {
					InversableCheckBoxPreference tmp = ((InversableCheckBoxPreference) pref);
					Boolean val = tmp.isChecked();
					if (tmp.inverse) {
						val = !val;
					}
					mProperties.setProperty(key, val.toString());
				}
			}

			mProperties.storeToXML(out, null);

		} catch (Exception e) {

		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (Exception e2) {

			}
		}
	}

	private void loadFromXml() {
		File f = new File("/sdcard/lidroid/phone_settings.xml");
		InputStream in;
		// The saved file wins over the raw resource; if it exists but cannot be opened, nothing is
		// applied.
		if (f.exists()) {
			try {
				in = new BufferedInputStream(new FileInputStream(f));
			} catch (Exception e) {
				return;
			}
		} else {
			in = getResources().openRawResource(R.raw.phone_settings);
		}
		try {
			mProperties.loadFromXML(in);
			ArrayList<String> keys = Collections.list((Enumeration<String>) mProperties.propertyNames());
			for (String name : keys) {
				String value = mProperties.getProperty(name, "false");
				Preference pref = findPreference(name);
				if (pref != null) {
					Log.d("-------", "Key: " + name + ", value: " + value);
					if (pref instanceof InversableCheckBoxPreference) {
						// parseBoolean yields true only for "true" in any letter case, so any
						// other text leaves the box unchecked, or checked when inverse is set.
						Boolean val = Boolean.parseBoolean(value);
						InversableCheckBoxPreference tmp = ((InversableCheckBoxPreference) pref);
						if(tmp.inverse) {
							tmp.setChecked(!val);
						}
						else {
							tmp.setChecked(val);
						}
					}
				}
			}
		} catch (Exception e) {

		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e2) {

			}
		}
	}
}
