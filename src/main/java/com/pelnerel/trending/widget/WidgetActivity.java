/*
 * Handles widget setup for a single id. It reads the id from the launching intent, reports success
 * with that id, binds the widget's list to WidgetService and closes.
 */
package com.pelnerel.trending.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.appcompat.app.AppCompatActivity;

import com.pelnerel.trending.R;

public final class WidgetActivity extends AppCompatActivity {
    public int appWidgetId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trending_app_widget);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // When the intent has no extras, the field keeps its default 0, which is the same
            // value as INVALID_APPWIDGET_ID.
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        };
        try {
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(this);
            Intent appWidgetIdIntent = new Intent();
            appWidgetIdIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // The result is set before finish so the caller receives RESULT_OK together with the
            // widget id.
            setResult(RESULT_OK, appWidgetIdIntent);
            Intent serviceIntent = new Intent(this, WidgetService.class);
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            String intent = serviceIntent.toUri(Intent.URI_INTENT_SCHEME);
            Uri uri = Uri.parse(intent);
            serviceIntent.setData(uri);
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.trending_app_widget);
            remoteViews.setRemoteAdapter(R.id.listViewWidget, serviceIntent);
            widgetManager.updateAppWidget(appWidgetId, remoteViews);
            // Reached only if every step above succeeds; after a caught exception the activity
            // stays open.
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
