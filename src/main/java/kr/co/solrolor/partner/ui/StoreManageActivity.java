/*
 * Shows a ListView of store entries built from fixed literal values. onCreate sets the layout,
 * builds Smdata records, adds them to a list and attaches a StoreManageAdapter over that list. It
 * does not call ButterKnife.bind, so the list view is fetched with findViewById instead of through
 * the annotated field.
 */
package kr.co.solrolor.partner.ui;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.StoreManageAdapter;
import kr.co.solrolor.partner.commons.Smdata;

import mobi.syviro.trunk.BaseActivity;

public class StoreManageActivity extends BaseActivity {
    @BindView(R.id.store_manage_lv)
    ListView store_manage_lv;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_manage);

        // The adapter is handed this list before any entry is added, and entries are added after
        // construction but before setAdapter.
        ArrayList<Smdata> list = new ArrayList<Smdata>();
        StoreManageAdapter sma = new StoreManageAdapter(StoreManageActivity.this, list);
        Smdata d1 = new Smdata("로얄 볼리장","store@mail.example","가상시 중구 예시로 1-1,상가 지하 2층","070-0000-0000","김점주","2016/09/30","사용가능");
        Smdata d2 = new Smdata("파크 스크린골프","owner@mail.example","가상시 중구 예시로 1-1,상가 지하 1층 102호","02-0000-0000","박점주","2016/09/30","사용불가");
        Smdata d3 = new Smdata("로얄 볼리장","store@mail.example","가상시 중구 예시로 1-1,상가 지하 2층","070-0000-0000","김점주","2016/09/30","사용가능");
        Smdata d4 = new Smdata("파크 스크린골프","owner@mail.example","가상시 중구 예시로 1-1,상가 지하 1층 102호","02-0000-0000","박점주","2016/09/30","사용불가");
        Smdata d5 = new Smdata("로얄 볼리장","store@mail.example","가상시 중구 예시로 1-1,상가 지하 2층","070-0000-0000","김점주","2016/09/30","사용가능");
        Smdata d6 = new Smdata("파크 스크린골프","owner@mail.example","가상시 중구 예시로 1-1,상가 지하 1층 102호","02-0000-0000","박점주","2016/09/30","사용불가");
        // Five of the six built records are added, starting with d2, so the list shows five rows.
        list.add(d2);
        list.add(d3);
        list.add(d4);
        list.add(d5);
        list.add(d6);
        // Local lookup used because store_manage_lv is never filled in this class.
        ListView mList = findViewById(R.id.store_manage_lv);
        mList.setAdapter(sma);
    }
}
