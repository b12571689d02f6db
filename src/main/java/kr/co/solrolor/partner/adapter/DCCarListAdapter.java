/*
 * Supplies list rows for DCCarListInfo entries, each showing a parking lot name, car number, entry
 * date, an image and a separator dot. getView inflates the row layout only when no view is offered
 * for reuse and keeps the ViewHolder in the view's tag. Every call then refills the holder from
 * the entry at the given position. The constructor stores the list reference it is given, so
 * getCount reports that list's current size.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.DCCarListInfo;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.util.ApplicationData;

public class DCCarListAdapter extends BaseAdapter {


    private LayoutInflater layoutInflater;
    /**
     * Holds only the most recently bound holder; getView overwrites it on every call, so it
     * carries no per-row state.
     */
    private ViewHolder holder;
    private Context context;
    private ArrayList<DCCarListInfo> dcCarListInfos;

    public DCCarListAdapter(Context context, ArrayList<DCCarListInfo> dcCarListInfos) {

        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.dcCarListInfos = dcCarListInfos;
    }

    @Override
    public int getCount() {
        return dcCarListInfos.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0 for every position, so nothing can read
        // entries back through the adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false so the list lays out and adds the row itself; the holder goes
            // into the tag so a reused row skips the view lookups.
            convertView = layoutInflater.inflate(R.layout.input_car_inquiry_list_item, parent, false);
            holder = new ViewHolder(convertView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.icil_park_name.setText(dcCarListInfos.get(position).getParkingLot_name());
        holder.icil_car_number.setText(dcCarListInfos.get(position).getCarNo());
        try {
            // The entry date string is parsed as a long and formatted by
            // CommonUtils.ConvertDateFull. Any exception, such as on a null or non-numeric value,
            // blanks the text so a reused row does not keep another entry's date.
            holder.icil_date.setText(CommonUtils.ConvertDateFull(Long.parseLong(dcCarListInfos.get(position).getEnterDate())));
        } catch (Exception e) {
            holder.icil_date.setText("");
        }
        // The URL is the ApplicationData image prefix followed by the entry's image_url; if
        // loading fails, Glide shows img_park_default instead.
        Glide.with(context).load(ApplicationData.getImgPrefix() +
                dcCarListInfos.get(position).getImage_url())
                .error(context.getResources().getDrawable(R.drawable.img_park_default))
                .into(holder.iv_input_car_inquiry_list);

        // The separator dot is hidden only on the last row
        if (position == getCount() - 1) {
            holder.iv_dot.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because rows are reused: a view that was once the
            // last row would otherwise stay GONE at other positions.
            holder.iv_dot.setVisibility(View.VISIBLE);
        }

        return convertView;

    }

    /**
     * The fields are filled by ButterKnife.bind, which goes through the generated ViewBinding
     * class above.
     */
    static class ViewHolder {

        @BindView(R.id.icil_park_name)
        TextView icil_park_name;

        @BindView(R.id.icil_car_number)
        TextView icil_car_number;

        @BindView(R.id.icil_date)
        TextView icil_date;

        @BindView(R.id.iv_input_car_inquiry_list)
        ImageView iv_input_car_inquiry_list;

        @BindView(R.id.iv_dot)
        ImageView iv_dot;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
