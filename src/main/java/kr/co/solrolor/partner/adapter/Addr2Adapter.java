/*
 * Reuses Addr1Adapter unchanged except for the row layout and the text view id.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.Addr1Info;

/**
 * Rows of Addr2Popup: one address per row, shown like Addr1Adapter's. Each row's addr2_text_item
 * is tagged with its position and sends taps to the popup's listener.
 */
public class Addr2Adapter extends Addr1Adapter {

    public Addr2Adapter(Context context, View.OnClickListener onClickListener, ArrayList<Addr1Info> addr2_al) {
        // Addr1Adapter's getView inflates item_addr2 and fills addr2_text_item; the rows are still
        // Addr1Info and show getAddr1.
        super(context, onClickListener, addr2_al, R.layout.item_addr2, R.id.addr2_text_item);
    }
}
