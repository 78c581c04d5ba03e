/*
 * List item handler that opens the widget picker through showWidgetsView whichever row is tapped;
 * position and id are ignored.
 */
package com.model.creative.launcher;

import android.view.View;
import android.widget.AdapterView;

class LauncherWidgetItemClickListener implements AdapterView.OnItemClickListener {
	final Launcher launcher;

	LauncherWidgetItemClickListener(Launcher launcher) {
		this.launcher = launcher;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		launcher.showWidgetsView(true, true);
	}
}
