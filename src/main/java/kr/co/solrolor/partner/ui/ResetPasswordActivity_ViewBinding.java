/*
 * Binds the reset-password screen's views and callbacks. Each of the three input fields gets a
 * TextWatcher that forwards every change to the activity's onTextChanged. The confirm area and the
 * close icon forward clicks to its onClick. Watchers and clickable views are held here so unbind
 * can remove exactly the listeners it added once it has cleared the activity's fields. tv_confirm
 * and iv_confirm are only assigned. One unbind per instance is allowed.
 */
package kr.co.solrolor.partner.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
	private ResetPasswordActivity target;

	/**
	 * Each watcher is stored beside its view because removeTextChangedListener needs the same
	 * instance that was added.
	 */
	private View etAckNumberView;
	private TextWatcher etAckNumberWatcher;
	private View etNewPasswordView;
	private TextWatcher etNewPasswordWatcher;
	private View etAckPasswordView;
	private TextWatcher etAckPasswordWatcher;
	private View rlConfirmView;
	private View ivCloseView;

	public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
		// Uses the window's decor view as the search root, so setContentView must already have
		// run.
		this(target, target.getWindow().getDecorView());
	}

	public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
		this.target = target;

		View view;
		view = Utils.findRequiredView(source, R.id.et_ack_number, "field 'et_ack_number' and method 'onTextChanged'");
		target.et_ack_number = Utils.castView(view, R.id.et_ack_number, "field 'et_ack_number'", EditText.class);
		etAckNumberView = view;
		// The before and after callbacks are empty; only onTextChanged forwards to the activity.
		etAckNumberWatcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable p0) {
			}

			@Override
			public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
			}

			@Override
			public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
				// castParam turns the CharSequence into an Editable, which holds for an EditText's
				// text; the name and index arguments only label the error if the cast fails.
				target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
			}
		};
		((TextView) view).addTextChangedListener(etAckNumberWatcher);
		view = Utils.findRequiredView(source, R.id.et_new_password, "field 'et_new_password' and method 'onTextChanged'");
		target.et_new_password = Utils.castView(view, R.id.et_new_password, "field 'et_new_password'", EditText.class);
		etNewPasswordView = view;
		etNewPasswordWatcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable p0) {
			}

			@Override
			public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
			}

			@Override
			public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
				target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
			}
		};
		((TextView) view).addTextChangedListener(etNewPasswordWatcher);
		view = Utils.findRequiredView(source, R.id.et_ack_password, "field 'et_ack_password' and method 'onTextChanged'");
		target.et_ack_password = Utils.castView(view, R.id.et_ack_password, "field 'et_ack_password'", EditText.class);
		etAckPasswordView = view;
		etAckPasswordWatcher = new TextWatcher() {
			@Override
			public void afterTextChanged(Editable p0) {
			}

			@Override
			public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
			}

			@Override
			public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
				target.onTextChanged(Utils.castParam(p0, "onTextChanged", 0, "onTextChanged", 0, Editable.class));
			}
		};
		((TextView) view).addTextChangedListener(etAckPasswordWatcher);
		// These two views are looked up and typed in one step and get no listeners, so unbind only
		// nulls them.
		target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
		target.iv_confirm = Utils.findRequiredViewAsType(source, R.id.iv_confirm, "field 'iv_confirm'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.rl_confirm, "field 'rl_confirm' and method 'onClick'");
		target.rl_confirm = Utils.castView(view, R.id.rl_confirm, "field 'rl_confirm'", RelativeLayout.class);
		rlConfirmView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// iv_close has no field in the activity, so only the click listener is attached, and
		// unbind clears no field for it.
		view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
		ivCloseView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	@Override
	public void unbind() {
		ResetPasswordActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first makes a repeated unbind throw instead of running the detach steps
		// twice.
		this.target = null;

		target.et_ack_number = null;
		target.et_new_password = null;
		target.et_ack_password = null;
		target.tv_confirm = null;
		target.iv_confirm = null;
		target.rl_confirm = null;

		((TextView) etAckNumberView).removeTextChangedListener(etAckNumberWatcher);
		// The saved watcher and view references are dropped only after the listener is removed,
		// because removal needs both.
		etAckNumberWatcher = null;
		etAckNumberView = null;
		((TextView) etNewPasswordView).removeTextChangedListener(etNewPasswordWatcher);
		etNewPasswordWatcher = null;
		etNewPasswordView = null;
		((TextView) etAckPasswordView).removeTextChangedListener(etAckPasswordWatcher);
		etAckPasswordWatcher = null;
		etAckPasswordView = null;
		// Clearing the click listeners releases the anonymous listeners that capture the activity.
		rlConfirmView.setOnClickListener(null);
		rlConfirmView = null;
		ivCloseView.setOnClickListener(null);
		ivCloseView = null;
	}
}
