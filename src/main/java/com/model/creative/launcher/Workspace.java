/*
 * Page container for the home screen. Each child is a CellLayout, only the current page is
 * visible, and page i belongs to screen id i in LauncherModel.sBgWorkspaceScreens. A gesture
 * detector sees every touch, flipping pages on horizontal flings and entering overview on long
 * press.
 */
package com.model.creative.launcher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.*;
import android.widget.FrameLayout;

import com.model.creative.widget.ShortcutStyleWidgetView;

import java.util.ArrayList;

public class Workspace extends FrameLayout {
	final Launcher mLauncher;
	int mCurrentPage;
	private final GestureDetector mGestureDetector;

	public Workspace(Context context, AttributeSet attrs) {
		super(context, attrs);
		mLauncher = (Launcher) context;
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (Math.abs(velocityX) > Math.abs(velocityY)) {
					// A leftward fling, which has negative velocity, goes to the next page;
					// setCurrentPage ignores out-of-range targets.
					setCurrentPage(mCurrentPage + (velocityX < 0 ? 1 : -1));
				}
				return true;
			}

			@Override
			public void onLongPress(MotionEvent e) {
				mLauncher.showOverviewMode(true);
			}
		});
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		mGestureDetector.onTouchEvent(ev);
		super.dispatchTouchEvent(ev);
		// Always returns true so the detector keeps receiving the rest of each touch sequence.
		return true;
	}

	void addPage() {
		CellLayout page = new CellLayout(getContext(), mLauncher.getDeviceProfile().numColumns, mLauncher.getDeviceProfile().numRows);
		// Only a page added at index mCurrentPage starts visible, such as the first page while
		// mCurrentPage is 0.
		page.setVisibility(getChildCount() == mCurrentPage ? VISIBLE : GONE);
		addView(page);
	}

	void setCurrentPage(int page) {
		if (page >= 0 && page < getChildCount()) {
			getChildAt(mCurrentPage).setVisibility(GONE);
			mCurrentPage = page;
			getChildAt(page).setVisibility(VISIBLE);
		}
	}

	long getScreenIdForPageIndex(int index) {
		return LauncherModel.sBgWorkspaceScreens.get(index);
	}

	CellLayout getScreenWithId(long screenId) {
		return (CellLayout) getChildAt(LauncherModel.sBgWorkspaceScreens.indexOf(screenId));
	}

	void updateItemLocationsInDatabase(CellLayout layout) {
		for (int i = 0; i < layout.mShortcutsAndWidgets.getChildCount(); i++) {
			ItemInfo info = (ItemInfo) layout.mShortcutsAndWidgets.getChildAt(i).getTag();
			if (info.requiresDbUpdate) {
				LauncherModel.updateItemInDatabase(mLauncher, info);
				info.requiresDbUpdate = false;
			}
		}
	}

	void tidyByShakeLeftUp() {
		CellLayout page = (CellLayout) getChildAt(mCurrentPage);
		int[] cell = new int[2];
		int delay = 0;
		for (View view : page.getAllChildInReadingOrder()) {
			CellLayout.LayoutParams lp = (CellLayout.LayoutParams) view.getLayoutParams();
			// An icon moves only if the first free cell in reading order comes before its own. For
			// example, on 4 columns a free (3,0), index 3, pulls an icon from (1,1), index 5. Each
			// move updates the occupancy table, and moves start 30 ms apart.
			if ((view instanceof BubbleTextView || view instanceof ShortcutStyleWidgetView) && page.findCellForSpan(cell, 1, 1)
					&& cell[0] + cell[1] * page.mCountX < lp.cellX + lp.cellY * page.mCountX) {
				page.animateChildToPosition(view, cell[0], cell[1], 150, delay, true, true);
				delay += 30;
				((ItemInfo) view.getTag()).requiresDbUpdate = true;
			}
		}
		updateItemLocationsInDatabase(page);
	}

	void createFolderWithDragviews() {
		ArrayList<ShortcutInfo> items = new ArrayList<>();
		for (View view : mLauncher.mDragController.mSelected) {
			items.add((ShortcutInfo) view.getTag());
			((CellLayout) view.getParent().getParent()).removeViewFromCellLayout(view);
		}
		mLauncher.mDragController.clearSelected();
		mLauncher.bindItem(LauncherModel.addFolder(mLauncher, mLauncher.getString(R.string.folder), items));
	}
}
