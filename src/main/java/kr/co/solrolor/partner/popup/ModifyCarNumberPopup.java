/*
 * Dialog for editing a car number and sending the change to the server. Callers set the current
 * number, the parking id and optionally a partner id before the dialog is shown; onCreate prefills
 * the field from num. OK is disabled while the field is empty, and pressing it posts the new
 * number to one of two endpoints, picked by whether a partner id was set, and dismisses only when
 * the server replies with code 0. Cancel dismisses at once.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import kr.co.solrolor.partner.R;

import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONObject;

public class ModifyCarNumberPopup extends Dialog {

    @BindView(R.id.tv_popup_cancel)
    TextView tv_popup_cancel;
    @BindView(R.id.tv_popup_ok)
    TextView tv_popup_ok;
    @BindView(R.id.et_car_number)
    EditText et_car_number;

    private String result = "";
    private String num = "";
    private String parkingId;
    private String partnerId;
    /**
     * The constructor's context, passed as both context arguments of callAPI and to each response
     * handler.
     */
    private Context mContext;

    public ModifyCarNumberPopup(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.modify_car_number_popup);

        ButterKnife.bind(this);

        // Because bind attached the text watcher first, this setText runs onTextChanged, so OK
        // starts disabled when num is empty.
        et_car_number.setText(num);

    }
    @OnTextChanged(R.id.et_car_number)
    public void onTextChanged(Editable s) {
        // Length 0 disables OK, so an empty number is never sent; any character, even a space,
        // enables it.
        if(et_car_number.getText().length() == 0) {
            tv_popup_ok.setEnabled(false);
        } else {
            tv_popup_ok.setEnabled(true);
        }
    }
    @OnClick({R.id.tv_popup_ok, R.id.tv_popup_cancel})
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.tv_popup_ok:
                // num and result are set before the request, so they read the new text and "save"
                // even if the server rejects it and the dialog stays open.
                num = et_car_number.getText().toString();
                result = "save";
                // A null partner id chooses the parking-lot endpoint with two parameters; a set
                // one chooses the store endpoint, which also sends partnerId.
                if(partnerId == null) {
                    carNoChangeAPI(parkingId, num);
                } else {
                    carNoChangeAPI(partnerId, parkingId, num);
                }
                break;

            case R.id.tv_popup_cancel:
                result = "cancel";
                dismiss();
                break;
        }
    }

    public String getResult() {
        return result;
    }

    public String getNum() {
        return num;
    }

    /**
     * Must be called before the dialog is first shown; onCreate copies num into the field only
     * once.
     */
    public void setNum(String num) {
        this.num = num;
    }

    public void setParkingId(String parkingId) {
        this.parkingId = parkingId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }
    // 차번호 수정
    private void carNoChangeAPI(String parkingId, String carNo) {
        // With no context the method returns without a request, leaving the dialog open.
        if(mContext == null) {
            return;
        }

        RequestParams requestParams = new RequestParams();
        requestParams.put("parkingId", parkingId);
        requestParams.put("carNo", carNo);

        APIManager.getInstance().callAPI(mContext, mContext, APIUrl.PARKINGLOT_ENTERCAR_CARNOCHANGE, requestParams, new RequestHandler(mContext) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if(response != null) {
                    // optInt yields 0 when "code" is absent or not numeric, so such a response
                    // also counts as success and closes the dialog.
                    int resCode = response.optInt("code");

                    if (resCode == 0) {

                        try {
                            // Any exception thrown by dismiss is caught and ignored here.
                            ModifyCarNumberPopup.this.dismiss();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
    }
    // 매장 차번호 수정
    private void carNoChangeAPI(String partnerId, String parkingId, String carNo) {
        // Same flow as the parking-lot version but adds partnerId and calls the store endpoint; a
        // missing context skips the request, and the same code-0 rule decides dismissal.
        if(mContext == null) {
            return;
        }

        RequestParams requestParams = new RequestParams();
        requestParams.put("partnerId", partnerId);
        requestParams.put("parkingId", parkingId);
        requestParams.put("carNo", carNo);

        APIManager.getInstance().callAPI(mContext, mContext, APIUrl.STORE_ENTERCAR_CARNOCHANGE, requestParams, new RequestHandler(mContext) {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if(response != null) {
                    // A missing or non-numeric "code" reads as 0 here too, so the dialog closes.
                    int resCode = response.optInt("code");

                    if (resCode == 0) {

                        try {
                            ModifyCarNumberPopup.this.dismiss();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
    }
}
