/*
 * Task for the widget entry in overview edit mode. On Jelly Bean and later, it opens the
 * launcher's widgets view. On older releases, it shows a dialog offering a system or a launcher
 * widget list. It logs MobclickAgent events in both cases.
 */
package com.model.creative.launcher;

import android.os.Build;

import com.model.creative.launcher.dialog.MaterialDialog;
import com.umeng.analytics.MobclickAgent;

class LauncherWidgetRunnable implements Runnable {
    final LauncherWidgetClickListener owner;

    LauncherWidgetRunnable(LauncherWidgetClickListener owner) {
		this.owner = owner; 
    }

    @Override
    public void run() {
		MobclickAgent.onEvent(owner.launcher, "202006_edit_mode_click", "widget");
		MobclickAgent.onEvent(owner.launcher, "edit_mode_click_item_p", "widget");
				Launcher launcher = owner.launcher;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    launcher.showWidgetsView(true, true);
                } else {
                    MaterialDialog dialog = new MaterialDialog(launcher);
                    // The dialog lists the system label first and the launcher label second, and
                    // LauncherWidgetItemClickListener handles the choice.
                    dialog.setItems(new String[]{launcher.getString(R.string.widget_list_system), launcher.getString(R.string.widget_list_launcher)}, new LauncherWidgetItemClickListener(launcher));
                    dialog.show();
                }
          MobclickAgent.onEvent(launcher.getApplicationContext(), "editMode", "widget");
    }
}
