/*
 * Lists undelivered consumable orders. On each resume it requests the list, replaces the contents
 * of noDeliveryInfos from the "userReleaseItem" array, writes a total into a header row and tells
 * the adapter to redraw. The adapter and header are set up in onCreateView, and the response
 * handler only refills the list the adapter was built with and sets the header text. For that
 * reason onCreateView must have run before a response arrives.
 */
package kr.co.solrolor.partner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.NoDeliveryListAdapter;
import kr.co.solrolor.partner.model.NoDeliveryInfo;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoDeliveryFragment extends BaseFragment {

    @BindView(R.id.lv_nodelivery)
    ListView lv_nodelivery;
    private NoDeliveryListAdapter adapter;

    /**
     * Handed to the adapter at construction; the response handler refills this same object in
     * place rather than replacing it.
     */
    private ArrayList<NoDeliveryInfo> noDeliveryInfos;
    private String lastUserItemId = "";
    /**
     * Lives in the list header rather than the fragment layout, so it is found on headerView
     * instead of being bound by ButterKnife.
     */
    private TextView tv_total_count;

    /**
     * 프래그먼트 생성
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_no_delivery, container,
                false);
        ButterKnife.bind(this, view);
        noDeliveryInfos = new ArrayList<>();
        adapter = new NoDeliveryListAdapter(getActivity(), noDeliveryInfos);
        final View headerView = getActivity().getLayoutInflater().inflate(R.layout.no_delivery_header, null);
        tv_total_count = headerView.findViewById(R.id.tv_total_count);
        // The header is added before setAdapter, which older ListView versions require.
        lv_nodelivery.addHeaderView(headerView);
        lv_nodelivery.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume and sends the stored lastUserItemId as the request parameter.
        noDeliveryListAPI(lastUserItemId);
    }


    private void noDeliveryListAPI(final String lastUserItemId) {
        RequestParams params = new RequestParams();
        params.put("lastUserItemId", lastUserItemId);
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.CONSUMABLE_NODELIVERY_LIST, params, new RequestHandler(getActivity(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null && response.optInt("code") == 0) {
                    try {
                        JSONArray array = response.optJSONArray("userReleaseItem");
                        noDeliveryInfos.clear();
                        JSONObject jsonObject = null;
                        for (int i = 0; i < array.length(); i++) {
                            jsonObject = array.optJSONObject(i);
                            NoDeliveryInfo noDeliveryInfo = new NoDeliveryInfo();
                            noDeliveryInfo.setOrderNumber(jsonObject.optString("orderNumber"));
                            noDeliveryInfo.setItemName(jsonObject.optString("itemName"));
                            noDeliveryInfo.setItemNum(jsonObject.optString("itemNum"));
                            noDeliveryInfo.setPrice(jsonObject.optString("price"));
                            noDeliveryInfo.setPaymentDate(jsonObject.optString("paymentDate"));
                            noDeliveryInfo.setTotalCount(jsonObject.optString("totalCount"));
                            noDeliveryInfos.add(noDeliveryInfo);
                        }

                        // An empty result shows "0"; otherwise the header shows the first row's
                        // totalCount, formatted by CommonUtils.getNumberThreeEachFormat, because
                        // the total is read from the rows and not from the response root.
                        if (array.length() == 0) {
                            tv_total_count.setText("0");
                        } else {
                            tv_total_count.setText(CommonUtils.getNumberThreeEachFormat(noDeliveryInfos.get(0).getTotalCount()));
                        }
                    } catch (Exception e) {

                    } finally {
                        // Redrawing in finally means the cleared or partly filled list is still
                        // shown if parsing throws.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

    }
}
