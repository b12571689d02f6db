/*
 * Shows and edits the monthly ticket policy of the parking lot whose id is stored in preferences:
 * a deadline choice (current month or one month), a period type (daily or total) shown only for
 * current month, a yes/no tag choice and a free-text comment. onResume fetches the saved policy
 * and passes it through setDeadline(String) and setRegularTag, which set the boolean flags and
 * call the no-argument setters. Those setters copy each flag into the selected state of the check
 * icons and into the string fields type and tag. Clicks flip the same flags, and the add button
 * posts comment, tag and type back, then closes the screen after a confirmation dialog.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONObject;

public class RegularPolicyActivity extends BaseActivity {

    @BindView(R.id.ll_current_month)
    LinearLayout ll_current_month;
    @BindView(R.id.ll_one_month)
    LinearLayout ll_one_month;
    @BindView(R.id.ll_tag_no)
    LinearLayout ll_tag_no;
    @BindView(R.id.ll_tag_yes)
    LinearLayout ll_tag_yes;
    @BindView(R.id.iv_current_check)
    ImageView iv_current_check;
    @BindView(R.id.iv_one_check)
    ImageView iv_one_check;
    @BindView(R.id.iv_tag_no)
    ImageView iv_tag_no;
    @BindView(R.id.iv_tag_yes)
    ImageView iv_tag_yes;
    @BindView(R.id.et_regular_content)
    EditText et_regular_content;
    @BindView(R.id.rl_regular_add)
    RelativeLayout rl_regular_add;
    @BindView(R.id.iv_regular_add)
    ImageView iv_regular_add;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.tv_park_name)
    TextView tv_park_name;
    @BindView(R.id.rl_type)
    RelativeLayout rl_type;
    @BindView(R.id.ll_daily)
    LinearLayout ll_daily;
    @BindView(R.id.ll_total)
    LinearLayout ll_total;
    @BindView(R.id.iv_daily)
    ImageView iv_daily;
    @BindView(R.id.iv_total)
    ImageView iv_total;

    private boolean deadlineChange = false;
    private boolean typeChange     = false;
    private boolean tagChange      = false;
    private boolean contentChange  = false;

    private boolean deadlineCheck = false;  // true -> current_month(당월)    false -> one_month(1개월)
    private boolean typeCheck     = false;  // true -> daily(일정기간)      false -> total(총)
    private boolean tagCheck      = false;  // true -> no    false -> yes
    private  boolean contentCheck = true;

    /**
     * Holds the value sent as the save request's type, which is "monthly", "daily" or "total" once
     * initView has run; it starts empty so that the first setDeadline() falls into its default
     * branch and picks "daily".
     */
    private String type="";
    /**
     * Either "n" or "y", written only by setTag from tagCheck and sent as isTag.
     */
    private String tag="";
    /**
     * Read from the text field only at the moment of saving, so it does not track typing.
     */
    private  String comment="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regular_policy);
        // Binding has to follow setContentView, because the binder looks up every id in the
        // window's decor view and fails on any that is not there yet.
        ButterKnife.bind(this);
        tv_park_name.setText(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME));
        // These defaults show until onResume's request returns and overwrites them with the
        // server's policy.
        initView();
    }

    @OnClick({R.id.ll_current_month, R.id.ll_daily, R.id.ll_one_month, R.id.ll_tag_no,
    R.id.ll_tag_yes, R.id.ll_total, R.id.rl_back,  R.id.rl_regular_add})
    public void onClick(View v) {
        // A choice click only sets a flag and redraws through the matching setter; nothing is sent
        // until rl_regular_add is pressed.
        switch (v.getId()) {
            case R.id.ll_current_month:
                deadlineCheck = true;
                setDeadline();
                break;

            case R.id.ll_one_month:
                deadlineCheck = false;
                setDeadline();
                break;

            case R.id.ll_daily:
                typeCheck = true;
                setType();
                break;

            case R.id.ll_total:
                typeCheck = false;
                setType();
                break;

            case R.id.ll_tag_no:
                tagCheck = true;
                setTag();
                break;

            case R.id.ll_tag_yes:
                tagCheck = false;
                setTag();
                break;

            case R.id.rl_regular_add:
                if(contentCheck){
                    // The save sends the field's current text together with whatever tag and type
                    // strings the setters last wrote, and reads the lot id from preferences again.
                    comment= et_regular_content.getText().toString();
                    regularPolicySaveAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID),comment,tag,type);
                }
                break;

            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so returning to this screen replaces any unsaved choices and text
        // with the server's values.
        regularPolicyAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
    }

    /**
     * Current month shows the period-type row and re-applies the period from the type field; one
     * month hides the row and forces type to "monthly", so a daily or total value is never sent
     * with a one-month choice.
     */
    private void setDeadline(){

        if(deadlineCheck){
            iv_current_check.setSelected(true);
            iv_one_check.setSelected(false);

            rl_type.setVisibility(View.VISIBLE);

            // "total" and "daily" are kept as they are; anything else, meaning the initial empty
            // string or the "monthly" left by a one-month choice, becomes daily. Example: tap one
            // month, type becomes "monthly"; tap current month, the default branch makes type
            // "daily" and selects the daily icon.
            switch (type){

                case "total":
                    typeCheck=false;
                    setType();
                    break;

                case "daily":
                    typeCheck=true;
                    setType();
                    break;

                default:
                    type="daily";
                    typeCheck=true;
                    setType();
                    break;
            }
        }else{
            iv_current_check.setSelected(false);
            iv_one_check.setSelected(true);

            type="monthly";

            rl_type.setVisibility(View.GONE);
        }
    }

    /**
     * Copies typeCheck into the two period icons and writes type; it is reached from onClick and
     * from the current-month branch of setDeadline().
     */
    private void setType(){

        if(typeCheck){
            iv_daily.setSelected(true);
            iv_total.setSelected(false);

            type="daily";
        }else{
            iv_daily.setSelected(false);
            iv_total.setSelected(true);

            type="total";
        }
    }

    /**
     * tagCheck true means the "no" option, so its icon is selected and tag becomes "n"; false
     * selects "yes" and tag "y".
     */
    private void setTag(){
        if(tagCheck){
            iv_tag_no.setSelected(true);
            iv_tag_yes.setSelected(false);

            tag="n";
        }else{
            iv_tag_no.setSelected(false);
            iv_tag_yes.setSelected(true);

           tag="y";
        }
    }

    /**
     * Defaults to current month and tag "no"; because type is still empty here, the result is type
     * "daily" and tag "n".
     */
    private  void  initView(){
        deadlineCheck = true;
        tagCheck = true;

        setDeadline();
        setTag();

        TextWatcher timeWatcher= new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        et_regular_content.addTextChangedListener(timeWatcher);
    }

    /**
     * Maps the server's type onto deadlineCheck: "monthly" means one month, "daily" and "total"
     * both mean current month. Any other value, including an empty one, leaves flags, icons and
     * rows unchanged. The field type must already hold the same value, because setDeadline()
     * switches on it: with "total", deadlineCheck becomes true and the switch keeps total
     * selected.
     */
    private void  setDeadline(String deadline){

        switch (deadline){
            case "monthly":
                deadlineCheck=false;
                setDeadline();
                break;
            case "daily":
                deadlineCheck=true;
                setDeadline();
                break;
            case "total":
                deadlineCheck=true;
                setDeadline();
                break;
        }
    }

    /**
     * Only an exact "n" selects no; every other value, including the empty string optString
     * returns for a missing key, selects yes.
     */
    private void setRegularTag(String tagCheck1){

        if(tagCheck1.equals("n")){
            tagCheck=true;
            setTag();
        }else{
            tagCheck=false;
            setTag();
        }
    }

    /* Regular Policy WebAPI */
    private void regularPolicyAPI(String param1){

        RequestParams params = new RequestParams();
        params.put("parkingLotId", param1);

        APIManager.getInstance().callAPI(this, this, APIUrl.REGULAR_POLICY, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // org.json's optInt returns 0 when "code" is absent, so a response without a code
                // takes the success branch; a null response or a non-zero code is ignored without
                // any message.
                if (null == response || response.optInt("code") != 0) {
                } else {
                   JSONObject regularJson = null;
                    regularJson = response.optJSONObject("monthlyTicketPoliy");

                    // Assigned to the field before setDeadline(type), since the no-argument
                    // setDeadline reads the field rather than its argument.
                    type = regularJson.optString("monthlyTicketType");
                    setDeadline(type);
                    setRegularTag(regularJson.optString("isTag"));
                    et_regular_content.setText(CommonUtils.DataNullConvert(regularJson.optString("monthlyTicketComment")));
                }
            }
        });
    }

    /* Regular Policy Save WebAPI */
    private void regularPolicySaveAPI(String param1, String param2, String param3, String param4) {

        RequestParams params = new RequestParams();
        params.put("parkingLotId", param1);
        params.put("comment", param2);
        params.put("isTag", param3);
        // Sent exactly as the setters left them: isTag is "n" or "y", and type is "monthly",
        // "daily" or "total".
        params.put("type", param4);

        APIManager.getInstance().callAPI(this, this, APIUrl.REGULAR_POLICY_SAVE, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Only a response with code 0, or with no code, counts as saved; otherwise the
                // screen stays open and silent.
                if (null == response ||  response.optInt("code") != 0) {
                } else {
                    // The dialog cannot be cancelled, so its OK button is the only way out, and it
                    // finishes the activity.
                    final AlertDialog.Builder alert = new AlertDialog.Builder(RegularPolicyActivity.this);
                    alert.setMessage(getResources().getString(R.string.s_regular_policy_popup_message))
                            .setCancelable(false)
                            .setPositiveButton(getResources().getString(R.string.s_regular_policy_popup_ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            finish();
                                        }
                                    });

                    AlertDialog alertDialog = alert.create();
                    alertDialog.show();
                }
            }
        });
    }

}
