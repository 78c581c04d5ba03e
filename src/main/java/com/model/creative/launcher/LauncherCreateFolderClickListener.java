package com.model.creative.launcher;

import android.view.View;

import f.i.a.b.b;

class LauncherCreateFolderClickListener implements View.OnClickListener {
    final Launcher launcher;

    LauncherCreateFolderClickListener(Launcher launcher) {
		this.launcher = launcher; 
    }

    @Override
    public void onClick(View v) {
        // Does nothing unless the create-folder tip is visible, a drag controller exists and it
        // allows a folder with these arguments.
        if (launcher.mOverviewCreateFolderTip.getVisibility() != View.VISIBLE || launcher.mDragController == null || !launcher.mDragController.isEnableCreateFolder(-1,true)) {
            return;
        }
        b.e(launcher, "202006_edit_mode_click", "create_folder");
        b.e(launcher, "edit_mode_click_item_p", "create_folder");
        launcher.mWorkspace.createFolderWithDragviews();
    }
}
