/*
 * Shows a list of notices in a ListView, loaded from the PARK_NOTICE_LIST endpoint. onCreateView
 * binds the views, builds an adapter over the same ArrayList the fragment fills, and starts a
 * request; onResume asks again. Each reply with code 0 replaces the list contents, shows or hides
 * an empty-state layout, and tells the adapter to redraw.
 */
package kr.co.solrolor.partner.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.ParkNotiAdapter;
import kr.co.solrolor.partner.model.NoticeInfo;

import mobi.syviro.trunk.BaseFragment;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParkNotiFragment extends BaseFragment {

    @BindView(R.id.noti_lv)
    ListView noti_lv;

    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * This is the same list object handed to the adapter, so it is changed in place with clear and
     * add. Assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<NoticeInfo> noticeInfos;
    private ParkNotiAdapter notifyAdapter;
    /**
     * Sent as the lastNoticeId request parameter; this class keeps it at its initial value.
     */
    private String lastNoticeId="";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.fragment_park_noti,container,false);
        ButterKnife.bind(this,view);
        noticeInfos=new ArrayList<>();
        notifyAdapter=new ParkNotiAdapter(getActivity(), new onClickListener(),noticeInfos);
        // The request is asynchronous, so the adapter is attached before any data arrives and the
        // rows appear when onSuccess notifies it.
        NotiListAPI(lastNoticeId);
        notifyAdapter.notifyDataSetChanged();
        noti_lv.setAdapter(notifyAdapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests run both here and in onCreateView, so a fresh view followed by its first resume
        // issues two requests; each reply fully replaces the list, so the later one wins.
        NotiListAPI(lastNoticeId);
    }

    private void NotiListAPI(String lastNoticeId) {

        RequestParams params=new RequestParams();
        params.put("lastNoticeId",lastNoticeId);
        APIManager.getInstance().callAPI(getActivity(), this, APIUrl.PARK_NOTICE_LIST, params, new RequestHandler(getActivity(),uuid){

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if(response!=null){

                    // Only code 0 changes anything; a null response or any other code leaves the
                    // previous rows and empty-state visibility as they were.
                    if(response.optInt("code")==0){

                        try {
                            JSONArray noticeList=response.optJSONArray("noticeList");
                            JSONObject noticeObject;
                            NoticeInfo noticeInfo;
                            // Clearing before the loop makes each reply replace the list rather
                            // than append to it: three stored notices and a reply of two leave
                            // two.
                            noticeInfos.clear();
                            for(int i=0;i<noticeList.length();i++){

                                noticeObject=noticeList.optJSONObject(i);
                                noticeInfo=new NoticeInfo();
                                noticeInfo.setSubject(noticeObject.optString("subject"));
                                noticeInfo.setRegDate(noticeObject.optString("regDate"));
                                noticeInfo.setBoardId(noticeObject.optInt("boardId"));
                                noticeInfo.setCont(noticeObject.optString("content"));
                                noticeInfo.setImageur(noticeObject.optString("image_url"));
                                noticeInfos.add(noticeInfo);
                            }

                            // The empty layout is shown only when the reply's array has no
                            // entries.
                            if(noticeList.length()==0){
                                ll_empty.setVisibility(View.VISIBLE);
                            }else{
                                ll_empty.setVisibility(View.GONE);
                            }
                        }catch (Exception e){

                        }finally {
                            // Running in finally refreshes the adapter even when parsing throws
                            // partway. Without a noticeList array, the list stays cleared and the
                            // empty layout keeps its previous visibility.
                            notifyAdapter.notifyDataSetChanged();
                        }

                    }
                }
            }
        });

    }

    public class onClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {

        }
    }


}
