/*
 * Folder item that holds its shortcuts in order; item type 2 marks folders.
 */
package com.model.creative.launcher;

import java.util.ArrayList;

public class FolderInfo extends ItemInfo {
	final ArrayList<ShortcutInfo> contents = new ArrayList<>();

	FolderInfo() {
		itemType = 2;
	}
}
