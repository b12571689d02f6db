/*
 * Lets the user pick one web discount menu entry from a dialog list and exposes the pick as a
 * string index. onCreate binds the container and close view, then adds one row per entry showing
 * its name. Tapping a row stores that row's index as text and dismisses. Closing dismisses without
 * touching result, so getResult returns "" when nothing was chosen.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.WebDiscountMenuListInfo;

public class WebDCSelPopup extends Dialog {

    @BindView(R.id.ll_add_view)
    LinearLayout ll_add_view;
    @BindView(R.id.rl_popup_close)
    RelativeLayout rl_popup_close;
    private ArrayList<WebDiscountMenuListInfo> webDiscountMenuListInfos;
    /**
     * The empty string is the "no selection" value that the caller sees after a close.
     */
    private String result = "";

    public WebDCSelPopup(Context context,ArrayList<WebDiscountMenuListInfo> webDiscountMenuListInfos) {
        super(context);
        this.webDiscountMenuListInfos = webDiscountMenuListInfos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_web_dcsel_popup);
        ButterKnife.bind(this);

        addView();
    }

    @OnClick({R.id.rl_popup_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_popup_close:
                // Closing leaves result unchanged, so the caller cannot tell this from any other
                // dismissal without a pick.
                dismiss();
                break;
        }
    }


    private void addView() {

        // There is no null guard here, so the list passed to the constructor must be non-null or
        // onCreate throws.
        for (int i = 0; i < webDiscountMenuListInfos.size(); i++) {
            View layout = getLayoutInflater().inflate(R.layout.popup_list_item, null);
            TextView tv_item_name = layout.findViewById(R.id.tv_item_name);


            // The whole row carries the index as its tag because the click listener is attached to
            // the row, not to the text view.
            layout.setTag(i);
            tv_item_name.setTag(i);

            tv_item_name.setText(webDiscountMenuListInfos.get(i).getName());



            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int iTag = Integer.parseInt(String.valueOf(v.getTag()));

                    // The stored result is the position, not the name; for example, tapping the
                    // second row gives "1", which the caller must map back into its own list.
                    result = String.valueOf(iTag);
                    dismiss();

                }


            });


            ll_add_view.addView(layout);

        }
    }


    public String getResult() {
        return result;
    }



}
