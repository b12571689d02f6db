/*
 * Dialog offering four report types plus a close control; each type button stores a code and a
 * Korean display name, then dismisses. Callers read getResult and getTypeName after dismissal.
 * Both stay empty when the close area is tapped or the dialog closes another way, so an empty
 * result means no choice was made.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.solrolor.partner.R;

public class RepotTypeSelPopup extends Dialog {
    @BindView(R.id.rl_popup_close) RelativeLayout rl_popup_close;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.ll_type_list) LinearLayout ll_type_list;
    @BindView(R.id.tv_cancel) TextView tv_cancel;
    @BindView(R.id.tv_accept) TextView tv_accept;
    @BindView(R.id.tv_rentcar) TextView tv_rentcar;
    @BindView(R.id.tv_charge) TextView tv_charge;
    /**
     * One of "cancel", "accept", "rent" or "charge" once a type is tapped; the type name holds the
     * matching label.
     */
    private String result = "";
    private String typeName = "";

    public RepotTypeSelPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_repot_type_sel_popup);
        ButterKnife.bind(this);
    }
    /**
     * A single handler serves all five views, distinguished by view id.
     */
    @OnClick({R.id.rl_popup_close, R.id.tv_cancel, R.id.tv_accept, R.id.tv_rentcar, R.id.tv_charge})
    public void onClick(View v) {
        switch (v.getId()) {
            // Close leaves both fields as they were, so they stay empty unless an earlier tap on
            // this instance set them.
            case R.id.rl_popup_close:
                dismiss();
                break;
            case R.id.tv_cancel:
                result = "cancel";
                typeName = "할인취소";
                dismiss();
                break;
            case R.id.tv_accept:
                result = "accept";
                typeName = "할인승인";
                dismiss();
                break;
            case R.id.tv_rentcar:
                result = "rent";
                typeName = "렌터카";
                dismiss();
                break;
            case R.id.tv_charge:
                result = "charge";
                typeName = "선불충전";
                dismiss();
                break;
        }
    }

    public String getResult() {
        return result;
    }

    public String getTypeName() {
        return typeName;
    }
}
