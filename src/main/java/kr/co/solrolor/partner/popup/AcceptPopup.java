/*
 * Shows a title-less dialog on a transparent window with two actions: closing itself, or opening
 * the phone dialer with the call-center number from string resources. ButterKnife binds both views
 * once the layout is set, and a single click handler routes on the view id.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.solrolor.partner.R;

public class AcceptPopup extends Dialog {
    @BindView(R.id.rl_popup_cancel)
    RelativeLayout rl_popup_cancel;
    @BindView(R.id.tv_call_center)
    TextView tv_call_center;

    public AcceptPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView or Android throws; the transparent
        // background lets the layout's own shape show.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_accept_popup);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_popup_cancel, R.id.tv_call_center})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_popup_cancel:
                dismiss();
                break;
            case R.id.tv_call_center:
                // ACTION_DIAL only fills in the number, so no call is placed until the user
                // confirms it in the dialer.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getContext().getResources().getString(R.string.s_accept_popup_callcenter)));
                getContext(). startActivity(intent);
                break;
        }
    }

}
