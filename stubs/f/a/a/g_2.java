/*
 * Stand-in for the dialog library that the app bundles under this name (no registry serves its
 * dependencies): an AlertDialog with its button callback b, list callback g_3 and selection f().
 */
package f.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.*;

public class g_2 extends AlertDialog {
	private final b callback;
	private int selectedIndex = -1;

	public g_2(Context context, b callback) {
		super(context);
		this.callback = callback;
	}

	public g_2 content(int resId) {
		setMessage(getContext().getText(resId));
		return this;
	}

	public g_2 items(CharSequence[] items, g_3 listener) {
		ListView list = new ListView(getContext());
		list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, items));
		list.setOnItemClickListener((parent, view, which, id) -> {
			if (listener.onSelection(this, view, which, items[which])) {
				selectedIndex = which;
			}
		});
		setView(list);
		return this;
	}

	public g_2 buttons(int... texts) {
		for (int i = 0; i < texts.length; i++) {
			setButton(BUTTON_POSITIVE - i, getContext().getText(texts[i]), (dialog, which) -> {
				switch (which) {
					case BUTTON_POSITIVE -> callback.onPositive(this);
					case BUTTON_NEGATIVE -> callback.onNegative(this);
					default -> callback.onNeutral(this);
				}
			});
		}
		return this;
	}

	public int f() {
		return selectedIndex;
	}

	public abstract static class b {
		public void onPositive(g_2 dialog) {
		}

		public void onNegative(g_2 dialog) {
		}

		public void onNeutral(g_2 dialog) {
		}
	}

	public interface g_3 {
		boolean onSelection(g_2 dialog, View itemView, int which, CharSequence text);
	}
}
