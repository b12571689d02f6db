/*
 * Drives a list of discount choices from a caller-owned list of CDIDiscountSelectInfo: getCount
 * reports the list size and getView inflates or reuses a row, then fills it from the entry at that
 * position. Rows are recycled through the view tag, which holds a ViewHolder whose view fields
 * ButterKnife binds. Taps on each row's container go to the listener passed in, which can read the
 * row position from that container's tag.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.CDIDiscountSelectInfo;

public class CDIDSelectAdapter extends BaseAdapter {
    private ArrayList<CDIDiscountSelectInfo> cdiDiscountSelectInfos;
    private LayoutInflater layoutInflater;
    private Context context;
    private View.OnClickListener onClickListener;
    /**
     * Holder of the row currently being filled; getView overwrites it on every call, so it only
     * refers to the right row during that call.
     */
    private ViewHolder icipholder;
    String nameq;
    String countq;

    public CDIDSelectAdapter(Context c, View.OnClickListener onClickListener, ArrayList<CDIDiscountSelectInfo> cdiDiscountSelectInfos) {
        context = c;
        layoutInflater = LayoutInflater.from(c);
        this.onClickListener = onClickListener;
        this.cdiDiscountSelectInfos = cdiDiscountSelectInfos;
    }

    public int getCount() {
        // Reads the live size of the list handed to the constructor, which is kept by reference,
        // so the owner's edits to that list change the count.
        return cdiDiscountSelectInfos.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int vPosition, View convertView, ViewGroup parent){
        View view = convertView;
        // A null convertView means there is no row to recycle. The row is inflated with
        // attachToRoot false so the parent's layout params apply but the list adds the view
        // itself, and the holder goes into the tag for later reuse.
        if(view == null){
            view = layoutInflater.inflate(R.layout.car_detail_info_discount_popup_item, parent, false);
            icipholder = new ViewHolder(view, context, cdiDiscountSelectInfos);
            view.setTag(icipholder);
        }else {
            icipholder = (ViewHolder)view.getTag();
        }


        // A price discount when the flag is Y in either case: the remaining-count label is hidden
        // and the number field shows the one-off price with the measure3 unit. The flag must be
        // non-null, as toUpperCase is called on it.
        if(cdiDiscountSelectInfos.get(vPosition).getIsUsePriceDiscount().toUpperCase().equals("Y")){
            icipholder.tv_remain_cnt.setVisibility(View.GONE);
            icipholder.tv_mesure.setText(context.getResources().getString(R.string.s_measure3));
            icipholder.cddi_num_tv.setText(cdiDiscountSelectInfos.get(vPosition).getOnePrice());

        }else{
            // The label is made visible again because a recycled row may have hidden it while
            // showing a price entry; the number field shows the remaining count.
            icipholder.tv_remain_cnt.setVisibility(View.VISIBLE);
            icipholder.cddi_num_tv.setText(cdiDiscountSelectInfos.get(vPosition).getRemainNum());
            // A type of exactly rent (case-sensitive) picks the second remaining-count label and
            // the measure2 unit; any other type gets the first label and measure1.
            if(cdiDiscountSelectInfos.get(vPosition).getType().equals("rent")){
                icipholder.tv_remain_cnt.setText(context.getResources().getString(R.string.s_discount_menu_remain_cnt2));
                icipholder.tv_mesure.setText(context.getResources().getString(R.string.s_measure2));
            }else {
                icipholder.tv_remain_cnt.setText(context.getResources().getString(R.string.s_discount_menu_remain_cnt));
                icipholder.tv_mesure.setText(context.getResources().getString(R.string.s_measure1));
            }

        }

        // The position in the container's tag tells the shared listener which row was tapped; it
        // is reset on every call because a recycled row still carries its previous position.
        icipholder.cddi_ll.setTag(vPosition);
        icipholder.cddi_ll.setOnClickListener(onClickListener);

        icipholder.cddi_tv.setText(cdiDiscountSelectInfos.get(vPosition).getNamecdds());

        icipholder.vPosition = vPosition;
        return view;
    }

    static class ViewHolder{
        @BindView(R.id.cddi_tv)
        TextView cddi_tv;
        @BindView(R.id.cddi_num_tv)
        TextView cddi_num_tv;
        @BindView(R.id.cddi_ll)
        LinearLayout cddi_ll;
        @BindView(R.id.tv_remain_cnt)
        TextView tv_remain_cnt;
        @BindView(R.id.tv_mesure)
        TextView tv_mesure;

        public int vPosition;
        public Context context;
        public ArrayList<CDIDiscountSelectInfo> cdiDiscountSelectInfos;

        public ViewHolder(View view, Context context, ArrayList<CDIDiscountSelectInfo> cdiDiscountSelectInfos) {
            ButterKnife.bind(this, view);
            this.context = context;
            this.cdiDiscountSelectInfos = cdiDiscountSelectInfos;
        }
    }


}
