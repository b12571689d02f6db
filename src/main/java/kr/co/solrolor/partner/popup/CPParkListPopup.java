/*
 * Shows the parking lots passed to the constructor in a list and records which one the user picks.
 * onCreate sets up an untitled transparent window, binds the views, makes the back button close
 * the dialog and attaches the adapter with an inner click listener. Clicking a row's name view
 * reads its tag as an index and stores that lot's name and id. It then sets the static all_price
 * in CouponPurchaseListFragment to 0 and closes the dialog. getResult and getParkinglotid return
 * the stored values, and both stay empty strings if no lot was chosen.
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
import kr.co.solrolor.partner.adapter.CpParkingListAdapter;
import kr.co.solrolor.partner.fragment.CouponPurchaseListFragment;
import kr.co.solrolor.partner.model.CPParkInfo;

public class CPParkListPopup extends Dialog {

    @BindView(R.id.popup_cp_park_list_lv) ListView popup_cp_park_list_lv;
    @BindView(R.id.popup_cp_park_back_btn_ll) LinearLayout popup_cp_park_back_btn_ll;


    private  ArrayList<CPParkInfo> cpParkInfos;
    private CpParkingListAdapter cpParkingListAdapter;
    private String name = "";
    private String parkinglotid = "";



    public CPParkListPopup(Context context, ArrayList<CPParkInfo> cpParkInfos) {
        super(context);
        this.cpParkInfos = cpParkInfos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_cp_park_list);
        ButterKnife.bind(this);


        popup_cp_park_back_btn_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // Here OnClickListener resolves to the inner class declared below, not to
        // View.OnClickListener, so row clicks update this dialog's fields.
        cpParkingListAdapter = new CpParkingListAdapter(getContext(),new OnClickListener(),cpParkInfos);
        popup_cp_park_list_lv.setAdapter(cpParkingListAdapter);
    }

    public String getResult() {
        return name;
    }

    public String getParkinglotid() {
        return parkinglotid;
    }

    public class OnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cp_parking_list_name_tv:
                    // The tag holds the row index as text, so "0" picks the first lot. Name and id
                    // are read from the same entry, which keeps them matched.
                    int position = Integer.parseInt(view.getTag().toString());

                    name = cpParkInfos.get(position).getNamecp();
                    parkinglotid = cpParkInfos.get(position).getParkingLotIdcp();
                    // This writes shared static state in another class: picking any lot sets
                    // all_price to zero before the dialog closes.
                    CouponPurchaseListFragment.all_price = 0;
                    dismiss();
                    break;
            }
        }
    }
}
