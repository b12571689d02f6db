/*
 * Lets the user enter an amount, choose cash or card, and confirm with OK or cancel. The
 * constructor takes the starting price, the type and an add/edit flag. onCreate fills the field,
 * applies the type through setType and then attaches a text watcher. After dismissal the caller
 * reads getTextBtn, getPriceResult and getTypeResult, whose values the click handler, the watcher
 * and setType keep updated.
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.solrolor.partner.R;

public class AddPaymentPopup extends Dialog {
    @BindView(R.id.et_add_price)
    EditText et_add_price;
    @BindView(R.id.ll_cash)
    LinearLayout ll_cash;
    @BindView(R.id.iv_cash)
    ImageView iv_cash;
    @BindView(R.id.ll_card)
    LinearLayout ll_card;
    @BindView(R.id.iv_card)
    ImageView iv_card;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    private String setPrice;
    private String typeResult;
    /**
     * Only the watcher's afterTextChanged sets this, and onCreate writes the starting price before
     * initView attaches the watcher, so if the user never edits the field this stays empty.
     */
    private String priceResult = "";
    /**
     * Set to "ok" or "cancel" by the two buttons; it stays empty if the dialog closes some other
     * way, such as the back key.
     */
    private String textBtn = "";
    private boolean typeCheck = true; //cash: true, card: false
    private boolean addAndEditCheck; //edit and add

    public AddPaymentPopup(Context context, String price, String type, boolean addAndEditCheck) {
        super(context);
        setPrice = price;
        typeResult = type;
        // Any type other than exactly "cash", such as "Cash", selects card; a null type throws
        // NullPointerException here.
        if (type.equals("cash"))
            typeCheck = true;
        else
            typeCheck = false;
        this.addAndEditCheck = addAndEditCheck;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_add_payment_popup);
        ButterKnife.bind(this);

        et_add_price.setText(setPrice);
        // When addAndEditCheck is false the text starts right-aligned; when it is true the
        // layout's gravity applies until the first edit triggers the watcher.
        if(!addAndEditCheck) et_add_price.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        setType();
        initView();
    }

    @OnClick({R.id.ll_cash, R.id.ll_card, R.id.tv_ok, R.id.tv_cancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cash:
                typeCheck = true;
                setType();
                break;
            case R.id.ll_card:
                typeCheck = false;
                setType();
                break;
            case R.id.tv_ok:
                textBtn = "ok";
                dismiss();
                break;
            case R.id.tv_cancel:
                textBtn = "cancel";
                dismiss();
                break;
        }
    }

    public String getPriceResult() {
        return  priceResult;
    }

    public String getTypeResult() {
        return typeResult;
    }

    public String getTextBtn(){
        return textBtn;
    }

    /**
     * Keeps the two icons' selected states and typeResult in step, so after onCreate typeResult is
     * "cash" or "card" even if the constructor got another string.
     */
    private void setType() {
        if (typeCheck) {
            iv_cash.setSelected(true);
            iv_card.setSelected(false);
            typeResult = "cash";
        } else {
            iv_cash.setSelected(false);
            iv_card.setSelected(true);
            typeResult = "card";
        }
    }

    private void initView(){
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text is right-aligned and empty text left-aligned, vertically centred
                // in both cases.
                if(s.length() > 0)
                    et_add_price.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                else
                    et_add_price.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            }

            @Override
            public void afterTextChanged(Editable s) {
                priceResult = et_add_price.getText().toString();
            }
        };
        et_add_price.addTextChangedListener(priceWatcher);
    }
}
