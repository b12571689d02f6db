/*
 * Shows the entries returned by the STORE_AS_RECEIVE endpoint for the parking lot saved in
 * preferences, as an expandable list. onCreate creates empty group and child lists, gives them to
 * the adapter, and calls ASListAPI, which appends to both lists and then tells the adapter. Each
 * group row holds a date, name and phone, and its child list holds one content item. The two lists
 * must stay index-aligned, and expanding a group collapses the group that was open before.
 */
package kr.co.solrolor.partner.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.ASreceiveAdapter;
import kr.co.solrolor.partner.model.ASreceiveInfo;
import kr.co.solrolor.partner.model.ASreceivechildInfo;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

public class ASReceiveActivity extends BaseActivity{

    ASreceiveAdapter ASAdapter;
    ExpandableListView ASExpandableListView;
    @BindView(R.id.as_back_ll) LinearLayout as_back_ll;

    private ArrayList<ASreceiveInfo> grouplist = null;
    private ArrayList<ArrayList<ASreceivechildInfo>> childlist = null;

    String parkingLotId;

    /**
     * Counts the entries appended so far and serves as the index of the next child list. It
     * matches childlist.size() because both start empty and grow together.
     */
    int sizeList = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_as_receive);
        ButterKnife.bind(this);

        ASExpandableListView = findViewById(R.id.as_receive_el);

        grouplist = new ArrayList<ASreceiveInfo>();
        childlist = new ArrayList<ArrayList<ASreceivechildInfo>>();

        ASAdapter = new ASreceiveAdapter(this,grouplist, childlist);
        ASExpandableListView.setAdapter(ASAdapter);

        // Keep only one group expanded at a time
        ASExpandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            // -1 marks that no group has been expanded yet.
            int previousGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // Re-expanding the group that is already recorded skips the collapse, so that
                // group is not closed right after it opens.
                if(groupPosition != previousGroup)
                    ASExpandableListView.collapseGroup(previousGroup);
                previousGroup = groupPosition;

            }
        });

        parkingLotId = Preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID);

        // This is the only call to ASListAPI in the class, and it passes an empty
        // lastEquipmentAsId.
        ASListAPI(parkingLotId,"");

        as_back_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Posts parkingLotId and lastEquipmentAsId to STORE_AS_RECEIVE. When the response code is 0,
     * each element of "list" becomes one group (regDate, name, tel) and one single-item child list
     * (content). Entries are appended, never replaced, so repeated calls would add to what is
     * already shown.
     */
    private void ASListAPI(String id, String lastEquipmentAsId){

        RequestParams params = new RequestParams();
        params.put("parkingLotId", id);
        params.put("lastEquipmentAsId", lastEquipmentAsId);

        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_AS_RECEIVE, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // optInt returns 0 when "code" is missing, so a response without a code field also
                // passes this check.
                if (response != null && response.optInt("code") == 0) {
                    JSONArray jsonArray = response.optJSONArray("list");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);

                        ASreceiveInfo groupItem = new ASreceiveInfo();
                        ASreceivechildInfo childItem = new ASreceivechildInfo();

                        groupItem.setDate(jsonObject.optString("regDate"));
                        groupItem.setName(jsonObject.optString("name"));
                        groupItem.setPhone(jsonObject.optString("tel"));
                        childItem.setCon(jsonObject.optString("content"));

                        grouplist.add(groupItem);

                        ArrayList<ASreceivechildInfo> child = new ArrayList<ASreceivechildInfo>();

                        childlist.add(child);
                        // The new child list was just added at index sizeList. For example, with
                        // two entries already present, sizeList is 2, and the content item goes
                        // into childlist.get(2).
                        childlist.get(sizeList).add(childItem);

                        sizeList++;

                    }

                    // The adapter is notified once, after all rows are appended, rather than once
                    // per row.
                    ASAdapter.notifyDataSetChanged();
                }
            }
        });

    }
}
