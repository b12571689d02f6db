/*
 * Shows the monthly-ticket car list for the parking lot whose id and name are saved in
 * preferences, loaded from the REGULAR_CAR_LIST endpoint. A header view inside the ListView holds
 * four status tabs, a group picker and a car-number search box, and a scroll listener moves the
 * sticky filter bar and the top view as that header scrolls. The filter values live in shared
 * fields (status, monthlyTicketGroupId, searchedCarNo), and every tab, group or resume change
 * re-queries with all of them. A keyboard search is the one path that passes bPopup true. With it,
 * zero matches bring up a dialog, and several bring up a car-number picker whose choice is
 * re-queried through regularCarListAPI2.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.RegularCarManageListAdapter;
import kr.co.solrolor.partner.model.RegularCarInfo;
import kr.co.solrolor.partner.popup.SelectCarNumberPopup;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener because the header views are inflated separately and not bound
 * by ButterKnife, so onCreate attaches this single onClick to each of them.
 */
public class RegularCarManageListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_park_name)
    TextView tv_park_name;
    @BindView(R.id.lv_inout_list)
    ListView lv_inout_list;
    /**
     * A placeholder inside the header; its top, plus the header's current scroll offset, gives the
     * Y position of the sticky filter bar.
     */
    private View space_sticky;
    @BindView(R.id.tv_no_list)
    TextView tv_no_list;
    @BindView(R.id.tv_total_cnt)
    TextView tv_total_cnt;
    private  TextView tv_all, tv_charge, tv_free, tv_wait, tv_group_name;
    @BindView(R.id.ll_sticky)
    LinearLayout ll_sticky;
    @BindView(R.id.ll_top_view)
    LinearLayout ll_top_view;
    @BindView(R.id.ll_first_filter)
    LinearLayout ll_first_filter;
    @BindView(R.id.ll_second_filter)
    LinearLayout ll_second_filter;
    private RelativeLayout rl_select_group, rl_search_del;
    private RegularCarManageListAdapter adapter;
    private ArrayList<RegularCarInfo> regularCarInfos;
    /**
     * group_names and group_ids are parallel lists, so index i in one matches index i in the
     * other. Index 0 is always "전체" with an empty id. carNumber holds the car numbers of the
     * current list in list order, for the search picker.
     */
    private ArrayList<String> group_names, group_ids, carNumber;
    private EditText et_word;
    private static Preference preference;
    /**
     * carNo is the text submitted from the keyboard, while searchedCarNo is the number last
     * applied to the list; tabs, the group picker and onResume reuse searchedCarNo.
     */
    private String carNo = "";
    private String searchedCarNo = "";
    /**
     * monthlyTicketGroupId, status and the two last-ticket fields start empty and are sent with
     * every list request. The tabs set status to "", "pay", "free" or "waiting", and the group
     * picker sets the group id.
     */
    private String monthlyTicketGroupId = "";
    private String status = "";
    private String lastMonthlyTicketId = "";
    private String lastMonthlyTicketEndDate = "";
    /**
     * Last group name chosen in the picker; it is put back on the label when the picker returns an
     * empty result.
     */
    private String groupName = "";
    private String parkingLotId;
    private String parkingLotName;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regular_car_manage_list);
        // Must come after setContentView, so that the ids ButterKnife binds already exist in the
        // layout.
        ButterKnife.bind(this);

        preference = new Preference();
        // The parking lot id is read once here and sent as "parkingLotId" with every request.
        parkingLotId = preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID);
        parkingLotName = preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME);
        tv_park_name.setText(parkingLotName);

        group_names = new ArrayList<>();
        group_ids = new ArrayList<>();
        regularCarInfos = new ArrayList<>();
        carNumber = new ArrayList<>();
        // The adapter keeps this same list instance, and the API callbacks clear and refill it in
        // place before calling notifyDataSetChanged. Replacing regularCarInfos with a new list
        // would detach it from the adapter.
        adapter = new RegularCarManageListAdapter(this, regularCarInfos);

        // Inflated without a parent and added as the list's header at the addHeaderView call, so
        // it scrolls with the rows and takes list position 0.
        View header = getLayoutInflater().inflate(R.layout.regular_car_manage_header, null);
        space_sticky = header.findViewById(R.id.space_sticky);
        tv_group_name = header.findViewById(R.id.tv_group_name);

        tv_all = header.findViewById(R.id.tv_all);
        tv_all.setOnClickListener(this);
        tv_charge = header.findViewById(R.id.tv_charge);
        tv_charge.setOnClickListener(this);
        tv_free = header.findViewById(R.id.tv_free);
        tv_free.setOnClickListener(this);
        tv_wait = header.findViewById(R.id.tv_wait);
        tv_wait.setOnClickListener(this);
        rl_select_group = header.findViewById(R.id.rl_select_group);
        rl_select_group.setOnClickListener(this);
        rl_search_del = header.findViewById(R.id.rl_search_del);
        rl_search_del.setOnClickListener(this);

        // The All tab starts highlighted, which matches the initial empty status.
        tv_all.setBackgroundResource(R.drawable.shape_date_sel);
        tv_all.setSelected(true);

        et_word = header.findViewById(R.id.et_word);
        // Handles only the keyboard's search action. It hides the keyboard, takes the typed text
        // as carNo and queries with bPopup true, so the match count decides whether a dialog or
        // picker appears. Returning true consumes the action.
        et_word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    CommonUtils.hideSoftKeyboard(RegularCarManageListActivity.this);
                    carNo = et_word.getText().toString();
                    regularCarListAPI(carNo, monthlyTicketGroupId, status, lastMonthlyTicketId, lastMonthlyTicketEndDate, true);
                    return true;
                }
                return false;
            }
        });

        TextWatcher tw = new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            // Shows the clear button only while the field has text; setText calls made by the API
            // callbacks also pass through here.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.length() > 0) {
                    rl_search_del.setVisibility(View.VISIBLE);
                } else {
                    rl_search_del.setVisibility(View.GONE);
                }

            }
        };
        et_word.addTextChangedListener(tw);

        // Called before setAdapter, which older platform versions require for header views.
        lv_inout_list.addHeaderView(header);
        lv_inout_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Either a fling or a finger-driven scroll hides the soft keyboard; the idle state
                // does nothing.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        CommonUtils.hideSoftKeyboard(RegularCarManageListActivity.this);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        CommonUtils.hideSoftKeyboard(RegularCarManageListActivity.this);
                        break;
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Runs only while the header row is the first visible position; once it scrolls
                // off, both views keep their last Y.
                if (lv_inout_list.getFirstVisiblePosition() == 0) {
                    View firstChild = lv_inout_list.getChildAt(0);
                    // top is the header's offset, zero or negative while scrolling up. With
                    // space_sticky at 300 and top -120, the bar sits at 180. With top -400, max(0,
                    // -100) pins it at 0. The top view moves at half speed, so top -120 gives Y
                    // -60.
                    int top = (firstChild == null) ? 0 : firstChild.getTop();
                    int spaceHeight = space_sticky.getTop();
                    ll_sticky.setY(Math.max(0, spaceHeight + top));
                    ll_top_view.setY(top * 0.5f);
                }
            }
        });

        lv_inout_list.setAdapter(adapter);
        lv_inout_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header, so taps on it are ignored.
                if (position < lv_inout_list.getHeaderViewsCount()) {
                    return;
                }
                Intent intent = new Intent(RegularCarManageListActivity.this, RegularCarInfoActivity.class);
                // Subtracting one maps the list position to the data index, since one header was
                // added; position 3 opens regularCarInfos entry 2. Only the ticket id is passed to
                // the detail screen.
                intent.putExtra("monthlyTicketId", regularCarInfos.get(position-1).getMonthlyTicketId());
                startActivity(intent);
            }
        });

    }

    /**
     * ButterKnife wires rl_back's click here; the back button just closes the screen.
     */
    @OnClick(R.id.rl_back)
    public void onActivityClick(View view) {

        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs after onCreate and again when returning from the detail screen. It reloads with the
        // current filters and searchedCarNo, with no popup.
        regularCarListAPI(searchedCarNo, monthlyTicketGroupId, status, lastMonthlyTicketId, lastMonthlyTicketEndDate, false);
    }

    @Override
    public void onClick(View v) {
        // Each status tab highlights itself, swaps the two filter rows, sets the adapter's list
        // type (true for all, pay and free, false for waiting), stores status and re-queries. The
        // first notifyDataSetChanged redraws the current rows in the new type before the response
        // arrives.
        switch (v.getId()) {
            case R.id.tv_all:
                setFilter(tv_all);
                ll_first_filter.setVisibility(View.VISIBLE);
                ll_second_filter.setVisibility(View.GONE);
                adapter.setListType(true);
                adapter.notifyDataSetChanged();
                status = "";
                regularCarListAPI(searchedCarNo, monthlyTicketGroupId, status, lastMonthlyTicketId, lastMonthlyTicketEndDate, false);
                break;
            case R.id.tv_charge:
                setFilter(tv_charge);
                ll_first_filter.setVisibility(View.VISIBLE);
                ll_second_filter.setVisibility(View.GONE);
                adapter.setListType(true);
                adapter.notifyDataSetChanged();
                status = "pay";
                regularCarListAPI(searchedCarNo, monthlyTicketGroupId, status, lastMonthlyTicketId, lastMonthlyTicketEndDate, false);
                break;
            case R.id.tv_free:
                setFilter(tv_free);
                ll_first_filter.setVisibility(View.VISIBLE);
                ll_second_filter.setVisibility(View.GONE);
                adapter.setListType(true);
                adapter.notifyDataSetChanged();
                status = "free";
                regularCarListAPI(searchedCarNo, monthlyTicketGroupId, status, lastMonthlyTicketId, lastMonthlyTicketEndDate, false);
                break;
            case R.id.tv_wait:
                setFilter(tv_wait);
                ll_first_filter.setVisibility(View.GONE);
                ll_second_filter.setVisibility(View.VISIBLE);
                adapter.setListType(false);
                adapter.notifyDataSetChanged();
                status = "waiting";
                regularCarListAPI(searchedCarNo, monthlyTicketGroupId, status, lastMonthlyTicketId, lastMonthlyTicketEndDate, false);
                break;
            case R.id.rl_select_group:
                // The group list is fetched fresh on every tap, before the picker is shown.
                regularGroupListAPI(parkingLotId);
                break;
            // Empties only the field; searchedCarNo keeps its value, so the list stays filtered
            // until the next search or request.
            case R.id.rl_search_del:
                et_word.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Matches by view id, so the argument must be one of the four tab views. The matching tab gets
     * the selected drawable and state, and the other three become transparent and unselected.
     */
    private void setFilter(View view) {
        int[] rids = {R.id.tv_all, R.id.tv_charge, R.id.tv_free, R.id.tv_wait};
        View[] views = {tv_all, tv_charge, tv_free, tv_wait};

        for(int i = 0; i < 4; i++) {
            if(view.getId() == rids[i]) {
                views[i].setBackgroundResource(R.drawable.shape_date_sel);
                views[i].setSelected(true);
            } else {
                views[i].setBackgroundResource(android.R.color.transparent);
                views[i].setSelected(false);
            }
        }
    }

    /**
     * Sends the passed arguments, not the fields, as request parameters. On a code-0 response it
     * rebuilds regularCarInfos and carNumber from "monthlyTicketList". bPopup true is used only by
     * the keyboard search and turns on the match-count handling in finally.
     */
    private void regularCarListAPI(final String carNo, final String monthlyTicketGroupId, final String status, final String lastMonthlyTicketId, final String lastMonthlyTicketEndDate, final boolean bPopup) {
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("carNo", carNo);
        params.put("monthlyTicketGroupId", monthlyTicketGroupId);
        params.put("status", status);
        params.put("lastMonthlyTicketId", lastMonthlyTicketId);
        params.put("lastMonthlyTicketEndDate", lastMonthlyTicketEndDate);
        Log.wtf("param", params.toString());

        APIManager.getInstance().callAPI(this, this, APIUrl.REGULAR_CAR_LIST, params, new RequestHandler(this, uuid){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // Only a response with code 0 is handled; any other response leaves the shown list
                // unchanged.
                if(response != null && response.optInt("code") == 0) {
                    try {
                        // optJSONArray gives null when the key is absent; the length call then
                        // throws, the catch absorbs it, and finally still runs.
                        JSONArray list = response.optJSONArray("monthlyTicketList");

                        Log.wtf("total", response.optString("totalCount"));
                        // The total shown comes from "monthlyTicketListTotalCount", followed by
                        // the "건" suffix.
                        tv_total_cnt.setText(response.optString("monthlyTicketListTotalCount") + "건");

                        // Both lists are cleared and filled in the same loop, so carNumber entry i
                        // is always the car number of regularCarInfos entry i.
                        regularCarInfos.clear();
                        carNumber.clear();
                        for (int index = 0; index < list.length(); index++) {
                            JSONObject object = list.optJSONObject(index);
                            RegularCarInfo regularCarInfo = new RegularCarInfo();
                            regularCarInfo.setRegDate(object.optString("regDate"));
                            regularCarInfo.setFromDate(object.optString("fromDate"));
                            regularCarInfo.setToDate(object.optString("toDate"));
                            regularCarInfo.setGroupName(object.optString("groupName"));
                            regularCarInfo.setCarNumber(object.optString("carNo"));
                            regularCarInfo.setPaymentType(object.optString("paymentMethod"));
                            regularCarInfo.setMonthlyTicketId(object.optString("monthlyTicketId"));
                            regularCarInfo.setMonthlyTicketGroupId(object.optString("monthlyTicketGroupId"));
                            regularCarInfo.setDiv(object.optString("div"));
                            regularCarInfos.add(regularCarInfo);
                            carNumber.add(regularCarInfo.getCarNumber());
                        }

                        // Toggles the empty-list label by the count received in this response.
                        if (list.length() == 0) {
                            tv_no_list.setVisibility(View.VISIBLE);
                        } else {
                            tv_no_list.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {

                    } finally {
                        // Runs even when parsing throws, so the adapter refreshes with whatever
                        // was added before the failure.
                        adapter.notifyDataSetChanged();
                        // A search with other than exactly one match asks the user to pick a car or reports no result
                        if(regularCarInfos.size() != 1 && bPopup) {
                            // No match: a non-cancelable dialog shows the no-result message, and
                            // its OK button only dismisses it.
                            if (regularCarInfos.size() == 0) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(RegularCarManageListActivity.this);
                                builder.setMessage(getResources().getString(R.string.s_in_out_no_rsult)).setCancelable(false).setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                                AlertDialog alert = builder.create();
                                alert.show();

                            } else {
                                // Several matches, for example three cars for "12": the picker
                                // lists the numbers in carNumber. A confirmed, non-empty choice is
                                // re-queried by regularCarListAPI2 with the same group, status and
                                // last-ticket values. searchedCarNo changes only when that second
                                // request returns.
                                String title = getResources().getString(R.string.s_select_popup_title_3);
                                final SelectCarNumberPopup popup;
                                popup = new SelectCarNumberPopup(RegularCarManageListActivity.this, title, carNumber);
                                popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        if (popup.isOk()) {
                                            tv_group_name.setTextColor(ContextCompat.getColor(RegularCarManageListActivity.this, R.color.c_000000));

                                            if (!popup.getResult().equals("")) {
                                                String result = popup.getResult();
                                                regularCarListAPI2(result, monthlyTicketGroupId, status, lastMonthlyTicketId, lastMonthlyTicketEndDate);
                                            }
                                        }
                                    }
                                });
                                popup.show();

                            }
                        } else {
                            // Reached with exactly one match, or whenever bPopup is false. The
                            // requested carNo becomes searchedCarNo and is written back into the
                            // search field, so filter-tab reloads also restore the field's text.
                            adapter.notifyDataSetChanged();
                            searchedCarNo = carNo;
                            et_word.setText(searchedCarNo);
                        }
                    }
                }
            }
        });
    }

    /**
     * Repeats the list request for the car number chosen in the picker, without the popup step. It
     * refills regularCarInfos but does not touch carNumber.
     */
    private void regularCarListAPI2(final String carNo, String monthlyTicketGroupId, String status, String lastMonthlyTicketId, String lastMonthlyTicketEndDate) {
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("carNo", carNo);
        params.put("monthlyTicketGroupId", monthlyTicketGroupId);
        params.put("status", status);
        params.put("lastMonthlyTicketId", lastMonthlyTicketId);
        params.put("lastMonthlyTicketEndDate", lastMonthlyTicketEndDate);

        Log.wtf("param2", params.toString());

        APIManager.getInstance().callAPI(this, this, APIUrl.REGULAR_CAR_LIST, params, new RequestHandler(this, uuid){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if(response != null && response.optInt("code") == 0) {
                    try {
                        JSONArray list = response.optJSONArray("monthlyTicketList");

                        Log.wtf("total", response.toString());
                        tv_total_cnt.setText(response.optString("monthlyTicketListTotalCount") + "건");

                        regularCarInfos.clear();
                        for (int index = 0; index < list.length(); index++) {
                            JSONObject object = list.optJSONObject(index);
                            RegularCarInfo regularCarInfo = new RegularCarInfo();
                            regularCarInfo.setRegDate(object.optString("regDate"));
                            regularCarInfo.setFromDate(object.optString("fromDate"));
                            regularCarInfo.setToDate(object.optString("toDate"));
                            regularCarInfo.setGroupName(object.optString("groupName"));
                            regularCarInfo.setCarNumber(object.optString("carNo"));
                            regularCarInfo.setPaymentType(object.optString("paymentMethod"));
                            regularCarInfo.setMonthlyTicketId(object.optString("monthlyTicketId"));
                            regularCarInfo.setMonthlyTicketGroupId(object.optString("monthlyTicketGroupId"));
                            regularCarInfo.setDiv(object.optString("div"));
                            regularCarInfos.add(regularCarInfo);
                        }

                        if (list.length() == 0) {
                            tv_no_list.setVisibility(View.VISIBLE);
                        } else {
                            tv_no_list.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {

                    } finally {
                        // Set in finally, so the chosen number becomes searchedCarNo and fills the
                        // search field even if parsing threw.
                        searchedCarNo = carNo;
                        et_word.setText(searchedCarNo);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Fetches the lot's ticket groups and rebuilds the parallel name and id lists, putting "전체"
     * with an empty id at index 0 ahead of the server's groups.
     */
    private void regularGroupListAPI(String parkingLotId){
        final RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);

        APIManager.getInstance().callAPI(this, this, APIUrl.REGULAR_GROUP_LIST, params, new RequestHandler(this, uuid){
            @Override
            public void onSuccess(int statusCode, Header[] headers, final JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if(response != null && response.optInt("code") == 0) {
                    JSONArray list = response.optJSONArray("monthlyTicketGroupList");

                    group_names.clear();
                    group_ids.clear();
                    group_names.add("전체");
                    group_ids.add("");
                    for(int i = 0; i < list.length(); i ++){
                        JSONObject object = list.optJSONObject(i);
                        group_names.add(object.optString("name"));
                        group_ids.add(object.optString("monthlyTicketGroupId"));
                    }
                    // Checks only the server's groups. With none, a dialog is shown instead of a
                    // picker, even though the "전체" entry was added.
                    if(list.length() == 0){
                        AlertDialog.Builder builder = new AlertDialog.Builder(RegularCarManageListActivity.this);
                        builder.setMessage(getResources().getString(R.string.s_no_select_list)).setCancelable(false).setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else {
                        String title = getResources().getString(R.string.s_select_popup_title_1);
                        final SelectCarNumberPopup popup;
                        popup = new SelectCarNumberPopup(RegularCarManageListActivity.this, title, group_names);
                        popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // On confirm, the label is set to the chosen name, or to the
                                // previous groupName if the result is empty. The picker's tag
                                // indexes group_ids directly: with names ["전체", "A", "B"], tag 2
                                // selects group B's id and tag 0 selects the empty id. The list is
                                // then re-queried with the current status and searchedCarNo.
                                if (popup.isOk()) {
                                    tv_group_name.setTextColor(getResources().getColor(R.color.c_000000));

                                    if (popup.getResult().equals("")) {
                                        tv_group_name.setText(groupName);
                                    } else {
                                        groupName = popup.getResult();
                                        tv_group_name.setText(popup.getResult());
                                    }
                                    monthlyTicketGroupId = group_ids.get(popup.getGroup_tag());
                                    regularCarListAPI(searchedCarNo, monthlyTicketGroupId, status, lastMonthlyTicketId, lastMonthlyTicketEndDate, false);
                                }
                            }
                        });
                        popup.show();
                    }
                }
            }
        });
    }
}
