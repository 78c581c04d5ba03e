/*
 * An AlertDialog whose helpers take string resource ids for the message and the positive and
 * negative buttons, and show an array of strings as a plain clickable list. Button taps reach a
 * View.OnClickListener with the dialog's Button as the clicked view.
 */
package com.model.creative.launcher.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.*;

public class MaterialDialog extends AlertDialog {
	public MaterialDialog(Context context) {
		super(context);
	}

	public void setMessage(int resId) {
		setMessage(getContext().getText(resId));
	}

	public void setPositiveButton(int resId, View.OnClickListener listener) {
		setButton(BUTTON_POSITIVE, resId, listener);
	}

	public void setNegativeButton(int resId, View.OnClickListener listener) {
		setButton(BUTTON_NEGATIVE, resId, listener);
	}

	private void setButton(int which, int resId, View.OnClickListener listener) {
		// The lambda receives the button constant, such as BUTTON_POSITIVE, and getButton turns it
		// back into the Button view; the lookup runs at click time, when the dialog is shown and
		// its buttons exist.
		setButton(which, getContext().getText(resId), (dialog, button) -> listener.onClick(getButton(button)));
	}

	public void setItems(String[] items, AdapterView.OnItemClickListener listener) {
		ListView list = new ListView(getContext());
		list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
		list.setOnItemClickListener(listener);
		setView(list);
	}
}
