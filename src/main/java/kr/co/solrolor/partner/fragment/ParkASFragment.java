/*
 * Screen for sending an A/S request for the parking lot stored in preferences. It shows the lot
 * name, prefills the contact name and phone from the server, and submits the entered name, phone
 * and comment. The submit button stays unclickable until the comment box has text, which
 * onTextChanged toggles. Each resume fetches user info, and success there triggers a refresh of
 * the request count. A successful submit shows a confirmation dialog and refreshes the count
 * again.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.ui.ASReceiveActivity;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONObject;

public class ParkASFragment extends BaseFragment {
    @BindView(R.id.tv_park_name)
    TextView tv_park_name;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_tel)
    EditText et_tel;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.tv_as_submit)
    TextView tv_as_submit;
    @BindView(R.id.ll_as_list)
    LinearLayout ll_as_list;
    @BindView(R.id.tv_count)
    TextView tv_count;

    /**
     * Read once in onCreateView; a later change to the preference is not seen here until the view
     * is recreated.
     */
    String parkingLotid;
    /**
     * name and tel hold the last values parsed by parkInfoAPI. They start empty, so the finally
     * block writes empty text if the first lookup throws before setting them.
     */
    private String name = "";
    private String tel = "";
    private String comment = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_park_a, container, false);
        ButterKnife.bind(this, view);

        tv_park_name.setText(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME));
        parkingLotid = Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID);
        // This must come after ButterKnife.bind, because setting a click listener during binding
        // makes the view clickable again. It starts disabled because the comment box is empty.
        tv_as_submit.setClickable(false);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the prefilled contact and the count follow the server after
        // returning from ASReceiveActivity.
        parkInfoAPI();
    }

    @OnClick({R.id.ll_as_list, R.id.tv_as_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_as_list:   //A/S Manage
                Intent intent_as = new Intent(getActivity(), ASReceiveActivity.class);
                startActivity(intent_as);
                break;
            case R.id.tv_as_submit:     //Submit Button
                // Name and phone are taken straight from the boxes, so any edits the user made to
                // the prefilled values are what gets sent.
                comment = et_comment.getText().toString();
                asSubmitAPI(parkingLotid, et_name.getText().toString(), et_tel.getText().toString(), comment);
                break;
        }
    }

    @OnTextChanged(R.id.et_comment)
    public void onTextChanged(Editable e) {
        // Reads the box rather than the argument. Any length above zero enables submit, so a
        // single space (length 1) is enough.
        if (et_comment.getText().length() > 0) {
            tv_as_submit.setBackgroundResource(R.drawable.selector_btn_shadow);
            tv_as_submit.setClickable(true);
        } else {
            tv_as_submit.setBackgroundResource(R.drawable.btn_round_inactive);
            tv_as_submit.setClickable(false);
        }
    }

    /**
     * Sends PARK_INFO with no parameters. On code 0 it copies user.name and user.phone into the
     * fields. If user is absent, the exception is caught and the previous values stay. The finally
     * block always writes them to the boxes and then chains asCountAPI.
     */
    private void parkInfoAPI() {
        RequestParams requestParams = new RequestParams();
        APIManager.getInstance().callAPI(getActivity(),this, APIUrl.PARK_INFO, requestParams, new RequestHandler(getActivity(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject responseString) {
                super.onSuccess(statusCode, headers, responseString);
                if (responseString != null) {
                    int code = responseString.optInt("code");
                    if(code == 0) {
                        try {
                            JSONObject jsonObject = responseString.optJSONObject("user");
                            name = jsonObject.optString("name");
                            tel = jsonObject.optString("phone");

                        } catch (Exception e) {

                        } finally {
                            et_name.setText(name);
                            et_tel.setText(tel);
                            asCountAPI(parkingLotid);
                        }
                    }
                }
            }
        });
    }

    /**
     * On code 0 it shows a non-cancelable dialog whose OK clears only the comment box. Through
     * onTextChanged that disables submit again, while name and phone stay filled.
     */
    private void asSubmitAPI(String parkingId, String name, String phoneNumber, String comment) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("parkingLotId", parkingId);
        requestParams.put("name", name);
        requestParams.put("tel", phoneNumber);
        requestParams.put("content", comment);
        APIManager.getInstance().callAPI(getActivity(),this, APIUrl.PARK_AS_SUBMIT, requestParams, new RequestHandler(getActivity(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject responseString) {
                super.onSuccess(statusCode, headers, responseString);
                if(responseString != null) {
                    int code = responseString.optInt("code");
                    if(code == 0) {
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setMessage(getResources().getString(R.string.s_as_popup_message))
                                    .setCancelable(false)
                                    .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) { //confirm button
                                            et_comment.setText("");
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();

                        } catch (Exception e) {

                        } finally {
                            // The count is refreshed even if building the dialog threw. It rereads
                            // the lot id from preferences rather than using parkingLotid.
                            asCountAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows the server's totalCount in parentheses, so totalCount 3 becomes "(3)". optString
     * yields an empty string when the key is absent, which gives "()".
     */
    private void asCountAPI(String parkingId) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("parkingLotId", parkingId);
        APIManager.getInstance().callAPI(getActivity(),this, APIUrl.PARK_AS_COUNT, requestParams, new RequestHandler(getActivity(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject responseString) {
                super.onSuccess(statusCode, headers, responseString);
                if(responseString != null) {
                    int code = responseString.optInt("code");
                    if(code == 0) {
                        try {
                            tv_count.setText("(" + responseString.optString("totalCount") + ")");

                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }
}
