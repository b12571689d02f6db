/*
 * Pages through the user's payment cards in a ViewPager, one page per Card, or a single
 * placeholder page when the list is empty. instantiateItem inflates a fresh page each time, with
 * no recycling, adds it to the container and returns the view itself as the page key.
 * isViewFromObject compares that key by identity, and destroyItem removes it. A real card's page
 * shows its name and favourite state. Its favourite, edit and delete controls carry the position
 * in their tags and, when the context is a PaymentCardInfoActivity, pass the card's id to it, plus
 * the name for edit.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.Card;
import kr.co.solrolor.partner.ui.AddCardActivity;
import kr.co.solrolor.partner.ui.PaymentCardInfoActivity;

public class CardAdapter extends PagerAdapter {
    private LayoutInflater layoutInflater;
    private Context context;
    private List<Card> cardList  = new ArrayList<>();
    /**
     * Card of the page built last; replaced on each instantiateItem call, so it does not stay tied
     * to any one page.
     */
    private Card card;

    public CardAdapter(Context context, List<Card> bookList) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.cardList = bookList;

    }

    @Override
    public int getCount() {
        // Never returns 0: an empty list still yields one page, which instantiateItem turns into
        // the empty-card placeholder. For example, 0 cards give 1 page and 3 cards give 3 pages.
        return cardList.size() == 0 ? 1 : cardList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by their own root view, since instantiateItem returns that view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The page is inflated with no parent, so the root layout params from the XML are not
        // applied; container.addView attaches it below.
        View view = layoutInflater.inflate(R.layout.viewpager_card, null);
        ImageView iv_card_bg_empty = view.findViewById(R.id.iv_card_bg_empty);
        ImageView iv_card_background = view.findViewById(R.id.iv_card_background);
        LinearLayout ll_card = view.findViewById(R.id.ll_card);
        ImageView iv_card_fav = view.findViewById(R.id.iv_card_fav);
        TextView tv_card_name = view.findViewById(R.id.tv_card_name);
        RelativeLayout rl_edit = view.findViewById(R.id.rl_edit);
        RelativeLayout rl_del = view.findViewById(R.id.rl_del);

        // With an empty list the only page has position 0, no card is read and only the
        // placeholder image shows.
        if (cardList.size() == 0) {
            iv_card_background.setVisibility(View.GONE);
            ll_card.setVisibility(View.GONE);
            iv_card_bg_empty.setVisibility(View.VISIBLE);
        } else {
            iv_card_background.setVisibility(View.VISIBLE);
            ll_card.setVisibility(View.VISIBLE);
            iv_card_bg_empty.setVisibility(View.GONE);
            card = cardList.get(position);

            // The favourite flag must equal lowercase y exactly; any other value, including Y,
            // leaves the star unselected, and a null flag throws.
            iv_card_fav.setSelected(card.getFavUserCard().equals("y") ? true : false);
            tv_card_name.setText(card.getName());

            // Each listener reads the position back from its tag and looks up the card in cardList
            // at tap time, so if the list changed after the page was built it acts on whatever
            // card is now at that index.
            iv_card_fav.setTag(position);
            iv_card_fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof PaymentCardInfoActivity) {
                        ((PaymentCardInfoActivity) context).StoreCardUpdate(cardList.get((int) v.getTag()).getUserCardId());
                    } else if (context instanceof AddCardActivity) {
                        ((PaymentCardInfoActivity) context).StoreCardUpdate(cardList.get((int) v.getTag()).getUserCardId());
                    }
                }
            });

            rl_edit.setTag(position);
            rl_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof PaymentCardInfoActivity) {
                        ((PaymentCardInfoActivity) context).StoreCardNameUpdatePopup(cardList.get((int) v.getTag()).getUserCardId(), cardList.get((int) v.getTag()).getName());
                    } else if (context instanceof AddCardActivity) {
                        ((PaymentCardInfoActivity) context).StoreCardNameUpdatePopup(cardList.get((int) v.getTag()).getUserCardId(), cardList.get((int) v.getTag()).getName());
                    }
                }
            });

            rl_del.setTag(position);
            rl_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof PaymentCardInfoActivity) {
                        ((PaymentCardInfoActivity) context).StoreCardDelete(cardList.get((int) v.getTag()).getUserCardId());
                    } else if (context instanceof AddCardActivity) {
                        ((PaymentCardInfoActivity) context).StoreCardDelete(cardList.get((int) v.getTag()).getUserCardId());
                    }
                }
            });
        }

        // The page has to be added to the container here; destroyItem later removes this same view
        // when the pager drops the page.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
