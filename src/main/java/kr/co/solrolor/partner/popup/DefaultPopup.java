/*
 * Shows a borderless dialog with no title bar, holding an icon, a title and a confirm button whose
 * views ButterKnife binds in onCreate. The title is kept in a field and copied into its view only
 * during onCreate, so callers must set it before the dialog is first shown. Pressing confirm runs
 * the optional listener first and then dismisses the dialog.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.solrolor.partner.R;

import org.apache.commons.lang3.StringUtils;

public class DefaultPopup extends Dialog {

    @BindView(R.id.iv_icon)
    ImageView iv_icon;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private String title;
    private OnConfirmClickListener listener;

    /**
     * Callback run by the confirm button just before the dialog closes.
     */
    public interface OnConfirmClickListener {
        void onConfirm();
    }


    public DefaultPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.popup_default);

        ButterKnife.bind(this);

        // A null or empty title leaves whatever text the layout defines.
        if(!StringUtils.isEmpty(title)) {
            tv_title.setText(title);
        }

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the button only closes the dialog.
                if(listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });


    }

    /**
     * iv_icon is bound in onCreate, so this works only once the dialog has been created.
     */
    public void setIcon(int resId) {
        iv_icon.setImageResource(resId);
    }

    /**
     * Only stored here; the text reaches the view when onCreate next runs.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public void setTitle(int resId) {
        // Resolves the resource right away into the same field the String overload writes; with no
        // context the title stays unchanged.
        if(this.getContext() != null) {
            this.title = this.getContext().getString(resId);
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }
}
