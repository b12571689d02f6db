/*
 * Lists the consumables sold to the current parking lot, with a list header that shows delivery
 * counts and the total item count. onCreateView binds the views and sets the park name from the
 * hosting HomeActivity. It then builds the adapter around consumItemListInfos and inflates the
 * header and attaches it before setting the adapter. onResume requests the item list for the
 * stored parking lot id. The response refills that same list in place, updates the header and
 * notifies the adapter. A buy tap reads the tapped row's position from its view tag and opens the
 * buy screen for that item's id.
 */
package kr.co.solrolor.partner.fragment;

import android.content.Intent;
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
import kr.co.solrolor.partner.adapter.ConsumableListAdapter;
import kr.co.solrolor.partner.model.ConsumItemListInfo;
import kr.co.solrolor.partner.ui.ConsumableBuyActivity;
import kr.co.solrolor.partner.ui.ConsumableDeliveryActivity;
import kr.co.solrolor.partner.ui.HomeActivity;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConsumableFragment extends BaseFragment {

    @BindView(R.id.tv_park_name)
    TextView tv_park_name;
    @BindView(R.id.lv_consum_list)
    ListView lv_consum_list;

    /**
     * The adapter holds this same list object, so it is cleared and refilled in place rather than
     * replaced.
     */
    private ArrayList<ConsumItemListInfo> consumItemListInfos;

    private ConsumableListAdapter adapter;
    /**
     * Never reassigned in this class, so every request sends the same starting value.
     */
    private String lastItemId = "";
    /**
     * These header views are looked up by hand because ButterKnife binds only views inside the
     * fragment layout, not the separately inflated header.
     */
    private LinearLayout ll_buy_list;
    private TextView tv_nodelivery;
    private TextView tv_delivery;
    private TextView tv_total_count;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_consumable, container, false);
        ButterKnife.bind(this, view);

        //주차장 이름 셋팅
        tv_park_name.setText(((HomeActivity) getActivity()).getParkInfo());
        consumItemListInfos = new ArrayList<>();
        // The adapter receives the listener instance, which handles clicks only for views with the
        // iv_buy id.
        adapter = new ConsumableListAdapter(getActivity(), consumItemListInfos, new onClickListener());

        LayoutInflater headerInflate = getActivity().getLayoutInflater();
        View header = headerInflate.inflate(R.layout.consumable_list_header, null);
        ll_buy_list = header.findViewById(R.id.ll_buy_list);
        tv_nodelivery = header.findViewById(R.id.tv_nodelivery);
        tv_delivery = header.findViewById(R.id.tv_delivery);
        tv_total_count= header.findViewById(R.id.tv_total_count);

        ll_buy_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ConsumableDeliveryActivity.class);
                startActivity(intent);
            }
        });


        // The header is added before setAdapter, which older Android versions require for ListView
        // headers.
        lv_consum_list.addHeaderView(header);
        lv_consum_list.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        //소모품구매 리스트 API
        consumableItemListAPI(lastItemId, Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
    }

    //소모품구매 리스트 API
    private void consumableItemListAPI(String lastItemId, String parkingLotId) {


        RequestParams params = new RequestParams();
        params.put("lastItemId", lastItemId);
        params.put("parkingLotId", parkingLotId);

        APIManager.getInstance().callAPI(getActivity(),
                this,
                APIUrl.CONSUMABLE_ITEM_LIST,
                params,
                new RequestHandler(getActivity(), uuid) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        if (response != null) {
                            int code = response.optInt("code");
                            if (code == 0) {

                                try {
                                    JSONObject data2 = response.optJSONObject("userItemDelInfo");

                                    // Delivery counts are shown exactly as the server sends them,
                                    // with no formatting.
                                    tv_nodelivery.setText(data2.optString("noDelivering"));
                                    tv_delivery.setText(data2.optString("delivering"));

                                    JSONArray data = response.optJSONArray("itemList");
                                    // Clearing before the loop stops repeated resumes from adding
                                    // the same items twice.
                                    consumItemListInfos.clear();

                                    for (int i = 0; i < data.length(); i++) {
                                        JSONObject item = data.optJSONObject(i);
                                        ConsumItemListInfo info = new ConsumItemListInfo();
                                        info.setItemId(item.optString("itemId"));
                                        info.setContent(item.optString("content"));
                                        info.setName(item.optString("name"));
                                        info.setPrice(item.optString("price"));
                                        info.setTotalCount(item.optString("totalCount"));
                                        consumItemListInfos.add(info);
                                    }
                                    // An empty item list shows "(0)" without reading
                                    // itemListTotalCount; otherwise the server total is wrapped,
                                    // so "12" is shown as "(12)".
                                    if (data.length() == 0) {
                                        tv_total_count.setText("(0)");
                                    } else {
                                        String itemListCount = response.optString("itemListTotalCount");
                                        tv_total_count.setText("("+itemListCount+")");
                                    }
                                } catch (Exception e) {

                                } finally {
                                    // Runs in finally so the list redraws after a code-0 response
                                    // even if reading it stopped partway.
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }

    public class onClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_buy:
                    // The tag must hold a decimal row index: a tag of "2" selects the third entry
                    // of consumItemListInfos.
                    int position = Integer.parseInt(view.getTag().toString());

                    Intent intent = new Intent(getActivity(), ConsumableBuyActivity.class);
                    intent.putExtra("itemId", consumItemListInfos.get(position).getItemId());
                    startActivity(intent);
                    break;
            }
        }
    }
}
