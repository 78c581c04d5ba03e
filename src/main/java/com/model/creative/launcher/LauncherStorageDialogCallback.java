/*
 * Callbacks for a g_2 storage dialog. The positive button opens StorageManageActivity. The
 * negative button dismisses the dialog and clears launcher.mStorageDialog.
 */
package com.model.creative.launcher;

import com.launcher.sidebar.StorageManageActivity;

import f.a.a.g_2;

class LauncherStorageDialogCallback extends g_2.b {
    final Launcher launcher;

    LauncherStorageDialogCallback(Launcher launcher) {
		this.launcher = launcher; 
    }

    @Override
    public void onNegative(g_2 dialog) {
	dialog.dismiss();
        launcher.mStorageDialog = null;
    }

    @Override
    public void onPositive(g_2 dialog) {
	StorageManageActivity.start(launcher);
    }
}
