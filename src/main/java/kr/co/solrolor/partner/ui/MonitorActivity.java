/*
 * Shows the LPR kiosks under one piece of equipment as a checkable grid and lets the user restart
 * the checked ones. The list is reloaded from the server in onResume with every item unchecked.
 * Item taps and the select-all button change the shared item list, and AllCheck then recomputes
 * the select-all and restart button states from it. A restart first needs confirmation in a popup,
 * then a connection check for the parking lot. Only if that check does not report status "0" is
 * the restart request sent, and its success closes the screen.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.LprListAdapter;
import kr.co.solrolor.partner.model.EquipmentListItem;
import kr.co.solrolor.partner.popup.MonitoringDisConnectPopup;
import kr.co.solrolor.partner.popup.MonitoringRestartPopup;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

public class MonitorActivity extends BaseActivity {

    @BindView(R.id.btn_monitor_all)
    ImageView btn_monitor_all;

    @BindView(R.id.tv_lpr_name)
    TextView tv_lpr_name;

    @BindView(R.id.tv_park_name)
    TextView tv_park_name;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.gv_list)
    GridViewWithHeaderAndFooter gv_list;

    /**
     * Holds the grid's rows. The adapter is built on this same list object, so it is changed in
     * place and refreshed with notifyDataSetChanged rather than replaced.
     */
    private ArrayList<EquipmentListItem> equipmentListItems;
    private LprListAdapter adapter;

    private String equipmentId;
    private String name;
    /**
     * Toggle state of the select-all button. Only that button and a list reload change it;
     * AllCheck leaves it as is.
     */
    private boolean allBtnCheck = false;
    /**
     * True while at least one item is checked, which is what lets the restart button open its
     * confirmation popup.
     */
    private boolean restartCheck = false;

    @BindView(R.id.monitor_restart_btn)
    LinearLayout monitor_restart_btn;

    @BindView(R.id.monitor_restart_img)
    ImageView monitor_restart_img;

    @BindView(R.id.monitor_restart_txt)
    TextView monitor_restart_txt;

    /**
     * Used only as counters: AllCheck fills allCheck with one entry per checked item and
     * cancelCheck with one per unchecked item.
     */
    private ArrayList<String> allCheck;
    private ArrayList<String> cancelCheck;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent;

        setContentView(R.layout.activity_monitor);

        ButterKnife.bind(this);

        tv_park_name.setText(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME));

        intent = getIntent();
        // Equipment id and display name come from the launching intent; the id is sent with the
        // list and restart requests.
        equipmentId = intent.getStringExtra("equipmentId");
        name = intent.getStringExtra("name");

        tv_lpr_name.setText(name);

        equipmentListItems = new ArrayList<>();

        allCheck = new ArrayList<>();
        cancelCheck = new ArrayList<>();

        // Item taps go to the inner onClickListener, which reads the row position from the tapped
        // view's tag.
        adapter = new LprListAdapter(this, equipmentListItems, new onClickListener());
        gv_list.setAdapter(adapter);

        btn_monitor_all.setSelected(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so returning to this screen discards any checks
        // made earlier.
        equipmentListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), equipmentId);
    }

    @OnClick({ R.id.rl_back, R.id.btn_monitor_all, R.id.monitor_restart_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.btn_monitor_all:
                // Flips the stored toggle and marks every item "y" or "n" to match. AllCheck then
                // brings the restart button in line with the new marks.
                if(allBtnCheck == true){
                    btn_monitor_all.setSelected(false);
                    allBtnCheck = false;
                    setNotAllCheck();
                } else {
                    btn_monitor_all.setSelected(true);
                    allBtnCheck = true;
                    setAllCheck();
                }
                AllCheck();
                break;

            case R.id.monitor_restart_btn:
                // When nothing is checked, the tap does nothing. When the popup closes with result
                // "ok", the checked kiosk ids are collected and the connection check starts.
                if(restartCheck == true){
                    final MonitoringRestartPopup monitoringRestartPopup = new MonitoringRestartPopup(MonitorActivity.this);
                    monitoringRestartPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if(monitoringRestartPopup.getResult().equals("ok")){
                                setRestartList();
                            }
                        }
                    });
                    monitoringRestartPopup.show();
                }
                break;
        }
    }

    private void setAllCheck(){
        for(int i = 0;i < equipmentListItems.size(); i++){
            equipmentListItems.get(i).setIsCheck("y");
        }
        adapter.notifyDataSetChanged();
    }

    private void setNotAllCheck(){
        for(int i = 0;i < equipmentListItems.size(); i++){
            equipmentListItems.get(i).setIsCheck("n");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds both button states from the items' marks. The inactive restart style is applied
     * when any item is unchecked, and the active style then overrides it when any item is checked,
     * so restart is enabled exactly when at least one item is checked. For example, with 3 items
     * and 2 checked, both branches run and the end state is active with restartCheck true. Because
     * 2 ≠ 3, select-all is deselected. With an empty list, neither branch runs, and 0 == 0 selects
     * select-all.
     */
    private void AllCheck(){
        allCheck.clear();
        cancelCheck.clear();

        for(int i = 0; i < equipmentListItems.size(); i++){
            if(equipmentListItems.get(i).getIsCheck().equals("y")){
                allCheck.add("y");
            } else {
                cancelCheck.add("n");
            }
        }

        if(cancelCheck.size() > 0){
            btn_monitor_all.setSelected(false);
            monitor_restart_btn.setBackgroundResource(R.drawable.btn_round_inactive);
            monitor_restart_img.setBackgroundResource(R.drawable.reset_restart_inactive);
            monitor_restart_txt.setTextColor(getResources().getColor(R.color.c_ffffff));
            restartCheck = false;
        }
        if(allCheck.size() > 0){
            monitor_restart_btn.setBackgroundResource(R.drawable.selector_btn_shadow_wh);
            monitor_restart_img.setBackgroundResource(R.drawable.reset_restart);
            monitor_restart_txt.setTextColor(getResources().getColor(R.color.c_00a651));
            restartCheck = true;
        }

        if(allCheck.size() == equipmentListItems.size()){
            btn_monitor_all.setSelected(true);
        } else {
            btn_monitor_all.setSelected(false);
        }

    }

    /**
     * Joins the kiosk ids of checked items with "|". For example, if the first and third of items
     * A, B and C are checked, the result is "A|C". The first id is added without a separator.
     */
    private void setRestartList(){
        String equipmentKioskIds = "";
        for(int i = 0; i<equipmentListItems.size(); i++){
            if(equipmentListItems.get(i).getIsCheck().equals("y")){
                if(equipmentKioskIds.equals("")){
                    equipmentKioskIds = equipmentListItems.get(i).getEquipmentKioskId();
                } else {
                    equipmentKioskIds = equipmentKioskIds + "|" + equipmentListItems.get(i).getEquipmentKioskId();
                }
            }
        }

        equipmentConnectAPI2(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), equipmentId, equipmentKioskIds);
    }

    /**
     * Requests the kiosk list for this parking lot and equipment.
     */
    private void equipmentListAPI(String parkingLotId, String equipmentId) {
        RequestParams params = new RequestParams();

        params.put("parkingLotId", parkingLotId);
        params.put("equipmentId", equipmentId);

        APIManager.getInstance().callAPI(MonitorActivity.this, this, APIUrl.MONITORING_EQUIP_LIST , params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if(response != null) {
                    if (response.optInt("code") == 0) {
                        try {
                            JSONArray jsonArray = response.optJSONArray("list");
                            // The list is cleared before the loop. If "list" is missing, the
                            // exception from the null array leaves the grid empty rather than
                            // stale.
                            equipmentListItems.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.optJSONObject(i);

                                EquipmentListItem item = new EquipmentListItem();

                                item.setName(jsonObject.optString("name"));
                                item.setEquipmentKioskId(jsonObject.optString("equipmentKioskId"));
                                // Every freshly loaded item starts unchecked.
                                item.setIsCheck("n");

                                equipmentListItems.add(item);
                            }
                        } catch (Exception e) {
                        } finally {
                            // Runs whether or not parsing succeeded. It refreshes the grid and
                            // resets both flags, then recomputes the buttons so they match the
                            // all-unchecked list.
                            adapter.notifyDataSetChanged();
                            allBtnCheck = false;
                            restartCheck = false;
                            AllCheck();
                        }
                    }
                }
            }
        });

    }

    /**
     * Sends the "|"-joined kiosk ids to be restarted. On code 0, the activity closes.
     */
    private void equipmentRestartAPI(String parkingLotId, String equipmentId, String equipmentKioskIds) {
        RequestParams params = new RequestParams();

        params.put("parkingLotId", parkingLotId);
        params.put("equipmentId", equipmentId);
        params.put("equipmentKioskIds", equipmentKioskIds);

        APIManager.getInstance().callAPI(MonitorActivity.this, this, APIUrl.MONITORING_LPR_RESTART , params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if(response != null) {
                    if (response.optInt("code") == 0) {
                        try {
                            finish();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });

    }

    /**
     * Only the parking lot id goes into this request. The equipment id and kiosk ids are captured
     * by the callback and used for the follow-up restart call.
     */
    private void equipmentConnectAPI2(String parkingLotId, String equipmentId, String equipmentKioskIds) {
        RequestParams params = new RequestParams();

        params.put("parkingLotId", parkingLotId);

        APIManager.getInstance().callAPI(MonitorActivity.this, this, APIUrl.MONITORING_CONNECT , params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if(response != null) {
                    if (response.optInt("code") == 0) {
                        try {
                            // Status "0" shows the disconnect popup and stops there. Any other
                            // status goes on to the restart request, which reads the parking lot
                            // id from preferences again.
                            if(response.optString("status").equals("0")) {
                                final MonitoringDisConnectPopup monitoringDisConnectPopup = new MonitoringDisConnectPopup(MonitorActivity.this);
                                monitoringDisConnectPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {

                                    }
                                });
                                monitoringDisConnectPopup.show();
                            } else {
                                equipmentRestartAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), equipmentId, equipmentKioskIds);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });

    }

    /**
     * Handles taps on grid rows that the adapter wires to this listener.
     */
    public class onClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_lpr_item:
                    // The adapter is expected to have stored the row index as the view's tag. A
                    // tag that is not numeric makes parseInt throw.
                    int position = Integer.parseInt(v.getTag().toString());
                    if(equipmentListItems.get(position).getIsCheck().equals("y")){
                        equipmentListItems.get(position).setIsCheck("n");
                    } else {
                        equipmentListItems.get(position).setIsCheck("y");
                    }
                    adapter.notifyDataSetChanged();
                    // The tap toggles one item, then recomputes the buttons. Checking the last
                    // unchecked item therefore selects select-all, and unchecking any item
                    // deselects it.
                    AllCheck();
                    break;
            }
        }
    }


}
