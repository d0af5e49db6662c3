/*
 * Base preference fragment that prunes its preference tree by the Features modes once the activity
 * exists. It also opens sub-fragments in a new SettingsActivity and fills in list and text
 * summaries from stored values. The null-tolerant setters let subclasses wire up preferences that
 * pruning may have removed, since findPreference returns null for those.
 */
package com.lidroid.settings;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceCategory;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.preference.PreferenceScreen;
import android.preference.SeekBarPreference;
import android.text.TextUtils;

import java.util.ArrayList;

public class MyPreferenceFragment extends PreferenceFragment {

    /**
     * Build fragment activity automatic, using SettingsActivity
     * 
     * @see android.preference.PreferenceFragment#onPreferenceTreeClick(android.preference.PreferenceScreen,
     *      android.preference.Preference)
     */
    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {

        // A preference that declares a fragment starts a new SettingsActivity with its title and
        // fragment name as extras, and true marks the click handled. Otherwise false is returned,
        // so the click counts as unhandled.
        final String fragment = preference.getFragment();
        if (fragment != null) {
            final Intent intent = new Intent(getActivity(), SettingsActivity.class);
            intent.putExtra(SettingsActivity.EXTRA_TITLE, preference.getTitle());
            intent.putExtra(SettingsActivity.EXTRA_FRAGMENT, fragment);
            getActivity().startActivity(intent);
            return true;
        }

        return false;
    }

    public void safeSetChecked(CheckBoxPreference pref, boolean checked) {
        if (pref != null) {
            pref.setChecked(checked);
        }
    }

    public void safeSetProgress(SeekBarPreference sp, int progress) {
        if (sp != null) {
            sp.setProgress(progress);
        }
    }

    public void safeSetOnPreferenceChangeListener(Preference pref,
            Preference.OnPreferenceChangeListener listener) {
        if (pref != null) {
            pref.setOnPreferenceChangeListener(listener);
        }
    }

    public void safeSetSummary(Preference pref, int resourceId) {
        // The string is resolved before the null check, so an invalid resource id throws even when
        // pref is null.
        String summary = getActivity().getString(resourceId);
        safeSetSummary(pref, summary);
    }

    public void safeSetSummary(Preference pref, String summary) {
        if (pref != null) {
            pref.setSummary(summary);
        }
    }

    /**
     * For a ListPreference the summary becomes the entry whose value matches: stored "2" with
     * entryValues {"1","2"} shows entries[1]. If nothing matches, the summary is left unchanged.
     * An EditTextPreference shows the raw value, and value must be non-null because toString is
     * called on it.
     */
    public void setupPreferenceSummary(Preference preference, Object value) {
        if (preference instanceof ListPreference) {
            String stringValue = value.toString();
            CharSequence[] entryValues = ((ListPreference) preference).getEntryValues();
            CharSequence[] entries = ((ListPreference) preference).getEntries();
            for (int i = 0; i < entryValues.length; i++) {
                if (entryValues[i].equals(stringValue)) {
                    preference.setSummary(entries[i]);
                    return;
                }
            }
        } else if (preference instanceof EditTextPreference) {
            String stringValue = value.toString();
            if (stringValue != null) {
                preference.setSummary(stringValue);
            }
        }
    }

    public void setupSummary(PreferenceScreen ps) {
        SharedPreferences sp = ps.getSharedPreferences();
        setupSummary(sp, ps);
    }

    /**
     * Set preference summary from the stored values
     * 
     * @param sp shared preference
     * @param group preference group
     */
    public void setupSummary(SharedPreferences sp, PreferenceGroup group) {
        // Recurses into categories but not into nested PreferenceScreens. An unset key reads as
        // "", which on a ListPreference matches only an entry value that is itself empty.
        int count = group.getPreferenceCount();
        for (int i = 0; i < count; i++) {
            Preference pref = group.getPreference(i);
            if (pref instanceof PreferenceCategory) {
                setupSummary(sp, (PreferenceCategory) pref);
            } else if (pref instanceof ListPreference || pref instanceof EditTextPreference) {
                String key = pref.getKey();
                String value = sp.getString(key, "");
                setupPreferenceSummary(pref, value);
            }
        }
    }

    /**
     * Each keyed child's mode decides its fate. Mode 0, which is also the result for keys missing
     * from the feature source, removes it. Mode 1 keeps it and, for a category, prunes its
     * children the same way. Any other value keeps it untouched, and children without a key are
     * always kept.
     */
    private void removeNoNeededPreference(Features features, PreferenceGroup group) {
        ArrayList<Preference> toBeRemoved = new ArrayList<Preference>();
        int preferenceCount = group.getPreferenceCount();
        for (int i = 0; i < preferenceCount; i++) {
            Preference pref = group.getPreference(i);
            String key = pref.getKey();
            if (!TextUtils.isEmpty(key)) {
                int mode = features.getMode(key);
                if (mode == 0) {
                    toBeRemoved.add(pref);
                } else if (mode == 1 && pref instanceof PreferenceCategory) {
                    removeNoNeededPreference(features, (PreferenceCategory) pref);
                }
            }
        }
        // Removal waits for a second pass because removing inside the index loop would shift later
        // children and skip them.
        for (Preference pref : toBeRemoved) {
            group.removePreference(pref);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
        // onActivityCreated follows onCreate, where preferences are normally added, so the full
        // tree is filtered here.
        Features features = Features.getInstance(getActivity());
        PreferenceScreen prefSet = getPreferenceScreen();
        removeNoNeededPreference(features, prefSet);
    }

    public ContentResolver getContentResolver() {
        return getActivity().getContentResolver();
    }

}
