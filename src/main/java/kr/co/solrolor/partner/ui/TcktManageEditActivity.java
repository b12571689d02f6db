/*
 * Lets the user create, edit or delete a parking lot's monthly ticket, made of a name, a price, a
 * set of selected days and one or more start/end time rows. With no ticket in the intent it opens
 * in add mode with one empty time row; with one it shows the update controls and loads the ticket
 * from the server, then rebuilds the day selection and time rows from the reply. Day toggles and
 * time pickers keep mDayList and mTimeList in step with the views. validation() enables saving
 * only when the name, the price, at least one day and one complete time row are present. Saving
 * first reads mTimeList back from the rows, then sends insert or update, and each successful
 * request shows a popup whose button closes the screen.
 */
package kr.co.solrolor.partner.ui;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.Dayofweek;
import kr.co.solrolor.partner.model.MonthlyTicketInfo;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TcktManageEditActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_park_name)
    TextView tv_park_name;

    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.ll_update)
    LinearLayout ll_update;
    @BindView(R.id.tv_update)
    TextView tv_update;

    @BindView(R.id.ll_day)
    LinearLayout ll_day;
    @BindView(R.id.tv_hol)
    TextView tv_hol;

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_price)
    EditText et_price;

    @BindView(R.id.ll_time_set)
    LinearLayout ll_time_set;

    /**
     * Schedule rows parsed from the detail reply, one per day and time pair; they are only read
     * while rebuilding the form.
     */
    private List<Dayofweek> list = new ArrayList<>();
    /**
     * Tags of the selected day views; toggling a day adds or removes its tag, and a loaded ticket
     * replaces the list with its de-duplicated days.
     */
    private List<String> mDayList = new ArrayList<>();
    /**
     * Complete time rows as "start|end" strings, e.g. "09:00|18:00"; setTimeSet() rebuilds it from
     * the row views, so it can lag behind the views until that runs.
     */
    private List<String> mTimeList = new ArrayList<>();

    /**
     * Name and price from the detail reply's info object; they stay null if the reply has no info
     * object.
     */
    private String mName;
    private String mPrice;

    /**
     * Ticket passed through the intent extra "monthlyTicketInfo"; null means add mode, and update
     * and delete read their ids from it.
     */
    private MonthlyTicketInfo mMonthlyTicketInfo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tckt_manage_edit);

        ButterKnife.bind(this);

        String pkname = Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME);
        tv_park_name.setText(pkname);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mMonthlyTicketInfo = bundle.getParcelable("monthlyTicketInfo");
        }

        // Both save controls start disabled; validation() is the only place that enables them,
        // once every input is filled.
        ll_add.setEnabled(false);
        tv_update.setEnabled(false);

        // In add mode the first row's delete icon is hidden, so the form keeps at least one time
        // row.
        if (mMonthlyTicketInfo == null) {
            tv_title.setText(getResources().getString(R.string.s_tckt_manage_edit_title_1));
            ll_add.setVisibility(View.VISIBLE);

            addTimeSet(View.INVISIBLE, "", "");
        }
        else {
            tv_title.setText(getResources().getString(R.string.s_tckt_manage_edit_title_2));
            ll_update.setVisibility(View.VISIBLE);

            // In edit mode the form stays empty until the detail request returns and getTckt fills
            // it.
            getTckt(mMonthlyTicketInfo.getMonthlyTicketInfoId());
        }
    }

    /**
     * Fires for both fields on each change, so the save buttons follow the text whether it is
     * typed or set by getTckt.
     */
    @OnTextChanged(value = { R.id.et_name, R.id.et_price }, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(Editable s) {
        validation();
    }

    @OnClick({ R.id.rl_back, R.id.tv_fri, R.id.tv_sat, R.id.tv_sun, R.id.tv_mon, R.id.tv_tue, R.id.tv_wed, R.id.tv_thu,
            R.id.tv_hol, R.id.tv_add_time_set, R.id.ll_add, R.id.tv_update, R.id.tv_delete })
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.tv_fri:
            case R.id.tv_sat:
            case R.id.tv_sun:
            case R.id.tv_mon:
            case R.id.tv_tue:
            case R.id.tv_wed:
            case R.id.tv_thu:
            case R.id.tv_hol:
                // The view's selected state decides whether a day counts; mDayList mirrors it
                // through the view's tag.
                v.setSelected(!v.isSelected());

                if(v.isSelected()) {
                    mDayList.add(String.valueOf(v.getTag()));
                }
                else {
                    // Removes one occurrence of the tag, matching the single add made when the day
                    // was selected.
                    mDayList.remove(String.valueOf(v.getTag()));
                }

                validation();

                break;

            case R.id.tv_add_time_set:
                // Rows added later get a visible delete icon, unlike the first row.
                addTimeSet(View.VISIBLE, "", "");
                break;

            case R.id.ll_add:
                // The row views are read into mTimeList right before sending, because removing a
                // row only calls validation() and does not rebuild the list.
                setTimeSet();

                tcktInsert();

                break;

            case R.id.tv_update:
                setTimeSet();

                tcktUpdate();

                break;

            case R.id.tv_delete:
                // Uses the parking lot id carried by the passed ticket, while insert and update
                // read it from preferences; the request goes out on this click with no
                // confirmation step here.
                tcktDelete(mMonthlyTicketInfo.getParkingLotId(), mMonthlyTicketInfo.getMonthlyTicketInfoId());
                break;
        }
    }

    /**
     * Enables or disables ll_add and tv_update together; only one of them is visible, depending on
     * the mode chosen in onCreate.
     */
    private void validation() {
        if (et_name.getText().length() != 0 && et_price.getText().length() != 0
                && mDayList.size() != 0 && mTimeList.size() != 0) {
            ll_add.setEnabled(true);
            tv_update.setEnabled(true);
        }
        else {
            ll_add.setEnabled(false);
            tv_update.setEnabled(false);
        }
    }

    /**
     * Inflates one start/end row, sets its delete icon visibility and prefilled times, wires its
     * pickers and appends it to ll_time_set; setTimeSet() and checkTime() read the rows back by
     * position.
     */
    private void addTimeSet(int img_visible, String startTime, String endTime) {
        @SuppressLint("InflateParams")
        final View timeSetView = getLayoutInflater().inflate(R.layout.tckt_manage_edit_time_set_item, null);

        ImageView iv_time_del = timeSetView.findViewById(R.id.iv_time_del);
        iv_time_del.setVisibility(img_visible);
        iv_time_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing drops only the view; mTimeList keeps the old entry until setTimeSet()
                // runs again on the next pick or on save.
                ll_time_set.removeView(timeSetView);

                validation();
            }
        });

        TextView tv_start_time = timeSetView.findViewById(R.id.tv_start_time);
        tv_start_time.setText(startTime);
        tv_start_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens at 00:00 in 24-hour mode, whatever the field currently
                // shows.
                new TimePickerDialog(TcktManageEditActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        String time = setTime(hourOfDay) + ":" + setTime(minute);
                        tv_start_time.setText(time);

                        // checkTime() scans every row, so a bad pair in another row also clears
                        // this field; the emptied field then keeps this row out of mTimeList.
                        if(!checkTime()) {
                            tv_start_time.setText("");
                        }

                        // The list is rebuilt before validation() so the enable check sees the row
                        // just completed or cleared.
                        setTimeSet();

                        validation();
                    }
                }, 0, 0, true).show();
            }
        });

        TextView tv_end_time = timeSetView.findViewById(R.id.tv_end_time);
        tv_end_time.setText(endTime);
        tv_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimePickerDialog(TcktManageEditActivity.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        String time = setTime(hourOfDay) + ":" + setTime(minute);
                        // Same steps as the start picker, applied to the end field.
                        tv_end_time.setText(time);

                        if(!checkTime()) {
                            tv_end_time.setText("");
                        }

                        setTimeSet();

                        validation();
                    }
                }, 0, 0, true).show();
            }
        });

        ll_time_set.addView(timeSetView);
    }

    /**
     * Zero-pads to two digits, e.g. 7 becomes "07" and 12 stays "12", so times compare correctly
     * as plain strings in checkTime().
     */
    private String setTime(int time) {
        return time > 9 ? String.valueOf(time) : "0" + String.valueOf(time);
    }

    // 정기권 상세 조회
    private void getTckt(int monthlyTicketInfoId) {
        // The reply handler below fills the whole form, so this runs only in edit mode.
        RequestParams params = new RequestParams();
        params.put("monthlyTicketInfoId", monthlyTicketInfoId);

        APIManager.getInstance().callAPI(this, this, APIUrl.PARKINGLOT_MONTHLY_TICKET_INFO_SELECT, params,
                new RequestHandler(this) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject resultObject) {
                        super.onSuccess(statusCode, headers, resultObject);

                        // Only a reply with code 0 is used; any other result leaves the form empty
                        // and the save controls disabled.
                        if (resultObject != null && resultObject.optInt("code") == 0) {
                            try {
                                // Cleared so a repeated load does not append to rows from an
                                // earlier one.
                                list.clear();

                                JSONArray dayofweekArray = resultObject.getJSONArray("dayofweek");
                                for (int i = 0; i < dayofweekArray.length(); i++) {
                                    JSONObject dayofweekObject = dayofweekArray.getJSONObject(i);

                                    Dayofweek obj = new Dayofweek();
                                    obj.setDayofweek(dayofweekObject.optString("dayOfWeek"));
                                    obj.setStartTime(dayofweekObject.optString("startTime"));
                                    obj.setEndTime(dayofweekObject.optString("endTime"));

                                    list.add(obj);
                                }

                                JSONObject infoObject = resultObject.optJSONObject("info");

                                if (infoObject != null) {
                                    mName = infoObject.optString("name");
                                    mPrice = infoObject.optString("price");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            } finally {
                                // The finally block runs even after a JSON error, so the form is
                                // filled from whatever was parsed before it.
                                et_name.setText(mName);
                                et_price.setText(CommonUtils.getNumberThreeEachFormat(mPrice));

                                ArrayList<String> timeList = new ArrayList<>();
                                ArrayList<String> dayList = new ArrayList<>();

                                if (list.size() > 0) {
                                    for(Dayofweek obj : list) {
                                        dayList.add(obj.getDayofweek());
                                        // Keeps the first five characters of each time, so a value
                                        // such as 09:00:00 becomes 09:00, and joins start and end
                                        // with "|" the same way setTimeSet() does.
                                        timeList.add(obj.getStartTime().substring(0,5) + "|" + obj.getEndTime().substring(0,5));

                                        // tv_hol is matched directly; the other days are found by
                                        // comparing each ll_day child's tag, which requires every
                                        // child to be a tagged TextView.
                                        if(obj.getDayofweek().equals("hol")) {
                                            tv_hol.setSelected(true);
                                        }
                                        else {
                                            for(int k=0; k<ll_day.getChildCount(); k++){
                                                TextView tv = (TextView) ll_day.getChildAt(k);

                                                if(tv.getTag().equals(obj.getDayofweek())) {
                                                    tv.setSelected(true);
                                                }
                                            }
                                        }
                                    }

                                    // Several rows can share a day or a time range, so both lists
                                    // are de-duplicated; the HashSet does not keep the reply's
                                    // order, so rows may show in a different order.
                                    mDayList = uniqueList(dayList);
                                    mTimeList = uniqueList(timeList);

                                    // Drops any rows built so far before adding one row per
                                    // distinct range.
                                    ll_time_set.removeAllViews();

                                    for(String s : mTimeList) {
                                        // The first row gets a hidden delete icon, matching add
                                        // mode.
                                        int img_visible = ll_time_set.getChildCount() == 0 ? View.INVISIBLE : View.VISIBLE;
                                        // Splits "HH:mm|HH:mm": characters 0 to 4 are the start
                                        // and 6 to 10 the end, skipping the separator at 5.
                                        addTimeSet(img_visible, s.substring(0, 5), s.substring(6, 11));
                                    }
                                }

                                validation();
                            }
                        }
                    }
                });
    }

    private void setTimeSet() {
        // Rebuilt from scratch in child order; a row with either time empty is skipped, so a
        // half-filled row is neither sent nor counted by validation().
        mTimeList.clear();

        for (int i = 0; i < ll_time_set.getChildCount(); i++) {
            View child = ll_time_set.getChildAt(i);

            TextView start_time = child.findViewById(R.id.tv_start_time);
            TextView end_time = child.findViewById(R.id.tv_end_time);

            if (start_time.getText().length() != 0 && end_time.getText().length() != 0) {
                mTimeList.add(start_time.getText().toString() + "|" + end_time.getText().toString());
            }
        }
    }

    private boolean checkTime() {
        boolean result = true;

        for (int i = 0; i < ll_time_set.getChildCount(); i++) {
            View child = ll_time_set.getChildAt(i);

            TextView start_time = child.findViewById(R.id.tv_start_time);
            TextView end_time = child.findViewById(R.id.tv_end_time);

            if (start_time.getText().length() != 0 && end_time.getText().length() != 0) {
                // Zero-padded "HH:mm" strings compare in time order: "09:30" against "10:00" is
                // negative and passes, "18:00" against "09:00" is positive and fails, and equal
                // times pass.
                if(start_time.getText().toString().compareTo(end_time.getText().toString()) > 0) {
                    // A dialog is built for each failing row, so several bad rows show several
                    // alerts.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("종료시간이 시작시간보다 일찍일 수 없습니다.").setCancelable(false).setPositiveButton(
                            getResources().getString(R.string.s_okok) ,new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) { }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                    // Once any row fails, the result stays false for the rest of the scan.
                    result = false;
                }
            }
        }

        return result;
    }

    // 정기권 등록
    private void tcktInsert() {
        // The parking lot id comes from the preference object held by OwnerHomeActivity.
        String parkingLotId = OwnerHomeActivity.preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID);

        String name = et_name.getText().toString();
        // Commas are stripped, so a displayed 100,000 is sent as 100000.
        String price = et_price.getText().toString().replaceAll(",","");

        // Copying into sets drops any repeated day or range before the request is built.
        Set<String> dayOfWeeks = new HashSet<>();
        for(String s : mDayList) {
            dayOfWeeks.add(s);
        }

        Set<String> times = new HashSet<>();
        for(String s : mTimeList) {
            times.add(s);
        }

        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("name", name);
        params.put("dayOfWeeks", dayOfWeeks);
        params.put("times", times);
        params.put("price", price);

        APIManager.getInstance().callAPI(this, this, APIUrl.PARKINGLOT_MONTHLY_TICKET_INFO_INSERT, params,
                new RequestHandler(this) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject resultObject) {
                        super.onSuccess(statusCode, headers, resultObject);

                        if (resultObject != null && resultObject.optInt("code") == 0) {
                            // The popup's button finishes the screen; a non-zero code shows
                            // nothing and leaves the form open.
                            showPopup(getResources().getString(R.string.s_tckt_manage_edit_insert_success));
                        }
                    }
                });
    }

    // 정기권 수정
    private void tcktUpdate() {
        String parkingLotId = OwnerHomeActivity.preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID);

        // Reached only in edit mode; in add mode mMonthlyTicketInfo is null and the update control
        // is not shown.
        int monthlyTicketInfoId = mMonthlyTicketInfo.getMonthlyTicketInfoId();
        String name = et_name.getText().toString();
        String price = et_price.getText().toString().replaceAll(",","");

        Set<String> dayOfWeeks = new HashSet<>();
        for(String s : mDayList) {
            dayOfWeeks.add(s);
        }

        Set<String> times = new HashSet<>();
        for(String s : mTimeList) {
            times.add(s);
        }

        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("monthlyTicketInfoId", monthlyTicketInfoId);
        params.put("name", name);
        params.put("dayOfWeeks", dayOfWeeks);
        params.put("times", times);
        params.put("price", price);

        APIManager.getInstance().callAPI(this, this, APIUrl.PARKINGLOT_MONTHLY_TICKET_INFO_UPDATE, params,
                new RequestHandler(this) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject resultObject) {
                        super.onSuccess(statusCode, headers, resultObject);

                        if (resultObject != null && resultObject.optInt("code") == 0) {
                            // On success the screen closes through showPopup(); otherwise it stays
                            // open with the edits in place.
                            showPopup(getResources().getString(R.string.s_tckt_manage_edit_update_success));
                        }
                    }
                });
    }

    // 정기권 삭제
    private void tcktDelete(int parkingLotId, int monthlyTicketInfoId) {
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("monthlyTicketInfoId", monthlyTicketInfoId);

        APIManager.getInstance().callAPI(this, this, APIUrl.PARKINGLOT_MONTHLY_TICKET_INFO_DELETE, params,
                new RequestHandler(this) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject resultObject) {
                        super.onSuccess(statusCode, headers, resultObject);

                        if (resultObject != null && resultObject.optInt("code") == 0) {
                            // A successful delete closes the screen through the same popup.
                            showPopup(getResources().getString(R.string.s_tckt_manage_edit_delete_success));
                        }
                    }
                });
    }

    private ArrayList<String> uniqueList(ArrayList<String> res) { // 중복 요소 제거
        // The HashSet drops duplicates; the result follows the set's iteration order, not the
        // input order.
        Set<String> set = new HashSet<>(res);
        ArrayList<String> newList = new ArrayList<>();
        for (Object element : set) {
            newList.add((String) element);
        }
        return newList;
    }

    /**
     * The dialog cannot be cancelled, so the user must press its button, which finishes the
     * activity.
     */
    private void showPopup(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg).setCancelable(false).setPositiveButton(getResources().getString(R.string.s_okok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
