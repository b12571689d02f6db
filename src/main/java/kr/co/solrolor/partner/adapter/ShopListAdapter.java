/*
 * Fills list rows with contract shop records: name, mail, address, formatted phone, CEO name,
 * registration date and a discount-availability label. getView reuses recycled rows through the
 * ViewHolder in their tag and rewrites all data and listeners each time. Three views in a row
 * carry the row position as a tag and share one caller-supplied click listener, which can tell
 * them apart by the view it receives. The discount-ticket view is wired only when the shop's
 * discount state is "y".
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.ContractShopListInfo;
import kr.co.solrolor.partner.util.CommonUtils;

public class ShopListAdapter extends BaseAdapter
{
    private LayoutInflater layoutInflater;
    private ArrayList<ContractShopListInfo> contractShopListInfos;
    private Context context;
    /**
     * Reassigned on every getView call, so it refers only to the row bound last and is not read
     * between calls.
     */
    private ViewHolder holder;
    private View.OnClickListener onClickListener;

    public ShopListAdapter(Context context, ArrayList<ContractShopListInfo> contractShopListInfos, View.OnClickListener onClickListener)
    {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.contractShopListInfos = contractShopListInfos;
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount()
    {
        return contractShopListInfos.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        if (convertView == null)
        {
            convertView = layoutInflater.inflate(R.layout.shop_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
            holder = (ViewHolder) convertView.getTag();

        // The whole row and the web discount button are always clickable, and their Integer tags
        // give the listener the record index.
        holder.ll_partner.setTag(position);
        holder.ll_partner.setOnClickListener(onClickListener);

        holder.tv_web_discount_setting.setTag(position);
        holder.tv_web_discount_setting.setOnClickListener(onClickListener);

        // This tag is set for every row; only the listener and color below depend on the discount
        // state.
        holder.tv_discount_ticket_charge.setTag(position);

        holder.tv_shop_name.setText(contractShopListInfos.get(position).getShopName());
        holder.tv_partner_mail.setText(contractShopListInfos.get(position).getShopMail());
        holder.tv_partner_addr.setText(contractShopListInfos.get(position).getShopAddr());
        holder.tv_partner_tel.setText(CommonUtils.phoneNumberFormat(contractShopListInfos.get(position).getShopTel()));
        holder.tv_partner_name.setText(contractShopListInfos.get(position).getShopCeoName());
        // The registration date is stored as numeric text, and Long.parseLong throws
        // NumberFormatException on empty or non-numeric values.
        holder.tv_partner_regDate.setText(CommonUtils.ConvertDate(Long.parseLong(contractShopListInfos.get(position).getShopRegDate())));

        // Only the exact string "y" enables discounts: a black "사용가능" label, red ticket-charge
        // text and an active listener. Any other value, including "Y", gets grey text and no
        // listener.
        if (contractShopListInfos.get(position).getShopDiscountState().equals("y"))
        {
            holder.tv_partner_dis_state.setText("사용가능");
            holder.tv_partner_dis_state.setTextColor(context.getResources().getColor(R.color.c_000000));
            holder.tv_discount_ticket_charge.setOnClickListener(onClickListener);
            holder.tv_discount_ticket_charge.setTextColor(context.getResources().getColor(R.color.c_f6343c));
        }
        else
        {
            holder.tv_partner_dis_state.setText("사용불가");
            holder.tv_partner_dis_state.setTextColor(context.getResources().getColor(R.color.c_acacac));
            // Setting null clears a listener left on a recycled row from an enabled shop.
            holder.tv_discount_ticket_charge.setOnClickListener(null);
            holder.tv_discount_ticket_charge.setTextColor(context.getResources().getColor(R.color.c_acacac));
        }

        return convertView;
    }

    /**
     * Bound once per inflated row by ButterKnife through ShopListAdapter$ViewHolder_ViewBinding,
     * which assigns these package-private fields.
     */
    static class ViewHolder
    {
        public ViewHolder(View v)
        {
            ButterKnife.bind(this, v);
        }

        @BindView(R.id.ll_partner)
        LinearLayout ll_partner;

        @BindView(R.id.tv_shop_name)
        TextView tv_shop_name;

        @BindView(R.id.tv_partner_mail)
        TextView tv_partner_mail;

        @BindView(R.id.tv_partner_addr)
        TextView tv_partner_addr;

        @BindView(R.id.tv_partner_tel)
        TextView tv_partner_tel;

        @BindView(R.id.tv_partner_name)
        TextView tv_partner_name;

        @BindView(R.id.tv_partner_regDate)
        TextView tv_partner_regDate;

        @BindView(R.id.tv_partner_dis_state)
        TextView tv_partner_dis_state;

        @BindView(R.id.tv_web_discount_setting)
        TextView tv_web_discount_setting;

        @BindView(R.id.tv_discount_ticket_charge)
        TextView tv_discount_ticket_charge;
    }
}
