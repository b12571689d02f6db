/*
 * A dialog whose layout and click wiring are set up in onCreate, which Dialog runs before the
 * popup is first shown. Any dismiss listener the caller set therefore fires after OK.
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
 * 제휴업체 추가 완료 안내 팝업. OK only dismisses; the caller's dismiss listener moves on to the
 * next screen.
 */
public class AddShopPopup extends Dialog {

    @BindView(R.id.tv_popup_ok)
    TextView tv_popup_ok;

    public AddShopPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because a window feature can only be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background hides the dialog's default frame, so only the layout's own
        // shape shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_add_shop);

        // Binding has to come after setContentView so that the views exist; it also connects
        // onClick to tv_popup_ok.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_popup_ok)
    public void onClick(View v) {
        // Switches on the view id, though only tv_popup_ok is bound to this handler.
        switch (v.getId()) {
            case R.id.tv_popup_ok:
                dismiss();
                break;
        }
    }
}
