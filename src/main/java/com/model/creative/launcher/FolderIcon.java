/*
 * Folder icon; all behaviour comes from BubbleTextView, which picks the folder drawable.
 */
package com.model.creative.launcher;

import android.content.Context;

public class FolderIcon extends BubbleTextView {
	FolderIcon(Context context, FolderInfo info) {
		super(context, info);
	}
}
