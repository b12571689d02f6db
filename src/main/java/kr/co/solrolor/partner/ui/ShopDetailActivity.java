/*
 * Shows one partner shop's details for the current parking lot and offers edit, delete,
 * web-discount setting and ticket-charge actions. onCreate binds the views and wires the image
 * pager to its adapter and dot indicator. onResume then calls partnerDetailAPI, whose callback
 * refills the shared image list and the two menu lists, fills the text views and sets ticketType.
 * setDiscountView turns the two parallel menu lists into rows, and onClick reads ticketType to
 * decide whether the ticket-charge button does anything. The parking lot id is read from
 * Preference on every request, while partnerId is taken once from the launching Intent.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.PartnerImgListAdapter;
import kr.co.solrolor.partner.model.ParkImgListInfo;
import kr.co.solrolor.partner.util.CommonUtils;

import me.relex.circleindicator.CircleIndicator;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopDetailActivity extends BaseActivity {

    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_info_edit)
    TextView tv_info_edit;
    @BindView(R.id.tv_partner_delete)
    TextView tv_partner_delete;
    @BindView(R.id.tv_web_discount_setting)
    TextView tv_web_discount_setting;
    @BindView(R.id.tv_web_ticket_charge)
    TextView tv_web_ticket_charge;

    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.tv_shop_addr)
    TextView tv_shop_addr;
    @BindView(R.id.tv_main_tel)
    TextView tv_main_tel;
    @BindView(R.id.tv_sub_tel)
    TextView tv_sub_tel;
    @BindView(R.id.tv_partner_name)
    TextView tv_partner_name;
    @BindView(R.id.tv_partner_regDate)
    TextView tv_partner_regDate;
    @BindView(R.id.tv_web_discount_state)
    TextView tv_web_discount_state;
    @BindView(R.id.ll_web_dc_list)
    LinearLayout ll_web_dc_list;

    @BindView(R.id.vp_img)
    ViewPager vp_img;


    /**
     * The adapter keeps a reference to parkImgListInfos, so the list is cleared and refilled in
     * place and then notified, never swapped for a new list.
     */
    private PartnerImgListAdapter adapter;
    private String partnerId = "";
    /**
     * menuNames and menuRemainNums are parallel lists: index i in both comes from the same item of
     * partnerWebDiscountMenuList, and the two are always cleared and appended together.
     */
    private ArrayList<String> menuNames;
    private ArrayList<String> menuRemainNums;
    /**
     * Mirrors the last applied detail response: true only when webDiscountIsUse was "y". It stays
     * false until a successful response arrives, so the ticket-charge button does nothing before
     * the first load.
     */
    private boolean ticketType = false;
    private ArrayList<ParkImgListInfo> parkImgListInfos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_detail);
        ButterKnife.bind(this);

        // Read once here and reused by every later request and every Intent this screen starts.
        partnerId = getIntent().getStringExtra("partnerId");

        parkImgListInfos = new ArrayList<>();
        menuNames = new ArrayList<>();
        menuRemainNums = new ArrayList<>();

        adapter = new PartnerImgListAdapter(this, parkImgListInfos);
        CircleIndicator indicator = findViewById(R.id.indicator);
        vp_img.setAdapter(adapter);
        indicator.setViewPager(vp_img);
        // Registering the indicator's observer lets the dots follow the page count whenever the
        // adapter is notified after a fetch.
        adapter.registerDataSetObserver(indicator.getDataSetObserver());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the details each time the screen returns
        // to the foreground. For example, after ShopinfoEditActivity closes, the edited data shows
        // without recreating this activity.
        partnerDetailAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), partnerId);
    }

    @OnClick({R.id.rl_back, R.id.tv_info_edit, R.id.tv_partner_delete, R.id.tv_web_discount_setting, R.id.tv_web_ticket_charge})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_info_edit:
                // Unlike the web-discount and ticket branches, this one does not call finish, so
                // returning from the editor lands here and onResume refreshes the data.
                intent = new Intent(ShopDetailActivity.this, ShopinfoEditActivity.class);
                intent.putExtra("partnerId", partnerId);
                startActivity(intent);
                break;
            case R.id.tv_partner_delete:
                AlertDialog.Builder alt_bld = new AlertDialog.Builder(this);
                // The delete request is sent only from the positive button. Because
                // setCancelable(true) is set, back or an outside tap just dismisses the dialog
                // without deleting.
                alt_bld.setMessage(getResources().getString(R.string.s_shop_detail_delete_popup))
                        .setCancelable(true)
                        .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                partnerDeleteAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), partnerId);
                            }
                        });

                AlertDialog alert = alt_bld.create();
                alert.show();
                break;
            case R.id.tv_web_discount_setting:
                intent = new Intent(ShopDetailActivity.this, ShopWebDCSettingActivity.class);
                intent.putExtra("partnerId", partnerId);
                startActivity(intent);
                // finish removes this screen from the back stack, so backing out of
                // ShopWebDCSettingActivity does not return here.
                finish();
                break;
            case R.id.tv_web_ticket_charge:
                // Gated by the flag from the last detail response. When web discount is off, the
                // tap is ignored; the button is also drawn with the inactive background in that
                // case.
                if (ticketType) {
                    intent = new Intent(ShopDetailActivity.this, TicketChargeActivity.class);
                    intent.putExtra("partnerId", partnerId);
                    startActivity(intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    private void setDiscountView(){
        // Clearing first makes each call replace the rows instead of appending to those from an
        // earlier fetch.
        ll_web_dc_list.removeAllViews();
        for(int i = 0; i < menuNames.size(); i++) {
            View webDCView = getLayoutInflater().inflate(R.layout.shop_detail_menu_item, null);
            TextView tv_discount_name = webDCView.findViewById(R.id.tv_discount_name);
            TextView tv_ticket_count = webDCView.findViewById(R.id.tv_ticket_count);

            tv_discount_name.setText(menuNames.get(i));
            // freeNum is parsed as a double before formatting, so "12" becomes 12.0 and is passed
            // to setComma, with the measure string appended. A non-numeric value throws
            // NumberFormatException; because this method is only called inside partnerDetailAPI's
            // try, that catch absorbs it, and rows after the failing index are not added.
            tv_ticket_count.setText(CommonUtils.setComma(Double.parseDouble(menuRemainNums.get(i))) + getResources().getString(R.string.s_shop_charge_measure));
            ll_web_dc_list.addView(webDCView);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void partnerDetailAPI(String parkingLotId, String partnerId) {
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("partnerId", partnerId);

        // The response is handled in the anonymous RequestHandler below, which is built with this
        // activity and its uuid.
        APIManager.getInstance().callAPI(this, this, APIUrl.PARTNER_DETAIL, params, new RequestHandler(this, uuid) {

            @SuppressWarnings("SetTextI18n")
            @Override
            public void onSuccess(int i, Header[] headers, final JSONObject responseJSON) {
                super.onSuccess(i, headers, responseJSON);
                // Only a response whose code is 0 is applied. Any other code, or a null body,
                // leaves the screen as it was.
                if (responseJSON != null && responseJSON.optInt("code") == 0) {
                    try {
                        JSONArray partnerImageList = responseJSON.optJSONArray("partnerImageList");
                        parkImgListInfos.clear();

                        // If partnerImageList is absent, optJSONArray returns null and length()
                        // throws. The catch absorbs this, and every field below is left unchanged.
                        for (int a = 0; a < partnerImageList.length(); a++) {
                            JSONObject subJsonObj = partnerImageList.optJSONObject(a);
                            ParkImgListInfo parkImgListInfo = new ParkImgListInfo();
                            parkImgListInfo.setImageId(subJsonObj.optString("imageId"));
                            parkImgListInfo.setUrl(subJsonObj.optString("url"));
                            parkImgListInfo.setTitle(subJsonObj.optString("titleImage"));
                            parkImgListInfos.add(parkImgListInfo);
                        }

                        // Images are parsed before the partner fields, so a later exception still
                        // leaves the collected images for the finally block to show.
                        JSONObject partnerObj = responseJSON.optJSONObject("partner");
                        tv_title.setText(partnerObj.optString("storeName"));
                        tv_shop_name.setText(partnerObj.optString("storeName"));
                        tv_shop_addr.setText(partnerObj.optString("addr1") + " " + partnerObj.optString("addr2"));
                        tv_main_tel.setText(CommonUtils.phoneNumberFormat(partnerObj.optString("tel")));
                        tv_sub_tel.setText(CommonUtils.phoneNumberFormat(partnerObj.optString("subTel")));
                        tv_partner_name.setText(partnerObj.optString("name"));
                        // regDate must be a numeric string for Long.parseLong. Otherwise the jump
                        // to catch skips the discount state and menu list below.
                        tv_partner_regDate.setText(CommonUtils.ConvertDate(Long.parseLong(partnerObj.optString("regDate"))));

                        // Only the exact value "y" enables web discount. Any other value, or a
                        // missing key, takes the else branch, which hides the menu rows and
                        // disables the ticket button via ticketType.
                        if (responseJSON.optString("webDiscountIsUse").equals("y")) {
                            tv_web_discount_state.setText(ShopDetailActivity.this.getResources().getString(R.string.s_shop_manage_web_discount_yes));
                            tv_web_ticket_charge.setBackgroundResource(R.drawable.selector_btn_shadow);
                            ticketType = true;
                            ll_web_dc_list.setVisibility(View.VISIBLE);
                        } else {
                            tv_web_discount_state.setText(ShopDetailActivity.this.getResources().getString(R.string.s_shop_manage_web_discount_no));
                            tv_web_ticket_charge.setBackgroundResource(R.drawable.btn_round_inactive);
                            ticketType = false;
                            ll_web_dc_list.setVisibility(View.GONE);
                        }

                        // The menu lists are filled whether or not web discount is enabled; when
                        // it is disabled, their rows are built into a container that was just set
                        // to GONE.
                        JSONArray webDiscountMenuList = responseJSON.optJSONArray("partnerWebDiscountMenuList");
                        menuNames.clear();
                        menuRemainNums.clear();
                        for(int a = 0; a < webDiscountMenuList.length(); a++){
                            JSONObject subJsonObj = webDiscountMenuList.optJSONObject(a);
                            menuNames.add(subJsonObj.optString("name"));
                            menuRemainNums.add(subJsonObj.optString("freeNum"));
                        }
                        // When the list is empty, setDiscountView is skipped, so ll_web_dc_list
                        // keeps whatever rows it already holds.
                        if(webDiscountMenuList.length() != 0)
                            setDiscountView();
                    } catch (Exception ignore) {
                    } finally {
                        // Runs even after an exception, so the pager and indicator reflect
                        // whatever images were added before the failure.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @SuppressWarnings("ConstantConditions")
    private void partnerDeleteAPI(String parkingLotId, String partnerId) {
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("partnerId", partnerId);

        APIManager.getInstance().callAPI(this, this, APIUrl.PARTNER_DELETE, params, new RequestHandler(this, uuid) {

            @Override
            public void onSuccess(int i, Header[] headers, final JSONObject responseJSON) {
                super.onSuccess(i, headers, responseJSON);
                if (responseJSON != null) {
                    try {
                        // The screen closes only on code 0. Other codes leave it open with no
                        // message shown here.
                        if (responseJSON.optInt("code") == 0) {
                            finish();
                        }
                    } catch (Exception ignore) {
                    }
                }
            }
        });
    }
}
