/*
 * Shows a list of notices fetched from the server. onCreate binds the views, wires the back and
 * home buttons, and attaches NotifyAdapter to a list that the request callback also uses.
 * NotiListAPI clears and refills that same list from the NOTICE_LIST response and shows or hides
 * the empty-state view. The list is requested from onCreate and again from every onResume, so
 * coming back to the screen reloads it.
 */
package kr.co.solrolor.partner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.NotifyAdapter;
import kr.co.solrolor.partner.model.NoticeInfo;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotifyActivity extends BaseActivity {

    @BindView(R.id.noti_lv) ListView noti_lv;
    @BindView(R.id.noti_back_ll) LinearLayout noti_back_ll;
    @BindView(R.id.noti_home_ll) LinearLayout noti_home_ll;
    @BindView(R.id.ll_empty) LinearLayout ll_empty;

    private NotifyAdapter notifyAdapter;
    /**
     * Backing list for notifyAdapter. It is created once in onCreate and is afterwards only
     * cleared and refilled, never reassigned, so the reference handed to the adapter stays
     * current.
     */
    private ArrayList<NoticeInfo> noticeInfos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ButterKnife.bind(this);

        noticeInfos = new ArrayList<>();
        notifyAdapter = new NotifyAdapter(NotifyActivity.this,new OnClickListener(), noticeInfos);

        NotiListAPI("");

        noti_back_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        noti_home_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), OwnerHomeActivity.class);
                // CLEAR_TOP removes any activities above an existing OwnerHomeActivity in the
                // task, and finish() then closes this screen as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        notifyAdapter.notifyDataSetChanged();
        noti_lv.setAdapter(notifyAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so the notices are refreshed after
        // the user leaves and comes back.
        NotiListAPI("");
    }

    public class OnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View view) {
        }
    }


    /**
     * Sends s as lastNoticeId, and both callers pass an empty string. Only a non-null response
     * with code 0 changes the screen; any other code leaves the current list and empty view as
     * they were.
     */
    private void NotiListAPI(String s){
        RequestParams requestParam = new RequestParams();
        requestParam.put("lastNoticeId", s);

        APIManager.getInstance().callAPI(this, this, APIUrl.NOTICE_LIST, requestParam, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null) {
                    int code = response.optInt("code");

                    if (code == 0) {
                        JSONArray resArray = response.optJSONArray("noticeList");

                        // Clearing before the loop makes each successful reply replace the whole
                        // list rather than append to it.
                        noticeInfos.clear();

                        for (int i = 0; i < resArray.length(); i++) {

                            JSONObject resObject = resArray.optJSONObject(i);

                            NoticeInfo noticeInfo = new NoticeInfo();
                            noticeInfo.setSubject(resObject.optString("subject"));
                            noticeInfo.setRegDate(resObject.optString("regDate"));
                            noticeInfo.setBoardId(resObject.optInt("boardId"));
                            noticeInfo.setCont(resObject.optString("content"));
                            noticeInfo.setImageur(resObject.optString("image_url"));

                            noticeInfos.add(noticeInfo);
                        }
                        // A noticeList with zero entries shows ll_empty, and one or more entries
                        // hide it.
                        if (noticeInfos.size() == 0){
                            ll_empty.setVisibility(View.VISIBLE);
                        } else {
                            ll_empty.setVisibility(View.GONE);
                        }
                        notifyAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

}
