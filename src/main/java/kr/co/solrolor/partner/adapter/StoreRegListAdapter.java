/*
 * Shows a fixed twenty rows of store_reg_list_item, none backed by data. Each new row gets a
 * ViewHolder whose ok button receives the click listener passed in; the holder is stored as the
 * view's tag so recycled rows reuse it without a fresh lookup.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.solrolor.partner.R;

public class StoreRegListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private View.OnClickListener onClickListener;

    /**
     * Holds the holder of whichever row getView handled last.
     */
    private ViewHolder gholder;

    public StoreRegListAdapter(Context context, View.OnClickListener onClickListener ) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        // The count is constant, so adding data elsewhere does not change how many rows appear.
        return 20;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = layoutInflater.inflate(R.layout.store_reg_list_item, parent,false);
            gholder = new ViewHolder(convertView);/* 핵심 - findViewById 를 매번 실행시키지 않도록 viewholder에 넣는다 */

            // The listener is attached once at inflation; recycled rows keep it. Every row shares
            // this one listener, which receives only the clicked view, not a position.
            gholder.srl_ok_btn.setOnClickListener(onClickListener);

            // The tag lets a recycled view hand back its holder in the branch below.
            convertView.setTag(gholder);
        }else{
            gholder = (ViewHolder)convertView.getTag();
        }
        return convertView;
    }
    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    static class ViewHolder{
        @BindView(R.id.srl_ok_btn)
        LinearLayout srl_ok_btn;


        public ViewHolder(View v){
            // Fills srl_ok_btn from the row view via the generated binding class.
            ButterKnife.bind(this, v);
        }
    }
}
