/*
 * Fills SearchPwFragment's rl_search_pw_ok field from a root view and nulls it again on unbind.
 */
package kr.co.solrolor.partner.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import kr.co.solrolor.partner.R;

public class SearchPwFragment_ViewBinding implements Unbinder {
  private SearchPwFragment target;

  public SearchPwFragment_ViewBinding(SearchPwFragment target, View source) {
    this.target = target;

    // Throws with the field name in its message if the id is absent or the view is not a
    // RelativeLayout.
    target.rl_search_pw_ok = Utils.findRequiredViewAsType(source, R.id.rl_search_pw_ok, "field 'rl_search_pw_ok'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SearchPwFragment target = this.target;
    // target is nulled right after this check, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_search_pw_ok = null;
  }
}
