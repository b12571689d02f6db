/*
 * A confirm dialog that records a result string before dismissing, so a dismiss listener can tell
 * the OK button apart from other ways of closing.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.solrolor.partner.R;

/**
 * 장비 재시작 확인 팝업. getResult is "ok" after OK, and "" when the dialog was closed another way
 * (back press or a touch outside).
 */
public class MonitoringRestartPopup extends Dialog {

    @BindView(R.id.tv_ok)
    TextView tv_ok;

    /**
     * This starts empty and is only ever set to "ok" in onClick. Nothing resets it, so an instance
     * shown again after an OK still reports "ok".
     */
    private String result = "";

    public MonitoringRestartPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_monitoring_restart);

        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_ok)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                // The value is set before dismiss, so it is already in place when a dismiss
                // listener reads getResult.
                result = "ok";
                dismiss();
                break;
        }
    }

    public String getResult() {
        return result;
    }
}
