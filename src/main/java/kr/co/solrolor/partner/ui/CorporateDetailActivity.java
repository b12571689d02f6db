/*
 * Shows a corporate's details and its registered cars for the corporateId passed in the launching
 * Intent. Each onResume calls corporateDetailAPI, which fills the header text views, replaces
 * corCarListInfos, and then calls carListView to rebuild the row views from that list. Tapping a
 * row opens the car detail screen for that car, and the add button opens the car-add screen for
 * the same corporate.
 */
package kr.co.solrolor.partner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.CorCarListInfo;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class CorporateDetailActivity extends BaseActivity {


    @BindView(R.id.rl_back)
    RelativeLayout rl_back;

    @BindView(R.id.tv_cor_name)
    TextView tv_cor_name;
    @BindView(R.id.tv_pay_name)
    TextView tv_pay_name;
    @BindView(R.id.tv_pay_phone)
    TextView tv_pay_phone;
    @BindView(R.id.tv_reg_date)
    TextView tv_reg_date;
    @BindView(R.id.tv_reg_number)
    TextView tv_reg_number;
    @BindView(R.id.tv_search_count)
    TextView tv_search_count;
    @BindView(R.id.tv_no_car_list)
    TextView tv_no_car_list;

    @BindView(R.id.ll_car_list)
    LinearLayout ll_car_list;
    @BindView(R.id.ll_co_car_add)
    LinearLayout ll_co_car_add;

    private ArrayList<CorCarListInfo> corCarListInfos;

    /**
     * Read once in onCreate from the "corporateId" extra. If the extra is absent it stays null and
     * is passed on unchanged to the request and to the add screen.
     */
    private String corporateId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporate_detail);

        ButterKnife.bind(this);

        corCarListInfos = new ArrayList<>();

        Intent intent = getIntent();
        corporateId = intent.getStringExtra("corporateId");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading here means the list picks up cars added on the car-add screen once the user
        // returns. An empty lastCorporateCarId is always sent.
        corporateDetailAPI(corporateId, "");
    }


    @OnClick({R.id.rl_back, R.id.ll_co_car_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.ll_co_car_add:
                Intent intent = new Intent(this, CorporateCarAddActivity.class);
                intent.putExtra("corporateId", corporateId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds the rows by hand instead of using an adapter: all previous rows are removed, then one
     * row is inflated per entry in corCarListInfos.
     */
    private void carListView() {

        ll_car_list.removeAllViews();

        for (int i = 0; i < corCarListInfos.size(); i++) {
            View v = getLayoutInflater().inflate(R.layout.co_detail_car_list_item, null);
            // The loop variable changes on each pass, so the listener cannot capture it. Instead
            // the row index is stored as the tag and parsed back on click; for example, the third
            // row yields 2.
            v.setTag(i);
            TextView tv_car_number = v.findViewById(R.id.tv_car_number);
            TextView tv_price = v.findViewById(R.id.tv_price);

            tv_car_number.setText(corCarListInfos.get(i).getCarNo());
            // Only price2 is shown, with the won suffix; price is stored but not displayed here.
            tv_price.setText(corCarListInfos.get(i).getPrice2() + getResources().getString(R.string.s_won));

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position  = Integer.parseInt(view.getTag().toString());

                    Intent intent = new Intent(CorporateDetailActivity.this, CorporateCarInfoActivity.class);
                    intent.putExtra("corporateCarId", corCarListInfos.get(position).getCorporateCarId());
                    startActivity(intent);

                }
            });

            ll_car_list.addView(v);
        }
    }

    private void corporateDetailAPI(String corporateId, String lastCorporateCarId) {
        RequestParams params = new RequestParams();
        params.put("corporateId", corporateId);
        params.put("lastCorporateCarId", lastCorporateCarId);

        APIManager.getInstance().callAPI(this, this, APIUrl.CORPORATE_DETAIL, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response != null) {
                    if (response.optInt("code") == 0) {
                        try {
                            // If "corporate" is missing, the first setText throws. The catch then
                            // skips the car parsing, and finally redraws whatever corCarListInfos
                            // still holds.
                            JSONObject corporate = response.optJSONObject("corporate");
                            tv_cor_name.setText(corporate.optString("corporateName"));
                            tv_pay_name.setText(corporate.optString("name"));
                            // The phone number is formatted by CommonUtils.phoneNumberFormat;
                            // tv_reg_date is not set anywhere in this class.
                            tv_pay_phone.setText(CommonUtils.phoneNumberFormat(corporate.optString("tel")));
                            tv_reg_number.setText(corporate.optString("registrationNum"));

                            JSONArray array = response.optJSONArray("list");

                            corCarListInfos.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.optJSONObject(i);
                                CorCarListInfo info = new CorCarListInfo();
                                info.setCarNo(object.optString("carNo"));
                                info.setPrice(object.optString("price"));
                                info.setPrice2(object.optString("price2"));
                                info.setCorporateCarId(object.optString("corporateCarId"));
                                corCarListInfos.add(info);
                            }
                            if (array.length() == 0) {

                                tv_no_car_list.setVisibility(View.VISIBLE);
                            }else{

                                tv_no_car_list.setVisibility(View.GONE);
                            }
                            // The count comes from the response's totalCount, not from the list
                            // length. For example, a totalCount of 3 shows "(3)".
                            tv_search_count.setText("(" + response.optString("totalCount") + ")");
                        } catch (Exception e) {

                        }finally {

                            // Runs in finally so that the rows are rebuilt after every successful
                            // code-0 response, even when parsing throws partway.
                            carListView();
                        }
                    }
                }
            }
        });

    }
}
