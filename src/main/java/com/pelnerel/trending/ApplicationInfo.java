package com.pelnerel.trending;

import android.app.Application;
import android.content.SharedPreferences;

import app.core.NightModeHelper;

import appcore.AppInstance;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationInfo extends Application {

    public String selectedCountry;

    @Override
    public final void onCreate() {
        super.onCreate();
        AppInstance.initializeApp(this);
        // Same "TRENDING_PREFS" file the fragments and settings screen open. An absent
        // "isDarkModeOn" key reads as false and selects mode 1.
        SharedPreferences prefs = getSharedPreferences("TRENDING_PREFS", MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(App\u2026ty.MODE_PRIVATE\n        )");
        // Night mode 2 when dark mode is on, otherwise 1
        boolean isDarkMode = prefs.getBoolean("isDarkModeOn", false);
        if (isDarkMode) {
            NightModeHelper.setMode(2);
        } else {
            NightModeHelper.setMode(1);
        }
    }

}
