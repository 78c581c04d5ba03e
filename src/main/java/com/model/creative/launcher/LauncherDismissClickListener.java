/*
 * Click handler for a dialog button that only closes the dialog it was built with, whichever
 * button view was clicked.
 */
package com.model.creative.launcher;

import android.view.View;

import com.model.creative.launcher.dialog.MaterialDialog;

class LauncherDismissClickListener implements View.OnClickListener {
    final MaterialDialog dialog;

    LauncherDismissClickListener(Launcher launcher, MaterialDialog dialog) {
		this.dialog = dialog; 
    }

    @Override
    public void onClick(View v) {
                dialog.dismiss();
    }
}
