/*
 * Lists parking lot names, one TextView per row. Each name view's tag holds the row's position, so
 * the single click listener supplied by the caller can tell which entry of cpParkInfos was
 * clicked. Rows are recycled through ViewHolder, which ButterKnife fills when a row is first
 * inflated.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.CPParkInfo;

public class CpParkingListAdapter extends BaseAdapter {
    private Context context;
    private ViewHolder cpviewholder;
    private LayoutInflater inflater;
    private ArrayList<CPParkInfo> cpParkInfos;
    /**
     * One listener shared by all rows. It receives the name view, whose tag is the position set in
     * getView.
     */
    private View.OnClickListener onClickListener;

    public CpParkingListAdapter(Context context, View.OnClickListener onClickListener, ArrayList<CPParkInfo> cpParkInfos){
        this.context = context;
        this.cpParkInfos = cpParkInfos;
        inflater = LayoutInflater.from(context);
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        return cpParkInfos.size();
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
    public View getView(int vPosition, View view, ViewGroup parent) {
        if(view == null){
            view = inflater.inflate(R.layout.cp_park_list_item, parent, false);
            view.setTag(cpviewholder = new ViewHolder(view, context, cpParkInfos));
        }else {
            cpviewholder = (ViewHolder) view.getTag();
        }

        // Set again on every bind, so a recycled view reports the position it now shows rather
        // than the one it was created for.
        cpviewholder.cp_parking_list_name_tv.setTag(vPosition);
        cpviewholder.cp_parking_list_name_tv.setOnClickListener(onClickListener);
        cpviewholder.cp_parking_list_name_tv.setText(cpParkInfos.get(vPosition).getNamecp());
        cpviewholder.vPosition = vPosition;
        return view;
    }

    static class ViewHolder{
        @BindView(R.id.cp_parking_list_name_tv)
        TextView cp_parking_list_name_tv;

        public int vPosition;
        public Context context;
        public ArrayList<CPParkInfo> cpParkInfos;

        /**
         * ButterKnife.bind fills cp_parking_list_name_tv from the row view and fails if that id is
         * missing.
         */
        public ViewHolder(View view, Context context, ArrayList<CPParkInfo> cpParkInfos) {
            ButterKnife.bind(this, view);
            this.context = context;
            this.cpParkInfos = cpParkInfos;
        }
    }
}
