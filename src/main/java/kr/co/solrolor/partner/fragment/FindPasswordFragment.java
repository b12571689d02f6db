/*
 * Starts a password reset from a name, a phone number and an account type. Text changes in either
 * field enable the find button only while both fields have text. The two selector rows set
 * userType and repaint which row is selected. The find button posts these values to the
 * RECEIVE_AUTH_CODE endpoint. A response with code 0 stores the returned userId and opens a popup.
 * Dismissing that popup starts ResetPasswordActivity with the userId and the phone text, then
 * finishes the hosting activity.
 */
package kr.co.solrolor.partner.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.popup.FindPasswordInfoPopup;
import kr.co.solrolor.partner.ui.ResetPasswordActivity;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONObject;

public class FindPasswordFragment extends BaseFragment {
    @BindView(R.id.rl_park_sel)RelativeLayout rl_park_sel;
    @BindView(R.id.iv_park_sel)ImageView iv_park_sel;
    @BindView(R.id.tv_park_sel)TextView tv_park_sel;
    @BindView(R.id.rl_shop_sel)RelativeLayout rl_shop_sel;
    @BindView(R.id.iv_shop_sel)ImageView iv_shop_sel;
    @BindView(R.id.tv_shop_sel)TextView tv_shop_sel;
    @BindView(R.id.tv_find)TextView tv_find;

    @BindView(R.id.et_name)EditText et_name;
    @BindView(R.id.et_phone)EditText et_phone;

    /**
     * Holds either "ceo" or "partner". It starts as "ceo", so the first setUserType call marks the
     * park row as selected.
     */
    private String userType = "ceo";
    /**
     * Set only by a successful response and read when the popup is dismissed, so the reset screen
     * receives the id from the latest success.
     */
    private String userId;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_find_password, container, false);
        ButterKnife.bind(this, rootView);

        // Disabled at creation because both fields are empty; onTextChanged enables it once both
        // have text.
        tv_find.setEnabled(false);
        setUserType();
        return rootView;
    }

    @OnTextChanged({R.id.et_name, R.id.et_phone})
    public void onTextChanged(Editable editable) {
        // Checks both fields rather than the passed Editable, because one handler serves both. For
        // example, an empty name with phone "010" keeps the button disabled.
        if (et_name.getText().length() == 0 || et_phone.getText().length() == 0) {
            tv_find.setEnabled(false);
            tv_find.setBackgroundResource(R.drawable.btn_round_inactive);
        } else {
            tv_find.setEnabled(true);
            tv_find.setBackgroundResource(R.drawable.selector_btn_shadow);
        }
    }

    @OnClick({R.id.rl_park_sel, R.id.rl_shop_sel, R.id.tv_find})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_park_sel:
                userType = "ceo";
                setUserType();
                break;
            case R.id.rl_shop_sel:
                userType = "partner";
                setUserType();
                break;
            case R.id.tv_find:
                // Reachable only while both fields are non-empty, so the request carries two
                // non-empty strings and the current userType.
                passwordSendAuthcode(et_name.getText().toString(), et_phone.getText().toString(), userType);
                break;
        }
    }

    /**
     * Copies userType onto the selected state of both rows, so exactly one row appears selected.
     * Any value other than "ceo" is treated as "partner".
     */
    private void setUserType() {
        if (userType.equals("ceo")) {
            iv_park_sel.setSelected(true);
            tv_park_sel.setSelected(true);
            iv_shop_sel.setSelected(false);
            tv_shop_sel.setSelected(false);
            userType = "ceo";
        } else {
            iv_park_sel.setSelected(false);
            tv_park_sel.setSelected(false);
            iv_shop_sel.setSelected(true);
            tv_shop_sel.setSelected(true);
            userType = "partner";
        }
    }

    private void passwordSendAuthcode(String name, String phone, String type) {
        RequestParams params = new RequestParams();
        params.put("name", name);
        params.put("phone", phone);
        params.put("userType", type);
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.RECEIVE_AUTH_CODE, params, new RequestHandler(getActivity(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // A null body ends the callback, leaving userId unchanged and showing no popup.
                if (response == null)
                    return;

                // optInt returns 0 when "code" is missing, so such a response counts as success;
                // any nonzero code does nothing here.
                int code = response.optInt("code");
                if (code == 0) {
                    // optString returns an empty string when "userId" is absent, so the extra
                    // passed to the next screen can be empty.
                    userId = response.optString("userId");
                    showFindEmailInfoPopup();
                }
            }
        });
    }

    private void showFindEmailInfoPopup() {
        FindPasswordInfoPopup popup = new FindPasswordInfoPopup(getActivity());
        // Non-cancelable, so the back key cannot close the popup.
        popup.setCancelable(false);
        popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Intent intent = new Intent(getActivity(), ResetPasswordActivity.class);
                intent.putExtra("userId", userId);
                // The phone is read from the field at dismissal, not taken from the request
                // arguments.
                intent.putExtra("phone", et_phone.getText().toString());
                startActivity(intent);
                // Finishing after startActivity removes this screen, so back from the reset screen
                // does not return to it.
                getActivity().finish();
            }
        });
        popup.show();
    }
}
