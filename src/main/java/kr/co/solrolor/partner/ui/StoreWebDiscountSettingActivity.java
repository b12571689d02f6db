/*
 * Sets up an expandable list of discount options, each group label paired with a child list, with
 * a header and footer around it. onCreate builds the group labels and the child lists, then hands
 * both to StoreWebDiscountSettingAdapter. The groups and child lists are matched by index, so
 * group i shows swdsChildList.get(i).
 */
package kr.co.solrolor.partner.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.StoreWebDiscountSettingAdapter;

import mobi.syviro.trunk.BaseActivity;

public class StoreWebDiscountSettingActivity extends BaseActivity {
    private ArrayList<String> swdsGroupList = null;
    private ArrayList<ArrayList<String>> swdsChildList = null;
    private ArrayList<String> swdsChildListContent = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_web_discount_setting);
        // No @BindView fields are declared here, so the ExpandableListView is looked up directly
        // below.
        ButterKnife.bind(this);
        ExpandableListView swdsElv = findViewById(R.id.swds_elv);
        View headerView = getLayoutInflater().inflate(R.layout.store_web_discount_setting_header, null);
        View footerView = getLayoutInflater().inflate(R.layout.store_web_discount_setting_footer, null);

        //swdsELV add헤더
        swdsElv.addHeaderView(headerView);

        //swdsELV add푸터
        swdsElv.addFooterView(footerView);

        swdsGroupList = new ArrayList<String>();
        swdsChildList = new ArrayList<ArrayList<String>>();
        // One child list is created and reused for every group.
        swdsChildListContent = new ArrayList<String>();

        swdsGroupList.add("30분 할인");
        swdsGroupList.add("1시간 할인");
        swdsGroupList.add("2시간 할인");
        swdsGroupList.add("3시간 할인");
        swdsGroupList.add("50% 할인");
        swdsGroupList.add("1일 무료");
        // The one child holds the text "0".
        swdsChildListContent.add("0");
        // All six entries are the same list object, so each group expands to one child "0", and
        // any change to it would show under every group.
        swdsChildList.add(swdsChildListContent);
        swdsChildList.add(swdsChildListContent);
        swdsChildList.add(swdsChildListContent);
        swdsChildList.add(swdsChildListContent);
        swdsChildList.add(swdsChildListContent);
        swdsChildList.add(swdsChildListContent);

        // The application context is passed, not the activity.
        StoreWebDiscountSettingAdapter expAdapter = new StoreWebDiscountSettingAdapter(getApplicationContext(), swdsGroupList, swdsChildList);
        swdsElv.setAdapter(expAdapter);

    }
}
