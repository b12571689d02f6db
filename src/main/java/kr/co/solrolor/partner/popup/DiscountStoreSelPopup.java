/*
 * Dialog that lets the user pick one of three fixed options or one store from a supplied ShopInfo
 * list. The fixed options are wired through ButterKnife @OnClick, while store rows are inflated in
 * onCreate with their own listeners. Each choice writes a code into result and dismisses. Codes
 * are "all", "admin", "parkingLot", or the decimal list index such as "0" for the first store; the
 * close button leaves result as it was.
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
import kr.co.solrolor.partner.model.ShopInfo;

import mobi.syviro.util.Preference;

public class DiscountStoreSelPopup extends Dialog {


    /** 매장 리스트 */
    private ArrayList<ShopInfo> shopInfos;

    /** 결과값 */
    private String result = "";

    /** 팝업 닫기 버튼 */
    @BindView(R.id.rl_popup_close)
    RelativeLayout rl_popup_close;
    /** 모든 매장 선택 */
    @BindView(R.id.tv_all)
    TextView tv_all;
    /** 관리자 매장 선택 */
    @BindView(R.id.tv_admin)
    TextView tv_admin;
    /** 주차장 선택 */
    @BindView(R.id.tv_park_name)
    TextView tv_park_name;
    /** 매장 리스트 */
    @BindView(R.id.ll_store_list)
    LinearLayout ll_store_list;

    public DiscountStoreSelPopup(Context context, ArrayList<ShopInfo> shopInfos) {
        super(context);
        this.shopInfos = shopInfos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_discount_store_sel_popup);
        ButterKnife.bind(this);

        // The parking-lot label comes from stored preferences under PARKING_LOT_NAME, not from
        // shopInfos.
        tv_park_name.setText(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME));
        setStoreList();
    }

    @OnClick({R.id.tv_all, R.id.tv_admin, R.id.tv_park_name, R.id.rl_popup_close})
    public void onClick(View v){
        switch (v.getId()){
            // Close leaves result untouched, the empty string on a fresh dialog, so callers can
            // tell that nothing was picked.
            case R.id.rl_popup_close:
                dismiss();
                break;

            case R.id.tv_all:
                result = "all";
                dismiss();
                break;

            case R.id.tv_admin:
                result = "admin";
                dismiss();
                break;

            case R.id.tv_park_name:
                result = "parkingLot";
                dismiss();
                break;

        }
    }


    private void setStoreList(){

        // Clearing first keeps a repeated call from duplicating rows.
        ll_store_list.removeAllViews();

        for(int i=0; i<shopInfos.size(); i++) {

            // Inflating with a null parent means the item root's layout_ attributes are not
            // applied when it is added.
            View view = getLayoutInflater().inflate(R.layout.discount_store_item, null);
            TextView tv_store_name = view.findViewById(R.id.tv_store_name);
            // The row's position is stored as its tag and read back in the click listener.
            tv_store_name.setTag(i);
            tv_store_name.setText(shopInfos.get(i).getStoreName());
            tv_store_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, the third row has tag 2 and yields result "2", which callers
                    // map back into the same ordered shopInfos list.
                    int index = Integer.parseInt(v.getTag().toString());
                    result = String.valueOf(index);
                    dismiss();
                }
            });

            ll_store_list.addView(view);
        }
    }


    public String getResult() {
        return result;
    }

}
