/*
 * Lets a partner pick a parking lot, load the parking coupons sold for it into a list, and pay for
 * the selected ones by registered card or by KakaoPay. Loading starts in onCreateView. The lot
 * list request fills cpParkInfos, shows the first lot in the header and chains into the coupon
 * request for that lot, which refills couponListInfos and refreshes the adapter. Tapping the lot
 * row repeats the coupon request for the lot chosen in a popup. Both payment buttons end in
 * OrderNumber_API, which fetches an order number, keeps the coupons whose total is not "0" and
 * launches the matching payment screen from the host activity.
 */
package kr.co.solrolor.partner.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.CouponAdapter;
import kr.co.solrolor.partner.model.CPParkInfo;
import kr.co.solrolor.partner.model.CardSelectInfo;
import kr.co.solrolor.partner.model.ParkingCouponListInfo;
import kr.co.solrolor.partner.popup.CPParkListPopup;
import kr.co.solrolor.partner.ui.KakaoWebViewActivity;
import kr.co.solrolor.partner.ui.PaymentActivity;
import kr.co.solrolor.partner.ui.PaymentCardInfoActivity;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class CouponPurchaseListFragment extends BaseFragment {

    private ArrayList<CardSelectInfo> cardSelectInfos;
    private CouponAdapter couponAdapter;
    /**
     * Coupons for the current lot as loaded from the server. The same list object is handed to the
     * adapter, and it is only cleared and refilled in place, never reassigned.
     */
    private ArrayList<ParkingCouponListInfo> couponListInfos;
    /**
     * Working copy built at payment time from couponListInfos. It holds only the coupons whose
     * total price is not "0", and it is the list the card payment receives.
     */
    private ArrayList<ParkingCouponListInfo> paycouponListInfos;
    /**
     * Lots from the last lot list response; a new popup is built from it on each tap of the lot
     * row, so the popup reflects the latest load.
     */
    ArrayList<CPParkInfo> cpParkInfos;
    CPParkListPopup cpParkListPopup;
    @BindView(R.id.coupon_purchase_lv)
    ListView coupon_purchase_lv;

    /**
     * cp_pl_tv is the lot name in the list header and tp is the total price in the footer. The
     * text of tp is read back at payment time as the amount to charge, after its commas are
     * removed.
     */
    TextView cp_pl_tv,tp;
    public static int all_price;
    /**
     * Name and id of the first lot in the last lot list response. They seed the header text and
     * parkinglotid after each lot load.
     */
    String firstparkname;
    /**
     * Id of the lot whose coupons are shown. It is sent with the coupon list request and with both
     * payment requests, and it changes only on a lot load or a popup selection.
     */
    String parkinglotid;
    String parkinglot;
    String totalPriceText;

    /**
     * Set from each order number response just before a payment screen is launched, so every
     * payment attempt uses a new number.
     */
    String orderNumber;
    private CouponPurchasFragment fragment;
    /**
     * Name of the lot shown before the popup opened; it is put back into the header when the popup
     * closes with an empty result.
     */
    String prename;
    /**
     * Purchase menu string, rebuilt for each KakaoPay attempt with one "id,quantity,price|" entry
     * per selected coupon.
     */
    String pmenus = "";
    /**
     * Request code once meant for the Kakao web payment. The payment is started from the host
     * activity with PAYMENT, so its result reaches the activity like the card payment's.
     */
    private int Kakao = 288;
    /**
     * Request code 1000, shared by the card launch and the KakaoPay launch in OrderNumber_API.
     */
    private final int PAYMENT = 1000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_coupon_purchase_list, container, false);
        ButterKnife.bind(this, rootView);
        // The lists are created before the adapter and before any request, because the request
        // callbacks and the adapter write into them.
        cpParkInfos = new ArrayList<>();
        couponListInfos = new ArrayList<>();
        paycouponListInfos = new ArrayList<>();
        cardSelectInfos = new ArrayList<>();

        fragment = new CouponPurchasFragment();

        // Header and footer are inflated without a parent and added to the ListView before
        // setAdapter is called further down, which older Android releases require for list header
        // and footer views.
        View cpHeader = inflater.inflate(R.layout.coupon_purchase_header, null);
        View cpFooter = inflater.inflate(R.layout.coupon_purchase_footer, null);
        cp_pl_tv = cpHeader.findViewById(R.id.cp_pl_name_tv);
        coupon_purchase_lv.addHeaderView(cpHeader);
        coupon_purchase_lv.addFooterView(cpFooter);
        // The simple payment button first checks for a registered card through CardListAPI before
        // an order number is requested.
        final LinearLayout simple_payment_btn = cpFooter.findViewById(R.id.simple_payment_btn_ll);
        simple_payment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CardListAPI();
            }
        });
        // The KakaoPay button skips the card check and goes straight to the order number request.
        final LinearLayout cacao_payment_btn = cpFooter.findViewById(R.id.cacao_payment_btn_ll);
        cacao_payment_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderNumber_API("kakaopay");
            }
        });
        tp = cpFooter.findViewById(R.id.total_purchase_price_tv);
        couponAdapter = new CouponAdapter(getContext(), couponListInfos, tp, simple_payment_btn, cacao_payment_btn);

        // Starts the load chain: first the lot list, then the coupons for its first lot.
        CP_PARK_LIST_API(OwnerHomeFragment.partnerId);

        RelativeLayout cp_parking_list_rl = rootView.findViewById(R.id.cp_parking_list_rl);
        cp_parking_list_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cpParkListPopup = new CPParkListPopup(getContext(), cpParkInfos);
                cpParkListPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {

                        // An empty result means no lot was picked. The previous name comes back
                        // and the current lot's coupons are reloaded, which resets every coupon's
                        // total to "0" once the reload succeeds.
                        if (cpParkListPopup.getResult().equals("")){
                            cp_pl_tv.setText(prename);
                            Parking_Coupon_List_API(OwnerHomeFragment.partnerId,parkinglotid);
                        } else {
                            // A picked lot becomes the new prename and parkinglotid before its
                            // coupons are requested, so a later payment uses this lot.
                            prename=cpParkListPopup.getResult();
                            cp_pl_tv.setText(cpParkListPopup.getResult());
                            parkinglotid = cpParkListPopup.getParkinglotid();
                            Parking_Coupon_List_API(OwnerHomeFragment.partnerId,parkinglotid);
                        }

                    }

                });
                cpParkListPopup.show();
            }
        });

        coupon_purchase_lv.setAdapter(couponAdapter);

        return rootView;
    }

    /**
     * Requests the partner's lots. On success it replaces cpParkInfos, shows the first lot and
     * loads that lot's coupons. Any other response code changes nothing.
     */
    private void CP_PARK_LIST_API(String partnerId) {
        RequestParams params = new RequestParams();
        params.put("partnerId", partnerId);

        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.STORE_CP_PARK_LIST, params, new RequestHandler(getContext(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null) {
                    int code_flag = response.optInt("code");

                    if (code_flag == 0) {
                        //JSON data
                        cpParkInfos.clear();
                        JSONArray arrayUser = response.optJSONArray("list");

                        // Every pass reads element 0 again, so after the loop firstparkname,
                        // parkinglot and prename hold the first lot in the response.
                        for (int i = 0; i < arrayUser.length(); i++) {
                            JSONObject objectUser = arrayUser.optJSONObject(i);
                            CPParkInfo listitem = new CPParkInfo();

                            listitem.setNamecp(objectUser.optString("name"));
                            listitem.setParkingLotIdcp(objectUser.optString("parkingLotId"));

                            cpParkInfos.add(listitem);
                            firstparkname = cpParkInfos.get(0).getNamecp();
                            parkinglot = cpParkInfos.get(0).getParkingLotIdcp();
                            prename = firstparkname;
                        }
                        //리스트 결과값
                        cp_pl_tv.setText(firstparkname);
                        // Each time this request succeeds, the first lot becomes current and
                        // overrides any earlier popup choice.
                        parkinglotid = parkinglot;
                        Parking_Coupon_List_API(partnerId,parkinglotid);

                    }
                }
            }
        });

    }

    //주차권 구매 리스트
    private void Parking_Coupon_List_API(String partnerId, String parkinglotid) {
        // Loads the coupons sold for one lot. On success couponListInfos is cleared and refilled
        // and the adapter is refreshed; a non-zero code leaves the current list as it is.
        RequestParams params = new RequestParams();
        params.put("partnerId", partnerId);
        params.put("parkingLotId", parkinglotid);

        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.STORE_PARK_COUPON_PURCHASE_LIST, params, new RequestHandler(getContext(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null) {
                    int code_flag = response.optInt("code");

                    if (code_flag == 0) {
                        //JSON data
                        couponListInfos.clear();
                        JSONArray arrayUser = response.optJSONArray("list");

                        for (int i = 0; i < arrayUser.length(); i++) {
                            JSONObject objectUser = arrayUser.optJSONObject(i);
                            ParkingCouponListInfo listitem = new ParkingCouponListInfo();

                            listitem.setNamepc(objectUser.optString("name"));
                            listitem.setNumpc(objectUser.optString("num"));
                            listitem.setUsedNumpc(objectUser.optString("usedNum"));
                            listitem.setPartnerWebDiscountMenuIdpc(objectUser.optString("partnerWebDiscountMenuId"));
                            listitem.setIsUsepc(objectUser.optString("isUse"));
                            listitem.setOnePricepc(objectUser.optString("onePrice"));
                            listitem.setType(objectUser.optString("type"));
                            // Each coupon starts with a total of "0", which is the value
                            // OrderNumber_API treats as not selected.
                            listitem.setTotalPrice("0");
                            listitem.setRemainNum(objectUser.optString("remainNum"));

                            couponListInfos.add(listitem);
                        }
                        couponAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }
    //주문번호 생성
    private void OrderNumber_API(String finalMethod) {
        // Gets a new order number and then builds the payment for finalMethod. "kakaopay" opens
        // the KakaoPay web view, "card" opens PaymentActivity, and any other value fetches a
        // number but launches nothing.
        RequestParams params = new RequestParams();

        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.STORE_WD_ORDER_NUMBER, params, new RequestHandler(getContext(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null) {
                    int code_flag = response.optInt("code");

                    if (code_flag == 0) {
                        orderNumber = response.optString("orderNumber");
                        Log.wtf("payconponListInfos.size",""+paycouponListInfos.size());
                        Log.wtf("finalMethod",finalMethod);
                        // paycouponListInfos is rebuilt from the current coupons on each attempt,
                        // so the filter below sees only the present totals.
                        paycouponListInfos.clear();
                        paycouponListInfos.addAll(couponListInfos);
                        Log.wtf("couponListInfossize______________",""+couponListInfos.size());
                        // keep only the coupons that were actually selected for purchase
                        int size = paycouponListInfos.size();
                        Log.wtf("paycouponListInfos______1_______",""+paycouponListInfos.size());
                        // Walks backwards so that removing index i leaves the lower indices in
                        // place. With totals "0", "500", "0" it removes index 2, keeps index 1 and
                        // removes index 0, leaving only the "500" coupon. A forward walk would
                        // skip the element that slides into a removed slot.
                        for (int i=size-1;i>=0;i--) {
                            Log.wtf("paycouponListInfos_totalprice"+i,paycouponListInfos.get(i).getTotalPrice());
                            Log.wtf("paycouponListInfos.get(i).getTotalPrice()",paycouponListInfos.get(i).getTotalPrice());
                            if (paycouponListInfos.get(i).getTotalPrice().equals("0")) {
                                Log.wtf("asdfasd", "" + i);
                                paycouponListInfos.remove(i);

                            }

                        }
                        Log.wtf("paycouponListInfos______2_______",""+paycouponListInfos.size());
                        if (finalMethod.equals("kakaopay")) {
                            /////KAKAO

                            pmenus = "";
                            for (int j = 0; j < paycouponListInfos.size(); j++) {
                                String pid = paycouponListInfos.get(j).getPartnerWebDiscountMenuIdpc();

                                String num;
                                // An empty getQuantity value is sent as 0.
                                if (paycouponListInfos.get(j).getQuantity().length() > 0) {
                                    num = paycouponListInfos.get(j).getQuantity();
                                } else {
                                    num = "0";
                                }

                                String price = paycouponListInfos.get(j).getTotalPrice();

                                // For example, menu id "7", quantity "2" and total "3000" append
                                // "7,2,3000|". The string keeps a trailing "|" after the last
                                // entry.
                                pmenus += pid + "," + num + "," + price + "|";
                            }
                            // The footer text is the amount charged; a footer reading "12,000" is
                            // sent as totalPrice=12000 once its commas are removed.
                            totalPriceText = tp.getText().toString();

                            Log.wtf("finalMethod", "" + finalMethod);
                            Log.wtf("1partnerId", OwnerHomeFragment.partnerId);
                            Log.wtf("1parkingLotId1", parkinglotid);
                            Log.wtf("1pmenus", pmenus);
                            Log.wtf("1orderNumber", orderNumber);
                            Log.wtf("1tp", totalPriceText);

                            // The parameters are joined into one form-style string, which
                            // KakaoWebViewActivity receives as the postData extra along with the
                            // KakaoPay payment URL.
                            String paramskakaopay = "userId=" + OwnerHomeFragment.userId +
                                    "&partnerId=" + OwnerHomeFragment.partnerId +
                                    "&parkingLotId=" + parkinglotid +
                                    "&purchaseMenus=" + pmenus +
                                    "&orderNumber=" +  orderNumber +
                                    "&totalPrice=" + totalPriceText.replaceAll(",", "") +
                                    "&paymentMethod=" + finalMethod;
                            Intent intentkakao = new Intent(getActivity(), KakaoWebViewActivity.class);
                            intentkakao.putExtra("type", "kakao");
                            intentkakao.putExtra("url", APIUrl.STORE_PAYMENT_KAKAO.getUrl());
                            intentkakao.putExtra("postData", paramskakaopay);
                            getActivity().startActivityForResult(intentkakao, PAYMENT);

                        } else  if (finalMethod.equals("card")) {
                            // The card screen receives the filtered coupon list, the total without
                            // commas, the lot name from the header, the order number, the lot id
                            // and the method.
                            Intent intent = new Intent(getContext(), PaymentActivity.class);
                            Log.wtf("paylistsize@@@@@@",""+paycouponListInfos.size());
                            Log.wtf("couponlistsize@@@@@@@",""+couponListInfos.size());
                            intent.putExtra("list",paycouponListInfos);
                            totalPriceText = tp.getText().toString();
                            String s = totalPriceText.replace(",","");
                            Log.wtf("ttt",s);
                            intent.putExtra("tp",s);
                            intent.putExtra("parkname",cp_pl_tv.getText().toString());
                            intent.putExtra("orderNumber",orderNumber);
                            intent.putExtra("parkinglotid",parkinglotid);
                            intent.putExtra("paymentMethod",finalMethod);
                            getActivity().startActivityForResult(intent,PAYMENT);
                        }

                    }
                }
            }
        });

    }

    //간편결제 카드 리스트
    private void CardListAPI() {
        // Checks that the user has at least one registered card. If so, the card payment goes on
        // through OrderNumber_API("card"); otherwise a dialog offers to register a card.
        RequestParams params = new RequestParams();
        params.put("", "");

        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.STORE_CARD_LIST, params, new RequestHandler(getContext(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null) {
                    int code_flag = response.optInt("code");

                    if (code_flag == 0) {
                        //JSON data
                        JSONArray arrayUser = response.optJSONArray("userCardList");
                        if (arrayUser.length() > 0) {
                            OrderNumber_API("card");
                        } else {
                            // The dialog cannot be dismissed by back or by an outside touch. The
                            // positive button only closes it, and the negative button opens the
                            // card registration screen and finishes the host activity.
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(getResources().getString(R.string.s_card_reg_go))
                                    .setCancelable(false)
                                    .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                        }
                                    });
                            builder.setNegativeButton(getResources().getString(R.string.s_add_card), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(getContext(), PaymentCardInfoActivity.class);
                                    startActivity(intent);
                                    getActivity().finish();
                                }
                            });

                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }
                }
            }
        });

    }

}
