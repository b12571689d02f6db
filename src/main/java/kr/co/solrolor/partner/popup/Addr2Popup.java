/*
 * Shows the address entries passed to the constructor in a list and records the one the user
 * picks. onCreate sets up an untitled transparent window, binds the views and makes the back
 * button close the dialog. It then hands the list and an inner click listener to the adapter. A
 * click on a view with the addr2_text_item id reads its tag as a list index, stores that entry's
 * getAddr1 value and closes the dialog. getResult returns that value, or an empty string if no
 * entry was picked.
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
import kr.co.solrolor.partner.adapter.Addr2Adapter;
import kr.co.solrolor.partner.model.Addr1Info;

public class Addr2Popup extends Dialog {

    @BindView(R.id.popup_addr2_lv) ListView popup_addr2_lv;
    @BindView(R.id.popup_addr2_back_btn_ll) LinearLayout popup_addr2_back_btn_ll;


    private ArrayList<Addr1Info> addr2_al;
    private Addr2Adapter addr2Adapter;
    /**
     * Starts empty, so getResult returns "" when the user backs out without choosing.
     */
    private String addr2 = "";


    public Addr2Popup(Context context,ArrayList<Addr1Info> addr2_al) {
        super(context);
        this.addr2_al = addr2_al;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features have to be requested before setContentView, which is why this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_addr2);
        ButterKnife.bind(this);


        popup_addr2_back_btn_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The adapter gets an instance of the inner listener class below, so row clicks write into
        // this dialog's addr2 field.
        addr2Adapter = new Addr2Adapter(getContext(),new Addr2Popup.OnClickListener(),addr2_al);
        popup_addr2_lv.setAdapter(addr2Adapter);
    }

    public String getResult() {
        return addr2;
    }


    public class OnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.addr2_text_item:
                    // The tag must hold the row index as text; for example a tag of "3" selects
                    // addr2_al.get(3). A non-numeric tag throws NumberFormatException.
                    int position = Integer.parseInt(view.getTag().toString());

                   addr2 = addr2_al.get(position).getAddr1();

                    dismiss();
                    break;
            }
        }
    }
}
