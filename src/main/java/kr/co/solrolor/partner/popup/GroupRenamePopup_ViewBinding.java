/*
 * Connects a GroupRenamePopup to its layout: the group-name field first, then the cancel and OK
 * text views, each click forwarded to the dialog's onClick, where the view id picks the action.
 * The two clickable views are kept in fields so unbind can strip their listeners; unbind may be
 * called once, and afterwards the dialog's bound fields are null.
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

public class GroupRenamePopup_ViewBinding implements Unbinder {
  private GroupRenamePopup target;

  private View view2131297589;

  private View view2131297591;

  @UiThread
  public GroupRenamePopup_ViewBinding(GroupRenamePopup target) {
    // Looks views up under the window's decor view, so the dialog's content view must already be
    // set, as GroupRenamePopup does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupRenamePopup_ViewBinding(final GroupRenamePopup target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not an EditText, naming the field in the message.
    target.et_group_name = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'et_group_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_popup_cancel, "field 'tv_popup_cancel' and method 'onClick'");
    target.tv_popup_cancel = Utils.castView(view, R.id.tv_popup_cancel, "field 'tv_popup_cancel'", TextView.class);
    view2131297589 = view;
    // Debounced: after one click is delivered, further debounced clicks are ignored until the main
    // thread re-enables them, so a double tap on cancel dismisses once.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRenamePopup target = this.target;
    // target is checked and cleared first, so a second call throws rather than touching
    // already-released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_group_name = null;
    target.tv_popup_cancel = null;
    target.tv_popup_ok = null;

    // Detaching the listeners stops the views from keeping the dialog reachable through them.
    view2131297589.setOnClickListener(null);
    view2131297589 = null;
    view2131297591.setOnClickListener(null);
    view2131297591 = null;
  }
}
