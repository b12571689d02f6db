/*
 * Loads a partner store's name and address and lets the user change the address: the first two
 * parts through two pickers, the third part by typing. onCreate starts two independent requests.
 * One is the partner detail, which fills the fields and then fetches the second-level list for the
 * current first part; the other is the first-level list that feeds Addr1Popup. The picked parts
 * live in s_addr1 and s_addr2, and the list contents in addr1 and addr2; each picker reads its
 * list as it stands when tapped. Save is sent only when both picked parts are non-empty, and a
 * confirmed success returns RESULT_OK.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.Addr1Info;
import kr.co.solrolor.partner.popup.Addr1Popup;
import kr.co.solrolor.partner.popup.Addr2Popup;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Edits a partner store's address from the parking lot side (파트너사 수정). ShopDetailActivity
 * opens it with the extra "partnerId" and reloads its details on resume. The current values come
 * from PARTNER_DETAIL; the address is picked in two levels like on ParkInfoEditActivity and saved
 * with PARTNER_INFO_EDIT.
 */
public class ShopinfoEditActivity extends BaseActivity implements View.OnClickListener {

    private TextView tv_shop_edit_name;
    private TextView tv_shop_edit_addr1;
    private TextView tv_shop_edit_addr2;
    private EditText et_shop_edit_addr3;
    private TextView tv_shop_edit_save;

