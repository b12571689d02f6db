/*
 * Dialog for editing existing corporate details. It is built with the current name, payer name,
 * phone and registration number, and fills the four fields with them in onCreate. After that it
 * behaves like the add form and closes with ok only when every field is non-empty. A shared text
 * handler keeps one flag per field in step with the text, and the ok button checks the flags.
 * Callers read the outcome with getResult and the edited values with the four getters after the
 * dialog has been created.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.util.CommonUtils;

public class CorporateEditPopup extends Dialog {
     @BindView(R.id.et_cor_name) EditText et_cor_name;
     @BindView(R.id.et_pay_name) EditText et_pay_name;
     @BindView(R.id.et_pay_phone) EditText et_pay_phone;
     @BindView(R.id.et_reg_number) EditText et_reg_number;

    private String result = "";
    /**
     * These constructor values are used only to fill the fields in onCreate; the getters return
     * the current field text, never these values.
     */
    private String corName;
    private String payerName;
    private String phone;
    private String BusinessNumber;
    private boolean corNameCheck = false;
    private boolean payNameCheck = false;
    private boolean payPhoneCheck = false;
    private boolean regNumberCheck = false;

    public CorporateEditPopup(@NonNull Context context, String corName, String payerName, String phone, String businessNumber) {
        super(context);
        this.corName = corName;
        this.payerName = payerName;
        this.phone = phone;
        BusinessNumber = businessNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_corporate_edit_popup);
        ButterKnife.bind(this);

        // These setText calls run after binding, so each one fires onTextCheanged. Only after the
        // last call, when all four fields are set, do the flags for non-empty values all become
        // true. Without this step, ok would be refused until the user edited a field. A null or
        // empty value leaves its flag false.
        et_cor_name.setText(corName);
        et_pay_name.setText(payerName);
        // The phone is shown through CommonUtils.phoneNumberFormat, so getPayPhone returns that
        // displayed text rather than the phone string passed to the constructor.
        et_pay_phone.setText(CommonUtils.phoneNumberFormat(phone));
        et_reg_number.setText(BusinessNumber);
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
                // For example, if the dialog was opened with an empty business number, ok shows
                // the alert until the user types into that field.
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
