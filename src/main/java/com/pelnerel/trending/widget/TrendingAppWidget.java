/*
 * Drives a home-screen widget whose list is filled by WidgetService. Standard updates and a custom
 * refresh action both bind the list to that service through an intent carrying the widget id. A
 * list-click action opens LandingActivity, and failures in either path are caught and printed
 * rather than thrown.
 */
package com.pelnerel.trending.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.pelnerel.trending.LandingActivity;
import com.pelnerel.trending.R;

import kotlin.jvm.internal.Intrinsics;

public final class TrendingAppWidget extends AppWidgetProvider {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Runs first so the base provider still dispatches standard widget broadcasts, such as
        // updates to onUpdate.
        super.onReceive(context, intent);
        try {
            // Falls back to INVALID_APPWIDGET_ID when the broadcast carries no widget id.
            int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
            if (Intrinsics.areEqual("refreshBtnClick", intent.getAction())) {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                Intent widgetServiceIntent = new Intent(context, WidgetService.class);
                widgetServiceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                // Copying the intent's own URI form into its data makes intents for different
                // widget ids compare as different, since intent equality ignores extras; otherwise
                // widgets could share one cached adapter.
                String serviceIntent = widgetServiceIntent.toUri(Intent.URI_INTENT_SCHEME);
                Uri uri = Uri.parse(serviceIntent);
                widgetServiceIntent.setData(uri);
                RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.trending_app_widget);
                remoteView.setRemoteAdapter(R.id.listViewWidget, widgetServiceIntent);
                appWidgetManager.updateAppWidget(appWidgetId, remoteView);
                // Unlike onUpdate, the refresh also signals that the list data changed, so the
                // service's factory reloads its rows.
                appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.listViewWidget);
            }
            if (Intrinsics.areEqual("listviewClick", intent.getAction())) {
                Intent ListViewIntent = new Intent(context, LandingActivity.class);
                // CLEAR_TOP reuses an existing LandingActivity by removing activities above it,
                // and NEW_TASK is needed because a receiver context has no activity task.
                ListViewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ListViewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(ListViewIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onUpdate( Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appWidgetManager, "appWidgetManager");
        Intrinsics.checkNotNullParameter(appWidgetIds, "appWidgetIds");
        try {
            int l = appWidgetIds.length;
            // Each widget id gets its own service intent and RemoteViews; an empty id array makes
            // this loop a no-op.
            for (int i = 0; i < l ; i++) {
                Intent widgetServiceIntent = new Intent(context, WidgetService.class);
                widgetServiceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetIds[i]);
                String intent = widgetServiceIntent.toUri(Intent.URI_INTENT_SCHEME);
                Uri uri = Uri.parse(intent);
                widgetServiceIntent.setData(uri);
                RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.trending_app_widget);
                remoteView.setRemoteAdapter(R.id.listViewWidget, widgetServiceIntent);
                appWidgetManager.updateAppWidget(appWidgetIds[i], remoteView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
