/*
 * Lists GroupInfo entries as regular_list_item rows showing the group name, car count and an
 * on/off switch. One click listener from the caller serves the name area, the delete area and the
 * switch of every row; each of these views is tagged with the row position so the listener can
 * find the group. Groups whose delete flag is "n" hide the delete area and edit icon and do not
 * respond to taps.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.GroupInfo;

public class GroupListAdapter extends BaseAdapter{

    private Context context;
    private LayoutInflater layoutInflater;
    private ViewHolder holder;
    private View.OnClickListener onClickListener;
    private ArrayList<GroupInfo> groupInfos;

    public GroupListAdapter(Context context, ArrayList<GroupInfo> groupInfos, View.OnClickListener onClickListener) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.onClickListener = onClickListener;
        this.groupInfos = groupInfos;
    }

    @Override
    public int getCount() {
        return groupInfos.size();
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
            convertView = layoutInflater.inflate(R.layout.regular_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        // Tags are reset on every bind because a recycled row otherwise still holds the position
        // of the group it showed earlier.
        holder.ll_group_name.setTag(position);
        holder.ll_group_del.setTag(position);
        holder.iv_regular_on_off.setTag(position);

        holder.tv_group_name.setText(groupInfos.get(position).getName());
        // The count and the localized unit string are joined as plain text, with no space between
        // them.
        holder.tv_car_cnt.setText(groupInfos.get(position).getCarNum() + context.getResources().getString(R.string.s_number));

        // Only the exact lowercase "y" turns the switch on; any other value shows it off, and a
        // null flag throws NullPointerException.
        if(groupInfos.get(position).getIsEnter().equals("y")){
            holder.iv_regular_on_off.setBackgroundResource(R.drawable.list_switch_on);
        }else{
            holder.iv_regular_on_off.setBackgroundResource(R.drawable.list_switch_off);
        }

        // setOnClickListener makes each view clickable again, which restores rows that an earlier
        // bind had made unclickable.
        holder.ll_group_name.setOnClickListener(onClickListener);
        holder.ll_group_del.setOnClickListener(onClickListener);
        holder.iv_regular_on_off.setOnClickListener(onClickListener);

        // The setClickable(false) calls must come after the listeners are set above, because
        // setting a listener turns clickability back on. INVISIBLE rather than GONE keeps the
        // hidden views' space, so the row layout keeps its shape.
        if(groupInfos.get(position).getIsDelete().equals("n")) {
            holder.ll_group_del.setVisibility(View.INVISIBLE);
            holder.ll_group_del.setClickable(false);

            holder.iv_name_edit.setVisibility(View.INVISIBLE);
            holder.ll_group_name.setClickable(false);
        } else {
            // recycled rows may have been hidden by a non-deletable group
            holder.ll_group_del.setVisibility(View.VISIBLE);
            holder.iv_name_edit.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.ll_group_name) LinearLayout ll_group_name;
        @BindView(R.id.ll_group_del) LinearLayout ll_group_del;
        @BindView(R.id.tv_group_name) TextView tv_group_name;
        @BindView(R.id.tv_car_cnt) TextView tv_car_cnt;
        @BindView(R.id.iv_regular_on_off) ImageView iv_regular_on_off;
        @BindView(R.id.iv_name_edit) ImageView iv_name_edit;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
