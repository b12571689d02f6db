/*
 * Reuses LprOpenPopup's window setup and OK handler through its protected constructor, passing
 * only a different layout resource.
 */
package kr.co.solrolor.partner.popup;

import android.content.Context;

import kr.co.solrolor.partner.R;

/**
 * 장비 연결 끊김 안내 팝업. OK only dismisses; what follows is up to the caller's dismiss listener.
 */
public class MonitoringDisConnectPopup extends LprOpenPopup {

    public MonitoringDisConnectPopup(Context context) {
        super(context, R.layout.popup_monitoring_disconnect);
    }
}
