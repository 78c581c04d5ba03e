/*
 * Shortcut item: a title and the intent started when its icon is tapped.
 */
package com.model.creative.launcher;

import android.content.Intent;

public class ShortcutInfo extends ItemInfo {
	Intent intent;

	ShortcutInfo() {
	}

	ShortcutInfo(AppInfo info) {
		title = info.title;
		intent = info.intent;
	}
}
