/*
 * Shows a parking FAQ as an expandable list: the view is inflated and bound, two empty lists are
 * created and handed to the adapter, and then one server request fills them. Each FAQ entry in the
 * response becomes one group holding its subject and one child holding its image URL and content,
 * so group i and child list i describe the same entry. Only one group stays expanded at a time,
 * and an empty-state layout is shown when the response carries no entries.
 */
package kr.co.solrolor.partner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParkFAQFragment extends BaseFragment {

    @BindView(R.id.faq_elv)
    ExpandableListView faq_elv;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    private ArrayList<FaqInfo> grouplist;
    private ArrayList<ArrayList<FaqChildInfo>> childlist;
    private FAQAdapter faqAdapter;
    int sizeList = 0;


    /**
     * This function creates the fragment view
     *
     * @param inflater - LayoutInflater
     * @param container - ViewGroup
     * @param savedInstanceState - Bundle
     * @return View - the inflated fragment view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_park_faq, container, false);
        ButterKnife.bind(this, rootView);

        // Both lists go to the adapter below and are afterwards only appended to, with
        // notifyDataSetChanged called once the response has been parsed.
        grouplist = new ArrayList<>();
        childlist = new ArrayList<>();
        sizeList = 0;
        faqAdapter = new FAQAdapter(getActivity(), grouplist, childlist);
        faq_elv.setAdapter(faqAdapter);


        // keep only one group expanded at a time
        faq_elv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Starts at -1, so the first expansion calls collapseGroup(-1); after that, expanding
            // group 5 while group 2 is open collapses group 2 and records 5.
            int previousGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {

                if (groupPosition != previousGroup)
                    faq_elv.collapseGroup(previousGroup);

                previousGroup = groupPosition;
            }
        });

        // The only request made, sent with an empty lastFaqId; entries are appended when the
        // response arrives.
        FAQListAPI("");
        return rootView;
    }


    /**
     * This functions gets faq list from server
     *
     * @param faqId - String
     */
    private void FAQListAPI(String faqId) {
        RequestParams params = new RequestParams();
        params.put("lastFaqId", faqId);

        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.PARK_FAQ_LIST, params, new RequestHandler(getActivity(), uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // optInt yields 0 when "code" is absent, so a response without a code is processed
                // like code 0; any other code leaves the list unchanged.
                if (response == null || response.optInt("code") != 0)
                    return;

                try {
                    JSONArray subArray = response.optJSONArray("faqList");
                    for (int i = 0; i < subArray.length(); i++) {
                        JSONObject obj = subArray.optJSONObject(i);
                        FaqInfo groupItem = new FaqInfo();
                        FaqChildInfo childItem = new FaqChildInfo();

                        groupItem.setSubject(obj.optString("subject"));

                        childItem.setImage_url(obj.optString("image_url"));
                        childItem.setCon(obj.optString("content"));

                        grouplist.add(groupItem);

                        // sizeList counts the entries added so far, so it is the index of the
                        // child list just appended; with two entries it goes 0 then 1, giving
                        // childlist [[c0], [c1]].
                        childlist.add(new ArrayList<FaqChildInfo>());
                        childlist.get(sizeList).add(childItem);

                        sizeList++;
                    }

                    // The empty view reflects only this response: zero entries shows it, and any
                    // entries hide it.
                    if (subArray.length() == 0) {
                        ll_empty.setVisibility(View.VISIBLE);
                    }else{
                        ll_empty.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {

                } finally {
                    // Runs even when parsing throws, so the list is redrawn with whatever entries
                    // were appended before the exception.
                    faqAdapter.notifyDataSetChanged();
                }

            }
        });
    }

}
