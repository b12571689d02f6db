/*
 * Form for manually recording a car's entry into the stored parking lot, by car number, date and
 * time. The date starts at today and can be changed with a calendar popup. The time is set with a
 * time picker, and the add button stays inactive until both a car number and a time have been
 * given. The add button asks for confirmation and then sends the lot id, car number and combined
 * entry date-time to the server. A success dialog closes the screen, and a failure dialog leaves
 * the form open for another try.
 */
package kr.co.solrolor.partner.ui;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.Date;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.popup.CalendarOnePopup;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONObject;

public class InOutAddCarActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.rl_cal_date)
    RelativeLayout rl_cal_date;

    @BindView(R.id.rl_cal_time)
    RelativeLayout rl_cal_time;

    @BindView(R.id.tv_sel_cal)
    TextView tv_sel_cal;

    @BindView(R.id.tv_set_time)
    TextView tv_set_time;

    @BindView(R.id.et_car_number)
    EditText et_car_number;

    @BindView(R.id.tv_park_name)
    TextView tv_park_name;

    @BindView(R.id.iv_regular_car_add)
    ImageView iv_regular_car_add;

    @BindView(R.id.rl_inout_car_add)
    RelativeLayout rl_inout_car_add;

    /**
     * Moment of screen creation, used only to set the initial date.
     */
    private Date date;

    private String cal_date = "";
    /**
     * Date in one of two forms: slash-separated from onCreate, or digits only after a calendar
     * pick. The add step strips slashes, so both forms work.
     */
    private String sel_date = "";
    private String sel_time = "";

    private String enterDate = "";
    private String carNumber = "";

    /**
     * The two readiness flags read by infoCheck; the date is not checked, because it always has a
     * value.
     */
    private boolean number_check = false;
    private boolean time_check = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_out_add_car);
        ButterKnife.bind(this);

        tv_park_name.setText(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME));

        date = new Date();

        sel_date = CommonUtils.getTimeStampString(date, "yyyy/MM/dd");
        tv_sel_cal.setText(sel_date);

        // Runs after bind, so setClickable(false) here overrides the clickable state set by the
        // bound click listener, and the add button starts inactive.
        infoCheck();
    }

    @OnTextChanged(R.id.et_car_number)
    public void onTextChanged(Editable editable) {

        // Any non-empty text counts as a car number; its format is not checked.
        if(et_car_number.getText().length() > 0) {

            number_check = true;

            infoCheck();
        } else {

            number_check = false;

            infoCheck();
        }

    }

    @OnClick({R.id.rl_back, R.id.rl_cal_date, R.id.rl_cal_time, R.id.rl_inout_car_add})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.rl_back:

                finish();

                break;

            case R.id.rl_cal_date:

                final CalendarOnePopup cal_popup = new CalendarOnePopup(this);

                cal_popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                        cal_date = cal_popup.getResult();

                        // The popup result is expected to hold three dot-separated parts. Parts A,
                        // B and C give "ABC" for sending and "A/B/C" for display.
                        String[] cal_date_ts = cal_date.split("\\.");

                        sel_date = cal_date_ts[0] + cal_date_ts[1] + cal_date_ts[2];
                        tv_sel_cal.setText(cal_date_ts[0] + "/" + cal_date_ts[1] + "/" + cal_date_ts[2]);
                    }

                });

                cal_popup.show();

                break;

            case R.id.rl_cal_time:

                // The dialog opens at the fixed hour and minute passed here, in 24-hour mode, and
                // reports the choice through listener.
                TimePickerDialog timeDialog =
                        new TimePickerDialog(this, listener, 15, 24, true);

                timeDialog.show();

                break;

            case R.id.rl_inout_car_add:

                carNumber = et_car_number.getText().toString();
                // Combines digits-only date and time with a space, for example date digits
                // followed by " 07:05:00". If no time is picked, sel_time is still empty, but
                // infoCheck keeps the button unclickable until then.
                enterDate = sel_date.replace("/", "") + " " + sel_time;

                AlertDialog.Builder builder = new AlertDialog.Builder(InOutAddCarActivity.this);

                // The confirmation repeats the car number in brackets between two message parts;
                // the request is sent only from the positive button.
                builder.setMessage(getResources().getString(R.string.s_in_out_add_popup_confirm_message1) + "["+ carNumber + "]" + getResources().getString(R.string.s_in_out_add_popup_confirm_message2))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                inoutAddAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), carNumber, enterDate);
                            }
                        });

                // Cancel closes the dialog and keeps the form as it is.
                builder.setNegativeButton(getResources().getString(R.string.s_cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                AlertDialog alert = builder.create();

                alert.show();

                break;
        }
    }

    private TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

            // Builds hh:mm:ss with seconds fixed at zero. Hour 7 and minute 5 give "07:05:00".
            sel_time = setTime(hourOfDay) + ":" + setTime(minute) + ":00";
            tv_set_time.setText(sel_time);

            // After one pick the time stays valid; there is no way to clear it.
            time_check = true;

            infoCheck();
        }
    };

    /**
     * Pads to two digits: 12 stays "12" and 7 becomes "07". Values above 9 pass through unchanged.
     */
    private String setTime(int time) {

        String zero_time = "";

        if(time > 9) {

            zero_time = String.valueOf(time);
        } else {

            zero_time = "0" + String.valueOf(time);
        }

        return zero_time;
    }

    /**
     * Sets the button's look and its clickability together, so the inactive drawable always
     * matches a button that ignores taps.
     */
    private void infoCheck() {

        if(number_check == true && time_check == true) {

            iv_regular_car_add.setBackgroundResource(R.drawable.selector_btn_shadow);
            rl_inout_car_add.setClickable(true);
        } else {

            iv_regular_car_add.setBackgroundResource(R.drawable.btn_round_inactive);
            rl_inout_car_add.setClickable(false);
        }
    }

    private void inoutAddAPI(String parkingLotId, String carNo, String enterDate){
        RequestParams params = new RequestParams();

        params.put("parkingLotId", parkingLotId);
        params.put("carNo", carNo);
        params.put("enterDate", enterDate);

        // The lot id comes from preferences when the user confirms, not when the screen opens.
        APIManager.getInstance().callAPI(this, this, APIUrl.IN_OUT_ADD_CAR, params, new RequestHandler(InOutAddCarActivity.this, uuid){

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // Only code 0 counts as success. A null response or any other code shows the
                // failure dialog.
                if(response != null && response.optInt("code") == 0){

                    AlertDialog.Builder builder = new AlertDialog.Builder(InOutAddCarActivity.this);

                    builder.setMessage(InOutAddCarActivity.this.getResources().getString(R.string.s_in_out_add_popup_ok))
                            .setCancelable(false)
                            .setPositiveButton(InOutAddCarActivity.this.getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Finishes only after the user acknowledges, so the success
                                    // message is seen first.
                                    InOutAddCarActivity.this.finish();
                                }
                            });

                    AlertDialog alert = builder.create();

                    alert.show();
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(InOutAddCarActivity.this);

                    builder.setMessage(InOutAddCarActivity.this.getResources().getString(R.string.s_in_out_add_popup_no))
                            .setCancelable(false)
                            .setPositiveButton(InOutAddCarActivity.this.getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                    AlertDialog alert = builder.create();

                    alert.show();
                }
            }
        });
    }
}
