/*
 * Selection listener for a g_2 dialog that ignores which item was chosen and returns true for
 * every selection.
 */
package com.model.creative.launcher;

import android.view.View;

import f.a.a.g_2;

class LauncherNoOpSelectionListener implements g_2.g_3 {
    LauncherNoOpSelectionListener(Launcher launcher) {
    }

    @Override
    public boolean onSelection(g_2 dialog, View itemView, int which, CharSequence text) {
	return true; 
    }
}
