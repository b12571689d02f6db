/*
 * Lets the user filter a locally held list of parking lots by name. Each resume refetches the lots
 * from the home-detail API into parkList. Typing in the search field, or tapping the search
 * button, runs search, which copies matching entries into mList, the list the adapter displays.
 * The delete button empties the field, and the close button finishes the screen.
 */
package kr.co.solrolor.partner.ui;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import kr.co.solrolor.partner.R;
import kr.co.solrolor.partner.adapter.ParkSearchAdapter;
import kr.co.solrolor.partner.model.SlidingParkInfo;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParkSearchActivity extends BaseActivity {

    @BindView(R.id.et_search) EditText et_search;
    @BindView(R.id.tv_search) TextView tv_search;
    @BindView(R.id.lv_list) ListView lv_list;
    @BindView(R.id.rl_del) RelativeLayout rl_del;
    @BindView(R.id.tv_empty) TextView tv_empty;

    /**
     * mList is the adapter's backing list and is refilled in place by search; parkList holds every
     * lot from the last successful fetch.
     */
    private ArrayList<SlidingParkInfo> mList = new ArrayList<>();
    private ArrayList<SlidingParkInfo> parkList = new ArrayList<>();

    private ParkSearchAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_search);
        ButterKnife.bind(this);

        // Disabled while the field is empty; onTextChanged enables it once text is typed.
        tv_search.setEnabled(false);

        mAdapter = new ParkSearchAdapter(this, mList);
        lv_list.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so parkList is refreshed each time the screen returns; a search
        // made before the response arrives matches against the previous list, which is empty on
        // first launch.
        homeInfoAPI();
    }

    @OnTextChanged(R.id.et_search)
    public void onTextChanged(Editable editable) {
        // An empty field skips search entirely, so the list keeps showing the results of the last
        // non-empty query.
        if(et_search.getText().length() == 0){
            tv_search.setEnabled(false);
            rl_del.setVisibility(View.GONE);
        }else {
            tv_search.setEnabled(true);
            rl_del.setVisibility(View.VISIBLE);
            search(et_search.getText().toString());
        }
    }

    @OnClick({R.id.ll_close, R.id.rl_del, R.id.tv_search})
    public void onClick(View view){
        switch (view.getId()) {
            case R.id.tv_search: {
                search(et_search.getText().toString());
                break;
            }

            case R.id.rl_del: {
                // Setting empty text fires onTextChanged, which disables the search button and
                // hides this delete row.
                et_search.setText("");
                break;
            }

            case R.id.ll_close: {
                finish();
                break;
            }
        }
    }

    // 홈 정보 조회
    private void homeInfoAPI()
    {
        RequestParams params = new RequestParams();

        APIManager.getInstance().callAPI(this, this, APIUrl.HOME_DETAIL, params, new RequestHandler(this, uuid) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                if(response != null) {
                    int code = response.optInt("code");
                    // parkList is replaced only when code is 0; any other code leaves the previous
                    // list in place.
                    if(code == 0) {
                        parkList.clear();
                        JSONArray userList = response.optJSONArray("userParkingLotList");

                        for(int i = 0; i < userList.length(); i++){
                            JSONObject dic = userList.optJSONObject(i);

                            SlidingParkInfo info = new SlidingParkInfo();
                            info.setName(dic.optString("name"));
                            info.setParkingLotId(dic.optString("parkingLotId"));

                            parkList.add(info);
                        }
                    }
                }
            }
        });
    }

    // 검색
    private void search(String str) {
        // Cleared and refilled in place because the adapter was built on this same list instance.
        mList.clear();
        mAdapter.setmText(str);

        for(SlidingParkInfo info : parkList){
            // Spaces are removed from both the name and the query before a case-sensitive
            // substring test, so the query "Lot 2" becomes "Lot2" and matches the name "Main
            // Lot2".
            String name = info.getName().replaceAll(" ", "");
            if(name.contains(str.replaceAll(" ", ""))){
                mList.add(info);
            }
        }

        // The empty message shows only for a non-empty query with no match; an empty query would
        // match every name, since contains("") is always true.
        if(mList.size() == 0 && !str.equals("")) {
            tv_empty.setVisibility(View.VISIBLE);
            lv_list.setVisibility(View.GONE);
        } else {
            tv_empty.setVisibility(View.GONE);
            lv_list.setVisibility(View.VISIBLE);
        }

        mAdapter.notifyDataSetChanged();
    }
}
