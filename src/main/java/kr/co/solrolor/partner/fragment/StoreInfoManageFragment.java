/*
 * Shows a partner store's details and its parking lots in a ListView whose header holds the store
 * fields and an image pager. The view is set up on creation, then filled from a store-detail API
 * call that runs at creation and again on every resume. The response callback stores the store
 * strings in fields. It refills in place the two lists the adapters were built on, then notifies
 * both adapters. The edit button passes whatever the last successful response left in those fields
 * and the image list, so before any response arrives it sends null strings and an empty list.
 */
package kr.co.solrolor.partner.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.SIMPagerAdapter;
import kr.co.solrolor.partner.adapter.StoreInfoManageAdapter;
import kr.co.solrolor.partner.model.StoreDetailInfo;
import kr.co.solrolor.partner.model.StoreManageImgInfo;
import kr.co.solrolor.partner.model.StoreParkListInfo;
import kr.co.solrolor.partner.ui.OwnerHomeActivity;
import kr.co.solrolor.partner.ui.StoreInfoEditActivity;

import me.relex.circleindicator.CircleIndicator;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoreInfoManageFragment extends BaseFragment {

	/**
	 * Written only by the success callback from the partnerInfo object; the edit-button click
	 * reads them when it builds its extras.
	 */
	String storename, storeaddress1, storeaddress2, storetel, storesubtel, store_ceo_name;
	TextView name, address1, tel, subtel, ceoname, regdate, parkcount;
	ArrayList<StoreDetailInfo> sim_detail;
	/**
	 * sim_park and smi are the same instances handed to the list and pager adapters, so the
	 * callback clears and refills them rather than replacing them, or the adapters would keep
	 * showing the old lists.
	 */
	ArrayList<StoreParkListInfo> sim_park;
	ArrayList<StoreManageImgInfo> smi;
	@BindView(R.id.lv_sim)
	ListView lv_sim;
	StoreInfoManageAdapter storeInfomanageAdapter;
	SIMPagerAdapter simPagerAdapter;
	@BindView(R.id.sim_edit_button)
	LinearLayout sim_edit_button;

	private ViewPager viewPager;
	int parkSize;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_store_info_manage, null);
		ButterKnife.bind(this, view);
		sim_park = new ArrayList<>();
		smi = new ArrayList<>();

		// The title views belong to the host activity's layout, not this fragment's, so they are
		// looked up through getActivity() and must exist there.
		ImageView iv_title = getActivity().findViewById(R.id.title_lee_iv);
		iv_title.setVisibility(View.INVISIBLE);
		TextView tv_title = getActivity().findViewById(R.id.title_lee_tv);
		tv_title.setVisibility(View.VISIBLE);
		tv_title.setText("상점 정보 관리");
		ImageView iv_home = getActivity().findViewById(R.id.owner_home_gohome_btn_iv);
		iv_home.setVisibility(View.VISIBLE);
		// The cast requires the host to be an OwnerHomeActivity.
		iv_home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((OwnerHomeActivity) getActivity()).setFragement(6);
			}
		});

		// onResume runs after this and calls the same API again, so the first display sends two
		// requests; the clears in the callback keep the lists from doubling.
		StoreParkListAPI(OwnerHomeFragment.partnerId);

		storeInfomanageAdapter = new StoreInfoManageAdapter(getContext(), sim_park);
		simPagerAdapter = new SIMPagerAdapter(getContext(), smi);
		View header = getActivity().getLayoutInflater().inflate(R.layout.sim_header, null);
		View footer = getActivity().getLayoutInflater().inflate(R.layout.sim_footer, null);

		// The header is a separate inflated layout, so its views must be found on header rather
		// than on the fragment's view.
		parkcount = header.findViewById(R.id.parking_count_tv);

		viewPager = header.findViewById(R.id.sim_vp);
		CircleIndicator indicator = header.findViewById(R.id.indicator);

		name = header.findViewById(R.id.sim_detail_store_name);
		address1 = header.findViewById(R.id.sim_detail_store_address1);
		regdate = header.findViewById(R.id.sim_detail_store_regdate);
		subtel = header.findViewById(R.id.sim_detail_store_subtel);
		tel = header.findViewById(R.id.sim_detail_store_tel);
		ceoname = header.findViewById(R.id.sim_detail_ceo_name);

		// Header and footer are added before setAdapter, which older platform versions require for
		// ListView.
		lv_sim.addHeaderView(header);
		lv_sim.addFooterView(footer);
		// While a finger is down or moving on the pager, the ListView is told not to intercept, so
		// horizontal swipes reach the pager instead of scrolling the list; ACTION_UP hands
		// interception back. Returning false lets the pager still handle the event itself.
		viewPager.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
					lv_sim.requestDisallowInterceptTouchEvent(false);
				} else {
					lv_sim.requestDisallowInterceptTouchEvent(true);
				}
				return false;
			}
		});
		viewPager.setAdapter(simPagerAdapter);
		indicator.setViewPager(viewPager);
		// The indicator observes the pager adapter, so its dots follow the image count whenever
		// notifyDataSetChanged is called after a reload.
		simPagerAdapter.registerDataSetObserver(indicator.getDataSetObserver());

		lv_sim.setAdapter(storeInfomanageAdapter);

		sim_edit_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i = new Intent(getContext(), StoreInfoEditActivity.class);
				// The values are read at click time, so the edit screen gets the data from the
				// most recent successful response.
				i.putExtra("sim_img", smi);
				i.putExtra("storename", storename);
				i.putExtra("storeaddress1", storeaddress1);
				i.putExtra("storeaddress2", storeaddress2);
				i.putExtra("storetel", storetel);
				i.putExtra("storesubtel", storesubtel);
				i.putExtra("store_ceo_name", store_ceo_name);
				startActivity(i);
			}
		});
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloading on resume makes changes made in the edit screen show up on return.
		StoreParkListAPI(OwnerHomeFragment.partnerId);
	}

	//제휴 상점 정보
	private void StoreParkListAPI(String partnerId) {
		RequestParams reqParams = new RequestParams();

		reqParams.put("partnerId", partnerId);
		APIManager.getInstance().callAPI(this.getActivity(), this, APIUrl.STORE_DETAIL_INFO, reqParams, new RequestHandler(getContext(), uuid) {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				if (null != response) {
					int code = response.optInt("code");
					// Only code 0 is handled; any other code leaves the screen as it was, with no
					// message.
					if (code == 0) {

						StoreDetailInfo sih = new StoreDetailInfo();

						JSONObject jobj = response.optJSONObject("partnerInfo");


						if (jobj == null) {

							// The dialog is shown only while the activity is alive and not
							// finishing, because the response can arrive after the screen is gone;
							// the header and lists keep their previous contents.
							if (null != getActivity() && !getActivity().isFinishing()) {
								AlertDialog alertDialog = new AlertDialog.Builder(getContext()).create();
								// Setting Dialog Message
								alertDialog.setMessage(getString(R.string.info_empty));
								// Setting OK Button
								alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "확인", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {

									}
								});
								// Showing Alert Message
								alertDialog.show();
							}

						} else {

							sih.setStore_name(jobj.optString("storeName"));
							sih.setStore_address1(jobj.optString("addr1"));
							sih.setStore_address2(jobj.optString("addr2"));
							sih.setStore_tel(jobj.optString("tel"));
							sih.setStore_subtel(jobj.optString("subTel"));
							sih.setStore_ceo_name(jobj.optString("name"));
							sih.setStore_regdate(jobj.optString("regDate"));

							// regDate is read as milliseconds since the epoch, and
							// SimpleDateFormat renders it in the device's default time zone, so
							// the shown day can differ between zones for the same value.
							long val = Long.parseLong(sih.getStore_regdate());

							Date date = new Date(val);

							SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");

							String dateStr = format.format(date);

							storename = sih.getStore_name();
							storeaddress1 = sih.getStore_address1();
							storeaddress2 = sih.getStore_address2();
							storetel = sih.getStore_tel();
							storesubtel = sih.getStore_subtel();
							store_ceo_name = sih.getStore_ceo_name();

							name.setText(storename);
							// optString returns an empty string for a missing key, so a store
							// without addr2 shows addr1 followed by a trailing space.
							String address = storeaddress1 + " " + storeaddress2;
							address1.setText(address);
							String phone = PhoneNumberUtils.formatNumber(storetel);
							tel.setText(phone);
							String subtel1 = PhoneNumberUtils.formatNumber(storesubtel);
							subtel.setText(subtel1);
							ceoname.setText(store_ceo_name);
							regdate.setText(dateStr);

							// Clearing here, only on the success path, keeps the repeated calls
							// from piling up duplicate rows.
							sim_park.clear();
							smi.clear();

							JSONArray jparray = response.optJSONArray("partnerParkingLotList");

							for (int i = 0; i < jparray.length(); i++) {
								jobj = jparray.optJSONObject(i);

								StoreParkListInfo spli = new StoreParkListInfo();
								spli.setparkname(jobj.optString("name"));
								spli.setaddress1(jobj.optString("addr1"));
								spli.setaddress2(jobj.optString("addr2"));
								spli.settel(jobj.optString("tel"));
								spli.setceoname(jobj.optString("ownerName"));
								sim_park.add(spli);
								// The count label is rewritten on each pass, so three lots show
								// "(1)", "(2)", then "(3)"; it only changes when at least one lot
								// arrives.
								parkSize = sim_park.size();
								parkcount.setText("(" + parkSize + ")");
							}

							JSONArray jpArray2 = response.optJSONArray("partnerImage");

							for (int i = 0; i < jpArray2.length(); i++) {

								jobj = jpArray2.optJSONObject(i);

								StoreManageImgInfo smmi = new StoreManageImgInfo();
								smmi.settittleimg(jobj.optString("titleImage"));
								smmi.seturl(jobj.optString("url"));
								smmi.setImageid(jobj.optString("imageId"));
								smi.add(smmi);

							}

							// Both adapters are notified only after both lists are rebuilt, so the
							// list rows and the pager redraw once, and the indicator follows
							// through its observer.
							storeInfomanageAdapter.notifyDataSetChanged();
							simPagerAdapter.notifyDataSetChanged();

						}
					}

				}

			}
		});

	}

}
