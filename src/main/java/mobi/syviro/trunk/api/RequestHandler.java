/*
 * Wraps each request's lifecycle. onStart disables the tapped view and shows a loading dialog, and
 * onFinish undoes both. The success and failure callbacks turn server or network errors into an
 * alert with one OK button. The constructor used decides what is available: a View to disable, or
 * a listener for alert dismissal.
 */
package mobi.syviro.trunk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

import cz.msebera.android.httpclient.Header;
import kr.co.solrolor.partner.R;
import mobi.syviro.trunk.widget.LoadingProgressDialog;

/**
 * Response handler of every API call. Screens override only onSuccess(int, Header[], JSONObject)
 * and call super first; the rest is done here:
 * a loading dialog while the request runs, the server's errmsg in a dialog when "code" is not 0,
 * and a dialog when the request fails. Dismissing either dialog calls the OnDialogDismissListener,
 * if one was given.
 */
public class RequestHandler extends JsonHttpResponseHandler {

    /**
     * Shown when a failure carries no errmsg, or its body is not a JSON object.
     */
    private static final String FAIL_MESSAGE = "서버와 통신 중 오류가 발생했습니다. 잠시 후 다시 시도해 주세요.";

    private Context context;
    /**
     * With the View constructor, the tapped view, disabled while the request runs.
     */
    private View view;
    private OnDialogDismissListener onDialogDismissListener;
    private LoadingProgressDialog loadingDialog;

    public interface OnDialogDismissListener {
        void onDismiss();
    }

    /**
     * uuid names the calling screen; one loading dialog per request is shown either way.
     */
    public RequestHandler(Context context, String uuid) {
        this.context = context;
    }

    public RequestHandler(Context context) {
        this.context = context;
    }

    public RequestHandler(View view, String uuid) {
        this.context = view.getContext();
        this.view = view;
    }

    public RequestHandler(Context context, OnDialogDismissListener onDialogDismissListener) {
        this.context = context;
        this.onDialogDismissListener = onDialogDismissListener;
    }

    @Override
    public void onStart() {
        if (view != null) {
            // Disabled so a second tap cannot start a duplicate request before onFinish re-enables
            // it.
            view.setEnabled(false);
        }
        if (context != null) {
            loadingDialog = LoadingProgressDialog.getDialog(context, null, null);
            // Shows only on an Activity that is not finishing.
            loadingDialog.show();
        }
    }

    @Override
    public void onFinish() {
        if (view != null) {
            view.setEnabled(true);
        }
        // isShowing covers the case where the dialog never appeared because the Activity was
        // finishing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        // optInt gives 0 when "code" is missing or not a number, so such a response counts as
        // success; any other code, say 1, shows errmsg as sent.
        if (response.optInt("code") != 0) {
            showDialog(response.optString("errmsg"));
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        // A JSON error body with a non-empty errmsg shows the server's own text. A null body or a
        // missing errmsg falls back to FAIL_MESSAGE.
        if (errorResponse != null && errorResponse.optString("errmsg").length() > 0) {
            showDialog(errorResponse.optString("errmsg"));
        } else {
            showDialog(FAIL_MESSAGE);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        // An array or non-JSON error body has no errmsg to show, so the fixed message is used.
        showDialog(FAIL_MESSAGE);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        showDialog(FAIL_MESSAGE);
    }

    private void showDialog(String message) {
        // Alerts need a live Activity window. An application context or a finishing screen gets no
        // alert, and then the dismiss listener never runs.
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Not cancelable, so the usual way to close the alert is the OK button, whose dismissal
        // then calls the listener.
        builder.setMessage(message).setCancelable(false)
                .setPositiveButton(context.getResources().getString(R.string.s_okok), null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (onDialogDismissListener != null) {
                            onDialogDismissListener.onDismiss();
                        }
                    }
                });
        builder.create().show();
    }
}
