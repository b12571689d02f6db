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
 * Rows of Addr2Popup: one address per row. Each row's addr2_text_item is tagged with its
 * position and sends taps to the popup's listener.
 */
public class Addr2Adapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private View.OnClickListener onClickListener;
    private ArrayList<Addr1Info> addr2_al;

    public Addr2Adapter(Context context, View.OnClickListener onClickListener, ArrayList<Addr1Info> addr2_al) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.onClickListener = onClickListener;
        this.addr2_al = addr2_al;
    }

    @Override
    public int getCount() {
        return addr2_al.size();
    }

    @Override
    public Object getItem(int position) {
        return addr2_al.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_addr2, parent, false);
        }

        TextView addr2_text_item = (TextView) convertView.findViewById(R.id.addr2_text_item);
        addr2_text_item.setText(addr2_al.get(position).getAddr1());
        // The tag is set on every bind, because a recycled row comes back at another position.
        addr2_text_item.setTag(position);
        addr2_text_item.setOnClickListener(onClickListener);

        return convertView;
    }
}
