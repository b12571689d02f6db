/*
 * Shows live occupancy for one parking lot and lets the user switch whether that status is
 * exposed. onCreateView binds the views and reads the lot name and id from the hosting
 * HomeActivity. Each resume and each refresh tap fetches PARKING_STATUS and fills the counts,
 * time, switch and a coloured status label. The switch sends the opposite of the last known
 * exposeStatus to PARKING_STATUS_ENABLE and applies the value returned, and the edit button passes
 * the latest fetched count to EditParkingCountActivity.
 */
package kr.co.solrolor.partner.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.ui.EditParkingCountActivity;
import kr.co.solrolor.partner.ui.HomeActivity;
import kr.co.solrolor.partner.util.ParkingLotStatus;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class ParkingStatusFragment extends BaseFragment {

  @BindView(R.id.tv_total_count) TextView tv_total_count;
  @BindView(R.id.tv_current_parking_count) TextView tv_current_parking_count;
  @BindView(R.id.tv_free_space) TextView tv_free_space;
  @BindView(R.id.tv_park_name) TextView tv_park_name;
  @BindView(R.id.iv_switch) ImageView iv_switch;
  @BindView(R.id.ll_switch) LinearLayout ll_switch;
  @BindView(R.id.tv_parking_lot_status) TextView tv_parking_lot_status;
  @BindView(R.id.tv_view_time) TextView tv_view_time;
  @BindView(R.id.btn_edit) TextView btn_edit;

  @BindView(R.id.iv_refresh) ImageView iv_refresh;

  /**
   * When this is empty, both getParkingStatus and changeParkingStatusEnable return without sending
   * a request.
   */
  private String parkingLotId;
  /**
   * The realspaceNum string from the last successful fetch, null until one succeeds; it is
   * forwarded to the edit screen.
   */
  private String parkingCount;
  /**
   * Kept as the server's string, null before the first fetch; only the exact value "true" counts
   * as on.
   */
  private String parkingStatusEnable;

  @Override
  public View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_parking_status, container, false);
    ButterKnife.bind(this, view);
    // Both casts require the host to be a HomeActivity; any other host throws ClassCastException
    // here.
    tv_park_name.setText(((HomeActivity) getActivity()).getParkInfo());
    parkingLotId = ((HomeActivity) getActivity()).getParkLotId();

    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The fetch runs only while attached, since the request and its handler both take
    // getActivity().
    if (this.getActivity() != null) {
      getParkingStatus();
    }
  }

  private void getParkingStatus() {
    if (StringUtils.isEmpty(parkingLotId)) return;
    RequestParams params = new RequestParams();
    params.put("parkingLotId", parkingLotId);
    // If the request handler dismisses its dialog through this listener, the fragment leaves by
    // calling onBackPressed on the host, provided it is still attached.
    RequestHandler.OnDialogDismissListener onDialogDismissListener =
        new RequestHandler.OnDialogDismissListener() {
          @Override
          public void onDismiss() {
            if (getActivity() != null) getActivity().onBackPressed();
          }
        };

    APIManager.getInstance()
        .callAPI(
            getActivity(),
            this,
            APIUrl.PARKING_STATUS,
            params,
            new RequestHandler(getActivity(), onDialogDismissListener) {
              @Override
              public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                String status;
                // -1 serves as a "no colour chosen" marker: it stays -1 unless one of the four
                // status cases matches, and the check after the switch then hides the label.
                int textColor = -1;
                if (response.optInt("code") == 0) {
                  tv_view_time.setText(response.optString("time"));
                  JSONObject realParkingStatusObj = response.optJSONObject("realParkingStatus");
                  tv_total_count.setText(realParkingStatusObj.optString("spaceNum"));
                  parkingCount = realParkingStatusObj.optString("realspaceNum");
                  tv_current_parking_count.setText(parkingCount);
                  tv_free_space.setText(realParkingStatusObj.optString("clearSpace"));
                  // A missing exposeStatus defaults to "false", so the switch shows off.
                  parkingStatusEnable = realParkingStatusObj.optString("exposeStatus", "false");
                  ll_switch.setSelected(parkingStatusEnable.equals("true"));
                  // The switch image follows the selected state just set, so the view state and
                  // the image always agree after a fetch.
                  iv_switch.setImageResource(
                      ll_switch.isSelected() ? R.drawable.list_switch_on : R.drawable.list_switch_off);
                  status = realParkingStatusObj.optString("parkingStatus");
                  // An empty status or the literal "error" hides the label without consulting
                  // ParkingLotStatus.
                  if (!StringUtils.isEmpty(status) && !status.equals("error")) {
                    String word = null;
                    // getType maps the server string to a ParkingLotStatus. Each of the four
                    // handled types supplies its word and a colour string that Color.parseColor
                    // turns into an int; any other type leaves word null.
                    switch (ParkingLotStatus.getType(status)) {
                    case CLEARANCE:
                      word = ParkingLotStatus.CLEARANCE.getWord();
                      textColor = Color.parseColor(ParkingLotStatus.CLEARANCE.getColor());
                      break;
                    case NORMAL:
                      word = ParkingLotStatus.NORMAL.getWord();
                      textColor = Color.parseColor(ParkingLotStatus.NORMAL.getColor());
                      break;
                    case CONFUSION:
                      word = ParkingLotStatus.CONFUSION.getWord();
                      textColor = Color.parseColor(ParkingLotStatus.CONFUSION.getColor());
                      break;
                    case FULL:
                      word = ParkingLotStatus.FULL.getWord();
                      textColor = Color.parseColor(ParkingLotStatus.FULL.getColor());
                      break;
                    default:
                      break;
                    }
                    // The label is shown only when both a word and a colour were chosen; otherwise
                    // it is hidden so stale text from an earlier fetch disappears.
                    if (StringUtils.isEmpty(word) || textColor == -1) {
                      tv_parking_lot_status.setVisibility(View.GONE);
                    } else {
                      tv_parking_lot_status.setVisibility(View.VISIBLE);
                      tv_parking_lot_status.setText(word);
                      tv_parking_lot_status.setTextColor(textColor);
                    }
                  } else {
                    tv_parking_lot_status.setVisibility(View.GONE);
                  }
                }
              }
            });
  }

  /**
   * One handler serves three views, chosen by view id.
   */
  @OnClick({R.id.ll_switch, R.id.btn_edit, R.id.iv_refresh})
  public void OnClick(View v) {
    switch (v.getId()) {
    case R.id.ll_switch:
      changeParkingStatusEnable();
      break;
    case R.id.btn_edit:
      // parkingCount is passed as a String extra and is null if no fetch has succeeded yet.
      startActivity(
          new Intent(getContext(), EditParkingCountActivity.class)
              .putExtra("parkingCount", parkingCount));
      break;
    case R.id.iv_refresh:
      // A refresh uses the same path as onResume, so it is also skipped when parkingLotId is
      // empty.
      getParkingStatus();
      break;
    }
  }

  private void changeParkingStatusEnable() {
    if (StringUtils.isEmpty(parkingLotId)) return;
    // The requested value is the opposite of the last known one: "true" sends "false", while
    // "false", null or anything else sends "true".
    final String status = "true".equals(parkingStatusEnable) ? "false" : "true";
    RequestParams params = new RequestParams();
    params.put("parkingLotId", parkingLotId);
    params.put("status", status);
    APIManager.getInstance()
        .callAPI(
            getActivity(),
            this,
            APIUrl.PARKING_STATUS_ENABLE,
            params,
            new RequestHandler(getActivity()) {
              @Override
              public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                response.optJSONObject("code");
                if (response.optInt("code") == 0) {
                  // The UI follows the server's reply, not the requested value; a reply without
                  // exposeStatus leaves the stored value and the switch unchanged.
                  String nextExposeStatus = response.optString("exposeStatus");
                  if (!StringUtils.isEmpty(nextExposeStatus)) {
                    parkingStatusEnable = nextExposeStatus;
                    ll_switch.setSelected(parkingStatusEnable.equals("true"));
                    iv_switch.setImageResource(
                        ll_switch.isSelected() ? R.drawable.list_switch_on : R.drawable.list_switch_off);
                  }
                }
              }
            });
  }
}
