/*
 * Hosts a two-tab screen for recovering an account email or a password. It builds the tabs,
 * applies a bundled font to their labels, and pairs them with a ViewPager whose SearchAdapter is
 * sized from the tab count. Tab taps move the pager, and pager swipes move the tab indicator,
 * keeping both in step. The launching intent's type extra picks the starting page.
 */
package kr.co.solrolor.partner.ui;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.SearchAdapter;

import mobi.syviro.trunk.BaseActivity;

public class SearchIDPWActivity extends BaseActivity {

    @BindView(R.id.rl_cancel) RelativeLayout rl_cancel;

    private String type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        // The path must match a font bundled under the app's assets.
        Typeface typeface = Typeface.createFromAsset(this.getBaseContext().getAssets(),"fonts/notosans_kr_medium.ttf");

        TabLayout tabLayout = findViewById(R.id.search_tab);
        tabLayout.addTab(tabLayout.newTab().setText("이메일 찾기"));
        tabLayout.addTab(tabLayout.newTab().setText("비밀번호 찾기"));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.c_000000));
        tabLayout.setTabTextColors(getResources().getColor(R.color.c_95a0b0), getResources().getColor(R.color.c_000000));

        // apply the custom font to every tab's text view
        ViewGroup vg = (ViewGroup)tabLayout.getChildAt(0);
        // This relies on the tab layout's first child holding one view group per tab, as the casts
        // assume. It runs after both addTab calls, so both tab labels receive the font.
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(typeface);
                }
            }
        }
        final ViewPager viewPager = findViewById(R.id.search_viewpager);
        // Passing getTabCount keeps the adapter's page count equal to the two tabs added above.
        SearchAdapter searchAdapter = new SearchAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        viewPager.setAdapter(searchAdapter);

        // Moves the tab indicator when the user swipes pages; the tab listener below handles the
        // opposite direction.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // getExtras is read directly, so the activity expects to be launched with an extras
        // bundle.
        type = getIntent().getExtras().containsKey("type") ? getIntent().getExtras().getString("type") : null;

        // Any type other than email opens page 1, the password tab. A missing extra or email opens
        // page 0.
        if (type != null && !type.equals("email")) {
            viewPager.setCurrentItem(1);
        } else {
            viewPager.setCurrentItem(0);
        }

    }

    @OnClick({R.id.rl_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cancel:
                finish();
                break;
        }
    }

    public void activityExit() {
        finish();
    }
}
