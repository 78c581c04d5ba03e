/*
 * Lists every launchable app with checkboxes. When the Done footer is pressed, it saves the
 * package names of the checked rows under Launcher.KEY_USED_APPS and returns RESULT_OK. Launcher
 * reads that set to decide which shortcuts count as unused.
 */
package com.model.creative.launcher;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.*;

import java.util.*;

public class IOSSelectUsedAppsActivity extends ListActivity {
	static void startForResult(Activity activity, int requestCode) {
		activity.startActivityForResult(new Intent(activity, IOSSelectUsedAppsActivity.class), requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ArrayList<AppInfo> apps = LauncherModel.loadApps(this);
		Button done = new Button(this);
		done.setText(R.string.done);
		done.setOnClickListener(v -> {
			HashSet<String> used = new HashSet<>();
			for (int i = 0; i < apps.size(); i++) {
				// No header is added, so checked positions match indexes in apps; the footer comes
				// after them. Apps that share a package collapse into one entry in the set.
				if (getListView().isItemChecked(i)) {
					used.add(apps.get(i).intent.getComponent().getPackageName());
				}
			}
			PreferenceManager.getDefaultSharedPreferences(this).edit().putStringSet(Launcher.KEY_USED_APPS, used).apply();
			setResult(RESULT_OK);
			finish();
		});
		getListView().addFooterView(done);
		getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, apps));
	}
}
