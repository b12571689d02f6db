/*
 * Fetches question-and-answer entries from the server and shows each as a collapsible group whose
 * only child holds the answer text and an image URL. onCreate creates empty group and child lists
 * and gives those same list objects to the adapter. It then requests the list once with an empty
 * lastFaqId. The response handler appends to the shared lists and notifies the adapter, so the
 * lists must never be replaced once the adapter holds them. A group click handler collapses the
 * group clicked before, and an empty-state layout appears when no entries arrived.
 */
package kr.co.solrolor.partner.ui;

import android.content.Intent;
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
import kr.co.solrolor.partner.adapter.FAQAdapter;
import kr.co.solrolor.partner.model.FaqChildInfo;
import kr.co.solrolor.partner.model.FaqInfo;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class FAQActivity extends BaseActivity {

    ExpandableListView faqExpandableListView;
    FAQAdapter faqAdapter;

    /**
     * Parallel lists: grouplist.get(i) holds a subject and childlist.get(i) holds that subject's
     * answers, so both must always grow together.
     */
    private ArrayList<FaqInfo> grouplist = null;
    private ArrayList<ArrayList<FaqChildInfo>> childlist = null;

    /**
     * Index of the next child list to fill. It matches childlist's size because both start at zero
     * and grow by one per entry, and it is never reset.
     */
    int sizeList = 0;

    @BindView(R.id.faq_back_ll)     LinearLayout faq_back_ll;
    @BindView(R.id.faq_home_ll)     LinearLayout faq_home_ll;
    @BindView(R.id.ll_empty)        LinearLayout ll_empty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        ButterKnife.bind(this);

        faqExpandableListView = findViewById(R.id.faq_elv);

        grouplist = new ArrayList<>();
        childlist = new ArrayList<>();

        faqAdapter = new FAQAdapter(this, grouplist, childlist);
        faqExpandableListView.setAdapter(faqAdapter);

        // An empty lastFaqId is sent for the first request, and this screen asks for nothing after
        // it.
        FAQListAPI("");

        faq_back_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        faq_home_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //홈으로...
                Intent intent = new Intent(getApplicationContext(), OwnerHomeActivity.class);
                // With CLEAR_TOP, an existing home screen in the task is brought forward and the
                // screens above it are removed; this screen then finishes as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        faqExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            // Kept across clicks so the next click can collapse the group opened before it.
            int lastClcikedPosition = 0;

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Boolean isExpand = faqExpandableListView.isGroupExpanded(groupPosition);
                // Collapse the previous group first, then return false so the list toggles the
                // clicked group itself. Example: with group 1 open, clicking closed group 2
                // collapses 1 and the default handling opens 2. Clicking open group 2 again
                // collapses it, re-expands it below, and the default toggle then closes it.
                faqExpandableListView.collapseGroup(lastClcikedPosition);
                if (isExpand) {
                    faqExpandableListView.expandGroup(groupPosition);
                }

                lastClcikedPosition = groupPosition;

                return false;
            }
        });
}

    private void FAQListAPI(String lastFaqId){
        RequestParams params = new RequestParams();

        params.put("lastFaqId", lastFaqId);
        APIManager.getInstance().callAPI(this, this, APIUrl.STORE_FAQ_LIST, params, new RequestHandler(FAQActivity.this, uuid){

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // A null response or a nonzero code leaves the lists, the adapter and the empty
                // view unchanged.
                if(response != null && response.optInt("code") == 0){

                    JSONArray jsonArray = response.optJSONArray("faqList");

                    for(int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject = jsonArray.optJSONObject(i);

                        FaqInfo faqInfo = new FaqInfo();
                        FaqChildInfo childInfo = new FaqChildInfo();

                        faqInfo.setSubject(jsonObject.optString("subject"));

                        childInfo.setImage_url(jsonObject.optString("image_url"));
                        childInfo.setCon(jsonObject.optString("content"));

                        grouplist.add(faqInfo);

                        // Each entry gets its own one-item child list at index sizeList, so entry
                        // 3's answer lands in childlist.get(3).
                        childlist.add(new ArrayList<FaqChildInfo>());
                        childlist.get(sizeList).add(childInfo);

                        sizeList++;
                    }

                    // Checked after appending, so the empty layout shows only when the whole list
                    // is still empty.
                    if(grouplist.size() == 0){

                        ll_empty.setVisibility(View.VISIBLE);
                    } else {

                        ll_empty.setVisibility(View.GONE);
                    }


                    // The adapter reads the shared lists, so one refresh after the loop shows
                    // every appended entry.
                    faqAdapter.notifyDataSetChanged();
                }
            }
        });
    }
}
