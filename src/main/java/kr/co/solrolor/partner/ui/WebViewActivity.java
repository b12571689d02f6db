/*
 * Hosts the server's card registration page in a WebView and turns the page's one JavaScript
 * callback into this activity's result. onCreate enables JavaScript, mixed content and cookies,
 * registers AndroidBridge under the name solrolor, and then loads the page. The bridge parses the
 * colon-separated message on the UI thread. It then returns the keycode, finishes without a
 * result, or shows the raw message, depending on the code.
 */
package kr.co.solrolor.partner.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.Toast;

import kr.co.solrolor.partner.R;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.util.ApplicationData;

/**
 * Card registration page. It is started for a result (PaymentCardInfoActivity and
 * ConsumableBuyActivity, request 1000) and answers like the payment web views: the page calls
 * solrolor.sendMessage("x:code:...:keycode"), and code "0" returns RESULT_OK with the extras
 * "Success" (true) and "keycode", which the caller registers through STORE_CARD_INSERT.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Card registration page on the server, after ApplicationData.getServerPrefix().
     */
    private static final String CARD_REGIST_URL = "/userCard/regist";

    private WebView webView;
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_web_view);

        // The Handler is created on the UI thread in onCreate, so runnables the bridge posts run
        // on that thread. JavascriptInterface methods are called on a WebView background thread,
        // so all result and UI work is posted here.
        handler = new Handler();

        RelativeLayout rl_web_close = findViewById(R.id.rl_web_close);
        rl_web_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Compatibility mode lets a secure page load some insecure sub-resources, following
        // WebView's rules for that mode.
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webView.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new AndroidBridge(), "solrolor");

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // First-party cookies are enabled app-wide by setAcceptCookie. Third-party cookies are
        // allowed only for this WebView instance.
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        webView.loadUrl(ApplicationData.getServerPrefix() + CARD_REGIST_URL);
    }

    public class AndroidBridge {
        @JavascriptInterface
        public void sendMessage(final String result) {
            handler.post(new Runnable() {
                public void run() {
                    if (TextUtils.isEmpty(result) || !result.contains(":")) {
                        return;
                    }
                    // Example: "x:0:done:abc" splits into four parts, giving resCode "0" and
                    // keycode "abc". With only three parts the keycode stays empty.
                    String[] params = result.split(":");

                    String resCode = params[1];
                    String keycode = "";
                    if (params.length > 3 && params[3] != null)
                        keycode = params[3];

                    if (resCode.equals("0")) {
                        Intent mIntent = new Intent();
                        mIntent.putExtra("Success", true);
                        mIntent.putExtra("keycode", keycode);
                        // The result is set before finish so that it reaches the caller's
                        // onActivityResult.
                        setResult(RESULT_OK, mIntent);
                        finish();
                    } else if (resCode.equals("256")) {
                        // cancelled on the page
                        finish();
                    } else {
                        // Any other code leaves the page open and shows the whole raw message, not
                        // only the code.
                        Toast.makeText(WebViewActivity.this, result, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
