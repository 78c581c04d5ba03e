/*
 * Builds the same three-item desktop as LauncherTest's first case with its helpers and prints the
 * dump; nothing is asserted, so it fails only if start-up throws.
 */
package com.model.creative.launcher;

import static com.model.creative.launcher.LauncherTest.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Launcher's host: starts it under Robolectric with a few apps and prints its desktop. */
@RunWith(RobolectricTestRunner.class)
public class LauncherHost {
	@Test
	public void start() {
		shortcut("Camera", -100, 1, 0, 0);
		folder("Tools", 1, 2, 0, "Mail", "Maps");
		shortcut("Music", -100, 2, 3, 5);
		System.out.print(desktop(LauncherTest.start()));
	}
}
