/*
 * Screen with a cancel control and an add-card text. Cancel closes the screen. Add-card opens a
 * confirmation dialog that cannot be cancelled. Its positive button opens HomeActivity and closes
 * this screen, and its negative button only dismisses the dialog.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.CardAdapter;
import kr.co.solrolor.partner.model.Card;

import mobi.syviro.trunk.BaseActivity;

public class AddCardActivity extends BaseActivity {

    @BindView(R.id.vp_card_list) ViewPager vp_card_list;
    @BindView(R.id.add_card_text) TextView add_card_text;
    @BindView(R.id.rl_cancel) RelativeLayout rl_cancel;

    private ArrayList<Card> cardInfos;
    private CardAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        ButterKnife.bind(this);
    }

    /**
     * Both ids arrive here through the listeners that the binding class attaches. The view id
     * decides which action runs.
     */
    @OnClick({ R.id.rl_cancel, R.id.add_card_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cancel:
                finish();

                break;
            case R.id.add_card_text:

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // setCancelable(false) stops the back key and outside taps from closing the
                // dialog, so the user must pick one of the two buttons.
                builder.setMessage(getResources().getString(R.string.s_account_info_reset_popup_message))
                        .setCancelable(false)
                        .setPositiveButton(getResources().getString(R.string.s_add_card_later_popup_ok),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            DialogInterface dialog, int id) {
                                        Intent intent = new Intent(AddCardActivity.this, HomeActivity.class);
                                        AddCardActivity.this.startActivity(intent);
                                        // Finishing after starting HomeActivity takes this screen
                                        // off the back stack.
                                        finish();
                                    }
                                })
                        .setNegativeButton(getResources().getString(R.string.s_add_card_later_popup_cancel),
                                new DialogInterface.OnClickListener() {
                                    // The listener does nothing, and the AlertDialog button
                                    // dismisses the dialog on its own.
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                AlertDialog alert = builder.create();
                alert.show();


                break;
        }

    }
}
