/*
 * Asks the user to choose between two buttons and reports the choice as a string once the dialog
 * closes. ButterKnife binds both buttons to onClick, which sets result to "next" or "ok" and
 * dismisses. If the dialog is dismissed any other way, getResult stays null.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.solrolor.partner.R;

public class WebDiscountOkPopup extends Dialog {

    /**
     * This stays null until one of the two buttons is pressed, so callers need to handle null as
     * well as "next" and "ok".
     */
    private String result;

    public WebDiscountOkPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_web_discount_ok_popup);
        ButterKnife.bind(this);

    }

    /**
     * Both buttons share this handler, and the clicked view's id decides which value is stored
     * before dismissing.
     */
    @OnClick({R.id.tv_popup_next, R.id.tv_popup_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_popup_next:
                result = "next";
                dismiss();
                break;
            case R.id.tv_popup_ok:
                result = "ok";
                dismiss();
                break;
        }
    }

    public String getResult() {
        return result;
    }
}
