/*
 * Shows a parking lot's monitoring screen. On every resume it requests the equipment list for the
 * lot id stored in preferences, rebuilds two row lists from the "kiosk" and "lpr" arrays, and then
 * asks for the lot's connection status. The two item lists are filled only in the response
 * handler, and the row builders and their click listeners read them by position, so the rows must
 * be rebuilt after each refresh. Tapping an lpr row checks the connection again: if the status is
 * not "0" it sends the open request and shows a confirmation popup, and a "0" status shows a
 * disconnect popup instead. Header taps open other screens or switch the home fragment.
 */
package kr.co.solrolor.partner.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.KioskItem;
import kr.co.solrolor.partner.model.LprItem;
import kr.co.solrolor.partner.popup.LprOpenPopup;
import kr.co.solrolor.partner.popup.MonitoringDisConnectPopup;
import kr.co.solrolor.partner.ui.ErrorListActivity;
import kr.co.solrolor.partner.ui.HomeActivity;
import kr.co.solrolor.partner.ui.MonitorActivity;
import kr.co.solrolor.partner.ui.OpenShutActivity;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

public class MonitoringFragment extends BaseFragment {

    @BindView(R.id.ll_online_list)
    LinearLayout ll_online_list;
    @BindView(R.id.ll_error_list)
    LinearLayout ll_error_list;
    @BindView(R.id.tv_park_name)
    TextView tv_park_name;
    @BindView(R.id.tv_as_submit)
    TextView tv_as_submit;
    @BindView(R.id.ll_kiosk_list)
    LinearLayout ll_kiosk_list;
    @BindView(R.id.ll_lpr_list)
    LinearLayout ll_lpr_list;

    /**
     * Parsed from the "kiosk" array of the monitoring response; row i in ll_kiosk_list shows
     * element i, and click listeners look items up here by that index.
     */
    private ArrayList<KioskItem> kioskItems;
    /**
     * Parsed from the "lpr" array; row i in ll_lpr_list shows element i, and the open click looks
     * the equipment up here by that index.
     */
    private ArrayList<LprItem> lprItems;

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
        View view = inflater.inflate(R.layout.fragment_monitoring, container,
                false);
        ButterKnife.bind(this, view);

