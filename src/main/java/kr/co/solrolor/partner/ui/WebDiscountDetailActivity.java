/*
 * Shows, read-only, the web discounts handed over in the launching Intent. It builds a count
 * label, an empty-state message when there are none, and one inflated row per entry with name,
 * store name and registration time. Everything is built once in onCreate from the extra, and the
 * back area only finishes the activity.
 */
package kr.co.solrolor.partner.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.WebDiscount;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;

/**
 * Lists the web discounts applied to one sales receipt. IncomeDetailActivity passes them as the
 * Serializable extra "list" (ArrayList of WebDiscount: name, regDate, storeName); nothing is
 * loaded from the server.
 */
public class WebDiscountDetailActivity extends BaseActivity {

    private ArrayList<WebDiscount> webDiscountList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_discount_detail);

        RelativeLayout rl_back = findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The cast is unchecked. A missing extra becomes an empty list, so the count, the empty
        // message and the row loop below all still work with zero items.
        webDiscountList = (ArrayList<WebDiscount>) getIntent().getSerializableExtra("list");
        if (webDiscountList == null) {
            webDiscountList = new ArrayList<>();
        }

        TextView tv_web_dc_count = findViewById(R.id.tv_web_dc_count);
        tv_web_dc_count.setText(webDiscountList.size() + "건");

        TextView tv_web_dc_empty = findViewById(R.id.tv_web_dc_empty);
        // The empty message and the rows exclude each other: with zero items the loop inflates no
        // row, and with any items the message is hidden.
        tv_web_dc_empty.setVisibility(webDiscountList.size() == 0 ? View.VISIBLE : View.GONE);

        LinearLayout ll_web_dc_rows = findViewById(R.id.ll_web_dc_rows);
        for (int i = 0; i < webDiscountList.size(); i++) {
            // With attachToRoot false, the row gets layout params from the container without being
            // added to it. The addView at the end of the loop adds it exactly once.
            View row = getLayoutInflater().inflate(R.layout.web_discount_detail_row, ll_web_dc_rows, false);
            TextView tv_dc_name = row.findViewById(R.id.tv_dc_name);
            TextView tv_dc_store_name = row.findViewById(R.id.tv_dc_store_name);
            TextView tv_dc_reg_date = row.findViewById(R.id.tv_dc_reg_date);

            // Rows are added in list order, so the on-screen order is the order the sender put
            // into the extra.
            WebDiscount webDiscount = webDiscountList.get(i);
            tv_dc_name.setText(webDiscount.getName());
            tv_dc_store_name.setText(webDiscount.getStoreName());
            // regDate is epoch milliseconds as text; anything else is shown as it came.
            try {
                tv_dc_reg_date.setText(CommonUtils.ConvertDateFull(Long.parseLong(webDiscount.getRegDate())));
            } catch (Exception e) {
                tv_dc_reg_date.setText(webDiscount.getRegDate());
            }
            ll_web_dc_rows.addView(row);
        }
    }
}
