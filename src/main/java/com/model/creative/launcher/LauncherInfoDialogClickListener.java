/*
 * Click handler that opens an information dialog about alignment, with its title and message taken
 * from resources and a single OK button.
 */
package com.model.creative.launcher;

import android.view.View;

import com.model.creative.launcher.dialog.MaterialDialog;

class LauncherInfoDialogClickListener implements View.OnClickListener {
    final Launcher launcher;

    LauncherInfoDialogClickListener(Launcher launcher) {
		this.launcher = launcher; 
    }

    @Override
    public void onClick(View v) {
                MaterialDialog dialog = new MaterialDialog(launcher);
                dialog.setTitle(R.string.align_info_title);
                dialog.setMessage(R.string.align_info_message);
                // The OK listener captures the local dialog. Each click builds a fresh dialog, and
                // its OK button closes only that dialog.
                dialog.setPositiveButton(R.string.ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
			      dialog.dismiss();
                    }
                });
                dialog.show();
    }
}
