/*
 * Lists the web discount menu names for the parking lot id stored in preferences, and searches
 * that lot for a parked car by number, entry date and entry hour. onResume reloads the menu names
 * into a LinearLayout. The search button sends the typed number with the current date and hour,
 * which start as today and "00" and change through the date and hour popups. One match opens the
 * car detail screen at once. No match shows a notice, and several matches open a picker popup
 * whose choice leads to the same detail screen.
 */
package kr.co.solrolor.partner.fragment;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.DCCarListInfo;
import kr.co.solrolor.partner.popup.CalendarOnePopup;
import kr.co.solrolor.partner.popup.DCCarListPopup;
import kr.co.solrolor.partner.popup.HourPickerPopup;
import kr.co.solrolor.partner.ui.WebDCCarDetailActivity;
import kr.co.solrolor.partner.ui.WebDiscountAllListActivity;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebDCFragment extends BaseFragment {
	@BindView(R.id.et_car_search)
	EditText et_car_search;
	@BindView(R.id.tv_car_search)
	TextView tv_car_search;
	@BindView(R.id.ll_discount_list)
	LinearLayout ll_discount_list;
	@BindView(R.id.ll_web_discount_list)
	LinearLayout ll_web_discount_list;
	@BindView(R.id.tv_sel_time)
	TextView tv_sel_time;
	@BindView(R.id.ll_sel_date)
	LinearLayout ll_sel_date;
	@BindView(R.id.tv_sel_date)
	TextView tv_sel_date;
	private ArrayList<String> discountList;
	/**
	 * today holds the request format yyyyMMdd while tv_sel_date shows a separate display form;
	 * time is a two-digit hour string starting at "00".
	 */
	private String today, time = "00", carNumber = "";
	private Date date_today;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_web_dc, container, false);
		ButterKnife.bind(this, view);
		discountList = new ArrayList<>();
		date_today = new Date();
		today = CommonUtils.getTimeStampString(date_today, "yyyyMMdd");
		tv_sel_date.setText(CommonUtils.getTimeStampString(date_today, "yy/MM/dd"));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The menu list is fetched again on every resume, so it reflects changes made in other
		// screens.
		parkWebDCListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID));
	}

	@OnClick({R.id.tv_car_search, R.id.ll_web_discount_list, R.id.tv_sel_time, R.id.ll_sel_date})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_car_search:
				carNumber = et_car_search.getText().toString();
				// Sends the date and hour currently selected; the search does not reset them.
				WDCar_Inquiry_API(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), carNumber, today, time);
				break;
			case R.id.ll_web_discount_list:
				startActivity(new Intent(getActivity(), WebDiscountAllListActivity.class));
				break;
			case R.id.tv_sel_time:
				// This local named time hides the time field, so the listener reaches the field
				// through WebDCFragment.this.time.
				HourPickerPopup time = new HourPickerPopup(getActivity());
				time.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialogInterface) {
						// On "ok" the chosen hour replaces the stored one; otherwise the label is
						// set back to the stored hour, so both paths leave the label matching the
						// value the next search sends.
						if (time.getResult().equals("ok")) {
							WebDCFragment.this.time = time.getResultHour();
							tv_sel_time.setText(WebDCFragment.this.time);
						} else {
							tv_sel_time.setText(WebDCFragment.this.time);
						}
					}
				});
				time.show();
				break;
			case R.id.ll_sel_date:
				CalendarOnePopup date = new CalendarOnePopup(getActivity());
				date.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialogInterface) {
						String dateStr = date.getResult();
						// The dot is escaped because split takes a regex; a result of "A.B.C"
						// becomes the request date "ABC" and the label "A/B/C".
						String[] dateArr = dateStr.split("\\.");
						today = dateArr[0] + dateArr[1] + dateArr[2];
						tv_sel_date.setText(dateArr[0] + "/" + dateArr[1] + "/" + dateArr[2]);
					}
				});
				date.show();
				break;
		}
	}

	/**
	 * Pads single digits to two characters: 7 gives "07", 12 stays "12".
	 */
	private String setTime(int value) {
		return value > 9 ? String.valueOf(value) : "0" + String.valueOf(value);
	}

	private TimePickerDialog.OnTimeSetListener listener = new TimePickerDialog.OnTimeSetListener() {
		@Override
		public void onTimeSet(TimePicker timePicker, int hour, int minute) {
			time = setTime(hour);
			tv_sel_time.setText(time);
		}
	};

	/**
	 * Existing rows are removed first so a reload replaces rather than appends; the first row
	 * hides its v_line, so dividers appear only between rows.
	 */
	private void setWebDCList() {
		ll_discount_list.removeAllViews();
		for (int i = 0; i < discountList.size(); i++) {
			View view = getActivity().getLayoutInflater().inflate(R.layout.web_dc_list_item, null);
			View v_line = view.findViewById(R.id.v_line);
			TextView tvItemName = view.findViewById(R.id.tv_item_name);
			tvItemName.setText(discountList.get(i));
			if (i == 0) {
				v_line.setVisibility(View.GONE);
			}
			ll_discount_list.addView(view);
		}
	}

	private void parkWebDCListAPI(String parkingLotId) {
		RequestParams reqParams = new RequestParams();
		reqParams.put("parkingLotId", parkingLotId);
		APIManager.getInstance().callAPI(this.getActivity(), this, APIUrl.WEB_DISCOUNT_LSIT, reqParams, new RequestHandler(getContext(), uuid) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				if (response != null) {
					int code = response.optInt("code");
					if (code == 0) {
						try {
							JSONObject jobj;
							// The list is cleared only once a code-0 response has arrived, so a
							// failed call keeps the previous names.
							discountList.clear();
							JSONArray jparray = response.optJSONArray("webDiscountMenuList");
							for (int i = 0; i < jparray.length(); i++) {
								jobj = jparray.optJSONObject(i);
								discountList.add(jobj.optString("name"));
							}
						} catch (Exception e) {

						} finally {
							// The finally block redraws even when parsing throws, showing whatever
							// names were added before the failure; the null checks skip drawing if
							// the fragment has lost its activity or view by the time the response
							// arrives.
							if (getActivity() != null && getView() != null) {
								setWebDCList();
							}
						}
					}
				}
			}
		});
	}


	private void WDCar_Inquiry_API(String parkingLotId, String carNo, String enterDate, String enterHour) {
		RequestParams reqParams = new RequestParams();
		reqParams.put("parkingLotId", parkingLotId);
		reqParams.put("carNo", carNo);
		reqParams.put("enterDate", enterDate);
		reqParams.put("enterHour", enterHour);
		APIManager.getInstance().callAPI(this.getActivity(), this, APIUrl.WEB_DISCOUNT_CAR_SEARCH_PARK, reqParams, new RequestHandler(getContext(), uuid) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				if (response != null) {
					int code = response.optInt("code");
					if (code == 0) {
						try {
							JSONObject jobj;
							ArrayList<DCCarListInfo> DCInfo = new ArrayList<>();
							JSONArray jparray = response.optJSONArray("parkingList");
							// The number of matches chooses the path: exactly one goes straight to
							// the detail screen, zero shows a notice, and two or more go through
							// DCCarListPopup.
							if (jparray.length() == 1) {
								for (int i = 0; i < jparray.length(); i++) {
									jobj = jparray.optJSONObject(i);
									DCCarListInfo dcCarListInfo = new DCCarListInfo();
									dcCarListInfo.setCarNo(jobj.optString("carNo"));
									dcCarListInfo.setEnterDate(jobj.optString("enterDate"));
									dcCarListInfo.setParkingLot_name(jobj.optString("parkingLot_name"));
									dcCarListInfo.setImage_url(jobj.optString("image_url"));
									dcCarListInfo.setParkingId(jobj.optString("parkingId"));
									DCInfo.add(dcCarListInfo);
								}
								// The loop above runs once here, so index 0 is the single match
								// whose carNo and parkingId are passed on.
								Intent intent = new Intent(getActivity(), WebDCCarDetailActivity.class);
								intent.putExtra("carNo", DCInfo.get(0).getCarNo());
								intent.putExtra("parkingId", DCInfo.get(0).getParkingId());
								startActivity(intent);
							} else if (jparray.length() == 0) {
								AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
								builder.setMessage(getResources().getString(R.string.s_no_car_inquiry))
										.setCancelable(false)
										.setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialogInterface, int i) {

											}
										});
								AlertDialog alert = builder.create();
								alert.show();
							} else {
								for (int i = 0; i < jparray.length(); i++) {
									jobj = jparray.optJSONObject(i);
									DCCarListInfo dcCarListInfo = new DCCarListInfo();
									dcCarListInfo.setCarNo(jobj.optString("carNo"));
									dcCarListInfo.setEnterDate(jobj.optString("enterDate"));
									dcCarListInfo.setParkingLot_name(jobj.optString("parkingLot_name"));
									dcCarListInfo.setImage_url(jobj.optString("image_url"));
									dcCarListInfo.setParkingId(jobj.optString("parkingId"));
									DCInfo.add(dcCarListInfo);
								}
								DCCarListPopup dc = new DCCarListPopup(getActivity(), DCInfo);
								dc.setOnDismissListener(new DialogInterface.OnDismissListener() {
									@Override
									public void onDismiss(DialogInterface dialogInterface) {
										// The detail screen opens only when the popup reports a
										// non-empty car number after it is dismissed.
										if (!dc.getCarNo().equals("")) {
											Intent intent = new Intent(getActivity(), WebDCCarDetailActivity.class);
											intent.putExtra("carNo", dc.getCarNo());
											intent.putExtra("parkingId", dc.getParkingId());
											startActivity(intent);
										}
									}
								});
								dc.show();
							}
						} catch (Exception e) {
						} finally {
							// The search box is cleared after every code-0 response, even when
							// parsing throws.
							et_car_search.setText("");
						}
					}
					// This check runs separately from the code-0 branch; for code 1297 the message
					// is errmsgvariable followed directly by errmsg, with no separator.
					if (response.optInt("code") == 1297) {
						String errMsg = response.optString("errmsgvariable") + response.optString("errmsg");
						AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
						builder.setMessage(errMsg)
								.setCancelable(false)
								.setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialogInterface, int i) {

									}
								});
						AlertDialog alert = builder.create();
						alert.show();
					}
				}
			}
		});
	}
}
