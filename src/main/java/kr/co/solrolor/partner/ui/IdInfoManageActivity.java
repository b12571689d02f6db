/*
 * Account management menu in which each of four buttons opens its own screen. Listeners are
 * attached after ButterKnife.bind in onCreate, because they need the bound fields. This screen
 * does not finish after starting another one, so Back returns here.
 */
package kr.co.solrolor.partner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.solrolor.partner.R;

import mobi.syviro.trunk.BaseActivity;

public class IdInfoManageActivity extends BaseActivity {

    @BindView(R.id.iim_pw_ch_btn)
    TextView iim_pw_ch_btn;

    @BindView(R.id.iim_info_edit_btn)
    TextView iim_info_edit_btn;

    @BindView(R.id.iim_card_info_btn)
    LinearLayout iim_card_info_btn;

    @BindView(R.id.iv_withdrawal)
    TextView iv_withdrawal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_id_info_manage);
        ButterKnife.bind(this);

        iim_pw_ch_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An application context with no NEW_TASK flag; the started screen joins the
                // current task.
                Intent intent = new Intent(getApplicationContext(), PasswordChangeActivity.class);
                startActivity(intent);
            }
        });

        iim_info_edit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), MemberInfoEditActivity.class);
                startActivity(intent);
            }
        });

        iim_card_info_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), PaymentCardInfoActivity.class);
                startActivity(intent);
            }
        });

        iv_withdrawal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the withdrawal terms screen; any withdrawal itself happens there, not
                // here.
                Intent go_withon = new Intent(getApplicationContext(), WithdrawalTermsActivity.class);
                startActivity(go_withon);
            }
        });
    }
}
