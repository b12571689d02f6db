/*
 * Hosts WebDiscountFragment in the fl_web_disc_main container and provides a home button that
 * returns to OwnerHomeActivity.
 */
package kr.co.solrolor.partner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.fragment.WebDiscountFragment;

import mobi.syviro.trunk.BaseActivity;

public class WebDiscountActivity extends BaseActivity {

    @BindView(R.id.ll_go_home)
    LinearLayout ll_go_home;
    @BindView(R.id.ll_go_menu)
    LinearLayout ll_go_menu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_discount);
        ButterKnife.bind(this);

        ll_go_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), OwnerHomeActivity.class);
                // CLEAR_TOP removes any activities above an existing OwnerHomeActivity in the
                // task. The finish() below also closes this one even when no such activity
                // existed.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
                finish();
            }
        });
        // replace swaps out whatever fragment occupies the container, so only this
        // WebDiscountFragment is shown there.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_web_disc_main, new WebDiscountFragment()).commit();
    }

}
