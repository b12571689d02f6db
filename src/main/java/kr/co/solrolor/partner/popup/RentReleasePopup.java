/*
 * Confirmation dialog that shows a car number inside a question and reports a confirm tap to a
 * caller-supplied listener. onCreate reads content once, so setContent has to be called before the
 * dialog is first shown. The listener is read at tap time. OK invokes the listener if one is set
 * and then dismisses; cancel only dismisses.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.solrolor.partner.R;

public class RentReleasePopup extends Dialog {

    @BindView(R.id.btn_ok) TextView btn_ok;
    @BindView(R.id.btn_cancel) TextView btn_cancel;
    @BindView(R.id.tv_content) TextView tv_content;

    private String content;
    private OnConfirmClickListener listener;

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public RentReleasePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_rent_release);
        ButterKnife.bind(this);

        // With null or empty content, the text from the layout stays unchanged.
        if(!TextUtils.isEmpty(content)) {
            tv_content.setText(getColorSpan(content));
        }

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, while the dialog is still showing.
                if(listener != null) listener.onConfirm();
                RentReleasePopup.this.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RentReleasePopup.this.dismiss();
            }
        });
    }

    /**
     * Colors the car number plus the three characters after it (the space and the two-character
     * word that follows). For example, a 7-character number colors indices 0 to 9, with the end
     * index at 10.
     */
    private SpannableString getColorSpan(String carNo) {
        String total = carNo+" 차량을 출고시키겠습니까?";//SPAN => 특정 텍스트 색상, 크기등을 변경
        SpannableString spannableString = new SpannableString(total);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.c_f6343c)),0,carNo.length()+3,0);
        return spannableString;
    }

    /**
     * Callback for the confirm button; cancel has no callback.
     */
    public interface OnConfirmClickListener {
        void onConfirm();
    }
}
