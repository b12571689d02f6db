/*
 * Shows the signed-in account's details. The view is inflated and bound, the profile and card-list
 * requests fill in the name, email and card count, and the host activity's title bar is
 * reconfigured for this screen. The profile response also stores phonenum and userId, which the
 * edit and withdrawal buttons pass on later, so those extras hold only what the last successful
 * response set. onResume repeats the profile request so edits made in another activity show on
 * return; the card count is fetched only when the view is created.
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

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.ui.MemberInfoEditActivity;
import kr.co.solrolor.partner.ui.OwnerHomeActivity;
import kr.co.solrolor.partner.ui.PasswordChangeActivity;
import kr.co.solrolor.partner.ui.PaymentCardInfoActivity;
import kr.co.solrolor.partner.ui.WithdrawalTermsActivity;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONObject;

public class IdInfoManageFragment extends BaseFragment {

    @BindView(R.id.iim_pw_ch_btn)
    TextView iim_pw_ch_btn;
    @BindView(R.id.iim_info_edit_btn)
    TextView iim_info_edit_btn;
    @BindView(R.id.iim_card_info_btn)
    LinearLayout iim_card_info_btn;
    @BindView(R.id.iim_ceoname)
    TextView iim_ceoname;
    @BindView(R.id.iim_email)
    TextView iim_email;
    @BindView(R.id.card_count_tv)
    TextView card_count_tv;
    @BindView(R.id.iv_withdrawal)
    TextView iv_withdrawal;

    /**
     * 0 until a profile response with code 0 arrives; sent as the userId extra to
     * WithdrawalTermsActivity.
     */
    private int userId;
    /**
     * null until the first successful profile response; the edit button passes it as the phone
     * extra whatever its state.
     */
    String phonenum;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {

        // attachToRoot is false because the fragment's container adds the returned view itself.
        // ButterKnife.bind must run before any bound field is used.
        View View = inflater.inflate(R.layout.fragment_id_info_manage, group, false);
        ButterKnife.bind(this, View);

        // Both requests run asynchronously and their callbacks write into the views bound just
        // above, so binding has to come first.
        STORE_MYPAGE_API();
        Store_Card_List_API();

        // These views belong to the host activity's layout, not this fragment's, so the host must
        // contain them: the left icon is hidden and the title text shown instead.
        ImageView TitleLeeIv = getActivity().findViewById(R.id.title_lee_iv);
        TitleLeeIv.setVisibility(View.INVISIBLE);

        TextView titleLeeTv = getActivity().findViewById(R.id.title_lee_tv);
        titleLeeTv.setVisibility(View.VISIBLE);
        titleLeeTv.setText("계정 정보 관리");

        ImageView owInterphoneGohomeBtnIv = getActivity().findViewById(R.id.owner_home_gohome_btn_iv);
        owInterphoneGohomeBtnIv.setVisibility(View.VISIBLE);
        owInterphoneGohomeBtnIv.setOnClickListener(new View.OnClickListener() {
            // The cast requires the host to be OwnerHomeActivity; any other host throws
            // ClassCastException when this button is tapped.
            @Override
            public void onClick(View v) {
                ((OwnerHomeActivity)getActivity()).setFragement(6);
            }
        });

        iim_pw_ch_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PasswordChangeActivity.class);
                startActivity(intent);
            }
        });

        iim_info_edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MemberInfoEditActivity.class);
                // The name is read back from the displayed text, so it reflects the last profile
                // response, or whatever the view showed before one arrived.
                intent.putExtra("name", iim_ceoname.getText().toString());
                intent.putExtra("phone", phonenum);
                startActivity(intent);
            }
        });

        iim_card_info_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PaymentCardInfoActivity.class);
                intent.putExtra("join",false);
                startActivity(intent);
            }
        });
        iv_withdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), WithdrawalTermsActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }
        });
        return View;
    }

    @Override
    public void onResume() {
        super.onResume();
        STORE_MYPAGE_API();
    }

    private void STORE_MYPAGE_API(){
        RequestParams params = new RequestParams();
        params.put("", "");
        APIManager.getInstance().callAPI(getActivity(),this, APIUrl.STORE_MYPAGE,params,
            new RequestHandler(getContext(),uuid) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // A null body is ignored. Only code 0 counts as success; any other code leaves
                    // the views and stored values unchanged.
                    if (response == null) {
                        return;
                    }else if(response.optInt("code") == 0) {
                        JSONObject jsonObject = response.optJSONObject("user");
                        iim_ceoname.setText(jsonObject.optString("name"));
                        iim_email.setText(jsonObject.optString("email"));
                        phonenum = jsonObject.optString("phone");
                        // userId arrives as a string, and a missing key falls back to "0", giving
                        // 0. For example "1523" becomes 1523, while a non-numeric value makes
                        // parseInt throw NumberFormatException.
                        userId = Integer.parseInt(jsonObject.optString("userId","0"));
                    }
                }
            });
    }


    private void Store_Card_List_API() {
        RequestParams params = new RequestParams();
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.STORE_CARD_LIST, params,
            new RequestHandler(getActivity(), uuid) {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    if (response == null) {
                        return;
                    }else if(response.optInt("code") == 0){
                        // The count is the length of userCardList, so three entries display as
                        // "3"; the list itself is not kept.
                        String userCardCount = String.valueOf(response.optJSONArray("userCardList").length());
                        card_count_tv.setText(userCardCount);
                    }

                }
            });
    }

}
