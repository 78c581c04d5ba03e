/*
 * A FrameLayout with only the code constructor, so XML inflation can't create it.
 */
package com.model.creative.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ShortcutStyleWidgetView extends FrameLayout {
	public ShortcutStyleWidgetView(Context context) {
		super(context);
	}
}
