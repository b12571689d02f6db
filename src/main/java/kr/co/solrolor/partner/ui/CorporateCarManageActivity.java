/*
 * Shows the corporate cars registered at the parking lot held in preferences, filtered by an
 * optional corporate and an optional car-number search. Two methods call the same car-list
 * endpoint. corporateCarListAPI2 refills the list behind the adapter and updates the count label.
 * corporateCarListAPI only collects matching car numbers, then either loads the single match or
 * lets the user pick one before calling corporateCarListAPI2 with it. corporateListAPI fetches
 * corporates for a picker, and the chosen corporateId is kept in a field so that later searches
 * and every onResume reload stay filtered by it. Tapping a row opens the car detail screen with
 * its corporateCarId.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.CorporateCarManageListAdapter;
import kr.co.solrolor.partner.model.CorCarListInfo2;
import kr.co.solrolor.partner.model.CorporateListInfo;
import kr.co.solrolor.partner.popup.SelectCarNumberPopup;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

public class CorporateCarManageActivity extends BaseActivity {


    @BindView(R.id.lv_co_car_manage_list)
    ListView lv_co_car_manage_list;
    @BindView(R.id.rl_back)
    RelativeLayout rl_back;
    @BindView(R.id.rl_co_select)
    RelativeLayout rl_co_select;
    @BindView(R.id.tv_cor_name)
    TextView tv_cor_name;
    @BindView(R.id.tv_park_name)
    TextView tv_park_name;
    @BindView(R.id.tv_total_count)
    TextView tv_total_count;
    @BindView(R.id.tv_no_list)
    TextView tv_no_list;

    @BindView(R.id.et_word)
    EditText et_word;
    @BindView(R.id.rl_search_del)
    RelativeLayout rl_search_del;

    /**
     * corporateListInfos and cor_name are filled in the same loop, so position k in the name popup
     * always refers to corporateListInfos.get(k).
     */
    private ArrayList<CorporateListInfo> corporateListInfos;
    /**
     * This is the same list instance handed to the adapter. It is cleared and refilled in place,
     * never reassigned, so notifyDataSetChanged is enough to refresh the rows.
     */
    private ArrayList<CorCarListInfo2> corCarListInfos;
    private CorporateCarManageListAdapter adapter;
    private ArrayList<String> cor_name;
    /**
     * Holds only the car-number strings from the last lookup, in response order. It feeds the
     * pick-one popup.
     */
    private ArrayList<String> carNumbers ;

    private String parkingLotId = "";
    /**
     * Stays empty until a corporate is confirmed in the picker. It is sent with every car-list
     * request made from this screen.
     */
    private String corporateId = "";
    /**
     * Updated only when a search is submitted from the keyboard. The clear button empties the text
     * field but not this value, so onResume reloads keep using the last submitted term.
     */
    private String carNo = "";
    /**
     * Nothing in this class changes this value, so every request sends the empty string.
     */
    private String lastCorporateCarId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corporate_car_manage);

        ButterKnife.bind(this);

        // Only the parking lot name is shown here; each request reads the matching PARKING_LOT_ID
        // from preferences again.
        tv_park_name.setText(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME));

        corporateListInfos = new ArrayList<>();
        cor_name = new ArrayList<>();
        corCarListInfos = new ArrayList<>();
        carNumbers=new ArrayList<>();
        adapter = new CorporateCarManageListAdapter(this, corCarListInfos);
        lv_co_car_manage_list.setAdapter(adapter);

        lv_co_car_manage_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Intent intent = new Intent(CorporateCarManageActivity.this, CorporateCarInfoActivity.class);
                // Position i indexes straight into corCarListInfos, because the adapter renders
                // that exact list and no header views are added here.
                intent.putExtra("corporateCarId", corCarListInfos.get(i).getCorporateCarId());
                startActivity(intent);
            }
        });

        et_word.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the IME search action starts a lookup and is consumed by returning true.
                // Other actions return false, so default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideSoftKeyboard(CorporateCarManageActivity.this);

                    carNo = et_word.getText().toString();

                    // The search goes through the lookup step rather than straight to
                    // corporateCarListAPI2, so that a partial number matching several cars can be
                    // narrowed down by the user.
                    corporateCarListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), corporateId, carNo, lastCorporateCarId);

                    return true;
                }
                return false;
            }
        });

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the field has text. For example, typing
                // "12" shows it, and deleting both characters hides it again.
                if (s.length() > 0) {
                    rl_search_del.setVisibility(View.VISIBLE);
                } else {
                    rl_search_del.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        et_word.addTextChangedListener(textWatcher);

        // The keyboard is hidden as soon as the list is dragged or flung; the idle state and
        // onScroll do nothing.
        lv_co_car_manage_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        CommonUtils.hideSoftKeyboard(CorporateCarManageActivity.this);

                        break;
                    case SCROLL_STATE_FLING:
                        CommonUtils.hideSoftKeyboard(CorporateCarManageActivity.this);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }



    @Override
    public void onResume() {
        super.onResume();

        // Reloads each time the screen comes back to the front, for example after returning from
        // the car detail screen. It applies the current corporate and carNo filters and skips the
        // lookup step.
        corporateCarListAPI2(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), corporateId, carNo, lastCorporateCarId);
    }


    @OnClick({R.id.rl_back, R.id.rl_co_select, R.id.rl_search_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.rl_co_select:
                // The corporate list is fetched again on every tap rather than cached; the picker
                // opens only after the response arrives.
                corporateListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
                break;

            case R.id.rl_search_del:
                // Emptying the text fires the TextWatcher, which hides this button. No new search
                // is started.
                et_word.setText("");
                break;
        }
    }


    // Looks up matching car numbers; a single match is loaded directly, several let the user pick one
    private void corporateCarListAPI(String parkingLotId, String corporateId, String carNo,
                                     String lastCorporateCarId) {
        // These parameters are the same four that corporateCarListAPI2 sends; only the handling of
        // the response differs.
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("corporateId", corporateId);
        params.put("carNo", carNo);
        params.put("lastCorporateCarId", lastCorporateCarId);

        APIManager.getInstance().callAPI(this, this, APIUrl.CORPORATE_CAR_LIST, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response != null) {
                    if (response.optInt("code") == 0) {
                        try {

                            JSONArray array = response.optJSONArray("corporateCarList");
                            // Cleared before the refill, so the popup never offers numbers from an
                            // earlier search.
                            carNumbers.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.optJSONObject(i);

                                carNumbers.add(object.optString("carNo"));
                            }
                            // With zero matches, a dialog whose OK button only closes it is shown,
                            // and the list keeps its previous rows.
                            if (array.length() == 0) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(CorporateCarManageActivity.this);
                                builder.setMessage(getResources().getString(R.string.s_in_out_no_rsult))
                                        .setCancelable(false)
                                        .setPositiveButton(getResources().getString(R.string.s_okok),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {

                                                    }
                                                });

                                AlertDialog alert = builder.create();
                                alert.show();
                            }


                            else if(array.length() == 1){
                                // With exactly one match, the list is reloaded using that full car
                                // number instead of the typed text. For example, typing "1234"
                                // that matches only "12A1234" loads that one car.
                                corporateCarListAPI2(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID),
                                        corporateId, carNumbers.get(0), lastCorporateCarId);
                            }

                            else{

                                // With two or more matches, the numbers are offered in a popup and
                                // the list load waits until the popup is dismissed.
                                SelectCarNumberPopup popup = new SelectCarNumberPopup(CorporateCarManageActivity.this, carNumbers);
                                popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {

                                        // The popup's result is read on every dismissal, however
                                        // the popup was closed, and is passed as the carNo filter
                                        // for the reload.
                                        String str = popup.getResult();
                                        corporateCarListAPI2(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID),
                                                corporateId, str, lastCorporateCarId);
                                    }
                                });

                                popup.show();
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }


    /**
     * Loads the rows actually shown in the list. It replaces the contents of corCarListInfos, then
     * sets the count label and the empty-list notice.
     */
    private void corporateCarListAPI2(String parkingLotId, String corporateId, String carNo,
                                     String lastCorporateCarId) {
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);
        params.put("corporateId", corporateId);
        params.put("carNo", carNo);
        params.put("lastCorporateCarId", lastCorporateCarId);

        APIManager.getInstance().callAPI(this, this, APIUrl.CORPORATE_CAR_LIST, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response != null) {
                    if (response.optInt("code") == 0) {
                        try {
                            JSONArray array = response.optJSONArray("corporateCarList");
                            // Clearing and refilling in place keeps the adapter's reference valid;
                            // the finally block below redraws the rows whether or not parsing
                            // completes.
                            corCarListInfos.clear();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.optJSONObject(i);
                                CorCarListInfo2 corCarListInfo = new CorCarListInfo2();
                                corCarListInfo.setRegDate(object.optString("regDate"));
                                corCarListInfo.setCarNumber(object.optString("carNo"));
                                corCarListInfo.setCorName(object.optString("corporateName"));
                                corCarListInfo.setName(object.optString("name"));
                                corCarListInfo.setRemainPrice(object.optString("remainPrice"));
                                corCarListInfo.setCorporateCarId(object.optString("corporateCarId"));
                                // totalCount is stored on every row, but only the first row's
                                // value is ever displayed.
                                corCarListInfo.setTotalCount(object.optString("totalCount"));
                                corCarListInfos.add(corCarListInfo);
                            }
                            if (array.length() == 0) {

                                tv_no_list.setVisibility(View.VISIBLE);
                                // An empty result shows the no-list notice and a zero count. Here
                                // the suffix is a literal string, while the non-empty branch reads
                                // its suffix from R.string.s_count.
                                tv_total_count.setText(0 + "건");
                            }else{

                                tv_no_list.setVisibility(View.GONE);
                                // The label shows the server's totalCount from the first row, not
                                // corCarListInfos.size().
                                tv_total_count.setText(corCarListInfos.get(0).getTotalCount() + getResources().getString(R.string.s_count));
                            }
                        } catch (Exception e) {

                        } finally {
                            // Runs in finally so that the adapter sees the cleared or refilled
                            // list even when parsing throws.
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches the corporates of the parking lot and offers their names in a selection popup.
     * Confirming a choice sets the corporate filter and reloads the car list.
     */
    private void corporateListAPI(String parkingLotId) {
        RequestParams params = new RequestParams();
        params.put("parkingLotId", parkingLotId);

        APIManager.getInstance().callAPI(this, this, APIUrl.CORPORATE_LIST, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response != null) {
                    if (response.optInt("code") == 0) {
                        try {
                            JSONArray array = response.optJSONArray("corporateList");
                            corporateListInfos.clear();
                            cor_name.clear();

                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.optJSONObject(i);
                                CorporateListInfo info = new CorporateListInfo();
                                info.setCorporateName(object.optString("corporateName"));
                                info.setRegDate(object.optString("regDate"));
                                info.setCarsCount(object.optString("carsCount"));
                                info.setName(object.optString("name"));
                                info.setPhone(object.optString("tel"));
                                info.setRegistrationNum(object.optString("registrationNum"));
                                info.setCorporateId(object.optString("corporateId"));
                                corporateListInfos.add(info);

                                cor_name.add(object.optString("corporateName"));
                            }
                            // When no corporates come back, a dialog is shown and the existing
                            // corporate filter is left unchanged.
                            if (array.length() == 0) {

                                AlertDialog.Builder builder = new AlertDialog.Builder(CorporateCarManageActivity.this);
                                builder.setMessage(getResources().getString(R.string.s_no_select_list))
                                        .setCancelable(false)
                                        .setPositiveButton(getResources().getString(R.string.s_okok),
                                                new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int id) {

                                                    }
                                                });

                                AlertDialog alert = builder.create();
                                alert.show();
                            } else {
                                String name = getResources().getString(R.string.s_select_popup_title_2);
                                // The car-number popup class is reused here with its own title and
                                // the corporate names.
                                final SelectCarNumberPopup popup = new SelectCarNumberPopup(CorporateCarManageActivity.this, name, cor_name);
                                popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialogInterface) {

                                        // Only a confirmed choice changes anything; any other
                                        // dismissal leaves corporateId, the label and the list as
                                        // they were.
                                        if (popup.isOk()) {
                                            // The popup's getGroup_tag value is used as an index
                                            // into corporateListInfos, which relies on the
                                            // parallel order of cor_name.
                                            corporateId = corporateListInfos.get(popup.getGroup_tag()).getCorporateId();
                                            tv_cor_name.setText(corporateListInfos.get(popup.getGroup_tag()).getCorporateName());
                                            tv_cor_name.setTextColor(getResources().getColor(R.color.c_000000));
                                            // The current carNo is kept, so picking a corporate
                                            // narrows the previous search instead of resetting it.
                                            corporateCarListAPI2(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID),
                                                    corporateListInfos.get(popup.getGroup_tag()).getCorporateId(), carNo, lastCorporateCarId);
                                        }

                                    }
                                });

                                popup.show();
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }
}