    /**
     * Both parts start empty, so save does nothing until partnerDetailAPI or the pickers fill
     * them.
     */
    private String partnerId;
    private String s_addr1 = "", s_addr2 = "";
    /**
     * The list requests clear and refill these in place. The popups receive these same objects, so
     * a popup opened before its request answers gets an empty list.
     */
    private ArrayList<Addr1Info> addr1, addr2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopinfo_edit);

        partnerId = getIntent().getStringExtra("partnerId");
        // Created before any request starts, because the handlers clear and refill them and the
        // pickers read them.
        addr1 = new ArrayList<>();
        addr2 = new ArrayList<>();

        RelativeLayout rl_back = findViewById(R.id.rl_back);
        tv_shop_edit_name = findViewById(R.id.tv_shop_edit_name);
        tv_shop_edit_addr1 = findViewById(R.id.tv_shop_edit_addr1);
        tv_shop_edit_addr2 = findViewById(R.id.tv_shop_edit_addr2);
        et_shop_edit_addr3 = findViewById(R.id.et_shop_edit_addr3);
        tv_shop_edit_save = findViewById(R.id.tv_shop_edit_save);

        rl_back.setOnClickListener(this);
        tv_shop_edit_addr1.setOnClickListener(this);
        tv_shop_edit_addr2.setOnClickListener(this);
        tv_shop_edit_save.setOnClickListener(this);

        // The parking lot id comes from preferences, not from the intent, and both calls need it
        // together with partnerId.
        partnerDetailAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), partnerId);
        // Runs alongside the detail request, and either may answer first; they write different
        // lists, so the order does not matter.
        addr1ListAPI();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_shop_edit_addr1:
                // A new popup is built on each tap and handed the current addr1 list.
                final Addr1Popup addr1popup = new Addr1Popup(ShopinfoEditActivity.this, addr1);
                addr1popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // A new first part reloads the second-part list and clears the old
                        // second part.
                        if (!addr1popup.getResult().equals("")) {
                            s_addr1 = addr1popup.getResult();
                            tv_shop_edit_addr1.setText(s_addr1);
                            // Because s_addr2 is cleared, save is refused until a second part is
                            // picked from the new list.
                            s_addr2 = "";
                            tv_shop_edit_addr2.setText("");
                            addr2ListAPI(s_addr1);
                        }
                    }
                });
                addr1popup.show();
                break;
            case R.id.tv_shop_edit_addr2:
                final Addr2Popup addr2popup = new Addr2Popup(ShopinfoEditActivity.this, addr2);
                addr2popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // An empty result keeps the previously chosen second part.
                        if (!addr2popup.getResult().equals("")) {
                            s_addr2 = addr2popup.getResult();
                            tv_shop_edit_addr2.setText(s_addr2);
                        }
                    }
                });
                addr2popup.show();
                break;
            case R.id.tv_shop_edit_save:
                // Only the two picked parts are required; the typed third part may be empty.
                if (s_addr1.equals("") || s_addr2.equals("")) {
                    return;
                }
                // The two parts are joined with one space, the form PARTNER_DETAIL returns.
                partnerEditAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), partnerId,
                        s_addr1 + " " + s_addr2, et_shop_edit_addr3.getText().toString());
                break;
        }
    }

    private void partnerDetailAPI(String parkingLotId, String partnerId) {
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("partnerId", partnerId);

        APIManager.getInstance().callAPI(this, this, APIUrl.PARTNER_DETAIL, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null && response.optInt("code") == 0) {
                    JSONObject partnerObj = response.optJSONObject("partner");
                    if (partnerObj == null) {
                        return;
                    }
                    tv_shop_edit_name.setText(partnerObj.optString("storeName"));
                    // addr1 holds the two picked parts separated by the first space.
                    String addr = partnerObj.optString("addr1");
                    // Splits at the first space only. For example, "A B C" gives s_addr1 "A" and
                    // s_addr2 "B C". A leading space (index 0) falls to the else branch, which
                    // keeps the whole text as the first part.
                    int space = addr.indexOf(" ");
                    if (space > 0) {
                        s_addr1 = addr.substring(0, space);
                        s_addr2 = addr.substring(space + 1);
                    } else {
                        s_addr1 = addr;
                        s_addr2 = "";
                    }
                    tv_shop_edit_addr1.setText(s_addr1);
                    tv_shop_edit_addr2.setText(s_addr2);
                    et_shop_edit_addr3.setText(partnerObj.optString("addr2"));
                    // Loads the second-level list for the loaded first part, so the second picker
                    // works without picking the first part again.
                    if (!s_addr1.equals("")) {
                        addr2ListAPI(s_addr1);
                    }
                }
            }
        });
    }

    private void partnerEditAPI(String parkingLotId, String partnerId, String addr1, String addr2) {
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("partnerId", partnerId);
        params.put("addr1", addr1);
        params.put("addr2", addr2);

        APIManager.getInstance().callAPI(this, this, APIUrl.PARTNER_INFO_EDIT, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The dialog cannot be cancelled, so the screen closes only through its button,
                // which sets RESULT_OK before finish.
                if (response != null && response.optInt("code") == 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(ShopinfoEditActivity.this);
                    builder.setMessage(getResources().getString(R.string.s_ui_edit_saved)).setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            });
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }
            }
        });
    }

    /**
     * The handler replaces addr1's contents only on a zero code, so after a failed request the
     * list stays as it was.
     */
    private void addr1ListAPI() {
        RequestParams params = new RequestParams();
        params.put("", "");

        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_INFO_EDIT_ADDR, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject result) {
                super.onSuccess(statusCode, headers, result);
                if (result != null && result.optInt("code") == 0) {
                    JSONArray list = result.optJSONArray("list");
                    addr1.clear();
                    // A missing "list" leaves addr1 empty after the clear, because the loop
                    // condition stops at once.
                    for (int i = 0; list != null && i < list.length(); i++) {
                        Addr1Info addr1Info = new Addr1Info();
                        addr1Info.setAddr1(list.optJSONObject(i).optString("addr1"));
                        addr1.add(addr1Info);
                    }
                }
            }
        });
    }

    /**
     * Called once a first part is known, either from the detail load or from the first picker.
     * Each answer replaces the whole contents of addr2.
     */
    private void addr2ListAPI(String s_addr1) {
        RequestParams params = new RequestParams();
        params.put("addr1", s_addr1);

        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_INFO_EDIT_ADDR2, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject result) {
                super.onSuccess(statusCode, headers, result);
                if (result != null && result.optInt("code") == 0) {
                    JSONArray list = result.optJSONArray("list");
                    addr2.clear();
                    for (int i = 0; list != null && i < list.length(); i++) {
                        Addr1Info addr1Info = new Addr1Info();
                        // Second-level names reuse Addr1Info and are stored through setAddr1.
                        addr1Info.setAddr1(list.optJSONObject(i).optString("addr2"));
                        addr2.add(addr1Info);
                    }
                }
            }
        });
    }
}
