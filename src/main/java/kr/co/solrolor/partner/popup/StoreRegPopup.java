/*
 * Differs from DefaultPopup only in the message string, which is set once in the constructor.
 */
package kr.co.solrolor.partner.popup;

import android.content.Context;

import kr.co.solrolor.partner.R;

/**
 * 제휴업체 등록 완료 안내. A confirm-only DefaultPopup with its own message.
 */
public class StoreRegPopup extends DefaultPopup {

    public StoreRegPopup(Context context) {
        super(context);
        setTitle(R.string.s_store_reg_popup_message);
    }
}
