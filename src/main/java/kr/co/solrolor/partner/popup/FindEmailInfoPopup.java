/*
 * Dialog that shows a found account email under a heading that depends on the account type. Unlike
 * the other popups it sets its layout and binds its views in the constructor. Because of that,
 * setEmail can be called right after construction and before show.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.solrolor.partner.R;

public class FindEmailInfoPopup extends Dialog {

    @BindView(R.id.tv_email)
    TextView tv_email;
    @BindView(R.id.tv_popup_usertype)
    TextView tv_popup_usertype;
    private String type;
    public FindEmailInfoPopup(Context context, String type) {
        super(context);
        this.type = type;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_find_email_info_popup);

        ButterKnife.bind(this);

        // Only the exact, case-sensitive "ceo" selects the first prefix, and any other value such
        // as "partner" selects the second. Both append the same string resource.
        if(type.equals("ceo")){
            tv_popup_usertype.setText(
                    "주차장주"
                    + getContext().getResources().getString(R.string.s_account_info_email_popup_top)
            );
        }else{
            tv_popup_usertype.setText(
                    "제휴업체"
                    + getContext().getResources().getString(R.string.s_account_info_email_popup_top)
            );
        }

    }

    @OnClick(R.id.tv_confirm)
    public void onClick(View v){

        switch (v.getId()){
            case R.id.tv_confirm:
                dismiss();
                break;
        }

    }

    /**
     * Writes straight into the bound view, which is ready because binding happened in the
     * constructor.
     */
    public void setEmail(String email) {
        tv_email.setText(email);
    }
}
