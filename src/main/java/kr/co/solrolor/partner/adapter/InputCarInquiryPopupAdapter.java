/*
 * Feeds a list of car entry records to a list view inside a popup. getView inflates a row or
 * reuses one, fills in the plate number, parking lot name, formatted entry time and a Glide-loaded
 * thumbnail, and records the row's position in its ViewHolder. Tapping the thumbnail makes the
 * ViewHolder open CarDetailInfoActivity with that record's fields and then dismiss the popup. The
 * adapter and every holder share one list reference, so a click reads whatever record sits at the
 * holder's stored position at that moment.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.WDCarInquiryInfo;
import kr.co.solrolor.partner.popup.InputCarInquirListPopup;
import kr.co.solrolor.partner.ui.CarDetailInfoActivity;

import mobi.syviro.util.ApplicationData;

public class InputCarInquiryPopupAdapter extends BaseAdapter{
    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<WDCarInquiryInfo> wdcinfo;
    /**
     * Holds only the most recently bound row's holder; each getView call overwrites it.
     */
    private ViewHolder icipholder;
    private View.OnClickListener onClickListener;
    /**
     * Set only by the four-argument constructor and handed to every new ViewHolder, which
     * dismisses it after launching the detail screen.
     */
    private InputCarInquirListPopup mPopup;

    public InputCarInquiryPopupAdapter(Context context, View.OnClickListener onClickListener, ArrayList<WDCarInquiryInfo> wdcinfo) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.onClickListener = onClickListener;
        this.wdcinfo = wdcinfo;
    }


    public InputCarInquiryPopupAdapter(Context context, View.OnClickListener onClickListener, ArrayList<WDCarInquiryInfo> wdcinfo, InputCarInquirListPopup Popup) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.onClickListener = onClickListener;
        this.wdcinfo = wdcinfo;
        this.mPopup = Popup;
    }

    @Override
    public int getCount() {
        return wdcinfo.size();
    }

    /**
     * Rows read straight from wdcinfo by position, so no item object or stable id is offered.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int vposition, View view, ViewGroup viewGroup) {
        // A row is inflated only when there is no recycled view. The name, plate and date views
        // are looked up by hand here, while the container and the image come from ButterKnife in
        // the ViewHolder constructor.
        if(view == null) {
            view = layoutInflater.inflate(R.layout.input_car_inquiry_list_item, viewGroup, false);
            icipholder = new ViewHolder(view, context, wdcinfo, mPopup);
            icipholder.name = view.findViewById(R.id.icil_park_name);
            icipholder.num = view.findViewById(R.id.icil_car_number);
            icipholder.date = view.findViewById(R.id.icil_date);
            view.setTag(icipholder);
        } else {
            icipholder = (ViewHolder) view.getTag();
        }

        // Must be refreshed on every bind, because a recycled holder otherwise keeps the position
        // of the row it last showed and its click would open that earlier record.
        icipholder.vposition = vposition;

        icipholder.num.setText(wdcinfo.get(vposition).getcarNo());
        icipholder.name.setText(wdcinfo.get(vposition).getparkingLot_name());

        // enterDate holds epoch milliseconds as text, and Long.parseLong throws
        // NumberFormatException if it is not numeric. The pattern puts three spaces between date
        // and time and uses the device's default time zone.
        Long itemLong = Long.parseLong(wdcinfo.get(vposition).getenterDate());
        Date itemDate = new Date(itemLong);
        //대문자 MM : 월 / 소문자 mm : 분 <-- 헷갈리지 마세용 ^^
        SimpleDateFormat itemFormat = new SimpleDateFormat("yyyy.MM.dd   HH:mm:ss");
        String itemDateText = itemFormat.format(itemDate);

        icipholder.date.setText(itemDateText);

        // The URL is the shared ApplicationData prefix plus the record's image path. The
        // placeholder shows until loading finishes, and loading into a recycled ImageView replaces
        // any earlier request for that view.
        Glide
                .with(context)
                .load(ApplicationData.getImgPrefix() + wdcinfo.get(vposition).getimage_url())
                .placeholder(R.drawable.discount_photo_default)

                .fitCenter()

                .into(icipholder.iv_input_car_inquiry_list);

        return view;
    }

    /**
     * Per-row state: ButterKnife binds the container and the thumbnail, getView fills the three
     * text views and vposition, and the click handler uses the shared list, context and popup.
     */
    static class ViewHolder {
        @BindView(R.id.ll_input_car_inquiry_list)
        LinearLayout ll_input_car_inquiry_list;
        @BindView(R.id.iv_input_car_inquiry_list)
        ImageView iv_input_car_inquiry_list;

        TextView name;
        TextView num;
        TextView date;
        int vposition = 0;
        private ArrayList<WDCarInquiryInfo> wdcinfo = new ArrayList<>();
        public Context context;

        private InputCarInquirListPopup vPopup;


        public ViewHolder(View view, Context context, ArrayList<WDCarInquiryInfo> wdcinfo,InputCarInquirListPopup vPopup) {
            ButterKnife.bind(this, view);
            this.context = context;
            this.wdcinfo = wdcinfo;
            this.vPopup = vPopup;
        }

        /**
         * Copies the record at vposition into extras for CarDetailInfoActivity: plate, image path,
         * lot name, entry time, lot id, payment method, parking id and duration. The Intent is
         * built on the application context but started from the holder's context, and the popup is
         * dismissed only after the start call.
         */
        @OnClick({R.id.iv_input_car_inquiry_list})
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.iv_input_car_inquiry_list:

                    Intent intent = new Intent(context.getApplicationContext(), CarDetailInfoActivity.class);
                    intent.putExtra("carNum", wdcinfo.get(vposition).getcarNo());
                    intent.putExtra("url", wdcinfo.get(vposition).getimage_url());

                    intent.putExtra("parkingLotName", wdcinfo.get(vposition).getparkingLot_name());
                    intent.putExtra("enterDate", wdcinfo.get(vposition).getenterDate());
                    intent.putExtra("parkingLotId", wdcinfo.get(vposition).getParkingLotId());
                    intent.putExtra("paymentMethod", wdcinfo.get(vposition).getPaymentMethod());
                    intent.putExtra("parkingId", wdcinfo.get(vposition).getParkingId());
                    intent.putExtra("durationMinute", wdcinfo.get(vposition).getDurationMinute());

                    context.startActivity(intent);
                    vPopup.dismiss();
                    break;
            }
        }
    }
}
