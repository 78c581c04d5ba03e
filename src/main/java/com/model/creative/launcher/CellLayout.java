/*
 * One workspace page laid out as a countX by countY grid. Children live in an inner
 * ShortcutAndWidgetContainer, which does the pixel layout, while this class keeps an occupancy
 * table in step with them. Adding and removing views marks and clears their cells, findCellForSpan
 * scans that table for space, and animateChildToPosition moves a child to a new cell and slides it
 * there from its old spot.
 */
package com.model.creative.launcher;

import android.content.Context;
import android.view.*;
import android.widget.FrameLayout;

import java.util.*;

public class CellLayout extends FrameLayout {
	final int mCountX;
	final int mCountY;
	/**
	 * Indexed [column][row]; true where some child's span covers the cell. Only the add, remove
	 * and animate methods keep it current.
	 */
	final boolean[][] mOccupied;
	final ShortcutAndWidgetContainer mShortcutsAndWidgets;

	CellLayout(Context context, int countX, int countY) {
		super(context);
		mCountX = countX;
		mCountY = countY;
		mOccupied = new boolean[countX][countY];
		mShortcutsAndWidgets = new ShortcutAndWidgetContainer(context);
		addView(mShortcutsAndWidgets);
	}

	void addViewToCellLayout(View child, int cellX, int cellY, int spanX, int spanY) {
		child.setLayoutParams(new LayoutParams(cellX, cellY, spanX, spanY));
		mShortcutsAndWidgets.addView(child);
		markCellsAsOccupiedForView(child, mOccupied);
	}

	void removeViewFromCellLayout(View child) {
		markCellsAsUnoccupiedForView(child, mOccupied);
		mShortcutsAndWidgets.removeView(child);
	}

	/**
	 * Scans row by row, left to right, and stops at the first top-left corner whose whole spanX by
	 * spanY block is free. For example, on a 4-wide grid with (0,0) and (1,0) taken, a 1x1 request
	 * gives (2,0). cell may be null to test for space only. Returns false when no block fits,
	 * including spans larger than the grid.
	 */
	boolean findCellForSpan(int[] cell, int spanX, int spanY) {
		for (int y = 0; y + spanY <= mCountY; y++) {
			next:
			for (int x = 0; x + spanX <= mCountX; x++) {
				for (int i = x; i < x + spanX; i++) {
					for (int j = y; j < y + spanY; j++) {
						if (mOccupied[i][j]) {
							continue next;
						}
					}
				}
				if (cell != null) {
					cell[0] = x;
					cell[1] = y;
				}
				return true;
			}
		}
		return false;
	}

	ArrayList<View> getAllChildInReadingOrder() {
		ArrayList<View> children = new ArrayList<>();
		for (int i = 0; i < mShortcutsAndWidgets.getChildCount(); i++) {
			children.add(mShortcutsAndWidgets.getChildAt(i));
		}
		// Sorts by the row-major index cellY * countX + cellX, so on a 4-column page (1,2) ranks 9
		// and comes before (0,3) at 12.
		children.sort(Comparator.comparingInt(v -> ((LayoutParams) v.getLayoutParams()).cellY * mCountX + ((LayoutParams) v.getLayoutParams()).cellX));
		return children;
	}

	void markCellsAsOccupiedForView(View view, boolean[][] occupied) {
		markCells(view, occupied, true);
	}

	void markCellsAsUnoccupiedForView(View view, boolean[][] occupied) {
		markCells(view, occupied, false);
	}

	private void markCells(View view, boolean[][] occupied, boolean value) {
		if (view != null) {
			LayoutParams lp = (LayoutParams) view.getLayoutParams();
			// The loops are clamped to the grid, so a span that runs past the edge marks only
			// cells that exist.
			for (int x = lp.cellX; x < Math.min(mCountX, lp.cellX + lp.spanX); x++) {
				for (int y = lp.cellY; y < Math.min(mCountY, lp.cellY + lp.spanY); y++) {
					occupied[x][y] = value;
				}
			}
		}
	}

	void animateChildToPosition(View child, int cellX, int cellY, int duration, int delay, boolean permanent,
			boolean adjustOccupied) {
		LayoutParams lp = (LayoutParams) child.getLayoutParams();
		// The old-minus-new distance in pixels, using one cell's share of the container size. The
		// view is moved to its new cell, shifted back by this offset, then animated to zero so it
		// appears to slide from where it was.
		float dx = (cellX - lp.cellX) * mShortcutsAndWidgets.getWidth() / (float) mCountX;
		float dy = (cellY - lp.cellY) * mShortcutsAndWidgets.getHeight() / (float) mCountY;
		if (adjustOccupied) {
			markCellsAsUnoccupiedForView(child, mOccupied);
		}
		lp.cellX = cellX;
		lp.cellY = cellY;
		if (adjustOccupied) {
			markCellsAsOccupiedForView(child, mOccupied);
		}
		if (permanent) {
			((ItemInfo) child.getTag()).cellX = cellX;
			((ItemInfo) child.getTag()).cellY = cellY;
		}
		child.setTranslationX(-dx);
		child.setTranslationY(-dy);
		child.requestLayout();
		child.animate().translationX(0).translationY(0).setDuration(duration).setStartDelay(delay);
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		int cellX;
		int cellY;
		int spanX;
		int spanY;

		LayoutParams(int cellX, int cellY, int spanX, int spanY) {
			super(MATCH_PARENT, MATCH_PARENT);
			this.cellX = cellX;
			this.cellY = cellY;
			this.spanX = spanX;
			this.spanY = spanY;
		}
	}
}
