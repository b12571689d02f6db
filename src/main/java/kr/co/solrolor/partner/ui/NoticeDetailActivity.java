/*
 * Displays one notice. The subject and content are taken from intent extras when the notice list
 * opens it. When only an id arrives, as from a push, the notice is fetched from the server
 * instead. The back button closes the screen, and the home button returns to OwnerHomeActivity.
 * Views are bound through ButterKnife before any extras are read, so the text views exist when
 * filled.
 */
package kr.co.solrolor.partner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.solrolor.partner.R;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows one notice's subject and content taken from the launching intent's extras, or loaded by
 * its id when a push opened it.
 */
public class NoticeDetailActivity extends BaseActivity {
    @BindView(R.id.nd_img_iv)
    ImageView nd_img_iv;
    @BindView(R.id.noti_detail_back_ll)
    LinearLayout noti_detail_back_ll;

    @BindView(R.id.noti_detail_home_ll)
    LinearLayout noti_detail_home_ll;

    @BindView(R.id.nd_date_tv)
    TextView nd_date_tv;
    @BindView(R.id.nd_title_tv)
    TextView nd_title_tv;
    @BindView(R.id.nd_con_tv)
    TextView nd_con_tv;

    String boardId ;
    String cont;
    String sub;

    private String url = "http://images.example/files/attach/images/notice.jpg";
    private String aa =  "http://203.0.113.10/static";

    private Preference preference;
    String myJSON = null;
    JSONArray peoples = null;

    ArrayList<HashMap<String, String>> personList;
    ImageView ndimg ;
    TextView nddate, ndtitle;

    long datelong;

    String image;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_noti_detail);
        ButterKnife.bind(this);
        preference = new Preference();
        Intent intent = new Intent(getIntent());
        // A push puts "boardId" as a String, the notice list as an int.
        boardId =   String.valueOf(getIntent().getExtras().get("boardId"));
        cont = getIntent().getStringExtra("content");
        // Both extras may be null when opened from a push. The screen then stays blank until
        // noticeDetailAPI fills it.
        nd_con_tv.setText(cont);
        sub  = getIntent().getStringExtra("subject");
        nd_title_tv.setText(sub);
        // A push sends only the id, so the notice is loaded from the server.
        if (cont == null) {
            noticeDetailAPI(boardId);
        }

        intent = getIntent();

        noti_detail_back_ll.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                NoticeDetailActivity.this.finish();
            }
        });

        noti_detail_home_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing OwnerHomeActivity in the back stack
                // and closes the activities above it. This screen also finishes itself.
                Intent intent = new Intent(getApplicationContext(), OwnerHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                NoticeDetailActivity.this.finish();

            }
        });
    }

    /**
     * Fetches the notice by its id. On code 0 with a "notice" object, subject and content
     * overwrite the text views. A field missing from that object yields an empty string through
     * optString.
     */
    private void noticeDetailAPI(String boardId) {
        RequestParams params = new RequestParams();
        params.put("boardId", boardId);
        APIManager.getInstance().callAPI(this, this, APIUrl.NOTICE_DETAIL, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if (response != null && response.optInt("code") == 0 && response.optJSONObject("notice") != null) {
                    nd_title_tv.setText(response.optJSONObject("notice").optString("subject"));
                    nd_con_tv.setText(response.optJSONObject("notice").optString("content"));
                }
            }
        });
    }




}
