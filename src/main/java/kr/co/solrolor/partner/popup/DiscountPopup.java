/*
 * Dialog offering two choices that records which button closed it, "next" or "ok", in result.
 * Callers read getResult after dismissal. The value stays null if the dialog closes any other way,
 * such as a back press.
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

public class DiscountPopup extends Dialog {

    private String result;


    public DiscountPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_discount);

        ButterKnife.bind(this);
    }

    /**
     * Both buttons share one handler, and the view id picks the result string. The result is set
     * before dismiss, so a dismiss listener already sees it.
     */
    @OnClick({R.id.tv_popup_next, R.id.tv_popup_ok})
    public void onClick(View v){
        switch (v.getId()){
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
