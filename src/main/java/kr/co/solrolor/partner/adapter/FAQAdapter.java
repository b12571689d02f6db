/*
 * Supplies an ExpandableListView with FAQ entries: each group row shows a question subject from
 * mParentList, and its child rows come from the list at the same index in mChildList. The two
 * lists are parallel, so mChildList needs an entry for every group index or the child lookups
 * throw IndexOutOfBoundsException. Group rows also mirror the expanded state on an arrow image,
 * and child rows show answer text plus an image that Glide loads from a URL. The lists are kept by
 * reference, not copied.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.FaqChildInfo;
import kr.co.solrolor.partner.model.FaqInfo;

import mobi.syviro.util.ApplicationData;

/**
 * define: faq 리스트 데이터 처리 adapter
 */
public class FAQAdapter extends BaseExpandableListAdapter {
    private String staticUrl="http://203.0.113.1/static";
    /**
     * These three view fields are reassigned during each getGroupView call; they only carry the
     * views of the row currently being drawn.
     */
    ImageView ivParentArrow;
    TextView tvParentQuestion;
    LinearLayout llParent;
    private Context mContext;
    private ArrayList<FaqInfo> mParentList;
    private ArrayList<ArrayList<FaqChildInfo>> mChildList;

    public FAQAdapter(Context cxt, ArrayList<FaqInfo> parentList, ArrayList<ArrayList<FaqChildInfo>> childList){
        this.mContext = cxt;
        this.mParentList = parentList;
        this.mChildList = childList;
    }

    @Override
    public FaqInfo getGroup(int groupPosition) {
        return mParentList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mParentList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids equal their positions, so a group's id changes if the parent list is
        // reordered.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.faq_item_parent, parent, false);

            convertView.setTag(groupPosition);

        }else{
            convertView.getTag();
        }

        // The question view is found again on every call, because no holder is cached for group
        // rows.
        tvParentQuestion = convertView.findViewById(R.id.faq_parent_q_txt);
        tvParentQuestion.setText(mParentList.get(groupPosition).getSubject());

        // Both branches set the selected state explicitly, so a recycled row never keeps the arrow
        // state of the group it showed before.
        if(isExpanded){
            ivParentArrow = convertView.findViewById(R.id.faq_parent_q_img1);
            ivParentArrow.setSelected(true);
        }else{
            ivParentArrow = convertView.findViewById(R.id.faq_parent_q_img1);
            ivParentArrow.setSelected(false);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public FaqChildInfo getChild(int groupPosition, int childPosition) {
        return mChildList.get(groupPosition).get(childPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group with an empty child list expands to nothing.
        return mChildList.get(groupPosition).size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {

        // A recycled child row is reused as is; its text and image are overwritten below.
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.faq_item_child, null);
        }

        TextView tvContent = convertView.findViewById(R.id.faq_child_con);
        ImageView ivImage = convertView.findViewById(R.id.faq_child_img);

        tvContent.setText(mChildList.get(groupPosition).get(childPosition).getCon());

        // The URL is ApplicationData's prefix followed by the child's image path. Glide cancels
        // any earlier request on the same ImageView, so a recycled row does not show the previous
        // child's image once this load completes.
        Glide.with(mContext).load(ApplicationData.getImgPrefix() + mChildList.get(groupPosition).get(childPosition).getImage_url()).into(ivImage);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child rows receive selection and click events.
        return true;
    }
}
