/*
 * A notice dialog that, unlike the other popups here, wires its button with findViewById instead
 * of ButterKnife and starts another screen from it.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.ui.PwResetActivity;

/**
 * 비밀번호 재설정 안내 팝업. OK opens the password reset screen and closes the popup.
 */
public class PwResetPopup extends Dialog {

    public PwResetPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_pw_reset);

        // findViewById returns null if the layout lacks pw_reset_ok_btn, so the layout must keep
        // that id or onCreate throws.
        findViewById(R.id.pw_reset_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PwResetActivity.class);
                // The intent sets no new-task flag, so this relies on the dialog's context being
                // backed by an activity. The screen is started before dismiss, so the popup closes
                // over the new screen.
                getContext().startActivity(intent);
                dismiss();
            }
        });
    }
}
