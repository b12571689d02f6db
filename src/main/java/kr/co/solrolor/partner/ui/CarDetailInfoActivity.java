/*
 * Shows one parked car's entry details and lets a partner apply or cancel parking discounts on it.
 * onCreate reads the car and lot values from the launching Intent, fills a list header with entry
 * time and stay, and wires the header's buttons; the ListView body lists the discounts already
 * applied. Three server calls drive the screen: Discount_OK_List_API refills the applied list and
 * the VIP panel and then calls CDI_Discount_Select_API, which preselects the first available
 * ticket and sets type, checkid and the labels. Apply and cancel requests refresh both lists on
 * success, and the fields type, outDate and partnerWebDiscountMenuId hold the selection that the
 * apply button sends.
 */
package kr.co.solrolor.partner.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.CarDetailInfoListAdapter;
import kr.co.solrolor.partner.fragment.OwnerHomeFragment;
import kr.co.solrolor.partner.model.CDIDiscountListInfo;
import kr.co.solrolor.partner.model.CDIDiscountSelectInfo;
import kr.co.solrolor.partner.model.DiscountOkListInfo;
import kr.co.solrolor.partner.popup.DiscountPopup;
import kr.co.solrolor.partner.popup.DiscountSelectPopup;
import kr.co.solrolor.partner.popup.ModifyCarNumberPopup;
import kr.co.solrolor.partner.popup.PreNoSelecCalPopup;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.ApplicationData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarDetailInfoActivity extends BaseActivity {

    private static final String TAG = CarDetailInfoActivity.class.getName();

    @BindView(R.id.lv_car_detail_info)
    ListView lv_car_detail_info;

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    /**
     * Created once over cdiDiscountListInfos, so refreshes refill that same list in place and then
     * call notifyDataSetChanged instead of replacing the adapter.
     */
    private CarDetailInfoListAdapter carAdapter;
    /**
     * enterdate is the entry time in epoch milliseconds and duration the stay in minutes, both
     * decimal text from the Intent; Long.parseLong in onCreate throws on null or non-numeric
     * values.
     */
    String duration, enterdate;
    String imurl;
    String parkname,parkingLotId2;
    /**
     * carno starts from the Intent and is replaced when the car number popup confirms a change;
     * webDiscountParkingId holds the row picked for cancellation between the row click and the
     * confirm dialog.
     */
    String carno,parkingid,paymentmethod,webDiscountParkingId;
    /**
     * Applied discounts for this car, cleared and refilled by Discount_OK_List_API.
     */
    private ArrayList<CDIDiscountListInfo> cdiDiscountListInfos;
    /**
     * Selectable tickets, every entry except those of type pricediscount, cleared and refilled by
     * CDI_Discount_Select_API; this same instance is handed to DiscountSelectPopup.
     */
    private ArrayList<CDIDiscountSelectInfo> cdiDiscountSelectInfos;
    private ImageView iv_discount_num;
    TextView lili_tv,jan_tv,mae_tv,tv_month_price,tv_remain_price;

    private TextView cd_header_carno_tv;
    TextView tvSelectedDiscountName,tvSelectedDiscountNum;
    /**
     * Menu id of the selected ticket, sent on apply; set from the first loaded ticket or from the
     * popup choice.
     */
    String partnerWebDiscountMenuId;
    String prename,prenum,preid;
    DiscountSelectPopup discountSelectPopup;
    /**
     * 0 while tickets can be picked, 1 after the server returned an empty ticket array; the
     * selection row opens the popup only on 0 and shows a toast on 1.
     */
    int checkid=0;
    private EditText et_note;

    RelativeLayout rl_select_end_time;
    TextView tv_end_date,tv_outtime;
    LinearLayout ll_stay_view,ll_price;
    /**
     * Position, in cdiDiscountSelectInfos, of the ticket picked in the popup.
     */
    private int index;
    /**
     * Exit date for period tickets with its dots stripped; empty means none chosen, and it is set
     * back to empty whenever a non-period ticket becomes selected.
     */
    private  String outDate = "";
    private LinearLayout ln_layout_not_vip,ln_layout_vip;
    private TextView cd_header_date1_tv_2,cd_header_parking_time_tv_2,cd_header_holding_time_tv,cd_header_actual_parking_time_tv;

    /**
     * Type of the selected ticket, such as period or rent; it stays null until the first ticket
     * arrives, and the apply button returns at once while it is null.
     */
    private String type;

    /**
     * The Intent extras are read before any request is built, because both requests send those
     * values; responses arrive later and overwrite the header labels, so the header shows
     * whichever response came last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_detail_info);
        ButterKnife.bind(this);

        // Both lists exist before any request starts, since the response handlers clear and fill
        // them.
        cdiDiscountSelectInfos = new ArrayList<CDIDiscountSelectInfo>();
        cdiDiscountListInfos = new ArrayList<CDIDiscountListInfo>();

        // The header is inflated without a parent, so every header view is looked up through
        // headerView rather than through the activity layout.
        View headerView = getLayoutInflater().inflate(R.layout.car_detail_header, null);
        Intent intent = getIntent();

        parkname = intent.getStringExtra("parkingLotName");
        carno = intent.getStringExtra("carNum");
        enterdate = intent.getStringExtra("enterDate");
        duration = intent.getStringExtra("durationMinute");
        imurl = intent.getStringExtra("url");
        parkingLotId2 = intent.getStringExtra("parkingLotId");
        parkingid = intent.getStringExtra("parkingId");
        paymentmethod = intent.getStringExtra("paymentMethod");

        jan_tv=headerView.findViewById(R.id.jan_tv);
        mae_tv=headerView.findViewById(R.id.mae_tv);
        ll_price=headerView.findViewById(R.id.ll_price);
        tv_month_price=headerView.findViewById(R.id.tv_month_price);
        tv_remain_price=headerView.findViewById(R.id.tv_remain_price);
        et_note = headerView.findViewById(R.id.et_note);


        Log.wtf("cardetail_parkingLotId2",parkingLotId2);
        Log.wtf("cardetail_carno",carno);
        Log.wtf("cardetail_partnerId",OwnerHomeFragment.partnerId);
        Log.wtf("cardetail_parkingId",parkingid);

        Log.wtf("---------------parkingLOtId2-----", parkingLotId2);
        Log.wtf("---------------carno-----", carno);
        Log.wtf("---------------partnerId-----", OwnerHomeFragment.partnerId);
        // Loads the discounts already applied to this car; its success handler also requests the
        // ticket list.
        Discount_OK_List_API(parkingLotId2, carno,"", OwnerHomeFragment.partnerId,parkingid);

        // Stay is split into hours and minutes, e.g. duration "135" gives 135 / 60 = 2 and 135 %
        // 60 = 15, shown as "2시간15분".
        long dateL = Long.parseLong(enterdate);
        long luck = System.currentTimeMillis() - dateL;
        long durL = Long.parseLong(duration);
        Date lockDate = new Date(luck);
        Date inDate = new Date(dateL);
        int durationMinutes = (int)durL;
        int durationHours = durationMinutes / 60;
        int remainderMinutes = durationMinutes % 60;
        // Both formatters use the device's default locale and time zone, so the entry date and
        // time shown depend on the device setting.
        SimpleDateFormat dfdate = new SimpleDateFormat("yyyy.MM.dd");
        SimpleDateFormat dftime = new SimpleDateFormat("HH : mm : ss");
        String inDa = dfdate.format(inDate);
        String inTi = dftime.format(inDate);
        String durationText = durationHours+"시간"+remainderMinutes+"분";
        ImageView iv_store = headerView.findViewById(R.id.iv_input_car_inquiry_list);
        TextView tv_store = headerView.findViewById(R.id.cd_header_parkname_tv);
        lili_tv = headerView.findViewById(R.id.lili_tv);
        cd_header_carno_tv = headerView.findViewById(R.id.cd_header_carno_tv);
        TextView cd_header_date1_tv = headerView.findViewById(R.id.cd_header_date1_tv);
        TextView cd_header_date2_tv = headerView.findViewById(R.id.cd_header_date2_tv);
        TextView cd_header_parking_time_tv = headerView.findViewById(R.id.cd_header_parking_time_tv);

        ln_layout_not_vip = headerView.findViewById(R.id.ln_layout_not_vip);
        ln_layout_vip = headerView.findViewById(R.id.ln_layout_vip);
        cd_header_date1_tv_2 = headerView.findViewById(R.id.cd_header_date1_tv_2);
        cd_header_parking_time_tv_2 = headerView.findViewById(R.id.cd_header_parking_time_tv_2);
        cd_header_holding_time_tv = headerView.findViewById(R.id.cd_header_holding_time_tv);
        cd_header_actual_parking_time_tv = headerView.findViewById(R.id.cd_header_actual_parking_time_tv);

        ll_stay_view=headerView.findViewById(R.id.ll_stay_view);
        rl_select_end_time=headerView.findViewById(R.id.rl_select_end_time);
        tv_end_date=headerView.findViewById(R.id.tv_end_date);
        tv_outtime=headerView.findViewById(R.id.tv_outtime);


        tvSelectedDiscountName = headerView.findViewById(R.id.cddi_header_select_tv);
        tvSelectedDiscountNum = headerView.findViewById(R.id.cddi_header_select_num_tv);
        iv_discount_num = headerView.findViewById(R.id.iv_discount_num);

        Log.wtf(TAG, "ImageUrl ==> " + ApplicationData.getImgPrefix() + imurl);
        // The image URL is the shared prefix plus the path from the Intent; the placeholder
        // drawable shows while the image loads.
        Glide.with(this).load(ApplicationData.getImgPrefix() + imurl)
                .placeholder(R.drawable.discount_photo_default)
                .into(iv_store);
        tv_store.setText(parkname);
        cd_header_carno_tv.setText(carno);
        cd_header_date1_tv.setText(inDa);
        cd_header_date2_tv.setText(inTi);
        cd_header_parking_time_tv.setText(durationText);

        Log.wtf("CDI_DISCOUNT_SELECT_API_parkingId", parkingid);
        Log.wtf("CDI_DISCOUNT_SELECT_API_partnerId", OwnerHomeFragment.partnerId);
        // The ticket list is requested here and again from the applied-list success handler, so it
        // is fetched twice at startup and whichever reply arrives last sets the selection.
        CDI_Discount_Select_API(parkingid, OwnerHomeFragment.partnerId);

        // Row buttons report to the inner OnClickListener, which handles the cancel action for one
        // applied discount.
        carAdapter = new CarDetailInfoListAdapter(CarDetailInfoActivity.this, new OnClickListener(), cdiDiscountListInfos);

        // The header is added before setAdapter is called further down, an order ListView required
        // on versions before API 19.
        lv_car_detail_info.addHeaderView(headerView);

        // Sends the selected ticket with the note text; period tickets must have an exit date
        // first.
        headerView.findViewById(R.id.car_detail_apply_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String comment=et_note.getText().toString();

                Log.wtf("parkingId",parkingid);
                Log.wtf("partnerId", OwnerHomeFragment.partnerId);
                Log.wtf("apply_partnerWebDiscountMenuId",partnerWebDiscountMenuId);
                Log.wtf("comment",comment);


                // A null type means no ticket has been loaded, so the click is ignored without a
                // message.
                if(type == null) {
                    return;
                }

                // For period tickets an empty outDate stops the request and shows a dialog whose
                // OK button only closes it.
                if (type.equals("period")) {
                    if (outDate.equals("")) {
                        AlertDialog.Builder bulider = new AlertDialog.Builder(CarDetailInfoActivity.this);
                        bulider.setMessage("퇴실일을 선택해주세요.").setCancelable(false)
                                .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        AlertDialog alert = bulider.create();
                        alert.show();

                    } else {
                        Discount_Apply_API(parkingid, OwnerHomeFragment.partnerId, partnerWebDiscountMenuId, outDate, comment);

                    }
                } else {
                    // Non-period tickets send outDate as it stands, which is empty because
                    // selecting such a ticket resets it.
                    Discount_Apply_API(parkingid, OwnerHomeFragment.partnerId, partnerWebDiscountMenuId, outDate, comment);
                }
            }
        });

        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Opens the ticket picker; prename, prenum and preid capture the labels and menu id shown
        // before the popup opens.
        headerView.findViewById(R.id.car_detail_s_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkid == 0) {
                    prename = tvSelectedDiscountName.getText().toString();
                    prenum = tvSelectedDiscountNum.getText().toString();
                    preid = partnerWebDiscountMenuId;
                    // The popup gets the live ticket list, so a later ticket refresh changes what
                    // it holds.
                    discountSelectPopup = new DiscountSelectPopup(CarDetailInfoActivity.this, cdiDiscountSelectInfos);
                    discountSelectPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // A null name means the popup closed without a pick, so labels, type
                            // and menu id keep their previous values.
                            if (discountSelectPopup.getnamepp() != null) {
                                //결과 받아오기
                                prename = discountSelectPopup.getnamepp();
                                prenum = discountSelectPopup.getcountpp();
                                partnerWebDiscountMenuId = discountSelectPopup.getpartnerwebdiscountmenuid();
                                type = discountSelectPopup.getType();
                                tvSelectedDiscountName.setText(prename);
                                tvSelectedDiscountNum.setText(prenum);

                                // Price-based tickets hide the stay row and the count prefix, use
                                // the s_measure3 unit and clear any chosen exit date.
                                if (discountSelectPopup.getIsUsePriceDiscount().toUpperCase().equals("Y")) {
                                    ll_stay_view.setVisibility(View.GONE);
                                    jan_tv.setVisibility(View.GONE);
                                    mae_tv.setText(getResources().getString(R.string.s_measure3));
                                    outDate = "";
                                } else {
                                    jan_tv.setVisibility(View.VISIBLE);

                                    // Period shows the stay row with the ticket's exit time, rent
                                    // uses the s_measure2 unit, and any other type uses
                                    // s_measure1; the last two clear outDate so no stale date is
                                    // sent.
                                    if (type.equals("period")) {
                                        ll_stay_view.setVisibility(View.VISIBLE);
                                        mae_tv.setText(getResources().getString(R.string.s_measure1));
                                        // outTime of the picked entry must hold at least four
                                        // characters "HHmm", e.g. "1830" shows as "18:30"; a
                                        // shorter value throws.
                                        for (int i = 0; i < cdiDiscountSelectInfos.size(); i++) {
                                            // The scan covers the whole list, so when several
                                            // entries share the id the last one wins, and when
                                            // none matches index keeps its earlier value, 0 at
                                            // first.
                                            if (cdiDiscountSelectInfos.get(i).getPartnerWebDiscountMenuIdcdds().equals(partnerWebDiscountMenuId)) {
                                                index = i;
                                            }
                                        }
                                        tv_outtime.setText(cdiDiscountSelectInfos.get(index).getOutTime().substring(0, 2) + ":" + cdiDiscountSelectInfos.get(index).getOutTime().substring(2, 4));
                                    } else if (type.equals("rent")) {
                                        ll_stay_view.setVisibility(View.GONE);
                                        mae_tv.setText(getResources().getString(R.string.s_measure2));
                                        outDate = "";
                                    } else {
                                        ll_stay_view.setVisibility(View.GONE);
                                        mae_tv.setText(getResources().getString(R.string.s_measure1));
                                        outDate = "";
                                    }
                                }
                                Log.wtf("partnerWebDiscountMenuId", partnerWebDiscountMenuId);
                            }
                        }
                    });
                    discountSelectPopup.show();
                } else if (checkid == 1) {
                    // Shown when the last ticket load returned an empty array.
                    Toast.makeText(getApplicationContext(), "적용할 할인권이 없습니다.", Toast.LENGTH_LONG).show();
                }
            }
        });


        // Picks the exit date for period tickets.
        rl_select_end_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final PreNoSelecCalPopup calendarOnePopup = new PreNoSelecCalPopup(CarDetailInfoActivity.this);
                calendarOnePopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // A confirmed pick is shown in black and stored with dots removed; closing
                        // without confirming restores the default text in gray and clears any date
                        // chosen before.
                        if (calendarOnePopup.isOk()) {
                            tv_end_date.setText(calendarOnePopup.getResult());
                            tv_end_date.setTextColor(getResources().getColor(R.color.c_000000));
                            outDate = calendarOnePopup.getResult().replace(".", "");


                        } else {
                            tv_end_date.setText(getResources().getString(R.string.s_web_dc_discount_end_time_default));
                            tv_end_date.setTextColor(getResources().getColor(R.color.c_95a0b0));
                            outDate = "";
                        }
                    }
                });
                calendarOnePopup.show();
            }
        });

        lv_car_detail_info.setAdapter(carAdapter);

        // Lets the car number be changed from the header.
        iv_discount_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final ModifyCarNumberPopup modifyCarNumberPopup = new ModifyCarNumberPopup(CarDetailInfoActivity.this);
                modifyCarNumberPopup.setNum(carno);
                modifyCarNumberPopup.setParkingId(parkingid);
                modifyCarNumberPopup.setPartnerId(OwnerHomeFragment.partnerId);
                modifyCarNumberPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Every result other than "cancel" counts as a change: the new number
                        // replaces carno and the applied list is reloaded for it, which in turn
                        // reloads the tickets.
                        if (!modifyCarNumberPopup.getResult().equals("cancel")) {
                            // 최근정산리스트 다시 불러오기
                            carno = modifyCarNumberPopup.getNum();
                            cd_header_carno_tv.setText(carno);
                            Discount_OK_List_API(parkingLotId2, carno, "", OwnerHomeFragment.partnerId, parkingid);
                        }
                    }
                });
                modifyCarNumberPopup.show();
            }
        });
    }

    /**
     * Posts parkingId and partnerId to the ticket endpoint; only a reply with code 0 rebuilds
     * cdiDiscountSelectInfos, the price panel and the selected-ticket labels, and any other reply
     * leaves them unchanged.
     */
    private void CDI_Discount_Select_API(String parkingid, String partnerid) {
        RequestParams RequestParams = new RequestParams();
        RequestParams.put("parkingId", parkingid);
        RequestParams.put("partnerId", partnerid);

        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_CDI_DISCOUNT_SELECT, RequestParams,
                new RequestHandler(this, uuid) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        if (response != null) {

                            // optInt returns 0 when "code" is absent, so such a reply is handled
                            // like a success.
                            int codenum = response.optInt("code");


                            if (codenum == 0) {
                                // The list is emptied before parsing, so a reply whose price block
                                // throws still ends with only the new entries.
                                cdiDiscountSelectInfos.clear();
                                try {
                                    // Missing priceDiscountInfo or any of its keys throws
                                    // JSONException; the catch skips only the price panel and
                                    // parsing continues with "list".
                                    JSONObject jsonObject=response.getJSONObject("priceDiscountInfo");
                                    if(jsonObject.getString("isUsePriceDiscount").toUpperCase().equals("Y")){
                                        int freeNum=jsonObject.getInt("freeNum");
                                        int freeUsedNum=jsonObject.getInt("freeUsedNum");
                                        int num=jsonObject.getInt("num");
                                        int usedNum=jsonObject.getInt("usedNum");

                                        // Remaining counts are total minus used, e.g. freeNum 10
                                        // and freeUsedNum 3 show "7" plus the unit, num 50 and
                                        // usedNum 20 show "30".
                                        tv_month_price.setText((freeNum-freeUsedNum)+getResources().getString(R.string.s_measure3));
                                        tv_remain_price.setText((num-usedNum)+getResources().getString(R.string.s_measure3));

                                        // The price panel is made visible only here, when the flag
                                        // is "Y" in any letter case.
                                        ll_price.setVisibility(View.VISIBLE);
                                    }
                                }catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                JSONArray jsonArray = response.optJSONArray("list");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                                    // Entries of type pricediscount are never offered as
                                    // selectable tickets.
                                    if(!jsonObject.optString("type").equals("pricediscount")) {
                                        CDIDiscountSelectInfo cdiDiscountSelectInfo = new CDIDiscountSelectInfo();

                                        cdiDiscountSelectInfo.setNamecdds(jsonObject.optString("name"));
                                        cdiDiscountSelectInfo.setRemainNum(jsonObject.optString("remainNum"));
                                        cdiDiscountSelectInfo.setParkingLotIdcdds(jsonObject.optString("parkingLotId"));
                                        cdiDiscountSelectInfo.setPartnerWebDiscountMenuIdcdds(jsonObject.optString("partnerWebDiscountMenuId"));
                                        cdiDiscountSelectInfo.setType(jsonObject.optString("type"));
                                        cdiDiscountSelectInfo.setOutTime(jsonObject.optString("outTime"));
                                        cdiDiscountSelectInfo.setIsUsePriceDiscount(jsonObject.optString("isUsePriceDiscount"));
                                        cdiDiscountSelectInfo.setOnePrice(jsonObject.optString("onePrice"));

                                        cdiDiscountSelectInfos.add(cdiDiscountSelectInfo);
                                        // This check follows every added entry and is then always
                                        // true, so the labels are reset from entry 0 after each
                                        // one; a refresh therefore replaces any earlier popup
                                        // choice with the first ticket.
                                        if (cdiDiscountSelectInfos.size() > 0) {
                                            tvSelectedDiscountName.setText(cdiDiscountSelectInfos.get(0).getNamecdds());
                                            type = cdiDiscountSelectInfos.get(0).getType();

                                            // For price-based tickets the count label shows
                                            // onePrice instead of remainNum.
                                            if (cdiDiscountSelectInfos.get(0).getIsUsePriceDiscount().toUpperCase().equals("Y")) {
                                                tvSelectedDiscountNum.setText(cdiDiscountSelectInfos.get(0).getOnePrice());
                                                ll_stay_view.setVisibility(View.GONE);
                                                jan_tv.setVisibility(View.GONE);
                                                mae_tv.setText(getResources().getString(R.string.s_measure3));
                                                outDate = "";
                                            } else {
                                                jan_tv.setVisibility(View.VISIBLE);

                                                tvSelectedDiscountNum.setText(cdiDiscountSelectInfos.get(0).getRemainNum());
                                                if (cdiDiscountSelectInfos.get(0).getType().equals("period")) {
                                                    ll_stay_view.setVisibility(View.VISIBLE);
                                                    // outTime must hold at least four characters "HHmm"
                                                    // here as well, or substring throws.
                                                    tv_outtime.setText(cdiDiscountSelectInfos.get(0).getOutTime().substring(0, 2) + ":" + cdiDiscountSelectInfos.get(0).getOutTime().substring(2, 4));
                                                    mae_tv.setText(getResources().getString(R.string.s_measure1));
                                                } else if (cdiDiscountSelectInfos.get(0).getType().equals("rent")) {
                                                    ll_stay_view.setVisibility(View.GONE);
                                                    mae_tv.setText(getResources().getString(R.string.s_measure2));
                                                    outDate = "";
                                                } else {
                                                    ll_stay_view.setVisibility(View.GONE);
                                                    mae_tv.setText(getResources().getString(R.string.s_measure1));
                                                    outDate = "";
                                                }

                                            }

                                            // The first ticket's menu id becomes the one sent on
                                            // apply, and checkid 0 lets the popup open.
                                            partnerWebDiscountMenuId = cdiDiscountSelectInfos.get(0).getPartnerWebDiscountMenuIdcdds();
                                            Log.wtf("partnerWebDiscountMenuId~~", partnerWebDiscountMenuId);
                                            checkid = 0;
                                        } else if (cdiDiscountSelectInfos.size() == 0) {
                                            tvSelectedDiscountName.setText("없음");
                                            jan_tv.setVisibility(View.INVISIBLE);
                                            mae_tv.setVisibility(View.INVISIBLE);
                                            checkid = 1;
                                        }
                                    }
                                }
                                // An empty array shows "없음", hides both unit labels and sets
                                // checkid to 1; an array holding only pricediscount entries leaves
                                // the list empty but keeps the earlier labels and checkid.
                                if(jsonArray.length()==0){
                                    tvSelectedDiscountName.setText("없음");
                                    jan_tv.setVisibility(View.INVISIBLE);
                                    mae_tv.setVisibility(View.INVISIBLE);
                                    checkid = 1;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The parameters are final so the callbacks can use them; outDate here is the argument, which
     * shadows the field of the same name.
     */
    private void Discount_Apply_API(final String parkingid, final String partnerid2, final String partnerWebDiscountMenuid2, final String outDate, String comment) {
        RequestParams RequestParams = new RequestParams();
        RequestParams.put("parkingId", parkingid);
        RequestParams.put("partnerId", partnerid2);
        RequestParams.put("partnerWebDiscountMenuId", partnerWebDiscountMenuid2);
        RequestParams.put("outDate", outDate);
        RequestParams.put("comment", comment);
        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_DISCOUNT_APPLY, RequestParams,
                new RequestHandler(this, uuid) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        if (response != null) {

                            int codenum = response.optInt("code");

                            // On success the note is cleared and a result popup asks whether to
                            // continue.
                            if (codenum == 0) {


                                try {
                                    et_note.setText("");
                                    final DiscountPopup dpopup = new DiscountPopup(CarDetailInfoActivity.this);
                                    dpopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            // "next" reloads tickets and applied discounts; any
                                            // other result, null included, closes the screen.
                                            if (dpopup.getResult() != null && dpopup.getResult().equals("next")) {
                                                CDI_Discount_Select_API(parkingid, partnerid2);  // 할인권 불러오기post
                                                Discount_OK_List_API(parkingLotId2, carno, "", partnerid2, parkingid);//현재 할인중인 할인권
                                            } else {
                                                finish();
                                            }
                                        }
                                    });

                                    dpopup.show();
                                } catch (Exception e) {

                                } finally {
                                    // Runs whether or not showing the popup throws, so ticket
                                    // counts refresh right away; choosing "next" requests them
                                    // once more.
                                    CDI_Discount_Select_API(CarDetailInfoActivity.this.parkingid, partnerid2);  // 할인권 불러오기post
                                }
                            }else if(codenum==1551 && type.equals("rent")){
                                // A dialog needs a live window, so none is shown once the activity
                                // is finishing.
                                if(isFinishing()){
                                    return;
                                }
                                AlertDialog.Builder bulider = new AlertDialog.Builder(CarDetailInfoActivity.this);
                                // The server's errmsgvariable supplies the allowed time after
                                // entry that the message quotes.
                                bulider.setMessage("렌터카 할인 적용 가능 시간이 초과되었습니다. 적용 가능 시간은 입차시작으로부터 " + response.optString("errmsgvariable") + " 이내입니다.").setCancelable(false)
                                        .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                            }
                                        });
                                AlertDialog alert = bulider.create();
                                alert.show();
                            }
                            else {
                                if(isFinishing()){
                                    return;
                                }
                                AlertDialog.Builder bulider = new AlertDialog.Builder(CarDetailInfoActivity.this);
                                // All other codes show the server's errmsg; optString gives an
                                // empty message when it is absent.
                                bulider.setMessage(response.optString("errmsg")).setCancelable(false)
                                        .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int id) {
                                            }
                                        });
                                AlertDialog alert = bulider.create();
                                alert.show();
                            }
                        }
                    }
                });

    }

    /**
     * Cancels one applied discount by its webDiscountParkingId; code 0 reloads the applied list,
     * which also reloads the tickets, and other replies change nothing on screen.
     */
    private void Discount_Cancel_API(String partnerid, String webDiscountParkingId) {
        RequestParams RequestParams = new RequestParams();
        RequestParams.put("partnerId", partnerid);
        RequestParams.put("webDiscountParkingId", webDiscountParkingId);
        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_DISCOUNT_CANCLE, RequestParams,
                new RequestHandler(this, uuid) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        if (response != null) {

                            int codenum = response.optInt("code");

                            if (codenum == 0) {
                                Discount_OK_List_API(parkingLotId2, carno, "", partnerid, parkingid);

                            }
                        }
                    }
                });

    }

    /**
     * Every call in this class passes an empty lastWebDiscountParkingId; code 0 rebuilds the
     * applied list, the VIP panel and the count label, then requests tickets and notifies the
     * adapter.
     */
    private void Discount_OK_List_API(String parkingLotId, String carNo, String lastwebDiscountParkingId, String partnerid, String parkingid) {
        RequestParams RequestParams = new RequestParams();
        RequestParams.put("parkingLotId", parkingLotId);
        RequestParams.put("carNo", carNo);
        RequestParams.put("lastWebDiscountParkingId", lastwebDiscountParkingId);
        RequestParams.put("partnerId", partnerid);
        RequestParams.put("parkingId", parkingid);
        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_DISCOUNT_LIST, RequestParams,
                new RequestHandler(this, uuid) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        if (response != null) {

                            int codenum = response.optInt("code");

                            if (codenum == 0) {
                                cdiDiscountListInfos.clear();
                                JSONArray jsonArray = response.optJSONArray("DiscountList");
                                String vipFlag = response.optString("vipFlag");
                                String freeMinutes = response.optString("freeMinutes");
                                // info is optional; minutes stays empty when it is missing.
                                JSONObject jsonObject = response.optJSONObject("info");
                                String minutes = "";
                                if(jsonObject!=null){
                                    minutes = jsonObject.optString("minutes");
                                }

                                // vipFlag matches "y" in either case; an absent flag reads as
                                // empty and selects the non-VIP layout.
                                if (vipFlag.equalsIgnoreCase("y")) {
                                    ln_layout_vip.setVisibility(View.VISIBLE);
                                    ln_layout_not_vip.setVisibility(View.GONE);

                                    // An empty minutes value is replaced by "0분" before it is
                                    // passed to convertMinuteToHour.
                                    cd_header_parking_time_tv_2.setText( CommonUtils.convertMinuteToHour(CommonUtils.isEmpty(jsonObject.optString("minutes")) ? "0분" : jsonObject.optString("minutes")));

                                    // Fills the holding and actual parking times from freeMinutes
                                    // and the info minutes.
                                    updateUIParkingTimeForVip(freeMinutes, minutes);
                                } else {
                                    ln_layout_vip.setVisibility(View.GONE);
                                    ln_layout_not_vip.setVisibility(View.VISIBLE);
                                }

                                // Each DiscountList entry becomes one applied row, in server
                                // order.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                                    DiscountOkListInfo discountOkListInfo = new DiscountOkListInfo();
                                    CDIDiscountListInfo cdiDiscountListInfo = new CDIDiscountListInfo();
                                    cdiDiscountListInfo.setGroup_name(jsonObject1.optString("group_name"));
                                    cdiDiscountListInfo.setRegDate(jsonObject1.optString("regDate"));
                                    cdiDiscountListInfo.setStoreName(jsonObject1.optString("storeName"));
                                    cdiDiscountListInfo.setPartnerWebDiscountMenuId(jsonObject1.optString("partnerWebDiscountMenuId"));
                                    cdiDiscountListInfo.setParkingLotId(jsonObject1.optString("parkingLotId"));
                                    cdiDiscountListInfo.setWebDiscountParkingId(jsonObject1.optString("webDiscountParkingId"));
                                    cdiDiscountListInfo.setDiscountType(jsonObject1.optString("discountType"));


                                    cdiDiscountListInfos.add(cdiDiscountListInfo);
                                }
                                // The count label shows the number of applied discounts, "0건" when
                                // none is left.
                                if (cdiDiscountListInfos.size() > 0) {
                                    String cdi = String.valueOf(cdiDiscountListInfos.size());
                                    lili_tv.setText(cdi + "건");

                                    Log.wtf("cdisize", "" + cdiDiscountListInfos.size());
                                } else if (cdiDiscountListInfos.size() == 0) {
                                    lili_tv.setText(0 + "건");

                                    Log.wtf("cdisize0000", "" + cdiDiscountListInfos.size());
                                }
                                // Tickets are reloaded after every applied-list refresh so the
                                // remaining counts match what was just applied or cancelled.
                                CDI_Discount_Select_API(CarDetailInfoActivity.this.parkingid, partnerid);  // 할인권 불러오기post
                                // Called after the list is refilled so the rows and count label
                                // agree.
                                carAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                })
        ;
    }

    /**
     * Actual parking time is total minus free minutes, floored at 0, e.g. minutes "150" and
     * freeMinutes "60" give 90, while freeMinutes "200" gives -50 and shows 0.
     */
    private void updateUIParkingTimeForVip(String freeMinutes,String minutes){
        // enterdate already passed Long.parseLong in onCreate, so this parse gets the same number.
        cd_header_date1_tv_2.setText(CommonUtils.ConvertDateWithFormat(Long.parseLong(enterdate),"yyyy-MM-dd HH:mm:ss"));
        cd_header_holding_time_tv.setText(CommonUtils.convertMinuteToHour(freeMinutes));

        long min = 0;
        long max = 0;
        // A non-numeric value leaves max at 0, so with non-negative freeMinutes the result clamps
        // to 0.
        try {
            min = Long.parseLong(freeMinutes);
            max = Long.parseLong(minutes);
        }catch (Exception e){
            e.printStackTrace();
        }
        long result = max - min;
        if(result < 0){
            result = 0;
        }
        cd_header_actual_parking_time_tv.setText(CommonUtils.convertMinuteToHour(String.valueOf(result)));

    }

    /**
     * Shared by every applied-discount row; only clicks on car_detail_info_btn_iv are handled and
     * other ids fall through the switch.
     */
    public class OnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.car_detail_info_btn_iv:
                    // The view's tag must be the row position as text, and it is used as an index
                    // straight into cdiDiscountListInfos.
                    int pos = Integer.parseInt(view.getTag().toString());
                    // Kept in a field for the dialog callback, so a second row click before
                    // confirming replaces the id that will be cancelled.
                    webDiscountParkingId = cdiDiscountListInfos.get(pos).getWebDiscountParkingId();
                    Log.wtf("----partnerId----", OwnerHomeFragment.partnerId);
                    Log.wtf("----webDiscountParingId----", webDiscountParkingId);

                    AlertDialog.Builder bulider = new AlertDialog.Builder(CarDetailInfoActivity.this);
                    bulider.setMessage(getResources().getString(R.string.s_dicount_ok_cancel)).setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    // Confirming sends the cancel request; closing the dialog any
                                    // other way changes nothing.
                                    Discount_Cancel_API(OwnerHomeFragment.partnerId, webDiscountParkingId);

                                }
                            });
                    AlertDialog alert = bulider.create();
                    alert.show();

                    break;
            }
        }
    }
}
