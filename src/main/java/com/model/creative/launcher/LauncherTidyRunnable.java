/*
 * Rebuilds the workspace layout in the launcher database, then ends the process. Items on page
 * index 0 and items whose container is -101 are left alone. Folders elsewhere are dissolved. Their
 * contents and the other items elsewhere are gathered together with drawer apps not yet on the
 * workspace, sorted by app name, and written cell by cell from page index 1 onward. Cells held by
 * certain item types are skipped, and screens are added when a page fills. All changes go through
 * ContentResolver queries and updates on the calling thread.
 */
package com.model.creative.launcher;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;

class LauncherTidyRunnable implements Runnable {
    final Launcher launcher;

    LauncherTidyRunnable(Launcher launcher) {
		this.launcher = launcher; 
    }

    @Override
    public void run() {
            final Uri contentUri = LauncherSettings.Favorites.CONTENT_URI_NO_NOTIFICATION;
            ContentResolver cr = launcher.getContentResolver();
            // The screen id of page index 0 marks the page whose items keep their place.
            long screenId = launcher.mWorkspace.getScreenIdForPageIndex(0);
            final int xCount = launcher.getDeviceProfile().numColumns;
            final int yCount = launcher.getDeviceProfile().numRows;

            // Working on a clone keeps the removals below from changing
            // LauncherModel.sBgWorkspaceItems itself.
            ArrayList<ItemInfo> workspaceItems = (ArrayList<ItemInfo>) LauncherModel.sBgWorkspaceItems.clone();
            ArrayList<FolderInfo> folderInfos = new ArrayList<FolderInfo>();
            ArrayList<ItemInfo> shortcuts = new ArrayList<ItemInfo>();
            ArrayList<ShortcutInfo> shortcutsInWorkspace = new ArrayList<ShortcutInfo>();
            // Walking backwards lets remove(item) drop entries without shifting the ones still to
            // be visited. Afterwards, workspaceItems holds only non-folder items off that page
            // whose container is not -101. Folders off that page go to folderInfos, and everything
            // else is dropped from the list.
            for (int i = workspaceItems.size() - 1; i >= 0; i--) {
                ItemInfo item = workspaceItems.get(i);
                if (item instanceof ShortcutInfo) {
                    shortcutsInWorkspace.add((ShortcutInfo) item);
                } else if (item instanceof FolderInfo) {
                    // Folder contents count as present, so their apps are not added again from the
                    // drawer below.
                    shortcutsInWorkspace.addAll(((FolderInfo) item).contents);
                }
                // items on the first page and in the hotseat stay where they are
                if (item.screenId != screenId && item.container != -101) {
                    if (!(item instanceof FolderInfo)) {
                        continue;
                    }
                    folderInfos.add((FolderInfo) item);
                }
                workspaceItems.remove(item);
            }

            // Every drawer app becomes a candidate shortcut. Candidates whose component equals
            // that of any workspace or folder shortcut are removed, and the rest are apps missing
            // from the workspace.
            ArrayList<ShortcutInfo> tempShortcuts = new ArrayList<ShortcutInfo>();
            ArrayList<ShortcutInfo> toBeRemoved = new ArrayList<>();
            for (AppInfo appInfo : launcher.mDrawerShowApps) {
                tempShortcuts.add(new ShortcutInfo(appInfo));
            }

            for (ShortcutInfo shortcutInfo : tempShortcuts) {
                boolean inWorkspace = false;
                for (ItemInfo info : shortcutsInWorkspace) {
                    if (info instanceof ShortcutInfo && ((ShortcutInfo) info).intent != null
                            && ((ShortcutInfo) info).intent.getComponent() != null) {
                        // Shortcuts without an intent or component never match, so a drawer app is
                        // removed only on an exact component match.
                        if (shortcutInfo.intent.getComponent() != null && shortcutInfo.intent.getComponent().equals(((ShortcutInfo) info).intent.getComponent())) {
                            inWorkspace = true;
                            break;
                        }
                    }
                }
                if (inWorkspace) {
                    toBeRemoved.add(shortcutInfo);
                }
            }

            tempShortcuts.removeAll(toBeRemoved);
            // Each missing app is written to the database here with container -100, before the
            // placement loop sets its position.
            for (ShortcutInfo shortcutInfo : tempShortcuts) {
                shortcutInfo.container = -100;
                shortcutInfo.itemType = 0;
                LauncherModel.addItemToDatabase(launcher, shortcutInfo, -100, 1, 0, 0, false);
            }

            // Each folder off page 0 is dissolved. Its shortcuts get container -100 and join the
            // list, and the folder row is deleted.
            for (int i = 0; i < folderInfos.size(); i++) {
                FolderInfo info = folderInfos.get(i);
                ArrayList<ShortcutInfo> infos = info.contents;
                for (int j = 0; j < infos.size(); j++) {
                    ShortcutInfo shortcutInfo = infos.get(j);
                    shortcutInfo.container = -100;
                    shortcuts.add(shortcutInfo);
                }
                LauncherModel.deleteItemFromDatabase(launcher, info);
            }

            // The final list is former folder contents, then loose items from other pages, then
            // new drawer apps. They are sorted together by app name before placement.
            shortcuts.addAll(workspaceItems);
            shortcuts.addAll(tempShortcuts);

            int index = 0;
            // Placement starts at page index 1, cell 0, and fills row by row. firstScreenId tracks
            // the page currently being filled.
            long firstScreenId = launcher.mWorkspace.getScreenIdForPageIndex(1);
            if (shortcuts.size() > 0) {
                Collections.sort(shortcuts, LauncherModel.getAppNameComparator());
                for (int i = 0; i < shortcuts.size(); i++) {
                    ItemInfo itemInfo = shortcuts.get(i);
                    Cursor c;
                    int x;
                    int y;
                    long sid;
                    // find the next cell that is not taken by a widget or folder, adding pages as needed
                    while (true) {
                        // Cells per page; the iOS-style launcher leaves out one row. Example: 4
                        // columns by 5 rows gives 16 cells there and 20 otherwise, and index 6
                        // maps to x = 2, y = 1.
                        int count = Utilities.IS_IOS_LAUNCHER ? (yCount - 1) * xCount : xCount * yCount;
                        // When the page is full, index restarts at 0 on screen id firstScreenId +
                        // 1, and a row for that screen is inserted into WorkspaceScreens.
                        if (index >= count) {
                            index = 0;
                            sid = firstScreenId + 1;
                            ContentValues screenValues = new ContentValues();
                            screenValues.put("_id", sid);
                            screenValues.put("screenRank", firstScreenId);
                            cr.insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, screenValues);
                        } else {
                            sid = firstScreenId;
                        }
                        x = index % xCount;
                        y = index / xCount;
                        c = cr.query(contentUri, null, "screen= ? and cellX = ? and cellY = ?", new String[]{String.valueOf(sid), String.valueOf(x), String.valueOf(y)}, null);
                        // An empty cell is taken, and so is one whose occupant has an itemType
                        // other than 5, 2, -4 or -2. For those four types, index skips ahead by
                        // the occupant's spanX and the search repeats. For example, index 6 with a
                        // spanX of 2 next tries index 8.
                        if (!c.moveToNext()) {
                            break;
                        }
                        int itemType = c.getInt(c.getColumnIndexOrThrow("itemType"));
                        if (itemType != 5 && itemType != 2 && itemType != -4 && itemType != -2) {
                            break;
                        }
                        index += c.getInt(c.getColumnIndexOrThrow("spanX"));
                        // The cursor is closed here when a cell is skipped, and after the update
                        // below when the loop broke, so each query's cursor is closed once.
                        c.close();
                        firstScreenId = sid;
                    }

                    ContentValues values = new ContentValues();
                    values.put("screen", sid);
                    values.put("cellX", x);
                    values.put("cellY", y);
                    // A container of 0 is not written, so the row keeps its stored container.
                    // Folder contents carry -100, so their rows now point there instead of at the
                    // deleted folder.
                    if (itemInfo.container != 0) {
                        values.put("container", itemInfo.container);
                    }
                    cr.update(contentUri, values, "_id= ?",
                            new String[]{String.valueOf(itemInfo.id)});
                    c.close();
                    index++;
                    firstScreenId = sid;
                }
            }

            // After every row is written, a separate thread ends the process one second later.
            new Thread(new LauncherTidyKillRunnable(this)).start();
    }
}
