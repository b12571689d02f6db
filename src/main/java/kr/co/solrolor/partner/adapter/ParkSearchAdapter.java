/*
 * Lists SlidingParkInfo names for a park search, highlights the search text in each name when it
 * is set, and returns the chosen park to the calling activity. getView fills each row and stores
 * its position in the holder. A tap on the row's text reads that position, puts the park's name
 * and parking lot id in a result intent and finishes the activity.
 */
package kr.co.solrolor.partner.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.SlidingParkInfo;
import kr.co.solrolor.partner.util.CommonUtils;

public class ParkSearchAdapter extends BaseAdapter {

    private ViewHolder holder;
    private LayoutInflater layoutInflater;
    private Context context;
    private ArrayList<SlidingParkInfo> mList;
    /**
     * Holds the search text to highlight; when it is null the names are shown unchanged. setmText
     * sets it, and the next getView reads it.
     */
    private String mText;

    public ParkSearchAdapter(Context context, ArrayList<SlidingParkInfo> list){
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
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
    public View getView(int position, View convertview, ViewGroup parent) {
        if (convertview==null){
            convertview = layoutInflater.inflate(R.layout.park_search_item, parent, false);

            holder = new ViewHolder(convertview,context,mList);

            convertview.setTag(holder);
        }
        else {
            holder = (ViewHolder)convertview.getTag();
        }

        // When mText is set, the name, mText and the c_3e5ea9 color are passed to
        // spannableStringSetColor and its result is shown in place of the plain name.
        holder.tv_select_item.setText(mText == null ? mList.get(position).getName() : CommonUtils.spannableStringSetColor(mList.get(position).getName(), mText, context.getResources().getColor(R.color.c_3e5ea9)));
        // Set on every call so a recycled row's click returns the park it shows now.
        holder.vPosition = position;
        return convertview;
    }

    static class ViewHolder {
        @BindView(R.id.tv_select_item) TextView tv_select_item;

        private int vPosition;
        private List<SlidingParkInfo> vList = new ArrayList<>();
        public Context context;

        public ViewHolder(View view, Context context, List<SlidingParkInfo> list){
            ButterKnife.bind(this,view);
            this.context = context;
            this.vList = list;
        }

        @OnClick(R.id.tv_select_item)
        public void onClick(final View view){
            if (view.getId() == R.id.tv_select_item) {
                Intent intent;
                // Only an Activity context can return a result; with any other context the tap
                // does nothing.
                if (context instanceof Activity) {
                    intent = new Intent();
                    intent.putExtra("name", vList.get(vPosition).getName());
                    intent.putExtra("parkingLotId", vList.get(vPosition).getParkingLotId());
                    ((Activity)context).setResult(Activity.RESULT_OK, intent);
                    ((Activity)context).finish();
                }
            }
        }

    }

    /**
     * Does not redraw the list; notifyDataSetChanged must follow before the new text is
     * highlighted.
     */
    public void setmText(String mText){
        this.mText = mText;
    }
}
