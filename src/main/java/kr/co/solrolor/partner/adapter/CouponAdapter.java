/*
 * Shows parking coupons in a list where each row can be opened to type a purchase amount, and
 * keeps a running grand total for the screen. getView fills a row from its ParkingCouponListInfo,
 * tags the row's EditText with that item and restores the stored quantity. Restoring the quantity
 * fires the MyWatcher attached when the row was first inflated. MyWatcher writes the quantity and
 * line total back into the item, sums every item's total into all_total_price, shows it in tp, and
 * enables the simple and cacao layouts only while the sum is above zero. ViewHolder flips an
 * item's open flag when its image is clicked.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.ParkingCouponListInfo;

public class CouponAdapter extends BaseAdapter {
    /**
     * The same list object is shared with each ViewHolder and MyWatcher, so quantities, totals and
     * open flags written there are what getView reads on the next bind.
     */
    private ArrayList<ParkingCouponListInfo> parkingCouponListInfos;
    private Context context;
    private LayoutInflater layoutInflater;

    /**
     * Holder of the row currently being bound; reassigned on every getView call.
     */
    private ViewHolder gholder;
    private int count;
    /**
     * Thousands-separator format. It is created on each inflate before that row's watcher is
     * attached, so it is set before any watcher runs.
     */
    private DecimalFormat df;

    /**
     * Sum of every item's total price, recomputed by afterTextChanged. A value given to settotal
     * lasts only until the next text change.
     */
    private int all_total_price;

    /**
     * Grand-total view supplied by the caller. simple and cacao are caller layouts whose enabled
     * state follows the open rows and the total.
     */
    private TextView tp;

    private LinearLayout simple, cacao;

    int linePrice;
    int quantity = 0;

    /**
     * Stores references to the caller's list and views as given, so later changes the caller makes
     * to the list show up on the next getView.
     */
    public CouponAdapter(Context context, ArrayList<ParkingCouponListInfo> parkingCouponListInfos, TextView tp, LinearLayout simple, LinearLayout cacao) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.parkingCouponListInfos = parkingCouponListInfos;
        this.tp = tp;
        this.simple = simple;
        this.cacao = cacao;
    }

    @Override
    public int getCount() {
        return parkingCouponListInfos.size();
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
    public View getView(int count, View view, ViewGroup parent) {
        // A new row gets a holder and one MyWatcher tied to that row's views. A recycled row
        // reuses both, so the watcher finds its current item through the EditText tag rather than
        // through a fixed position.
        if(view == null){
            view = layoutInflater.inflate(R.layout.couponlist_item, parent, false);
            view.setTag(gholder = new ViewHolder(view, context, parkingCouponListInfos, simple, cacao));
            df = new DecimalFormat("###,###");

            gholder.child_edittext.addTextChangedListener(new MyWatcher(gholder.child_edittext, gholder.child_bpnumber, gholder.child_tpnumber, tp, parkingCouponListInfos, simple,cacao));
        }else {
            gholder = (ViewHolder) view.getTag();
        }

        this.count = count;
        gholder.coupon_purchase_parent_dis_txt.setText(parkingCouponListInfos.get(count).getNamepc());
        // An empty remaining count is shown as empty text; any other value is shown unchanged.
        if(parkingCouponListInfos.get(count).getRemainNum().equals("")){
            gholder.coupon_purchase_parent_buyingnumber.setText("");
        }else {
            gholder.coupon_purchase_parent_buyingnumber.setText(parkingCouponListInfos.get(count).getRemainNum());
        }

        long data; //long 타입으로 선언
        // getOnePricepc must hold a whole number such as "1500", which is shown as "1,500원"; any
        // other text throws NumberFormatException here.
        data = Long.parseLong(parkingCouponListInfos.get(count).getOnePricepc());

        String list_item = df.format(data);

        gholder.child_bpnumber.setText(list_item+"원");
        // The tag must be set before the quantity is restored below, because the watcher fired by
        // that setText reads its item from this tag.
        gholder.child_edittext.setTag(parkingCouponListInfos.get(count));

        // Lets ViewHolder.onClick find the list item this recycled row now shows.
        gholder.vPosition = count;
        // Open rows show the input area and the child dot; closed rows hide the input and show the
        // parent dot.
        if(parkingCouponListInfos.get(count).isOpen()){
            gholder.coupon_purchase_parent_image.setSelected(true);
            gholder.child_visi_ll.setVisibility(View.VISIBLE);
            gholder.parent_dot.setVisibility(View.INVISIBLE);
            gholder.child_dot.setVisibility(View.VISIBLE);
            simple.setEnabled(true);
            cacao.setEnabled(true);
        }
        else{
            gholder.coupon_purchase_parent_image.setSelected(false);
            gholder.child_visi_ll.setVisibility(View.GONE);
            gholder.parent_dot.setVisibility(View.VISIBLE);
            gholder.child_dot.setVisibility(View.INVISIBLE);
            simple.setEnabled(false);
            cacao.setEnabled(false);
        }
        

        // The last row never shows either dot, open or closed. The enabled states set here and
        // above are set again from the grand total when the quantity setText below runs the
        // watcher.
        if (parkingCouponListInfos.size()-1 == count) {
            gholder.parent_dot.setVisibility(View.INVISIBLE);
            gholder.child_dot.setVisibility(View.INVISIBLE);
            simple.setEnabled(false);
            cacao.setEnabled(false);
        }

        // A fresh one-element filter array replaces any limit left over from the item the row
        // showed before.
        InputFilter[] filterArray = new InputFilter[1];

        // The type picks the labels and the digit limit. "pricediscount" rows take an amount of up
        // to 10 digits and hide the unit-price line. "rent" and every other type take a count of
        // up to 3 digits and show that line.
        if (parkingCouponListInfos.get(count).getType().equals("pricediscount")){
            gholder.coupon_purchase_parent_residua.setText(context.getResources().getString(R.string.s_residual));
            gholder.coupon_purchase_parent_buying.setText(context.getResources().getString(R.string.s_won));

            gholder.child_number_charge.setText(context.getResources().getString(R.string.s_price_charge));
            gholder.child_buying.setText(context.getResources().getString(R.string.s_won));

            gholder.layout_one_price.setVisibility(View.GONE);

            filterArray[0] = new InputFilter.LengthFilter(10);
        }else if(parkingCouponListInfos.get(count).getType().equals("rent")){
            gholder.coupon_purchase_parent_residua.setText(context.getResources().getString(R.string.s_rentcar_accept));
            gholder.coupon_purchase_parent_buying.setText(context.getResources().getString(R.string.s_number));

            gholder.child_number_charge.setText(context.getResources().getString(R.string.s_rentcar_charge));
            gholder.child_buying.setText(context.getResources().getString(R.string.s_buying));

            gholder.layout_one_price.setVisibility(View.VISIBLE);

            filterArray[0] = new InputFilter.LengthFilter(3);
        }else {
            gholder.coupon_purchase_parent_residua.setText(context.getResources().getString(R.string.s_residual));
            gholder.coupon_purchase_parent_buying.setText(context.getResources().getString(R.string.s_buying));

            gholder.child_number_charge.setText(context.getResources().getString(R.string.s_number_charge));
            gholder.child_buying.setText(context.getResources().getString(R.string.s_buying));

            gholder.layout_one_price.setVisibility(View.VISIBLE);

            filterArray[0] = new InputFilter.LengthFilter(3);
        }

        gholder.child_edittext.setFilters(filterArray);

        // Restoring getQuantity keeps the typed quantity when views are recycled. The setText
        // triggers MyWatcher, which recomputes this item's total and the grand total.
        gholder.child_edittext.setText(parkingCouponListInfos.get(count).getQuantity());
        // Set after the watcher has run, so it shows the total the watcher just stored for the
        // restored quantity.
        gholder.child_tpnumber.setText(parkingCouponListInfos.get(count).getTotalPrice());

        return view;
    }

    /**
     * Recomputes one row's line total and then the grand total on every text change. Because the
     * item comes from the EditText tag, the same watcher follows whatever item the recycled row
     * currently shows.
     */
    private class MyWatcher implements TextWatcher {

        public MyWatcher(EditText edit, TextView onetxt, TextView totaltxt, TextView tp, ArrayList<ParkingCouponListInfo> parkingCouponListInfos, LinearLayout simplew, LinearLayout cacaow){
            this.edit = edit;
            this.onetxt = onetxt;
            this.totaltxt = totaltxt;
            this.tp = tp;
            this.parkingCouponListInfos = parkingCouponListInfos;
            this.simplew = simplew;
            this.cacaow = cacaow;
        }

        private EditText edit;
        private TextView onetxt;
        private TextView totaltxt;
        private TextView tp;

        private LinearLayout simplew, cacaow;

        private ArrayList<ParkingCouponListInfo> parkingCouponListInfos;
        private ParkingCouponListInfo item;
        private String number;
        /**
         * Holds this watcher's last parsed quantity, separate from the adapter's own quantity
         * field.
         */
        private int quantity = 0;

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Null until getView has tagged the row; in that case only the sum in afterTextChanged
            // runs.
            item = (ParkingCouponListInfo) edit.getTag();
            if (item != null) {
                String string = s.toString();
                Log.wtf("s.toString", s.toString());
                Log.wtf("string", string);

                Log.wtf("startwith", string.startsWith("0", 0)+"");

                // Removes the first leading zero, for example "05" becomes "5". The setText runs
                // this watcher again on the shortened text.
                if(string.startsWith("0", 0)) {
                    string = string.replaceFirst("0", "");
                    edit.setText(string);
                }

                Log.wtf("string1111", string);
                item.setQuantity(string);
                number = item.getQuantity();
                // An empty field is priced as quantity 0.
                if(number.equals("")){
                    number = "0";
                }
                // Parsed on every text change, so a unit price that is not an int string throws
                // here.
                int price = Integer.parseInt(item.getOnePricepc());


                if (number != null) {
                    if (!number.equals("")) {
                        // For "pricediscount" the filter allows 10 digits. A value above
                        // 2147483647 cannot be parsed as int and counts as quantity 0.
                        try {
                            quantity = Integer.parseInt(number);
                        } catch (NumberFormatException e) {
                            quantity = 0;
                        }
                        // For example, a unit price of "1000" and a typed "3" give 3000, which is
                        // stored as "3000" and shown as "3,000".
                        linePrice = price * quantity;
                        String line = df.format(linePrice);


                        // The unformatted digits are stored because afterTextChanged parses them
                        // back with Integer.parseInt.
                        item.setTotalPrice(String.valueOf(linePrice));
                        totaltxt.setText(line);
                    }
                }
            }
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            // Rebuilt from zero over the whole list, so items whose rows are scrolled off screen
            // still count.
            all_total_price = 0;

            for(int i = 0; i < parkingCouponListInfos.size(); i++) {
               // Every item's total price, including items never typed into, must already be an
               // int string for this parse to succeed.
               all_total_price = all_total_price + Integer.parseInt(parkingCouponListInfos.get(i).getTotalPrice());
            }

            tp.setText(df.format(all_total_price));

            // The payment layouts are usable only while something is being bought; a total of 0
            // disables both.
            if(all_total_price > 0){
                simplew.setEnabled(true);
                cacaow.setEnabled(true);
            }else{
                simplew.setEnabled(false);
                cacaow.setEnabled(false);
            }
        }
    }

    /**
     * Returns the last sum from afterTextChanged, or the value given to settotal, as a plain digit
     * string such as "3000".
     */
    public String gettotal() {
        return String.valueOf(all_total_price);
    }

    /**
     * The value holds only until the next text change recomputes the total.
     */
    public void settotal(int price) {
        this.all_total_price = price;
    }

    /**
     * Holds one row's bound views plus the list and position needed to toggle that row's open flag
     * when it is clicked.
     */
    static class ViewHolder{
        @BindView(R.id.coupon_purchase_parent_image)
        ImageView coupon_purchase_parent_image;
        @BindView(R.id.coupon_purchase_parent_dis_txt)
        TextView coupon_purchase_parent_dis_txt;
        @BindView(R.id.coupon_purchase_parent_buyingnumber)
        TextView coupon_purchase_parent_buyingnumber;
        @BindView(R.id.child_edittext)
        EditText child_edittext;
        @BindView(R.id.child_buying)
        TextView child_buying;
        @BindView(R.id.child_bpnumber)
        TextView child_bpnumber;
        @BindView(R.id.child_tpnumber)
        TextView child_tpnumber;
        @BindView(R.id.child_visi_ll)
        LinearLayout child_visi_ll;
        @BindView(R.id.child_dot)
        View child_dot;
        @BindView(R.id.parent_dot)
        View parent_dot;
        @BindView(R.id.child_number_charge)
        TextView child_number_charge;
        @BindView(R.id.coupon_purchase_parent_residual)
        TextView coupon_purchase_parent_residua;
        @BindView(R.id.coupon_purchase_parent_buying)
        TextView coupon_purchase_parent_buying;
        @BindView(R.id.layout_one_price)
        LinearLayout layout_one_price;

        private int vPosition;
        /**
         * Replaced by the adapter's shared list in the constructor, so open flags land in the same
         * items that getView reads.
         */
        private List<ParkingCouponListInfo> vNoticeList = new ArrayList<>();
        public Context context;
        private LinearLayout simplebc, cacaobc;

        public ImageView img;

        /**
         * ButterKnife.bind fills the annotated fields and wires the image click to onClick below.
         */
        public ViewHolder(View view, Context context, List<ParkingCouponListInfo> vNoticeList, LinearLayout simplebc, LinearLayout cacaobc) {
            ButterKnife.bind(this, view);
            this.context = context;
            this.vNoticeList = vNoticeList;
            this.simplebc = simplebc;
            this.cacaobc = cacaobc;
        }

        @OnClick(R.id.coupon_purchase_parent_image)
        public void onClick(View view){
            if(view.getId() == R.id.coupon_purchase_parent_image){
                if(!coupon_purchase_parent_image.isSelected()){
                    vNoticeList.get(vPosition).setOpen(true);
                    coupon_purchase_parent_image.setSelected(true);
                    child_visi_ll .setVisibility(View.VISIBLE);
                    parent_dot.setVisibility(View.INVISIBLE);
                    child_dot.setVisibility(View.VISIBLE);

                    // The last item keeps both dots hidden in either state, matching getView.
                    if (vNoticeList.size()-1 == vPosition) {
                        parent_dot.setVisibility(View.INVISIBLE);
                        child_dot.setVisibility(View.INVISIBLE);
                    }
                }else if(coupon_purchase_parent_image.isSelected()){
                    coupon_purchase_parent_image.setSelected(false);
                    vNoticeList.get(vPosition).setOpen(false);
                    child_visi_ll.setVisibility(View.GONE);
                    parent_dot.setVisibility(View.VISIBLE);
                    child_dot.setVisibility(View.INVISIBLE);

                    if (vNoticeList.size()-1 == vPosition) {
                        parent_dot.setVisibility(View.INVISIBLE);
                        child_dot.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }
}
