/*
 * Shows the owner's name, email and count of registered payment cards, and refreshes them each
 * time the screen resumes. onResume calls ceomypageAPI, whose success handler fills name and email
 * and then chains Ceo_Card_List_API, so the two requests run one after the other. The card count
 * is requested only after a profile response with code 0. The three buttons open the password
 * screen, fetch the profile again to hand name and phone to the edit screen, or open the card
 * screen. ButterKnife binds every view in onCreateView, and the response handlers write to those
 * views.
 */
package kr.co.solrolor.partner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.ui.CeoInfoEditActivity;
import kr.co.solrolor.partner.ui.CeoPasswordChangeActivity;
import kr.co.solrolor.partner.ui.PaymentCardInfoActivity;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class CeoInfoEditFragment extends BaseFragment {

    @BindView(R.id.iim_ceoname)
    TextView iim_ceoname;
    @BindView(R.id.iim_email)
    TextView iim_email;
    @BindView(R.id.iim_pw_ch_btn)
    TextView iim_pw_ch_btn;
    @BindView(R.id.iim_info_edit_btn)
    TextView iim_info_edit_btn;
    @BindView(R.id.iim_card_info_btn)
    LinearLayout iim_card_info_btn;
    @BindView(R.id.ceo_card_count_tv)
    TextView ceo_card_count_tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ceo_info_edit, container, false);
        // Binding must happen before any response handler runs, because the handlers write
        // straight into these fields.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume means changes made in the screens this fragment opens are
        // shown when the user comes back.
        ceomypageAPI();
    }

    @OnClick({R.id.iim_pw_ch_btn, R.id.iim_info_edit_btn, R.id.iim_card_info_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iim_pw_ch_btn:
                startActivity(new Intent(getActivity(), CeoPasswordChangeActivity.class));
                break;
            case R.id.iim_info_edit_btn:
                // The edit screen is not opened directly: the profile is fetched first, and the
                // activity starts only if that response has code 0.
                ceoMypageAPI();
                break;
            case R.id.iim_card_info_btn:
                Intent intent = new Intent(getActivity(), PaymentCardInfoActivity.class);
                // Passes join as false to the card screen; the card screen decides what the flag
                // changes.
                intent.putExtra("join", false);
                startActivity(intent);
                break;
        }
    }

    //Ceo 마이페이지 API
    private void ceomypageAPI() {
        RequestParams params = new RequestParams();

        APIManager.getInstance().callAPI(getActivity(),
                this,
                APIUrl.PARK_MYPAGE,
                params,
                new RequestHandler(getContext(), uuid) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        // A null response or a nonzero code leaves the name and email untouched
                        // and also skips the card count request.
                        if (response != null) {
                            int code = response.optInt("code");
                            if (code == 0) {
                                try {
                                    JSONObject data = response.optJSONObject("user");

                                    iim_ceoname.setText(data.optString("name"));
                                    iim_email.setText(data.optString("email"));
                                } catch (Exception e) {

                                } finally {
                                    // Sits in finally so the card count is still requested after a
                                    // code-0 response, even if filling name or email threw.
                                    Ceo_Card_List_API();
                                }
                            }
                        }
                    }
                });
    }

    //Ceo 결제카드 수 API
    private void Ceo_Card_List_API() {
        RequestParams params = new RequestParams();

        APIManager.getInstance().callAPI(getActivity(),
                this,
                APIUrl.CEO_CARD_LIST,
                params,
                new RequestHandler(getContext(), uuid) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        if (response != null) {
                            int code = response.optInt("code");
                            if (code == 0) {
                                JSONArray data = response.optJSONArray("userCardList");
                                // The count is the array length turned into text, so a list of
                                // three cards shows "3".
                                String arrayCount = String.valueOf(data.length());
                                ceo_card_count_tv.setText(arrayCount);
                            }
                        }

                    }
                });
    }


    //Ceo 개인정보수정 API
    private void ceoMypageAPI() {
        RequestParams params = new RequestParams();
        params.put("", "");

        APIManager.getInstance().callAPI(getActivity(),
                this,
                APIUrl.PARK_MYPAGE,
                params,
                new RequestHandler(getActivity(), uuid) {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        if (response != null) {
                            int code = response.optInt("code");
                            if (code == 0) {
                                JSONObject data = response.optJSONObject("user");
                                Intent intent = new Intent(getActivity(), CeoInfoEditActivity.class);
                                // Only name and phone go to the edit screen; the email shown on
                                // this screen is not passed.
                                intent.putExtra("name", data.optString("name"));
                                intent.putExtra("phone", data.optString("phone"));
                                startActivity(intent);
                            }
                        }
                    }
                });
    }
}
