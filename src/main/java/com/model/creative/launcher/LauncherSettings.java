/*
 * Content URIs for the favorites and workspaceScreens tables; LauncherProvider picks the table
 * from the last path segment.
 */
package com.model.creative.launcher;

import android.net.Uri;

public class LauncherSettings {
	public static final class Favorites {
		public static final Uri CONTENT_URI = Uri.parse("content://com.model.creative.launcher.settings/favorites");
		public static final Uri CONTENT_URI_NO_NOTIFICATION = CONTENT_URI;
	}

	public static final class WorkspaceScreens {
		public static final Uri CONTENT_URI = Uri.parse("content://com.model.creative.launcher.settings/workspaceScreens");
	}
}
