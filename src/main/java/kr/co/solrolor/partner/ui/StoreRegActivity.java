/*
 * Shows a store registration list with a header row inflated from its own layout. The activity's
 * OnClickListener is passed into StoreRegListAdapter. A click on a view with id srl_ok_btn opens a
 * StoreRegPopup, so the popup is reached only through the adapter's views.
 */
package kr.co.solrolor.partner.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.StoreRegListAdapter;
import kr.co.solrolor.partner.popup.StoreRegPopup;

import mobi.syviro.trunk.BaseActivity;

public class StoreRegActivity extends BaseActivity {
    @BindView(R.id.sr_lv)
    ListView sr_lv;
    private StoreRegListAdapter gsAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_reg);
        ButterKnife.bind(this);

        // Inflated with no parent, so the header takes its size from the ListView once added.
        View view = getLayoutInflater().inflate(R.layout.store_reg_header, null);

        gsAdapter = new StoreRegListAdapter(StoreRegActivity.this, new OnClickListener());
        // The header is added before setAdapter because older Android versions reject
        // addHeaderView after an adapter is set.
        sr_lv.addHeaderView(view);
        sr_lv.setAdapter(gsAdapter);

    }
    public class OnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Any id other than srl_ok_btn is ignored.
            switch (view.getId()){
                case R.id.srl_ok_btn:
                    StoreRegPopup popup = new StoreRegPopup(StoreRegActivity.this);
                    popup.show();
                    break;
            }

        }
    }
}
