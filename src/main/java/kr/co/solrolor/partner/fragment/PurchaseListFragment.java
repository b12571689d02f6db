/*
 * Shows the partner's coupon purchase history in a ListView, with a header carrying the item count
 * and a footer. onCreateView inflates the layout, builds the backing list and adapter, and
 * requests the list. onResume requests it again, so the list is fetched on creation and on each
 * return to the screen. Each successful response replaces the contents of the shared
 * couponPurchaseListInfos, updates the count, toggles the empty-state layout and tells the adapter
 * to redraw. The partner id is read from the static OwnerHomeFragment.partnerId.
 */
package kr.co.solrolor.partner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.PurchaseListAdapter;
import kr.co.solrolor.partner.model.CouponPurchaseListInfo;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class PurchaseListFragment extends BaseFragment {

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * This view lives in the header, not the fragment layout, so it is found on hd in onCreateView
     * instead of being bound by ButterKnife.
     */
    TextView purchase_list_count_tv;
    /**
     * The adapter and the response callback share this list. The callback changes it in place and
     * the adapter reads it, so it must not be swapped for a new list after the adapter is built.
     */
    private ArrayList<CouponPurchaseListInfo> couponPurchaseListInfos;
    private PurchaseListAdapter purchaseListAdapter;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_purchase_list, container, false);
        ButterKnife.bind(this, layout);

        ListView purchase_list_lv = layout.findViewById(R.id.purchase_list_lv);

        couponPurchaseListInfos = new ArrayList<>();

        // Header and footer are inflated with no parent; the ListView attaches them below through
        // addHeaderView and addFooterView.
        final View hd = getLayoutInflater(savedInstanceState).inflate(R.layout.purchase_list_header, null);

        final View fd = getLayoutInflater(savedInstanceState).inflate(R.layout.purchase_list_footer, null);

        String partnerId = OwnerHomeFragment.partnerId;

        // lastId is always empty here. The callback clears the list before filling it, so each
        // call replaces the whole list and never appends a page.
        String lastId = "";

        Coupon_Purchase_List_API(partnerId, lastId);

        purchase_list_count_tv = hd.findViewById(R.id.purchase_list_count_tv);

        purchaseListAdapter = new PurchaseListAdapter(getContext(), couponPurchaseListInfos);

        // Header and footer are added before setAdapter, the order older ListView versions
        // require.
        purchase_list_lv.addHeaderView(hd);
        purchase_list_lv.addFooterView(fd);

        purchase_list_lv.setAdapter(purchaseListAdapter);

        return layout;
    }

    @Override
    public void onResume() {
        super.onResume();

        String partnerId = OwnerHomeFragment.partnerId;

        String lastId = "";

        Coupon_Purchase_List_API(partnerId, lastId);    //	발급내역 리스트 REST API 호출
    }


    //	발급내역 리스트  REST API 호출
    private void Coupon_Purchase_List_API(String partnerId, String lastId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("partnerId", partnerId);
        requestParams.put("lastId", lastId);

        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.STORE_WD_PURCHASE_LIST, requestParams,
                new RequestHandler(getContext(), uuid) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);

                        if (response == null) {
                            return;
                        }

                        // optInt returns 0 when code is missing, so a response without a code is
                        // handled like a success.
                        int code = response.optInt("code");

                        if (code != 0) {
                            return;
                        }

                        // The list is cleared only after a zero code, so a failed call leaves the
                        // previous rows on screen.
                        couponPurchaseListInfos.clear();

                        JSONArray jsonArray = response.optJSONArray("list");

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jsonObject = jsonArray.optJSONObject(i);

                            CouponPurchaseListInfo couponPurchaseListInfo = new CouponPurchaseListInfo();
                            couponPurchaseListInfo.setOrderNumber(jsonObject.optString("orderNumber"));
                            couponPurchaseListInfo.setparkingLotName(jsonObject.optString("parkingLotName"));
                            couponPurchaseListInfo.setdiscountName(jsonObject.optString("discountName"));
                            // The model's regDate is filled from the response's paymentDate key.
                            couponPurchaseListInfo.setregDate(jsonObject.optString("paymentDate"));
                            couponPurchaseListInfo.setprice(jsonObject.optString("price"));
                            couponPurchaseListInfo.setPaymentMethod(jsonObject.optString("paymentMethod"));
                            couponPurchaseListInfo.setMyCardName(jsonObject.optString("myCardName"));

                            couponPurchaseListInfos.add(couponPurchaseListInfo);

                            // The count text is rewritten after each added item and ends as, for
                            // example, "(3)" for three rows. With an empty array the loop body
                            // never runs, so the header text stays as it was.
                            purchase_list_count_tv.setText("(" + String.valueOf(couponPurchaseListInfos.size()) + ")");
                        }

                        // The empty-state layout is shown only when the parsed list has no rows,
                        // and hidden otherwise.
                        if(couponPurchaseListInfos.size()==0){
                            ll_empty.setVisibility(View.VISIBLE);
                        }else{
                            ll_empty.setVisibility(View.GONE);
                        }

                        // This is needed after the in-place changes so the ListView rereads the
                        // shared list.
                        purchaseListAdapter.notifyDataSetChanged();
                    }
                }
        );
    }
}
