/*
 * Plain Volley GET request whose body reaches the listener as a String and whose failures reach
 * the error listener.
 */
package app.trending.feed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class TrendsRequest extends StringRequest {
    public TrendsRequest(String str, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, str, listener, errorListener);
    }
}
