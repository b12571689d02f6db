/*
 * Lets the user add a car to a corporate season pass at the current parking lot. onCreate shows
 * the lot name. If the launching intent carries a corporate id, it loads that corporate's details;
 * otherwise the details panel stays hidden until the user picks a corporate from a list fetched
 * from the server. The register button sends the chosen corporateId, the typed car number and
 * price, and the payType kept by setType in one request. A success reply opens the corporate car
 * management screen and closes this one. Each of the three server callbacks acts only when the
 * reply is non-null and its "code" is 0.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.CorporateListInfo;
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
 * 법인 정기권 차량 추가 등록
 **/
public class CorporateCarAddActivity extends BaseActivity{

    @BindView(R.id.rl_back) RelativeLayout rl_back;

    /*법인리스트 검색 관련 뷰**/
    @BindView(R.id.rl_select_co) RelativeLayout rl_select_co;
    @BindView(R.id.ll_select_view) LinearLayout ll_select_view;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_phone) TextView tv_phone;
    @BindView(R.id.tv_reg_number) TextView tv_reg_number;
    @BindView(R.id.tv_cor_name) TextView tv_cor_name;

    /*정기권 추가 관련 뷰*/
    @BindView(R.id.et_car_number) EditText et_car_number;
    @BindView(R.id.et_price) EditText et_price;
    @BindView(R.id.rl_co_car_add_regi) RelativeLayout rl_co_car_add_regi;
    @BindView(R.id.iv_add_car) ImageView iv_add_car;

    /*결재 방식*/
    @BindView(R.id.ll_cash) LinearLayout ll_cash;
    @BindView(R.id.iv_cash) ImageView iv_cash;
    @BindView(R.id.ll_card) LinearLayout ll_card;
    @BindView(R.id.iv_card) ImageView iv_card;

    /*주차장명*/
    @BindView(R.id.tv_park_name) TextView tv_park_name;

    // true: 다음 setType() 호출 시 현금 선택, false: 카드 선택
    private boolean typeCheck= true;
    /**
     * corporateId comes from the intent extra or from the latest list pick, and the register call
     * sends whatever it holds at that moment.
     */
    private String corporateId, parkingLotId;
    /**
     * payType starts empty, but the setType call in onCreate sets it to "cash" before any button
     * can be tapped.
     */
    private String carNo, price, payType = "";
    /**
     * Picker labels, kept index-aligned with corporateListInfos so the position chosen in the
     * popup indexes both lists.
     */
    private ArrayList<String> cor_name;


    //리스트를 담을배열
    private ArrayList<CorporateListInfo> corporateListInfos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporate_car_add);
        ButterKnife.bind(this);
        tv_park_name.setText(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME));
        corporateId = getIntent().getStringExtra("corporateId");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string; INVISIBLE
        // hides the panel but keeps its layout space.
        if(TextUtils.isEmpty(corporateId)){
            ll_select_view.setVisibility(View.INVISIBLE);
        }else{
            corporateDetailAPI(corporateId,"");
        }
        // Both lists are used only by corporateListAPI's callback, which runs only after a tap on
        // rl_select_co, so creating them here is early enough.
        corporateListInfos = new ArrayList<>();
        cor_name = new ArrayList<>();
        // typeCheck starts true, so this first call selects cash and flips typeCheck to false.
        setType();
    }

    @OnClick({R.id.ll_card, R.id.ll_cash, R.id.rl_back, R.id.rl_co_car_add_regi, R.id.rl_select_co})
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_select_co:
                corporateListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
                break;
            case R.id.ll_cash:
                // typeCheck is true only while card is selected, so tapping cash switches only
                // from card; tapping the option already selected does nothing. Trace: after
                // onCreate cash is on and typeCheck is false; tap card, !false is true, setType
                // selects card and sets typeCheck true; tap card again and nothing changes.
                if(typeCheck){
                    setType();
                }
                break;
            case R.id.ll_card:
                if(!typeCheck){
                    setType();
                }
                break;
            case R.id.rl_co_car_add_regi:
                // The fields are read as typed and sent; the button background set in
                // onTextChanged does not stop this tap from reaching here.
                carNo = et_car_number.getText().toString();
                price = et_price.getText().toString();
                corporateAddCarAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID),corporateId,carNo,price,payType);
                break;
        }
    }
    /**
     * Both fields share this handler, and the passed text is ignored, so the button look always
     * reflects the pair: a car number typed while price is still empty keeps the inactive
     * background.
     */
    @OnTextChanged({R.id.et_car_number, R.id.et_price})
    public void onTextChanged(Editable text){
        if(et_car_number.getText().length() >0 && et_price.getText().length()>0){ iv_add_car.setBackgroundResource(R.drawable.selector_btn_shadow);}
        else{iv_add_car.setBackgroundResource(R.drawable.btn_round_inactive);}
    }
    /**
     * Each call flips the selected image, payType between "cash" and "card", and typeCheck
     * together, so the three always agree.
     */
    private void setType(){
        if(typeCheck){
            iv_cash.setSelected(true);
            iv_card.setSelected(false);
            typeCheck = false;
            payType = "cash";
        }else{
            iv_cash.setSelected(false);
            iv_card.setSelected(true);
            typeCheck = true;
            payType = "card";
        }
    }
    //법인정기권 상세 내용
    private void corporateDetailAPI(String corporateId, String last_corporateCarId){

        // Called at start with the intent id and again after a list pick; an empty
        // lastCorporateCarId is always sent from this screen.
        RequestParams params = new RequestParams();
        params.put("corporateId", corporateId);
        params.put("lastCorporateCarId", last_corporateCarId);
        APIManager.getInstance().callAPI(this, this, APIUrl.CORPORATE_DETAIL, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response == null) {
                    return;
                }
                // A non-zero code returns without touching the panel, so a hidden panel stays
                // hidden and an earlier corporate's details stay shown.
                if (response.optInt("code") != 0) {
                    return;
                }

                try {
                    // The panel becomes visible before the fields are read from the "corporate"
                    // object.
                    ll_select_view.setVisibility(View.VISIBLE);
                    JSONObject jsonObj = response.optJSONObject("corporate");
                    tv_cor_name.setTextColor(getResources().getColor(R.color.c_000000));
                    tv_cor_name.setText(jsonObj.optString("corporateName"));
                    tv_name.setText(jsonObj.optString("name"));
                    tv_phone.setText(CommonUtils.phoneNumberFormat(jsonObj.optString("tel")));
                    tv_reg_number.setText(jsonObj.optString("registrationNum"));

                }catch(Exception e){

                }
            }
        });
    }

    /**
     * Fetches the corporates of the lot, rebuilds both lists, then shows either an alert when the
     * list is empty or a picker.
     */
    private void corporateListAPI(String parkingLotId){
        RequestParams params = new RequestParams();
        params.put("parkingLotId",parkingLotId);
        APIManager.getInstance().callAPI(this, this, APIUrl.CORPORATE_LIST,params,new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode,headers,response);
                if (response == null) {
                    return;
                }
                if (response.optInt("code") != 0) {
                    return;
                }
                try {
                    JSONArray jsonArray = response.optJSONArray("corporateList");
                    /*법인명,등록일자,등록차량수,입주자명,전화번호,사업자등록번호,법인ID*/
                    corporateListInfos.clear();
                    // Clearing both lists before refilling keeps their indices aligned when the
                    // user opens the picker more than once.
                    cor_name.clear();
                    for(int i=0; i < jsonArray.length(); i++){
                        JSONObject jsonObj= jsonArray.optJSONObject(i);
                        CorporateListInfo corporateListInfo = new CorporateListInfo();
                        corporateListInfo.setCorporateName(jsonObj.optString("corporateName"));
                        corporateListInfo.setRegDate(jsonObj.optString("regDate"));
                        corporateListInfo.setCarsCount(jsonObj.optString("carsCount"));
                        corporateListInfo.setName(jsonObj.optString("name"));
                        corporateListInfo.setPhone(jsonObj.optString("tel"));
                        corporateListInfo.setRegistrationNum(jsonObj.optString("registrationNum"));
                        corporateListInfo.setCorporateId(jsonObj.optString("corporateId"));
                        corporateListInfos.add(corporateListInfo);
                        cor_name.add(jsonObj.optString("corporateName"));
                    }
                    // The empty case gets an alert with only an OK button; setCancelable(false)
                    // means the back key cannot close it.
                    if(jsonArray.length() == 0){
                        AlertDialog.Builder alert = new AlertDialog.Builder(CorporateCarAddActivity.this);
                        alert.setMessage(getResources().getString(R.string.s_no_select_list)).setCancelable(false).setPositiveButton(getResources().getString(R.string.s_okok),new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        AlertDialog alertDialog = alert.create();
                        alertDialog.show();
                    }else{
                        String txt = getResources().getString(R.string.s_select_popup_title_2);
                        // The popup is given cor_name only; its getGroup_tag() result is then used
                        // as an index into corporateListInfos.
                        final SelectCarNumberPopup popup  = new SelectCarNumberPopup(CorporateCarAddActivity.this,txt,cor_name);
                        popup.setOnDismissListener(new DialogInterface.OnDismissListener(){
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Only a confirmed pick changes anything; a cancelled popup leaves
                                // corporateId and the panel as they were.
                                if(popup.isOk()){
                                    // The detail request gets the id directly, so issuing it
                                    // before corporateId is updated does not matter; the field
                                    // update is what the later register call relies on.
                                    corporateDetailAPI(corporateListInfos.get(popup.getGroup_tag()).getCorporateId(),"");
                                    corporateId = corporateListInfos.get(popup.getGroup_tag()).getCorporateId();
                                }
                            }
                        });
                        popup.show();
                    }


                }catch(Exception e){

                }
            }
        });
    }
    /*정기권 차량 추가 등록*/
    private void corporateAddCarAPI(String parkingLotId, String corporateId, String carNo, String price, String paymentMethod){
        RequestParams params = new RequestParams();
        params.put("parkingLotId",parkingLotId);
        params.put("corporateId",corporateId);
        params.put("carNo",carNo);
        params.put("price",price);
        params.put("paymentMethod",paymentMethod);
        APIManager.getInstance().callAPI(this, this, APIUrl.CORPORATE_ADD_CAR,params,new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode,headers,response);
                if (response == null) {
                    return;
                }
                // On a non-zero code the screen stays open with its input, so the user can tap
                // register again.
                if (response.optInt("code") != 0) {
                    return;
                }
                try {
                    // finish after startActivity removes this screen from the back stack, so back
                    // from the management screen does not return here.
                    Intent intent = new Intent(CorporateCarAddActivity.this,CorporateCarManageActivity.class);
                    startActivity(intent);
                    finish();
                }catch(Exception e){

                }
            }
        });
    }

}
