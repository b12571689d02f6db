/*
 * Shows a fixed list of twenty gate_set_list_item rows that carry no data. Each newly inflated row
 * gets the caller's click listener on its gate_set_ll layout, and recycled rows keep it. The rows
 * hold no position tag, so the listener cannot tell from the view which of the twenty rows was
 * clicked.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.solrolor.partner.R;

/**
 * define: 차단기 설정정보 처리 adapter
 */
public class GateSetAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private ViewHolder gholder;
    private View.OnClickListener onClickListener;

    public GateSetAdapter(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        // The row count is fixed and does not depend on any data set.
        return 20;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = layoutInflater.inflate(R.layout.gate_set_list_item, parent, false);
            gholder = new ViewHolder(convertView);

            // The listener is attached only when a row is first inflated; a recycled row still
            // carries it, so nothing else has to be done in the else branch.
            gholder.gate_set_ll.setOnClickListener(onClickListener);

            convertView.setTag(gholder);

        }else{
            // The holder is read back, but nothing in the row is rebound for the new position.
            gholder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.gate_set_ll) LinearLayout gate_set_ll;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
