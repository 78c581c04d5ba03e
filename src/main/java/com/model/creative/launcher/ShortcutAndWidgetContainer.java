/*
 * Lays out a CellLayout's children on its grid, so the parent must be a CellLayout. Each cell is
 * the container size divided by the column or row count, and each child is measured and placed
 * exactly over its span. For example, 400 px across 4 columns gives 100 px cells, so cellX 1 with
 * spanX 2 covers 100 to 300.
 */
package com.model.creative.launcher;

import android.content.Context;
import android.view.*;

public class ShortcutAndWidgetContainer extends ViewGroup {
	ShortcutAndWidgetContainer(Context context) {
		super(context);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = (r - l) / ((CellLayout) getParent()).mCountX;
		int height = (b - t) / ((CellLayout) getParent()).mCountY;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			CellLayout.LayoutParams lp = (CellLayout.LayoutParams) child.getLayoutParams();
			child.measure(MeasureSpec.makeMeasureSpec(width * lp.spanX, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height * lp.spanY, MeasureSpec.EXACTLY));
			child.layout(lp.cellX * width, lp.cellY * height, (lp.cellX + lp.spanX) * width, (lp.cellY + lp.spanY) * height);
		}
	}
}
