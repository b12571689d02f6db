/*
 * Side menu panel for the owner home screen. On creation it binds its views, sets up the logout
 * and dial actions, and asks the server for the user's name and email and for the store name to
 * fill its header. Six menu rows each pass a fixed index to OwnerHomeActivity.setFragement, so the
 * fragment only works when hosted by that activity. The name and email request runs again on every
 * resume, so the header refreshes when the screen comes back, while the store name is fetched once
 * per view creation. Each request callback writes straight into the bound TextViews.
 */
package kr.co.solrolor.partner.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.SlideMenuInfo;
import kr.co.solrolor.partner.ui.LoginActivity;
import kr.co.solrolor.partner.ui.OwnerHomeActivity;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONObject;

public class OwnerHomeSlidingFragment extends BaseFragment {

    @BindView(R.id.ll_owner_my_park)
    LinearLayout ll_owner_my_park;
    @BindView(R.id.ll_owner_sliding_top)
    LinearLayout ll_owner_sliding_top;
    @BindView(R.id.v_owner_drop_down)
    View v_owner_drop_down;
    @BindView(R.id.sc_owner_sliding_menu)
    ScrollView sc_owner_sliding_menu;
    @BindView(R.id.rl_owner_parent)
    RelativeLayout rl_owner_parent;

    @BindView(R.id.sliding_web_dis_ll)
    LinearLayout sliding_web_dis_ll;
    @BindView(R.id.sliding_coupon_payment_ll)
    LinearLayout sliding_coupon_payment_ll;
    @BindView(R.id.sliding_id_manage_ll)
    LinearLayout sliding_id_manage_ll;
    @BindView(R.id.sliding_store_manage_ll)
    LinearLayout sliding_store_manage_ll;
    @BindView(R.id.sliding_faq_ll)
    LinearLayout sliding_faq_ll;
    @BindView(R.id.sliding_noti_ll)
    LinearLayout sliding_noti_ll;
    @BindView(R.id.slide_logout_iv)
    ImageView slide_logout_iv;

    @BindView(R.id.center_call_ll)
    LinearLayout center_call_ll;

    ArrayList<SlideMenuInfo> smi;
    /**
     * slide_name and slide_email are found with findViewById in onCreateView rather than by
     * annotation, so the binding's unbind leaves them untouched.
     */
    TextView slide_name;
    TextView slide_email;
    @BindView(R.id.slide_store_name_tv)
    TextView slide_store_name_tv;
    @BindView(R.id.slide_call_tv)
    TextView slide_call_tv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_owner_sliding_menu, container, false);
        // Binding must run before the listeners below are set, because it fills slide_logout_iv
        // and center_call_ll; before it those fields are null.
        ButterKnife.bind(this, view);

        smi = new ArrayList<>();
        slide_name = view.findViewById(R.id.slide_name_tv);
        slide_email = view.findViewById(R.id.slide_email);

            //logout button
            slide_logout_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The logout request is only sent here; the login screen opens right away
                    // without waiting for its reply.
                    LogoutAPI();
                    Intent i = new Intent(getContext(), LoginActivity.class);
                    // If LoginActivity is already in the task, CLEAR_TOP removes the activities
                    // above it instead of stacking a second copy; finish() then closes the host
                    // activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                    getActivity().finish();
                }
            });

            center_call_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label's current text is put after tel: unchanged; ACTION_DIAL opens the
                    // dialer with that number filled in but does not place the call.
                    String phone_number = slide_call_tv.getText().toString();
                    Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_number));
                    getContext().startActivity(i);
                }
            });
        // Both header requests start here. Since onResume also calls SlideMenuAPI, the name and
        // email request is sent twice when the fragment is first shown.
        SlideMenuAPI();
        GetPartnerIdAPI();
        return view;
    }

    /**
     * Rows map in listed order to page indexes 0 to 5. The cast throws ClassCastException if the
     * host activity is not OwnerHomeActivity.
     */
    @OnClick({R.id.sliding_web_dis_ll, R.id.sliding_coupon_payment_ll, R.id.sliding_id_manage_ll, R.id.sliding_store_manage_ll, R.id.sliding_faq_ll, R.id.sliding_noti_ll})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sliding_web_dis_ll:
                ((OwnerHomeActivity)getActivity()).setFragement(0);
                break;
            case R.id.sliding_coupon_payment_ll:
                ((OwnerHomeActivity)getActivity()).setFragement(1);
                break;
            case R.id.sliding_id_manage_ll:
                ((OwnerHomeActivity)getActivity()).setFragement(2);
                break;
            case R.id.sliding_store_manage_ll:
                ((OwnerHomeActivity)getActivity()).setFragement(3);
                break;
            case R.id.sliding_faq_ll:
                ((OwnerHomeActivity)getActivity()).setFragement(4);
                break;
            case R.id.sliding_noti_ll:
                ((OwnerHomeActivity)getActivity()).setFragement(5);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the name and email each time the fragment returns to the foreground.
        SlideMenuAPI();
    }

    /**
     * Calls STORE_SLIDE_MENU and, only when code is 0, copies userInfo.name and userInfo.email
     * into the header. optInt returns 0 for a missing code, so a reply without code counts as
     * success, and optString gives an empty string for a missing key.
     */
    private void SlideMenuAPI() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("", "");
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.STORE_SLIDE_MENU, requestParams, new RequestHandler(getContext(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject responseString) {
                super.onSuccess(statusCode, headers, responseString);
                if (responseString != null) {
                    int code = responseString.optInt("code");
                    if (code == 0) {
                        JSONObject jsonObject = responseString.optJSONObject("userInfo");
                        slide_name.setText(jsonObject.optString("name"));
                        slide_email.setText(jsonObject.optString("email"));
                    }
                }
            }
        });
    }

    /**
     * Sends STORE_LOGOUT. The click handler moves to the login screen whether or not this reply
     * arrives.
     */
    private void LogoutAPI() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("", "");
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.STORE_LOGOUT, requestParams, new RequestHandler(getContext(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject responseString) {
                super.onSuccess(statusCode, headers, responseString);
                if (responseString != null) {
                    int code = responseString.optInt("code");
                }
            }
        });
    }
    /**
     * Calls STORE_INFO and, when code is 0 or absent (optInt defaults to 0), shows
     * partner.storeName in the header. It shows an empty string when storeName is missing.
     */
    private void GetPartnerIdAPI() {
        RequestParams requestParams = new RequestParams();
        requestParams.put("", "");
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.STORE_INFO, requestParams, new RequestHandler(getContext(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject responseString) {
                super.onSuccess(statusCode, headers, responseString);
                if (responseString != null) {
                    int code = responseString.optInt("code");
                    if (code == 0) {
                        JSONObject data = responseString.optJSONObject("partner");
                        slide_store_name_tv.setText(data.optString("storeName"));
                    }
                }
            }
        });
    }
}
