/*
 * Fixed workspace grid size: four columns by six rows.
 */
package com.model.creative.launcher;

public class DeviceProfile {
	final int numColumns = 4;
	final int numRows = 6;
}
