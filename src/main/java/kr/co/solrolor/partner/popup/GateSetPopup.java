/*
 * Only the string passed to setTitle differs; the layout, buttons and dismissal all come from
 * DefaultPopup.
 */
package kr.co.solrolor.partner.popup;

import android.content.Context;

import kr.co.solrolor.partner.R;

/**
 * 차단기 설정 완료 안내. A confirm-only DefaultPopup with its own message.
 */
public class GateSetPopup extends DefaultPopup {

    public GateSetPopup(Context context) {
        super(context);
        setTitle(R.string.s_gate_set_popup_message);
    }
}
