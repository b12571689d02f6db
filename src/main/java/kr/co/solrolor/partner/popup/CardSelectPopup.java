/*
 * Dialog that shows a list of cards and records the one the user taps. onCreate sets up the
 * window, binds the views, and hands the list and an inner click listener to a CardSelectAdapter.
 * The listener reads the tapped row's position, copies that entry's nickname into card and its
 * card id into cardid, then dismisses. Callers read the choice with getResult and getcardId after
 * the dialog closes; both stay empty strings if it was closed by tapping the back area or by any
 * other means.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.CardSelectAdapter;
import kr.co.solrolor.partner.model.CardSelectInfo;

public class CardSelectPopup extends Dialog {

    private String card ="";
    private String cardid = "";
    private CardSelectAdapter cardSelectAdapter;
    @BindView(R.id.popup_card_select_back_ll)
    LinearLayout popup_card_select_back_ll;
    @BindView(R.id.popup_card_select_lv)
    ListView popup_card_select_lv;
    private ArrayList<CardSelectInfo> cardSelectInfos ;

    public CardSelectPopup(Context context,ArrayList<CardSelectInfo> cardSelectInfo) {
        super(context);
        cardSelectInfos = cardSelectInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.popup_card_select);
        ButterKnife.bind(this);
        popup_card_select_back_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        cardSelectAdapter = new CardSelectAdapter(getContext(), new CardSelectPopup.OnClickListener(),cardSelectInfos);
        popup_card_select_lv.setAdapter(cardSelectAdapter);
    }

    public String getResult() {
        return card;
    }
    public String getcardId() {
        return cardid;
    }

    public class OnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cs_ll:

                    // Expects the clicked view's tag to hold the row index as text: tag "2"
                    // selects cardSelectInfos.get(2). A missing or non-numeric tag throws here.
                    int pos = Integer.parseInt(view.getTag().toString());
                    card = cardSelectInfos.get(pos).getNickNamecs();
                    cardid = cardSelectInfos.get(pos).getUserCardIdcs();

                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

}
