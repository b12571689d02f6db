/*
 * Lets the user pick one card from a list of CardSelectInfo entries in a borderless dialog.
 * onCreate sets the layout, binds views and rebuilds the list with one row per card, showing each
 * card's nickname. Tapping a row copies that card's nickname and id into fields, sets result to
 * "ok" and dismisses. Callers check getResult for "ok" before reading getCardName and getCardId.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.CardSelectInfo;

public class PayCardSelectPopup extends Dialog {

    @BindView(R.id.rl_popup_close)
    RelativeLayout rl_popup_close;
    @BindView(R.id.ll_card_list)
    LinearLayout ll_card_list;

    /**
     * cardName, cardId and result keep empty values unless a row is tapped, so closing the dialog
     * leaves all three empty.
     */
    private String cardName = "";
    private String cardId = "";
    private String result = "";
    private ArrayList<CardSelectInfo> cardSelectInfos;

    public PayCardSelectPopup(Context context, ArrayList<CardSelectInfo> cardSelectInfos) {
        super(context);
        this.cardSelectInfos = cardSelectInfos;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.activity_pay_card_select_popup);
        ButterKnife.bind(this);

        setCardView();

    }

    @OnClick({R.id.rl_popup_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_popup_close:
                dismiss();
                break;
        }
    }

    private void setCardView() {
        // Clearing first keeps rows from piling up if the list is built more than once.
        ll_card_list.removeAllViews();
        for (int i = 0; i < cardSelectInfos.size(); i++) {
            View v = getLayoutInflater().inflate(R.layout.pay_card_item, null);
            LinearLayout ll = v.findViewById(R.id.ll_card);
            TextView tvCardName = v.findViewById(R.id.tv_card_name);
            ImageView ivMainCard = v.findViewById(R.id.iv_main_card);

            tvCardName.setText(cardSelectInfos.get(i).getNickNamecs());
            // Only the first entry shows the main-card icon; later rows keep it invisible so the
            // layout does not shift.
            if (i == 0) {
                ivMainCard.setVisibility(View.VISIBLE);
            } else {
                ivMainCard.setVisibility(View.INVISIBLE);
            }
            // The tag is the row's list position; tapping the second row reads tag 1 and takes
            // nickname and id from cardSelectInfos index 1.
            ll.setTag(i);
            ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = Integer.parseInt(v.getTag().toString());
                    cardName = cardSelectInfos.get(index).getNickNamecs();
                    cardId = cardSelectInfos.get(index).getUserCardIdcs();
                    // The string "ok" is the only signal that a card was chosen.
                    result = "ok";
                    dismiss();
                }
            });
            ll_card_list.addView(v);
        }
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardId() {
        return cardId;
    }

    public String getResult() {
        return result;
    }
}
