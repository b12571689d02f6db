/*
 * Hosts a server payment page in a WebView and reports its outcome back to the calling activity.
 * For the "kakao" type it POSTs the given data to the server prefix joined with url. The page then
 * calls the "solrolor" JavaScript bridge with a colon-separated result, which is handled on the
 * main thread to return a card key with RESULT_OK, to close, or to show a message. MyViewClient
 * keeps ordinary pages inside the WebView and hands app schemes, intent: URLs and matched links to
 * other apps, falling back to a store search when no app can open an intent URL.
 */
package kr.co.solrolor.partner.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import cz.msebera.android.httpclient.util.EncodingUtils;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;

import kr.co.solrolor.partner.R;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.util.ApplicationData;

public class PaymentWebViewActivity extends BaseActivity {

    /**
     * These three are read once from the intent extras in onCreate and are null when an extra is
     * absent.
     */
    private String type;
    private String postData;
    private String url;
    /**
     * Created on the main thread in onCreate so that bridge callbacks, which arrive off the UI
     * thread, can be posted back to it.
     */
    private Handler handler;

    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_web_view);
        handler = new Handler();
        webView = findViewById(R.id.webView);
        WebSettings set = webView.getSettings();
        set.setJavaScriptEnabled(true);
        webView.setWebViewClient(new MyViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);
        // Page script reaches MyBridge as window.solrolor; only methods annotated with
        // @JavascriptInterface can be called.
        webView.addJavascriptInterface(new MyBridge(), "solrolor");

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            webView.setWebContentsDebuggingEnabled(true);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            //호환 모드로 컨텐츠 표시
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        /* 쿠키 허용 설정 */
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        // setAcceptThirdPartyCookies exists only from Lollipop on, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
            cm.setAcceptThirdPartyCookies(webView, true);

        type = getIntent().hasExtra("type") ? getIntent().getStringExtra("type") : null;
        postData = getIntent().hasExtra("postData") ? getIntent().getStringExtra("postData") : null;
        url = getIntent().hasExtra("url") ? getIntent().getStringExtra("url") : null;

        // Only the "kakao" type loads anything; any other or missing type leaves the WebView
        // blank. The request is a POST to the server prefix joined with url, with postData as the
        // body.
        if(type != null && type.equals("kakao")){
            Log.wtf("webView", "kakao");
            Log.wtf("url", ApplicationData.getServerPrefix() + url);
            Log.wtf("postData", postData);

            webView.postUrl(ApplicationData.getServerPrefix() + url, EncodingUtils.getBytes(postData, "BASE64"));
        }

    }

    private class MyBridge {

        /**
         * WebView calls this on a background thread, so all handling is posted to handler on the
         * main thread, where setResult, finish and dialogs belong.
         */
        @JavascriptInterface
        public void sendMessage(final String paymentResult) {

            handler.post(new Runnable() {

                @Override
                public void run() {
                    Log.wtf("paymentResult", "paymentResult: " + getURLDecode(paymentResult));

                    // Messages that are empty or have no colon are ignored.
                    if(TextUtils.isEmpty(paymentResult) || !paymentResult.contains(":")){
                        return;
                    }
                    // Fields are separated by colons: index 1 is the result code and index 3, when
                    // present, is the card id. For example, "r:0:x:77" returns cardKey "77", while
                    // "r:0" returns an empty cardKey.
                    String[] tmp = paymentResult.split(":");
                    //result code
                    String payResult = tmp[1];
                    String userCardId = tmp.length > 3 && tmp[3] != null ? tmp[3] : "";

                    // Code "0" returns isSuccess and cardKey with RESULT_OK. "256" just closes the
                    // screen, leaving the caller with the default canceled result. "1024" shows a
                    // dialog whose OK button closes the screen. Any other code shows the raw
                    // message in a toast and keeps the page open.
                    if(payResult.equals("0")){
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("isSuccess", true);
                        returnIntent.putExtra("cardKey", userCardId);
                        setResult(RESULT_OK, returnIntent);
                        finish();

                    }else if(payResult.equals("256")){
                        finish();

                    }else if(payResult.equals("1024")){
                        AlertDialog.Builder builder = new AlertDialog.Builder(PaymentWebViewActivity.this);
                        builder.setMessage(getResources().getString(R.string.s_consumable_cash_lack)).setCancelable(false)
                                .setPositiveButton(getResources().getString(R.string.s_okok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();

                    } else{
                        Toast.makeText(PaymentWebViewActivity.this, paymentResult, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Decodes %-escapes as UTF-8 and turns '+' into a space; returns null if the
     * UnsupportedEncodingException path is taken. Here it is used only to make the logged result
     * readable.
     */
    public static String getURLDecode(String url){
        String toRet = null;
        try {
            toRet = URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return toRet;
    }

    private class MyViewClient extends WebViewClient {

        /**
         * Loading waits until the user chooses: continue calls proceed, while cancel calls cancel
         * and closes the screen.
         */
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error){
            AlertDialog.Builder builder = new AlertDialog.Builder(PaymentWebViewActivity.this);
            builder.setMessage(R.string.s_proceed);
            builder.setPositiveButton(R.string.s_continue, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int id) {
                    handler.proceed();
                }
            });
            builder.setNegativeButton(R.string.s_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialog, final int id) {
                    handler.cancel();
                    finish();
                }
            });
            builder.create().show();
        }

        /**
         * Returning true tells the WebView not to load the URL itself. Every branch returns true,
         * and pages meant for the WebView are loaded explicitly with loadUrl.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // For ispmobile URLs, one specific app package is checked first; if it is not
            // installed, its download page opens outside the WebView instead.
            if (url != null && url.contains("ispmobile://")) {

                try {

                    getPackageManager().getPackageInfo("kvp.jjy.MispAndroid320",0);

                } catch (PackageManager.NameNotFoundException e) {

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp"));

                    startActivity(intent);

                    return true;

                }

                // With that app installed, the URL is handed out through ACTION_VIEW; if no
                // activity handles it, the exception is ignored and the current page stays.
                Uri uri = Uri.parse(url);

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);

                try {

                    startActivity(intent);

                } catch (ActivityNotFoundException ex) {

                }

            } else if(url != null &&
                    (url.contains("http://market.android.com")
                            || url.contains("vguard")
                            || url.contains("droidxantivirus")
                            || url.contains("smhyundaiansimclick://")
                            || url.contains("smshinhancardusim://")
                            || url.contains("smshinhancardusim://")
                            || url.contains("market://")
                            || url.contains("v3mobile") || url.endsWith(".apk")
                            || url.contains("ansimclick")
                            || url.contains("http://m.ahnlab.com/kr/site/download")
                            || url.contains("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp")
                            || url.contains("lottesmartpay://")
                            || url.contains("hanaansim://")
                            || url.contains("mvaccine")
                            || url.contains("cpy")
                            || url.contains("kftc-bankpay://")
                            || url.contains("ispmobile")
                            || url.contains("com.lotte.lottesmartpay")
                            || url.contains("com.lcacApp")
                            || url.contains("cloudpay")
                            || url.contains("pay")
                            || url.contains("lottecard")
                            || url.contains("kakaopay")
                            || url.contains("kb-acp")
                            || url.contains("samsungpay")
                    )
                    ) {

                // Reached for URLs containing any of the listed schemes, store links or
                // substrings. Plain substrings such as "pay" also match, so any URL containing
                // them is sent to another app rather than loaded here.
                Intent intent = null;

                try {

                    // URI_INTENT_SCHEME parses intent: URLs into an Intent carrying its package
                    // and data; a syntax error is swallowed and nothing opens.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                    // For this one package, the URL is parsed again with flags 0 and started from
                    // the WebView's context.
                    if(url.startsWith("intent") && url.contains("com.ahnlab.v3mobileplus") == true ) {
                        view.getContext().startActivity(Intent.parseUri(url, 0));
                    } else if (url.startsWith("intent")) {

                        // When no installed activity resolves the intent but the intent names a
                        // package, a store search for that package opens instead.
                        if(getPackageManager().resolveActivity(intent,0) == null) {

                            String packagename = intent.getPackage();

                            if(packagename != null) {

                                Uri uri = Uri.parse("market://search?q=pname:" + packagename);

                                intent = new Intent(Intent.ACTION_VIEW, uri);

                                startActivity(intent);

                                return true;

                            }

                        }

                        // Otherwise only the intent's data URI is opened with ACTION_VIEW, not the
                        // parsed intent itself.
                        Uri uri = Uri.parse(intent.getDataString());

                        intent = new Intent(Intent.ACTION_VIEW, uri);

                        startActivity(intent);

                    } else {

                        // Matches that are not intent: URLs, such as market: or other app-scheme
                        // URLs, are opened directly with ACTION_VIEW.
                        Uri uri = Uri.parse(url);

                        intent = new Intent(Intent.ACTION_VIEW, uri);

                        startActivity(intent);

                    }

                } catch (URISyntaxException ex) {


                } catch (ActivityNotFoundException e) {

                    //pass

                }

            } else {

                // All remaining URLs load inside this WebView.
                view.loadUrl(url);

                return true;

            }

            return true;

        }
    }
}
