/*
 * A Volley StringRequest whose constructor picks the form by setting exactly one of deviceId and
 * token. getHeaders then branches on deviceId, so the token request authenticates with the client
 * id and the GET form sends the bearer token. getParams always builds the installed-client grant
 * from deviceId, and it matters only for the POST form.
 */
package app.trending.handlers;

import android.content.SharedPreferences;
import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import com.pelnerel.trending.RedditArticlesActivity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Reddit requests. The three-argument form POSTs for an installed-client access token (the reply
 * carries "access_token"). The five-argument form GETs url with a bearer token: kind 1 is handed
 * the token itself, kind 0 a RedditArticlesActivity whose application keeps the token in
 * redditAccessToken.
 */
public final class AccessTokenRequest extends StringRequest {
    public static final String CLIENT_ID = "YOUR_REDDIT_CLIENT_ID";
    public static final String USER_AGENT = "android:com.pelnerel.trending";

    public final String token;
    public final String deviceId;

    public AccessTokenRequest(SharedPreferences prefs, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, "https://www.reddit.com/api/v1/access_token", listener, errorListener);
        // Made once per install and kept; Reddit wants 20 to 30 characters.
        String id = prefs.getString("REDDIT_DEVICE_ID", null);
        if (id == null) {
            // A random UUID has 32 hex digits once its four hyphens are removed, so keeping the
            // first 30 meets the upper limit.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 30);
            // commit writes synchronously on the calling thread, so the id is stored before the
            // constructor returns and later token requests reuse it.
            prefs.edit().putString("REDDIT_DEVICE_ID", id).commit();
        }
        // token stays null in this form; the non-null deviceId is what selects the Basic header.
        this.token = null;
        this.deviceId = id;
    }

    public AccessTokenRequest(Object owner, String url, Response.Listener listener, Response.ErrorListener errorListener, int kind) {
        super(Request.Method.GET, url, listener, errorListener);
        // Kind 0 reads the activity's stored token once, at construction, and any other kind casts
        // owner to String; either way, a token changed later does not reach this request.
        this.token = kind == 0 ? ((RedditArticlesActivity) owner).application.redditAccessToken : (String) owner;
        this.deviceId = null;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The client id is followed by a colon with an empty password. NO_WRAP stops Base64 from
        // adding a line break, which would otherwise end up inside the header value.
        headers.put("Authorization", deviceId != null
                ? "Basic " + Base64.encodeToString((CLIENT_ID + ":").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)
                : "bearer " + token);
        headers.put("User-Agent", USER_AGENT);
        return headers;
    }

    /**
     * The form body of the token request; a GET sends no body.
     */
    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The installed-client grant identifies the app by the stored device id instead of a user
        // login.
        params.put("grant_type", "https://oauth.reddit.com/grants/installed_client");
        params.put("device_id", deviceId);
        return params;
    }
}
