package kr.co.solrolor.partner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;

import kr.co.solrolor.partner.R;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.util.Preference;

import org.json.JSONArray;

/**
 * Shows one notice's subject and content taken from the launching intent's extras.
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

    int boardId ;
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
        // Falls back to 1 when "boardId" is absent or not stored as an int.
        boardId =   getIntent().getIntExtra("boardId",1);
        cont = getIntent().getStringExtra("content");
        // A missing "content" or "subject" extra gives null here, and the TextView shows nothing.
        nd_con_tv.setText(cont);
        sub  = getIntent().getStringExtra("subject");
        nd_title_tv.setText(sub);

        intent = getIntent();

        noti_detail_back_ll.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                NoticeDetailActivity.this.finish();
            }
        });

        // CLEAR_TOP removes any activities stacked above an existing home screen before it is
        // shown, and this screen finishes as well.
        noti_detail_home_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), OwnerHomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                NoticeDetailActivity.this.finish();

            }
        });
    }




}
