/*
 * Icon view for one item: the title sits over a folder or app drawable and the ItemInfo is kept as
 * the tag. Clicks go to the Launcher, so the context must be one.
 */
package com.model.creative.launcher;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class BubbleTextView extends TextView {
	BubbleTextView(Context context, ItemInfo info) {
		super(context);
		setText(info.title);
		setTag(info);
		setGravity(Gravity.CENTER_HORIZONTAL);
		setCompoundDrawablesWithIntrinsicBounds(0, info instanceof FolderInfo ? R.drawable.ic_folder : R.drawable.ic_app, 0, 0);
		setBackgroundResource(R.drawable.icon_bg);
		setOnClickListener((Launcher) context);
	}
}
