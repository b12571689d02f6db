/*
 * Shows a partner's web discount home screen and lets the user look up a parked car by number,
 * date and hour. On creation it binds the layout and requests the running totals: the all-time and
 * monthly price and the car and rental counts. It fills the labels when that reply arrives. The
 * calendar and hour popups update the shared fields day and enterHour, which the inquiry button
 * sends with the typed car number. The inquiry reply picks the next screen: one match opens the
 * car detail screen, several open a chooser popup, and no match or an error code shows an alert.
 */
package kr.co.solrolor.partner.fragment;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.WDCarInquiryInfo;
import kr.co.solrolor.partner.model.WebDiscountInfo;
import kr.co.solrolor.partner.popup.CalendarOnePopup;
import kr.co.solrolor.partner.popup.HourPickerPopup;
import kr.co.solrolor.partner.popup.InputCarInquirListPopup;
import kr.co.solrolor.partner.ui.CarDetailInfoActivity;
import kr.co.solrolor.partner.ui.DiscountListActivity;
import kr.co.solrolor.partner.ui.OwnerHomeActivity;
import kr.co.solrolor.partner.ui.RentcarManageActivity;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebDiscountFragment extends BaseFragment {

    @BindView(R.id.web_discount_inquiry)
    Button web_discount_inquiry;

    @BindView(R.id.web_discount_edit_text)
    EditText web_discount_edit_text;

    @BindView(R.id.web_discount_calendar)
    LinearLayout web_discount_calendar;

    @BindView(R.id.wd_time_picker)
    TextView  wd_time_picker;

    @BindView(R.id.wd_calendar)
    TextView wd_calendar;

    @BindView(R.id.ll_rentcar_management)
    LinearLayout ll_rentcar_management;

    @BindView(R.id.tv_rentcar_in_cnt)
    TextView tv_rentcar_in_cnt;

    @BindView(R.id.tv_rentcar_in_total_cnt)
    TextView tv_rentcar_in_total_cnt;

    @BindView(R.id.wd_total_price)
    TextView wd_total_price;

    @BindView(R.id.wd_month_price)
    TextView wd_month_price;

    final Calendar c = Calendar.getInstance();
    /**
     * preday keeps the dotted display form of today's date, and day holds the compact yyyyMMdd
     * form that the inquiry sends and that the calendar popup replaces.
     */
    String preday,day,timea;
    ImageView title_image;
    TextView title_txt;

    /**
     * Null until the first confirmed calendar pick; after that it is handed to each new
     * CalendarOnePopup.
     */
    private Date selectedDate;
    private ArrayList<WebDiscountInfo> wdial;
    private ArrayList<WDCarInquiryInfo> carInquiryInfos;

    /**
     * Initial text of the car number box, so the box starts empty.
     */
    String startcarno = "";

    private int selectedHour = -1;
    private int selectedMinute = -1;
    private int myHour;
    private int myMinute;
/**
 * Hour sent in the inquiry request; it starts as "0" in onCreateView and changes when the hour
 * popup returns "ok" or when myTimeSetListener runs.
 */
String enterHour;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_web_discount, container, false);
        // Binding has to come before any code below touches the annotated fields, because they
        // stay null until this call assigns them.
        ButterKnife.bind(this, rootView);
        wdial=new ArrayList<>();

        LinearLayout web_discount_list_ll;
        web_discount_list_ll=rootView.findViewById(R.id.web_discount_list_ll);

        enterHour="0";
        // The totals request is asynchronous, so its reply fills the price and count labels after
        // this method has already returned the view.
        WDAPI(OwnerHomeFragment.partnerId);

        ((ImageView)getActivity().findViewById(R.id.title_lee_iv)).setVisibility(View.INVISIBLE);
        ((TextView)getActivity().findViewById(R.id.title_lee_tv)).setVisibility(View.VISIBLE);
        ((TextView)getActivity().findViewById(R.id.title_lee_tv)).setText("웹 할인");

        // The home button belongs to the host activity; the getActivity check covers a click that
        // arrives after this fragment is detached.
        ImageView appbar_iv=getActivity().findViewById(R.id.owner_home_gohome_btn_iv);
        appbar_iv.setVisibility(View.VISIBLE);
        appbar_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity()!=null){
                    ((OwnerHomeActivity)getActivity()).setFragement(6);}
            }
        });


        // The same moment is formatted twice: with dots for the visible label and as plain digits
        // for the day value the request sends.
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        SimpleDateFormat sf = new SimpleDateFormat("yyyy.MM.dd");
        SimpleDateFormat timefomat = new SimpleDateFormat("yyyyMMdd");
        String formatDate = sf.format(date);
        wd_calendar.setText(sf.format(date));
        preday=wd_calendar.getText().toString();
        day=timefomat.format(date);
        web_discount_edit_text.setText(startcarno);

        web_discount_inquiry.setBackgroundResource(R.drawable.selector_search_btn_red_wh);
        web_discount_inquiry.setEnabled(true);
        web_discount_inquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The car number, day and enterHour are read at tap time, so earlier picks in the
                // popups are included.
                WDCar_Inquiry_API(OwnerHomeFragment.partnerId, web_discount_edit_text.getText().toString(), day,enterHour);
            }
        });

        web_discount_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CalendarOnePopup onePopup = new CalendarOnePopup(getActivity(), selectedDate);
                onePopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Only a confirmed pick changes the date; any other dismissal leaves the
                        // label, selectedDate and day as they were.
                        if (onePopup.isOk()) {
                            // The three results are stored together so the next popup, the label
                            // and the request value all refer to the same day.
                            selectedDate = onePopup.getResultDate();
                            wd_calendar.setText(onePopup.getResult());
                            day=onePopup.getResult1();
                        }
                    }
                });
                onePopup.show();
            }
        });

        wd_time_picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final HourPickerPopup hourPickerPopup
                        = new HourPickerPopup(getActivity());

                hourPickerPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // On any result other than "ok" the label is reset to the current
                        // enterHour, so the screen always shows the hour the request would send.
                        if(hourPickerPopup.getResult().equals("ok")){
                            enterHour=hourPickerPopup.getResultHour();
                            wd_time_picker.setText(enterHour);
                        }else{
                            wd_time_picker.setText(enterHour);
                        }
                    }

                });
                hourPickerPopup.show();
            }
        });
        web_discount_list_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i=new Intent(getContext(), DiscountListActivity.class);
                startActivity(i);
            }
        });

        return rootView;
    }


    /**
     * Receives clicks wired by the binding class; the rent car management row opens that screen
     * with the partner id in the "partnerId" extra.
     */
    @OnClick({R.id.ll_rentcar_management})
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.ll_rentcar_management:
                Intent intent = new Intent(getActivity(), RentcarManageActivity.class);
                intent.putExtra("partnerId", OwnerHomeFragment.partnerId);
                startActivity(intent);
                break;

        }
    }
    /**
     * Sends the car inquiry and turns the reply into the next screen. With code 0 it reads
     * parkingList into a new carInquiryInfos list, one WDCarInquiryInfo per entry, and the entry
     * count picks the outcome. Code 1547 shows the server's message. Any other code or a null
     * reply only clears the box.
     */
    private void WDCar_Inquiry_API(String partnerid, String carno, String enterdate, String hour) {

        RequestParams param = new RequestParams();
        param.put("partnerId", partnerid);
        param.put("carNo", carno);
        param.put("enterDate", enterdate);
        param.put("enterHour", hour);
        APIManager.getInstance().callAPI(getActivity(), WebDiscountFragment.this, APIUrl.WDC_INQUIRY, param, new RequestHandler(getContext(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The box is cleared on every successful reply before the code is checked,
                // including replies that report no match or an error.
                web_discount_edit_text.setText("");

                if (response != null && response.optInt("code") == 0) {
                    // The reply can arrive after the fragment has left its activity, and returning
                    // here avoids building intents or dialogs without one.
                    if (getActivity() == null) {
                        return;
                    }
                    else{
                        JSONArray jsonArray;
                        jsonArray= response.optJSONArray("parkingList");
                        // A new list replaces the results of any earlier lookup instead of adding
                        // to them.
                        carInquiryInfos = new ArrayList<WDCarInquiryInfo>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject carobject = jsonArray.optJSONObject(i);
                            WDCarInquiryInfo wdCarInquiryInfo=new WDCarInquiryInfo();
                            // optString gives "" for a missing key, so an absent field becomes an
                            // empty string in the model instead of failing.
                            wdCarInquiryInfo.setOrderNmber(carobject.optString("orderNumber"));
                            wdCarInquiryInfo.setparkingLot_name(carobject.optString("parkingLot_name"));
                            wdCarInquiryInfo.setcarNo(carobject.optString("carNo"));
                            wdCarInquiryInfo.setenterDate(carobject.optString("enterDate"));
                            wdCarInquiryInfo.setimage_url(carobject.optString("image_url"));
                            wdCarInquiryInfo.setParkingId(carobject.optString("parkingId"));
                            wdCarInquiryInfo.setParkingLotId(carobject.optString("parkingLotId"));
                            wdCarInquiryInfo.setPaymentMethod(carobject.optString("paymentMethod"));
                            wdCarInquiryInfo.setDurationMinute(carobject.optString("durationMinute"));
                            carInquiryInfos.add(wdCarInquiryInfo);
                        }


// Exactly one match skips the chooser and opens the detail screen directly, passing each field of
// that entry as a string extra.
if(carInquiryInfos.size()==1) {
    if (getActivity() == null) {
        return;
    }
    Intent i = new Intent(getActivity(), CarDetailInfoActivity.class);
    i.putExtra("carNum", carInquiryInfos.get(0).getcarNo());
    i.putExtra("url", carInquiryInfos.get(0).getimage_url());
    i.putExtra("parkingLotName", carInquiryInfos.get(0).getparkingLot_name());
    i.putExtra("enterDate", carInquiryInfos.get(0).getenterDate());
    i.putExtra("parkingLotId", carInquiryInfos.get(0).getParkingLotId());
    i.putExtra("parkingId", carInquiryInfos.get(0).getParkingId());
    i.putExtra("paymentMethod", carInquiryInfos.get(0).getPaymentMethod());
    i.putExtra("durationMinute", carInquiryInfos.get(0).getDurationMinute());
    startActivity(i);
}

// Several matches go to a chooser popup built from the whole list, while an empty list shows a
// one-button alert.
if(carInquiryInfos.size()>1){

    InputCarInquirListPopup inputCarInquirListPopup
            = new InputCarInquirListPopup(getActivity(), carInquiryInfos);
    inputCarInquirListPopup.show();


}else if(carInquiryInfos.size()==0){
    if (getActivity() == null) {
        return;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setMessage(getResources().getString(R.string.s_no_car_inquiry))
            .setCancelable(false)
            .setPositiveButton(getResources().getString(R.string.s_okok),
                    new DialogInterface.OnClickListener() {
                        // The button needs no action, because pressing it closes the dialog.
                        public void onClick(final DialogInterface dialog,
                                            final int id) {
                        }
                    });
    AlertDialog alert = builder.create();
    alert.show();
}

                    }
                }else if(response != null && response.optInt("code") == 1547){

                    // The two fields are joined with no separator, so "A" and "B" show as "AB",
                    // and a missing field adds nothing.
                    String errorMessage=response.optString("errmsgvariable")+response.optString("errmsg");
                    Log.wtf("a",""+errorMessage);
                    if (getActivity() == null) {
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(errorMessage)
                            .setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.s_okok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog,
                                                            final int id) {
                                        }
                                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                }
            }
        });
    }

    /**
     * Loads the home totals for the partner and shows them. With code 0 the reply must hold
     * "total" and "month" objects whose price fields parse as plain whole numbers. Any other reply
     * leaves the labels unchanged.
     */
    private void WDAPI(String partnerid) {

        RequestParams param = new RequestParams();
        param.put("partnerId", partnerid);
        APIManager.getInstance().callAPI(getActivity(), WebDiscountFragment.this, APIUrl.STORE_WD_HOME, param, new RequestHandler(getContext(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);


                if (response != null && response.optInt("code") == 0) {
                    JSONObject totalobject = response.optJSONObject("total");
                    // wdi stays local to this call, and the labels are set from the numbers parsed
                    // below.
                    WebDiscountInfo wdi=new WebDiscountInfo();
                    wdi.settotal(totalobject.optString("totalPrice"));

                    JSONObject monthobject = response.optJSONObject("month");
                    wdi.setmonth(monthobject.optString("monthTotalPrice"));


                    // Long.parseLong accepts only digits with an optional sign, so the price text
                    // cannot already contain commas.
                    long total=Long.parseLong(totalobject.optString("totalPrice"));

                    Log.wtf("totla",""+total);

                    // Groups digits in threes, so 1234567 becomes "1,234,567" and 950 stays "950".
                    DecimalFormat myFormatter = new DecimalFormat("###,###");
                    String formattedStringPrice = myFormatter.format(total);
                    wd_total_price.setText(formattedStringPrice);


                    long month=Long.parseLong(monthobject.optString("monthTotalPrice"));
                    Log.wtf("month",""+month);


                    DecimalFormat myFormatter1 = new DecimalFormat("###,###");
                    String formattedStringPrice1 = myFormatter1.format(month);

                    wd_month_price.setText(formattedStringPrice1);



                    // A JSON null comes back from optString as the text "null" and is shown as 0,
                    // while a missing key gives "" and leaves the label blank.
                    if(response.optString("carNum").equals("null")){
                        tv_rentcar_in_cnt.setText("0");
                    }else{
                    tv_rentcar_in_cnt.setText(response.optString("carNum"));
                    }

                    if(response.optString("rentNum").equals("null")){
                        tv_rentcar_in_total_cnt.setText("0");
                    }else{
                        tv_rentcar_in_total_cnt.setText(response.optString("rentNum"));
                    }

                }


            }


        });

    }

    /**
     * The label shows only the hour, while enterHour gets ":00:00" appended, so 14 is sent as
     * "14:00:00". The minute is kept in selectedMinute but is not added to enterHour.
     */
    private TimePickerDialog.OnTimeSetListener myTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            String theHour = String.valueOf(hourOfDay);
            String theMinute = String.valueOf(minute);

            wd_time_picker.setText(String.valueOf(hourOfDay));
            enterHour=String.valueOf(hourOfDay)+":00:00";
            selectedHour = hourOfDay;
            selectedMinute = minute;
        }
    };


}
