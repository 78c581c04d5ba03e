/*
 * Content provider over one SQLite file, with a favorites table for items and a workspaceScreens
 * table for pages. The last path segment of every URI names the table, so one set of methods
 * serves both. onCreate creates any missing tables and seeds screens 1 and 2 with ranks 0 and 1;
 * the seed is ignored when those ids already exist.
 */
package com.model.creative.launcher;

import android.content.*;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class LauncherProvider extends ContentProvider {
	private SQLiteDatabase mDb;

	@Override
	public boolean onCreate() {
		mDb = getContext().openOrCreateDatabase("launcher.db", 0, null);
		mDb.execSQL("CREATE TABLE IF NOT EXISTS favorites(_id INTEGER PRIMARY KEY, title TEXT, intent TEXT, container INTEGER,"
				+ " screen INTEGER, cellX INTEGER, cellY INTEGER, spanX INTEGER, spanY INTEGER, itemType INTEGER, appWidgetId INTEGER)");
		mDb.execSQL("CREATE TABLE IF NOT EXISTS workspaceScreens(_id INTEGER PRIMARY KEY, screenRank INTEGER)");
		mDb.execSQL("INSERT OR IGNORE INTO workspaceScreens VALUES (1, 0), (2, 1)");
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		return mDb.query(uri.getLastPathSegment(), projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = mDb.insert(uri.getLastPathSegment(), null, values);
		// SQLiteDatabase.insert returns -1 on failure, which becomes a null URI.
		return id < 0 ? null : ContentUris.withAppendedId(uri, id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return mDb.update(uri.getLastPathSegment(), values, selection, selectionArgs);
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return mDb.delete(uri.getLastPathSegment(), selection, selectionArgs);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}
}
