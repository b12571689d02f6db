/*
 * Binds a list of Addr1Info to a ListView. Each row is inflated only when no recycled view is
 * offered, and getAddr1 is written into the text view chosen by textId. The public constructor
 * fixes the layout and the text id; a subclass can replace both through the protected constructor,
 * which is how Addr2Adapter reuses getView. All taps go to the one listener passed in, which reads
 * the row's position back from the text view's tag.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.Addr1Info;

/**
 * Rows of Addr1Popup: one address per row. Each row's addr1_text_item is tagged with its
 * position and sends taps to the popup's listener. Addr2Adapter shows its rows the same way.
 */
public class Addr1Adapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private View.OnClickListener onClickListener;
    private ArrayList<Addr1Info> addr1_al;
    private int layout;
    private int textId;

    public Addr1Adapter(Context context, View.OnClickListener onClickListener, ArrayList<Addr1Info> addr1_al) {
        // Uses the addr1 row layout and its text id as the defaults.
        this(context, onClickListener, addr1_al, R.layout.item_addr1, R.id.addr1_text_item);
    }

    /**
     * Lets a subclass pick a different row layout and text view while keeping the same binding.
     */
    protected Addr1Adapter(Context context, View.OnClickListener onClickListener, ArrayList<Addr1Info> addr1_al, int layout, int textId) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.onClickListener = onClickListener;
        this.addr1_al = addr1_al;
        this.layout = layout;
        this.textId = textId;
    }

    @Override
    public int getCount() {
        return addr1_al.size();
    }

    @Override
    public Object getItem(int position) {
        return addr1_al.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the row position, so ids change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(layout, parent, false);
        }

        TextView addr1_text_item = convertView.findViewById(textId);
        addr1_text_item.setText(addr1_al.get(position).getAddr1());
        // The tag is set on every bind, because a recycled row comes back at another position.
        addr1_text_item.setTag(position);
        // The same listener object is set on every row, so it has to tell rows apart by the tag.
        addr1_text_item.setOnClickListener(onClickListener);

        return convertView;
    }
}
