/*
 * The single entry point for HTTP calls. Screens pass an APIUrl, RequestParams and a
 * RequestHandler. Every method prefixes the server address, adds the stored user id, and hands the
 * request to one shared AsyncHttpClient, whose response callbacks go to the handler. The instance
 * is created lazily on the first getInstance call.
 */
package mobi.syviro.trunk.api;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;

import mobi.syviro.util.ApplicationData;
import mobi.syviro.util.Preference;

/**
 * Sends every request to ApplicationData.getServerPrefix() + url.getUrl(). The logged-in user's
 * ENC_USER_ID is added to each request as the param "encUserId", since no screen sends it.
 */
public class APIManager {

    private static APIManager instance;

    /**
     * Each request gets its own HttpContext (child of the client's): the client's one shared
     * context lets concurrent requests read each other's connection ("Connection has been shut
     * down").
     */
    private AsyncHttpClient client = new AsyncHttpClient() {
        @Override
        protected AsyncHttpRequest newAsyncHttpRequest(DefaultHttpClient client, HttpContext httpContext, HttpUriRequest uriRequest,
                                                       String contentType, ResponseHandlerInterface responseHandler, Context context) {
            // Wrapping the given context in a BasicHttpContext gives each request its own
            // attribute map, while lookups still fall through to the parent context.
            return super.newAsyncHttpRequest(client, new BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
        }
    };

    public static APIManager getInstance() {
        if (instance == null) {
            instance = new APIManager();
        }
        return instance;
    }

    /**
     * POST. The params go as they are built: form, or multipart when they hold files.
     */
    public void callAPI(Context context, Object caller, APIUrl url, RequestParams params, RequestHandler handler) {
        // This changes the caller's params. Reusing the same RequestParams for a second call puts
        // the id again under the same key.
        addUserParam(params);
        // Plain string concatenation, so the prefix's missing trailing slash and the path's
        // leading slash together form exactly one separator.
        client.post(context, ApplicationData.getServerPrefix() + url.getUrl(), params, handler);
    }

    /**
     * GET, with the params in the query string.
     */
    public void getAPI(Context context, Object caller, APIUrl url, RequestParams params, RequestHandler handler) {
        addUserParam(params);
        client.get(context, ApplicationData.getServerPrefix() + url.getUrl(), params, handler);
    }

    /**
     * POST with a JSON body: the caller has already called params.setUseJsonStreamer(true).
     */
    public void callAPIWithdrawal(Context context, Object caller, APIUrl url, RequestParams params, RequestHandler handler) {
        // Takes the same path as callAPI. The JSON body comes from the params' own streamer flag,
        // not from anything done here.
        callAPI(context, caller, url, params, handler);
    }

    private void addUserParam(RequestParams params) {
        String encUserId = Preference.getStringPreference(Preference.PREFS_KEY.ENC_USER_ID);
        // When no id is stored, or it is empty, the param is left out rather than sent empty.
        if (!TextUtils.isEmpty(encUserId)) {
            params.put("encUserId", encUserId);
        }
    }
}
