/*
 * Callbacks for a three-button g_2 tidy dialog. Positive tidies by name, negative sorts and
 * neutral only closes. The first two also close the open folder before dismissing.
 */
package com.model.creative.launcher;

import f.a.a.g_2;

class LauncherTidyDialogCallback extends g_2.b {
    final Launcher launcher;

    LauncherTidyDialogCallback(Launcher launcher) {
		this.launcher = launcher; 
    }

    @Override
    public void onNegative(g_2 dialog) {
        launcher.sort();
        launcher.closeFolder();
        dialog.dismiss();
    }

    @Override
    public void onNeutral(g_2 dialog) {
				dialog.dismiss();
    }

    @Override
    public void onPositive(g_2 dialog) {
             launcher.tidyByName();
             launcher.closeFolder();
             dialog.dismiss();
    }
}
