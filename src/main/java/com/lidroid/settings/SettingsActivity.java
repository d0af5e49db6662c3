/*
 * Hosts one fragment, given by class name in EXTRA_FRAGMENT, as the whole content view, with an
 * optional title from EXTRA_TITLE. The Up button goes back to the tabbed Settings screen.
 */
package com.lidroid.settings;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

public class SettingsActivity extends Activity {

	public static final String EXTRA_FRAGMENT = "extra_fragment";
	public static final String EXTRA_TITLE = "extra_title";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		String title = intent.getStringExtra(EXTRA_TITLE);
		String fragment = intent.getStringExtra(EXTRA_FRAGMENT);
        getActionBar().setDisplayShowTitleEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);
		if (title != null) {
			getActionBar().setTitle(title);
		}
		// A missing class name throws here. If instantiate or the commit fails, the exception is
		// only printed and the activity stays open with no fragment.
		if (fragment == null) {
			throw new IllegalStateException("fragment can not be null");
		}
		try {
			Fragment f = Fragment.instantiate(this, fragment, null);
			getFragmentManager().beginTransaction().replace(android.R.id.content, 
				f).commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int itemId = item.getItemId();
        switch (itemId) {
            case android.R.id.home:
                // CLEAR_TOP goes back to an existing Settings instance in the task and removes the
                // activities above it, this one included; NEW_TASK permits starting it from any
                // context.
                final Intent intent = new Intent(this, Settings.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                return true;
             default:
				return super.onOptionsItemSelected(item);
        }
    }

}
