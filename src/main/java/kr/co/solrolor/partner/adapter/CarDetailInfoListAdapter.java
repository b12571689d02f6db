/*
 * Lists discount records from a caller-owned list of CDIDiscountListInfo, one row per entry,
 * showing the registration date and time, the store name and the group name. getView recycles rows
 * through a ButterKnife-bound ViewHolder kept in the view tag. Each row's button image carries its
 * position as a tag and reports taps to the listener given to the constructor, so the caller
 * decides what a tap does.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.CDIDiscountListInfo;

public class CarDetailInfoListAdapter extends BaseAdapter {
    //Must be receive Data
    private ArrayList<CDIDiscountListInfo> cdiDiscountSelectInfos;
    private LayoutInflater layoutInflater;
    private Context context;
    private View.OnClickListener onClickListener;
    /**
     * Holder of the row currently being filled; reassigned on each getView call.
     */
    private ViewHolder cdiholder;


    public CarDetailInfoListAdapter(Context c, View.OnClickListener onClickListener, ArrayList<CDIDiscountListInfo> cdiDiscountSelectInfos) {
        context = c;
        layoutInflater = LayoutInflater.from(c);
        this.onClickListener = onClickListener;
        this.cdiDiscountSelectInfos = cdiDiscountSelectInfos;
    }


    public int getCount() {
        return cdiDiscountSelectInfos.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            view = layoutInflater.inflate(R.layout.car_detail_info_list_item, parent, false);
            cdiholder = new ViewHolder(view, context, cdiDiscountSelectInfos);
            view.setTag(cdiholder);
        } else {
            cdiholder = (ViewHolder) view.getTag();
        }
        cdiholder.vPosition = position;

        // RegDate must hold epoch milliseconds as decimal digits; any other text, or null, makes
        // Long.parseLong throw NumberFormatException.
        long regDateMillis = Long.parseLong(cdiDiscountSelectInfos.get(position).getRegDate());
        Log.wtf("aaaaaaaaaaaa", regDateMillis + "");
        // Two-digit year, month and day, plus 24-hour time, are formatted in the device's default
        // time zone. format accepts the long because DateFormat takes any Number as milliseconds.
        SimpleDateFormat day = new SimpleDateFormat("yy/MM/dd");
        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");

        cdiholder.cdil_day1_tv.setText(day.format(regDateMillis));
        cdiholder.cdil_day2_tv.setText(time.format(regDateMillis));



        // The position tag lets the shared click listener find the entry. It is set on every call
        // because recycled rows keep their old tag.
        cdiholder.car_detail_info_btn_iv.setTag(position);
        cdiholder.cdil_cop_tv.setText(cdiDiscountSelectInfos.get(position).getStoreName());
        cdiholder.cdil_groupname_tv.setText(cdiDiscountSelectInfos.get(position).getGroup_name());

        if(cdiDiscountSelectInfos.get(position).getDiscountType().equals("rent")){
            cdiholder.car_detail_info_btn_iv.setBackground(context.getResources().getDrawable(R.drawable.selector_list_cancel));
            cdiholder.car_detail_info_btn_iv.setOnClickListener(onClickListener);
        }else {
            cdiholder.car_detail_info_btn_iv.setBackground(context.getResources().getDrawable(R.drawable.selector_list_cancel));
            cdiholder.car_detail_info_btn_iv.setOnClickListener(onClickListener);
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.car_detail_info_btn_iv)
        ImageView car_detail_info_btn_iv;


        @BindView(R.id.cdil_day1_tv)
        TextView cdil_day1_tv;
        @BindView(R.id.cdil_day2_tv)
        TextView cdil_day2_tv;
        @BindView(R.id.cdil_cop_tv)
        TextView cdil_cop_tv;
        @BindView(R.id.cdil_groupname_tv)
        TextView cdil_groupname_tv;

        private int vPosition;
        private ArrayList<CDIDiscountListInfo> cdiDiscountSelectInfos = new ArrayList<>();
        public Context context;

        public ViewHolder(View view, Context context, ArrayList<CDIDiscountListInfo> cdiDiscountSelectInfos) {
            ButterKnife.bind(this, view);
            this.context = context;
            this.cdiDiscountSelectInfos = cdiDiscountSelectInfos;

        }
    }
}
