/*
 * Dialog that lets the user edit a card name. It shows the given name in an editable field and
 * keeps the save button enabled only while that field is non-empty. When it closes, it leaves the
 * outcome in mResult for the caller to read with getmResult: cancel leaves an empty string and
 * save stores the field's text.
 */
package kr.co.solrolor.partner.popup;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import kr.co.solrolor.partner.R;

public class CardNameUpdatePopup extends Dialog {

    private Context mContext;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.et_card_name)
    EditText et_card_name;
    private String name;
    private String mResult;



    @SuppressLint("MissingInflatedId")
    public CardNameUpdatePopup(@NonNull Context context, String name) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(getLayoutInflater().inflate(R.layout.popup_card_name_update, null, false));
        // Binding runs here in the constructor, before setText, so the text watcher attached by
        // the binding sees the initial name and sets the save button's enabled state; a null or
        // empty name leaves save disabled.
        ButterKnife.bind(this);

        this.name = name;
        et_card_name.setText(name);
        mResult = "";

    }

    @OnTextChanged(R.id.et_card_name)
    public void onTextChanged(Editable s) {
        if (et_card_name.getText().length() == 0) {
            tv_save.setEnabled(false);
        } else {
            tv_save.setEnabled(true);
        }
    }

    @OnClick({ R.id.tv_cancel, R.id.tv_save })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // An empty result is how a caller tells cancel from save, because save can only be
                // tapped while the text is non-empty. Closing the dialog any other way also leaves
                // the result empty.
                mResult = "";
                dismiss();
                break;

            case R.id.tv_save:
                mResult = et_card_name.getText().toString();
                dismiss();
                break;
        }
    }

    public String getmResult() {
        return mResult;
    }
}
