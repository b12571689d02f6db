/*
 * Only the message passed to setTitle differs from DefaultPopup; the store-status check that
 * decides when to show it is left to the caller.
 */
package kr.co.solrolor.partner.popup;

import android.content.Context;

import kr.co.solrolor.partner.R;

/**
 * 가입 승인 대기 안내. A confirm-only DefaultPopup with its own message; shown while the store's
 * status is "waiting".
 */
public class SignApprovePopup extends DefaultPopup {

    public SignApprovePopup(Context context) {
        super(context);
        setTitle(R.string.s_sign_approve_popup_message);
    }
}
