/*
 * Feeds a list of ErrorItem records into a ListView, one error_list_item row per item, in list
 * order. getView reuses recycled rows through a tagged ViewHolder and fills date, time, machine
 * name, machine type and error text from the item at that position. The list passed to the
 * constructor is kept by reference, so changes made to it outside show up on the next redraw.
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
import kr.co.solrolor.partner.model.ErrorItem;
import kr.co.solrolor.partner.util.CommonUtils;

public class ErrorListAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Holds only the holder of the row bound most recently; getView overwrites it on each call
     * before using it.
     */
    private ViewHolder elholder;
    private ArrayList<ErrorItem> errorItems;

    public ErrorListAdapter(Context context, ArrayList<ErrorItem> errorItems) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.errorItems = errorItems;
    }

    @Override
    public int getCount() {
        // The row count follows the shared list, so an empty list yields no rows.
        return errorItems.size();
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
            // Inflated against parent for its layout params but not attached, because the ListView
            // attaches the returned row itself.
            convertView = layoutInflater.inflate(R.layout.error_list_item, parent, false);
            elholder = new ViewHolder(convertView);
            // Storing the holder in the tag lets a recycled row skip the id lookups in the else
            // branch.
            convertView.setTag(elholder);
        }else{
            elholder = (ViewHolder) convertView.getTag();
        }

        // getRegDate holds a number as text; it is parsed to a long here and again on the next
        // line, so text that is not a whole number throws NumberFormatException while the row is
        // drawn.
        elholder.tv_reg_date.setText(CommonUtils.ConvertDateFull_Slash_Date(Long.parseLong(errorItems.get(position).getRegDate())));
        // Date and time come from the same value, split into two labels.
        elholder.tv_reg_time.setText(CommonUtils.ConvertTimeFull(Long.parseLong(errorItems.get(position).getRegDate())));
        elholder.tv_machine_name.setText(errorItems.get(position).getName());
        elholder.tv_machine_type.setText(errorItems.get(position).getSubname());
        elholder.tv_error_content.setText(errorItems.get(position).getContent());

        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.tv_reg_date) TextView tv_reg_date;
        @BindView(R.id.tv_reg_time) TextView tv_reg_time;
        @BindView(R.id.tv_machine_name) TextView tv_machine_name;
        @BindView(R.id.tv_machine_type) TextView tv_machine_type;
        @BindView(R.id.tv_error_content) TextView tv_error_content;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
