/*
 * A Volley error listener for the trends widget refresh. The kind is stored, and neither it nor
 * the error changes what happens.
 */
package errors;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Ignores a failed widget refresh, so the widget keeps the rows it shows.
 */
public final class TrendsErrorListener implements Response.ErrorListener {
    public final int kind;

    public TrendsErrorListener(int kind) {
        this.kind = kind;
    }

    /**
     * Volley calls this with the failure. Nothing is logged, retried or shown.
     */
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
