/*
 * Supplies card pages to a ViewPager: each page is a card_view layout whose background image is
 * chosen by page position. The page is added to the pager when the pager asks for it and removed
 * when the pager discards it. The page count is fixed at ten and does not depend on the card list
 * passed to the constructor.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.CardInfo;

public class PaymentCardSelectAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private ArrayList<CardInfo> cardInfos;
    private ArrayList<String> numlist;

    public PaymentCardSelectAdapter(Context context, ArrayList<CardInfo> cardInfos) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.cardInfos = cardInfos;
    }

    @Override
    public int getCount() {
        return 10;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Inflated without a parent, because the view is attached to the pager just below with
        // addView at index 0.
        View view = layoutInflater.inflate(R.layout.card_view, null);

        // first two pages get their own background, the rest share the third one
        ImageView iv_card_background = view.findViewById(R.id.iv_card_background);
        if (position == 0) {
            iv_card_background.setImageResource(R.drawable.card_bg01);
        } else if (position == 1) {
            iv_card_background.setImageResource(R.drawable.card_bg02);
        } else {
            iv_card_background.setImageResource(R.drawable.card_bg03);
        }

        ViewPager viewPager = (ViewPager) container;
        // Adding the page here is part of the pager contract, and the same view is returned as the
        // page key so that isViewFromObject can match it.
        viewPager.addView(view, 0);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity comparison is enough because instantiateItem returns the page view itself as
        // the key object.
        return view==object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ViewPager viewPager = (ViewPager) container;
        View view = (View) object;
        // Removes exactly the view that instantiateItem created for this position, undoing its
        // addView.
        viewPager.removeView(view);
    }
}
