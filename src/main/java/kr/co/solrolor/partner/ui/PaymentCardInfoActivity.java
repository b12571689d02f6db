/*
 * Shows the store's registered payment cards as pages in a ViewPager and lets the user add,
 * rename, update or delete them through server calls. Every call that changes cards (insert,
 * update, delete, nickname) ends in StoreCardList. StoreCardList refills the shared cardList from
 * the server and then calls setCardlist, which rebuilds the adapter, page indicator and arrow
 * state from that list. Each server call is asynchronous, so a setCardlist made right after
 * StoreCardList first redraws the old list, and the view is redrawn again when the response
 * arrives. Adding a card goes through WebViewActivity, whose result in onActivityResult starts
 * StoreCardInsert.
 */
package kr.co.solrolor.partner.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.merhold.extensiblepageindicator.ExtensiblePageIndicator;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.CardAdapter;
import kr.co.solrolor.partner.model.Card;
import kr.co.solrolor.partner.popup.CardNameUpdatePopup;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentCardInfoActivity extends BaseActivity implements DialogInterface.OnDismissListener{

    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;

    @BindView(R.id.vp_card_list)
    ViewPager vp_card_list;

    @BindView(R.id.iv_card_add)
    ImageView iv_card_add;

    @BindView(R.id.ll_arrow)
    LinearLayout ll_arrow;

    @BindView(R.id.iv_arrow_pre)
    ImageView iv_arrow_pre;

    @BindView(R.id.iv_arrow_next)
    ImageView iv_arrow_next;

    @BindView(R.id.tv_done)
    TextView tv_done;

    @BindView(R.id.tv_later)
    TextView tv_later;

    @BindView(R.id.rl_sub_parent)
    RelativeLayout rl_sub_parent;

    private ExtensiblePageIndicator extensiblePageIndicator;

    @BindView(R.id.payment_card_back_iv)
    ImageView payment_card_back_iv;

    /**
     * Single list shared with the adapter; StoreCardList clears and refills it in place, and the
     * page listener reads its size.
     */
    private List<Card> cardList = new ArrayList<>();

    private CardAdapter mAdapter;

    /**
     * Set from the "join" extra in onCreate; it only decides the starting visibility of tv_later
     * and tv_done.
     */
    private boolean pathCheck = true;

    /**
     * Request code for the card-adding WebViewActivity; onActivityResult acts only on results that
     * carry it.
     */
    public static final int CheckPayment = 1000;

    private static final String KEY_FIRST_CONNECTION		= "Solrolor.user.firstconnection";       // 처음접속여부

    private static Preference preference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_card_info);
        ButterKnife.bind(this);

        // A missing "join" extra counts as true, so only an explicit false hides these views.
        // INVISIBLE keeps tv_done's space in the layout, while GONE removes tv_later's.
        pathCheck = getIntent().getBooleanExtra("join", true);
        if (pathCheck) {
            tv_later.setVisibility(View.VISIBLE);
            tv_done.setVisibility(View.VISIBLE);
        } else {
            tv_later.setVisibility(View.GONE);
            tv_done.setVisibility(View.INVISIBLE);
        }

        payment_card_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The text is wrapped in <u> so that Html.fromHtml renders it underlined.
        tv_later.setText(Html.fromHtml("<u>나중에 하기</u>"));
        tv_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling finish() after starting the home screen keeps this screen off the back
                // stack.
                Intent gotoOwnerHome = new Intent(PaymentCardInfoActivity.this, OwnerHomeActivity.class);
                startActivity(gotoOwnerHome);
                finish();
            }
        });

        iv_card_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gotoWeb = new Intent(PaymentCardInfoActivity.this, WebViewActivity.class);
                // Started for a result so that the outcome comes back through onActivityResult
                // with request code CheckPayment.
                startActivityForResult(gotoWeb, CheckPayment);
            }
        });

        preference = new Preference();

        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than only in onCreate refreshes the cards every time the screen
        // returns to the front, for example after the card-adding page closes.
        StoreCardList();
    }

    private void init(){
        // tv_done starts disabled; setCardlist enables it once at least one card is loaded, and a
        // successful insert enables it as well.
        tv_done.setEnabled(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case CheckPayment:
                    //카드 등록 성공 시 전달받은 keycode로 카드 등록 요청
                    if(data.hasExtra("Success") && data.getBooleanExtra("Success", true)){
                        StoreCardInsert(data.getStringExtra("keycode"));
                    }
            }
        }
    }

    private void StoreCardInsert(String cardKey) {
        RequestParams params = new RequestParams();
        // The keycode returned by the web flow is sent as cardKey.
        params.put("cardKey", cardKey);

        APIManager.getInstance().callAPI(PaymentCardInfoActivity.this, this, APIUrl.STORE_CARD_INSERT, params, new RequestHandler(PaymentCardInfoActivity.this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject data) {
                super.onSuccess(statusCode, headers, data);
                if(data != null){
                    // optInt returns 0 when "code" is missing, so such a response takes the same
                    // path as code 0.
                    int resultCode = data.optInt("code");

                    if(resultCode == 0){
                        Log.wtf("USER_CARD_INSERT", data.toString());
                        String userCardId = data.optString("userCardId");
                        String userCardNickName = data.optString("userCardNickName");

                        // With an id and a nickname, the user is asked to name the new card.
                        // tv_done then becomes a visible, enabled button that opens
                        // OwnerHomeActivity without finishing this screen.
                        if (userCardId != null && userCardNickName != null) {
                            StoreCardNameUpdatePopup(userCardId, userCardNickName);
                            tv_done.setVisibility(View.VISIBLE);
                            tv_done.setEnabled(true);
                            tv_done.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Toast.makeText(getApplicationContext(), "dd", Toast.LENGTH_LONG).show();
                                    Intent gotoOwner = new Intent(getApplicationContext(), OwnerHomeActivity.class);
                                    startActivity(gotoOwner);
                                }
                            });
                            // Redraws from cardList as it stands now; the new card appears once a
                            // later StoreCardList response refills the list, such as after the
                            // nickname is saved or on the next resume.
                            setCardlist();

                        } else  {

                            // Without those fields the list is reloaded; the setCardlist below
                            // runs at once on the current list and again when the reload
                            // completes.
                            StoreCardList();
                            setCardlist();
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts cardId to the update endpoint. On code 0 the list is reloaded, and the immediate
     * setCardlist shows the old data until the reload's own setCardlist runs.
     */
    public void StoreCardUpdate(String cardId) {
        RequestParams params = new RequestParams();
        params.put("cardId", cardId);

        APIManager.getInstance().callAPI(PaymentCardInfoActivity.this, this, APIUrl.STORE_CARD_UPDATE, params, new RequestHandler(PaymentCardInfoActivity.this, this.uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject data) {
                super.onSuccess(statusCode, headers, data);
                if(data != null){
                    int resultCode = data.optInt("code");

                    if(resultCode == 0){
                        StoreCardList();
                        setCardlist();
                    }
                }
            }
        });
    }

    /**
     * Same flow as StoreCardUpdate, but against the delete endpoint: the removed card disappears
     * only after the StoreCardList response refills cardList.
     */
    public void StoreCardDelete(String cardId) {
        RequestParams params = new RequestParams();
        params.put("cardId", cardId);

        APIManager.getInstance().callAPI(PaymentCardInfoActivity.this, this, APIUrl.STORE_CARD_DELETE, params, new RequestHandler(PaymentCardInfoActivity.this, this.uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject data) {
                super.onSuccess(statusCode, headers, data);
                if(data != null){
                    int resultCode = data.optInt("code");

                    if(resultCode == 0){
                        StoreCardList();
                        setCardlist();
                    }
                }
            }
        });
    }

    public void StoreCardNameUpdatePopup(final String cardId, String cardName) {
        CardNameUpdatePopup dd = new CardNameUpdatePopup(this, cardName);
        // Not cancelable, so the back key or an outside touch cannot close it; it closes only
        // through its own controls.
        dd.setCancelable(false);
        dd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // An empty result means no new name was entered and nothing is sent; otherwise the
                // entered name is saved for cardId.
                if (!dd.getmResult().equals("")) {
                    StoreCardNickNameUpdate(cardId, dd.getmResult());
                }
            }
        });
        dd.show();
    }

    /**
     * Sends the card id with its new nickname. On success StoreCardList alone is enough, because
     * its response ends in setCardlist.
     */
    public void StoreCardNickNameUpdate(String cardId, String cardName) {
        RequestParams params = new RequestParams();
        params.put("cardId", cardId);
        params.put("cardNickName", cardName);

        APIManager.getInstance().callAPI(PaymentCardInfoActivity.this, this, APIUrl.STORE_CARD_NICK_UPDATE, params, new RequestHandler(PaymentCardInfoActivity.this, this.uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject data) {
                super.onSuccess(statusCode, headers, data);
                if(data != null){
                    int resultCode = data.optInt("code");

                    if(resultCode == 0){
                        StoreCardList();
                    }
                }
            }
        });
    }

    private void StoreCardList() {
        RequestParams params = new RequestParams();

        APIManager.getInstance().callAPI(PaymentCardInfoActivity.this, this, APIUrl.STORE_CARD_LIST, params, new RequestHandler(PaymentCardInfoActivity.this, this.uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject data) {
                super.onSuccess(statusCode, headers, data);
                if (data != null) {
                    int resultCode = data.optInt("code");

                    if (resultCode == 0) {
                        try {
                            // The list is cleared before parsing so a reload never duplicates
                            // cards; if userCardList is missing, getJSONArray throws and the list
                            // stays empty.
                            cardList.clear();
                            String favCardId = data.optString("favCardId");
                            JSONArray jsonArray = data.getJSONArray("userCardList");
                            for (int i=0; i<jsonArray.length(); i++) {
                                JSONObject obj = jsonArray.getJSONObject(i);
                                Card card = new Card();
                                card.setUserCardId(obj.optString("userCardId"));
                                card.setName(obj.optString("nickName"));
                                card.setRegDate(obj.optLong("regDate"));
                                // Only an entry whose id equals favCardId is marked "y"; for
                                // example, favCardId "12" with ids "11" and "12" gives "n" then
                                // "y".
                                card.setFavUserCard(obj.optString("userCardId").equals(favCardId)? "y" : "n");
                                cardList.add(card);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        } finally {
                            // Placed in finally so the pager is redrawn even after a parse error,
                            // showing the cards that were read before the error.
                            setCardlist();
                        }
                        mAdapter.notifyDataSetChanged();
                    }


                }
            }
        });
    }

    private void setCardlist() {
        // A new adapter is built on every call, so the pager always reflects the current contents
        // of cardList.
        mAdapter = new CardAdapter(PaymentCardInfoActivity.this, cardList);
        vp_card_list.setAdapter(mAdapter);

        // The pager is taken to be on its first page after a new adapter is set, so the previous
        // arrow is hidden.
        iv_arrow_pre.setVisibility(View.GONE);

        // Zero cards hides the arrows and disables tv_done; one card hides the arrows but enables
        // tv_done; two or more cards show the arrows.
        if(cardList.size() == 0) {
            ll_arrow.setVisibility(View.GONE);
            tv_done.setEnabled(false);
        }
        else {

            if (cardList.size() == 1) {
                ll_arrow.setVisibility(View.GONE);
            }

            else {
                ll_arrow.setVisibility(View.VISIBLE);
            }

            tv_done.setEnabled(true);
            // The old indicator is removed and a new one is inflated each time, so initViewPager
            // binds it to the new adapter. Inflating with attachToRoot false and then calling
            // addView attaches it exactly once.
            rl_sub_parent.removeView(extensiblePageIndicator);
            LayoutInflater inflater =
                    (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            extensiblePageIndicator = (ExtensiblePageIndicator) inflater.inflate(R.layout.indicator_card_info, rl_sub_parent,false);
            rl_sub_parent.addView(extensiblePageIndicator);

            extensiblePageIndicator.initViewPager(vp_card_list);
        }

        vp_card_list.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                // For three cards, selecting page 0 hides only the previous arrow, while selecting
                // page 1 or 2 shows both arrows.
                if (position == 0){
                    iv_arrow_pre.setVisibility(View.GONE);
                }
                else if (position == cardList.size() || cardList.size() == 1){
                    iv_arrow_next.setVisibility(View.GONE);
                }
                else {
                    iv_arrow_pre.setVisibility(View.VISIBLE);
                    iv_arrow_next.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
                // With fewer than two cards nothing changes. Otherwise the arrows and the add
                // button hide while the user drags and return when the pager settles or goes idle.
                if(!(cardList.size() == 0 || cardList.size() == 1)) {
                    if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                        ll_arrow.setVisibility(View.GONE);
                        iv_card_add.setVisibility(View.GONE);
                    } else if (state == ViewPager.SCROLL_STATE_IDLE || state == ViewPager.SCROLL_STATE_SETTLING) {
                        iv_card_add.setVisibility(View.VISIBLE);
                        ll_arrow.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Notifies the adapter that was just built, which reads cardList directly.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the dialog and then reloads; setCardlist redraws at once and again when the reload
     * returns.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        dialog.dismiss();
        StoreCardList();
        setCardlist();
    }


}
