/*
 * Dialog that shows a group name for editing and reports what the user chose. The caller passes
 * the current name, onCreate prefills the field with it, and after dismissal the caller reads
 * getResult ("save", "cancel", or "" if the dialog closed some other way) and getName, which holds
 * the edited text only after OK.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.solrolor.partner.R;

public class GroupRenamePopup extends Dialog {

    @BindView(R.id.tv_popup_cancel)
    TextView tv_popup_cancel;
    @BindView(R.id.tv_popup_ok)
    TextView tv_popup_ok;
    @BindView(R.id.et_group_name)
    EditText et_group_name;

    private String result = "";
    private String name;

    public GroupRenamePopup(@NonNull Context context, String name) {
        super(context);
        this.name= name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_group_rename_popup);

        // Binding must follow setContentView, since the views are looked up in the window content
        // set just above.
        ButterKnife.bind(this);

        et_group_name.setText(name);
    }

    @OnClick({R.id.tv_popup_ok, R.id.tv_popup_cancel})
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.tv_popup_ok:
                result = "save";
                // name is overwritten only here, so after cancel getName still returns the name
                // passed to the constructor.
                name = et_group_name.getText().toString();
                dismiss();
                break;

            case R.id.tv_popup_cancel:
                result = "cancel";
                dismiss();
                break;
        }
    }

    public String getResult() {
        return result;
    }
    public String getName() {
        return name;
    }
}
