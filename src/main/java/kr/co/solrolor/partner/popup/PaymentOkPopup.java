/*
 * A notice dialog whose only control is a button row, a LinearLayout rather than a text view,
 * which simply dismisses the dialog.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.solrolor.partner.R;

/**
 * 할인권 결제 완료 팝업. The button row only dismisses; the caller's dismiss listener returns the
 * result.
 */
public class PaymentOkPopup extends Dialog {

    /**
     * ButterKnife fills this in onCreate, so it is null until the dialog has been shown once.
     */
    @BindView(R.id.payment_ok_btn_ll)
    LinearLayout payment_ok_btn_ll;

    public PaymentOkPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_payment_ok);

        // bind must follow setContentView, because the views it looks up only exist after the
        // layout is inflated.
        ButterKnife.bind(this);

        // The binding sets no click handler for this row, so it is wired here.
        payment_ok_btn_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
