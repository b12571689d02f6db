/*
 * A notice dialog whose layout resource is chosen at construction and inflated in onCreate, so
 * subclasses can reuse the same window setup and OK handler with a different layout.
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
 * 차단기 열림 안내 팝업. OK only dismisses. MonitoringDisConnectPopup is the same popup with
 * its own message.
 */
public class LprOpenPopup extends Dialog {

    @BindView(R.id.tv_ok)
    TextView tv_ok;

    /**
     * The layout is held until onCreate because the view is only built when the dialog is first
     * shown. Any layout passed in must contain a tv_ok view, or the required binding fails.
     */
    private int layout;

    public LprOpenPopup(Context context) {
        this(context, R.layout.popup_lpr_open);
    }

    /**
     * This protected constructor is the entry point for subclasses that supply their own layout;
     * the public constructor passes the default.
     */
    protected LprOpenPopup(Context context, int layout) {
        super(context);
        this.layout = layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(layout);

        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_ok)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                dismiss();
                break;
        }
    }
}
