/*
 * Parses a trends reply into one flat list of query strings, covering every search of every day in
 * order. It swaps that list into the factory's rows and then asks the factory to redraw its
 * widgets.
 */
package responses;

import app.widget.TrendingWidgetFactory;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Fills the widget's rows with the queries of a Google daily trends reply, then updates the
 * widgets. A malformed reply leaves the rows as they were.
 */
public final class TrendsResponseListener implements Response.Listener {
    public final int kind;
    public final TrendingWidgetFactory factory;

    public TrendsResponseListener(int kind, TrendingWidgetFactory factory) {
        this.kind = kind;
        this.factory = factory;
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            // The reply starts with the 5-character prefix ")]}',".
            JSONArray days = new JSONObject(((String) obj).substring(5))
                    .getJSONObject("default").getJSONArray("trendingSearchesDays");
            // Queries are gathered in a local list first, so a JSONException partway through
            // leaves the factory's rows untouched.
            ArrayList<String> queries = new ArrayList<>();
            for (int i = 0; i < days.length(); i++) {
                JSONArray searches = days.getJSONObject(i).getJSONArray("trendingSearches");
                for (int j = 0; j < searches.length(); j++) {
                    queries.add(searches.getJSONObject(j).getJSONObject("title").getString("query"));
                }
            }
            // Clearing before addAll replaces the rows rather than appending to them; a reply with
            // two days of three searches each gives six rows in day order.
            factory.listItemList.clear();
            factory.listItemList.addAll(queries);
            factory.updateWidgets();
        } catch (JSONException unused) {
        }
    }
}
