/*
 * Lists online log entries for the parking lot stored in preferences, under a header that shows
 * that lot's name. onCreate binds the views and attaches OpenShutAdapter to an empty list. Each
 * onResume calls onlineListAPI, whose callback clears and refills the same list from the
 * MONITORING_ONLINE_LIST reply and then notifies the adapter. The back button is wired through
 * @OnClick and closes the screen.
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
import kr.co.solrolor.partner.adapter.OpenShutAdapter;
import kr.co.solrolor.partner.model.MakeAndBreakItem;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

public class OpenShutActivity extends BaseActivity {

    @BindView(R.id.rl_back) RelativeLayout rl_back;
    @BindView(R.id.tv_park_name) TextView tv_park_name;
    @BindView(R.id.lv_open_shut) ListView lv_open_shut;

    /**
     * Shared with openShutAdapter. The request callback only clears and refills it in place.
     */
    private ArrayList<MakeAndBreakItem>  makeAndBreakItems;
    private OpenShutAdapter openShutAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_shut);
        ButterKnife.bind(this);
        tv_park_name.setText(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME));

        makeAndBreakItems = new ArrayList<>();
        openShutAdapter = new OpenShutAdapter(OpenShutActivity.this, makeAndBreakItems);
        lv_open_shut.setAdapter(openShutAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is loaded here rather than in onCreate, so the list is fetched on first show and
        // again after every return to the screen. lastLogId is always sent empty from this call.
        onlineListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID),"");
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * s is sent as parkingLotId and s1 as lastLogId.
     */
    private void onlineListAPI(String s, String s1){
        RequestParams requestParam = new RequestParams();
        requestParam.put("parkingLotId",s);
        requestParam.put("lastLogId",s1);


        APIManager.getInstance().callAPI(this,this, APIUrl.MONITORING_ONLINE_LIST, requestParam, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null ){
                    int code = response.optInt("code");

                    // Only code 0 touches the list; any other code keeps what is already shown.
                    if (code == 0){
                        try {
                            JSONArray resArray = response.optJSONArray("list");

                            makeAndBreakItems.clear();

                            for (int i = 0; i < resArray.length(); i++){
                                JSONObject resObject = resArray.optJSONObject(i);

                                MakeAndBreakItem makeAndBreakItem = new MakeAndBreakItem();
                                makeAndBreakItem.setName(resObject.optString("name"));
                                makeAndBreakItem.setRegDate(resObject.optString("regDate"));

                                makeAndBreakItems.add(makeAndBreakItem);
                            }

                        } catch (Exception e){

                        }finally {
                            // Runs whether parsing finished or not, so after a code 0 reply the
                            // adapter always reflects the list's current contents.
                            openShutAdapter.notifyDataSetChanged();
                        }

                    }

                }

            }

        });
    }

}
