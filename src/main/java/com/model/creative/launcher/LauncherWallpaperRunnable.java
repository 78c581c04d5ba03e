/*
 * Task for the wallpaper entry in overview edit mode. Based on SettingData's desktop wallpaper
 * style, it opens either the launcher's wallpaper screen or a system chooser for
 * ACTION_SET_WALLPAPER, and it logs MobclickAgent events.
 */
package com.model.creative.launcher;

import android.content.Intent;

import com.model.creative.launcher.setting.data.SettingData;
import com.umeng.analytics.MobclickAgent;

class LauncherWallpaperRunnable implements Runnable {
    final LauncherWallpaperClickListener owner;

    LauncherWallpaperRunnable(LauncherWallpaperClickListener owner) {
	this.owner = owner;
    }

    @Override
    public void run() {
	MobclickAgent.onEvent(owner.launcher, "202006_edit_mode_click", "wallpaper");
	MobclickAgent.onEvent(owner.launcher, "edit_mode_click_item_p", "wallpaper");
	final Launcher launcher = owner.launcher;
	final int desktopStyleWallpaper = SettingData.getDesktopStyleWallpaper(launcher);
	// Style values other than 0 and 1 open nothing, but the final editMode event is still logged.
	if (desktopStyleWallpaper == 0) {
	    launcher.startWallpaper();
	} else if (desktopStyleWallpaper == 1) {
	    Intent intent = new Intent(Intent.ACTION_SET_WALLPAPER);
	    launcher.startActivity(Intent.createChooser(intent, launcher.getString(R.string.wallpaper_chooser_title)));
	}
	MobclickAgent.onEvent(launcher.getApplicationContext(), "editMode", "wallpaper");
    }
}
