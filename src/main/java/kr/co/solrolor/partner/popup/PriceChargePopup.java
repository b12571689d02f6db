/*
 * Dialog for entering a charge amount and choosing cash or card, while showing two balances the
 * caller passes as numeric strings. onCreate formats those balances and applies the default cash
 * choice. ButterKnife then routes text edits to onTextChanged and taps on the four clickable views
 * to onClick. After dismissal the caller reads getResult ("ok", "cancel", or empty if closed
 * another way), getPrice (field text, set only on OK) and getType ("cash" or "card").
 */
package kr.co.solrolor.partner.popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.util.CommonUtils;

public class PriceChargePopup extends Dialog {
    private String result = "";
    private String price = "";
    private String type = "";
    /**
     * True means cash; it starts true, so type is "cash" as soon as onCreate runs.
     */
    private boolean typeCheck = true;
    @BindView(R.id.tv_remain_price) TextView tv_remain_price;
    @BindView(R.id.tv_stack_price) TextView tv_stack_price;
    @BindView(R.id.et_charge_price) EditText et_charge_price;
    @BindView(R.id.tv_cancel) TextView tv_cancel;
    @BindView(R.id.tv_ok) TextView tv_ok;
    @BindView(R.id.ll_cash) LinearLayout ll_cash;
    @BindView(R.id.iv_cash) ImageView iv_cash;
    @BindView(R.id.ll_card) LinearLayout ll_card;
    @BindView(R.id.iv_card) ImageView iv_card;
    private String remainPrice;
    private String stackPrice;

    /**
     * Both strings must parse as doubles: onCreate calls Double.parseDouble on them, which throws
     * on null or non-numeric text.
     */
    public PriceChargePopup(@NonNull Context context, String remainPrice, String stackPrice) {
        super(context);
        this.remainPrice = remainPrice;
        this.stackPrice = stackPrice;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_price_charge_popup);
        ButterKnife.bind(this);
        // Each balance is parsed, passed through CommonUtils.setComma, and followed by the s_won
        // string resource.
        tv_remain_price.setText(CommonUtils.setComma(Double.parseDouble(remainPrice)) + getContext().getResources().getString(R.string.s_won));
        tv_stack_price.setText(CommonUtils.setComma(Double.parseDouble(stackPrice)) + getContext().getResources().getString(R.string.s_won));
        setPayType();
    }

    @OnTextChanged(R.id.et_charge_price)
    public void onTextChanged(Editable et){
        // Empty text keeps left alignment; any entered character switches the field to right
        // alignment.
        if(et_charge_price.getText().toString().length() > 0) {
            et_charge_price.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        } else {
            et_charge_price.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }

    @OnClick({R.id.ll_card, R.id.tv_ok, R.id.tv_cancel, R.id.ll_cash})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_cash:
                typeCheck = true;
                setPayType();
                break;
            case R.id.ll_card:
                typeCheck = false;
                setPayType();
                break;
            case R.id.tv_cancel:
                result = "cancel";
                dismiss();
                break;
            case R.id.tv_ok:
                // Raw field text, which may be empty; cancel leaves price at its previous value.
                price = et_charge_price.getText().toString();
                result = "ok";
                dismiss();
                break;
        }
    }

    /**
     * Keeps both icons' selected state and the type string in step with typeCheck, so exactly one
     * icon is selected.
     */
    private void setPayType(){
        if(typeCheck){
            iv_cash.setSelected(true);
            iv_card.setSelected(false);
            type = "cash";
        } else {
            iv_cash.setSelected(false);
            iv_card.setSelected(true);
            type = "card";
        }
    }

    public String getResult() {
        return result;
    }

    public String getPrice(){
        return price;
    }

    public String getType(){
        return type;
    }
}
