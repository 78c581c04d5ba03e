/*
 * Cancel listener for the sort dialog that shows a long toast saying the order is now A-Z, but
 * only when noClassify[0] is set.
 */
package com.model.creative.launcher;

import android.content.DialogInterface;
import android.widget.Toast;

class LauncherSortCancelListener implements DialogInterface.OnCancelListener {
    final Launcher launcher;
    /**
     * The flag is read when the dialog is cancelled, so whatever was last written into the shared
     * one-element array is what counts.
     */
    final boolean[] noClassify;

    LauncherSortCancelListener(Launcher launcher, boolean[] noClassify) {
		this.launcher = launcher; 
		this.noClassify = noClassify; 
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (noClassify[0]) {
            Toast.makeText(launcher, "Now it's A-Z sort.", Toast.LENGTH_LONG).show();
        }
    }
}
