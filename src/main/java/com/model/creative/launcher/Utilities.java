/*
 * Build flag; when true, sort leaves one row free on every page.
 */
package com.model.creative.launcher;

public final class Utilities {
	static final boolean IS_IOS_LAUNCHER = true;
}
