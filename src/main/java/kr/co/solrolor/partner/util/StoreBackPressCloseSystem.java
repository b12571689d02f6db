/*
 * Adds nothing to BackPressCloseSystem; its constructor only hands the activity up to it.
 */
package kr.co.solrolor.partner.util;

import android.app.Activity;

/**
 * 상점(제휴업체) 홈의 뒤로가기 종료. BackPressCloseSystem 과 같이 동작
 */
public class StoreBackPressCloseSystem extends BackPressCloseSystem {

    public StoreBackPressCloseSystem(Activity activity) {
        super(activity);
    }
}
