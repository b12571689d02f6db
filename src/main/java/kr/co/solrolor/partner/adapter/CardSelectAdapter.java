/*
 * Lists the user's cards for selection from a caller-owned list of CardSelectInfo, one row per
 * entry showing the card's nickname. Rows are recycled through a ButterKnife-bound ViewHolder kept
 * in the view tag. Each row's container carries its position in its tag and sends taps to the
 * listener given to the constructor. A mark image is shown only on rows whose card id equals the
 * static PaymentActivity.favcard.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.util.Log;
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
import kr.co.solrolor.partner.model.CardSelectInfo;
import kr.co.solrolor.partner.ui.PaymentActivity;

public class CardSelectAdapter extends BaseAdapter {
    private ArrayList<CardSelectInfo> cardSelectInfos;
    private LayoutInflater layoutInflater;
    private Context context;
    private View.OnClickListener onClickListener;
    /**
     * Holder of the row currently being filled; getView reassigns it on each call.
     */
    private ViewHolder icipholder;


    public CardSelectAdapter(Context c, View.OnClickListener onClickListener0, ArrayList<CardSelectInfo> cardSelectInfos0) {
        context = c;
        layoutInflater = LayoutInflater.from(c);
        onClickListener = onClickListener0;
        cardSelectInfos = cardSelectInfos0;
    }

    public int getCount() {
        return cardSelectInfos.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int vPosition, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = layoutInflater.inflate(R.layout.card_select_item, parent, false);
            icipholder = new ViewHolder(view, context, cardSelectInfos);
            view.setTag(icipholder);
        } else {
            icipholder = (ViewHolder) view.getTag();
        }
        // Position, tag and listener are set again on every call because a recycled row still
        // carries the values of the entry it showed before.
        icipholder.vPosition = vPosition;
        icipholder.cs_ll.setTag(vPosition);
        icipholder.cs_ll.setOnClickListener(onClickListener);
        icipholder.p_card_name_tv.setText(cardSelectInfos.get(vPosition).getNickNamecs());


        for (int i = 0; i < cardSelectInfos.size(); i++) {
            Log.wtf("getNickname", cardSelectInfos.get(i).getNickNamecs());
        }

        // equals is called on the entry's id, so a null id throws, while a null favcard just
        // leaves the mark hidden. INVISIBLE, unlike GONE, keeps the image's space in the layout.
        if (cardSelectInfos.get(vPosition).getUserCardIdcs().equals(PaymentActivity.favcard)) {
            icipholder.p_card_img_iv.setVisibility(View.VISIBLE);
        } else {
            icipholder.p_card_img_iv.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    static class ViewHolder {
        @BindView(R.id.p_card_name_tv)
        TextView p_card_name_tv;
        @BindView(R.id.cs_ll)
        LinearLayout cs_ll;
        @BindView(R.id.p_card_img_iv)
        ImageView p_card_img_iv;

        public int vPosition;
        public Context context;
        public ArrayList<CardSelectInfo> cardSelectInfoss;

        public ViewHolder(View view, Context context, ArrayList<CardSelectInfo> cardSelectInfoss) {
            ButterKnife.bind(this, view);
            this.context = context;
            this.cardSelectInfoss = cardSelectInfoss;
        }
    }
}
