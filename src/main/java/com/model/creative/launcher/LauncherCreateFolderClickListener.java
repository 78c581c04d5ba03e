/*
 * Click handler for the create-folder action in overview mode, which asks the workspace to build a
 * folder from the views being dragged.
 */
package com.model.creative.launcher;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

class LauncherCreateFolderClickListener implements View.OnClickListener {
    final Launcher launcher;

    LauncherCreateFolderClickListener(Launcher launcher) {
		this.launcher = launcher; 
    }

    @Override
    public void onClick(View v) {
        // Nothing happens unless the tip is visible, a drag controller exists and it allows folder
        // creation; the null check has to come before the isEnableCreateFolder call.
        if (launcher.mOverviewCreateFolderTip.getVisibility() != View.VISIBLE || launcher.mDragController == null || !launcher.mDragController.isEnableCreateFolder(-1,true)) {
            return;
        }
        MobclickAgent.onEvent(launcher, "202006_edit_mode_click", "create_folder");
        MobclickAgent.onEvent(launcher, "edit_mode_click_item_p", "create_folder");
        launcher.mWorkspace.createFolderWithDragviews();
    }
}
