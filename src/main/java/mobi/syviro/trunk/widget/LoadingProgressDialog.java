/*
 * Shows a progress spinner in a dialog styled by R.style.LoadingProgressDialog. The static show
 * overloads fill in defaults and pass them down to the six-argument form, which builds the dialog,
 * adds a ProgressBar as its content and displays it. getDialog builds the same dialog without
 * displaying it. Display always goes through the overridden show(), which relies on the stored
 * context.
 */
package mobi.syviro.trunk.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager.LayoutParams;
import android.widget.ProgressBar;

import kr.co.solrolor.partner.R;

public class LoadingProgressDialog extends Dialog {

	public LoadingProgressDialog(Context context) {
		super(context, R.style.LoadingProgressDialog);
		this.context = context;
	}

	/**
	 * Kept so show() can check whether the owning Activity is finishing.
	 */
	private Context context;

	public static LoadingProgressDialog show(Context context,
			CharSequence title, CharSequence message) {
		return show(context, title, message, false);
	}

	public static LoadingProgressDialog show(Context context,
			CharSequence title, CharSequence message, boolean indeterminate) {
		// Defaults are not cancelable and no cancel listener.
		return show(context, title, message, indeterminate, false, null);
	}

	public static LoadingProgressDialog show(Context context,
			CharSequence title, CharSequence message, boolean indeterminate,
			boolean cancelable) {
		return show(context, title, message, indeterminate, cancelable, null);
	}

	public static LoadingProgressDialog show(Context context,
			CharSequence title, CharSequence message, boolean indeterminate,
			boolean cancelable, OnCancelListener cancelListener) {
		LoadingProgressDialog dialog = new LoadingProgressDialog(context);
		dialog.setTitle(title);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		ProgressBar progress = new ProgressBar(context);
		progress.setIndeterminate(indeterminate);
		dialog.addContentView(progress, new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// Goes through the override below, so with a non-Activity or finishing context the dialog
		// is returned but never shown.
		dialog.show();
		return dialog;
	}
	
	@Override
	public void show() {
		// Displays only when context is an Activity that is not finishing, so an application
		// Context never shows the dialog.
		if (context != null
				&& context instanceof Activity) { 
			if (!((Activity)context).isFinishing()) {
				super.show();
			}
		}
	}

	/**
	 * Same setup as the six-argument show with indeterminate, cancelable and listener fixed to
	 * false, false and null, but the caller decides when to call show().
	 */
	public static LoadingProgressDialog getDialog(Context context,
			CharSequence title, CharSequence message) {
		LoadingProgressDialog dialog = new LoadingProgressDialog(context);
		dialog.setTitle(title);
		dialog.setCancelable(false);
		dialog.setOnCancelListener(null);
		ProgressBar progress = new ProgressBar(context);
		progress.setIndeterminate(false);
		dialog.addContentView(progress, new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		return dialog;
	}
}
