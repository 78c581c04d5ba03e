/*
 * Click handler for the align-icons action in overview mode. Successive clicks alternate between
 * two arrangements, tracked by launcher.leftUp[0]. When the flag is set, the workspace's
 * tidyByShakeLeftUp runs. Otherwise, icons, folders and shortcut-style widgets on the current page
 * move into the last free cells, counted from the bottom right, with staggered animations, and the
 * page's item locations are saved. Nothing happens unless the drag-page tip is visible.
 */
package com.model.creative.launcher;

import android.view.View;
import android.widget.Toast;

import com.model.creative.widget.ShortcutStyleWidgetView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

class LauncherTidyShakeClickListener implements View.OnClickListener {
    final Launcher launcher;

    LauncherTidyShakeClickListener(Launcher launcher) {
		this.launcher = launcher; 
    }

    @Override
    public void onClick(View v) {
        if (launcher.mOverviewDragPageTip.getVisibility() == View.VISIBLE) {
            MobclickAgent.onEvent(launcher, "202006_edit_mode_click", "align_icon");
            MobclickAgent.onEvent(launcher, "edit_mode_click_item_p", "align_icon");
            if (launcher.leftUp[0]) {
                launcher.mWorkspace.tidyByShakeLeftUp();
                launcher.leftUp[0] = false;
            } else {
                final Workspace workspace = launcher.mWorkspace;
                // The current page is found by the workspace's mCurrentPage child index. A null
                // page or an unexpected first child skips the move, but the flag below is still
                // set.
                final CellLayout currentPage = (CellLayout) workspace.getChildAt(workspace.mCurrentPage);

                if (currentPage != null && currentPage.getChildAt(0) instanceof ShortcutAndWidgetContainer) {
                    // When no free 1x1 cell is reported, only a toast is shown and no view moves.
                    if (!currentPage.findCellForSpan(null, 1, 1)) {
                        Toast.makeText(workspace.mLauncher, R.string.no_free_cell, Toast.LENGTH_SHORT).show();
                    } else {
                        int[] cell = new int[2];
                        ArrayList<View> allChildInReadingOrder = currentPage.getAllChildInReadingOrder();
                        int time = 0;
                        float timeOffset = 30.0F;
                        // Children are visited from last to first in reading order, so the
                        // bottom-most item claims the last free cell first.
                        for (int i = allChildInReadingOrder.size() - 1; i >= 0; i--) {
                            View view = allChildInReadingOrder.get(i);
                            if ((view instanceof BubbleTextView)
                                    || (view instanceof FolderIcon)
                                    || (view instanceof ShortcutStyleWidgetView)) {
                                CellLayout.LayoutParams lp = (CellLayout.LayoutParams) view.getLayoutParams();
                                boolean found = false;
                                boolean[][] occupied = currentPage.mOccupied;

                                // search for the last free cell, starting from the bottom right
                                currentPage.markCellsAsUnoccupiedForView(null, occupied);
                                int xCount = currentPage.mCountX;
                                int yCount = currentPage.mCountY;
                                // Scans rows from bottom to top and columns from right to left,
                                // taking the first cell whose occupied flag is false; the inner
                                // loops check only a 1x1 span. Example: on a 4x4 page where only
                                // (3,3) is taken, the search picks (2,3).
                                for (int y = yCount - 1; y >= 0; y--) {
                                    if (found) {
                                        break;
                                    }
                                    for (int x = xCount - 1; x >= 0; x--) {
                                        boolean available = true;
                                        for (int i1 = 0; i1 < 1 && available; i1++) {
                                            for (int j = 0; j < 1; j++) {
                                                if (occupied[x + i1][y + j]) {
                                                    available = false;
                                                    break;
                                                }
                                            }
                                        }
                                        if (available) {
                                            cell[0] = x;
                                            cell[1] = y;
                                            found = true;
                                            break;
                                        }
                                    }
                                }
                                currentPage.markCellsAsOccupiedForView(null, occupied);
                                // Compares reading-order ranks (x + y * columns), and the view
                                // moves only to a later cell. With 4 columns, a view at (1,0) has
                                // rank 1 and a free cell at (2,3) has rank 14, so it moves. If no
                                // cell was found, cell keeps its previous values.
                                if (cell[0] + cell[1] * currentPage.mCountX > lp.cellX + lp.cellY * currentPage.mCountX) {
                                    currentPage.animateChildToPosition(view, cell[0], cell[1], 150, time, true, true);
                                    // The delay for each later move grows by a step that shrinks
                                    // to 0.9 of the last, and the int sum drops fractions, giving
                                    // delays of 0, 30, 57 and 81.
                                    time += timeOffset;
                                    timeOffset *= 0.9;
                                    ((ItemInfo) view.getTag()).requiresDbUpdate = true;
                                }
                            }
                        }
                        // Only views that moved had requiresDbUpdate set before this save runs for
                        // the page.
                        workspace.updateItemLocationsInDatabase(currentPage);
                    }
                }
                // The flag is set even when nothing moved, so the next click calls
                // tidyByShakeLeftUp.
                launcher.leftUp[0] = true;
            }
        }
    }
}
