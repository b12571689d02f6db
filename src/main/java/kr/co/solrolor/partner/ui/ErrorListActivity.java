/*
 * Lists equipment error logs for the lot whose id and name are stored in preferences. The adapter
 * is attached to errorItems once in onCreate. Each onResume requests the log from its start and
 * replaces the list contents, and the back area finishes the activity.
 */
package kr.co.solrolor.partner.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.ErrorListAdapter;
import kr.co.solrolor.partner.model.ErrorItem;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

public class ErrorListActivity extends BaseActivity {
    @BindView(R.id.lv_error_list)
    ListView lv_error_list;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_park_name)
    TextView tv_park_name;

    private ArrayList<ErrorItem> errorItems;
    private ErrorListAdapter elAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_list);
        ButterKnife.bind(this);

        // The header shows the stored lot name, matching the lot id used for the request in
        // onResume.
        tv_park_name.setText(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME));
        errorItems = new ArrayList<>();
        elAdapter = new ErrorListAdapter(this, errorItems);
        lv_error_list.setAdapter(elAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requesting in onResume rather than onCreate refreshes the list each time the screen
        // returns to the foreground; the empty cursor asks for the first page.
        errorListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), "");
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back: {
                finish();
                break;
            }
        }
    }

    private void errorListAPI(String parkingLotId, String lastEquipmentLogId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("parkingLotId", parkingLotId);
        requestParams.put("lastEquipmentLogId", lastEquipmentLogId);

        APIManager.getInstance().callAPI(this, this, APIUrl.MONITORING_ERROR_LIST, requestParams, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response != null) {
                    if (response.optInt("code") == 0) {
                        // Any exception during parsing is caught and ignored. The finally block
                        // still notifies the adapter, so items added before the failure are
                        // displayed.
                        try {
                            JSONArray ja = response.optJSONArray("list");
                            // Clearing here, not before the request, keeps the old rows visible
                            // until a code-0 response arrives.
                            errorItems.clear();
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jo = ja.optJSONObject(i);
                                ErrorItem errorItem = new ErrorItem();
                                errorItem.setRegDate(jo.optString("regDate"));
                                errorItem.setName(jo.optString("name"));
                                errorItem.setSubname(jo.optString("subname"));
                                errorItem.setContent(jo.optString("content"));
                                errorItems.add(errorItem);
                            }
                        } catch (Exception e) {

                        } finally {
                            elAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }
}
