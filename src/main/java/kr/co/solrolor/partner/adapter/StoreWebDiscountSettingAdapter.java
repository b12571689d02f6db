/*
 * Backs an expandable list: each group is a string, and each group's children are the strings in
 * the inner list at the same index. Group rows show the name and flip an image and a dot between
 * expanded and collapsed states. Child rows write the child string into all three edit fields.
 * Both row kinds cache their views in a ViewHolder kept as the view's tag, and the adapter's
 * viewHolder field holds whichever holder was used last.
 */
package kr.co.solrolor.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;

public class StoreWebDiscountSettingAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Group titles; index i here must match index i in swdschildList.
     */
    private ArrayList<String> swdsgroupList;
    /**
     * One inner list per group; a group without a matching inner list makes getChildrenCount and
     * getChild throw.
     */
    private ArrayList<ArrayList<String>> swdschildList;
    private LayoutInflater inflater = null;
    /**
     * Shared between group and child views; reassigned on every getGroupView or getChildView call.
     */
    private ViewHolder viewHolder = null;

    public StoreWebDiscountSettingAdapter(Context context, ArrayList<String> groupList, ArrayList<ArrayList<String>> childList) {
        this.context = context;
        this.swdsgroupList = groupList;
        this.swdschildList = childList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return swdsgroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An empty inner list gives a group with no children, which expands to nothing.
        return swdschildList.get(groupPosition).size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return swdsgroupList.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return swdschildList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are simply positions, so they shift when items are added or removed; this matches
        // hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups; only the pair with the group position is unique.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false; // 그룹과 차일드 ID가 각각 데이터에 종속적인지 여부를 리턴하는 메소드
        // 일단 false 처리
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A holder is built only for a freshly inflated view; a recycled view already carries one
        // in its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.store_web_discount_setting_list_item, parent,false);

            viewHolder.iv_image = convertView.findViewById(R.id.swds_iv);
            viewHolder.tv_groupName = convertView.findViewById(R.id.swds_txt);
            viewHolder.dot  = convertView.findViewById(R.id.swds_dot);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }

        // Expanded: the image is selected and the dot hidden; collapsed: the image unselected and
        // the dot shown. Both states are set each time, since a recycled view may hold either.
        if (isExpanded){
            viewHolder.iv_image.setSelected(true);
            viewHolder.dot.setVisibility(View.INVISIBLE);
        }
        else{
            viewHolder.iv_image.setSelected(false);
            viewHolder.dot.setVisibility(View.VISIBLE);
        }

        viewHolder.tv_groupName.setText(getGroup(groupPosition));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The child holder fills only the three text fields; the group fields in it stay null.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.store_web_discount_setting_child_list_item, null);
            viewHolder.tv_child_txt1 = convertView.findViewById(R.id.swds_txt1);
            viewHolder.tv_child_txt2 = convertView.findViewById(R.id.swds_txt2);
            viewHolder.tv_child_txt3 = convertView.findViewById(R.id.swds_txt3);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }

        // The same child string goes into all three fields; for example a child "abc" shows "abc"
        // in each.
        viewHolder.tv_child_txt1.setText(swdschildList.get(groupPosition).get(childPosition));
        viewHolder.tv_child_txt2.setText(swdschildList.get(groupPosition).get(childPosition));
        viewHolder.tv_child_txt3.setText(swdschildList.get(groupPosition).get(childPosition));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false; // 차일드뷰 선택가능한지 여부
        // 트루면 차일드 뷰 선택 가능
    }
    /**
     * One holder class for both row kinds; a group row fills iv_image, tv_groupName and dot, a
     * child row fills the three EditText fields.
     */
    class ViewHolder {
        public ImageView iv_image;
        public TextView tv_groupName;
        public EditText tv_child_txt1;
        public EditText tv_child_txt2;
        public EditText tv_child_txt3;
        public View dot;
    }
}
