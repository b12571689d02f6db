/*
 * Shows a server page in a WebView by POSTing data to a path under the server prefix, then routes
 * the page's navigation: payment and security app links go to other apps or their store pages, and
 * everything else loads in place. The page reports its outcome through a JavaScript bridge. That
 * call arrives off the main thread, so it is posted through the shared handler before it shows a
 * toast, sets the activity result or finishes. The URL path and post body come from intent extras
 * read once in onCreate, before the single postUrl request.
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

import java.net.URISyntaxException;

import kr.co.solrolor.partner.R;

import mobi.syviro.trunk.BaseActivity;
import mobi.syviro.util.ApplicationData;

public class KakaoWebViewActivity extends BaseActivity {

    private WebView webView;
    /**
     * Filled from intent extras in onCreate; a missing extra leaves the field null.
     */
    String url = null;
    String type = null;
    String postData = null;
    /**
     * Created in onCreate on the main thread, so runnables posted by the bridge run where toasts,
     * dialogs and finish() may be used.
     */
    private Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.webview);

        handler = new Handler();

        webView = findViewById(R.id.webView);

        // JavaScript must be on for the page to reach the bridge registered below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler sslErrorHandler, SslError error) {
                AlertDialog.Builder builder = new AlertDialog.Builder(KakaoWebViewActivity.this);
                builder.setMessage(R.string.s_proceed);
                builder.setPositiveButton("계속", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        sslErrorHandler.proceed();
                    }
                });
                builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        sslErrorHandler.cancel();

                        finish();
                    }
                });
                builder.create().show();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                PackageManager pManager;      //package manager

                Intent intent = null;

                // This check comes before the general list, which also matches this scheme. These
                // URLs therefore first check that the required package is installed;
                // getPackageInfo throws when it is not, and the download page is opened instead.
                if (url != null && url.contains("ispmobile://")){
                    try {
                        pManager = KakaoWebViewActivity.this.getPackageManager();
                        pManager.getPackageInfo("kvp.jjy.MispAndroid320", 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        // KVP 미 설치시 처리
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp"));
                        KakaoWebViewActivity.this.startActivity(intent);
                        return true;
                    }

                    Uri uri = Uri.parse(url);
                    intent = new Intent(Intent.ACTION_VIEW, uri);

                    // If no activity accepts the scheme, the failure is swallowed and the page
                    // stays where it was.
                    try {
                        KakaoWebViewActivity.this.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        return true;
                    }
                } else if (url != null && (url.contains("http://market.android.com") || url.contains("vguard") || url.contains("droidxantivirus")
                        || url.contains("smhyundaiansimclick://") || url.contains("smshinhancardusim://") || url.contains("smshinhancardusim://") || url.contains("market://") || url.contains("v3mobile")
                        || url.endsWith(".apk") || url.contains("ansimclick") || url.contains("http://m.ahnlab.com/kr/site/download")
                        || url.contains("http://mobile.vpay.co.kr/jsp/MISP/andown.jsp") || url.contains("lottesmartpay://")
                        || url.contains("hanaansim://") || url.contains("mvaccine") || url.contains("cpy") || url.contains("kftc-bankpay://") || url.contains("ispmobile") || url.contains("com.lotte.lottesmartpay") || url.contains("com.lcacApp")
                        || url.contains("cloudpay") || url.contains("pay") || url.contains("lottecard") || url.contains("kakaopay") || url.contains("kb-acp") || url.contains("samsungpay"))) {
                    // payment and security app links are handed over to external apps
                    try {
                        // Parsed with URI_INTENT_SCHEME so intent: URLs keep their package; a URL
                        // that cannot be parsed ends in the empty URISyntaxException catch and
                        // nothing is launched.
                        intent = toBrowsableIntent(Intent.parseUri(url, Intent.URI_INTENT_SCHEME));
                        if (url.startsWith("intent")) { //chrome 버젼 방식 해결method
                            // For this one package the URL is reparsed with flags 0 and started
                            // directly, skipping the installed check below.
                            if (url.contains("com.ahnlab.v3mobileplus")) {
                                view.getContext().startActivity(toBrowsableIntent(Intent.parseUri(url, 0)));
                            } else {
                                // resolveActivity returning null means no installed app accepts
                                // the intent, and if the intent names a package, the store search
                                // for that package opens instead. With no package named, control
                                // falls through to the data-URI launch.
                                if (KakaoWebViewActivity.this.getPackageManager().resolveActivity(intent, 0) == null) {
                                    String packagename = intent.getPackage();
                                    if (packagename != null) {
                                        Uri uri = Uri.parse("market://search?q=pname:" + packagename);
                                        intent = new Intent(Intent.ACTION_VIEW, uri);
                                        KakaoWebViewActivity.this.startActivity(intent);
                                        return true;
                                    }
                                }

                                // The parsed intent is rebuilt as a plain ACTION_VIEW on its data
                                // URI, dropping its package and extras; an
                                // ActivityNotFoundException here is swallowed by the catch below.
                                Uri uri = Uri.parse(intent.getDataString());
                                intent = new Intent(Intent.ACTION_VIEW, uri);
                                KakaoWebViewActivity.this.startActivity(intent);
                            }
                        } else {
                            // Non-intent schemes such as market: are opened as a view of the raw
                            // URL.
                            Uri uri = Uri.parse(url);
                            intent = new Intent(Intent.ACTION_VIEW, uri);
                            KakaoWebViewActivity.this.startActivity(intent);
                        }
                    } catch (URISyntaxException ex) {

                    } catch (ActivityNotFoundException e) {

                    }
                } else {
                    // The only path that keeps navigation inside this WebView.
                    view.loadUrl(url);
                }

                return true;
            }
        });

        // Pages reach the bridge as the JavaScript object solrolor; only its @JavascriptInterface
        // methods are callable.
        webView.addJavascriptInterface(new AndroidBridge(), "solrolor");

        // Mixed-content mode and third-party cookie control exist only from Lollipop, so older
        // devices keep the WebView defaults.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }

        if(getIntent().hasExtra("type")) {
            this.type = getIntent().getStringExtra("type");
        }

        if(getIntent().hasExtra("postData")) {
            this.postData = getIntent().getStringExtra("postData");
        }

        if(getIntent().hasExtra("url")) {
            this.url = getIntent().getStringExtra("url");
        }

        // A single POST to the server prefix joined with the url extra, with postData converted by
        // EncodingUtils.getBytes as the body; later navigation goes through the client above.
        webView.postUrl(ApplicationData.getServerPrefix() + this.url, EncodingUtils.getBytes(this.postData, "BASE64"));
    }

    /**
     * Adds CATEGORY_BROWSABLE and clears the explicit component and, where the API exists, the
     * selector, so the intent can only reach activities that accept browsable launches. It changes
     * the passed intent itself and returns that same object.
     */
    private Intent toBrowsableIntent(Intent intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            intent.setSelector(null);
        }
        return intent;
    }

    /**
     * Methods here are called on a WebView background thread, which is why sendMessage only posts
     * work to the handler.
     */
    public class AndroidBridge {
        @JavascriptInterface
        public void sendMessage(final String paymentResult) {
            handler.post(new Runnable() {
                public void run() {
                    // The raw message is always shown as a toast first, whatever its code.
                    Toast.makeText(KakaoWebViewActivity.this, paymentResult, Toast.LENGTH_SHORT).show();

                    if(!TextUtils.isEmpty(paymentResult) && paymentResult.contains(":")) {
                        String[] params = paymentResult.split(":");

                        String resCode = params[1];
                        String keycode = "";
                        // With fewer than four fields the key code stays empty.
                        if(params.length > 3 && params[3] != null)
                            keycode = params[3];

                        if(resCode.equals("0")) {
                            Intent mIntent = new Intent();
                            mIntent.putExtra("Success", true);
                            mIntent.putExtra("keycode", keycode);
                            setResult(RESULT_OK, mIntent);
                            finish();
                        } else if(resCode.equals("256")) {
                            finish();
                        } else if(resCode.equals("1024")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(KakaoWebViewActivity.this);
                            builder.setMessage(getResources().getString(R.string.s_low_cost))
                                    .setCancelable(false)
                                    .setPositiveButton(getResources().getString(R.string.s_add_card_later_popup_ok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            Intent intent = new Intent(KakaoWebViewActivity.this, OwnerHomeActivity.class);
                                            startActivity(intent);
                                            finish();
                                        }
                                    });
                            AlertDialog alert = builder.create();
                            alert.show();
                        } else {
                            Toast.makeText(KakaoWebViewActivity.this, paymentResult, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }
}
