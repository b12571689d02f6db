/*
 * Dialog that lists discount options from a caller-supplied list in a ListView and records the
 * fields of the tapped row. CDIDSelectAdapter receives this class's inner OnClickListener, and row
 * views with id cddi_ll carry their list index as a tag. The listener uses that index to copy
 * name, type, menu id, price-discount flag and count from the list, then dismisses. Callers read
 * the getters afterwards, and all of them stay null if the back button closes the dialog.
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
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.CDIDSelectAdapter;
import kr.co.solrolor.partner.model.CDIDiscountSelectInfo;

public class DiscountSelectPopup extends Dialog {

    private CDIDSelectAdapter cdidSelectAdapter;
    /**
     * Shared with the adapter by reference, so row index tags point into this same list.
     */
    private ArrayList<CDIDiscountSelectInfo> cdiDiscountListInfos;
    @BindView(R.id.popup_cddi_back_btn_ll)
    LinearLayout popup_cddi_back_btn_ll;
    @BindView(R.id.popup_CDDI_lv)
    ListView popup_CDDI_lv;
    String name;
    /**
     * Holds either the unit price or the remaining count, chosen by isUsePriceDiscount in onClick.
     */
    String count;
    String type;
    String partnerWebDiscountMenuId;
    String isUsePriceDiscount;

    public DiscountSelectPopup(Context context, ArrayList<CDIDiscountSelectInfo> cdiDiscountListInfo) {
        super(context);
        cdiDiscountListInfos = cdiDiscountListInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_discount_select);

        ButterKnife.bind(this);

        popup_cddi_back_btn_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The listener is an inner class, so its clicks write straight into this dialog's fields.
        cdidSelectAdapter = new CDIDSelectAdapter(getContext(), new OnClickListener(), cdiDiscountListInfos);
        popup_CDDI_lv.setAdapter(cdidSelectAdapter);
    }

    public String getnamepp() {
        return name;
    }

    public String getcountpp() {
        return count;
    }

    public String getpartnerwebdiscountmenuid() {
        return partnerWebDiscountMenuId;
    }

    public String getType() {
        return type;
    }

    public String getIsUsePriceDiscount() {
        return isUsePriceDiscount;
    }

    public class OnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.cddi_ll:
                    // The tag is parsed as a decimal index, so tag "2" selects the third item.
                    int index = Integer.parseInt(v.getTag().toString());
                    name = cdiDiscountListInfos.get(index).getNamecdds();
                    type = cdiDiscountListInfos.get(index).getType();
                    partnerWebDiscountMenuId = cdiDiscountListInfos.get(index).getPartnerWebDiscountMenuIdcdds();
                    isUsePriceDiscount = cdiDiscountListInfos.get(index).getIsUsePriceDiscount();
                    // The match ignores case: "y" or "Y" store the unit price, and any other value
                    // such as "N" stores the remaining number.
                    if(isUsePriceDiscount.toUpperCase().equals("Y")) {
                        count = cdiDiscountListInfos.get(index).getOnePrice();
                    }else{
                        count = cdiDiscountListInfos.get(index).getRemainNum();
                    }
                    // All fields are set before dismiss, so a dismiss listener can read them.
                    dismiss();
                    break;
            }
        }
    }
}
