/*
 * Lists MonthlyTicketInfo items, each row showing the name and the formatted price followed by
 * "원". getView reuses a holder from the view's tag and records the current position in it each
 * time. The holder shares the adapter's list, so a tap on a row looks up the item at that position
 * and opens TcktManageEditActivity with it under the "monthlyTicketInfo" extra.
 */
package kr.co.solrolor.partner.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.MonthlyTicketInfo;
import kr.co.solrolor.partner.ui.TcktManageEditActivity;
import kr.co.solrolor.partner.util.CommonUtils;

public class TcktManageAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * The empty list is replaced by the constructor argument; it is held by reference, not copied.
     */
    private List<MonthlyTicketInfo> list = new ArrayList<>();
    private MonthlyTicketInfo m;
    /**
     * Holder of the last row drawn; rows keep their own holders in their tags.
     */
    private ViewHolder holder;
    private LayoutInflater layoutInflater;
    public TcktManageAdapter(Activity activity, List<MonthlyTicketInfo> list) {
        this.activity = activity;
        layoutInflater = LayoutInflater.from(activity);
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it is not tied to the item.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.tck_manage_item, parent,false);
            // The holder receives the activity and the same list, which it needs to start the edit
            // screen on click.
            holder = new ViewHolder(convertView, activity, list);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        m = list.get(position);
        // Recycled holders move between rows, so the position must be refreshed on every bind or a
        // click would open the wrong item.
        holder.position = position;

        holder.tv_name.setText(m.getName());
        // The price goes through CommonUtils.getNumberThreeEachFormat, and the currency suffix "원"
        // is appended to its result.
        holder.tv_price.setText(CommonUtils.getNumberThreeEachFormat(m.getPrice()) + "원");

        return convertView;
    }

    /**
     * Inner (non-static) class; besides its views it holds the activity and the list to act on
     * clicks.
     */
    class ViewHolder {
        private Activity vActivity;
        private List<MonthlyTicketInfo> vList = new ArrayList<>();
        public int position;

        @BindView(R.id.rl_rootlayout)
        RelativeLayout rl_rootlayout;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price)
        TextView tv_price;

        public ViewHolder(View view, Activity vActivity, List<MonthlyTicketInfo> vList ) {
            ButterKnife.bind(this, view);
            this.vActivity = vActivity;
            this.vList = vList;
        }

        /**
         * Click wiring comes from the generated binding class, which calls this through a
         * debouncing listener.
         */
        @OnClick({R.id.rl_rootlayout,})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_rootlayout:
                    // Reads the position stored at the last bind; the list must still hold that
                    // index or get throws.
                    MonthlyTicketInfo item = vList.get(position);
                    Intent intent = new Intent(vActivity, TcktManageEditActivity.class);
                    // The item travels in the Intent as an extra, so MonthlyTicketInfo must be
                    // Serializable or Parcelable for this overload to compile.
                    intent.putExtra("monthlyTicketInfo", item);
                    vActivity.startActivity(intent);
                    break;
            }
        }
    }
}
