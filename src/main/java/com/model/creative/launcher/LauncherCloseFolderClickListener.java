/*
 * Click handler for a dialog button that tidies apps by name, closes the open folder and then
 * dismisses the dialog that holds the button.
 */
package com.model.creative.launcher;

import android.view.View;

import com.model.creative.launcher.dialog.MaterialDialog;

class LauncherCloseFolderClickListener implements View.OnClickListener {
    final Launcher launcher;
    final MaterialDialog dialog;

    LauncherCloseFolderClickListener(Launcher launcher, MaterialDialog dialog) {
		this.launcher = launcher; 
		this.dialog = dialog; 
    }

    @Override
    public void onClick(View v) {
                        launcher.tidyByName();
                        launcher.closeFolder();
                        dialog.dismiss();
    }
}
