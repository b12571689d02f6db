/*
 * Shows the regular ticket dashboard for a parking lot: the lot name, two section titles and the
 * paid and free ticket counts. onCreateView binds the views through ButterKnife and fills in the
 * fixed text. onResume reads the parking lot id from Preference and requests the counts, so they
 * refresh each time the screen returns. One click handler serves six views and starts a different
 * activity for each id.
 */
package kr.co.solrolor.partner.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.StyleSpan;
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
import kr.co.solrolor.partner.ui.HomeActivity;
import kr.co.solrolor.partner.ui.RegularCarAddActivity;
import kr.co.solrolor.partner.ui.RegularCarManageListActivity;
import kr.co.solrolor.partner.ui.RegularPolicyActivity;
import kr.co.solrolor.partner.ui.RegularSettingActivity;
import kr.co.solrolor.partner.ui.TcktManageActivity;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONObject;

public class RegularFragment extends BaseFragment {

    @BindView(R.id.ll_regular_car_add)
    LinearLayout ll_regular_car_add;    //등록차량관리 버튼
    @BindView(R.id.ll_regular_car_manage)
    LinearLayout ll_regular_car_manage; //정기차량관리 버튼
    @BindView(R.id.ll_regular_free_car_manage)
    LinearLayout ll_regular_free_car_manage;    //무료정기권 버튼
    @BindView(R.id.iv_regular_car_manage)
    ImageView iv_regular_car_manage;    //헤더 우측 리스트에 표시되는 화살표 아이콘
    @BindView(R.id.tv_total_ticket)
    TextView tv_total_ticket;       //전체 정기권 (이용 / 즉) : 전체
    @BindView(R.id.tv_use_ticket)
    TextView tv_use_ticket;         //전체 정기권 (이용 / 즉) : 이용
    @BindView(R.id.tv_free_total_ticket)
    TextView tv_free_total_ticket;//무료 정기권 처리현황 : 전체
    @BindView(R.id.tv_free_use_ticket)
    TextView tv_free_use_ticket;//무료 정기권 처리현황 : 사용
    @BindView(R.id.tv_park_name)
    TextView tv_park_name;
    @BindView(R.id.tv_tckt_manage)
    TextView tv_tckt_manage;

    @BindView(R.id.tv_pay_regular_title)
    TextView tv_pay_regular_title;  //정기권 처리현황 ~~~
    @BindView(R.id.tv_free_regular_title)
    TextView tv_free_regular_title;  //무료 정기권 ~~~

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_regular, viewGroup, false);
        ButterKnife.bind(this, view);

        // Casts the host to HomeActivity, so this fragment only works inside that activity; any
        // other host throws ClassCastException here.
        tv_park_name.setText(((HomeActivity) getActivity()).getParkInfo());

        // Both section titles get their first two characters bolded by getBoldText.
        tv_pay_regular_title.setText(getBoldText(getString(R.string.s_regular_pay_car_manage)));

        tv_free_regular_title.setText(getBoldText(getString(R.string.s_regular_free_car_manage)));

        return view;
    }

    // spannable로 text bold처리
    private SpannableString getBoldText(String _text) {
        // spannable로 text bold처리
        SpannableString str = new SpannableString(_text);
        // Bolds characters 0 and 1 only, because the end index 2 is exclusive; for a title "ABCD",
        // only "AB" is bold. The text needs at least two characters, or setSpan throws
        // IndexOutOfBoundsException.
        str.setSpan(new StyleSpan(Typeface.BOLD), 0, 2, 0);

        return str;
    }

    /**
     * tv_tckt_setting and tv_tckt_etc have no bound field in this class; they are wired up here
     * for clicks only.
     */
    @OnClick({R.id.ll_regular_car_add, R.id.ll_regular_car_manage, R.id.tv_tckt_manage, R.id.tv_tckt_setting, R.id.tv_tckt_etc, R.id.ll_regular_free_car_manage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_regular_car_add:    //등록차량관리 클릭
                ll_regular_car_add.setPressed(true);

                Intent intent = new Intent(getActivity(), RegularCarAddActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_regular_car_manage:    //정기차량관리 클릭
                // Marks the arrow icon as pressed, not the row that was clicked.
                iv_regular_car_manage.setPressed(true);

                Intent intent1 = new Intent(getActivity(), RegularCarManageListActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_regular_free_car_manage:   //무료 정기권 관리 클릭
                ll_regular_free_car_manage.setPressed(true);

                // Starts the same RegularCarManageListActivity as the case above, with no extras.
                Intent intent2 = new Intent(getActivity(), RegularCarManageListActivity.class);
                startActivity(intent2);
                break;
            // The tv_tckt_manage text opens RegularPolicyActivity, while tv_tckt_etc opens
            // TcktManageActivity.
            case R.id.tv_tckt_manage:
                startActivity(new Intent(getActivity(), RegularPolicyActivity.class));
                break;
            case R.id.tv_tckt_etc:
                startActivity(new Intent(getActivity(), TcktManageActivity.class));
                break;
            case R.id.tv_tckt_setting:
                startActivity(new Intent(getActivity(), RegularSettingActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The id is read on every resume, so a lot id stored while this screen was away is used
        // when returning here.
        String parkingLotId = Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID);
        regularManageAPI(parkingLotId);
    }

    private void regularManageAPI(String parkingLotId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("parkingLotId", parkingLotId);
        // v is sent as the fixed value "1" with every request.
        requestParams.put("v", "1");

        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.REGULAR_MANAGE, requestParams,
                new RequestHandler(getActivity(), this.uuid) {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        // A null response, or a nonzero code below, leaves the previous counts on
                        // screen.
                        if (response == null) return;

                        // optInt gives 0 for a missing code, so such a response is handled as a
                        // success.
                        int code = response.optInt("code");
                        if (code == 0) {
                            // paidCountAll and paidCount fill the paid total and used fields, and
                            // the free pair fills the free fields the same way. Each value passes
                            // through CommonUtils.DataNullConvert2 before display.
                            tv_total_ticket.setText(CommonUtils.DataNullConvert2(response.optString("paidCountAll")));
                            tv_use_ticket.setText(CommonUtils.DataNullConvert2(response.optString("paidCount")));
                            tv_free_total_ticket.setText(CommonUtils.DataNullConvert2(response.optString("freeCountAll")));
                            tv_free_use_ticket.setText(CommonUtils.DataNullConvert2(response.optString("freeCount")));
                        }
                    }
                }
        );
    }

}
