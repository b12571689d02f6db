/*
 * Builds a two-tab coupon screen inside OwnerHomeActivity. It sets that activity's title bar and
 * adds a home button that resets CouponPurchaseListFragment.all_price and asks the activity for
 * fragment 6. It then links a TabLayout and a ViewPager in both directions through a
 * CouponPagerAdapter that holds the purchase-list page and the payment-history page. The tab
 * layout, pager and adapter are static, so other classes can reach them, and every onCreateView
 * replaces them. setPage only stores a tab index, and onResume applies it; onCreateView resets the
 * index to 0, so a call to setPage takes effect only between view creation and resume.
 */
package kr.co.solrolor.partner.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.CouponPagerAdapter;
import kr.co.solrolor.partner.ui.OwnerHomeActivity;

import mobi.syviro.trunk.BaseFragment;

public class CouponPurchasFragment extends BaseFragment {
    public static TabLayout tabLayout;
    public static ViewPager viewPager;
    public static CouponPagerAdapter adapter;
    private int tab = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_coupon_purchase, container, false);
        // These title views live in the host activity's layout, not in this fragment's view, so
        // the host must contain these ids.
        ImageView iv = getActivity().findViewById(R.id.title_lee_iv);
        iv.setVisibility(View.INVISIBLE);

        TextView tv = getActivity().findViewById(R.id.title_lee_tv);
        tv.setVisibility(View.VISIBLE);
        tv.setText("할인권 구매");
        ImageView ivd = getActivity().findViewById(R.id.owner_home_gohome_btn_iv);

        ivd.setVisibility(View.VISIBLE);
        ivd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared purchase total is cleared before leaving this screen.
                CouponPurchaseListFragment.all_price = 0;
                ((OwnerHomeActivity) getActivity()).setFragement(6);
            }
        });
        tabLayout = view.findViewById(R.id.coupon_tab);
        tabLayout.addTab(tabLayout.newTab().setText("할인권 구매"));
        tabLayout.addTab(tabLayout.newTab().setText("결제 내역"));
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "fonts/notosans_kr_medium.ttf");

        // 탭 안의 TextView에 폰트 적용
        ViewGroup root = (ViewGroup) tabLayout.getChildAt(0);
        int tabCount = root.getChildCount();
        for (int j = 0; j < tabCount; ++j) {
            ViewGroup viewGroup = (ViewGroup) root.getChildAt(j);
            int tabChildCount = viewGroup.getChildCount();
            for (int i = 0; i < tabChildCount; ++i) {
                View tabViewChild = viewGroup.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(typeface);
                }
            }
        }
        viewPager = view.findViewById(R.id.coupon_viewpager);             //  id로 viewPager를 참조

        // Pages are added in tab order, so position 0 is the purchase list and position 1 is the
        // payment history.
        adapter = new CouponPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount());                    //CouponPagerAdapter 객체를 어댑터 객체로 사용
        adapter.add(new CouponPurchaseListFragment());            //  첫 번째 탭의 프래그먼트 객체를 어댑터 객체에 추가
        adapter.add(new PurchaseListFragment());            //  두 번째 탭의 프래그먼트 객체를 어댑터 객체에 추가

        viewPager.setAdapter(adapter);
        // Pager swipes move the selected tab, and the listener below moves the pager when a tab is
        // tapped.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                Log.wtf("tabposition==========================", "" + tab.getPosition());
                // The adapter is told to refresh on every tab selection.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tab = 0;
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // For example, if setPage(1) is called after the view is created, this line shows the
        // payment-history page.
        viewPager.setCurrentItem(tab);
        adapter.notifyDataSetChanged();
    }

    /**
     * This only records the index; the pager changes on the next onResume.
     */
    public void setPage(int tab) {
        Log.wtf("page", "" + tab);
        this.tab = tab;
    }


}
