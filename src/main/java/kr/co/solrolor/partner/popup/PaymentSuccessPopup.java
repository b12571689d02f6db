/*
 * Builds its confirm dialog in onCreate, binds the confirm text view, and routes that view's click
 * through the annotated handler, which dismisses the dialog.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.solrolor.partner.R;

/**
 * 결제 완료 안내 팝업. Confirm only dismisses; the caller's dismiss listener closes its screen.
 */
public class PaymentSuccessPopup extends Dialog {

    /**
     * The click handler is attached by the annotation on onClick, not through this field.
     */
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    public PaymentSuccessPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_payment_success);

        // Binding happens after setContentView so that tv_confirm can be found in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_confirm)
    public void onClick(View v) {
        // The switch has a single case, so any other view id reaching this handler does nothing.
        switch (v.getId()) {
            case R.id.tv_confirm:
                dismiss();
                break;
        }
    }
}
