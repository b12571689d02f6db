/*
 * Shows one notice. onCreate binds the views with ButterKnife, reads the "boardId" extra and
 * requests PARK_NOTICE_DETAIL. The success handler fills the title, content, date and optional
 * image from the response's "notice" object. Only the back row is clickable, and tapping it closes
 * the screen.
 */
package kr.co.solrolor.partner.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.util.CommonUtils;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.ApplicationData;

import org.json.JSONObject;

/**
 * Parking lot notice detail, opened from ParkNotiFragment's list with the extra "boardId" (a
 * String). The notice is loaded with PARK_NOTICE_DETAIL.
 */
public class ParkNotiDetailActivity extends BaseActivity {

    @BindView(R.id.nd_img_iv)
    ImageView nd_img_iv;
    @BindView(R.id.noti_detail_back_ll)
    LinearLayout noti_detail_back_ll;
    @BindView(R.id.nd_date_tv)
    TextView nd_date_tv;
    @BindView(R.id.nd_title_tv)
    TextView nd_title_tv;
    @BindView(R.id.nd_con_tv)
    TextView nd_con_tv;

    private String boardId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_noti_detail);
        // Must come after setContentView, because binding looks up the @BindView ids in the layout
        // that was just set.
        ButterKnife.bind(this);

        // A missing extra yields null, which is still passed on as the request's boardId.
        boardId = getIntent().getStringExtra("boardId");
        noticeDetailAPI(boardId);
    }

    @OnClick(R.id.noti_detail_back_ll)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.noti_detail_back_ll:
                finish();
                break;
        }
    }

    private void noticeDetailAPI(String boardId) {
        RequestParams params = new RequestParams();
        params.put("boardId", boardId);

        APIManager.getInstance().callAPI(this, this, APIUrl.PARK_NOTICE_DETAIL, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // optInt returns 0 for a missing code, so a response without one is treated as
                // success. Any other code leaves the views as they are in the layout.
                if (response != null && response.optInt("code") == 0) {
                    JSONObject notice = response.optJSONObject("notice");
                    if (notice == null) {
                        return;
                    }
                    nd_title_tv.setText(notice.optString("subject"));
                    nd_con_tv.setText(notice.optString("content"));
                    // regDate is epoch milliseconds as text, as in the notice list.
                    try {
                        // When regDate is empty or not a number, parseLong throws, the exception
                        // is swallowed, and the date view keeps its layout text.
                        nd_date_tv.setText(CommonUtils.ConvertDate(Long.parseLong(notice.optString("regDate"))));
                    } catch (Exception e) {
                    }
                    // The image is optional; without one the view stays hidden.
                    String imageUrl = notice.optString("image_url");
                    // optString returns the text "null" for a JSON null, which is why that string
                    // is checked as well as the empty one.
                    if (!imageUrl.equals("") && !imageUrl.equals("null")) {
                        nd_img_iv.setVisibility(View.VISIBLE);
                        // The value from the response is joined onto
                        // ApplicationData.getImgPrefix() before Glide loads it into the view.
                        Glide.with(ParkNotiDetailActivity.this).load(ApplicationData.getImgPrefix() + imageUrl).into(nd_img_iv);
                    } else {
                        nd_img_iv.setVisibility(View.GONE);
                    }
                }
            }
        });
    }
}
