/*
 * Lists a partner's rental-car entries for one chosen parking lot, or for all lots, filtered by an
 * in or out status, and lets the user release an entry. The list reloads from RENTCAR_WEB_LIST on
 * every resume, on each filter-tab tap, after a lot is picked or cancelled in a popup, and after a
 * release is confirmed. Each reload clears and refills rentcarListInfos, the list the adapter was
 * built with. Every reload reads the shared fields parkingLotId and status for the current
 * selection. Lot choices come from STORE_WD_PARK_INQUIRY and are held in two parallel lists: names
 * for the popup, and records that map the picked index back to a lot id.
 */
package kr.co.solrolor.partner.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.RentcarDetailListAdapter;
import kr.co.solrolor.partner.model.RentcarListInfo;
import kr.co.solrolor.partner.model.ShopContactParkInfo;
import kr.co.solrolor.partner.popup.SelectCarNumberPopup;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class RentcarManageActivity extends BaseActivity {

  @BindView(R.id.rl_back)
  RelativeLayout rl_back;
  @BindView(R.id.rl_store_select)
  RelativeLayout rl_store_select;
  @BindView(R.id.tv_filter_in)
  TextView tv_filter_in;
  @BindView(R.id.tv_filter_out)
  TextView tv_filter_out;
  @BindView(R.id.tv_store_name)
  TextView tv_store_name;
  @BindView(R.id.lv_rentcar_list)
  ListView lv_rentcar_list;
  @BindView(R.id.ll_rentcar_in_tab)
  LinearLayout ll_rentcar_in_tab;
  @BindView(R.id.ll_rentcar_out_tab)
  LinearLayout ll_rentcar_out_tab;
  @BindView(R.id.tv_total_count)
  TextView tv_total_count;

  /**
   * Built over rentcarListInfos. Each reload changes that list in place and then calls
   * notifyDataSetChanged.
   */
  private RentcarDetailListAdapter adapter;

  /**
   * Replaced in onCreate by the intent extra, which is null if the extra is missing.
   */
  private String partnerId = "";
  /**
   * An empty value goes with the s_all label; it is set to empty again when the lot popup is
   * cancelled.
   */
  private String parkingLotId = "";
  /**
   * Either "in" or "out". The initial "in" matches the in-tab styling applied in onCreate.
   */
  private String status = "in";
  private String parkName = "";

  /**
   * Row data for the adapter. A row's position in this list is the index that the release button's
   * tag refers to.
   */
  private ArrayList<RentcarListInfo> rentcarListInfos;
  private ArrayList<ShopContactParkInfo> shopContactParkInfos;
  /**
   * The entry at index i names the lot at index i of shopContactParkInfos, because both lists are
   * cleared and filled in the same loop.
   */
  private ArrayList<String> park_names;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_rentcar_manage);
    ButterKnife.bind(this);

    partnerId = getIntent().getStringExtra("partnerId");

    rentcarListInfos = new ArrayList<>();
    shopContactParkInfos = new ArrayList<>();
    park_names = new ArrayList<>();

    // Row views report their button clicks to the inner onClickListener.
    adapter = new RentcarDetailListAdapter(this, rentcarListInfos, new onClickListener());
    lv_rentcar_list.setAdapter(adapter);
    // Styles the in tab as selected and the out tab as unselected, matching the initial status.
    // The tab layouts' visibility is not changed here.
    tv_filter_in.setBackground(getResources().getDrawable(R.drawable.shape_date_sel));
    tv_filter_in.setTextColor(getResources().getColor(R.color.c_414143));
    tv_filter_out.setBackgroundResource(android.R.color.transparent);
    tv_filter_out.setTextColor(getResources().getColor(R.color.c_95a0b0));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Also runs right after onCreate, so this is where the first load happens. It runs again each
    // time the screen comes back to the front.
    rentcarWebListAPI(parkingLotId, partnerId, status, "");
  }

  @OnClick({R.id.rl_back, R.id.rl_store_select, R.id.tv_filter_in, R.id.tv_filter_out})
  public void activityClick(View v) {
    switch (v.getId()) {
      case R.id.rl_back:
        finish();
        break;
      case R.id.rl_store_select:
        // The lot popup opens only from the callback of this request.
        shopParkListAPI(partnerId);
        break;
      case R.id.tv_filter_in:
        status = "in";
        // The adapter receives the new status before the reload, so rows drawn afterwards use it.
        adapter.setType(status);
        tv_filter_in.setBackground(getResources().getDrawable(R.drawable.shape_date_sel));
        tv_filter_in.setTextColor(getResources().getColor(R.color.c_414143));
        tv_filter_out.setBackgroundResource(android.R.color.transparent);
        tv_filter_out.setTextColor(getResources().getColor(R.color.c_95a0b0));
        ll_rentcar_in_tab.setVisibility(View.VISIBLE);
        ll_rentcar_out_tab.setVisibility(View.GONE);
        // The rows still show the old status until the response replaces them.
        rentcarWebListAPI(parkingLotId,partnerId, status,"");
        break;
      case R.id.tv_filter_out:
        status = "out";
        adapter.setType(status);
        tv_filter_out.setBackground(getResources().getDrawable(R.drawable.shape_date_sel));
        tv_filter_out.setTextColor(getResources().getColor(R.color.c_414143));
        tv_filter_in.setBackgroundResource(android.R.color.transparent);
        tv_filter_in.setTextColor(getResources().getColor(R.color.c_95a0b0));
        ll_rentcar_in_tab.setVisibility(View.GONE);
        ll_rentcar_out_tab.setVisibility(View.VISIBLE);
        rentcarWebListAPI(parkingLotId,partnerId, status, "");
        break;
    }
  }

  public class onClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      switch (v.getId()) {

        case R.id.iv_release:
          // Expects the row view's tag to hold the row index as decimal text. A tag that is not
          // numeric makes parseInt throw NumberFormatException.
          int position = Integer.parseInt(v.getTag().toString());
          // Looks up the release id from the row at that index in the current list.
          rentcarReleaseAPI(partnerId, rentcarListInfos.get(position).getWebDiscountParkingId());
          break;
      }
    }
  }

  /**
   * Every caller passes an empty lastWebDiscountId. The response replaces the whole list instead
   * of adding to it.
   */
  private void rentcarWebListAPI(final String parkingLotId, final String partnerId, final String status, final String lastWebDiscountId) {

    RequestParams params = new RequestParams();
    params.put("parkingLotId", parkingLotId);
    params.put("partnerId", partnerId);
    params.put("status", status);
    params.put("lastWebDiscountId", lastWebDiscountId);

    APIManager.getInstance().callAPI(this, this, APIUrl.RENTCAR_WEB_LIST, params,
      new RequestHandler(RentcarManageActivity.this, uuid) {

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
          super.onSuccess(statusCode, headers, response);

          if (response != null) {
            JSONArray jsonArray;
            JSONObject tmpObj;
            RentcarListInfo rentcarListInfo;

            // Only code 0 touches the list; any other code leaves the previous rows and count on
            // screen.
            int code = response.optInt("code");
            if (code == 0) {
              try {
                jsonArray = response.optJSONArray("list");
                // Clearing before the loop stops rows from piling up across reloads.
                rentcarListInfos.clear();

                // If "list" is absent, optJSONArray returns null and length() throws. The empty
                // catch absorbs it, and the list, already cleared, stays empty.
                for (int i = 0; i < jsonArray.length(); i++) {
                  tmpObj = jsonArray.optJSONObject(i);
                  rentcarListInfo = new RentcarListInfo();
                  rentcarListInfo.setCarNo(tmpObj.optString("carNo"));
                  rentcarListInfo.setName(tmpObj.optString("name"));
                  rentcarListInfo.setRegDate(tmpObj.optString("regDate"));
                  rentcarListInfo.setStatus(tmpObj.optString("status"));
                  rentcarListInfo.setWebDiscountParkingId(tmpObj.optString("webDiscountParkingId"));
                  rentcarListInfos.add(rentcarListInfo);
                }
                // A totalCount of 5 shows as "5" followed by the s_count string; a missing key
                // gives only the suffix, because optString returns "".
                tv_total_count.setText(response.optString("totalCount") + getResources().getString(R.string.s_count));

              } catch (Exception e2) {
              } finally {
                // Placed in finally so the ListView refreshes even when parsing stopped partway.
                adapter.notifyDataSetChanged();
              }
            }
          }
        }
      });
  }

  private void shopParkListAPI(final String partnerId) {

    RequestParams params = new RequestParams();
    params.put("partnerId", partnerId);

    APIManager.getInstance().callAPI(this, this, APIUrl.STORE_WD_PARK_INQUIRY, params,
      new RequestHandler(RentcarManageActivity.this, uuid) {

        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
          super.onSuccess(statusCode, headers, response);

          if (response != null) {
            JSONArray jsonArray;
            JSONObject tmpObj;
            ShopContactParkInfo shopContactParkInfo;

            int code = response.optInt("code");
            if (code == 0) {
              try {
                jsonArray = response.optJSONArray("list");
                // Both lists are cleared together so their indexes stay aligned.
                shopContactParkInfos.clear();
                park_names.clear();

                for (int i = 0; i < jsonArray.length(); i++) {
                  tmpObj = jsonArray.optJSONObject(i);
                  shopContactParkInfo = new ShopContactParkInfo();
                  shopContactParkInfo.setName(tmpObj.optString("name"));
                  shopContactParkInfo.setParkingLotId(tmpObj.optString("parkingLotId"));
                  shopContactParkInfos.add(shopContactParkInfo);
                  park_names.add(tmpObj.optString("name"));
                }
              } catch (Exception e2) {
              } finally {
                // Created in finally, so the popup still opens after a parsing failure, listing
                // whatever names were added before it.
                SelectCarNumberPopup popup = new SelectCarNumberPopup(RentcarManageActivity.this
                  , getResources().getString(R.string.s_rentcar_manage_select_park)
                  , park_names);
                popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                  @Override
                  public void onDismiss(DialogInterface d) {
                    // 팝업 종료
                    if (popup.isOk()) {
                      // 확인 클릭시
                      parkingLotId = shopContactParkInfos.get(popup.getGroup_tag()).getParkingLotId();
                      // getGroup_tag is used as an index into shopContactParkInfos, which holds
                      // because park_names, the popup's source, has the same order.
                      parkName = shopContactParkInfos.get(popup.getGroup_tag()).getName();
                      tv_store_name.setText(parkName);
                    } else {
                      // 취소 클릭시
                      parkingLotId = "";
                      // The filter status is kept; only the lot selection is reset.
                      tv_store_name.setText(getResources().getString(R.string.s_all));
                    }
                    // Both branches reload with the current status, so closing the popup always
                    // refreshes the list.
                    rentcarWebListAPI(parkingLotId, partnerId, status, "");
                  }
                });
                popup.show();

              }
            }
          }
        }
      });
  }

  private void rentcarReleaseAPI(final String partnerId, final String webDiscountParkingId) {

    RequestParams params = new RequestParams();
    params.put("partnerId", partnerId);
    // Identifies the entry to release by the id taken from the tapped row.
    params.put("webDiscountParkingId", webDiscountParkingId);

    APIManager.getInstance().callAPI(this, this, APIUrl.RENTCAR_RELEASE, params,
            new RequestHandler(RentcarManageActivity.this, uuid) {

              @Override
              public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response != null) {

                  int code = response.optInt("code");
                  // The confirmation appears only on code 0, and the list is not refreshed until
                  // it is acknowledged.
                  if (code == 0) {
                    try {
                      AlertDialog.Builder builder = new AlertDialog.Builder(RentcarManageActivity.this);
                      // setCancelable(false) stops back-press dismissal, so the positive button is
                      // the only way to close it, and that button triggers the reload.
                      builder.setMessage(getResources().getString(R.string.s_rentcar_manage_release_ment))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.s_okok),
                          new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                              // Reads the current parkingLotId and status fields, so a lot or tab
                              // change made while the dialog was open is used.
                              rentcarWebListAPI(parkingLotId, partnerId, status, "");
                            }
                          });
                      builder.create().show();
                    } catch (Exception e2) {
                    }
                  }
                }
              }
            });
  }
}
