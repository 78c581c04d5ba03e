/*
 * In-memory copy of the saved home layout, plus helpers that keep it in step with the provider
 * tables. loadWorkspace refills the three static lists from the screens and favorites tables. The
 * add, move, update and delete helpers write single rows, and the move helper also changes the
 * ItemInfo fields so memory and table agree.
 */
package com.model.creative.launcher;

import android.content.*;
import android.content.pm.*;
import android.database.Cursor;

import java.net.URISyntaxException;
import java.util.*;

public class LauncherModel {
	static final ArrayList<ItemInfo> sBgWorkspaceItems = new ArrayList<>();
	static final ArrayList<LauncherAppWidgetInfo> sBgAppWidgets = new ArrayList<>();
	static final ArrayList<Long> sBgWorkspaceScreens = new ArrayList<>();

	/**
	 * The column order fixes the cursor indexes used in loadWorkspace: 0 is _id, 1 itemType, 9
	 * intent, 10 appWidgetId.
	 */
	private static final String[] COLUMNS = {"_id", "itemType", "title", "container", "screen", "cellX", "cellY",
			"spanX", "spanY", "intent", "appWidgetId"};

	static void loadWorkspace(Context context) {
		sBgWorkspaceItems.clear();
		sBgAppWidgets.clear();
		sBgWorkspaceScreens.clear();
		// Screens are read by screenRank, so list position equals page index, which Workspace
		// relies on to map ids to pages.
		try (Cursor c = context.getContentResolver().query(LauncherSettings.WorkspaceScreens.CONTENT_URI, null, null, null, "screenRank")) {
			while (c.moveToNext()) {
				sBgWorkspaceScreens.add(c.getLong(0));
			}
		}
		HashMap<Long, FolderInfo> folders = new HashMap<>();
		// Widgets, then folders, then their contents.
		try (Cursor c = context.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI, COLUMNS, null, null, "itemType DESC, _id")) {
			while (c.moveToNext()) {
				ItemInfo item;
				// A folder must be in the map before the shortcuts inside it are read, or those
				// shortcuts are dropped. The itemType DESC order ensures this when shortcut types
				// are below 2.
				if (c.getInt(1) == 2) {
					item = new FolderInfo();
					folders.put(c.getLong(0), (FolderInfo) item);
				} else if (c.getInt(1) == 5) {
					item = new LauncherAppWidgetInfo(c.getInt(10));
				} else {
					item = new ShortcutInfo();
					try {
						((ShortcutInfo) item).intent = Intent.parseUri(c.getString(9), 0);
					} catch (URISyntaxException e) {
						// A row whose intent cannot be parsed is skipped entirely.
						continue;
					}
				}
				item.id = c.getLong(0);
				item.itemType = c.getInt(1);
				item.title = c.getString(2);
				item.container = c.getLong(3);
				item.screenId = c.getLong(4);
				item.cellX = c.getInt(5);
				item.cellY = c.getInt(6);
				item.spanX = c.getInt(7);
				item.spanY = c.getInt(8);
				if (item instanceof LauncherAppWidgetInfo) {
					sBgAppWidgets.add((LauncherAppWidgetInfo) item);
				} else if (item.container == -100 || item.container == -101) {
					sBgWorkspaceItems.add(item);
				} else if (folders.containsKey(item.container)) {
					folders.get(item.container).contents.add((ShortcutInfo) item);
				}
			}
		}
	}

	static ArrayList<AppInfo> loadApps(Context context) {
		PackageManager pm = context.getPackageManager();
		ArrayList<AppInfo> apps = new ArrayList<>();
		for (ResolveInfo info : pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)) {
			// This app's own launcher activities are left out of the list.
			if (!info.activityInfo.packageName.equals(context.getPackageName())) {
				apps.add(new AppInfo(info, pm));
			}
		}
		return apps;
	}

	static void addItemToDatabase(Context context, ItemInfo item, long container, long screenId, int cellX, int cellY,
			boolean notify) {
		ContentValues values = new ContentValues();
		values.put("title", item.title);
		values.put("itemType", item.itemType);
		values.put("spanX", item.spanX);
		values.put("spanY", item.spanY);
		if (item instanceof ShortcutInfo) {
			values.put("intent", ((ShortcutInfo) item).intent.toUri(0));
		} else if (item instanceof LauncherAppWidgetInfo) {
			values.put("appWidgetId", ((LauncherAppWidgetInfo) item).appWidgetId);
		}
		// The inserted row id is stored on the item. moveItemInDatabase then writes the position
		// columns by that id, so a new row takes two writes.
		item.id = ContentUris.parseId(context.getContentResolver().insert(LauncherSettings.Favorites.CONTENT_URI, values));
		moveItemInDatabase(context, item, container, screenId, cellX, cellY);
	}

	static void moveItemInDatabase(Context context, ItemInfo item, long container, long screenId, int cellX, int cellY) {
		item.container = container;
		item.screenId = screenId;
		item.cellX = cellX;
		item.cellY = cellY;
		updateItemInDatabase(context, item);
	}

	static void updateItemInDatabase(Context context, ItemInfo item) {
		ContentValues values = new ContentValues();
		values.put("container", item.container);
		values.put("screen", item.screenId);
		values.put("cellX", item.cellX);
		values.put("cellY", item.cellY);
		// Only the four position columns are written; title, spans and intent keep their inserted
		// values.
		context.getContentResolver().update(LauncherSettings.Favorites.CONTENT_URI, values, "_id = ?", new String[]{String.valueOf(item.id)});
	}

	static void deleteItemFromDatabase(Context context, ItemInfo item) {
		context.getContentResolver().delete(LauncherSettings.Favorites.CONTENT_URI, "_id = ?", new String[]{String.valueOf(item.id)});
	}

	/**
	 * Requires a non-empty list. The folder takes the first item's container, screen and cell.
	 * Each item then moves inside it with cellX equal to its rank; for example, the third item
	 * gets (2, 0) on screen -1. The items leave sBgWorkspaceItems and the folder joins it; no
	 * views change here.
	 */
	static FolderInfo addFolder(Context context, String title, List<ShortcutInfo> items) {
		FolderInfo folder = new FolderInfo();
		folder.title = title;
		ItemInfo first = items.get(0);
		addItemToDatabase(context, folder, first.container, first.screenId, first.cellX, first.cellY, false);
		for (ShortcutInfo item : items) {
			moveItemInDatabase(context, item, folder.id, -1, folder.contents.size(), 0);
			folder.contents.add(item);
		}
		sBgWorkspaceItems.removeAll(items);
		sBgWorkspaceItems.add(folder);
		return folder;
	}

	static Comparator<ItemInfo> getAppNameComparator() {
		return (a, b) -> a.title.compareToIgnoreCase(b.title);
	}
}
