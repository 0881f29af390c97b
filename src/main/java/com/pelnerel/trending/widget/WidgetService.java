/*
 * Supplies the widget list's adapter: each request gets a new TrendingWidgetFactory built from the
 * application context and the requesting intent, which carries the widget id.
 */
package com.pelnerel.trending.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

import kotlin.jvm.internal.Intrinsics;

import app.widget.TrendingWidgetFactory;

public final class WidgetService extends RemoteViewsService {
    @Override
    public final RemoteViewsFactory onGetViewFactory(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        return new TrendingWidgetFactory(getApplicationContext(), intent);
    }
}
