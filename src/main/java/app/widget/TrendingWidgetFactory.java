/*
 * Supplies the rows of a home screen widget's list of daily trends and rebuilds the widget itself.
 * onCreate and onDataSetChanged read the selected country name from shared preferences, defaulting
 * to "Argentina". They find each countryMap entry whose value equals that name and pass its key to
 * fetchTrends as the geo code. fetchTrends queues a Volley request whose response listener is
 * given this factory. getCount and getViewAt serve listItemList. updateWidgets attaches the list
 * adapter and the two click broadcasts, then asks the widget manager to refresh every instance of
 * the provider.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.SystemClock;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.pelnerel.trending.R;
import com.pelnerel.trending.widget.TrendingAppWidget;
import com.pelnerel.trending.widget.WidgetService;

import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import responses.TrendsResponseListener;

import countries.GoogleCountries;

import errors.TrendsErrorListener;

import kotlin.jvm.internal.Intrinsics;

import app.trending.feed.TrendsRequest;

public final class TrendingWidgetFactory implements RemoteViewsService.RemoteViewsFactory
{
    /**
     * May be null; every use of it below checks for that first.
     */
    public final Context context;
    public final Intent intent;
    public final ArrayList<String> listItemList;
    public final HashMap<String, String> countryMap;
    /**
     * Time of the last refresh accepted by onDataSetChanged, from the elapsedRealtime clock, which
     * counts milliseconds since boot.
     */
    public long lastUpdateTime = 0;

    public TrendingWidgetFactory(Context context, Intent intent)
    {
        this.intent = intent;
        this.listItemList = new ArrayList<>();
        this.countryMap = GoogleCountries.getGoogleCountries();
        this.context = context;
    }

    @Override
    public void onCreate()
    {
        // Get the selected country from SharedPreferences
        SharedPreferences settings = context != null ? context.getSharedPreferences("TRENDING_PREFS",
                Context.MODE_PRIVATE) : null;
        // When the preferences can't be read, countryName is null and matches no entry, so nothing
        // is fetched. A name shared by several entries fetches once per entry.
        String countryName = settings != null ? settings.getString("SELECTED_GOOGLE_COUNTRY",
                "Argentina") : null;

        for (Map.Entry<String, String> stringStringEntry : countryMap.entrySet())
        {
            HashMap.Entry mapEntry = (HashMap.Entry) stringStringEntry;

            // Query the API from preselected Country
            if (Intrinsics.areEqual((String) mapEntry.getValue(), countryName))
            {
                fetchTrends((String) mapEntry.getKey());
            }
        }
    }

    /**
     * Example: with a refresh accepted at 5000 ms, a call at 5600 ms sees a gap of 600 and returns
     * without clearing anything, while a call at 6200 ms refreshes and stores 6200.
     */
    @Override
    public void onDataSetChanged()
    {
        // Ignore calls that come within a second of the last refresh
        if (SystemClock.elapsedRealtime() - lastUpdateTime < 1000)
            return;
        else
            lastUpdateTime = SystemClock.elapsedRealtime();

        // Rows are dropped before the new request is queued, so getCount reports 0 until the list
        // is filled again.
        listItemList.clear();

        // Get the selected country from SharedPreferences
        SharedPreferences settings = context != null ? context.getSharedPreferences("TRENDING_PREFS",
                Context.MODE_PRIVATE) : null;
        String countryName = settings != null ? settings.getString("SELECTED_GOOGLE_COUNTRY",
                "Argentina") : null;

        for (Map.Entry<String, String> stringStringEntry : countryMap.entrySet())
        {
            HashMap.Entry mapEntry = (HashMap.Entry) stringStringEntry;

            // Query the API from preselected Country
            if (Intrinsics.areEqual((String) mapEntry.getValue(), countryName))
            {
                fetchTrends((String) mapEntry.getKey());
            }
        }
    }

    @Override
    public void onDestroy()
    {
    }

    @Override
    public int getCount()
    {
        return listItemList.size();
    }

    @Override
    public RemoteViews getViewAt(int position)
    {

        // Construct a remote views item based on the app widget item XML file,
        // and set the text based on the position.

        // Get packageName From Context
        String packageName = context != null ? context.getPackageName() : null;

        RemoteViews rv = new RemoteViews(packageName, R.layout.widget_list_item);
        // Position must be below the list size, or ArrayList.get throws.
        String selectedItem = listItemList.get(position);
        if (context != null)
        {
            Resources resources = context.getResources();
            if (resources != null)
            {
                // Positions 0, 1 and 2 take yellow, blue and red, and every later row takes black,
                // so position 5 is black.
                rv.setTextColor(R.id.widget_list_item_title,
                        resources.getColor(position == 0 ? R.color.trending_yellow :
                                position == 1 ? R.color.trending_blue : position == 2 ? R.color.trending_red : R.color.trending_black));
            }
        }

        rv.setTextViewText(R.id.widget_list_item_title, selectedItem);

        return rv;
    }

    @Override
    public RemoteViews getLoadingView()
    {
        // Null tells the host to use its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount()
    {
        return 1;
    }

    @Override
    public long getItemId(int position)
    {
        // Ids are just positions; hasStableIds returning false tells the host they don't stay with
        // an item when the list changes.
        return position;
    }

    @Override
    public boolean hasStableIds()
    {
        return false;
    }

    public void fetchTrends(String code)
    {
        // The code is appended to the query as given, without URL encoding.
        String url = "https://trends.google.com/trends/api/dailytrends?geo=" + code;
        TrendsResponseListener listeres =
                new TrendsResponseListener(6, this);

        TrendsErrorListener errorListener = new TrendsErrorListener(3);
        TrendsRequest trendsRequest =
                new TrendsRequest(url, listeres, errorListener);
        // Each fetch creates a new Volley request queue for the context.
        Volley.newRequestQueue(context)
                .add(trendsRequest);
    }

    // Update Widgets
    public void updateWidgets()
    {
        // Falls back to INVALID_APPWIDGET_ID when the intent carries no widget id.
        int appWidgetId =
                intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                        AppWidgetManager.INVALID_APPWIDGET_ID);
        RemoteViews views = null;
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // Get Remoteview object to load layout
        if (context != null)
        {
            views = new RemoteViews(context.getPackageName(), R.layout.trending_app_widget);

            // Dynamically add remoteadapter in listview
            Intent serviceIntent = new Intent(context,
                    WidgetService.class);
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    appWidgetId);
            // Intent equality ignores extras, so storing the intent's own URI as its data keeps
            // adapter intents for different widget ids from being treated as the same one.
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));
            views.setRemoteAdapter(R.id.listViewWidget, serviceIntent);

            // Send a click on the refresh button to the widget provider
            Intent clickIntentTemplate = new Intent(context,
                    TrendingAppWidget.class);
            clickIntentTemplate.setAction("refreshBtnClick");
            clickIntentTemplate.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    appWidgetId);
            // Request codes 0 here and 1 below, along with the different actions, keep the two
            // broadcasts as separate PendingIntents. FLAG_UPDATE_CURRENT replaces the extras of
            // one that already exists.
            PendingIntent clickPendingIntentTemplate =
                    PendingIntent.getBroadcast(context, 0, clickIntentTemplate,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.refresh_btn,
                    clickPendingIntentTemplate);

            // Send a click on the widget body to the widget provider
            Intent clickIntentTemplateRL = new Intent(context,
                    TrendingAppWidget.class);
            clickIntentTemplateRL.setAction("listviewClick");
            clickIntentTemplateRL.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    appWidgetId);
            PendingIntent clickPendingIntentTemplateRL =
                    PendingIntent.getBroadcast(context, 1, clickIntentTemplateRL,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            views.setOnClickPendingIntent(R.id.mainWidget_rl,
                    clickPendingIntentTemplateRL);
        }


        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views);

        // Stays null when context is null, and views is also still null in that case.
        ComponentName component = null;
        if (context != null)
        {
            component = new ComponentName(context, TrendingAppWidget.class);
        }
        // Marks the list data of every instance of this provider as changed, which makes the host
        // call onDataSetChanged on its factory.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.getAppWidgetIds(component), R.id.listViewWidget);

        // Applies the same views to every instance of the provider, not just appWidgetId.
        AppWidgetManager.getInstance(context).updateAppWidget(component, views);
    }
}
