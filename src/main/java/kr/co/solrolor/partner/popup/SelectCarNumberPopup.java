/*
 * Lists car numbers as tappable rows in a dialog and records which one was picked, so the caller
 * can read it after dismissal. onCreate binds the annotated views, sets the optional title and
 * inflates one row per entry into ll_add_view. Tapping a row stores its text and index and sets
 * isOk, while the close view clears isOk. Callers should check isOk() before trusting getResult
 * and getGroup_tag, which keep their defaults of "" and 0 when nothing was picked.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;

public class SelectCarNumberPopup extends Dialog {

    @BindView(R.id.ll_add_view)
    LinearLayout ll_add_view;
    String result = "";
    int group_tag;
    private boolean isOk;
    private ArrayList<String> carNumbers;
    @BindView(R.id.rl_popup_close)
    RelativeLayout rl_popup_close;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private String title;

    public SelectCarNumberPopup(Context context, String title, ArrayList<String> carNumbers) {
        super(context);
        this.carNumbers = carNumbers;
        this.title = title;
    }

    public SelectCarNumberPopup(Context context, ArrayList<String> carNumbers) {
        super(context);
        this.carNumbers = carNumbers;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_select_popup);
        ButterKnife.bind(this);
        // Only the three-argument constructor sets title; otherwise the layout's own title text
        // stays.
        if (title != null) {
            tv_title.setText(title);
        }
        addView();

    }

    private void addView() {
        // A null list leaves the container empty, as an empty list does through the loop.
        if (carNumbers == null) return;

        for (int i = 0; i < carNumbers.size(); i++) {
            View layout = getLayoutInflater().inflate(R.layout.popup_item_list, null);

            TextView tv_title = layout.findViewById(R.id.tv_select_item);
            // The row index is stored as the tag so a tap can be mapped back to carNumbers; for
            // example, tapping the third row reads tag 2 and sets result to carNumbers.get(2) and
            // group_tag to 2.
            tv_title.setTag(i);
            tv_title.setText(carNumbers.get(i));

            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (carNumbers != null && carNumbers.size() > 0) {
                        int iTag = Integer.parseInt(String.valueOf(v.getTag()));
                        result = carNumbers.get(iTag);
                        group_tag = iTag;
                        isOk = true;
                    }
                    // The dialog dismisses even when the guard fails, and isOk then keeps its
                    // previous value.
                    dismiss();
                }
            });

            ll_add_view.addView(layout);

        }
    }


    @OnClick({R.id.rl_popup_close})
    public void onClick(View view) {
        // Only the close view is routed here, and it dismisses with isOk false so the caller
        // treats it as a cancel.
        switch (view.getId()){
            case R.id.rl_popup_close:
                isOk = false;
                dismiss();
                break;

        }
    }

    public String getResult() {
        return result;
    }

    public int getGroup_tag() {
        return group_tag;
    }

    public boolean isOk() {
        return isOk;
    }
}
