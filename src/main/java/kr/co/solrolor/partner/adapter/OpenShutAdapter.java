/*
 * Fills a list with one row per MakeAndBreakItem, showing its name and its registration time as a
 * formatted date. getView inflates a row only when no recycled view is given and keeps the row's
 * holder in the view's tag. Each call reads the list passed to the constructor.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.MakeAndBreakItem;
import kr.co.solrolor.partner.util.CommonUtils;

public class OpenShutAdapter extends BaseAdapter {
    static class ViewHolder {
        @BindView(R.id.textView2) TextView textView2;
        @BindView(R.id.tv_regdate) TextView tv_regdate;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Holds the holder from the latest getView call; it is replaced on each call and only used
     * within that call.
     */
    ViewHolder holder;
    private LayoutInflater layoutInflater;
    private Context context;
    private ArrayList<MakeAndBreakItem> makeAndBreakItems = new ArrayList<>();

    public OpenShutAdapter(Context context, ArrayList<MakeAndBreakItem> list){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        // The caller's list is kept by reference, so later edits to it show once the list view
        // redraws.
        this.makeAndBreakItems = list;
    }

    @Override
    public int getCount() {
        return makeAndBreakItems.size();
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
        if (convertView==null){
            convertView = layoutInflater.inflate(R.layout.open_shut_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder in the tag, so the view lookups are not
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.textView2.setText(makeAndBreakItems.get(position).getName());
        // getRegDate must be decimal text that parses to a long; null or non-numeric text makes
        // Long.parseLong throw NumberFormatException, which stops getView for this row.
        holder.tv_regdate.setText(CommonUtils.ConvertDateFull_Slash(Long.parseLong(makeAndBreakItems.get(position).getRegDate())));

        return convertView;
    }
}