        // The cast makes this fragment depend on being hosted by HomeActivity; it throws if
        // attached to any other activity.
        tv_park_name.setText(((HomeActivity) getActivity()).getParkInfo());
        // The lists are created empty here and filled later by monitoringHomeAPI, so they are
        // non-null by the time a response is rendered.
        kioskItems = new ArrayList<>();
        lprItems = new ArrayList<>();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so returning from MonitorActivity or the other screens shows
        // current equipment state; the lot id is read from preferences each time, not cached in
        // the fragment.
        monitoringHomeAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
    }

    @OnClick({R.id.ll_online_list, R.id.ll_error_list, R.id.tv_as_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_online_list:// 전체 보기
                startActivity(new Intent(getActivity(), OpenShutActivity.class));
                break;
            case R.id.ll_error_list: // 장애 현황
                startActivity(new Intent(getActivity(), ErrorListActivity.class));
                break;
            case R.id.tv_as_submit: // 장애 접수
                ((HomeActivity) getActivity()).setFragment(10);
                break;
        }
    }

    /**
     * 출구 LIST 세팅
     */
    private void setKiosk() {
        // Old rows are removed first; without this, every refresh would append another full copy
        // of the list.
        ll_kiosk_list.removeAllViews();
        for (int i = 0; i < kioskItems.size(); i++) {
            View nrView = getActivity()
                    .getLayoutInflater()
                    .inflate(
                            R.layout.no_person_list_item,
                            null);
            final TextView tv_lpr_name = (TextView) nrView
                    .findViewById(R.id.tv_lpr_name);
            final LinearLayout ll_lpr = (LinearLayout) nrView
                    .findViewById(R.id.ll_lpr);
            final ImageView iv_lpr_state = nrView.findViewById(R.id.iv_lpr_state);
            // The row index is kept as the tag and parsed back on click, e.g. the third row stores
            // 2 and opens kioskItems.get(2).
            ll_lpr.setTag(i);
            tv_lpr_name.setText(kioskItems.get(i).getName());
            // Only an exact "online" status shows error_ok; any other value, including a missing
            // status, shows error_ng.
            if (kioskItems.get(i).getEquipmentStatus().equals("online")) {
                iv_lpr_state.setBackgroundResource(R.drawable.error_ok);
            } else {
                iv_lpr_state.setBackgroundResource(R.drawable.error_ng);
            }

            ll_lpr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = Integer.parseInt(ll_lpr.getTag().toString());
                    Intent intent = new Intent(getActivity(), MonitorActivity.class);
                    // MonitorActivity receives the equipment id and display name as extras under
                    // "equipmentId" and "name".
                    intent.putExtra("equipmentId", kioskItems.get(position).getEquipmentId());
                    intent.putExtra("name", kioskItems.get(position).getName());
                    startActivity(intent);
                }
            });

            ll_kiosk_list.addView(nrView);
        }
    }

    /**
     * 차단기 LIST 세팅
     */
    private void setLpr() {
        // Same rebuild pattern as setKiosk, but rows use block_list_item and carry no status icon.
        ll_lpr_list.removeAllViews();
        for (int i = 0; i < lprItems.size(); i++) {
            View nrView = getActivity()
                    .getLayoutInflater()
                    .inflate(
                            R.layout.block_list_item,
                            null);
            final TextView tv_kiosk_name = (TextView) nrView
                    .findViewById(R.id.tv_kiosk_name);

            final LinearLayout ll_kiosk_open = (LinearLayout) nrView
                    .findViewById(R.id.ll_kiosk_open);
            ll_kiosk_open.setTag(i);
            tv_kiosk_name.setText(lprItems.get(i).getName());
            ll_kiosk_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = Integer.parseInt(ll_kiosk_open.getTag().toString());
                    String equipmentId = lprItems.get(position).getEquipmentId();
                    // A tap does not open directly: it first rechecks the lot connection, and
                    // equipmentConnectAPI2 sends the open request only when the status is not "0".
                    equipmentConnectAPI2(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), lprItems.get(position).getEquipmentId());
                }
            });
            ll_lpr_list.addView(nrView);
        }
    }


    /**
     * 현황 조회 API
     * @param parkingLotId
     */
    private void monitoringHomeAPI(String parkingLotId) {
        // Sends only parkingLotId; the handler reads a numeric "code" and the "kiosk" and "lpr"
        // arrays from the response.
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.MONITORING_HOME, params, new RequestHandler(getActivity(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);


                // Only a non-null response with code 0 is processed; otherwise the lists and rows
                // stay as they were.
                if (response != null && response.optInt("code") == 0) {
                    try {

                        // Each list is cleared just before it is refilled, so it mirrors the
                        // latest response instead of accumulating across resumes.
                        JSONArray array = response.optJSONArray("kiosk");
                        kioskItems.clear();
                        JSONObject jsonObject = null;
                        for (int i = 0; i < array.length(); i++) {
                            jsonObject = array.optJSONObject(i);
                            KioskItem kioskItem = new KioskItem();
                            kioskItem.setName(jsonObject.optString("name"));
                            kioskItem.setEquipmentId(jsonObject.optString("equipmentId"));
                            kioskItem.setParkingLotId(jsonObject.optString("parkingLotId"));
                            kioskItem.setType(jsonObject.optString("type"));
                            kioskItem.setEquipmentStatus(jsonObject.optString("equipmentStatus"));
                            kioskItems.add(kioskItem);
                        }

                        array = response.optJSONArray("lpr");
                        lprItems.clear();
                        for (int i = 0; i < array.length(); i++) {
                            jsonObject = array.optJSONObject(i);
                            LprItem lprItem = new LprItem();
                            lprItem.setType(jsonObject.optString("type"));
                            lprItem.setEquipmentId(jsonObject.optString("equipmentId"));
                            lprItem.setName(jsonObject.optString("name"));
                            lprItem.setParkingLotId(jsonObject.optString("parkingLotId"));
                            lprItem.setEquipmentStatus(jsonObject.optString("equipmentStatus"));
                            lprItems.add(lprItem);
                        }


                    } catch (Exception e) {

                    } finally {
                        // The rows are redrawn in finally, so items parsed before any exception
                        // still appear; the connection check comes after the redraw, so a
                        // disconnect popup shows over an up-to-date list.
                        setKiosk();
                        setLpr();
                        equipmentConnectAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
                    }
                }
            }
        });

    }


    /**
     * 차단기 OPEN API
     * @param parkingLotId
     */
    private void kioskOpenAPI(String parkingLotId, String equipmentId) {
        // Posts the lot and equipment ids to the kiosk-open endpoint; it is called only from
        // equipmentConnectAPI2 after the connection check.
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("equipmentId", equipmentId);
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.MONITORING_KIOSK_OPEN, params, new RequestHandler(getActivity(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);


                // On code 0 a confirmation popup is shown; its dismiss listener does nothing, so
                // the screen stays as it is.
                if (response != null && response.optInt("code") == 0) {
                    try {
                        LprOpenPopup lprOpenPopup = new LprOpenPopup(getActivity());
                        lprOpenPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        });
                        lprOpenPopup.show();
                    } catch (Exception e) {

                    }
                }
            }
        });

    }

    /**
     * 연결 상태 확인 API
     * @param parkingLotId
     */
    private void equipmentConnectAPI(String parkingLotId) {
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.MONITORING_CONNECT, params, new RequestHandler(getActivity(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);


                if (response != null && response.optInt("code") == 0) {
                    try {
                        String status = response.optString("status");
                        // Status "0" shows the disconnect popup; any other status gets no action
                        // here.
                        if (status.equals("0")) {
                            MonitoringDisConnectPopup monitoringDisConnectPopup = new MonitoringDisConnectPopup(getActivity());
                            // Dismissing the popup sends HomeActivity to fragment index 0, leaving
                            // this screen.
                            monitoringDisConnectPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    ((HomeActivity) getActivity()).setFragment(0);
                                }
                            });
                            monitoringDisConnectPopup.show();
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });

    }


    /**
     * 연결 상태 확인 API
     * @param parkingLotId
     */
    private void equipmentConnectAPI2(String parkingLotId, final String equipmentId) {
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        // Same request as equipmentConnectAPI with only parkingLotId sent; equipmentId is held by
        // the closure for the follow-up open call.
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.MONITORING_CONNECT, params, new RequestHandler(getActivity(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);


                if (response != null && response.optInt("code") == 0) {
                    try {
                        String status = response.optString("status");
                        // Status "0" shows the disconnect popup, but unlike equipmentConnectAPI it
                        // stays on this screen after dismissal; any other status proceeds to
                        // kioskOpenAPI for the tapped equipment.
                        if (status.equals("0")) {
                            MonitoringDisConnectPopup monitoringDisConnectPopup = new MonitoringDisConnectPopup(getActivity());
                            monitoringDisConnectPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                }
                            });
                            monitoringDisConnectPopup.show();
                        } else {
                            kioskOpenAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), equipmentId);
                        }
                    } catch (Exception e) {

                    }
                }
            }
        });

    }



}
