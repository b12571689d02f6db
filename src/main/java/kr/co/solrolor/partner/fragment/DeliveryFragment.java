/*
 * Shows the user's released consumable items and their delivery details in a list, under a header
 * that holds the total count. The list is requested again on every resume. A successful response
 * replaces all rows, sets the header count and refreshes the adapter, while a non-zero code leaves
 * the screen unchanged.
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
import kr.co.solrolor.partner.adapter.DeliveryListAdapter;
import kr.co.solrolor.partner.model.DeliveryListInfo;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeliveryFragment extends BaseFragment {

    /**
     * Sent as lastUserItemId with every request; nothing in this class reassigns it after its
     * initial value.
     */
    private String lastUserItemId = "";
    private DeliveryListAdapter adapter;
    private ArrayList<DeliveryListInfo> deliveryListInfos;
    @BindView(R.id.lv_delivery)
    ListView lv_delivery;

    private TextView tv_total_count;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_delivery, container, false);
        ButterKnife.bind(this, rootView);

        deliveryListInfos = new ArrayList<>();
        adapter = new DeliveryListAdapter(getActivity(), deliveryListInfos);

        // The header is inflated without a parent and added before setAdapter. Its tv_total_count
        // view is kept so it can be updated after each load.
        View header = getActivity().getLayoutInflater().inflate(R.layout.no_delivery_header, null);
        tv_total_count = header.findViewById(R.id.tv_total_count);
        lv_delivery.addHeaderView(header);

        lv_delivery.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading in onResume refreshes the list whenever the fragment comes back into view, not
        // only when it is first created.
        DeliveryListAPI(lastUserItemId);
    }

    private void DeliveryListAPI(String lastUserItemId) {
        RequestParams params = new RequestParams();
        params.put("lastUserItemId", lastUserItemId);

        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.CONSUMABLE_DELIVERY_LIST, params, new RequestHandler(getActivity(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null) {
                    int code_flag = response.optInt("code");

                    if (code_flag == 0) {
                        // Any exception inside the block is swallowed. If "userReleaseItem" is
                        // absent, jsonArray is null and the length call throws right after clear,
                        // which leaves the list empty. The finally block refreshes the adapter in
                        // every case.
                        try {
                            JSONArray jsonArray = response.optJSONArray("userReleaseItem");

                            deliveryListInfos.clear();

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                DeliveryListInfo listItem = new DeliveryListInfo();
                                listItem.setOrderNumber(jsonObject.optString("orderNumber"));
                                listItem.setItemName(jsonObject.optString("itemName"));
                                listItem.setItemNum(jsonObject.optString("itemNum"));
                                listItem.setPrice(jsonObject.optString("price"));
                                listItem.setPaymentDate(jsonObject.optString("paymentDate"));
                                listItem.setDeliveryCompany(jsonObject.optString("deliveryCompany"));
                                listItem.setShipmentId(jsonObject.optString("shipmentId"));
                                // Every row carries totalCount, but only the first row's value is
                                // shown in the header.
                                listItem.setTotalCount(jsonObject.optString("totalCount"));
                                deliveryListInfos.add(listItem);
                            }

                            // An empty array shows "0"; otherwise the first row's totalCount is
                            // formatted through CommonUtils.getNumberThreeEachFormat.
                            if(jsonArray.length() == 0) {
                                tv_total_count.setText("0");
                            } else {
                                tv_total_count.setText(CommonUtils.getNumberThreeEachFormat(deliveryListInfos.get(0).getTotalCount()));
                            }
                        } catch (Exception e) {

                        } finally {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }
}
