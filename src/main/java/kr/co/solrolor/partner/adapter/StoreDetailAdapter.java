/*
 * Supplies a fixed twenty rows that all show the same store_detail_item layout with no
 * per-position data. getView inflates a row only when none is recycled and stores an empty
 * ViewHolder in its tag.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import kr.co.solrolor.partner.R;

public class StoreDetailAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private Context context;
    private ViewHolder gholder;

    public StoreDetailAdapter(Context context) {

        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The count is fixed, so the list always has twenty rows regardless of any data.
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
        // Rows are inflated only when the list has none to recycle, so at most a screenful of
        // layouts is created.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.store_detail_item, parent, false);
            gholder = new ViewHolder(convertView);
            convertView.setTag(gholder);
        } else
            gholder = (ViewHolder) convertView.getTag();


        return convertView;
    }

    static class ViewHolder {
        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
