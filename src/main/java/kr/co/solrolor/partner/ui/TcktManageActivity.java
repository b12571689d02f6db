/*
 * Lists the monthly ticket types of the parking lot stored in preferences, with an empty-state
 * view when there are none. onCreate binds views, attaches the adapter over the shared list and
 * shows the lot name. onResume fetches the list again each time the screen comes to the front,
 * including on return from TcktManageEditActivity, so new entries appear. The response handler
 * refills the list in place, toggles between list and empty view and notifies the adapter. Clicks
 * on the back button finish the activity, and the add button opens the edit screen.
 */
package kr.co.solrolor.partner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.TcktManageAdapter;
import kr.co.solrolor.partner.model.MonthlyTicketInfo;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TcktManageActivity extends BaseActivity {

    @BindView(R.id.tv_park_name)
    TextView tv_park_name;

    @BindView(R.id.lv_list)
    ListView lv_list;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Created once and given to the adapter. getList clears and refills this same object instead
     * of replacing it, then calls notifyDataSetChanged.
     */
    private List<MonthlyTicketInfo> list = new ArrayList<>();
    private TcktManageAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tckt_manage);
        ButterKnife.bind(this);

        mAdapter = new TcktManageAdapter(this,list);
        // Header inflated without a parent and added before setAdapter, so header position 0 sits
        // above the data rows.
        View view = getLayoutInflater().inflate(R.layout.tckt_manage_item_header, null);
        lv_list.addHeaderView(view);
        lv_list.setAdapter(mAdapter);

        // Reads the lot name saved in preferences.
        tv_park_name.setText(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lot id also comes from preferences, so the list always matches the lot whose name is
        // shown.
        getList(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
    }

    @OnClick({R.id.rl_back, R.id.ll_regular_car_add})
    public void OnClick(View v){
        switch (v.getId()){
            case R.id.ll_regular_car_add:
                startActivity(new Intent(TcktManageActivity.this, TcktManageEditActivity.class));
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Sends parkingLotId to the monthly-ticket-info endpoint and rebuilds list from the
     * monthlyTicketInfoList array of the reply.
     */
    private void getList(String parkinglotid) {

        RequestParams request = new RequestParams();
        request.put("parkingLotId", parkinglotid);

        APIManager.getInstance().callAPI(TcktManageActivity.this, TcktManageActivity.this, APIUrl.PARKINGLOT_MONTHLY_TICKET_INFO_LIST, request, new RequestHandler(TcktManageActivity.this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Only a non-null reply with code 0 changes the screen; any other code, or a null
                // reply, leaves the previous list and visibility untouched.
                if (response != null) {
                    if (response.optInt("code") == 0) {
                        try {
                            // Cleared first so repeated onResume calls do not pile up duplicates.
                            list.clear();
                            JSONArray jsonArray = response.getJSONArray("monthlyTicketInfoList");
                            for (int i=0; i<jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                MonthlyTicketInfo item = new MonthlyTicketInfo();
                                // optInt and optString give 0 or "" when a key is missing, so such
                                // items are still added.
                                item.setLocalMonthlyTicketInfoId(jsonObject.optInt("localMonthlyTicketInfoId"));
                                item.setMonthlyTicketInfoId(jsonObject.optInt("monthlyTicketInfoId"));
                                item.setPrice(jsonObject.optInt("price"));
                                item.setName(jsonObject.optString("name"));
                                // getInt throws JSONException when parkingLotId is missing or not
                                // a number, which ends the loop. With three entries where the
                                // second lacks it, only the first is kept and shown.
                                item.setParkingLotId(jsonObject.getInt("parkingLotId"));
                                list.add(item);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                            // finally runs after a partial parse as well, so the view always
                            // reflects whatever made it into list. Zero items shows ll_empty and
                            // hides the list.
                            if (list.size() > 0) {
                                lv_list.setVisibility(View.VISIBLE);
                                ll_empty.setVisibility(View.GONE);
                            } else {
                                lv_list.setVisibility(View.GONE);
                                ll_empty.setVisibility(View.VISIBLE);
                            }

                            // Needed because the adapter's data object was mutated in place.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

}
