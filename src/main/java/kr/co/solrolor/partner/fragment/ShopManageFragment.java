/*
 * Lists the partner shops contracted to the current parking lot, under a header that shows the
 * total count and an empty-state layout. onCreateView binds the views, builds the adapter over a
 * list the fragment owns and attaches the header. Each onResume reloads that list from the
 * PARTNER_LIST API, using the parking lot id stored in preferences, and then notifies the adapter.
 * The inner listener, handed to the adapter, reads a row index from the clicked view's tag and
 * opens ticket charging, web discount settings or shop details for that partner id.
 */
package kr.co.solrolor.partner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.ShopListAdapter;
import kr.co.solrolor.partner.model.ContractShopListInfo;
import kr.co.solrolor.partner.ui.AddShopActivity;
import kr.co.solrolor.partner.ui.HomeActivity;
import kr.co.solrolor.partner.ui.ShopDetailActivity;
import kr.co.solrolor.partner.ui.ShopWebDCSettingActivity;
import kr.co.solrolor.partner.ui.TicketChargeActivity;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopManageFragment extends BaseFragment {

  @BindView(R.id.lv_shop_list)
  ListView lv_shop_list;

  @BindView(R.id.ll_shop_add)
  LinearLayout ll_shop_add;

  @BindView(R.id.tv_park_name)
  TextView tv_park_name;

  /**
   * Created once in onCreateView and passed to the adapter; onSuccess clears and refills this same
   * object rather than replacing it, and the row listener indexes into it.
   */
  private ArrayList<ContractShopListInfo> contractShopListInfos;
  private ShopListAdapter                 adapter;
  /**
   * ll_empty and tv_total_count belong to the list header, not the fragment layout, so they are
   * looked up on the header view instead of bound.
   */
  private LinearLayout                    ll_empty;
  private TextView                        tv_total_count;

  @OnClick({R.id.ll_shop_add})
  public void activityClick(View v) {
    switch (v.getId()) {
      case R.id.ll_shop_add:
        Intent intent = new Intent(getActivity(), AddShopActivity.class);
        startActivity(intent);
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_shop_manage, container, false);
    ButterKnife.bind(this, v);

    // The cast means this fragment may only be hosted by HomeActivity; any other host throws
    // ClassCastException here.
    tv_park_name.setText(((HomeActivity) getActivity()).getParkInfo());
    contractShopListInfos = new ArrayList<>();
    adapter = new ShopListAdapter(getActivity(), contractShopListInfos, new onClickListener());

    View header = inflater.inflate(R.layout.shop_list_header, null);
    ll_empty = header.findViewById(R.id.ll_empty);
    tv_total_count = header.findViewById(R.id.tv_total_count);

    // The header is added before setAdapter, which older platform versions require for ListView
    // headers.
    lv_shop_list.addHeaderView(header);
    lv_shop_list.setAdapter(adapter);

    return v;
  }


  @Override
  public void onResume() {
    super.onResume();
    // The only caller, and it always passes an empty lastPartnerId, so the whole list is requested
    // again each time the screen resumes, for example after returning from AddShopActivity.
    contractShopListAPI(Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID), "");
  }

  private void contractShopListAPI(String parkingLotId, String lastPartnerId) {
    RequestParams params = new RequestParams();
    params.put("parkingLotId", parkingLotId);
    params.put("lastPartnerId", lastPartnerId);

    APIManager.getInstance().callAPI(getActivity(), this, APIUrl.PARTNER_LIST, params,
      new RequestHandler(getActivity(), uuid) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject data) {
          super.onSuccess(statusCode, headers, data);

          // A null body or a non-zero code leaves the list and header untouched; optInt returns 0
          // for a missing "code", so a response without it is treated as success.
          if (data != null && data.optInt("code") == 0) {
            try {
              JSONArray partnerList = data.optJSONArray("partnerList");
              // Clearing before the loop keeps repeated resumes from appending duplicate rows.
              contractShopListInfos.clear();
              for (int i = 0; i < partnerList.length(); i++) {
                JSONObject partnerObj = partnerList.optJSONObject(i);

                ContractShopListInfo info = new ContractShopListInfo();
                info.setShopName(partnerObj.optString("storeName"));
                // optString gives "" for a missing key, so a shop with addr1 "Main St" and no
                // addr2 shows "Main St " with a trailing space.
                info.setShopAddr(partnerObj.optString("addr1") + " " + partnerObj.optString("addr2"));
                info.setShopMail(partnerObj.optString("email"));
                info.setShopCeoName(partnerObj.optString("name"));
                info.setShopDiscountState(partnerObj.optString("isUseWebDiscount"));
                info.setShopRegDate(partnerObj.optString("regDate"));
                info.setShopTel(partnerObj.optString("tel"));
                info.setShopId(partnerObj.optString("partnerId"));
                info.setTotalCount(partnerObj.optString("totalCount"));

                contractShopListInfos.add(info);
              }

              if (partnerList.length() == 0) {
                ll_empty.setVisibility(View.VISIBLE);
                tv_total_count.setText("(0)");
              } else {
                ll_empty.setVisibility(View.GONE);
                // The header count comes from the first row's totalCount, e.g. a response of 20
                // rows each carrying "57" shows "(57)", not "(20)".
                tv_total_count.setText("(" + contractShopListInfos.get(0).getTotalCount() + ")");
              }
            } catch (Exception e) {
            } finally {
              adapter.notifyDataSetChanged();
            }
          }
        }
      });
  }

  public class onClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.tv_discount_ticket_charge:
          // The tag must hold a decimal row index into contractShopListInfos; each case reads it
          // the same way and passes that row's shop id as "partnerId".
          int pos = Integer.parseInt(v.getTag().toString());
          Intent intent = new Intent(getActivity(), TicketChargeActivity.class);
          intent.putExtra("partnerId", contractShopListInfos.get(pos).getShopId());
          startActivity(intent);
          break;

        case R.id.tv_web_discount_setting:
          int pos2 = Integer.parseInt(v.getTag().toString());
          Intent intent2 = new Intent(getActivity(), ShopWebDCSettingActivity.class);
          intent2.putExtra("partnerId", contractShopListInfos.get(pos2).getShopId());
          startActivity(intent2);
          break;

        case R.id.ll_partner:
          int pos3 = Integer.parseInt(v.getTag().toString());
          Intent intent3 = new Intent(getActivity(), ShopDetailActivity.class);
          intent3.putExtra("partnerId", contractShopListInfos.get(pos3).getShopId());
          startActivity(intent3);
          break;
      }
    }
  }
}
