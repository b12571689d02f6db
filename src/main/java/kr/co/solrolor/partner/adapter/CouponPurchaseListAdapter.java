/*
 * Backs an expandable list of parking coupons. Each group is an entry of mParentList, and its
 * children are the list stored in mChildHashMap under that same entry object. getGroupView shows
 * the coupon name and number and sets the image and dot from the expansion state; getChildView
 * fills only the child's unit price. Child lookups go through the map on each call, so every
 * parent entry must be a key in it, or getChild and getChildrenCount throw NullPointerException.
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
import java.util.HashMap;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.model.ParkingCouponListInfo;

public class CouponPurchaseListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ParkingCouponListInfo> mParentList;
    private ArrayList<ParkingCouponListInfo> mChildList;
    /**
     * Keyed by the parent objects themselves, so lookups depend on ParkingCouponListInfo's equals
     * and hashCode matching the entries of mParentList.
     */
    private HashMap<ParkingCouponListInfo, ArrayList<ParkingCouponListInfo>> mChildHashMap;

    /**
     * Holder of the last view bound, reassigned in both getGroupView and getChildView.
     */
    private ViewHolder viewHolder;

    public CouponPurchaseListAdapter(Context context, ArrayList<ParkingCouponListInfo> mParentList,
                                     HashMap<ParkingCouponListInfo, ArrayList<ParkingCouponListInfo>> mChildHashMap) {
        inflater = LayoutInflater.from(context);
        this.mParentList = mParentList;
        this.mChildHashMap = mChildHashMap;

        this.context = context;
    }

    /**
     * One holder type serves both row kinds. Group rows fill tv_groupName and tv_groupNum; child
     * rows fill the price, input and total fields. Whichever fields a row kind does not use stay
     * null.
     */
    class ViewHolder {
        public TextView tv_groupName;
        public ImageView iv_image;
        public View dot;
        public TextView tv_groupNum, tv_child_bpnumber, tv_child_tpnumber;
        public EditText child_edittext;
    }

    @Override
    public ParkingCouponListInfo getGroup(int position) {
        return mParentList.get(position);
    }

    @Override
    public int getGroupCount() {
        return mParentList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are their positions, and hasStableIds declares them stable.
        return groupPosition;
    }


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final int pos = groupPosition;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.coupon_purchase_parent_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_groupName = convertView.findViewById(R.id.coupon_purchase_parent_dis_txt);
            viewHolder.tv_groupNum = convertView.findViewById(R.id.coupon_purchase_parent_buyingnumber);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Expanded groups select the image and hide the dot; collapsed groups clear the selection
        // and show the dot. Both views are looked up on every call instead of being kept in the
        // holder.
        if (isExpanded) {
            ImageView iv = convertView.findViewById(R.id.coupon_purchase_parent_image);
            iv.setSelected(true);
            convertView.findViewById(R.id.parent_dot).setVisibility(View.INVISIBLE);
        } else {
            ImageView iv = convertView.findViewById(R.id.coupon_purchase_parent_image);
            iv.setSelected(false);
            convertView.findViewById(R.id.parent_dot).setVisibility(View.VISIBLE);
        }

        viewHolder.tv_groupName.setText(mParentList.get(pos).getNamepc());
        viewHolder.tv_groupNum.setText(mParentList.get(pos).getNumpc());

        return convertView;
    }

    @Override
    public ParkingCouponListInfo getChild(int groupPosition, int childPosition) {
        return mChildHashMap.get(mParentList.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mChildHashMap.get(mParentList.get(groupPosition)).size();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent, so layout params on the root of the child layout are not
            // applied.
            convertView = inflater.inflate(R.layout.coupon_purchase_child_list_item, null);

            viewHolder = new ViewHolder();
            viewHolder.tv_child_bpnumber = convertView.findViewById(R.id.child_bpnumber);
            viewHolder.child_edittext = convertView.findViewById(R.id.child_edittext);
            viewHolder.tv_child_tpnumber = convertView.findViewById(R.id.child_tpnumber);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only the unit price is filled in; the input and total views are found but left as the
        // layout defines them.
        viewHolder.tv_child_bpnumber.setText(getChild(groupPosition, childPosition).getOnePricepc());

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
