/*
 * Home screen activity that ties the parts together. onCreate loads the installed apps and the
 * saved layout into LauncherModel's static lists, builds one Workspace page per saved screen, and
 * binds each item as an icon or widget view. A long press enters overview mode, where icon taps
 * toggle selection and the panel buttons start tidy, folder, widget, wallpaper and settings
 * actions; outside it, taps open folders or launch apps. Layout changes are written to the
 * provider through LauncherModel, and a screen id must be in sBgWorkspaceScreens before anything
 * can be placed on its page.
 */
package com.model.creative.launcher;

import android.Manifest;
import android.app.*;
import android.app.usage.*;
import android.appwidget.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.*;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.*;
import android.widget.*;

import com.model.creative.launcher.dialog.MaterialDialog;
import com.model.creative.launcher.setting.SettingsActivity;

import f.a.a.g_2;

import java.util.*;

public class Launcher extends Activity implements View.OnClickListener {
	static final int SCALE_ANIMATION_DELAYED = 300;
	static final String KEY_USED_APPS = "key_used_apps";
	final String KEY_FIRST_SHOW_ADD_ICON_TIP = "key_first_show_add_icon_tip";

	Workspace mWorkspace;
	DragController mDragController = new DragController(this);
	View mOverviewPanel;
	View mOverviewCreateFolderTip;
	View mOverviewDragPageTip;
	View mRequestPermissionView;
	ViewGroup mOpenFolder;
	/**
	 * 1 while overview mode is showing, 0 otherwise; onClick branches on it.
	 */
	int mCurOverviewEditMode;
	SharedPreferences mSharedPrefs;
	g_2 mStorageDialog;
	final ArrayList<AppInfo> mDrawerShowApps = new ArrayList<>();
	/**
	 * One-element arrays, so listeners handed the array can read and write the flag.
	 */
	final boolean[] leftUp = new boolean[1];
	final boolean[] noClassify = new boolean[1];
	final DeviceProfile mDeviceProfile = new DeviceProfile();
	AppWidgetManager mAppWidgetManager;
	AppWidgetHost mAppWidgetHost;
	/**
	 * Widget id kept between allocation in showWidgetsView and the later binding, which may happen
	 * after a trip through the system bind screen.
	 */
	int mPendingAppWidgetId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.launcher);
		mSharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		mAppWidgetManager = AppWidgetManager.getInstance(this);
		mAppWidgetHost = new AppWidgetHost(this, 1024);
		mWorkspace = findViewById(R.id.workspace);
		mOverviewPanel = findViewById(R.id.overview_panel);
		mOverviewCreateFolderTip = findViewById(R.id.create_folder_tip);
		mOverviewCreateFolderTip.setOnClickListener(new LauncherCreateFolderClickListener(this));
		mOverviewDragPageTip = findViewById(R.id.align_tip);
		mOverviewDragPageTip.setOnClickListener(new LauncherTidyShakeClickListener(this));
		findViewById(R.id.wallpaper_button).setOnClickListener(new LauncherWallpaperClickListener(this));
		findViewById(R.id.widget_button).setOnClickListener(new LauncherWidgetClickListener(this));
		findViewById(R.id.settings_button).setOnClickListener(new LauncherSettingsClickListener(this));
		findViewById(R.id.settings_button).setOnLongClickListener(new LauncherSettingsLongClickListener(this));
		findViewById(R.id.info_button).setOnClickListener(new LauncherInfoDialogClickListener(this));
		findViewById(R.id.tidy_button).setOnClickListener(v -> new g_2(this, new LauncherTidyOptionCallback(this))
				.items(getResources().getStringArray(R.array.tidy_options), new LauncherNoOpSelectionListener(this))
				.buttons(R.string.ok, R.string.cancel).show());
		findViewById(R.id.tidy_button).setOnLongClickListener(v -> {
			g_2 dialog = new g_2(this, new LauncherTidyDialogCallback(this)).buttons(R.string.tidy_by_name, R.string.sort_a_z, R.string.cancel);
			dialog.setOnCancelListener(new LauncherSortCancelListener(this, noClassify));
			dialog.show();
			return true;
		});
		mRequestPermissionView = findViewById(R.id.request_permission);
		mRequestPermissionView.setOnClickListener(v -> new g_2(this, new LauncherPermissionDialogCallback(this))
				.content(R.string.permission_banner).buttons(R.string.ok, R.string.cancel).show());
		if (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			mRequestPermissionView.setVisibility(View.VISIBLE);
		}

		mDrawerShowApps.addAll(LauncherModel.loadApps(this));
		// Pages must exist before items are bound, because addToPage finds a page by its index in
		// sBgWorkspaceScreens. Widget binding is deferred with post.
		LauncherModel.loadWorkspace(this);
		for (long screenId : LauncherModel.sBgWorkspaceScreens) {
			mWorkspace.addPage();
		}
		for (ItemInfo item : LauncherModel.sBgWorkspaceItems) {
			bindItem(item);
		}
		for (LauncherAppWidgetInfo widget : LauncherModel.sBgAppWidgets) {
			mWorkspace.post(new LauncherBindWidgetRunnable(this, widget));
		}
		new Thread(new LauncherOldUserRunnable(this)).start();
	}

	@Override
	protected void onStart() {
		super.onStart();
		mAppWidgetHost.startListening();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mAppWidgetHost.stopListening();
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		// Warns when less than a tenth of the data partition is free; for example, 9 GB free of
		// 100 GB gives 90 < 100. While the field is non-null, no further dialog is built.
		if (mStorageDialog == null && stat.getAvailableBytes() * 10 < stat.getTotalBytes()) {
			mStorageDialog = new g_2(this, new LauncherStorageDialogCallback(this)).content(R.string.low_storage_message)
					.buttons(R.string.clean, R.string.cancel);
			mStorageDialog.show();
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes an open folder first; otherwise it leaves overview mode, which also clears
		// the selection.
		if (mOpenFolder != null) {
			closeFolder();
		} else {
			showOverviewMode(false);
		}
	}

	DeviceProfile getDeviceProfile() {
		return mDeviceProfile;
	}

	void showOverviewMode(boolean show) {
		mCurOverviewEditMode = show ? 1 : 0;
		mOverviewPanel.setVisibility(show ? View.VISIBLE : View.GONE);
		mDragController.clearSelected();
	}

	void bindItem(ItemInfo item) {
		addToPage(item instanceof FolderInfo ? new FolderIcon(this, (FolderInfo) item) : new BubbleTextView(this, item), item);
	}

	private void addToPage(View view, ItemInfo item) {
		// An unknown screen id gives index -1, for which getChildAt returns null, so the view is
		// dropped. Only container -100 items get a view here.
		CellLayout page = mWorkspace.getScreenWithId(item.screenId);
		if (page != null && item.container == -100) {
			page.addViewToCellLayout(view, item.cellX, item.cellY, item.spanX, item.spanY);
		}
	}

	public void bindAppWidget(LauncherAppWidgetInfo item) {
		AppWidgetHostView view = mAppWidgetHost.createView(this, item.appWidgetId, mAppWidgetManager.getAppWidgetInfo(item.appWidgetId));
		view.setTag(item);
		addToPage(view, item);
	}

	@Override
	public void onClick(View v) {
		// Every clickable icon carries its ItemInfo tag. In overview mode only top-level shortcuts
		// can be selected, and other taps do nothing.
		ItemInfo info = (ItemInfo) v.getTag();
		if (mCurOverviewEditMode == 1) {
			if (info instanceof ShortcutInfo && info.container == -100) {
				mDragController.toggleSelected(v);
			}
		} else if (info instanceof FolderInfo) {
			openFolder((FolderInfo) info);
		} else {
			startActivity(((ShortcutInfo) info).intent);
		}
	}

	private void openFolder(FolderInfo folder) {
		// Only one folder panel is open at a time: any earlier panel is removed, and the new one
		// is added over the workspace in its parent.
		closeFolder();
		LinearLayout view = new LinearLayout(this);
		view.setOrientation(LinearLayout.VERTICAL);
		view.setBackgroundColor(Color.WHITE);
		mOpenFolder = view;
		TextView title = new TextView(this);
		title.setText(folder.title);
		mOpenFolder.addView(title);
		for (ShortcutInfo item : folder.contents) {
			mOpenFolder.addView(new BubbleTextView(this, item));
		}
		Button tidy = new Button(this);
		tidy.setText(R.string.tidy);
		tidy.setOnClickListener(v -> {
			MaterialDialog dialog = new MaterialDialog(this);
			dialog.setMessage(R.string.tidy_by_name);
			dialog.setPositiveButton(R.string.ok, new LauncherCloseFolderClickListener(this, dialog));
			dialog.setNegativeButton(R.string.cancel, new LauncherDismissClickListener(this, dialog));
			dialog.show();
		});
		mOpenFolder.addView(tidy);
		((ViewGroup) mWorkspace.getParent()).addView(mOpenFolder);
	}

	public void closeFolder() {
		((ViewGroup) mWorkspace.getParent()).removeView(mOpenFolder);
		mOpenFolder = null;
	}

	public void startSettings() {
		startActivity(new Intent(this, SettingsActivity.class));
	}

	public void startWallpaper() {
		startActivity(new Intent(Intent.ACTION_SET_WALLPAPER));
	}

	public void showWidgetsView(boolean animated, boolean resetPageToZero) {
		List<AppWidgetProviderInfo> providers = mAppWidgetManager.getInstalledProviders();
		String[] labels = new String[providers.size()];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = providers.get(i).loadLabel(getPackageManager());
		}
		MaterialDialog dialog = new MaterialDialog(this);
		dialog.setItems(labels, (parent, view, position, id) -> {
			dialog.dismiss();
			mPendingAppWidgetId = mAppWidgetHost.allocateAppWidgetId();
			ComponentName provider = providers.get(position).provider;
			// Binding succeeds directly only if the launcher may already bind this provider.
			// Otherwise the system bind screen asks the user, and onActivityResult finishes the
			// add on RESULT_OK.
			if (mAppWidgetManager.bindAppWidgetIdIfAllowed(mPendingAppWidgetId, provider)) {
				completeAddAppWidget();
			} else {
				startActivityForResult(new Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
						.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mPendingAppWidgetId)
						.putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, provider), 11);
			}
		});
		dialog.show();
	}

	private void completeAddAppWidget() {
		LauncherAppWidgetInfo item = new LauncherAppWidgetInfo(mPendingAppWidgetId);
		int[] cell = new int[2];
		// The widget takes the first free 1x1 cell on the current page, in reading order. If there
		// is none, only a toast is shown.
		if (((CellLayout) mWorkspace.getChildAt(mWorkspace.mCurrentPage)).findCellForSpan(cell, 1, 1)) {
			// The row is inserted first so the item gets its id; then the in-memory list and the
			// view are updated.
			LauncherModel.addItemToDatabase(this, item, -100, mWorkspace.getScreenIdForPageIndex(mWorkspace.mCurrentPage), cell[0], cell[1], false);
			LauncherModel.sBgAppWidgets.add(item);
			bindAppWidget(item);
		} else {
			Toast.makeText(this, R.string.no_free_cell, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 20206 tidies from the saved used-apps set. Every other successful result,
		// including bind request 11, finishes the pending widget.
		if (resultCode == RESULT_OK && requestCode == 20206) {
			tidyUnusedApps(false);
		} else if (resultCode == RESULT_OK) {
			completeAddAppWidget();
		}
	}

	public void tidyByName() {
		noClassify[0] = false;
		runOnUiThread(new LauncherRippleRunnable(this, findViewById(R.id.loading_ripple)));
		new Thread(new LauncherTidyRunnable(this)).start();
	}

	/**
	 * Lays every top-level item out again in name order, filling pages row by row and skipping
	 * cells covered by widgets. Only the database and item fields change here; no views are moved.
	 */
	public void sort() {
		noClassify[0] = true;
		ArrayList<ItemInfo> items = new ArrayList<>();
		for (ItemInfo item : LauncherModel.sBgWorkspaceItems) {
			if (item.container == -100) {
				items.add(item);
			}
		}
		items.sort(LauncherModel.getAppNameComparator());
		int columns = mDeviceProfile.numColumns;
		// With IS_IOS_LAUNCHER true, one row per page is left out, so a page holds (6 - 1) * 4 =
		// 20 items.
		int count = (Utilities.IS_IOS_LAUNCHER ? mDeviceProfile.numRows - 1 : mDeviceProfile.numRows) * columns;
		int index = 0;
		for (ItemInfo item : items) {
			long screenId;
			int x;
			int y;
			// index walks the grid slots. For index 23 at 20 per page: page = 1, x = 23 % 20 % 4 =
			// 3, y = 3 / 4 = 0. A slot under a widget is skipped. When the page index reaches the
			// page count, a new screen row is inserted (id page + 1, rank page) and its page is
			// added.
			do {
				int page = index / count;
				if (page == mWorkspace.getChildCount()) {
					ContentValues values = new ContentValues();
					values.put("_id", page + 1);
					values.put("screenRank", page);
					getContentResolver().insert(LauncherSettings.WorkspaceScreens.CONTENT_URI, values);
					LauncherModel.sBgWorkspaceScreens.add(page + 1L);
					mWorkspace.addPage();
				}
				screenId = mWorkspace.getScreenIdForPageIndex(page);
				x = index % count % columns;
				y = index++ % count / columns;
			} while (isWidgetCell(screenId, x, y));
			LauncherModel.moveItemInDatabase(this, item, -100, screenId, x, y);
		}
		mWorkspace.post(new LauncherKillProcessRunnable(this));
	}

	private boolean isWidgetCell(long screenId, int x, int y) {
		for (LauncherAppWidgetInfo w : LauncherModel.sBgAppWidgets) {
			// True if (x, y) lies inside any widget's span on that screen; for example, a 2x2
			// widget at (1,1) covers x 1–2 and y 1–2.
			if (w.screenId == screenId && x >= w.cellX && x < w.cellX + w.spanX && y >= w.cellY && y < w.cellY + w.spanY) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns false when usage-stats access is granted. Otherwise it opens the usage-access
	 * settings screen and returns true so the caller stops.
	 */
	public boolean shouldSkipTidyUnusedApps() {
		if (((AppOpsManager) getSystemService(APP_OPS_SERVICE)).checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
				getPackageName()) == AppOpsManager.MODE_ALLOWED) {
			return false;
		}
		startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
		return true;
	}

	public void tidyUnusedApps(boolean byUsage) {
		// The used set is either the packages brought to the foreground in the last 15 days (15 *
		// 86400000 ms) or the set saved under KEY_USED_APPS.
		Set<String> used = byUsage ? new HashSet<>() : mSharedPrefs.getStringSet(KEY_USED_APPS, new HashSet<>());
		if (byUsage) {
			long now = System.currentTimeMillis();
			UsageEvents events = ((UsageStatsManager) getSystemService(USAGE_STATS_SERVICE)).queryEvents(now - 15 * 86400000L, now);
			UsageEvents.Event event = new UsageEvents.Event();
			while (events.getNextEvent(event)) {
				if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
					used.add(event.getPackageName());
				}
			}
		}
		// Only top-level shortcuts whose package is not in the set count as unused.
		ArrayList<ShortcutInfo> unused = new ArrayList<>();
		for (ItemInfo item : LauncherModel.sBgWorkspaceItems) {
			if (item instanceof ShortcutInfo && item.container == -100
					&& !used.contains(((ShortcutInfo) item).intent.getComponent().getPackageName())) {
				unused.add((ShortcutInfo) item);
			}
		}
		// addFolder needs at least one item for its position, so no folder is made when nothing is
		// unused.
		new Thread(() -> {
			if (!unused.isEmpty()) {
				LauncherModel.addFolder(this, getString(R.string.unused_apps), unused);
			}
			new LauncherDelayedKillRunnable(this).run();
		}).start();
	}

	public void showDefaultLauncherDialog(Context context) {
		MaterialDialog dialog = new MaterialDialog(context);
		dialog.setMessage(R.string.default_launcher_message);
		dialog.setPositiveButton(R.string.ok, v -> {
			context.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS));
			dialog.dismiss();
		});
		dialog.setNegativeButton(R.string.cancel, new LauncherDismissClickListener(this, dialog));
		dialog.show();
	}

	public void dismissRequestPermissionView() {
		mRequestPermissionView.setVisibility(View.GONE);
	}
}
