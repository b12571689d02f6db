/*
 * Fills the rows of an AdapterView from a list of RentcarListInfo records, one row per record.
 * Each row layout holds two alternative sections, an accept section and a release section, and
 * setType picks which one every row shows. getView reuses a recycled row through the ViewHolder
 * kept in its tag. It then rewrites every text, color, background and listener from the record at
 * that position, so nothing carries over from the row's previous use. The release image carries
 * its position as a tag and gets the caller's click listener only for records whose status is not
 * "enter".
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
import kr.co.solrolor.partner.model.RentcarListInfo;
import kr.co.solrolor.partner.util.CommonUtils;

public class RentcarDetailListAdapter extends BaseAdapter
{
    private LayoutInflater layoutInflater;
    private ArrayList<RentcarListInfo> rentcarListInfos;
    private Context context;
    /**
     * Reassigned on every getView call, so it refers only to the row bound last.
     */
    private ViewHolder holder;
    private View.OnClickListener onClickListener;
    /**
     * "in" is the default; any other value makes every row show the release section.
     */
    private String type = "in";

    public RentcarDetailListAdapter(Context context, ArrayList<RentcarListInfo> rentcarListInfos, View.OnClickListener onClickListener)
    {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.rentcarListInfos = rentcarListInfos;
        this.onClickListener = onClickListener;
    }

    /**
     * Only stores the value. Rows already on screen keep their section until getView runs for them
     * again, for example after notifyDataSetChanged.
     */
    public void setType(String type)
    {
        this.type = type;
    }

    @Override
    public int getCount()
    {
        return rentcarListInfos.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = layoutInflater.inflate(R.layout.rentcar_manage_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder) convertView.getTag();

        // The caller's listener receives only the clicked view, so it reads this Integer tag to
        // find which record was pressed.
        holder.iv_release.setTag(position);

        // Both sections are written in each branch, so whichever section is visible shows this
        // record's car number.
        if (rentcarListInfos.get(position).getCarNo().equals(""))
        {
            holder.tv_car_number.setText("");
            holder.tv_release_car_num.setText("");
        }
        else
        {
            holder.tv_car_number.setText(rentcarListInfos.get(position).getCarNo());
            holder.tv_release_car_num.setText(rentcarListInfos.get(position).getCarNo());
        }
        if (rentcarListInfos.get(position).getName().equals(""))
        {
            holder.tv_shop_name.setText("");
            holder.tv_release_use_park.setText("");
        }
        else
        {
            holder.tv_shop_name.setText(rentcarListInfos.get(position).getName());
            holder.tv_release_use_park.setText(rentcarListInfos.get(position).getName());
        }
        if (rentcarListInfos.get(position).getRegDate().equals(""))
        {
            holder.tv_accept_date.setText("");
            holder.tv_accept_time.setText("");
            holder.tv_release_date.setText("");
        }
        else
        {
            // RegDate holds a number as text. Long.parseLong throws NumberFormatException on any
            // other non-empty text, and the same value feeds the accept date, the accept time and
            // the release date.
            holder.tv_accept_date.setText(CommonUtils.ConvertDateFull_Slash_Date(Long.parseLong(rentcarListInfos.get(position).getRegDate())));
            holder.tv_accept_time.setText(CommonUtils.ConvertTimeFull(Long.parseLong(rentcarListInfos.get(position).getRegDate())));
            holder.tv_release_date.setText(CommonUtils.ConvertDateFull_Slash(Long.parseLong(rentcarListInfos.get(position).getRegDate())));
        }

        // Only the exact status "enter" gets the grey entrance label and an inactive,
        // non-clickable release image. Every other status, including unknown ones, gets the red
        // release label and the clickable image.
        if (rentcarListInfos.get(position).getStatus().equals("enter"))
        {
            holder.tv_inout_value.setText(context.getResources().getString(R.string.s_rentcar_entrance));
            holder.tv_inout_value.setTextColor(context.getResources().getColor(R.color.c_707070));
            holder.iv_release.setBackgroundResource(R.drawable.list_release_inactive);
            // Clearing the listener matters for recycled rows, which may still hold the listener
            // set for a released record.
            holder.iv_release.setOnClickListener(null);
        }
        else
        {
            holder.tv_inout_value.setText(context.getResources().getString(R.string.s_rentcar_release));
            holder.tv_inout_value.setTextColor(context.getResources().getColor(R.color.c_f6343c));
            holder.iv_release.setBackgroundResource(R.drawable.selector_in_out_value);
            holder.iv_release.setOnClickListener(onClickListener);
        }

        if (type.equals("in"))
        {
            holder.ll_accept_list.setVisibility(View.VISIBLE);
            holder.ll_release_list.setVisibility(View.GONE);
        }
        else
        {
            holder.ll_accept_list.setVisibility(View.GONE);
            holder.ll_release_list.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Holds the row's child views. ButterKnife.bind fills the package-private fields through the
     * generated binding class, and getView keeps the holder in the row's tag so lookups happen
     * once per inflated row.
     */
    static class ViewHolder
    {
        public ViewHolder(View v)
        {
            ButterKnife.bind(this, v);
        }

        @BindView(R.id.ll_accept_list)
        LinearLayout ll_accept_list;

        @BindView(R.id.tv_car_number)
        TextView tv_car_number;

        @BindView(R.id.tv_shop_name)
        TextView tv_shop_name;

        @BindView(R.id.tv_accept_date)
        TextView tv_accept_date;

        @BindView(R.id.tv_accept_time)
        TextView tv_accept_time;

        @BindView(R.id.tv_inout_value)
        TextView tv_inout_value;

        @BindView(R.id.iv_release)
        ImageView iv_release;

        @BindView(R.id.ll_release_list)
        LinearLayout ll_release_list;

        @BindView(R.id.tv_release_car_num)
        TextView tv_release_car_num;

        @BindView(R.id.tv_release_use_park)
        TextView tv_release_use_park;

        @BindView(R.id.tv_release_date)
        TextView tv_release_date;
    }
}
