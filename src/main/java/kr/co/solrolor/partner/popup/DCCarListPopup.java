/*
 * Shows a list of DC car entries in a dialog and lets the user pick one or cancel. Picking a row
 * copies that entry's car number and parking id into fields and dismisses the dialog; the cancel
 * row only dismisses. The caller reads getCarNo and getParkingId after the dialog closes, and both
 * are empty strings if no row was picked.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.DCCarListAdapter;
import kr.co.solrolor.partner.model.DCCarListInfo;

public class DCCarListPopup extends Dialog {
    private String carNo = "";
    private String parkingId = "";
    /**
     * The same list is handed to the adapter, so the row position i from a click indexes the
     * matching entry here.
     */
    private ArrayList<DCCarListInfo> dcCarListInfos;

    private DCCarListAdapter adapter;

    @BindView(R.id.lv_car_list) ListView lv_car_list;
    @BindView(R.id.ll_cancel) LinearLayout ll_cancel;

    public DCCarListPopup(Context context, ArrayList<DCCarListInfo> dcCarListInfos) {
        super(context);
        this.dcCarListInfos = dcCarListInfos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.activity_dccar_list_popup);
        ButterKnife.bind(this);

        // ButterKnife.bind must run before this line so that lv_car_list is set.
        adapter = new DCCarListAdapter(getContext(), dcCarListInfos);
        lv_car_list.setAdapter(adapter);
        lv_car_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Both values are stored before dismiss, so they are already in place when
                // anything reacting to the dismissal reads them.
                carNo = dcCarListInfos.get(i).getCarNo();
                parkingId = dcCarListInfos.get(i).getParkingId();
                dismiss();
            }
        });
    }

    @OnClick({R.id.ll_cancel}) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cancel:
                // Leaves carNo and parkingId untouched, so the caller sees the empty initial
                // strings.
                dismiss();
                break;
        }
    }

    public String getCarNo() {
        return carNo;
    }

    public String getParkingId() {
        return parkingId;
    }
}
