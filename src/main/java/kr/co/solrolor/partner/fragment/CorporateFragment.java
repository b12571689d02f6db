/*
 * Shows how many partner companies and registered partner cars belong to the current parking lot,
 * and offers three buttons that open the settings, add-car and manage-car screens. onCreateView
 * binds the views and sets the park name from HomeActivity. onResume requests CORPORATE_MANAGE
 * with the parking lot id stored in preferences. A response with code 0 formats both counts with
 * setComma and writes them into their text views.
 */
package kr.co.solrolor.partner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.ui.CorporateCarAddActivity;
import kr.co.solrolor.partner.ui.CorporateCarManageActivity;
import kr.co.solrolor.partner.ui.CorporateSettingActivity;
import kr.co.solrolor.partner.ui.HomeActivity;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONObject;

public class CorporateFragment extends BaseFragment {

    @BindView(R.id.tv_park_name)
    TextView tv_park_name;

    @BindView(R.id.tv_cor_cnt)
    TextView tv_cor_cnt;

    @BindView(R.id.tv_reg_car_cnt)
    TextView tv_reg_car_cnt;

    @BindView(R.id.ll_co_car_add)
    LinearLayout ll_co_car_add;

    @BindView(R.id.ll_co_car_manage)
    LinearLayout ll_co_car_manage;

    @BindView(R.id.iv_co_setting)
    ImageView iv_co_setting;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_corporate, container, false);
        ButterKnife.bind(this, view);

        //주차장 이름 셋팅
        tv_park_name.setText(((HomeActivity) getActivity()).getParkInfo());

        return view;
    }


    @OnClick({R.id.iv_co_setting, R.id.ll_co_car_add, R.id.ll_co_car_manage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_co_setting:
                startActivity(new Intent(getActivity(), CorporateSettingActivity.class));
                break;
            case R.id.ll_co_car_add:
                startActivity(new Intent(getActivity(), CorporateCarAddActivity.class));
                break;
            case R.id.ll_co_car_manage:
                startActivity(new Intent(getActivity(), CorporateCarManageActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        // Counts are fetched again on every resume, so cars or companies added in the opened
        // screens show up when the user returns.
        super.onResume();

        //제휴업체 API
        corporateManageAPI(Preference.getStringPreference(Preference.PREFS_KEY. PARKING_LOT_ID));
    }

    //제휴업체 API
    private void corporateManageAPI(String parkingLotId) {

        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);

        APIManager.getInstance().callAPI(getActivity(),
                this,
                APIUrl.CORPORATE_MANAGE,
                params,
                new RequestHandler(getActivity(), uuid) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        if (response != null) {
                            int code = response.optInt("code");
                            if (code == 0) {
                                // The string from the response passes through DataNullConvert2 and
                                // is parsed with Double.parseDouble before setComma formats it for
                                // display.
                                String cn = CommonUtils.setComma(Double.parseDouble(CommonUtils.DataNullConvert2(response.optString("corporateNum"))));
                                tv_cor_cnt.setText(cn);
                                // The registered car count goes through the same steps as the
                                // company count, from the corporateCarNum key.
                                String ccn = CommonUtils.setComma(Double.parseDouble(CommonUtils.DataNullConvert2(response.optString("corporateCarNum"))));
                                tv_reg_car_cnt.setText(ccn);

                            }
                        }
                    }
                });
    }
}
