/*
 * Tab positions map straight onto fragments. onCreate adds the two tabs, listens for selection and
 * shows position 0 by hand, and showPage replaces the container's fragment each time a tab is
 * chosen.
 */
package kr.co.solrolor.partner.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.tabs.TabLayout;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.fragment.DeliveryFragment;
import kr.co.solrolor.partner.fragment.NoDeliveryFragment;

import mobi.syviro.trunk.BaseActivity;

/**
 * Consumable order history, opened from the consumable list header. Two tabs: orders not yet
 * delivered (NoDeliveryFragment) and delivered orders (DeliveryFragment). Each fragment loads its
 * own list when it resumes.
 */
public class ConsumableDeliveryActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumable_delivery);

        RelativeLayout rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TabLayout tabLayout = findViewById(R.id.tl_delivery);
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.s_ui_delivery_tab_hold)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.s_ui_delivery_tab_release)));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // TabLayout selects the first tab as it is added, but the listener is registered only
        // afterwards. That automatic selection never reaches showPage, so the first page is shown
        // here.
        showPage(0);
    }

    /**
     * Any position other than 0 shows the delivered list. A fresh fragment is created on every
     * switch, so changing tabs reloads the list instead of restoring the previous one.
     */
    private void showPage(int position) {
        if (position == 0) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_delivery, new NoDeliveryFragment()).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_delivery, new DeliveryFragment()).commit();
        }
    }
}
