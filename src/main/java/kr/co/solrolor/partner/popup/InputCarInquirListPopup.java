/*
 * Dialog listing car inquiry records supplied by the caller. onCreate binds the views, makes the
 * back button dismiss the dialog, and hands the records to InputCarInquiryPopupAdapter together
 * with this dialog and a click listener instance. The constructor keeps the caller's list
 * reference rather than copying it.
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

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.InputCarInquiryPopupAdapter;
import kr.co.solrolor.partner.model.WDCarInquiryInfo;

public class InputCarInquirListPopup extends Dialog {


    String day,CarNum;
    private InputCarInquiryPopupAdapter iciAdapter;
    private ArrayList<WDCarInquiryInfo> carInquiryInfos;

    @BindView(R.id.lv_input_car_inquiry_list)
    ListView lv_input_car_inquiry_list;
    @BindView(R.id.icil_back_btn)
    LinearLayout icil_back_btn;


    public InputCarInquirListPopup(@NonNull Context context,ArrayList<WDCarInquiryInfo>wdc) {
        super(context);
        // Stored until onCreate, because the adapter can only be built once the list view is
        // bound.
        this.carInquiryInfos=wdc;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_input_car_inquiry_list);

        // Binding follows setContentView; run earlier, it would find no views and throw.
        ButterKnife.bind(this);

        //뒤로가기
        icil_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Built after binding so lv_input_car_inquiry_list is non-null; a null list from the
        // caller reaches the adapter unchanged.
        iciAdapter = new InputCarInquiryPopupAdapter(getContext(), new OnClickListener(),carInquiryInfos,this);
        lv_input_car_inquiry_list.setAdapter(iciAdapter);
    }


    public class OnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            v.getId();
        }
    }


}
