/*
 * Wires ReceiptActivity to its layout. Each bound field is looked up by id in the source view,
 * which the one-argument constructor takes from the window's decor view. The email text view and
 * the close image get click listeners that call the activity's onClick with the clicked view.
 * unbind reverses this by nulling every field and removing both listeners, and it may run only
 * once.
 */
package kr.co.solrolor.partner.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class ReceiptActivity_ViewBinding implements Unbinder {
  private ReceiptActivity target;

  /**
   * Kept so that unbind can detach the listeners; the close view has no activity field of its own.
   */
  private View tvSendEmailView;
  private View ivCloseView;

  public ReceiptActivity_ViewBinding(ReceiptActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReceiptActivity_ViewBinding(final ReceiptActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or has the wrong type, naming
    // the field in the message.
    target.tv_text_1 = Utils.findRequiredViewAsType(source, R.id.tv_text_1, "field 'tv_text_1'", TextView.class);
    target.tv_text_2 = Utils.findRequiredViewAsType(source, R.id.tv_text_2, "field 'tv_text_2'", TextView.class);
    target.tv_text_3 = Utils.findRequiredViewAsType(source, R.id.tv_text_3, "field 'tv_text_3'", TextView.class);
    target.tv_text_4 = Utils.findRequiredViewAsType(source, R.id.tv_text_4, "field 'tv_text_4'", TextView.class);
    target.tv_text_5 = Utils.findRequiredViewAsType(source, R.id.tv_text_5, "field 'tv_text_5'", TextView.class);
    target.tv_text_6 = Utils.findRequiredViewAsType(source, R.id.tv_text_6, "field 'tv_text_6'", TextView.class);
    target.tv_text_10 = Utils.findRequiredViewAsType(source, R.id.tv_text_10, "field 'tv_text_10'", TextView.class);
    target.tv_text_11 = Utils.findRequiredViewAsType(source, R.id.tv_text_11, "field 'tv_text_11'", TextView.class);
    target.tv_text_12 = Utils.findRequiredViewAsType(source, R.id.tv_text_12, "field 'tv_text_12'", TextView.class);
    target.tv_text_13 = Utils.findRequiredViewAsType(source, R.id.tv_text_13, "field 'tv_text_13'", TextView.class);
    target.tv_text_14 = Utils.findRequiredViewAsType(source, R.id.tv_text_14, "field 'tv_text_14'", TextView.class);
    target.tv_label_from = Utils.findRequiredViewAsType(source, R.id.tv_label_from, "field 'tv_label_from'", TextView.class);
    target.ll_items = Utils.findRequiredViewAsType(source, R.id.ll_items, "field 'll_items'", LinearLayout.class);
    // The email view is both a field and a click target, so it is found once without a type, then
    // cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_send_email, "field 'tv_send_email' and method 'onClick'");
    target.tv_send_email = Utils.castView(view, R.id.tv_send_email, "field 'tv_send_email'", TextView.class);
    tvSendEmailView = view;
    // The debouncing listener drops clicks that arrive right after another, so a double tap does
    // not open two send intents.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    ReceiptActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_text_1 = null;
    target.tv_text_2 = null;
    target.tv_text_3 = null;
    target.tv_text_4 = null;
    target.tv_text_5 = null;
    target.tv_text_6 = null;
    target.tv_text_10 = null;
    target.tv_text_11 = null;
    target.tv_text_12 = null;
    target.tv_text_13 = null;
    target.tv_text_14 = null;
    target.tv_label_from = null;
    target.ll_items = null;
    target.tv_send_email = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    tvSendEmailView.setOnClickListener(null);
    tvSendEmailView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
