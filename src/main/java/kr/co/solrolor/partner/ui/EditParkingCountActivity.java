/*
 * Edits the real parking count of the lot whose id is stored in preferences. The field is
 * prefilled from the "parkingCount" extra. Done rejects empty input with an error dialog that
 * leaves the screen open. Otherwise it posts the count, and on code 0 shows a confirmation dialog
 * that closes the activity however it is dismissed.
 */
package kr.co.solrolor.partner.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import kr.co.solrolor.partner.R;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.trunk.api.APIManager;
import mobi.syviro.trunk.api.APIUrl;
import mobi.syviro.trunk.api.RequestHandler;
import mobi.syviro.util.Preference;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class EditParkingCountActivity extends BaseActivity {
    @BindView(R.id.et_count)
    EditText et_count;
    @BindView(R.id.tv_done)
    TextView tv_done;

    private String parkingCount;
    private String parkingLotId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_parking_count);
        ButterKnife.bind(this);

        Preference preference = new Preference();
        // The lot id comes from saved preferences, not from the Intent, so this screen edits
        // whichever lot was last stored there.
        parkingLotId = preference.getStringPreference(Preference.PREFS_KEY.PARKING_LOT_ID);

        Intent intent = getIntent();
        parkingCount = intent.getStringExtra("parkingCount");
        et_count.setText(parkingCount);
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String count = et_count.getText().toString();
                // isEmpty is true only for null or zero length, so input such as a single space
                // still reaches the request.
                if (StringUtils.isEmpty(count)) {
                    showDialog(getString(R.string.error_count), false);
                } else {
                    editParkingCount(count);
                }
            }
        });
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        finish();
    }

    // true일때 액티비티도 종료
    private void showDialog(String content, final boolean isFinish) {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.setMessage(content);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "확인", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (isFinish) {
                    EditParkingCountActivity.this.finish();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (isFinish) {
                    EditParkingCountActivity.this.finish();
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends the entered text as realNumber for the stored lot. A response with any code other than
     * 0 shows nothing and leaves the screen open.
     */
    private void editParkingCount(String realNumber) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("parkingLotId", parkingLotId);
        requestParams.put("realNumber", realNumber);

        APIManager.getInstance().callAPI(this, this, APIUrl.PARKING_COUNT_EDIT, requestParams, new RequestHandler(this) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                if (response.optInt("code") == 0) {
                    showDialog("수정되었습니다.", true);
                }
            }
        });
    }
}
