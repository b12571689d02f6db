/*
 * Loads the web-discount menu list of one partner shop for the current parking lot, shows one
 * editable row per menu, and posts the chosen settings back. onResume reads the lot id and calls
 * the list request; its success handler fills partnerWebDCListInfos, then setIsUse and setMenu
 * build the rows. Each row's text watchers and time picker write into a matching holder in
 * useTicketInfos, at the same index. validationCheck enables the save button only while every
 * switched-on row has its required values. Saving runs setMenus, which joins the rows and the
 * queued deleteIds into strings for the insert request.
 */
package kr.co.solrolor.partner.ui;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.PartnerWebDCListInfo;
import kr.co.solrolor.partner.model.UseTicketInfo;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopWebDCSettingActivity extends BaseActivity {

    /**
     * Assigned in onCreate; the preference reads in this class are static calls on Preference.
     */
    private static Preference preference;

    /**
     * Read in onCreate and again in each onResume, so a lot id changed while this screen was
     * paused is used for the next list load and for the save.
     */
    private String parkingLotId;
    /**
     * Rows as parsed from the server, in server order. Row taps flip isUse here, and setMenu
     * writes typed values back into these objects before it rebuilds. Index x of this list and
     * index x of useTicketInfos always describe the same menu.
     */
    private ArrayList<PartnerWebDCListInfo> partnerWebDCListInfos;
    /**
     * One edit holder per row, rebuilt by every setMenu call. The validation checks and setMenus
     * read only these. An empty string means "not entered", and the unset markers "0", "null" and
     * null from the server are turned into "".
     */
    private ArrayList<UseTicketInfo> useTicketInfos;
    /**
     * Either "y" or "n" once a list has loaded, taken from the response and then changed by the
     * two choice rows. Before the first load it is "", which setIsUse treats like "n". It is sent
     * unchanged as isUseWebDiscount on save.
     */
    private String isUseWebDiscount = "";
    /**
     * discountInfoIds of rows switched off since the last load. A successful load clears it,
     * switching a row back on takes its id out again, and setMenus joins it with "|" for the
     * deleteIds parameter.
     */
    private ArrayList<String> deleteIds;
    /**
     * Null if the starting intent carried no "partnerId" extra. The same value is sent with both
     * requests and handed back to ShopDetailActivity on every way out of this screen.
     */
    private String partnerId = "";
    /**
     * Rebuilt from "" by each setMenus call, so nothing from an earlier save attempt leaks into
     * the next one.
     */
    private String totalMenus = "";
    /**
     * Rebuilt from "" by each setMenus call from the current deleteIds.
     */
    private String totalDeleteIds = "";
    /**
     * Set by the period time picker to the picked time as four digits "HHmm". The value that is
     * actually sent comes from the row's holder, not from this field.
     */
    private String outTime = "";
    /**
     * Set by the rent time picker to the picked duration in whole minutes. The value sent comes
     * from the row's holder.
     */
    private String limitTime = "";
    private boolean check = false;


    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.ll_menu_list)
    LinearLayout ll_menu_list;

    @BindView(R.id.ll_web_dc_no)
    LinearLayout ll_web_dc_no;
    @BindView(R.id.ll_web_dc_ok)
    LinearLayout ll_web_dc_ok;
    /**
     * The save button. validationCheck is the only code here that enables or disables it, and its
     * click runs setMenus.
     */
    @BindView(R.id.tv_web_dc_ok)
    TextView tv_web_dc_ok;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    /**
     * setIsUse selects exactly one of this icon and iv_web_dc_ok, so the pair always shows one
     * choice.
     */
    @BindView(R.id.iv_web_dc_no)
    ImageView iv_web_dc_no;
    @BindView(R.id.iv_web_dc_ok)
    ImageView iv_web_dc_ok;

    /**
     * Binds the views and creates the three empty lists. No request is made here: the list is
     * loaded in onResume, which follows onCreate, so the first load and every later resume go
     * through the same path.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_web_dcsetting);
        ButterKnife.bind(this);


        preference = new Preference();

        parkingLotId = Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID);

        partnerWebDCListInfos = new ArrayList<>();
        useTicketInfos = new ArrayList<>();
        deleteIds = new ArrayList<>();


        partnerId = getIntent().getStringExtra("partnerId");


    }

    /**
     * The two choice rows only change the flag and the icons; nothing is sent until the save
     * button is pressed. The back arrow leaves without saving.
     */
    @OnClick({R.id.ll_web_dc_no, R.id.ll_web_dc_ok, R.id.rl_back, R.id.tv_web_dc_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_web_dc_no:
                isUseWebDiscount = "n";

                setIsUse();

                break;
            case R.id.ll_web_dc_ok:
                isUseWebDiscount = "y";

                setIsUse();

                break;
            // Opens a fresh ShopDetailActivity for the same partner and finishes this one, so
            // anything typed but not saved is dropped. onBackPressed does the same.
            case R.id.rl_back:
                Intent intent = new Intent(this, ShopDetailActivity.class);
                intent.putExtra("partnerId", partnerId);

                startActivity(intent);

                finish();
                break;
            // Reachable only while validationCheck has enabled the button.
            case R.id.tv_web_dc_ok:

                setMenus();

                break;
        }
    }

    /**
     * The super call runs the default back handling. The detail screen is still started afterwards
     * with the same partnerId, so leaving by the system back key matches leaving by the back
     * arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();


        Intent intent = new Intent(this, ShopDetailActivity.class);
        intent.putExtra("partnerId", partnerId);

        startActivity(intent);

        finish();
    }


    /**
     * Only "y" selects the "ok" icon. Every other value, including "" before the first load,
     * selects the "no" icon.
     */
    private void setIsUse() {

        if (isUseWebDiscount.equals("y")) {

            iv_web_dc_ok.setSelected(true);
            iv_web_dc_no.setSelected(false);

        } else {

            iv_web_dc_ok.setSelected(false);
            iv_web_dc_no.setSelected(true);

        }

    }

    /**
     * Each resume reloads the list. A successful response clears the rows, the holders and the
     * queued deletions, so typing or toggling that was not saved before the screen left the
     * foreground is lost.
     */
    @Override
    public void onResume() {
        super.onResume();

        parkingLotId = Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID);


        partnerWebDCListAPI(parkingLotId, partnerId);

        // Checks the lists as they are at this moment. On the first resume they are still empty if
        // the response has not arrived yet, so all three checks pass and the button starts enabled
        // until setMenu runs its own check.
        validationCheck();

    }


    /**
     * Rebuilds every row from partnerWebDCListInfos and a fresh useTicketInfos. Each type branch
     * adds exactly one holder, so the indices of the two lists stay matched. It runs after loading
     * and after every on/off toggle. The values typed so far are first copied from useTicketInfos
     * into the rows, so a rebuild shows and keeps them.
     */
    private void setMenu() {
        // Old rows are detached here. Their watchers still point at the old holders, but those
        // holders are dropped by the clear below, so only the new views feed the new holders.
        ll_menu_list.removeAllViews();
        // Runs only over holders from the previous build. Right after a load, useTicketInfos is
        // empty and the loaded values show as parsed. Example: the user clears a free-number field
        // that loaded "500". The holder then has "", typedOrUnset gives "null", and the rebuilt
        // row shows an empty field instead of 500.
        for (int x = 0; x < useTicketInfos.size(); x++) {
            partnerWebDCListInfos.get(x).setFreeNum(typedOrUnset(useTicketInfos.get(x).getFreeNum(), partnerWebDCListInfos.get(x).getFreeNum()));
            partnerWebDCListInfos.get(x).setNum(typedOrUnset(useTicketInfos.get(x).getNum(), partnerWebDCListInfos.get(x).getNum()));
            partnerWebDCListInfos.get(x).setOnePrice(typedOrUnset(useTicketInfos.get(x).getOnePrice(), partnerWebDCListInfos.get(x).getOnePrice()));
            partnerWebDCListInfos.get(x).setLimitTime(typedOrUnset(useTicketInfos.get(x).getLimitTime(), partnerWebDCListInfos.get(x).getLimitTime()));
            partnerWebDCListInfos.get(x).setOutTime(typedOrUnset(useTicketInfos.get(x).getOutTime(), partnerWebDCListInfos.get(x).getOutTime()));
        }
        useTicketInfos.clear();

        for (int x = 0; x < partnerWebDCListInfos.size(); x++) {
            UseTicketInfo useTicketInfo = new UseTicketInfo();

            // In the "pricediscount" layout the free-number field is relabelled from string
            // resources, and the price and count sections are hidden. The hidden price still holds
            // the loaded value, and the watcher copies it into the holder, so it is still checked
            // and sent.
            if (partnerWebDCListInfos.get(x).getType().equals("pricediscount")) {

                View view = getLayoutInflater().inflate(R.layout.web_dc_menu_item, null);
                LinearLayout ll_dc_item = view.findViewById(R.id.ll_dc_item);

                LinearLayout llSetView = view.findViewById(R.id.ll_set_view);
                ImageView ivDcState = view.findViewById(R.id.iv_dc_state);
                TextView tvDcName = view.findViewById(R.id.tv_dc_name);
                EditText et_freenum = view.findViewById(R.id.et_freenum);
                TextView tvFreeNum = view.findViewById(R.id.tv_freenum);
                TextView tvUnitFreeNum = view.findViewById(R.id.unit_freenum);
                tvFreeNum.setText(getResources().getString(R.string.s_shop_web_discount_monthly_price));
                tvUnitFreeNum.setText(getResources().getString(R.string.s_shop_charge_measure2));
                EditText et_price = view.findViewById(R.id.et_price);
                LinearLayout llPrice = view.findViewById(R.id.layout_price);
                llPrice.setVisibility(View.GONE);
                TextView tvOneCnt = view.findViewById(R.id.et_one_cnt);
                LinearLayout llOneCnt = view.findViewById(R.id.layout_one_cnt);
                llOneCnt.setVisibility(View.GONE);

                ImageView ivDot = view.findViewById(R.id.iv_dot);

                // The row index is kept as a tag. The row's click handler reads it back with
                // parseInt to find its entries in both lists.
                ll_dc_item.setTag(x);
                ivDcState.setTag(x);
                tvDcName.setTag(x);
                et_freenum.setTag(x);
                et_price.setTag(x);
                tvOneCnt.setTag(x);


                tvDcName.setText(partnerWebDCListInfos.get(x).getDcName());

                // The text "null" marks an unset value. It comes from the parse for a JSON null
                // and from typedOrUnset, and it shows as an empty field. Any other value is
                // formatted for display; the watchers remove commas before storing.
                if (partnerWebDCListInfos.get(x).getFreeNum().equals("null")) {
                    et_freenum.setText("");
                } else {
                    et_freenum.setText(CommonUtils.getNumberThreeEachFormat(partnerWebDCListInfos.get(x).getFreeNum()));
                }


                if (partnerWebDCListInfos.get(x).getOnePrice().equals("null")) {

                    et_price.setText("");

                } else {

                    et_price.setText(CommonUtils.getNumberThreeEachFormat(partnerWebDCListInfos.get(x).getOnePrice()));

                }

                // "y" shows the settings area and selects the state icon. Any other value hides
                // the area, so a switched-off row shows only its name.
                if (partnerWebDCListInfos.get(x).getIsUse().equals("y")) {
                    llSetView.setVisibility(View.VISIBLE);
                    ivDcState.setSelected(true);

                } else {
                    llSetView.setVisibility(View.GONE);
                    ivDcState.setSelected(false);
                }


                // A tap flips the row between on and off and then rebuilds every row. Switching
                // off queues the row's id for deletion but keeps the row, so it can be switched on
                // again. Switching on takes the id out of the queue.
                ll_dc_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = Integer.parseInt(ll_dc_item.getTag().toString());

                        if (partnerWebDCListInfos.get(position).getIsUse().equals("y")) {
                            partnerWebDCListInfos.get(position).setIsUse("n");

                            deleteIds.add(partnerWebDCListInfos.get(position).getDiscountInfoId());
                            setMenu();

                        } else {
                            partnerWebDCListInfos.get(position).setIsUse("y");

                            removeIndex(partnerWebDCListInfos.get(position).getDiscountInfoId());

                            setMenu();


                        }

                        validationCheck();

                    }
                });


                // Reformats while typing. setText inside onTextChanged fires this watcher again;
                // strAmount holds the last formatted text, and the inequality test stops that
                // second pass once the text equals it. The cursor is then moved to the end of the
                // new text.
                et_freenum.addTextChangedListener(new TextWatcher() {

                    String strAmount = "";

                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {

                        if (!arg0.toString().equals(strAmount)) {

                            strAmount = CommonUtils.getNumberThreeEachFormat(arg0.toString().replace(",", ""));
                            et_freenum.setText(strAmount);
                            Selection.setSelection(et_freenum.getText(),
                                    strAmount.length());
                        }

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1,
                                                  int arg2, int arg3) {
                    }

                    // Copies both fields, with commas removed, into this row's holder. Reading
                    // et_price as well keeps the holder's price in step even though its section is
                    // hidden. The button state is then updated.
                    @Override
                    public void afterTextChanged(Editable arg0) {

                        useTicketInfo.setFreeNum(et_freenum.getText().toString().replace(",", ""));
                        useTicketInfo.setOnePrice(et_price.getText().toString().replace(",", ""));

                        validationCheck();

                    }
                });

                // Filled in even though its section is hidden for this type.
                tvOneCnt.setText(partnerWebDCListInfos.get(x).getCount());


                ll_menu_list.addView(view);


                // The separator dot is hidden only under the last row of the whole list, whatever
                // that row's type.
                if (x == partnerWebDCListInfos.size() - 1) {
                    ivDot.setVisibility(View.GONE);
                } else {
                    ivDot.setVisibility(View.VISIBLE);
                }

                // The holder starts from the loaded values. "0", "null" and null all become "",
                // which counts as not entered. Example: a loaded freeNum of "0" gives "", so the
                // save button stays disabled while this row is switched on until a number is
                // typed.
                useTicketInfo.setDiscountInfoId(partnerWebDCListInfos.get(x).getDiscountInfoId());
                useTicketInfo.setType(partnerWebDCListInfos.get(x).getType());


                if (partnerWebDCListInfos.get(x).getFreeNum() == null || partnerWebDCListInfos.get(x).getFreeNum().equals("0") || partnerWebDCListInfos.get(x).getFreeNum().equals("null")) {
                    useTicketInfo.setFreeNum("");
                } else {
                    useTicketInfo.setFreeNum(partnerWebDCListInfos.get(x).getFreeNum());
                }

                if (partnerWebDCListInfos.get(x).getOnePrice() == null || partnerWebDCListInfos.get(x).getOnePrice().equals("0") || partnerWebDCListInfos.get(x).getOnePrice().equals("null")) {

                    useTicketInfo.setOnePrice("");
                } else {
                    useTicketInfo.setOnePrice(partnerWebDCListInfos.get(x).getOnePrice());
                }


                useTicketInfos.add(useTicketInfo);


            } else if (partnerWebDCListInfos.get(x).getType().equals("rent")) {
                View view = getLayoutInflater().inflate(R.layout.web_dc_menu_item3, null);
                LinearLayout llSetView = view.findViewById(R.id.ll_set_view);
                LinearLayout ll_dc_item = view.findViewById(R.id.ll_dc_item);

                ImageView ivDcState = view.findViewById(R.id.iv_dc_state);
                TextView tvDcName = view.findViewById(R.id.tv_dc_name);
                EditText et_freenum = view.findViewById(R.id.et_freenum);
                EditText et_price = view.findViewById(R.id.et_price);
                TextView tv_motel_end_time = view.findViewById(R.id.tv_motel_end_time);
                ImageView ivDot = view.findViewById(R.id.iv_dot);

                llSetView.setTag(x);
                ll_dc_item.setTag(x);
                ivDcState.setTag(x);
                tvDcName.setTag(x);
                et_freenum.setTag(x);
                et_price.setTag(x);
                tv_motel_end_time.setTag(x);
                ivDot.setTag(x);

                tvDcName.setText(partnerWebDCListInfos.get(x).getDcName());
                // This type shows num in the first field. freeNum is not shown, although the
                // holder still gets a copy of it below.
                if (partnerWebDCListInfos.get(x).getNum().equals("null")) {
                    et_freenum.setText("");

                } else {
                    et_freenum.setText(CommonUtils.getNumberThreeEachFormat(partnerWebDCListInfos.get(x).getNum()));

                }
                if (partnerWebDCListInfos.get(x).getOnePrice().equals("null")) {

                    et_price.setText("");

                } else {
                    et_price.setText(CommonUtils.getNumberThreeEachFormat(partnerWebDCListInfos.get(x).getOnePrice()));

                }

                if (partnerWebDCListInfos.get(x).getIsUse().equals("y")) {
                    llSetView.setVisibility(View.VISIBLE);
                    ivDcState.setSelected(true);

                } else {
                    llSetView.setVisibility(View.GONE);
                    ivDcState.setSelected(false);
                }

                // limitTime holds minutes. The code expects convertMinuteToHour2 to return hours
                // and minutes joined by ":". It splits on that colon, parses both parts, and pads
                // each to two digits. For example, a return of "1:30" would display hour 01 and
                // minute 30.
                if (partnerWebDCListInfos.get(x).getLimitTime().equals("null")) {

                    tv_motel_end_time.setText(getResources().getString(R.string.s_select));
                    tv_motel_end_time.setTextColor(getResources().getColor(R.color.c_95a0b0));

                } else {


                    String time = CommonUtils.convertMinuteToHour2(partnerWebDCListInfos.get(x).getLimitTime());
                    String[] arrTime = time.split(":");


                    tv_motel_end_time.setText(setTime(Integer.parseInt(arrTime[0])) + "시간 " + setTime(Integer.parseInt(arrTime[1])) + "분");
                    tv_motel_end_time.setTextColor(getResources().getColor(R.color.c_000000));

                }

                ll_dc_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = Integer.parseInt(ll_dc_item.getTag().toString());

                        if (partnerWebDCListInfos.get(position).getIsUse().equals("y")) {
                            partnerWebDCListInfos.get(position).setIsUse("n");


                            deleteIds.add(partnerWebDCListInfos.get(position).getDiscountInfoId());


                            setMenu();

                        } else {
                            partnerWebDCListInfos.get(position).setIsUse("y");

                            removeIndex(partnerWebDCListInfos.get(position).getDiscountInfoId());

                            setMenu();

                        }



                        validationCheck();
                    }
                });

                // Opens a 24-hour picker that always starts at 12:30, whatever the stored value
                // is. The picked hour is shown without padding and the minute with padding.
                // calcMunute turns the pick into total minutes for the holder; for example, 2 and
                // 15 give "135".
                tv_motel_end_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = Integer.parseInt(view.getTag().toString());


                        TimePickerDialog timePickerDialog = new TimePickerDialog(ShopWebDCSettingActivity.this, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int i, int i1) {

                                String minuteTemp = ShopWebDCSettingActivity.this.setTime(i1);


                                tv_motel_end_time.setText(i + "시간 " + minuteTemp + "분");
                                tv_motel_end_time.setTextColor(getResources().getColor(R.color.c_000000));

                                useTicketInfo.setLimitTime(calcMunute(i, i1));
                                limitTime = calcMunute(i, i1);

                                validationCheck();

                            }
                        }, 12, 30, true);
                        timePickerDialog.show();


                    }
                });


                // The rent watchers write the first field into num, not freeNum. Each of the two
                // watchers copies both fields, so the holder matches the screen whichever field
                // was edited.
                et_freenum.addTextChangedListener(new TextWatcher() {

                    String strAmount = "";

                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {

                        if (!arg0.toString().equals(strAmount)) {
                            strAmount = CommonUtils.getNumberThreeEachFormat(arg0.toString().replace(",", ""));
                            et_freenum.setText(strAmount);
                            Selection.setSelection(et_freenum.getText(),
                                    strAmount.length());
                        }

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1,
                                                  int arg2, int arg3) {
                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {

                        String num = et_freenum.getText().toString().replace(",", "");
                        useTicketInfo.setNum(num);

                        String price = et_price.getText().toString().replace(",", "");
                        useTicketInfo.setOnePrice(price);

                        validationCheck();


                    }
                });

                et_price.addTextChangedListener(new TextWatcher() {

                    String strAmount = "";

                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {

                        if (!arg0.toString().equals(strAmount)) {

                            strAmount = CommonUtils.getNumberThreeEachFormat(arg0.toString().replace(",", ""));
                            et_price.setText(strAmount);
                            Selection.setSelection(et_price.getText(),
                                    strAmount.length());
                        }

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1,
                                                  int arg2, int arg3) {
                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {

                        String num = et_freenum.getText().toString().replace(",", "");
                        useTicketInfo.setNum(num);

                        String price = et_price.getText().toString().replace(",", "");
                        useTicketInfo.setOnePrice(price);
                        validationCheck();

                    }
                });


                ll_menu_list.addView(view);


                if (x == partnerWebDCListInfos.size() - 1) {
                    ivDot.setVisibility(View.GONE);
                } else {
                    ivDot.setVisibility(View.VISIBLE);
                }


                // Unlike the number fields, limitTime is blanked only for null and "null". A
                // stored "0" stays "0" and counts as entered.
                useTicketInfo.setType(partnerWebDCListInfos.get(x).getType());


                useTicketInfo.setDiscountInfoId(partnerWebDCListInfos.get(x).getDiscountInfoId());

                if (partnerWebDCListInfos.get(x).getFreeNum() == null || partnerWebDCListInfos.get(x).getFreeNum().equals("0") || partnerWebDCListInfos.get(x).getFreeNum().equals("null")) {
                    useTicketInfo.setFreeNum("");
                } else {
                    useTicketInfo.setFreeNum(partnerWebDCListInfos.get(x).getFreeNum());
                }


                if (partnerWebDCListInfos.get(x).getNum() == null || partnerWebDCListInfos.get(x).getNum().equals("0") || partnerWebDCListInfos.get(x).getNum().equals("null")) {
                    useTicketInfo.setNum("");
                } else {
                    useTicketInfo.setNum(partnerWebDCListInfos.get(x).getNum());
                }

                if (partnerWebDCListInfos.get(x).getOnePrice() == null || partnerWebDCListInfos.get(x).getOnePrice().equals("0") || partnerWebDCListInfos.get(x).getOnePrice().equals("null")) {

                    useTicketInfo.setOnePrice("");
                } else {
                    useTicketInfo.setOnePrice(partnerWebDCListInfos.get(x).getOnePrice());
                }


                if (partnerWebDCListInfos.get(x).getLimitTime() == null || partnerWebDCListInfos.get(x).getLimitTime().equals("null")) {
                    useTicketInfo.setLimitTime("");
                } else {
                    useTicketInfo.setLimitTime(partnerWebDCListInfos.get(x).getLimitTime());
                }


                useTicketInfos.add(useTicketInfo);

            } else if (partnerWebDCListInfos.get(x).getType().equals("period")) {
                View view = getLayoutInflater().inflate(R.layout.web_dc_menu_item2, null);
                LinearLayout llSetView = view.findViewById(R.id.ll_set_view);
                LinearLayout ll_dc_item = view.findViewById(R.id.ll_dc_item);

                ImageView ivDcState = view.findViewById(R.id.iv_dc_state);
                TextView tvDcName = view.findViewById(R.id.tv_dc_name);
                EditText et_freenum = view.findViewById(R.id.et_freenum);
                EditText et_price = view.findViewById(R.id.et_price);
                TextView tv_motel_end_time = view.findViewById(R.id.tv_motel_end_time);
                ImageView ivDot = view.findViewById(R.id.iv_dot);

                llSetView.setTag(x);
                ll_dc_item.setTag(x);
                ivDcState.setTag(x);
                tvDcName.setTag(x);
                et_freenum.setTag(x);
                et_price.setTag(x);
                tv_motel_end_time.setTag(x);
                ivDot.setTag(x);

                tvDcName.setText(partnerWebDCListInfos.get(x).getDcName());

                if (partnerWebDCListInfos.get(x).getFreeNum().equals("null")) {
                    et_freenum.setText("");
                } else {
                    et_freenum.setText(CommonUtils.getNumberThreeEachFormat(partnerWebDCListInfos.get(x).getFreeNum()));
                }


                if (partnerWebDCListInfos.get(x).getOnePrice().equals("null")) {

                    et_price.setText("");

                } else {
                    et_price.setText(CommonUtils.getNumberThreeEachFormat(partnerWebDCListInfos.get(x).getOnePrice()));
                }


                if (partnerWebDCListInfos.get(x).getIsUse().equals("y")) {
                    llSetView.setVisibility(View.VISIBLE);
                    ivDcState.setSelected(true);

                } else {
                    llSetView.setVisibility(View.GONE);
                    ivDcState.setSelected(false);
                }

                // outTime must have at least four characters, because the display slices it into
                // "HH:mm". Example: "0930" shows as 09:30.
                if (partnerWebDCListInfos.get(x).getOutTime().equals("null")) {

                    tv_motel_end_time.setText(getResources().getString(R.string.s_select));
                    tv_motel_end_time.setTextColor(getResources().getColor(R.color.c_95a0b0));

                } else {


                    tv_motel_end_time.setText(partnerWebDCListInfos.get(x).getOutTime().substring(0, 2) + ":" + partnerWebDCListInfos.get(x).getOutTime().substring(2, 4));
                    tv_motel_end_time.setTextColor(getResources().getColor(R.color.c_000000));

                }

                ll_dc_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = Integer.parseInt(ll_dc_item.getTag().toString());

                        if (partnerWebDCListInfos.get(position).getIsUse().equals("y")) {
                            partnerWebDCListInfos.get(position).setIsUse("n");

                            deleteIds.add(partnerWebDCListInfos.get(position).getDiscountInfoId());
                            setMenu();
                        } else {
                            partnerWebDCListInfos.get(position).setIsUse("y");

                            removeIndex(partnerWebDCListInfos.get(position).getDiscountInfoId());

                            setMenu();
                        }
                        validationCheck();
                    }
                });

                // Both parts are padded to two digits before they are joined, so the stored value
                // is always four digits. Example: 9:05 gives the label "09:05" and the holder
                // value "0905".
                tv_motel_end_time.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        TimePickerDialog timePickerDialog = new TimePickerDialog(ShopWebDCSettingActivity.this, new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker timePicker, int i, int i1) {

                                String hourTemp = ShopWebDCSettingActivity.this.setTime(i);
                                String minuteTemp = ShopWebDCSettingActivity.this.setTime(i1);


                                tv_motel_end_time.setText(hourTemp + ":" + minuteTemp);
                                tv_motel_end_time.setTextColor(getResources().getColor(R.color.c_000000));


                                useTicketInfo.setOutTime(hourTemp + minuteTemp);
                                outTime = hourTemp + minuteTemp;

                                validationCheck();

                            }
                        }, 12, 30, true);
                        timePickerDialog.show();


                    }
                });

                et_freenum.addTextChangedListener(new TextWatcher() {

                    String strAmount = "";

                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {

                        if (!arg0.toString().equals(strAmount)) {

                            strAmount = CommonUtils.getNumberThreeEachFormat(arg0.toString().replace(",", ""));

                            et_freenum.setText(strAmount);
                            Selection.setSelection(et_freenum.getText(),
                                    strAmount.length());

                        }

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1,
                                                  int arg2, int arg3) {
                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {

                        String freenum = et_freenum.getText().toString().replace(",", "");
                        useTicketInfo.setFreeNum(freenum);

                        String price = et_price.getText().toString().replace(",", "");
                        useTicketInfo.setOnePrice(price);
                        validationCheck();


                    }
                });

                et_price.addTextChangedListener(new TextWatcher() {

                    String strAmount = "";

                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {

                        if (!arg0.toString().equals(strAmount)) {
                            strAmount = CommonUtils.getNumberThreeEachFormat(arg0.toString().replace(",", ""));
                            et_price.setText(strAmount);
                            Selection.setSelection(et_price.getText(),
                                    strAmount.length());

                        }

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1,
                                                  int arg2, int arg3) {
                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {

                        String freenum = et_freenum.getText().toString().replace(",", "");
                        useTicketInfo.setFreeNum(freenum);

                        String price = et_price.getText().toString().replace(",", "");
                        useTicketInfo.setOnePrice(price);
                        validationCheck();


                    }
                });


                ll_menu_list.addView(view);


                if (x == partnerWebDCListInfos.size() - 1) {
                    ivDot.setVisibility(View.GONE);
                } else {
                    ivDot.setVisibility(View.VISIBLE);
                }

                useTicketInfo.setType(partnerWebDCListInfos.get(x).getType());


                useTicketInfo.setDiscountInfoId(partnerWebDCListInfos.get(x).getDiscountInfoId());
                if (partnerWebDCListInfos.get(x).getFreeNum() == null || partnerWebDCListInfos.get(x).getFreeNum().equals("0") || partnerWebDCListInfos.get(x).getFreeNum().equals("null")) {
                    useTicketInfo.setFreeNum("");
                } else {
                    useTicketInfo.setFreeNum(partnerWebDCListInfos.get(x).getFreeNum());
                }

                // Set even though a period row has no field for num. setMenus and setPeriod never
                // read it for this type.
                if (partnerWebDCListInfos.get(x).getNum() == null || partnerWebDCListInfos.get(x).getNum().equals("0") || partnerWebDCListInfos.get(x).getNum().equals("null")) {
                    useTicketInfo.setNum("");
                } else {
                    useTicketInfo.setNum(partnerWebDCListInfos.get(x).getNum());
                }


                if (partnerWebDCListInfos.get(x).getOnePrice() == null || partnerWebDCListInfos.get(x).getOnePrice().equals("0") || partnerWebDCListInfos.get(x).getOnePrice().equals("null")) {

                    useTicketInfo.setOnePrice("");
                } else {
                    useTicketInfo.setOnePrice(partnerWebDCListInfos.get(x).getOnePrice());
                }


                // Only null and "null" count as unset. Any other outTime string is kept as it is
                // and passes setPeriod.
                if (partnerWebDCListInfos.get(x).getOutTime() == null || partnerWebDCListInfos.get(x).getOutTime().equals("null")) {
                    useTicketInfo.setOutTime("");
                } else {
                    useTicketInfo.setOutTime(partnerWebDCListInfos.get(x).getOutTime());
                }


                useTicketInfos.add(useTicketInfo);

            } else {


                View view = getLayoutInflater().inflate(R.layout.web_dc_menu_item, null);
                LinearLayout ll_dc_item = view.findViewById(R.id.ll_dc_item);
                LinearLayout llSetView = view.findViewById(R.id.ll_set_view);
                ImageView ivDcState = view.findViewById(R.id.iv_dc_state);
                TextView tvDcName = view.findViewById(R.id.tv_dc_name);
                EditText et_freenum = view.findViewById(R.id.et_freenum);
                EditText et_price = view.findViewById(R.id.et_price);

                TextView tvOneCnt = view.findViewById(R.id.et_one_cnt);


                ImageView ivDot = view.findViewById(R.id.iv_dot);

                ll_dc_item.setTag(x);

                ivDcState.setTag(x);
                tvDcName.setTag(x);
                et_freenum.setTag(x);
                et_price.setTag(x);
                tvOneCnt.setTag(x);


                tvDcName.setText(partnerWebDCListInfos.get(x).getDcName());

                if (partnerWebDCListInfos.get(x).getFreeNum().equals("null")) {
                    et_freenum.setText("");

                } else {
                    et_freenum.setText(CommonUtils.getNumberThreeEachFormat(partnerWebDCListInfos.get(x).getFreeNum()));
                }



                if (partnerWebDCListInfos.get(x).getOnePrice().equals("null")) {
                    et_price.setText("");

                } else {
                    et_price.setText(CommonUtils.getNumberThreeEachFormat(partnerWebDCListInfos.get(x).getOnePrice()));
                }



                if (partnerWebDCListInfos.get(x).getIsUse().equals("y")) {
                    llSetView.setVisibility(View.VISIBLE);
                    ivDcState.setSelected(true);

                } else {
                    llSetView.setVisibility(View.GONE);
                    ivDcState.setSelected(false);
                }


                ll_dc_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = Integer.parseInt(ll_dc_item.getTag().toString());

                        if (partnerWebDCListInfos.get(position).getIsUse().equals("y")) {
                            partnerWebDCListInfos.get(position).setIsUse("n");

                            deleteIds.add(partnerWebDCListInfos.get(position).getDiscountInfoId());
                            setMenu();

                        } else {
                            partnerWebDCListInfos.get(position).setIsUse("y");

                            removeIndex(partnerWebDCListInfos.get(position).getDiscountInfoId());

                            setMenu();


                        }

                        validationCheck();

                    }
                });

                et_freenum.addTextChangedListener(new TextWatcher() {

                    String strAmount = "";

                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {

                        if (!arg0.toString().equals(strAmount)) {
                            strAmount = CommonUtils.getNumberThreeEachFormat(arg0.toString().replace(",", ""));
                            et_freenum.setText(strAmount);
                            Selection.setSelection(et_freenum.getText(),
                                    strAmount.length());
                        }

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1,
                                                  int arg2, int arg3) {
                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {

                        String freenum = et_freenum.getText().toString().replace(",", "");
                        useTicketInfo.setFreeNum(freenum);

                        String price = et_price.getText().toString().replace(",", "");
                        useTicketInfo.setOnePrice(price);
                        validationCheck();


                    }
                });

                et_price.addTextChangedListener(new TextWatcher() {

                    String strAmount = "";

                    @Override
                    public void onTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {

                        if (!arg0.toString().equals(strAmount)) {
                            strAmount = CommonUtils.getNumberThreeEachFormat(arg0.toString().replace(",", ""));
                            et_price.setText(strAmount);
                            Selection.setSelection(et_price.getText(),
                                    strAmount.length());

                        }

                    }

                    @Override
                    public void beforeTextChanged(CharSequence arg0, int arg1,
                                                  int arg2, int arg3) {
                    }

                    @Override
                    public void afterTextChanged(Editable arg0) {

                        String freenum = et_freenum.getText().toString().replace(",", "");
                        useTicketInfo.setFreeNum(freenum);

                        String price = et_price.getText().toString().replace(",", "");
                        useTicketInfo.setOnePrice(price);
                        validationCheck();


                    }
                });

                // Shows the loaded count as plain text. Unlike the number fields, it is not
                // formatted.
                tvOneCnt.setText(partnerWebDCListInfos.get(x).getCount());



                ll_menu_list.addView(view);


                if (x == partnerWebDCListInfos.size() - 1) {
                    ivDot.setVisibility(View.GONE);
                } else {
                    ivDot.setVisibility(View.VISIBLE);
                }

                useTicketInfo.setDiscountInfoId(partnerWebDCListInfos.get(x).getDiscountInfoId());
                useTicketInfo.setType(partnerWebDCListInfos.get(x).getType());
                if (partnerWebDCListInfos.get(x).getFreeNum() == null || partnerWebDCListInfos.get(x).getFreeNum().equals("0") || partnerWebDCListInfos.get(x).getFreeNum().equals("null")) {
                    useTicketInfo.setFreeNum("");
                } else {
                    useTicketInfo.setFreeNum(partnerWebDCListInfos.get(x).getFreeNum());
                }

                if (partnerWebDCListInfos.get(x).getOnePrice() == null || partnerWebDCListInfos.get(x).getOnePrice().equals("0") || partnerWebDCListInfos.get(x).getOnePrice().equals("null")) {

                    useTicketInfo.setOnePrice("");
                } else {
                    useTicketInfo.setOnePrice(partnerWebDCListInfos.get(x).getOnePrice());
                }

                useTicketInfos.add(useTicketInfo);

            }


        }

        validationCheck();

    }

    @Deprecated
    private void setDataList(String edit, String res, UseTicketInfo useTicketInfo) {

        if (edit.equals("null")) {
            res.equals("null");
        }

    }

    /**
     * A row's value after typing. An empty one keeps a loaded "0", which the holder also reads as
     * empty, and is "null" otherwise.
     */
    private String typedOrUnset(String typed, String loaded) {
        return !typed.equals("") ? typed : loaded.equals("0") ? loaded : "null";
    }

    /**
     * Drops every entry equal to the given id, so a row switched back on is no longer sent in
     * deleteIds.
     */
    private void removeIndex(String removeIndex) {
        for (int x = 0; x < deleteIds.size(); x++) {
            if (deleteIds.get(x).equals(removeIndex)) {
                deleteIds.remove(x);
            }
        }

    }

    /**
     * Turns a picked hour and minute into total minutes as a decimal string. Example: 1 and 45
     * give "105".
     */
    private String calcMunute(int hour, int minute) {

        return String.valueOf((hour * 60) + minute);

    }

    /**
     * Joins each qualifying row as comma-separated fields and separates rows with "|". Rent rows
     * give type,id,num,price,y,limitTime; period rows give type,id,freeNum,price,y,outTime; all
     * others give type,id,freeNum,price,y. Example: "rent,7,3,1000,y,90|period,9,2,5000,y,0930".
     * Rows that are switched off are left out; they reach the server only through deleteIds.
     */
    private void setMenus() {
        totalMenus = "";

        for (int x = 0; x < useTicketInfos.size(); x++) {


            // The on/off state and the type come from partnerWebDCListInfos, and the values come
            // from useTicketInfos at the same index. This is why setMenu keeps both lists the same
            // length and in the same order.
            if (partnerWebDCListInfos.get(x).getIsUse().equals("y")) {


                if (useTicketInfos.get(x).getDiscountInfoId() != null && !useTicketInfos.get(x).getDiscountInfoId().equals("")) {


                    // A free number or a num is enough at this point, along with a non-empty id
                    // and price. The stricter per-type rules were already checked by
                    // validationCheck before the button could be pressed.
                    if ((useTicketInfos.get(x).getFreeNum() != null && !useTicketInfos.get(x).getFreeNum().equals("")) || (useTicketInfos.get(x).getNum() != null && !useTicketInfos.get(x).getNum().equals(""))) {

                        if (useTicketInfos.get(x).getOnePrice() != null && !useTicketInfos.get(x).getOnePrice().equals("")) {

                            // The first row written gets no leading "|", and every later row is
                            // prefixed with one.
                            if (totalMenus.equals("")) {

                                if (partnerWebDCListInfos.get(x).getType().equals("rent")) {


                                    totalMenus = totalMenus + useTicketInfos.get(x).getType() + ","
                                            + useTicketInfos.get(x).getDiscountInfoId() + ","
                                            + useTicketInfos.get(x).getNum() + ","
                                            + useTicketInfos.get(x).getOnePrice() + ","
                                            + "y,"
                                            + useTicketInfos.get(x).getLimitTime();

                                } else if (partnerWebDCListInfos.get(x).getType().equals("period")) {

                                    totalMenus = totalMenus + useTicketInfos.get(x).getType() + ","
                                            + useTicketInfos.get(x).getDiscountInfoId() + ","
                                            + useTicketInfos.get(x).getFreeNum() + ","
                                            + useTicketInfos.get(x).getOnePrice() + ","
                                            + "y,"
                                            + useTicketInfos.get(x).getOutTime();

                                } else {

                                    totalMenus = totalMenus + useTicketInfos.get(x).getType() + ","
                                            + useTicketInfos.get(x).getDiscountInfoId() + ","
                                            + useTicketInfos.get(x).getFreeNum() + ","
                                            + useTicketInfos.get(x).getOnePrice() + ","
                                            + "y";

                                }

                            } else {

                                if (partnerWebDCListInfos.get(x).getType().equals("rent")) {


                                    totalMenus = totalMenus + "|" + useTicketInfos.get(x).getType() + ","
                                            + useTicketInfos.get(x).getDiscountInfoId() + ","
                                            + useTicketInfos.get(x).getNum() + ","
                                            + useTicketInfos.get(x).getOnePrice() + ","
                                            + "y,"
                                            + useTicketInfos.get(x).getLimitTime();

                                } else if (partnerWebDCListInfos.get(x).getType().equals("period")) {

                                    totalMenus = totalMenus + "|" + useTicketInfos.get(x).getType() + ","
                                            + useTicketInfos.get(x).getDiscountInfoId() + ","
                                            + useTicketInfos.get(x).getFreeNum() + ","
                                            + useTicketInfos.get(x).getOnePrice() + ","
                                            + "y,"
                                            + useTicketInfos.get(x).getOutTime();

                                } else {

                                    totalMenus = totalMenus + "|" + useTicketInfos.get(x).getType() + ","
                                            + useTicketInfos.get(x).getDiscountInfoId() + ","
                                            + useTicketInfos.get(x).getFreeNum() + ","
                                            + useTicketInfos.get(x).getOnePrice() + ","
                                            + "y";

                                }

                            }


                        }

                    }

                }

            }
        }


        // Joins the queued ids with "|". Example: ids 3 and 5 give "3|5". An empty queue sends "".
        totalDeleteIds = "";

        for (int x = 0; x < deleteIds.size(); x++) {

            if (totalDeleteIds.equals("")) {
                totalDeleteIds = deleteIds.get(x);
            } else {
                totalDeleteIds = totalDeleteIds + "|" + deleteIds.get(x);
            }
        }


        partnerDiscountSettingAPI(parkingLotId, partnerId, totalMenus, isUseWebDiscount, totalDeleteIds);

    }

    /**
     * Returns false at the first switched-on rent row whose holder lacks num, price or limitTime.
     * Otherwise it returns true, including when there are no rent rows at all. It expects a holder
     * at every index of partnerWebDCListInfos.
     */
    private boolean setRentCar() {
        boolean isCheck = false;

        for (int x = 0; x < partnerWebDCListInfos.size(); x++) {


            if (partnerWebDCListInfos.get(x).getType().equals("rent")) {

                if (partnerWebDCListInfos.get(x).getIsUse().equals("y")) {

                    if (useTicketInfos.get(x).getNum().equals("") || useTicketInfos.get(x).getOnePrice().equals("") || useTicketInfos.get(x).getLimitTime().equals("")) {
                        return isCheck;
                    }

                }
            }

        }

        isCheck = true;

        return isCheck;

    }

    /**
     * Returns false at the first switched-on period row whose holder lacks freeNum, price or
     * outTime. Otherwise it returns true, including when there are no period rows.
     */
    private boolean setPeriod() {

        boolean isCheck = false;
        for (int x = 0; x < partnerWebDCListInfos.size(); x++) {
            if (partnerWebDCListInfos.get(x).getType().equals("period")) {

                if (partnerWebDCListInfos.get(x).getIsUse().equals("y")) {

                    if (useTicketInfos.get(x).getFreeNum().equals("") || useTicketInfos.get(x).getOnePrice().equals("") || useTicketInfos.get(x).getOutTime().equals("")) {
                        return isCheck;
                    }

                }
            }

        }

        isCheck = true;

        return isCheck;


    }

    /**
     * Covers every type that is neither "rent" nor "period". Returns false at the first
     * switched-on row of those types whose holder lacks freeNum or price; otherwise true.
     */
    private boolean setNormal() {
        boolean isCheck = false;
        for (int x = 0; x < partnerWebDCListInfos.size(); x++) {
            if (!partnerWebDCListInfos.get(x).getType().equals("rent") && !partnerWebDCListInfos.get(x).getType().equals("period")) {
                if (partnerWebDCListInfos.get(x).getIsUse().equals("y")) {

                    if (useTicketInfos.get(x).getFreeNum().equals("") || useTicketInfos.get(x).getOnePrice().equals("")) {
                        return isCheck;
                    }

                }
            }

        }

        isCheck = true;

        return isCheck;
    }


    /**
     * The save button is enabled only when all three type checks pass. An empty list, or a list
     * with every row switched off, passes them all.
     */
    private void validationCheck() {


        if (setNormal()) {

            if (setRentCar()) {

                if (setPeriod()) {

                    tv_web_dc_ok.setEnabled(true);

                } else {
                    tv_web_dc_ok.setEnabled(false);
                }
            } else {
                tv_web_dc_ok.setEnabled(false);
            }
        } else {
            tv_web_dc_ok.setEnabled(false);
        }

    }

    @Deprecated
    private boolean validation() {
        boolean isCheck = false;


        for (int x = 0; x < useTicketInfos.size(); x++) {
            if (partnerWebDCListInfos.get(x).getIsUse().equals("y")) {

                if (useTicketInfos.get(x).getType().equals("rent")) {

                    if (useTicketInfos.get(x).getNum() == null || useTicketInfos.get(x).getNum().equals("") ||
                            useTicketInfos.get(x).getOnePrice() == null || useTicketInfos.get(x).getOnePrice().equals("")
                            || useTicketInfos.get(x).getLimitTime() == null || useTicketInfos.get(x).getLimitTime().equals("")) {
                        return isCheck;
                    }

                } else if (useTicketInfos.get(x).getType().equals("period")) {

                    if (useTicketInfos.get(x).getFreeNum() == null || useTicketInfos.get(x).getFreeNum().equals("") ||
                            useTicketInfos.get(x).getOnePrice() == null || useTicketInfos.get(x).getOnePrice().equals("")
                            || useTicketInfos.get(x).getOutTime() == null || useTicketInfos.get(x).getOutTime().equals("")) {
                        return isCheck;
                    }

                } else {

                    if (useTicketInfos.get(x).getFreeNum() == null && useTicketInfos.get(x).getFreeNum()
                            .equals("") || useTicketInfos.get(x).getOnePrice() == null && useTicketInfos.get(x).getOnePrice().equals("")) {
                        return isCheck;
                    }

                }

            }
        }

        isCheck = true;

        return isCheck;
    }

    /**
     * Pads to two digits. Example: 5 gives "05" and 12 stays "12". The result feeds both the
     * labels and the stored "HHmm" out time.
     */
    private String setTime(int temp) {
        String result = "";

        if (temp > 9) {
            result = String.valueOf(temp);
        } else {
            result = "0" + String.valueOf(temp);
        }

        return result;
    }


    /**
     * Fetches the menu list for this lot and partner.
     */
    private void partnerWebDCListAPI(String parkingLotId, String partnerId) {

        RequestParams requestParams = new RequestParams();

        requestParams.put("parkingLotId", parkingLotId);
        requestParams.put("partnerId", partnerId);

        APIManager.getInstance().callAPI(this, this, APIUrl.PARTNER_DC_MENU_LIST, requestParams, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                super.onSuccess(statusCode, headers, res);
                // A null response or a non-zero code returns early without touching the lists, so
                // the rows already on screen and the queued deletions stay as they are.
                if (res == null || res.optInt("code") != 0) {
                    return;
                }

                try {



                    tv_shop_name.setText(res.optString("partnerName"));

                    isUseWebDiscount = res.optString("partnerWebDiscountIsUse"); //웹 할인 사용여부

                    JSONArray jsonArray = res.optJSONArray("webDiscountMenuList");

                    // All three lists are cleared before parsing. Pending deletions are dropped,
                    // and the copy-back step at the start of setMenu has no old holders to read.
                    partnerWebDCListInfos.clear();
                    useTicketInfos.clear();
                    deleteIds.clear();

                    // If "webDiscountMenuList" is absent, jsonArray is null and length() throws.
                    // The catch ignores the exception, and the finally block still rebuilds the
                    // screen, which then shows no rows.
                    for (int x = 0; x < jsonArray.length(); x++) {
                        JSONObject data = jsonArray.optJSONObject(x);
                        PartnerWebDCListInfo partnerWebDCListInfo = new PartnerWebDCListInfo();

                        // optString gives "" for a missing key and "null" for a JSON null. The
                        // "null" text is what setMenu treats as unset.
                        partnerWebDCListInfo.setDcName(data.optString("name"));
                        partnerWebDCListInfo.setFreeNum(data.optString("freeNum"));
                        partnerWebDCListInfo.setOnePrice(data.optString("onePrice"));
                        partnerWebDCListInfo.setCount(data.optString("count"));
                        partnerWebDCListInfo.setDiscountInfoId(data.optString("discountInfoId"));
                        partnerWebDCListInfo.setIsUse(data.optString("isUse"));
                        partnerWebDCListInfo.setType(data.optString("type"));
                        partnerWebDCListInfo.setNum(data.optString("num"));
                        partnerWebDCListInfo.setLimitTime(data.optString("limitTime"));
                        partnerWebDCListInfo.setOutTime(data.optString("outTime"));

                        partnerWebDCListInfos.add(partnerWebDCListInfo);

                    }


                } catch (Exception e) {

                } finally {

                    // Runs even when parsing stopped partway, so the choice icons and the rows
                    // parsed so far are still shown, followed by a validation pass.
                    setIsUse();

                    setMenu();

                }

            }
        });
    }

    /**
     * Sends the joined menus, the on/off choice and the joined delete ids for this lot and
     * partner.
     */
    private void partnerDiscountSettingAPI(String parkingLotId, String partnerId, String menus, String isUseWebDiscount, String deleteIds) {

        RequestParams requestParams = new RequestParams();

        requestParams.put("parkingLotId", parkingLotId);
        requestParams.put("partnerId", partnerId);
        requestParams.put("menus", menus);

        requestParams.put("isUseWebDiscount", isUseWebDiscount);
        requestParams.put("deleteIds", deleteIds);


        Log.wtf("param", requestParams.toString());

        APIManager.getInstance().callAPI(this, this, APIUrl.PARTNER_DC_MENU_INSERT, requestParams, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject res) {
                super.onSuccess(statusCode, headers, res);
                // On a null response or a non-zero code, nothing is shown and the screen stays
                // open with its edits.
                if (res == null || res.optInt("code") != 0) {
                    return;
                }

                try {

                    // On success, shows a dialog that cannot be cancelled. Its single button opens
                    // ShopDetailActivity with the partnerId this save was sent with and finishes
                    // this screen, so the user can only leave by confirming.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ShopWebDCSettingActivity.this);
                    builder.setMessage(ShopWebDCSettingActivity.this.getResources().getString(R.string.s_shop_charge_popup_message))
                            .setCancelable(false)
                            .setPositiveButton(ShopWebDCSettingActivity.this.getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {

                                    Intent intent = new Intent(ShopWebDCSettingActivity.this, ShopDetailActivity.class);
                                    intent.putExtra("partnerId", partnerId);

                                    ShopWebDCSettingActivity.this.startActivity(intent);

                                    ShopWebDCSettingActivity.this.finish();

                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                } catch (Exception e) {

                }


            }

        });
    }


}
