/*
 * Position and identity shared by every workspace item; spans default to one cell.
 */
package com.model.creative.launcher;

public class ItemInfo {
	long id;
	int itemType;
	long container;
	long screenId;
	int cellX;
	int cellY;
	int spanX = 1;
	int spanY = 1;
	String title;
	boolean requiresDbUpdate;
}
