/*
 * Searches for a shop by signup email or main phone number, shows the first match, and links it to
 * the current parking lot. The dropdown sets searchType. That value picks the pattern in
 * validateSearch and the request key in notPartnerSearchAPI. A successful search stores partnerId,
 * and the add button sends it with the parking lot id from preferences to PartnerAddAPI. Once the
 * add succeeds, a popup appears, and dismissing it opens ShopWebDCSettingActivity for that partner
 * and closes this screen.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.regex.Pattern;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.popup.AddShopPopup;
import kr.co.solrolor.partner.util.CommonUtils;
import kr.co.solrolor.partner.widget.ParkDropdownButton;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddShopActivity extends BaseActivity {

    @BindView(R.id.rl_back) RelativeLayout rl_back;
    @BindView(R.id.tv_park_name) TextView tv_park_name;
    @BindView(R.id.dropDownButton) ParkDropdownButton dropDownButton;
    @BindView(R.id.et_word) EditText et_word;
    @BindView(R.id.tv_search) TextView tv_search;
    @BindView(R.id.rl_search_del) RelativeLayout rl_search_del;
    @BindView(R.id.tv_label) TextView tv_label;
    @BindView(R.id.rl_search_view) RelativeLayout rl_search_view;
    @BindView(R.id.tv_shop_name) TextView tv_shop_name;
    @BindView(R.id.tv_shop_addr) TextView tv_shop_addr;
    @BindView(R.id.tv_ceo_name) TextView tv_ceo_name;
    @BindView(R.id.tv_main_tel) TextView tv_main_tel;
    @BindView(R.id.tv_sub_tel) TextView tv_sub_tel;
    @BindView(R.id.tv_reg_date) TextView tv_reg_date;
    @BindView(R.id.tv_add_shop) TextView tv_add_shop;

    final int SEARCH_TYPE_EMAIL = 1;
    final int SEARCH_TYPE_TEL = 2;

    /**
     * Starts as email, so validation and the request key assume email until the dropdown picks the
     * other entry.
     */
    int searchType = SEARCH_TYPE_EMAIL;

    /**
     * Stays empty until a search finds a shop, and each later match overwrites it. PartnerAddAPI
     * sends whatever value it holds at tap time.
     */
    private String partnerId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop);
        ButterKnife.bind(this);

        tv_park_name.setText(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME));

        dropDownButton.setText(R.string.s_search_type);

        // Position 0 is the email entry and any other position is phone; onSelectItem relies on
        // this order.
        String[] labelEntries = {"가입 이메일", "대표 연락처"};
        dropDownButton.setList(labelEntries);
        dropDownButton.setDialogTitle("검색유형 선택");
        dropDownButton.setListener(new ParkDropdownButton.ParkDropDownButtonListener() {
            @Override
            public void onSelectItem(String item, int pos) {

                // The field is cleared and its hint and input type switched only when the type
                // actually changes, so picking the same type again keeps the typed text. For
                // example, with email active, picking position 1 clears the text, sets the phone
                // hint and sets the phone keypad.
                if(pos == 0){
                    if(searchType == SEARCH_TYPE_TEL){
                        et_word.setText(null);
                        et_word.setHint(R.string.s_shop_manage_hint_mail);
                        et_word.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    }
                    searchType = SEARCH_TYPE_EMAIL;
                }else{
                    if(searchType == SEARCH_TYPE_EMAIL) {
                        et_word.setText(null);
                        et_word.setHint(R.string.s_shop_manage_hint_tel);
                        et_word.setInputType(InputType.TYPE_CLASS_PHONE);
                    }
                    searchType = SEARCH_TYPE_TEL;

                }
            }
        });
    }

    /**
     * Runs on every edit, including the clears from the dropdown and the delete button. The search
     * button's look and the delete control therefore always follow whether the field has text.
     */
    @OnTextChanged(R.id.et_word)
    public void onTextChanged(Editable editable) {
        if (et_word.getText().length() > 0) {
            tv_search.setBackgroundResource(R.drawable.selector_btn_shadow);
            rl_search_del.setVisibility(View.VISIBLE);

        } else {
            tv_search.setBackgroundResource(R.drawable.btn_round_inactive);
            rl_search_del.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_search, R.id.rl_search_del, R.id.tv_add_shop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_search:

                // The keyword must match the current type's pattern before any request is sent;
                // otherwise only a toast is shown.
                if(validateSearch(et_word.getText().toString())){
                    notPartnerSearchAPI(et_word.getText().toString());

                }else{
                    Toast.makeText(this, "양식에 맞지 않는 입력값 입니다.",Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.rl_search_del:
                et_word.setText("");
                break;
            case R.id.tv_add_shop:
                PartnerAddAPI(partnerId, Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
                break;
        }
    }

    private boolean validateSearch(String keyword){

        boolean result = false;
        if(searchType == SEARCH_TYPE_EMAIL){
            Pattern pattern = Patterns.EMAIL_ADDRESS;
            result = pattern.matcher(keyword).matches();
        }else if(searchType == SEARCH_TYPE_TEL) {
            Pattern pattern = Patterns.PHONE;
            result = pattern.matcher(keyword).matches();
        }

        return result;
    }

    /**
     * Sends exactly one of email or tel, depending on searchType.
     */
    private void notPartnerSearchAPI(String keyword){
        RequestParams params = new RequestParams();

        if(searchType == SEARCH_TYPE_EMAIL) {
            params.put("email", keyword);
        }else if(searchType == SEARCH_TYPE_TEL){
            params.put("tel", keyword);
        }

        APIManager.getInstance().callAPI(this, this, APIUrl.PARTNER_SEARCH, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response != null && response.optInt("code") == 0) {

                    try{
                        JSONArray jsonArray = response.optJSONArray("storeInfo");

                        // Only element 0 is shown; any further matches are ignored.
                        if(jsonArray.length() > 0){
                            tv_label.setVisibility(View.VISIBLE);
                            rl_search_view.setVisibility(View.VISIBLE);

                            JSONObject shopInfo = jsonArray.optJSONObject(0);

                            tv_shop_name.setText(shopInfo.optString("storeName"));
                            // The address joins addr1 and addr2 with a single space.
                            tv_shop_addr.setText(shopInfo.optString("addr1") + " " + shopInfo.optString("addr2"));
                            tv_ceo_name.setText(shopInfo.optString("name"));

                            // optString turns a JSON null into the text "null", so that case is
                            // shown as an empty field instead.
                            if(shopInfo.optString("tel").equals("null")) {
                                tv_main_tel.setText("");
                            }else{
                                tv_main_tel.setText(CommonUtils.phoneNumberFormat(shopInfo.optString("tel")));
                            }

                            if(shopInfo.optString("subTel").equals("null")) {
                                tv_sub_tel.setText("");
                            }else{
                                tv_sub_tel.setText(CommonUtils.phoneNumberFormat(shopInfo.optString("subTel")));
                            }
                            // regDate arrives as a string and is parsed to a long before
                            // formatting. A non-numeric value throws, and the catch below swallows
                            // it. Because partnerId is set after this line, it then keeps the
                            // value from the earlier search.
                            tv_reg_date.setText(CommonUtils.ConvertDate(Long.parseLong(shopInfo.optString("regDate"))));

                            // Saved for the add button, which hands it to PartnerAddAPI.
                            partnerId = shopInfo.optString("partnerId");

                        }else{
                            // With no match, the result views are hidden and a dialog that cannot
                            // be cancelled is shown. partnerId is not reset here.
                            tv_label.setVisibility(View.GONE);
                            rl_search_view.setVisibility(View.GONE);

                            AlertDialog.Builder builder = new AlertDialog.Builder(AddShopActivity.this);
                            builder.setMessage(getResources().getString(R.string.s_shop_manage_popup_message))
                                    .setCancelable(false)
                                    .setPositiveButton(getResources().getString(R.string.s_okok),
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        DialogInterface dialog, int id) {

                                                }
                                            });
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }catch(Exception e){
                    }
                }
            }

        });
    }

    /**
     * Posts partnerId and parkingLotId to PARTNER_ADD. id is final because the dismiss listener
     * reads it later. A response code other than 0 does nothing further in this method.
     */
    private void PartnerAddAPI(final String id, String parkingLotId){
        RequestParams params = new RequestParams();

        params.put("partnerId",id);
        params.put("parkingLotId",parkingLotId);

        APIManager.getInstance().callAPI(this, this, APIUrl.PARTNER_ADD, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response != null && response.optInt("code") == 0) {

                    AddShopPopup addShopPopup = new AddShopPopup(AddShopActivity.this);
                    addShopPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // Any dismissal of the popup leads here. It opens the shop settings
                            // screen with the same partnerId and closes this screen.
                            Intent intent = new Intent(AddShopActivity.this, ShopWebDCSettingActivity.class);
                            intent.putExtra("partnerId", id);
                            startActivity(intent);
                            finish();
                        }
                    });
                    addShopPopup.show();
                }
            }
        });
    }
}
