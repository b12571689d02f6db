/*
 * Wires a GroupAddPopup's cancel and OK text views and its group-name field from the inflated
 * layout into the dialog's fields, and routes clicks on both buttons to the dialog's single
 * onClick. The constructor finds and casts each view, keeping the two clickable views so unbind
 * can detach their listeners later; unbind may run only once, after which the dialog's bound
 * fields are null.
 */
package kr.co.solrolor.partner.popup;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class GroupAddPopup_ViewBinding implements Unbinder {
  private GroupAddPopup target;

  private View view2131297589;

  private View view2131297591;

  @UiThread
  public GroupAddPopup_ViewBinding(GroupAddPopup target) {
    // The one-argument form searches the dialog window's decor view, so the content view must
    // already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupAddPopup_ViewBinding(final GroupAddPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, so a missing button fails at bind time
    // rather than at click time.
    view = Utils.findRequiredView(source, R.id.tv_popup_cancel, "field 'tv_popup_cancel' and method 'onClick'");
    target.tv_popup_cancel = Utils.castView(view, R.id.tv_popup_cancel, "field 'tv_popup_cancel'", TextView.class);
    view2131297589 = view;
    // The debouncing listener ignores further debounced clicks until the main thread re-enables
    // them, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_popup_ok, "field 'tv_popup_ok' and method 'onClick'");
    target.tv_popup_ok = Utils.castView(view, R.id.tv_popup_ok, "field 'tv_popup_ok'", TextView.class);
    view2131297591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_group_name = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'et_group_name'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAddPopup target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_popup_cancel = null;
    target.tv_popup_ok = null;
    target.et_group_name = null;

    // Removing the listeners drops the views' hold on the anonymous listeners, which reference the
    // dialog.
    view2131297589.setOnClickListener(null);
    view2131297589 = null;
    view2131297591.setOnClickListener(null);
    view2131297591 = null;
  }
}
