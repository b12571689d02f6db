/*
 * Shows a list of equipment entries. Each row has a name, a check image whose selected state
 * mirrors the entry's isCheck flag, and a separator dot. Every row container carries its position
 * as a tag and shares one click listener supplied by the caller, which can read the tag to learn
 * which entry was tapped.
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
import kr.co.solrolor.partner.model.EquipmentListItem;

public class LprListAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<EquipmentListItem> equipmentListItems;
    private ViewHolder holder;
    private View.OnClickListener onClickListener;

    public LprListAdapter(Context context, ArrayList<EquipmentListItem> equipmentListItems, View.OnClickListener onClickListener) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.equipmentListItems = equipmentListItems;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return equipmentListItems.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if(view != null) {
            holder = (ViewHolder) view.getTag();
        } else {
            view = layoutInflater.inflate(R.layout.lpr_list_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        holder.tv_lpr_name.setText(equipmentListItems.get(position).getName());
        // Only the exact string "y" selects the check, and any other value, including "Y",
        // deselects it. Both branches are needed because recycled rows keep their previous
        // selected state.
        if(equipmentListItems.get(position).getIsCheck().equals("y")) {
            holder.iv_lpr_check.setSelected(true);
        } else {
            holder.iv_lpr_check.setSelected(false);
        }


        // The position tag is rewritten on every bind so that a recycled container reports its
        // current row to the shared listener.
        holder.ll_lpr_item.setTag(position);
        holder.ll_lpr_item.setOnClickListener(onClickListener);

        // the last two items have no separator dot
        if(position == getCount() -1) {
            holder.iv_dot.setVisibility(View.GONE);
        } else if(position == getCount() -2) {
            holder.iv_dot.setVisibility(View.GONE);
        } else {
            holder.iv_dot.setVisibility(View.VISIBLE);
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.ll_lpr_item)
        LinearLayout ll_lpr_item;
        @BindView(R.id.iv_lpr_check)
        ImageView iv_lpr_check;
        @BindView(R.id.tv_lpr_name)
        TextView tv_lpr_name;
        @BindView(R.id.iv_dot)
        ImageView iv_dot;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
