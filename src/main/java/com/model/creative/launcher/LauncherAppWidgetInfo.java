/*
 * Widget item: type 5 plus the host-allocated id of the widget it shows.
 */
package com.model.creative.launcher;

public class LauncherAppWidgetInfo extends ItemInfo {
	final int appWidgetId;

	LauncherAppWidgetInfo(int appWidgetId) {
		itemType = 5;
		this.appWidgetId = appWidgetId;
	}
}
