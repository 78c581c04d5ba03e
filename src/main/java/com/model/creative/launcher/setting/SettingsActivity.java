/*
 * Shows preferences inflated from the settings XML resource; PreferenceActivity stores their
 * values in the default shared preferences.
 */
package com.model.creative.launcher.setting;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.model.creative.launcher.R;

public class SettingsActivity extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
