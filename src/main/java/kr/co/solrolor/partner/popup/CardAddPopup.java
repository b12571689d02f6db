/*
 * A yes/no dialog on the popup_card_add layout. After the untitled transparent window is set up
 * and the views are bound, each button shows a long toast reading "yes" or "no" and closes the
 * dialog. The class keeps no record of which button was pressed.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.solrolor.partner.R;

public class CardAddPopup extends Dialog {

    @BindView(R.id.card_name_change_yes_tv) TextView card_name_change_yes_tv;
    @BindView(R.id.card_name_change_no_tv) TextView card_name_change_no_tv;

    public CardAddPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this step has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_card_add);
        ButterKnife.bind(this);

        // 닫기 이벤트 등록

        card_name_change_yes_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast uses the dialog's context and is shown before the dialog closes.
                Toast.makeText(getContext(),"yes",Toast.LENGTH_LONG).show();
                dismiss();
            }
        });

        card_name_change_no_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getContext(),"no",Toast.LENGTH_LONG).show();
                dismiss();
            }
        });
    }
}
