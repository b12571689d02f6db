/*
 * Shows the password reset layout and binds its views through ButterKnife, with no further
 * behaviour of its own.
 */
package kr.co.solrolor.partner.ui;

import android.os.Bundle;

import butterknife.ButterKnife;

import kr.co.solrolor.partner.R;

import mobi.syviro.trunk.BaseActivity;

public class PwResetActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pw_reset);
        ButterKnife.bind(this);
    }
}
