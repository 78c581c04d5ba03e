/*
 * Tracks the icon views picked in overview mode and keeps each view's selected state equal to its
 * membership in the list. Folder creation is allowed only once at least two views are picked.
 */
package com.model.creative.launcher;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

public class DragController {
	final ArrayList<View> mSelected = new ArrayList<>();
	private final Launcher mLauncher;

	DragController(Launcher launcher) {
		mLauncher = launcher;
	}

	void toggleSelected(View view) {
		if (!mSelected.remove(view)) {
			mSelected.add(view);
		}
		view.setSelected(mSelected.contains(view));
	}

	void clearSelected() {
		for (View view : mSelected) {
			view.setSelected(false);
		}
		mSelected.clear();
	}

	public boolean isEnableCreateFolder(int source, boolean showToast) {
		if (mSelected.size() >= 2) {
			return true;
		}
		if (showToast) {
			Toast.makeText(mLauncher, R.string.select_two_apps, Toast.LENGTH_SHORT).show();
		}
		return false;
	}
}
