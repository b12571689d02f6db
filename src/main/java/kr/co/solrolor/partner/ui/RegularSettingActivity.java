/*
 * Edits a parking lot's monthly-ticket settings and the monthly-ticket groups under it. onCreate
 * builds the list with a header (the first group's switch, car count and four yes/no choices) and
 * a footer (the add button), then calls regularSettingAPI to fill it. That response sets the
 * on-screen values and also the baseline strings that validation compares against to decide
 * whether the save button is clickable. Every group add, rename, delete or switch change goes to
 * the server and then calls regularSettingAPI again, so the screen is always repainted from a
 * fresh load rather than edited in place.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.GroupListAdapter;
import kr.co.solrolor.partner.model.GroupInfo;
import kr.co.solrolor.partner.popup.GroupAddPopup;
import kr.co.solrolor.partner.popup.GroupRenamePopup;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class RegularSettingActivity extends BaseActivity {
    @BindView(R.id.et_free_cnt)
    EditText et_free_cnt;

    @BindView(R.id.et_paid_cnt)
    EditText et_paid_cnt;

    @BindView(R.id.iv_regular_group_save)
    ImageView iv_regular_group_save;

    @BindView(R.id.ll_nothing)
    LinearLayout ll_nothing;

    @BindView(R.id.ll_top_space)
    LinearLayout ll_top_space;

    @BindView(R.id.lv_regular_group_list)
    ListView lv_regular_group_list;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.rl_regular_group_save)
    RelativeLayout rl_regular_group_save;

    @BindView(R.id.tv_park_name)
    TextView tv_park_name;

    /**
     * Built over the same groupInfos list object, so the API callbacks change that list in place
     * and then call notifyDataSetChanged instead of creating a new adapter.
     */
    private GroupListAdapter adapter;

    /**
     * Holds every "configure" entry except the first. A row's position in this list is the tag
     * that onClickListener parses back into an index.
     */
    private ArrayList<GroupInfo> groupInfos;

    private ImageView iv_group_add;

    private ImageView iv_regular_on_off;

    private LinearLayout ll_ticket_extention_no, ll_ticket_extention_yes,
            ll_ticket_no, ll_ticket_yes;

    private TextView tv_car_cnt;

    /**
     * carNum, groupId and onOff describe the first configure entry, which is shown in the header.
     * The setting strings are the last values loaded from the server. The two monthlyTicket fields
     * stay null until a response contains those keys, and validation does nothing while they are
     * empty.
     */
    private String carNum = "",
            groupId = "",
            monthlyTicketAvailable,
            monthlyTicketExtension,
            onOff = "",
            settingFreeTicketNum = "",
            settingPaidTicketNum = "";

    /**
     * Tracks which image the header switch shows. It starts as true whatever the server's onOff
     * value is, and only the header click handler flips it.
     */
    private boolean Check = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regular_setting);
        ButterKnife.bind(this);

        // The lot name comes from stored preferences, not from the settings response.
        tv_park_name.setText(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME));

        groupInfos = new ArrayList<>();

        // Both views are inflated with no parent because ListView owns them once addHeaderView and
        // addFooterView run. They are added before setAdapter, which older platform versions
        // require.
        View view = getLayoutInflater().inflate(R.layout.regular_list_header, null);
        View view2 = getLayoutInflater().inflate(R.layout.regular_list_footer, null);

        tv_car_cnt = view.findViewById(R.id.tv_car_cnt);

        iv_regular_on_off = view.findViewById(R.id.iv_regular_on_off);
        // Sends the change request for the header group (groupId, from configure entry 0) and
        // swaps the switch image right away. The image is set again from onOff when the reload
        // after the server's confirmation dialog finishes.
        iv_regular_on_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                regularGroupChangeAPI(groupId);
                if (Check) {
                    iv_regular_on_off.setBackgroundResource(R.drawable.list_switch_off);
                    Check = false;
                } else {
                    iv_regular_on_off.setBackgroundResource(R.drawable.list_switch_on);
                    Check = true;
                }
            }
        });

        ll_ticket_yes = view.findViewById(R.id.ll_ticket_yes);
        ll_ticket_no = view.findViewById(R.id.ll_ticket_no);
        ll_ticket_extention_yes = view.findViewById(R.id.ll_ticket_extention_yes);
        ll_ticket_extention_no = view.findViewById(R.id.ll_ticket_extention_no);

        // Each yes/no pair behaves like a radio pair through setSelected. Every click re-runs
        // validation so the save button follows whether the choice now differs from the loaded
        // value.
        ll_ticket_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_ticket_yes.setSelected(true);
                ll_ticket_no.setSelected(false);
                validation();
            }
        });

        ll_ticket_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_ticket_yes.setSelected(false);
                ll_ticket_no.setSelected(true);
                validation();
            }
        });

        // The extension pair works the same way as the availability pair, and onClick2 and
        // validation read its state through ll_ticket_extention_yes.isSelected().
        ll_ticket_extention_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_ticket_extention_no.setSelected(false);
                ll_ticket_extention_yes.setSelected(true);
                validation();
            }
        });

        ll_ticket_extention_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_ticket_extention_yes.setSelected(false);
                ll_ticket_extention_no.setSelected(true);
                validation();
            }
        });

        iv_group_add = view2.findViewById(R.id.iv_group_add);
        // The dismiss listener runs once the add popup has closed. Only a result of "save" sends
        // the typed name with the stored lot id. The popup is passed along so the success callback
        // can dismiss it.
        iv_group_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupAddPopup popup = new GroupAddPopup(RegularSettingActivity.this);
                popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        if (popup.getResult().equals("save")) {
                            regularAddGroupAPI(popup.getName(), Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), popup);
                        } else {
                            popup.dismiss();
                        }
                    }
                });
                popup.show();

            }
        });

        // The adapter gets one shared onClickListener. It tells row controls apart by view id and
        // finds the row through the view's tag.
        adapter = new GroupListAdapter(this, groupInfos, new onClickListener());

        lv_regular_group_list.addHeaderView(view);
        lv_regular_group_list.addFooterView(view2);

        // The keyboard is hidden as soon as the user drags or flings the list. Going back to idle
        // does nothing, so a keyboard opened while the list is still does not close.
        lv_regular_group_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                switch (i) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        CommonUtils.hideSoftKeyboard(RegularSettingActivity.this);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        CommonUtils.hideSoftKeyboard(RegularSettingActivity.this);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });

        // A tap on a row body only closes the keyboard. The row's own controls are handled by the
        // adapter's listener.
        lv_regular_group_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                CommonUtils.hideSoftKeyboard(RegularSettingActivity.this);
            }
        });

        lv_regular_group_list.setAdapter(adapter);

        // Save starts out inactive. Only validation makes it clickable, after a load has set the
        // baselines and some value differs from them.
        rl_regular_group_save.setClickable(false);

        // The first load, which fills the header, the group rows and the baselines.
        regularSettingAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * ll_nothing is bound here but has no case, so tapping it does nothing.
     */
    @OnClick({R.id.rl_back, R.id.rl_regular_group_save, R.id.ll_nothing, R.id.ll_top_space})
    public void onClick2(View v) {
        switch (v.getId()) {
            case R.id.ll_top_space:
                CommonUtils.hideSoftKeyboard(RegularSettingActivity.this);
                break;

            case R.id.rl_regular_group_save:
                String paid_num = "";
                String free_num = "";
                String regular_exist = "";
                String regular_extension = "";

                // An empty box is sent as "0" rather than an empty value. For example, paid "" and
                // free "12" are sent as "0" and "12".
                if (StringUtils.isEmpty(et_paid_cnt.getText().toString())) {
                    paid_num = "0";
                } else {
                    paid_num = et_paid_cnt.getText().toString();
                }

                if (StringUtils.isEmpty(et_free_cnt.getText().toString())) {
                    free_num = "0";
                } else {
                    free_num = et_free_cnt.getText().toString();
                }

                // Each pair's selection is turned into the "y"/"n" strings the server uses, and a
                // "no" is sent whenever the yes view is not selected.
                if (ll_ticket_yes.isSelected()) {
                    regular_exist = "y";
                } else {
                    regular_exist = "n";
                }

                if (ll_ticket_extention_yes.isSelected()) {
                    regular_extension = "y";
                } else {
                    regular_extension = "n";
                }

                // The save request carries all four values, whether or not each one changed.
                regularSettingEditAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID),
                        paid_num, free_num, regular_exist, regular_extension);

                break;

            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * Both count boxes route every text change through validation, so typing back the original
     * value turns save off again.
     */
    @OnTextChanged({R.id.et_paid_cnt, R.id.et_free_cnt})
    public void onTextChanged(Editable text) {
        validation();
    }


    /**
     * Compares the current inputs with the last loaded values and enables save if any of the four
     * differs. Nothing happens until all four baselines are non-empty, which holds only after a
     * load response that included both monthlyTicket keys.
     */
    private void validation() {
        if (et_paid_cnt != null && !StringUtils.isEmpty(settingPaidTicketNum)
                && !StringUtils.isEmpty(settingFreeTicketNum)
                && et_free_cnt != null && !StringUtils.isEmpty(monthlyTicketAvailable)
                && !StringUtils.isEmpty(monthlyTicketExtension)) {
            boolean diffPaid, diffAvailTicket, diffFree, diffExtTicket;

            // This is an exact string comparison. With a baseline of "3", typing "4" enables save,
            // typing "3" again disables it, and "03" counts as different.
            diffPaid = !et_paid_cnt.getText().toString().equals(settingPaidTicketNum);

            // The "n" state is derived from the yes view alone, the same way onClick2 derives it,
            // so the two always agree on what would be sent.
            String selectMonthlyTicketAvailable = ll_ticket_yes.isSelected() ? "y" : "n";
            diffAvailTicket = !monthlyTicketAvailable.equals(selectMonthlyTicketAvailable);

            diffFree = !et_free_cnt.getText().toString().equals(settingFreeTicketNum);

            String selectMonthlyTicketExtension = ll_ticket_extention_yes.isSelected() ? "y" : "n";
            diffExtTicket = !monthlyTicketExtension.equals(selectMonthlyTicketExtension);

            if (diffPaid || diffAvailTicket || diffFree || diffExtTicket) {
                iv_regular_group_save.setBackgroundResource(R.drawable.selector_btn_shadow);
                rl_regular_group_save.setClickable(true);
            } else {
                iv_regular_group_save.setBackgroundResource(R.drawable.btn_round_inactive);
                rl_regular_group_save.setClickable(false);
            }
        }
    }

    /**
     * Handles the controls inside group rows. The adapter is expected to store each row's
     * groupInfos index as the tag of those views, and Integer.parseInt turns that tag back into
     * the index.
     */
    public class onClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                // The rename popup opens with the current name. When it closes with "save", the
                // group id and new name are sent, and the row is refreshed only by the reload that
                // follows.
                case R.id.ll_group_name:
                    final int tag = Integer.parseInt(v.getTag().toString());
                    final GroupRenamePopup popup = new GroupRenamePopup(RegularSettingActivity.this, groupInfos.get(tag).getName());
                    popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (popup.getResult().equals("save")) {
                                regularGroupRenameAPI(groupInfos.get(tag).getMonthlyTicketGroupId(), popup.getName(), popup);
                            } else {
                                popup.dismiss();
                            }
                        }
                    });
                    popup.show();
                    break;


                // A group can only be deleted when its carNum is exactly the string "0". Any other
                // value, such as "2", only shows an informational dialog with a single button.
                case R.id.ll_group_del:
                    final int tag2 = Integer.parseInt(v.getTag().toString());

                    if (groupInfos.get(tag2).getCarNum().equals("0")) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(RegularSettingActivity.this);
                        builder.setMessage(getResources().getString(R.string.s_regular_group_del_popup_message))
                                .setCancelable(false)
                                .setPositiveButton(getResources().getString(R.string.s_regular_group_del_popup_ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        // The id is read from groupInfos when the button is
                                        // pressed, so it relies on the list not having been
                                        // reloaded while the dialog was open.
                                        regularGroupDeleteAPI(groupInfos.get(tag2).getMonthlyTicketGroupId());
                                    }
                                })
                                .setNegativeButton(getResources().getString(R.string.s_regular_group_del_popup_cancel), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    } else {
                        AlertDialog.Builder builder = new AlertDialog.Builder(RegularSettingActivity.this);
                        builder.setMessage(getResources().getString(R.string.s_regular_group_no_del_popup_message))
                                .setCancelable(false)
                                .setPositiveButton(getResources().getString(R.string.s_regular_group_del_popup_ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                    break;

                // A row's switch sends only its group id. The server decides the new state, and
                // the row updates after the confirmation dialog's reload.
                case R.id.iv_regular_on_off:
                    int tag3 = Integer.parseInt(v.getTag().toString());
                    regularGroupChangeAPI(groupInfos.get(tag3).getMonthlyTicketGroupId());
                    break;
            }

        }
    }

    /********************************
     * API
     ********************************/

    private void regularSettingAPI(String parkingLotId) {
        // Loads the lot's counts, groups and ticket options. The fixed "v" value is sent with
        // every settings request.
        final RequestParams param = new RequestParams();
        param.put("parkingLotId", parkingLotId);
        param.put("v", "1");

        APIManager.getInstance().callAPI(this, this, APIUrl.REGULAR_SETTING, param, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Only a response with code 0 changes the screen. Any other code leaves the
                // previous values and baselines in place.
                if (response != null && response.optInt("code") == 0) {
                    try {
                        et_paid_cnt.setText(CommonUtils.DataNullConvert2(response.optString("paidCountAll")));      //유료월 주차권 기본 대수
                        et_free_cnt.setText(CommonUtils.DataNullConvert2(response.optString("freeCountAll")));      //무료월 주차권 기본 대수

                        // These baselines come from the same converted strings as the boxes above,
                        // so right after a load validation sees no difference.
                        settingPaidTicketNum = CommonUtils.DataNullConvert2(response.optString("paidCountAll")); //최초 세팅된 값 체크용
                        settingFreeTicketNum = CommonUtils.DataNullConvert2(response.optString("freeCountAll")); //최초 세팅된 값 체크용


                        // Entry 0 feeds the header and the rest become rows. For example, three
                        // entries give a header for entry 0 and two list rows. If "configure" is
                        // missing, jArr is null, the loop throws, and the finally block still
                        // repaints from whatever was set before.
                        JSONArray jArr = response.optJSONArray("configure");
                        // Cleared before refilling so that each reload after an add, rename or
                        // delete replaces the rows instead of adding to them.
                        groupInfos.clear();

                        for (int i = 0; i < jArr.length(); i++) {
                            JSONObject object = jArr.optJSONObject(i);

                            if (i == 0) {
                                groupId = object.optString("monthlyTicketGroupId");
                                onOff = object.optString("isEnter");
                                carNum = object.optString("carNum");

                            } else {
                                GroupInfo info = new GroupInfo();
                                info.setMonthlyTicketGroupId(object.optString("monthlyTicketGroupId"));
                                info.setName(object.optString("name"));
                                info.setCarNum(object.optString("carNum"));
                                info.setIsEnter(object.optString("isEnter"));
                                // Every row loaded here is marked "y", whatever the server sends.
                                info.setIsDelete("y");
                                groupInfos.add(info);

                            }
                        }

                        // When the key is absent, the previous value and selection are kept, and a
                        // null value keeps validation disabled.
                        if (response.has("monthlyTicketAvailable")) {
                            monthlyTicketAvailable = response.getString("monthlyTicketAvailable");
                            if (monthlyTicketAvailable.equals("y")) {
                                ll_ticket_yes.setSelected(true);    //유료월주차권 사용
                                ll_ticket_no.setSelected(false);
                            } else {
                                ll_ticket_yes.setSelected(false);
                                ll_ticket_no.setSelected(true);//유료월주차권 미사용
                            }

                        }

                        // Same handling as availability: the key sets both the baseline and the
                        // selected half of the pair.
                        if (response.has("monthlyTicketExtension")) {
                            monthlyTicketExtension = response.getString("monthlyTicketExtension");
                            if (monthlyTicketExtension.equals("y")) {
                                ll_ticket_extention_yes.setSelected(true);//유료월정기권 연장 가능
                                ll_ticket_extention_no.setSelected(false);
                            } else {
                                ll_ticket_extention_yes.setSelected(false);
                                ll_ticket_extention_no.setSelected(true);//유료월정기권 연장 불가
                            }

                        }

                    } catch (Exception e) {
                        // whatever was parsed so far is still shown below
                    } finally {
                        // The finally block runs even after a parse failure, so the header switch,
                        // car count and list always reflect the fields set so far. The switch
                        // image follows onOff, where only "y" counts as on.
                        if (onOff.equals("y")) {
                            iv_regular_on_off.setBackgroundResource(R.drawable.list_switch_on);
                        } else {
                            iv_regular_on_off.setBackgroundResource(R.drawable.list_switch_off);
                        }
                        // carNum is joined directly with the unit string, so an empty carNum shows
                        // the unit alone.
                        tv_car_cnt.setText(carNum + getResources().getString(R.string.s_number));

                        adapter.notifyDataSetChanged();

                        // Run last so that it compares against the baselines just loaded, which
                        // normally leaves save inactive after a reload.
                        validation();

                    }

                }
            }
        });
    }

    /**
     * Creates a group in the lot. On code 0 it closes the popup and reloads everything, and a
     * failure code leaves the list unchanged.
     */
    private void regularAddGroupAPI(String name, String parkingLotId, final GroupAddPopup popup) {
        final RequestParams param = new RequestParams();
        param.put("groupName", name);
        param.put("parkingLotId", parkingLotId);

        APIManager.getInstance().callAPI(this, this, APIUrl.REGULAR_GROUP_ADD, param, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null && response.optInt("code") == 0) {
                    popup.dismiss();
                    regularSettingAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
                }
            }
        });
    }

    /**
     * Renames by group id. Success closes the popup and reloads, so the new name appears only
     * after the server accepts it.
     */
    private void regularGroupRenameAPI(String monthlyTicketGroupId, String name, final GroupRenamePopup popup) {
        final RequestParams param = new RequestParams();
        param.put("monthlyTicketGroupId", monthlyTicketGroupId);
        param.put("groupName", name);

        APIManager.getInstance().callAPI(this, this, APIUrl.REGULAR_GROUP_RENAME, param, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null && response.optInt("code") == 0) {
                    popup.dismiss();
                    regularSettingAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
                }
            }
        });
    }

    /**
     * Deletes by group id and reloads on success. There is no local removal, so the row disappears
     * only when the refreshed list no longer contains it.
     */
    private void regularGroupDeleteAPI(String monthlyTicketGroupId) {
        final RequestParams param = new RequestParams();
        param.put("monthlyTicketGroupId", monthlyTicketGroupId);

        APIManager.getInstance().callAPI(this, this, APIUrl.REGULAR_GROUP_DELETE, param, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null && response.optInt("code") == 0) {
                    regularSettingAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
                }
            }
        });
    }

    /**
     * Used by both the header switch and the row switches, and only the id is sent. On success a
     * non-cancelable dialog appears, and the reload happens only when its button is pressed.
     */
    private void regularGroupChangeAPI(String monthlyTicketGroupId) {
        final RequestParams param = new RequestParams();
        param.put("monthlyTicketGroupId", monthlyTicketGroupId);

        APIManager.getInstance().callAPI(this, this, APIUrl.REGULAR_GROUP_CHANGE, param, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null && response.optInt("code") == 0) {


                    AlertDialog.Builder builder = new AlertDialog.Builder(RegularSettingActivity.this);
                    builder.setMessage("저장되었습니다.")
                            .setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.s_regular_group_del_popup_ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    regularSettingAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                }
            }
        });
    }

    /**
     * Saves the counts and both options as strings. On success a non-cancelable dialog's button
     * closes the activity. On a failure code the screen stays open with save still enabled.
     */
    private void regularSettingEditAPI(String parkingLotId, String paidCountAll, String freeCountAll, String monthlyTicketAvailable,
                                       String monthlyTicketExtension) {
        final RequestParams param = new RequestParams();
        param.put("parkingLotId", parkingLotId);
        param.put("paidCountAll", paidCountAll);
        param.put("freeCountAll", freeCountAll);
        param.put("monthlyTicketAvailable", monthlyTicketAvailable);
        param.put("monthlyTicketExtension", monthlyTicketExtension);

        APIManager.getInstance().callAPI(this, this, APIUrl.REGULAR_GROUP_SETTING_EDIT, param, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null && response.optInt("code") == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(RegularSettingActivity.this);
                    builder.setMessage(getResources().getString(R.string.s_regular_setting_edit_popup_message))
                            .setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    finish();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });
    }

}
