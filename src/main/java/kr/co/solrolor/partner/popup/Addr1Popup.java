/*
 * Shows a list of Addr1Info entries in a dialog and returns the one the user taps. The list passed
 * to the constructor feeds an Addr1Adapter, which also receives an inner click listener. A tap
 * stores that item's addr1 and dismisses the dialog, and the caller then reads the value through
 * getResult.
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
import kr.co.solrolor.partner.adapter.Addr1Adapter;
import kr.co.solrolor.partner.model.Addr1Info;

public class Addr1Popup extends Dialog {


    private Addr1Adapter addr1Adapter;

    @BindView(R.id.popup_addr1_lv)
    ListView popup_addr1_lv;
    @BindView(R.id.popup_addr1_back_btn_ll)
    LinearLayout popup_addr1_back_btn_ll;

    /**
     * Stays empty if the dialog closes through the back button or otherwise without a selection.
     */
    private String addr1 = "";
    private ArrayList<Addr1Info> addr1_al;


    public Addr1Popup(Context context, ArrayList<Addr1Info> addr1_al) {
        super(context);
        this.addr1_al = addr1_al;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_addr1);
        ButterKnife.bind(this);

        popup_addr1_back_btn_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        addr1Adapter = new Addr1Adapter(getContext(), new Addr1Popup.OnClickListener(), addr1_al);
        popup_addr1_lv.setAdapter(addr1Adapter);


    }

    /**
     * Only taps on views with id addr1_text_item are handled; any other id falls through the
     * switch with no effect.
     */
    public class OnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.addr1_text_item:
                    // Expects each item view's tag to hold its list index as text, so tag "2"
                    // picks addr1_al.get(2); a tag that is not a number throws
                    // NumberFormatException.
                    int position = Integer.parseInt(v.getTag().toString());
                    addr1 = addr1_al.get(position).getAddr1();
                    dismiss();
                    break;
            }
        }
    }

    public String getResult() {
        return addr1;
    }
}
