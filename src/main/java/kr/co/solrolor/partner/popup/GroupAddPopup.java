/*
 * Dialog that asks for a group name and offers cancel and OK buttons. result becomes "cancel" or
 * "save", and stays "" when OK is pressed on an empty name or the dialog closes another way.
 * getName returns the text captured when OK was pressed.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.solrolor.partner.R;

public class GroupAddPopup extends Dialog {

    @BindView(R.id.et_group_name)
    EditText et_group_name;
    @BindView(R.id.tv_popup_cancel)
    TextView tv_popup_cancel;
    @BindView(R.id.tv_popup_ok)
    TextView tv_popup_ok;

    private String result="";
    private String name="";
    public GroupAddPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_group_add_popup);

        ButterKnife.bind(this);

    }

    @OnClick({ R.id.tv_popup_ok, R.id.tv_popup_cancel})
    public void onClick(View v){

        switch (v.getId()){
            case R.id.tv_popup_cancel:
                result = "cancel";
                dismiss();
                break;
            case R.id.tv_popup_ok:
                // The name is captured only on OK, so cancel leaves the earlier value in place.
                name = et_group_name.getText().toString();
                // Empty input closes without setting "save", so callers see no save. Whitespace
                // such as " " is not empty and is saved.
                if(name.equals("")){
                    dismiss();
                } else {
                    result = "save";
                    dismiss();
                }
                break;
        }
    }

    public String getResult() {
        return result;
    }
    public String getName(){
        return name;
    }
}
