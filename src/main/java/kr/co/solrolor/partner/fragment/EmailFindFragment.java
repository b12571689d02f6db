/*
 * Looks up the email of an account from a name, a phone number and one of two account types. After
 * the layout is inflated and bound, any text change in either field enables or disables the find
 * button, and the two selector rows set userType and repaint which row is selected. The find
 * button posts name, phone and userType to the FIND_EMAIL endpoint. A response whose code is 0
 * opens a popup showing the returned email, and dismissing that popup calls activityExit on the
 * hosting SearchIDPWActivity.
 */
package kr.co.solrolor.partner.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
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
import kr.co.solrolor.partner.popup.FindEmailInfoPopup;
import kr.co.solrolor.partner.ui.SearchIDPWActivity;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONObject;

public class EmailFindFragment extends BaseFragment {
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

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_email_find, container, false);
        ButterKnife.bind(this, rootView);

        // Both fields are empty when the view is created, so the button starts disabled;
        // onTextChanged enables it once both fields have text.
        tv_find.setEnabled(false);
        // Must run after ButterKnife.bind, because it writes to the bound image and text views.
        setUserType();
        return rootView;
    }

    /**
     * One handler serves both fields, so it checks both EditTexts instead of the Editable it is
     * passed. For example, name "Kim" with an empty phone field keeps the button disabled and
     * inactive-styled.
     */
    @OnTextChanged({R.id.et_name, R.id.et_phone})
    public void onTextChanged(Editable editable) {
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
        // Only the three ids listed in the annotation reach this switch.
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
                // The button is enabled only while both fields are non-empty, so a click sends two
                // non-empty strings along with the current userType.
                findEmail(et_name.getText().toString(), et_phone.getText().toString(), userType);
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

    private void findEmail(String name, String phone, String userType) {
        RequestParams params = new RequestParams();
        params.put("name", name);
        params.put("phone", phone);
        params.put("userType", userType);

        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.FIND_EMAIL, params, new RequestHandler(getActivity(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // A null body ends the callback without showing anything.
                if (response == null)
                    return;

                // optInt returns 0 when "code" is missing, so such a response counts as success
                // here; any nonzero code shows nothing.
                int code = response.optInt("code");
                if (code == 0) {
                    Log.wtf("email", response.optString("email"));
                    showFindEmailInfoPopup(response.optString("email"));
                }
            }
        });
    }

    private void showFindEmailInfoPopup(String email) {
        FindEmailInfoPopup popup = new FindEmailInfoPopup(getActivity(), userType);
        // Non-cancelable, so the back key cannot close the popup.
        popup.setCancelable(false);
        popup.setEmail(email);
        // Dismissal is the only path this fragment uses to leave the screen after a successful
        // lookup.
        popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                ((SearchIDPWActivity)getActivity()).activityExit();
            }
        });
        popup.show();
    }
}
