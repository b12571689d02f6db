/*
 * Shows two tabs above a ViewPager and keeps them in step: a swipe moves the tab indicator, and
 * tapping a tab changes the page. The pages come from a CouponPagerAdapter sized to the tab count.
 * The ll_cp_home view returns to OwnerHomeActivity and closes this screen.
 */
package kr.co.solrolor.partner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.CouponPagerAdapter;

import mobi.syviro.trunk.BaseActivity;

public class CouponPurchaseActivity extends BaseActivity {

  @BindView(R.id.ll_cp_home) LinearLayout ll_cp_home;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_coupon_purchase);

    TabLayout tabLayout = findViewById(R.id.coupon_tab);
    tabLayout.addTab(tabLayout.newTab()
        .setText("할인권 구매"));
    tabLayout.addTab(tabLayout.newTab()
        .setText("결제 내역"));

    // Binding runs after setContentView, because ll_cp_home must already be in the layout.
    ButterKnife.bind(this);

    ll_cp_home.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Intent intent = new Intent(getApplicationContext(), OwnerHomeActivity.class);
        // With CLEAR_TOP, an OwnerHomeActivity already on the back stack is brought forward and
        // the activities above it are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
      }
    });

    final ViewPager viewPager = findViewById(R.id.coupon_viewpager);
    // Both tabs are added before this line, so the adapter is created with a count of 2.
    final CouponPagerAdapter adapter = new CouponPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
    viewPager.setAdapter(adapter);
    // Page changes update the selected tab, and the listener below moves the page when a tab is
    // chosen.
    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
      }

      @Override public void onTabReselected(TabLayout.Tab tab) {
      }

      @Override public void onTabUnselected(TabLayout.Tab tab) {
      }
    });
  }
}
