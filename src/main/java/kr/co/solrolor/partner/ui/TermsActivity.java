/*
 * Shows the three agreement texts for the user type stored in Commons.TYPE and lets the user move
 * on to PhoneAccessActivity only when all three are checked. onCreate binds the views, sets up
 * nested scrolling, and requests the terms list; the success callback fills three subject and body
 * slots by propertyId. Each checkbox click flips one or all of three boolean flags, and then
 * setCheck repaints the icons and the next button from those flags. Cancel and back both clear the
 * signup data held in Commons before the screen closes.
 */
package kr.co.solrolor.partner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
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
import kr.co.solrolor.partner.commons.Commons;
import kr.co.solrolor.partner.model.TermsList;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class TermsActivity extends BaseActivity {

    @BindView(R.id.sc_first) ScrollView sc_first;
    @BindView(R.id.sc_second) ScrollView sc_second;
    @BindView(R.id.sc_third) ScrollView sc_third;
    @BindView(R.id.sc_terms) ScrollView sc_terms;
    @BindView(R.id.rl_check_all) RelativeLayout rl_check_all;
    @BindView(R.id.rl_check_first) RelativeLayout rl_check_first;
    @BindView(R.id.rl_check_second) RelativeLayout rl_check_second;
    @BindView(R.id.rl_check_third) RelativeLayout rl_check_third;
    @BindView(R.id.iv_check_all) ImageView iv_check_all;
    @BindView(R.id.iv_check_first) ImageView iv_check_first;
    @BindView(R.id.iv_check_second) ImageView iv_check_second;
    @BindView(R.id.iv_check_third) ImageView iv_check_third;
    @BindView(R.id.tv_subject1) TextView tv_subject1;
    @BindView(R.id.tv_subject2) TextView tv_subject2;
    @BindView(R.id.tv_subject3) TextView tv_subject3;
    @BindView(R.id.tv_terms1) TextView tv_terms1;
    @BindView(R.id.tv_terms2) TextView tv_terms2;
    @BindView(R.id.tv_terms3) TextView tv_terms3;
    @BindView(R.id.rl_cancel) RelativeLayout rl_cancel;
    @BindView(R.id.iv_next) ImageView iv_next;
    /**
     * One flag per agreement row, and all three must be true for the next button to proceed.
     */
    private boolean check_first = false;
    private boolean check_second = false;
    private boolean check_third = false;
    /**
     * Filled once from the response, and its indices are read in step with the JSON array, which
     * holds only while the list starts empty.
     */
    private ArrayList<TermsList> termsLists;

    /**
     * propertyId values matched in the response; the CEO and PARTNER variants of each kind fill
     * the same subject and body slot.
     */
    private String CEO_TERMS_OF_SERVICE = "CEO_TERMS_OF_SERVICE";
    private String CEO_TERMS_AND_CONDITION = "CEO_TERMS_AND_CONDITION";
    private String CEO_PRIVACY_THIRD_PROVIDING = "CEO_PRIVACY_THIRD_PROVIDING";

    private String PARTNER_TERMS_OF_SERVICE = "PARTNER_TERMS_OF_SERVICE";
    private String PARTNER_TERMS_AND_CONDITION = "PARTNER_TERMS_AND_CONDITION";
    private String PARTNER_PRIVACY_THIRD_PROVIDING = "PARTNER_PRIVACY_THIRD_PROVIDING";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        // Binding must come before initView and the API call, because both use the bound views.
        ButterKnife.bind(this);

        termsLists = new ArrayList<>();

        initView();
        // The stored user type decides which set of terms the server returns.
        termsAPI(Commons.TYPE);
    }

    /**
     * One handler for the next button, cancel, and the four check rows, chosen by view id.
     */
    @OnClick({R.id.iv_next, R.id.rl_cancel, R.id.rl_check_all, R.id.rl_check_first, R.id.rl_check_second, R.id.rl_check_third})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_next:
                // If any agreement is unchecked, the tap does nothing and shows no message.
                if (check_first && check_second && check_third) {
                    Intent intent = new Intent(TermsActivity.this, PhoneAccessActivity.class);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.rl_cancel:
                // Clears the stored signup data before closing, so a later screen does not reuse
                // it.
                deleteInfo();
                finish();
                break;
            case R.id.rl_check_all:
                // Select-all acts as a toggle: it clears all three only when all are already set,
                // otherwise it sets all. For example, first=true and the others false gives all
                // three true.
                if (check_first && check_second && check_third) {
                    check_first = false;
                    check_second = false;
                    check_third = false;
                } else {
                    check_first = true;
                    check_second = true;
                    check_third = true;
                }

                setCheck();
                break;
            case R.id.rl_check_first:
                // Each single row flips only its own flag, and setCheck then works out whether
                // select-all still shows as selected.
                if (check_first) {
                    check_first = false;
                } else {
                    check_first = true;
                }
                setCheck();
                break;
            case R.id.rl_check_second:
                if (check_second) {
                    check_second = false;
                } else {
                    check_second = true;
                }
                setCheck();
                break;
            case R.id.rl_check_third:
                if (check_third) {
                    check_third = false;
                } else {
                    check_third = true;
                }
                setCheck();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass handles the back press first, then the same cleanup as cancel runs.
        super.onBackPressed();
        deleteInfo();
        finish();
    }

    /**
     * The three inner scroll views sit inside sc_terms. During a touch they ask sc_terms not to
     * steal the gesture, and they release it on ACTION_UP.
     */
    private void initView() {
        sc_first.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                if (action != MotionEvent.ACTION_UP) {
                    sc_terms
                            .requestDisallowInterceptTouchEvent(true);
                } else {
                    sc_terms
                            .requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves the event unconsumed, so the inner ScrollView still
                // scrolls itself.
                return false;
            }
        });

        sc_second.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                if (action != MotionEvent.ACTION_UP) {
                    sc_terms
                            .requestDisallowInterceptTouchEvent(true);
                } else {
                    sc_terms
                            .requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });

        sc_third.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int action = event.getAction();
                if (action != MotionEvent.ACTION_UP) {
                    sc_terms
                            .requestDisallowInterceptTouchEvent(true);
                } else {
                    sc_terms
                            .requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    /**
     * Redraws every icon from the flags alone, so it can be called after any change. For example,
     * first=true, second=false, third=true gives select-all off, the next button inactive, and
     * only the first and third icons selected.
     */
    private void setCheck() {
        if (check_first && check_second && check_third) {
            iv_check_all.setSelected(true);
            iv_check_first.setSelected(true);
            iv_check_second.setSelected(true);
            iv_check_third.setSelected(true);

            // The next button looks active only in the all-checked case.
            iv_next.setBackgroundResource(R.drawable.selector_ok_btn);
        }

        // Whenever any flag is false, the select-all icon and the next button are reset here,
        // whatever the first block did.
        if (!(check_first && check_second && check_third)) {
            iv_check_all.setSelected(false);
            iv_next.setBackgroundResource(R.drawable.btn_round_inactive);
        }

        // These per-row updates run in every case and overwrite the first block's selections with
        // the real flag values.
        if (check_first) {
            iv_check_first.setSelected(true);
        } else {
            iv_check_first.setSelected(false);
        }

        if (check_second) {
            iv_check_second.setSelected(true);
        } else {
            iv_check_second.setSelected(false);
        }

        if (check_third) {
            iv_check_third.setSelected(true);
        } else {
            iv_check_third.setSelected(false);
        }
    }

    /**
     * Empties the email, password and user type held in Commons.
     */
    private void deleteInfo() {
        Commons.CEO_EMAIL = "";
        Commons.CEO_PASSWORD = "";
        Commons.TYPE = "";
    }

    private void termsAPI(String userType) {
        RequestParams requestParams = new RequestParams();
        // Sent as the userType request parameter.
        requestParams.put("userType", userType);

        // The request goes through the shared APIManager, and the result arrives in the handler
        // below.
        APIManager.getInstance().callAPI(TermsActivity.this, this, APIUrl.TERMS_LIST, requestParams, new RequestHandler(TermsActivity.this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // The texts are filled only when there is a response whose code is 0; for any
                // other code they stay as they are.
                if (response != null) {
                    if (response.optInt("code") == 0) {
                        JSONArray jsonArray = response.optJSONArray("terms");

                        for (int i = 0; i < jsonArray.length(); i++) {
                            // optString turns a missing key into an empty string, so an entry
                            // without propertyId matches none of the ids below.
                            JSONObject jsonObject = jsonArray.optJSONObject(i);

                            TermsList termsList = new TermsList();
                            termsList.setPropertyId(jsonObject.optString("propertyId"));
                            termsList.setDescr(jsonObject.optString("descr"));
                            termsList.setLongContent(jsonObject.optString("longContent"));

                            termsLists.add(termsList);
                        }

                        // Second pass: each entry goes to slot 1, 2 or 3 by its propertyId. An
                        // unknown id is skipped, and if two entries map to the same slot, the
                        // later one wins. For example, PARTNER_TERMS_AND_CONDITION fills
                        // tv_subject2 and tv_terms2.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (termsLists.get(i).getPropertyId().equals(CEO_TERMS_OF_SERVICE)) {
                                tv_subject1.setText(termsLists.get(i).getDescr());
                                tv_terms1.setText(termsLists.get(i).getLongContent());
                            } else if (termsLists.get(i).getPropertyId().equals(CEO_TERMS_AND_CONDITION)) {
                                tv_subject2.setText(termsLists.get(i).getDescr());
                                tv_terms2.setText(termsLists.get(i).getLongContent());
                            } else if (termsLists.get(i).getPropertyId().equals(CEO_PRIVACY_THIRD_PROVIDING)) {
                                tv_subject3.setText(termsLists.get(i).getDescr());
                                tv_terms3.setText(termsLists.get(i).getLongContent());
                            } else if (termsLists.get(i).getPropertyId().equals(PARTNER_TERMS_OF_SERVICE)) {
                                tv_subject1.setText(termsLists.get(i).getDescr());
                                tv_terms1.setText(termsLists.get(i).getLongContent());
                            } else if (termsLists.get(i).getPropertyId().equals(PARTNER_TERMS_AND_CONDITION)) {
                                tv_subject2.setText(termsLists.get(i).getDescr());
                                tv_terms2.setText(termsLists.get(i).getLongContent());
                            } else if (termsLists.get(i).getPropertyId().equals(PARTNER_PRIVACY_THIRD_PROVIDING)) {
                                tv_subject3.setText(termsLists.get(i).getDescr());
                                tv_terms3.setText(termsLists.get(i).getLongContent());
                            }
                        }
                    }
                }
            }
        });
    }
}
