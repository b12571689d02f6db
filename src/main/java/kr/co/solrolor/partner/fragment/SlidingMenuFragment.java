/*
 * Drives the sliding side menu. Every resume fetches the user and their parking lots from
 * HOME_DETAIL, shows the CEO name and the first lot, and enables only the menu rows whose keys
 * appear in that lot's menu level string. Tapping the lot title plays a drop-down animation whose
 * direction alternates through parkListCheck, a flag shared by onClick and the animation
 * listeners. Tapping the entry or income row asks HomeActivity to switch fragment and then calls
 * its SlidingMotion, and setButton lets the host highlight one of nine rows.
 */
package kr.co.solrolor.partner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.ui.HomeActivity;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class SlidingMenuFragment extends BaseFragment {

  //주차장 타이틀 레이아웃
  @BindView(R.id.ll_my_park)
  LinearLayout ll_my_park;

  //상단 레이아웃
  @BindView(R.id.ll_sliding_top)
  LinearLayout ll_sliding_top;

  //주차장이름 텍스트
  @BindView(R.id.tv_park_name)
  TextView tv_park_name;

  //CEO 텍스트
  @BindView(R.id.tv_ceo_name)
  TextView tv_ceo_name;

  //로그아웃 이미지뷰
  @BindView(R.id.iv_logout)
  ImageView iv_logout;

  //서비스 안내 레이아웃
  @BindView(R.id.ll_sliding_ars)
  LinearLayout ll_sliding_ars;

  //FAQ 레이아웃
  @BindView(R.id.ll_sliding_faq)
  LinearLayout ll_sliding_faq;

  //고객센터 레이아웃
  @BindView(R.id.ll_sliding_as)
  LinearLayout ll_sliding_as;

  //공지사항 레이아웃
  @BindView(R.id.ll_sliding_noti)
  LinearLayout ll_sliding_noti;

  //주차현황 레이아웃
  @BindView(R.id.ll_sliding_parking_status)
  LinearLayout ll_sliding_parking_status;

  //주차장입출차 레이아웃
  @BindView(R.id.ll_sliding_inout)
  LinearLayout ll_sliding_inout;

  //매출 조회 레이아웃
  @BindView(R.id.ll_sliding_income)
  LinearLayout ll_sliding_income;

  //용품관리 레이아웃
  @BindView(R.id.ll_sliding_consumable)
  LinearLayout ll_sliding_consumable;

  //정기권 레이아웃
  @BindView(R.id.ll_sliding_regular)
  LinearLayout ll_sliding_regular;

  //기업정산 레이아웃
  @BindView(R.id.ll_sliding_co)
  LinearLayout ll_sliding_co;

  //실시간 모니터링 레이아웃
  @BindView(R.id.ll_sliding_monitor)
  LinearLayout ll_sliding_monitor;

  //주차장관리 레이아웃
  @BindView(R.id.ll_sliding_park_manage)
  LinearLayout ll_sliding_park_manage;

  //상점관리 레이아웃
  @BindView(R.id.ll_sliding_shop_manage)
  LinearLayout ll_sliding_shop_manage;

  //웹할인설정 레이아웃
  @BindView(R.id.ll_sliding_web_discount)
  LinearLayout ll_sliding_web_discount;

  /**
   * True means the next title tap plays drop_down_1, false means drop_down_2; only the animation
   * listeners flip it, and only when an animation ends.
   */
  private boolean parkListCheck = true;
  /**
   * parkNames and menuLevels are filled in parallel from the same userParkingLotList entries, so
   * index i in both refers to one lot; only index 0 is read in this class.
   */
  private ArrayList<String> parkNames;
  private ArrayList<String> menuLevels;

  @BindView(R.id.iv_sliding_parking_status)
  ImageView iv_sliding_parking_status;

  @BindView(R.id.tv_sliding_parking_status)
  TextView tv_sliding_parking_status;

  @BindView(R.id.iv_sliding_inout)
  ImageView iv_sliding_inout;

  @BindView(R.id.tv_sliding_inout)
  TextView tv_sliding_inout;

  @BindView(R.id.iv_sliding_income)
  ImageView iv_sliding_income;

  @BindView(R.id.tv_sliding_income)
  TextView tv_sliding_income;

  @BindView(R.id.iv_sliding_consumable)
  ImageView iv_sliding_consumable;

  @BindView(R.id.tv_sliding_consumable)
  TextView tv_sliding_consumable;

  @BindView(R.id.iv_sliding_regular)
  ImageView iv_sliding_regular;

  @BindView(R.id.tv_sliding_regular)
  TextView tv_sliding_regular;

  @BindView(R.id.iv_sliding_co)
  ImageView iv_sliding_co;

  @BindView(R.id.tv_sliding_co)
  TextView tv_sliding_co;

  @BindView(R.id.iv_sliding_monitor)
  ImageView iv_sliding_monitor;

  @BindView(R.id.tv_sliding_monitor)
  TextView tv_sliding_monitor;

  @BindView(R.id.iv_sliding_park_manage)
  ImageView iv_sliding_park_manage;

  @BindView(R.id.tv_sliding_park_manage)
  TextView tv_sliding_park_manage;

  @BindView(R.id.iv_sliding_shop_manage)
  ImageView iv_sliding_shop_manage;

  @BindView(R.id.tv_sliding_shop_manage)
  TextView tv_sliding_shop_manage;

  @BindView(R.id.iv_sliding_web_discount)
  ImageView iv_sliding_web_discount;

  @BindView(R.id.tv_sliding_web_discount)
  TextView tv_sliding_web_discount;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_sliding_menu, container, false);
    ButterKnife.bind(this, v);
    // Created here so that homeInfoAPI, started from onResume after onCreateView, finds both lists
    // non-null.
    parkNames = new ArrayList<>();
    menuLevels = new ArrayList<>();

    return v;
  }

  @Override
  public void onResume() {
    super.onResume();
    homeInfoAPI();
  }


  /**
   * The ids are given as raw resource values; any of them can reach this method, but only three
   * have matching cases below.
   */
  @OnClick({2131296783, 2131296843, 2131296842, 2131296840, 2131296848, 2131296839, 2131296844, 2131296846,
    2131296849, 2131296851, 2131296837, 2131296838, 2131296841, 2131296845, 2131296607})
  public void onClick(View v) {
    // ll_my_park toggles the drop-down; ll_sliding_inout passes 1 and ll_sliding_income passes 2
    // to HomeActivity.setFragment before calling SlidingMotion; every other id falls through the
    // switch with no effect.
    switch (v.getId()) {
      // 주차장 선택 버튼
      case R.id.ll_my_park:
        // Both branches pass the current flag to visibItem; only the opening branch first calls
        // bringToFront on ll_sliding_top, raising it above its siblings in the drawing order.
        if (parkListCheck) {
          ll_sliding_top.bringToFront();
          visibItem(parkListCheck);
        } else {
          // While an animation is still running the flag has not flipped yet, so a second tap
          // replays the same direction.
          visibItem(parkListCheck);
        }
        break;

      // 출입기록 버튼
      case R.id.ll_sliding_inout:
        ((HomeActivity) getActivity()).setFragment(1);
        ((HomeActivity) getActivity()).SlidingMotion();
        break;

      // 매출조회 버튼
      case R.id.ll_sliding_income:
        ((HomeActivity) getActivity()).setFragment(2);
        ((HomeActivity) getActivity()).SlidingMotion();
        break;

    }
  }


  /**
   * vis true loads drop_down_1 and sets parkListCheck to false when it ends; vis false loads
   * drop_down_2 and sets it back to true when it ends.
   */
  private void visibItem(boolean vis) {
    Animation ani;
    if (vis) {
      ani = AnimationUtils.loadAnimation(getActivity(), R.anim.drop_down_1);

      ani.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          parkListCheck = false;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
    } else {
      ani = AnimationUtils.loadAnimation(getActivity(), R.anim.drop_down_2);
      ani.setAnimationListener(new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
          parkListCheck = true;
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
      });
    }
    // Without fill-after, the animated view returns to its untransformed state once the animation
    // finishes.
    ani.setFillAfter(false);
    // getView() is non-null only while this fragment's view exists, and ll_drop_down is looked up
    // on each call rather than bound.
    getView().findViewById(R.id.ll_drop_down).startAnimation(ani);
  }

  /**
   * 슬라이딩 메뉴 버튼간 색상 설정 메소드
   *
   * @param pos 선택된 메뉴 번호 (1부터 시작, 출입기록 ~ 웹할인설정 9개의 ll 뷰)
   */
  public void setButton(int pos) {
    // ll_menu leaves out ll_sliding_parking_status, so pos 1 maps to ll_sliding_inout and pos 9 to
    // ll_sliding_web_discount; the fields are null until onCreateView has bound them.
    View[] ll_menu = new View[9];
    ll_menu[0] = ll_sliding_inout;
    ll_menu[1] = ll_sliding_income;
    ll_menu[2] = ll_sliding_consumable;
    ll_menu[3] = ll_sliding_regular;
    ll_menu[4] = ll_sliding_co;
    ll_menu[5] = ll_sliding_monitor;
    ll_menu[6] = ll_sliding_park_manage;
    ll_menu[7] = ll_sliding_shop_manage;
    ll_menu[8] = ll_sliding_web_discount;


    //9개의 뷰중 선택된 뷰 배경 설정
    for (int i = 0; i < 9; i++) {
      // For pos 3, index 2 (ll_sliding_consumable) gets c_eceef0 and the other eight get c_ffffff;
      // pos 0 or above 9 leaves all nine at c_ffffff.
      if (i == pos-1) {
        ll_menu[i].setBackgroundResource(R.color.c_eceef0);
      } else {
        ll_menu[i].setBackgroundResource(R.color.c_ffffff);
      }
    }

  }

  private void setMenu(String menuLevel) {
    // The key array and the view and drawable arrays below are parallel by index: key i decides
    // row i, icon i and text i, and picks drawable i from ivsAct or ivsDac.
    String[] menus = new String[]{"realTime_parking", "entrance_history", "sales_inquiry",
      "item", "monthly_ticket", "corporate", "monitoring", "infomation",
      "partner", "webdiscount",};

    View[] menuLls = new View[]{ll_sliding_parking_status, ll_sliding_inout, ll_sliding_income,
      ll_sliding_consumable, ll_sliding_regular, ll_sliding_co,
      ll_sliding_monitor, ll_sliding_park_manage, ll_sliding_shop_manage, ll_sliding_web_discount};

    View[] menuIvs = new View[]{iv_sliding_parking_status, iv_sliding_inout, iv_sliding_income,
      iv_sliding_consumable, iv_sliding_regular, iv_sliding_co,
      iv_sliding_monitor, iv_sliding_park_manage, iv_sliding_shop_manage, iv_sliding_web_discount};

    TextView[] menuTvs = new TextView[]{tv_sliding_parking_status, tv_sliding_inout, tv_sliding_income,
      tv_sliding_consumable, tv_sliding_regular, tv_sliding_co,
      tv_sliding_monitor, tv_sliding_park_manage, tv_sliding_shop_manage, tv_sliding_web_discount};

    int[] ivsAct = new int[]{R.drawable.selector_slider_parking_status, R.drawable.selector_slider_innout,
      R.drawable.selector_slider_income, R.drawable.selector_slider_supplies,
      R.drawable.selector_slider_regular, R.drawable.selector_slider_corporate,
      R.drawable.selector_slider_monitor, R.drawable.selector_slider_parkinglot,
      R.drawable.selector_slider_store, R.drawable.selector_slider_discount};

    int[] ivsDac = new int[]{R.drawable.slider_parking_status_inactive, R.drawable.slider_innout_inactive,
      R.drawable.slider_income_inactive, R.drawable.slider_supplies_inactive,
      R.drawable.slider_regular_inactive, R.drawable.slider_corporate_inactive,
      R.drawable.slider_monitor_inactive, R.drawable.slider_parkinglot_inactive,
      R.drawable.slider_store_inactive, R.drawable.slider_discount_inactive};

    for (int i = 0; i < menus.length; i++) {
      // contains is a substring test, so a menuLevel of "item,partner" enables only the item and
      // partner rows, and "" disables all ten.
      if (menuLevel.contains(menus[i])) {
        menuLls[i].setClickable(true);
        menuIvs[i].setBackgroundResource(ivsAct[i]);
        menuTvs[i].setTextColor(getResources().getColor(R.color.c_414143));
      } else {
        // A disabled row stops taking clicks and shows the inactive drawable and light text.
        menuLls[i].setClickable(false);
        menuIvs[i].setBackgroundResource(ivsDac[i]);
        menuTvs[i].setTextColor(getResources().getColor(R.color.c_d6dae2));
      }
    }
  }

  private void homeInfoAPI() {
    RequestParams params = new RequestParams();
    // No parameters are added to the request here.
    APIManager.getInstance().callAPI(getActivity(), this, APIUrl.HOME_DETAIL, params,
      new RequestHandler(getActivity(), uuid) {
        @Override
        public void onSuccess(int statusCode, Header[] headers, JSONObject data) {
          super.onSuccess(statusCode, headers, data);

          // Nothing on screen changes when data is null or code is non-zero; a missing "code"
          // reads as 0 and counts as success.
          if (data != null && data.optInt("code") == 0) {
            JSONObject userObj = data.optJSONObject("user");
            tv_ceo_name.setText(userObj.optString("name"));
            JSONArray userParkList = data.optJSONArray("userParkingLotList");

            // With no lots, the title shows the s_home_join_approve string, becomes unclickable so
            // the drop-down cannot open, and setMenu("") disables every row.
            if (userParkList.length() == 0) {
              tv_park_name.setText(getResources().getString(R.string.s_home_join_approve));
              ll_my_park.setClickable(false);
              setMenu("");
            } else {
              // Both lists are cleared before refilling so repeated resumes do not append
              // duplicates and keep the indices aligned.
              parkNames.clear();
              menuLevels.clear();
              for (int i = 0; i < userParkList.length(); i++) {
                JSONObject subObj = userParkList.optJSONObject(i);
                parkNames.add(subObj.optString("name"));
                menuLevels.add(subObj.optString("menulevel"));
              }
              // The first lot's name is shown and its menu level applied, and the title becomes
              // clickable again after the empty case may have disabled it.
              tv_park_name.setText(parkNames.get(0));
              ll_my_park.setClickable(true);
              setMenu(menuLevels.get(0));
            }
          }
        }
      });
  }


}
