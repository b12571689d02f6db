/*
 * Shows a fixed notice dialog whose only control is a confirm button that dismisses it.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.solrolor.partner.R;

/**
 * 인증번호 발송 안내 팝업. Confirm only dismisses; the caller's dismiss listener opens the reset
 * screen.
 */
public class FindPasswordInfoPopup extends Dialog {

    /**
     * The view is built here, like FindEmailInfoPopup, so it is ready right after construction.
     */
    public FindPasswordInfoPopup(Context context) {
        super(context);

        // requestWindowFeature must come before setContentView, because window features cannot be
        // requested once content has been added. The transparent background lets the layout's own
        // shape show.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_find_password_info);

        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_confirm)
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_confirm:
                dismiss();
                break;
        }

    }
}
