/*
 * Lists a parking lot's corporates in a ListView framed by a header, which shows the total count
 * or an empty notice, and a footer holding an add button. onResume fetches the list from the
 * server each time the screen returns. Popups add, edit or delete an entry, and each successful
 * request fetches the list again. corporateListInfos is the one list the adapter, the item click
 * handler and the option handlers all index into. The option views get their row index as a tag
 * before the QuickAction that contains them is shown.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import garin.artemiy.quickaction.library.QuickAction;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.CorporateListAdapter;
import kr.co.solrolor.partner.model.CorporateListInfo;
import kr.co.solrolor.partner.popup.CorporateAddPopup;
import kr.co.solrolor.partner.popup.CorporateEditPopup;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

public class CorporateSettingActivity extends BaseActivity {

  @BindView(R.id.rl_back) RelativeLayout rl_back;

  @BindView(R.id.lv_co_list) ListView lv_co_list;

  @BindView(R.id.tv_park_name) TextView tv_park_name;

  /**
   * The adapter holds the same list instance, so clearing and refilling corporateListInfos and
   * then calling notifyDataSetChanged redraws the rows.
   */
  private CorporateListAdapter adapter;

  private ArrayList<CorporateListInfo> corporateListInfos;

  /**
   * Created anew on each ll_option_icon click; a successful edit or delete dismisses the latest
   * one.
   */
  private QuickAction quickAction;

  /**
   * These live inside the two inflated option layouts, not in the activity layout, so ButterKnife
   * cannot bind them.
   */
  private ImageView iv_option_edit;
  private ImageView iv_option_del;

  private ImageView iv_option_edit2;
  private ImageView iv_option_del2;

  private RelativeLayout customLayout;
  private RelativeLayout customLayout2;

  private ImageView iv_cor_add;

  private LinearLayout ll_empty;
  private TextView tv_total_count;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_corporate_setting);
    // Binding must follow setContentView because the lookups search the window's decor view.
    ButterKnife.bind(this);

    tv_park_name.setText(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_NAME));

    // Both option layouts are inflated once and reused by every QuickAction built later.
    customLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_option_popup, null);

    customLayout2 = (RelativeLayout) getLayoutInflater().inflate(R.layout.activity_option_popup2, null);

    iv_option_edit = customLayout.findViewById(R.id.iv_option_edit);
    iv_option_del = customLayout.findViewById(R.id.iv_option_del);

    iv_option_edit2 = customLayout2.findViewById(R.id.iv_option_edit2);
    iv_option_del2 = customLayout2.findViewById(R.id.iv_option_del2);
    // Each option view gets its own listener instance, so each keeps its own tag and popup fields.
    iv_option_edit.setOnClickListener(new onClickListener());
    iv_option_del.setOnClickListener(new onClickListener());
    iv_option_edit2.setOnClickListener(new onClickListener());
    iv_option_del2.setOnClickListener(new onClickListener());

    corporateListInfos = new ArrayList<>();
    // The listener passed to the adapter shares the same switch, which also handles
    // ll_option_icon; that view is not wired anywhere in this activity.
    adapter = new CorporateListAdapter(this, corporateListInfos, new onClickListener());

    View header = getLayoutInflater().inflate(R.layout.co_setting_list_header, null);
    View footer = getLayoutInflater().inflate(R.layout.co_setting_list_footer, null);
    ll_empty = header.findViewById(R.id.ll_empty);
    tv_total_count = header.findViewById(R.id.tv_total_count);
    iv_cor_add = footer.findViewById(R.id.iv_cor_add);

    iv_cor_add.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {

        CorporateAddPopup corporateAddPopup = new CorporateAddPopup(CorporateSettingActivity.this);
        corporateAddPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
          @Override public void onDismiss(DialogInterface dialog) {
            // The request is sent only when the popup reports "ok"; any other result just closes
            // it.
            if (corporateAddPopup.getResult()
                .equals("ok")) {
              String corName = corporateAddPopup.getCorName();
              String payName = corporateAddPopup.getPayName();
              String payPhone = corporateAddPopup.getPayPhone();
              String regNumber = corporateAddPopup.getRegNumber();

              corporateAddAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), corName, payName,
                  payPhone, regNumber);
            }
          }
        });
        corporateAddPopup.show();
      }
    });

    // For example, tapping the first corporate row gives i = 1, which reads index 0 of
    // corporateListInfos.
    lv_co_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(CorporateSettingActivity.this, CorporateDetailActivity.class);
        // position 0 is the list header
        intent.putExtra("corporateId", corporateListInfos.get(i - 1)
            .getCorporateId());
        startActivity(intent);
      }
    });

    // Both views are added as not selectable, so taps on them never reach onItemClick. They are
    // added before setAdapter, which ListView requires on older platform versions.
    lv_co_list.addFooterView(footer, null, false);
    lv_co_list.addHeaderView(header, null, false);
    lv_co_list.requestFocusFromTouch();
    lv_co_list.setAdapter(adapter);
  }

  /**
   * Fetching on every resume also refreshes the list after the user comes back from
   * CorporateDetailActivity.
   */
  @Override public void onResume() {
    super.onResume();
    corporateManageAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
  }

  @OnClick({ R.id.rl_back }) public void onActiviyClick(View view) {
    switch (view.getId()) {
      case R.id.rl_back:
        finish();
        break;
    }
  }

  /**
   * Posts parkingLotId to CORPORATE_LIST. A response with code 0 replaces the list contents; any
   * other code, or a null response, leaves the list as it was.
   */
  private void corporateManageAPI(String parkingLotId) {
    RequestParams requestParams = new RequestParams();

    requestParams.put("parkingLotId", parkingLotId);

    APIManager.getInstance()
        .callAPI(this, CorporateSettingActivity.this, APIUrl.CORPORATE_LIST, requestParams, new RequestHandler(this, uuid) {
          @Override public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            if (response != null && response.optInt("code") == 0) {
              try {

                JSONArray jsonArray = response.optJSONArray("corporateList");
                // Clearing first keeps repeated refreshes from appending duplicates.
                corporateListInfos.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                  JSONObject obj = jsonArray.optJSONObject(i);
                  CorporateListInfo info = new CorporateListInfo();
                  info.setCorporateName(obj.optString("corporateName"));
                  info.setRegDate(obj.optString("regDate"));
                  // Every value is stored as text through optString, so a missing key becomes an
                  // empty string rather than an error.
                  info.setCarsCount(obj.optString("carsCount"));
                  info.setName(obj.optString("name"));
                  info.setPhone(obj.optString("tel"));
                  info.setRegistrationNum(obj.optString("registrationNum"));
                  info.setCorporateId(obj.optString("corporateId"));
                  info.setTotalCount(obj.optString("totalCount"));
                  corporateListInfos.add(info);
                }

                // The header count comes from the first entry's totalCount. For example,
                // totalCount "3" shows "(3)", while an empty array shows the empty notice and
                // "(0)".
                if (jsonArray.length() > 0) {
                  ll_empty.setVisibility(View.GONE);
                  tv_total_count.setText("(" + corporateListInfos.get(0)
                      .getTotalCount() + ")");
                } else {
                  ll_empty.setVisibility(View.VISIBLE);
                  tv_total_count.setText("(0)");
                }

              } catch (Exception e) {

              } finally {
                // Runs even when parsing throws, so the list view shows whatever entries were
                // added before the failure.
                adapter.notifyDataSetChanged();
              }
            }
          }
        });
  }

  /**
   * On code 0 the list is fetched again, so the new corporate appears without a manual refresh.
   */
  private void corporateAddAPI(String parkingLotId, String corporateName, String name, String tel, String registrationNum) {
    RequestParams requestParams = new RequestParams();

    requestParams.put("parkingLotId", parkingLotId);
    requestParams.put("corporateName", corporateName);
    requestParams.put("name", name);
    requestParams.put("tel", tel);
    requestParams.put("registrationNum", registrationNum);

    APIManager.getInstance()
        .callAPI(this, CorporateSettingActivity.this, APIUrl.CORPORATE_ADD, requestParams, new RequestHandler(this, uuid) {
          @Override public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            if (response != null && response.optInt("code") == 0) {
              corporateManageAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
            }
          }
        });
  }

  /**
   * Identified by corporateId rather than by the parking lot. On success it closes the option
   * popup, then reloads the list.
   */
  private void corporateEditAPI(String corporateId, String corporateName, String name, String tel, String registrationNum) {
    RequestParams requestParams = new RequestParams();

    requestParams.put("corporateId", corporateId);
    requestParams.put("corporateName", corporateName);
    requestParams.put("name", name);
    requestParams.put("tel", tel);
    requestParams.put("registrationNum", registrationNum);

    APIManager.getInstance()
        .callAPI(this, CorporateSettingActivity.this, APIUrl.CORPORATE_EDIT, requestParams, new RequestHandler(this, uuid) {
          @Override public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            if (response != null && response.optInt("code") == 0) {
              // quickAction is set by the ll_option_icon click that had to open the popup holding
              // the edit and delete buttons.
              quickAction.dismiss();
              corporateManageAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
            }
          }
        });
  }

  /**
   * Sends only corporateId. Success closes the option popup and reloads the list, as editing does.
   */
  private void corporateDeleteAPI(String corporateId) {
    RequestParams requestParams = new RequestParams();

    requestParams.put("corporateId", corporateId);

    APIManager.getInstance()
        .callAPI(this, CorporateSettingActivity.this, APIUrl.CORPORATE_DELETE, requestParams, new RequestHandler(this, uuid) {
          @Override public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
            super.onSuccess(statusCode, headers, response);
            if (response != null && response.optInt("code") == 0) {
              quickAction.dismiss();
              corporateManageAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
            }
          }
        });
  }

  /**
   * Handles every option click by view id. tag is the list index parsed from the clicked view's
   * tag text, and it is held in a field so the later dialog callbacks can read it.
   */
  public class onClickListener implements View.OnClickListener {
    CorporateEditPopup corporateEditPopup;
    int tag;

    @Override public void onClick(View view) {
      switch (view.getId()) {

        case R.id.iv_option_edit:
          // The index is set with setTag(int), so toString gives its digits; for example, tag 2
          // becomes "2" and parses back to 2.
          tag = Integer.parseInt(view.getTag()
              .toString());

          // The popup is pre-filled with the row's current name, contact name, phone and
          // registration number.
          corporateEditPopup = new CorporateEditPopup(CorporateSettingActivity.this,
              corporateListInfos.get(tag)
                  .getCorporateName(), corporateListInfos.get(tag)
              .getName(), corporateListInfos.get(tag)
              .getPhone(), corporateListInfos.get(tag)
              .getRegistrationNum());
          corporateEditPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
              if (corporateEditPopup.getResult()
                  .equals("ok")) {
                String corName = corporateEditPopup.getCorName();
                String payName = corporateEditPopup.getPayName();
                String payPhone = corporateEditPopup.getPayPhone();
                String regNumber = corporateEditPopup.getRegNumber();

                // The corporateId comes from the row, while the four edited values come from the
                // popup.
                corporateEditAPI(corporateListInfos.get(tag)
                    .getCorporateId(), corName, payName, payPhone, regNumber);
              }
            }
          });

          corporateEditPopup.show();
          break;

        // The same as iv_option_edit, for the edit button in the second option layout.
        case R.id.iv_option_edit2:
          tag = Integer.parseInt(view.getTag()
              .toString());

          corporateEditPopup = new CorporateEditPopup(CorporateSettingActivity.this,
              corporateListInfos.get(tag)
                  .getCorporateName(), corporateListInfos.get(tag)
              .getName(), corporateListInfos.get(tag)
              .getPhone(), corporateListInfos.get(tag)
              .getRegistrationNum());
          corporateEditPopup.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
              if (corporateEditPopup.getResult()
                  .equals("ok")) {
                String corName = corporateEditPopup.getCorName();
                String payName = corporateEditPopup.getPayName();
                String payPhone = corporateEditPopup.getPayPhone();
                String regNumber = corporateEditPopup.getRegNumber();

                corporateEditAPI(corporateListInfos.get(tag)
                    .getCorporateId(), corName, payName, payPhone, regNumber);
              }
            }
          });

          corporateEditPopup.show();
          break;

        case R.id.iv_option_del:
          tag = Integer.parseInt(view.getTag()
              .toString());
          // The dialog is not cancelable, so only its two buttons close it; the positive button
          // sends the delete.
          AlertDialog.Builder builder = new AlertDialog.Builder(CorporateSettingActivity.this);

          builder.setMessage(getResources().getString(R.string.s_co_delete_popup_message))
              .setCancelable(false)
              .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int id) {
                  corporateDeleteAPI(corporateListInfos.get(tag)
                      .getCorporateId());
                }
              });
          // The negative button has an empty handler; AlertDialog buttons dismiss the dialog on
          // their own.
          builder.setNegativeButton(getResources().getString(R.string.s_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
          });

          AlertDialog alert = builder.create();
          alert.show();
          break;

        // The same as iv_option_del, for the delete button in the second option layout.
        case R.id.iv_option_del2:
          tag = Integer.parseInt(view.getTag()
              .toString());
          AlertDialog.Builder builder2 = new AlertDialog.Builder(CorporateSettingActivity.this);

          builder2.setMessage(getResources().getString(R.string.s_co_delete_popup_message))
              .setCancelable(false)
              .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int id) {
                  corporateDeleteAPI(corporateListInfos.get(tag)
                      .getCorporateId());
                }
              });
          builder2.setNegativeButton(getResources().getString(R.string.s_cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
          });

          AlertDialog alert2 = builder2.create();
          alert2.show();
          break;

        // Copies the tapped row's index onto all four option views, so whichever one is pressed
        // next acts on this row.
        case R.id.ll_option_icon:
          tag = Integer.parseInt(view.getTag()
              .toString());
          iv_option_edit.setTag(tag);
          iv_option_del.setTag(tag);

          iv_option_edit2.setTag(tag);
          iv_option_del2.setTag(tag);

          // A fresh QuickAction built from both option layouts is anchored at the tapped view, and
          // it replaces the reference that edit and delete later dismiss.
          quickAction = new QuickAction(CorporateSettingActivity.this, R.style.PopupAnimation, customLayout, customLayout2);

          quickAction.show(view);
      }
    }
  }
}
