/*
 * Dialog that collects four corporate details (name, payer name, payer phone and registration
 * number) and closes with an ok result only when all four fields are non-empty. A shared
 * text-change handler recomputes one flag per field on every edit, and the ok button checks those
 * flags rather than the fields themselves. The outcome is read through getResult, and the entered
 * values through the four getters, which read the fields directly.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import kr.co.solrolor.partner.R;

public class CorporateAddPopup extends Dialog {
    @BindView(R.id.tv_popup_cancel) TextView tv_popup_cancel;
    @BindView(R.id.tv_popup_ok) TextView tv_popup_ok;
    @BindView(R.id.et_cor_name) EditText et_cor_name;
    @BindView(R.id.et_pay_name) EditText et_pay_name;
    @BindView(R.id.et_pay_phone) EditText et_pay_phone;
    @BindView(R.id.et_reg_number) EditText et_reg_number;

    /**
     * Stays empty if the dialog is dismissed without either button, for example by a back press;
     * otherwise it is "cancel" or "ok".
     */
    private String result = "";
    private boolean corNameCheck = false;
    private boolean payNameCheck = false;
    private boolean payPhoneCheck = false;
    private boolean regNumberCheck = false;

    public CorporateAddPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_corporate_add_popup);
        // Views are bound only here, so every getter needs the dialog to have been created,
        // normally by show(); before that the fields are null.
        ButterKnife.bind(this);

    }

    @OnTextChanged({R.id.et_cor_name, R.id.et_pay_name, R.id.et_pay_phone, R.id.et_reg_number})
    public void onTextCheanged(Editable s){
        if(et_cor_name.getText().length() > 0){
            corNameCheck = true;
        } else {
            corNameCheck = false;
        }
        if(et_pay_name.getText().length() > 0){
            payNameCheck = true;
        } else {
            payNameCheck = false;
        }
        if(et_pay_phone.getText().length() > 0){
            payPhoneCheck = true;
        } else {
            payPhoneCheck = false;
        }
        if(et_reg_number.getText().length() > 0){
            regNumberCheck = true;
        } else {
            regNumberCheck = false;
        }
    }

    @OnClick({R.id.tv_popup_cancel, R.id.tv_popup_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_popup_cancel:
                result = "cancel";
                dismiss();
                break;
            case R.id.tv_popup_ok:
                // If any field is empty, the dialog stays open and a non-cancelable alert is
                // shown. Its only button does nothing more than close the alert, so the form and
                // its text remain as they were.
                if(corNameCheck && payNameCheck && payPhoneCheck && regNumberCheck){
                    result = "ok";
                    dismiss();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("정보를 모두 입력해주세요.")
                            .setCancelable(false)
                            .setPositiveButton(getContext().getResources().getString(R.string.s_okok),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    });

                    AlertDialog alert = builder.create();
                    alert.show();
                }

                break;
        }
    }

    public String getResult(){return result;}
    public String getCorName(){return et_cor_name.getText().toString();}
    public String getPayName(){return et_pay_name.getText().toString();}
    public String getPayPhone(){return et_pay_phone.getText().toString();}
    public String getRegNumber(){return et_reg_number.getText().toString();}
}
