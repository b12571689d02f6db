/*
 * Lists park names as tappable rows, with a search entry and a close button. onCreate sets the
 * layout, binds views through ButterKnife and then adds one row per name. A row tap stores that
 * row's position and dismisses; the search entry asks the host activity to start
 * ParkSearchActivity for a result, then dismisses. Callers read getResult after dismissal to learn
 * which row was picked.
 */
package kr.co.solrolor.partner.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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
import kr.co.solrolor.partner.ui.ParkSearchActivity;

public class ParkSelectPopup extends Dialog {

    @BindView(R.id.ll_add_view)
    LinearLayout ll_add_view;
    @BindView(R.id.rl_popup_close)
    RelativeLayout rl_popup_close;

    private Activity mActivity;
    /**
     * Request code the host activity sees in onActivityResult when the search screen returns.
     */
    private static final int SELECT_PARK = 10000;
    private ArrayList<String> parkNames;
    /**
     * Stays empty unless a row is tapped, so close and search leave it empty.
     */
    String result = "";

    public ParkSelectPopup(Activity activity, ArrayList<String> parkNames) {
        super(activity);
        mActivity = activity;
        this.parkNames = parkNames;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.activity_park_select_popup);
        // Binding must follow setContentView so the annotated ids can be found.
        ButterKnife.bind(this);

        addView();
    }

    private void addView() {
        // Row order follows parkNames, so an index read back maps straight into that list.
        for (int i = 0; i < parkNames.size(); i++) {
            View view = getLayoutInflater().inflate(R.layout.popup_item_list, null);
            TextView tv = view.findViewById(R.id.tv_select_item);
            // The tag holds the row position; the third name gets tag 2, and its click sets result
            // to "2".
            tv.setTag(i);
            tv.setText(parkNames.get(i));
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = Integer.parseInt(String.valueOf(view.getTag()));
                    result = String.valueOf(index);
                    dismiss();
                }
            });
            ll_add_view.addView(view);
        }
    }

    @OnClick({R.id.rl_popup_close, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_popup_close:
                dismiss();
                break;
            case R.id.ll_search:
                if (mActivity instanceof Activity) {
                    Intent intent = new Intent(getContext(), ParkSearchActivity.class);
                    // The search result goes to the host activity, not to this dialog, and
                    // getResult does not reflect it.
                    mActivity.startActivityForResult(intent, SELECT_PARK);
                }
                dismiss();
                break;
        }
    }

    public String getResult() {
        return result;
    }
}
