/*
 * Feeds an ExpandableListView from two lists that it holds by reference, without copying them.
 * mParentList gives one header row per A/S request. mChildList, read at the same group position,
 * gives that request's content rows. Group and child rows are inflated only when no recycled row
 * is offered, and every call rebinds the text from the lists at the given positions. A caller that
 * edits either list must keep both in step and then notify the adapter.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.ASreceiveInfo;
import kr.co.solrolor.partner.model.ASreceivechildInfo;
import kr.co.solrolor.partner.util.CommonUtils;

/**
 * define: AS 접수 내역 리스트 처리 adapter. Each group row shows a request's date, name and phone;
 * its child shows the content.
 */
public class ASreceiveAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Group rows: its size is the group count, and each index is a group position.
     */
    private ArrayList<ASreceiveInfo> mParentList;
    /**
     * Indexed by group position, so it must hold one inner list per entry of mParentList, in the
     * same order.
     */
    private ArrayList<ArrayList<ASreceivechildInfo>> mChildList;

    /**
     * Stores the references as given, so a null list only fails later, on the first count call.
     */
    public ASreceiveAdapter(Context cxt, ArrayList<ASreceiveInfo> parentList, ArrayList<ArrayList<ASreceivechildInfo>> childList){
        this.mContext = cxt;
        this.mParentList = parentList;
        this.mChildList = childList;
    }

    /**
     * The list view calls this to fetch the data behind a header; a position outside mParentList
     * throws IndexOutOfBoundsException.
     */
    @Override
    public ASreceiveInfo getGroup(int groupPosition) {
        return mParentList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mParentList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is the position itself, so the third group has id 2.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row already has the parent layout, so inflation runs only for new rows; the
        // lookups below work on either kind.
        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // parent supplies the layout params, and false keeps the inflater from attaching the
            // row, because the list view adds it itself.
            convertView = inflater.inflate(R.layout.item_as_receive_parent, parent, false);
        }

        TextView tvDate = convertView.findViewById(R.id.as_parent_date_tv);
        TextView tvName = convertView.findViewById(R.id.as_parent_name_tv);
        TextView tvPhone = convertView.findViewById(R.id.as_parent_phone_tv);

        // regDate must be epoch milliseconds as text, or parseLong throws.
        tvDate.setText(CommonUtils.ConvertDate(Long.parseLong(mParentList.get(groupPosition).getDate())));
        tvName.setText(mParentList.get(groupPosition).getName());
        tvPhone.setText(mParentList.get(groupPosition).getPhone());

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public ASreceivechildInfo getChild(int groupPosition, int childPosition) {
        return mChildList.get(groupPosition).get(childPosition);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's child count is the size of its inner list, so an empty inner list gives a
        // header that expands to nothing. A missing inner list throws.
        return mChildList.get(groupPosition).size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {

        if(convertView == null){
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_as_receive_child, parent, false);
        }

        TextView tvContent = convertView.findViewById(R.id.as_child_con_tv);
        // The child row shows only the text from getCon; a recycled row is overwritten the same
        // way.
        tvContent.setText(mChildList.get(groupPosition).get(childPosition).getCon());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
