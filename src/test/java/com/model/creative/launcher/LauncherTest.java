/*
 * Robolectric tests that drive Launcher end to end: each writes items through
 * LauncherModel.addItemToDatabase, starts a fresh Launcher, acts on its views and dialogs, then
 * compares a text dump of the desktop. After each tap the main looper is idled a second. Tidy
 * actions that end the process are awaited by assertKilled, and assertDesktop then reads the
 * result from a newly started Launcher. LauncherHost reuses the static helpers.
 */
package com.model.creative.launcher;

import static android.app.AlertDialog.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.app.usage.UsageStatsManager;
import android.appwidget.*;
import android.content.*;
import android.content.pm.*;
import android.os.*;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import com.launcher.sidebar.StorageManageActivity;
import com.model.creative.launcher.setting.SettingsActivity;

import java.time.Duration;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	@Test
	public void startShowsTheRowsOnTheirPagesAFolderOpensOnTapAFlingTurnsThePageAndAnUpdateIsRecorded() throws Exception {
		// Robolectric hands back its own mutable PackageInfo, so these edits reach AppUtil: an
		// update time one above the install time makes isOldUser true, and getVersionCode gives 7.
		PackageInfo info = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
		info.lastUpdateTime = info.firstInstallTime + 1;
		info.versionCode = 7;
		shortcut("Camera", -100, 1, 0, 0);
		folder("Tools", 1, 2, 0, "Mail", "Maps");
		shortcut("Music", -100, 2, 3, 5);
		Launcher launcher = start();
		assertEquals("page 0: 0,0=Camera 2,0=Tools[Mail,Maps]\npage 1: 3,5=Music\n", desktop(launcher));
		// The index counts children of the page's shortcuts-and-widgets container, not reading
		// order; the test expects index 0 to be the Tools folder.
		tap(icon(launcher, 0, 0));
		assertEquals(4, launcher.mOpenFolder.getChildCount());
		launcher.onBackPressed();
		assertNull(launcher.mOpenFolder);
		for (int i = 0; i < 3; i++) {
			// A swipe from down, move and up events (actions 0, 2, 1) at 0, 20 and 40 ms, with x
			// at 300, 160 and 20: 280 px left in 40 ms, expected to show page 1.
			launcher.mWorkspace.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, new int[]{0, 2, 1}[i], 300 - i * 140, 100, 0));
		}
		assertEquals(View.VISIBLE, launcher.mWorkspace.getChildAt(1).getVisibility());
		// A real-time wait, not looper time, before the stored version is expected to equal the 7
		// set above.
		Thread.sleep(300);
		assertEquals(7, launcher.mSharedPrefs.getInt("key_primary_version", 0));
	}

	@Test
	public void overviewButtonsOpenSettingsWallpaperAndAlignInfo() {
		Launcher launcher = overview();
		tap(launcher, R.id.settings_button);
		assertEquals(SettingsActivity.class.getName(), next().getComponent().getClassName());
		// A long press is expected to start ACTION_SETTINGS, the intent
		// GestureActionUtil.startSystemSettings sends.
		launcher.findViewById(R.id.settings_button).performLongClick();
		idle();
		assertEquals(Settings.ACTION_SETTINGS, next().getAction());
		tap(launcher, R.id.wallpaper_button);
		assertEquals(Intent.ACTION_SET_WALLPAPER, next().getAction());
		// commit writes at once, so SettingData.getDesktopStyleWallpaper already reads 1 on the
		// next tap, which is expected to start an intent titled with a raw-id string.
		PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("desktop_style_wallpaper", "1").commit();
		tap(launcher, R.id.wallpaper_button);
		assertEquals(launcher.getString(0x7f1105cd), next().getCharSequenceExtra(Intent.EXTRA_TITLE));
		tap(launcher, R.id.info_button);
		assertEquals(launcher.getString(0x7f11039a), shadowOf(dialog()).getMessage());
		press(BUTTON_POSITIVE);
		assertFalse(dialog().isShowing());
		launcher.onBackPressed();
		assertEquals(View.GONE, launcher.mOverviewPanel.getVisibility());
	}

	@Test
	public void aPickedWidgetTakesTheFirstFreeCellOnceBoundAndIsBoundAgainOnRestart() {
		shortcuts("Camera");
		AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
		provider.providerInfo = new ActivityInfo();
		provider.providerInfo.nonLocalizedLabel = "Clock";
		// The provider list gets one entry, labelled Clock, so item 0 of the picker below selects
		// it.
		shadowOf(AppWidgetManager.getInstance(app())).addInstalledProvider(provider);
		Launcher launcher = overview();
		tap(launcher, R.id.widget_button);
		((ListView) shadowOf(dialog()).getView()).performItemClick(null, 0, 0);
		// The bind request is started for a result; feeding back RESULT_OK is expected to place
		// the widget at 1,0, the first free cell after Camera.
		Intent bind = shadowOf(launcher).getNextStartedActivityForResult().intent;
		assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, bind.getAction());
		shadowOf(launcher).receiveResult(bind, Activity.RESULT_OK, null);
		assertDesktop("page 0: 0,0=Camera 1,0=widget\npage 1:\n");
	}

	@Test
	public void createFolderTakesTheSelectedShortcutsWhenTwoOrMore() {
		shortcuts("Camera", "Clock", "Maps");
		Launcher launcher = overview();
		tap(icon(launcher, 0, 1));
		tap(launcher.mOverviewCreateFolderTip);
		assertEquals(launcher.getString(R.string.select_two_apps), ShadowToast.getTextOfLatestToast());
		tap(icon(launcher, 0, 2));
		tap(launcher.mOverviewCreateFolderTip);
		assertDesktop("page 0: 0,0=Camera 1,0=Folder[Clock,Maps]\npage 1:\n");
		// The MobclickAgent stub logs event and value joined by ": ", so this is the create_folder
		// click.
		assertEquals("202006_edit_mode_click: create_folder", ShadowLog.getLogsForTag("MobclickAgent").get(0).msg);
	}

	@Test
	public void alignMovesIconsToTheBottomRightThenPacksThemTopLeftAndOnAFullPageOnlyTellsSo() {
		shortcut("Camera", -100, 1, 0, 0);
		shortcut("Clock", -100, 1, 3, 5);
		widget(2, 0, 0, 4, 6);
		Launcher launcher = overview();
		// First tap: Camera at 0,0 and Clock at 3,5 move to 2,5 and 3,5. Second tap packs them to
		// 0,0 and 1,0. Page 1's 4-by-6 widget fills its page, so there only a toast is expected.
		tap(launcher.mOverviewDragPageTip);
		assertDesktop("page 0: 2,5=Camera 3,5=Clock\npage 1: 0,0=widget\n");
		tap(launcher.mOverviewDragPageTip);
		assertDesktop("page 0: 0,0=Camera 1,0=Clock\npage 1: 0,0=widget\n");
		launcher.mWorkspace.setCurrentPage(1);
		tap(launcher.mOverviewDragPageTip);
		assertEquals(launcher.getString(0x7f110393), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tidyDialogSortsAZFromTheFirstPageAroundWidgetsAndItsCancelThenTellsSo() throws Exception {
		shortcut("Maps", -100, 2, 0, 0);
		shortcut("camera", -100, 1, 3, 0);
		folder("Tools", 1, 0, 0, "Mail");
		widget(1, 1, 0, 2, 1);
		Launcher launcher = overview();
		// A long press opens the tidy dialog; its negative button is expected to sort by name and
		// end the process.
		launcher.findViewById(R.id.tidy_button).performLongClick();
		press(BUTTON_NEGATIVE);
		assertKilled();
		// Case is ignored, so camera precedes Maps. The 2-by-1 widget keeps 1,0 and 2,0, pushing
		// Maps to 3,0 and Tools to the next row, and screen 2 ends up empty.
		assertDesktop("page 0: 0,0=camera 1,0=widget 3,0=Maps 0,1=Tools[Mail]\npage 1:\n");
		launcher.findViewById(R.id.tidy_button).performLongClick();
		dialog().cancel();
		idle();
		assertEquals("Now it's A-Z sort.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFolderTidyButtonTidiesByNameKeepingTheFirstPageAndPlacingTheRestAroundWidgetsOnNewPages() throws Exception {
		shortcut("Zoom", -100, 1, 0, 0);
		folder("Tools", 2, 0, 0, "Mail", "Camera");
		widget(2, 1, 0, 1, 1);
		for (int i = 10; i < 28; i++) {
			// i == 10 gives Notes instead of Z10, so the names run Notes and Z11 to Z27: 18
			// installed apps with no desktop item.
			install(i == 10 ? "Notes" : "Z" + i);
		}
		Launcher launcher = start();
		launcher.mWorkspace.setCurrentPage(1);
		tap(icon(launcher, 1, 0));
		// The folder's fourth child view is expected to be its tidy button; positive confirms.
		tap(launcher.mOpenFolder.getChildAt(3));
		press(BUTTON_POSITIVE);
		assertNull(launcher.mOpenFolder);
		assertEquals(View.VISIBLE, launcher.findViewById(R.id.loading_ripple).getVisibility());
		assertKilled();
		String desktop = desktop(start());
		// Camera, Mail, Notes and Z11 to Z26 are 19 apps; with the 1-by-1 widget they fill the 20
		// cells from 0,0 to 3,4, so Z27 starts page 2.
		assertTrue(desktop.startsWith("page 0: 0,0=Zoom\npage 1: 0,0=Camera 1,0=widget 2,0=Mail 3,0=Notes 0,1=Z11"));
		assertTrue(desktop.endsWith(" 3,4=Z26\npage 2: 0,0=Z27\n"));
	}

	/**
	 * Opens the tidy dialog with a short tap, clicks the list row at the given position, then
	 * confirms.
	 */
	private static void pickTidyOption(Launcher launcher, int option) {
		tap(launcher, R.id.tidy_button);
		((ListView) shadowOf(dialog()).getView()).performItemClick(null, option, option);
		press(BUTTON_POSITIVE);
	}

	@Test
	public void unusedAppsWaitForUsageAccessThenGoIntoOneFolder() throws Exception {
		shortcuts("Camera", "Clock", "Maps");
		ShadowAppOpsManager appOps = shadowOf(app().getSystemService(AppOpsManager.class));
		// Mode 1 is MODE_IGNORED, so usage access is denied and option 1 first leads to
		// usage-access settings; mode 0, MODE_ALLOWED, grants it below.
		appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app().getPackageName(), 1);
		Launcher launcher = overview();
		pickTidyOption(launcher, 1);
		assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, next().getAction());
		appOps.setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), app().getPackageName(), 0);
		// A foreground event (type 1) for Clock's package one day, 86,400,000 ms, ago; Camera and
		// Maps have none and are expected in the folder.
		shadowOf(app().getSystemService(UsageStatsManager.class)).addEvent("com.example.clock", System.currentTimeMillis() - 86400000L, 1);
		pickTidyOption(launcher, 1);
		assertKilled();
		assertDesktop("page 0: 0,0=Unused apps[Camera,Maps] 1,0=Clock\npage 1:\n");
	}

	@Test
	public void manuallyPickedAppsStayOutOfTheUnusedFolder() throws Exception {
		shortcuts("Camera", "Clock");
		Launcher launcher = overview();
		pickTidyOption(launcher, 0);
		Intent pick = shadowOf(launcher).getNextStartedActivityForResult().intent;
		// The picker is built from the intent the launcher started, so it receives its extras; the
		// two row actions are expected to mark Clock as used.
		IOSSelectUsedAppsActivity activity = Robolectric.buildActivity(IOSSelectUsedAppsActivity.class, pick).setup().get();
		activity.getListView().performItemClick(null, 1, 1);
		tap(activity.getListView().getChildAt(2));
		shadowOf(launcher).receiveResult(pick, shadowOf(activity).getResultCode(), null);
		assertKilled();
		assertDesktop("page 0: 0,0=Unused apps[Camera] 1,0=Clock\npage 1:\n");
	}

	@Test
	public void startPromptsForTheStoragePermissionAndOnEachLowStorageResumeUntilClean() {
		// 5 of 100 blocks are free; at the shadow's 4096-byte block that is 20,480 of 409,600
		// bytes, shown as 20.48 kB of 410 kB.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 5, 5);
		ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
		press(BUTTON_NEGATIVE);
		controller.pause().resume();
		assertTrue(dialog().isShowing());
		press(BUTTON_POSITIVE);
		StorageManageActivity storage = Robolectric.buildActivity(StorageManageActivity.class, next()).setup().get();
		assertEquals("Free: 20.48 kB of 410 kB", ((TextView) ((ViewGroup) storage.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
		controller.pause().resume();
		assertFalse(dialog().isShowing());

		Launcher launcher = controller.get();
		tap(launcher.mRequestPermissionView);
		press(BUTTON_POSITIVE);
		// Accepting is expected to set the tip flag, request the permission with code 999, hide
		// the prompt and send a broadcast named after the package.
		assertTrue(launcher.mSharedPrefs.getBoolean(launcher.KEY_FIRST_SHOW_ADD_ICON_TIP, false));
		assertEquals(999, shadowOf(launcher).getLastRequestedPermission().requestCode);
		assertEquals(View.GONE, launcher.mRequestPermissionView.getVisibility());
		assertEquals(app().getPackageName() + ".refreshwallpaper2", shadowOf(app()).getBroadcastIntents().get(0).getAction());
		tap(launcher.mRequestPermissionView);
		press(BUTTON_NEGATIVE);
		press(BUTTON_POSITIVE);
		assertEquals(Settings.ACTION_HOME_SETTINGS, next().getAction());
	}

	static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	static ResolveInfo install(String name) {
		// The package is com.example. plus the lowercased name, so Clock becomes
		// com.example.clock, which the usage test targets; the MAIN/LAUNCHER registration lists it
		// as launchable.
		ResolveInfo app = ShadowResolveInfo.newResolveInfo(name, "com.example." + name.toLowerCase(), name);
		shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), app);
		return app;
	}

	static void add(ItemInfo item, long container, long screen, int x, int y) {
		LauncherModel.addItemToDatabase(app(), item, container, screen, x, y, false);
	}

	static void widget(long screen, int x, int y, int spanX, int spanY) {
		LauncherAppWidgetInfo widget = new LauncherAppWidgetInfo(7);
		widget.spanX = spanX;
		widget.spanY = spanY;
		add(widget, -100, screen, x, y);
	}

	static void shortcut(String name, long container, long screen, int x, int y) {
		add(new ShortcutInfo(new AppInfo(install(name), app().getPackageManager())), container, screen, x, y);
	}

	static void shortcuts(String... names) {
		for (int i = 0; i < names.length; i++) {
			// Places the names on screen 1, row 0, at x = 0, 1, 2 and so on; the dumps show them
			// on page 0.
			shortcut(names[i], -100, 1, i, 0);
		}
	}

	static void folder(String title, long screen, int x, int y, String... names) {
		FolderInfo folder = new FolderInfo();
		folder.title = title;
		// folder.id is read only after this add, so the contents use whatever id the add left;
		// they take screen -1 and x equal to their position.
		add(folder, -100, screen, x, y);
		for (int i = 0; i < names.length; i++) {
			shortcut(names[i], folder.id, -1, i, 0);
		}
	}

	static Launcher start() {
		return Robolectric.buildActivity(Launcher.class).setup().get();
	}

	static Launcher overview() {
		Launcher launcher = start();
		// Sends a single down event (action 0) at 100,100 with no up; the idle keeps the press
		// held for a second.
		launcher.mWorkspace.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), 0, 100, 100, 0));
		idle();
		return launcher;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static void tap(View view) {
		view.performClick();
		idle();
	}

	static void tap(Launcher launcher, int id) {
		tap(launcher.findViewById(id));
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void press(int button) {
		tap(dialog().getButton(button));
	}

	static View icon(Launcher launcher, int page, int index) {
		return ((CellLayout) launcher.mWorkspace.getChildAt(page)).mShortcutsAndWidgets.getChildAt(index);
	}

	static Intent next() {
		return shadowOf(app()).getNextStartedActivity();
	}

	static void assertKilled() throws InterruptedException {
		// Polls up to 50 times, each with 100 ms of real time and one second of looper time,
		// giving other threads about 5 s to end the process.
		for (int i = 0; i < 50 && !ShadowProcess.wasKilled(android.os.Process.myPid()); i++) {
			Thread.sleep(100);
			idle();
		}
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	static void assertDesktop(String expected) {
		assertEquals(expected, desktop(start()));
	}

	static String desktop(Launcher launcher) {
		String out = "";
		for (int page = 0; page < launcher.mWorkspace.getChildCount(); page++) {
			out += "page " + page + ":";
			// Views come row by row and carry their ItemInfo as tag; itemType 5 prints as widget
			// and anything else by title, so an empty page yields just "page N:" and a newline.
			for (View view : ((CellLayout) launcher.mWorkspace.getChildAt(page)).getAllChildInReadingOrder()) {
				ItemInfo info = (ItemInfo) view.getTag();
				out += " " + info.cellX + "," + info.cellY + "=" + (info.itemType == 5 ? "widget" : info.title);
				if (info instanceof FolderInfo) {
					out += ((FolderInfo) info).contents.stream().map(item -> item.title).collect(Collectors.joining(",", "[", "]"));
				}
			}
			out += "\n";
		}
		return out;
	}
}
