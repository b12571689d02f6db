/*
 * Shows one parked car's web-discount detail: a list header with the lot name, car number, entry
 * and parking times and a photo, above a list of discounts already applied to the car. onCreate
 * reads carNo and parkingId from the Intent and loads the detail. Each code-0 detail load rebuilds
 * the shared discount list and then fetches the lot's discount menu, which preselects its first
 * entry into discountId. Applying a discount sends discountId with the note, cancelling one sends
 * the row's webDiscountParkingId, and editing the car number replaces carNo; each ends by
 * reloading the detail. The lot id always comes from the stored PARKING_LOT_ID preference.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.WebDCListAdapter;
import kr.co.solrolor.partner.model.WebCarDCListInfo;
import kr.co.solrolor.partner.model.WebDiscountMenuListInfo;
import kr.co.solrolor.partner.popup.ModifyCarNumberPopup;
import kr.co.solrolor.partner.popup.WebDCSelPopup;
import kr.co.solrolor.partner.popup.WebDiscountOkPopup;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.ApplicationData;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebDCCarDetailActivity extends BaseActivity {

    /**
     * Bound by ButterKnife in onCreate. The header views are not bound this way because they live
     * in a separately inflated header and are found by id instead.
     */
    @BindView(R.id.lv_web_list) ListView lv_web_list;
    @BindView(R.id.rl_back) RelativeLayout rl_back;

    private TextView tv_park_name;
    private TextView tv_car_number;
    private TextView tv_enter_date;
    private TextView tv_enter_time;
    private TextView tv_parking_time;
    private TextView tv_discount_name;
    private TextView tv_total_count;
    private RelativeLayout rl_discount_ok;
    private LinearLayout ln_layout_not_vip;
    private LinearLayout ln_layout_vip;
    private TextView tv_enter_date_2;
    private TextView tv_parking_time_2;
    private TextView cd_header_holding_time_tv;
    private TextView cd_header_actual_parking_time_tv;
    private RelativeLayout rl_select_discount;
    private EditText et_note;
    private ImageView iv_parking_car_img;
    private ImageView iv_discount_num;

    /**
     * The same instance is handed to WebDCListAdapter, so it must be cleared and refilled in
     * place, never reassigned, for notifyDataSetChanged to show new rows.
     */
    private ArrayList<WebCarDCListInfo> webCarDCListInfos;
    /**
     * Filled by parkWebDiscountListAPI and passed to WebDCSelPopup. The index the popup returns is
     * read against this list.
     */
    private ArrayList<WebDiscountMenuListInfo> webDiscountMenuListInfos;

    private WebDCListAdapter adapter;
    private String carNo = "";
    private String parkingId = "";
    /**
     * Discount menu id sent when applying a discount. It is set to the first menu entry after each
     * menu load, replaced by the user's pick in the selection popup, and left empty when the menu
     * list is empty.
     */
    private String discountId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_dccar_detail);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // carNo may later be replaced by the number edited in ModifyCarNumberPopup; parkingId
        // stays fixed for the activity's life.
        carNo = intent.getStringExtra("carNo");
        parkingId = intent.getStringExtra("parkingId");

        webCarDCListInfos = new ArrayList<>();
        webDiscountMenuListInfos = new ArrayList<>();
        // The same listener class serves the header's clicks and the adapter's row buttons, and
        // dispatches on the view id.
        adapter = new WebDCListAdapter(this,webCarDCListInfos , new onClickListener());

        // Inflated with no parent, so its views are reachable only through v until it is attached
        // as the list header below.
        View v = getLayoutInflater().inflate(R.layout.web_list_header, null, false);
        tv_park_name = v.findViewById(R.id.tv_park_name);
        tv_car_number = v.findViewById(R.id.tv_car_number);
        tv_enter_date = v.findViewById(R.id.tv_enter_date);
        tv_enter_time = v.findViewById(R.id.tv_enter_time);
        tv_parking_time = v.findViewById(R.id.tv_parking_time);
        tv_discount_name = v.findViewById(R.id.tv_discount_name);
        rl_discount_ok = v.findViewById(R.id.rl_discount_ok);
        tv_total_count = v.findViewById(R.id.tv_total_count);
        ln_layout_not_vip = v.findViewById(R.id.ln_layout_not_vip);
        ln_layout_vip = v.findViewById(R.id.ln_layout_vip);
        tv_enter_date_2 = v.findViewById(R.id.tv_enter_date_2);
        tv_parking_time_2 = v.findViewById(R.id.tv_parking_time_2);
        cd_header_holding_time_tv = v.findViewById(R.id.cd_header_holding_time_tv);
        cd_header_actual_parking_time_tv = v.findViewById(R.id.cd_header_actual_parking_time_tv);
        rl_select_discount = v.findViewById(R.id.rl_select_discount);
        iv_parking_car_img = v.findViewById(R.id.iv_parking_car_img);
        iv_discount_num = v.findViewById(R.id.iv_discount_num);
        et_note = v.findViewById(R.id.et_note);


        // Separate listener instances are harmless here because the class holds no state.
        rl_discount_ok.setOnClickListener(new onClickListener());
        rl_select_discount.setOnClickListener(new onClickListener());
        iv_discount_num.setOnClickListener(new onClickListener());

        // The header is added before setAdapter, which older ListView versions require. It is
        // passed as not selectable, so taps on it are not treated as list item clicks.
        lv_web_list.addHeaderView(v, null, false);
        lv_web_list.setAdapter(adapter);

        // Initial load. The rest of the screen, including the discount menu, follows from its
        // response.
        parkWebDCListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID),carNo,parkingId,"");
    }

    @OnClick({R.id.rl_back})
    public void onActivityClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();;
                break;
        }
    }

    /**
     * Handles every click on this screen except the back button, switching on the clicked view's
     * id. Ids not listed fall through and do nothing.
     */
    public class onClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_discount_cancle:
                    // The cancel button's tag is read as a decimal index into webCarDCListInfos. A
                    // non-numeric or missing tag throws here, before any dialog appears.
                    int tag = Integer.parseInt(v.getTag().toString());
                    AlertDialog.Builder builder = new AlertDialog.Builder(WebDCCarDetailActivity.this);
                    builder.setMessage(getResources().getString(R.string.s_web_dc_cancel_popup_message))
                            .setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                public void onClick(final DialogInterface dialog, int id) {
                                    // The index is resolved when OK is pressed, against whatever
                                    // the list holds at that moment.
                                    webDIscountCancleAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID),webCarDCListInfos.get(tag).getWebDiscountParkingId() );
                                }
                            });
                    // The negative button only closes the dialog. setCancelable(false) above stops
                    // back presses and outside taps from dismissing it, so the user has to choose
                    // one of the two buttons.
                    builder.setNegativeButton(getResources().getString(R.string.s_cancel), new DialogInterface.OnClickListener() {
                        public void onClick(final DialogInterface dialog, int id) {

                        }
                    });
                    builder.create().show();
                    break;
                case R.id.iv_discount_num:
                    ModifyCarNumberPopup modifyCarNumberPopup = new ModifyCarNumberPopup(WebDCCarDetailActivity.this);
                    modifyCarNumberPopup.setNum(carNo);
                    modifyCarNumberPopup.setParkingId(parkingId);
                    modifyCarNumberPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // Any result other than "cancel" counts as a completed edit: the
                            // popup's number replaces carNo and the detail is reloaded under it.
                            // getResult() is dereferenced directly, so the popup must set a
                            // non-null result before it dismisses.
                            if (!modifyCarNumberPopup.getResult().equals("cancel")) {
                                carNo = modifyCarNumberPopup.getNum();
                                parkWebDCListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID),carNo,parkingId,"");
                            }
                        }
                    });
                    modifyCarNumberPopup.show();
                    break;
                case R.id.rl_discount_ok:
                   // The note text goes out as the comment. discountId is sent as it stands, so
                   // with an empty menu an empty discountInfoId is sent.
                   String content = et_note.getText().toString();
                   webDiscountAccepAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), parkingId, discountId, content);
                    break;
                case R.id.rl_select_discount:
                    WebDCSelPopup webDCSelPopup = new WebDCSelPopup(WebDCCarDetailActivity.this,webDiscountMenuListInfos);
                    webDCSelPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // An empty result means nothing was picked, and the current selection
                            // stays. Otherwise the result is a decimal index into
                            // webDiscountMenuListInfos; for example, "2" selects the third entry
                            // and copies its name and id.
                            if (!webDCSelPopup.getResult().equals("")){
                                int position = Integer.parseInt(webDCSelPopup.getResult());
                                tv_discount_name.setText(webDiscountMenuListInfos.get(position).getName());
                                discountId = webDiscountMenuListInfos.get(position).getDiscountInfoId();
                            }
                        }
                    });
                    webDCSelPopup.show();
                    break;

            }
        }
    }



    /**
     * Loads the car detail and its applied discounts and redraws the header and list. Every other
     * action on this screen ends in this refresh.
     */
    private void parkWebDCListAPI(String parkingLotId, String carNum, String parkingId, String lastId) {

        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("carNo", carNum);
        params.put("parkingId", parkingId);
        params.put("lastId", lastId);

        APIManager.getInstance().callAPI(this, this,APIUrl.WEB_SELECT_CAR_DETAIL, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Only code 0 updates the screen. Other codes and a null body leave the current
                // display as it is.
                if (response != null) {
                    int result = response.optInt("code");
                    switch (result) {
                        case 0:
                            try {
                                JSONObject infoObject = response.optJSONObject("info");
                                // vipFlag and freeMinutes are read from the top level of the
                                // response; the other header values come from its info object.
                                String vipFlag = response.optString("vipFlag");
                                String freeMinutes = response.optString("freeMinutes");
                                String enterDateMin = infoObject.optString("minutes");
                                String enterDate = infoObject.optString("enterDate");
                                tv_park_name.setText(infoObject.optString("name"));
                                tv_car_number.setText(infoObject.optString("carNo"));
                                // A vipFlag of "y" or "Y" shows the VIP block with the entry
                                // timestamp, free time and actual parking time. Any other value,
                                // including a missing flag, shows the regular block with a
                                // separate date and time.
                                if (vipFlag.equalsIgnoreCase("y")){
                                    ln_layout_vip.setVisibility(View.VISIBLE);
                                    ln_layout_not_vip.setVisibility(View.GONE);
                                    // An empty minutes value is replaced by a fixed zero-minute
                                    // literal before conversion, so this text is never left blank.
                                    tv_parking_time_2.setText(
                                            CommonUtils.convertMinuteToHour(
                                                    CommonUtils.isEmpty(infoObject.optString("minutes"))?
                                                    "0분":infoObject.optString("minutes")));
                                    // That method parses the entry date without its own catch. A
                                    // non-numeric enterDate therefore throws into this try and
                                    // skips the photo and the list rebuild below.
                                    updateUIParkingTimeForVip(
                                            freeMinutes,
                                            enterDateMin,
                                            enterDate);
                                }else{
                                    ln_layout_vip.setVisibility(View.GONE);
                                    ln_layout_not_vip.setVisibility(View.VISIBLE);
                                    // enterDate is parsed as a long timestamp. An empty or
                                    // non-numeric value throws NumberFormatException, which the
                                    // catch below swallows; the remaining header fields and the
                                    // list then keep their previous contents.
                                    tv_enter_date.setText(CommonUtils.ConvertDate(Long.parseLong(infoObject.optString("enterDate"))));
                                    tv_enter_time.setText(CommonUtils.ConvertTimeFull(Long.parseLong(infoObject.optString("enterDate"))));
                                    tv_parking_time.setText(
                                            CommonUtils.convertMinuteToHour(
                                                    CommonUtils.isEmpty(infoObject.optString("minutes"))?
                                                    "0분":infoObject.optString("minutes")));
                                 }
                                 // The image path is the app's image prefix joined with the url
                                 // field. If loading fails, the default lot image is shown.
                                 Glide.with(WebDCCarDetailActivity.this).load(ApplicationData.getImgPrefix() + infoObject.optString("url"))
                                         .error(getResources().getDrawable(R.drawable.img_park_default))
                                        .into(iv_parking_car_img);
                                JSONArray discountListArray = response.optJSONArray("DiscountList");
                                // The list is cleared in place right before it is refilled, so
                                // repeated refreshes never stack rows. If DiscountList is missing,
                                // the loop throws after the clear and the list ends up empty.
                                webCarDCListInfos.clear();
                                for (int i = 0; i < discountListArray.length(); i++) {
                                    JSONObject discountObject = discountListArray.optJSONObject(i);
                                    WebCarDCListInfo webCarDCListInfo = new WebCarDCListInfo();
                                    webCarDCListInfo.setRegDate(discountObject.optString("regDate"));
                                    webCarDCListInfo.setStoreName(discountObject.optString("storeName"));
                                    webCarDCListInfo.setGroup_name(discountObject.optString("group_name"));
                                    webCarDCListInfo.setIsFreeDiscount(discountObject.optString("isFreeDiscount"));
                                    webCarDCListInfo.setDiscountInfoId(discountObject.optString("discountInfoId"));
                                    webCarDCListInfo.setWebDiscountParkingId(discountObject.optString("webDiscountParkingId"));
                                    webCarDCListInfo.setTotalCount(discountObject.optString("totalCount"));
                                    webCarDCListInfo.setDiscountType(discountObject.optString("discountType"));
                                    webCarDCListInfos.add(webCarDCListInfo);
                                }
                                // The count text is taken from the first row's totalCount field,
                                // not from the number of rows. With no rows it falls back to zero.
                                if (discountListArray.length() == 0){
                                    tv_total_count.setText("0"+ getResources().getString(R.string.s_count));
                                }else{
                                    tv_total_count.setText(webCarDCListInfos.get(0).getTotalCount()+ getResources().getString(R.string.s_count));
                                }


                            } catch (Exception e) {

                            }finally {
                                // This runs even when parsing failed, so after every code-0
                                // response the adapter redraws from the list and the discount menu
                                // is reloaded. That reload also resets discountId to the first
                                // menu entry, discarding an earlier pick.
                                adapter.notifyDataSetChanged();
                                parkWebDiscountListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
                            }

                            break;

                        default:

                            break;
                    }
                }
            }

        });
    }

    /**
     * Asks the server to remove one applied discount by its webDiscountParkingId. On code 0 it
     * reloads the detail, so the list reflects the server's state.
     */
    private void webDIscountCancleAPI(String parkingLotId, String webDiscountParkingId) {

        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("webDiscountParkingId", webDiscountParkingId);

        APIManager.getInstance().callAPI(this, this,APIUrl.WEB_SELECT_CAR_DISCOUNT_CANCEL, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null) {
                    int result = response.optInt("code");
                    switch (result) {
                        case 0:
                            try {
                              parkWebDCListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID),carNo,parkingId,"");
                            } catch (Exception e) {

                            }

                            break;

                        default:

                            break;
                    }
                }
            }

        });
    }

    /**
     * Loads the lot's selectable discount menu into webDiscountMenuListInfos. The finally block
     * then decides the preselected entry.
     */
    private void parkWebDiscountListAPI(String parkingLotId) {

        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);

        APIManager.getInstance().callAPI(this, this,APIUrl.WEB_PARK_DISCOUNT_LIST, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null) {
                    int result = response.optInt("code");
                    switch (result) {
                        case 0:
                            try {
                                JSONArray menuListArray = response.optJSONArray("webDiscountMenuList");

                                // The list is cleared before it is refilled. If
                                // webDiscountMenuList is missing, the loop throws after the clear,
                                // so the finally block sees an empty list and blanks both the name
                                // and discountId.
                                webDiscountMenuListInfos.clear();
                                for (int i = 0; i < menuListArray.length(); i++) {
                                    JSONObject menuObject = menuListArray.optJSONObject(i);
                                    WebDiscountMenuListInfo webDiscountMenuListInfo = new WebDiscountMenuListInfo();
                                    webDiscountMenuListInfo.setName(menuObject.optString("name"));
                                    webDiscountMenuListInfo.setNum(menuObject.optString("num"));
                                    webDiscountMenuListInfo.setDiscountInfoId(menuObject.optString("discountInfoId"));
                                    webDiscountMenuListInfos.add(webDiscountMenuListInfo);
                                }
                            } catch (Exception e) {

                            }finally {
                                // Preselect the first discount menu, if any
                                if (webDiscountMenuListInfos.size() == 0){
                                    tv_discount_name.setText("");
                                    discountId = "";
                                }else {
                                    tv_discount_name.setText(webDiscountMenuListInfos.get(0).getName());
                                    discountId = webDiscountMenuListInfos.get(0).getDiscountInfoId();
                                }
                            }

                            break;

                        default:

                            break;
                    }
                }
            }

        });
    }

    /**
     * Applies discountInfoId to the parking record, with the note sent as the comment. On code 0
     * the note field is emptied and a confirmation popup decides what happens next.
     */
    private void webDiscountAccepAPI(String parkingLotId,String parkingId, String discountInfoId, String content) {

        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("parkingId", parkingId);
        params.put("discountInfoId", discountInfoId);
        params.put("comment", content);

        APIManager.getInstance().callAPI(this, this,APIUrl.WEB_DISCOUNT_ACCEP, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null) {
                    int result = response.optInt("code");
                    switch (result) {
                        case 0:
                            try {
                                et_note.setText("");
                                WebDiscountOkPopup webDiscountOkPopup = new WebDiscountOkPopup(WebDCCarDetailActivity.this);
                                webDiscountOkPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        // A popup result of "next" keeps this screen open and
                                        // reloads it. Any other result, including null, closes the
                                        // activity.
                                        if (webDiscountOkPopup.getResult() != null && webDiscountOkPopup.getResult().equals("next")){
                                            parkWebDCListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID),carNo,parkingId,"");
                                        }else{
                                            finish();
                                        }
                                    }
                                });
                                webDiscountOkPopup.show();
                            } catch (Exception e) {

                            }
                            break;
                        default:
                            break;
                    }
                }
            }

        });
    }

    /**
     * Fills the VIP block: the entry timestamp in yyyy-MM-dd HH:mm:ss form, the free holding time,
     * and the actual parking time, which is total minutes minus free minutes, floored at zero.
     */
    private void updateUIParkingTimeForVip(String freeMinutes, String currentParkingMinutes, String enterDate) {


        // This line has no guard: a non-numeric enterDate throws to the caller before any field
        // here is set.
        tv_enter_date_2.setText( CommonUtils.ConvertDateWithFormat(Long.parseLong(enterDate), "yyyy-MM-dd HH:mm:ss") );
        cd_header_holding_time_tv.setText( CommonUtils.convertMinuteToHour(freeMinutes) );



        // Both values default to zero, so a failed parse below still leaves a number to subtract.
        long freeMinute = 0l;
        long currentParkingMinute = 0l;
        // If freeMinutes fails to parse, the second parse is never reached, both values stay 0,
        // and the result is 0. If only currentParkingMinutes fails, with free "30", the result is
        // 0 - 30, which the clamp below turns into 0.
        try {
            freeMinute = Long.parseLong(freeMinutes);
            currentParkingMinute = Long.parseLong(currentParkingMinutes);
        } catch (Exception e) {
            e.printStackTrace();
        }

        long actualParkingTime = currentParkingMinute - freeMinute;
        //현재는 무료주차 + 실제주차 = 총 주차시간 이다!

        //실제주차가 음수로 나오는 경우가 있다. 즉 +가 아니라 -가 될수가 있다 ex) 5 - 10
        //예를 들어 현재주차시간이 10분인데 5분 무료주차 라면 실제주차시간은 5분 나와야 한다
        actualParkingTime = actualParkingTime < 0 ? 0 : actualParkingTime;

        // For example, 95 total minutes with 30 free gives 65, which is passed as "65" to
        // convertMinuteToHour.
        cd_header_actual_parking_time_tv.setText( CommonUtils.convertMinuteToHour( String.valueOf(actualParkingTime) ) );
    }

}
