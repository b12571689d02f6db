/*
 * Offers four photo choices in a borderless dialog and records which one was tapped as a number.
 * onCreate sets the layout, binds the four views and gives each a listener that stores its code
 * and dismisses. Callers read photoresult after dismissal: 1 for the new-photo row, 2 for gallery,
 * 3 for delete, 4 for cancel.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.solrolor.partner.R;

public class PhotoPopup extends Dialog {

    @BindView(R.id.photo_ll_new)
    LinearLayout photo_ll_new;
    @BindView(R.id.photo_ll_gallery)
    LinearLayout photo_ll_gallery;
    @BindView(R.id.photo_ll_del)
    LinearLayout photo_ll_del;
    @BindView(R.id.photo_tv_cancel)
    TextView photo_tv_cancel;

    /**
     * Stays 0 if the dialog closes without a tap, for example by the back key, which is different
     * from the explicit cancel code 4.
     */
    int wselect =0;

    public PhotoPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.popup_photo_select);
        // Must come after setContentView so the four ids exist under the decor view.
        ButterKnife.bind(this);

        photo_ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wselect = 3;
                dismiss();
            }
        });
        photo_ll_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wselect = 2;
                dismiss();
            }
        });
        photo_ll_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wselect = 1;
                dismiss();
            }
        });
        photo_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wselect = 4;
                dismiss();
            }
        });
    }

    /**
     * Returns the code of the last tapped option, or 0 if none was tapped.
     */
    public int photoresult(){
        return wselect;
    }
}
