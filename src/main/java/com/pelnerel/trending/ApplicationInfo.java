package com.pelnerel.trending;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatDelegate;

import appcore.AppInstance;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationInfo extends Application {

    public String redditAccessToken;

    @Override
    public final void onCreate() {
        super.onCreate();
        AppInstance.initializeApp(this);
        // Same "TRENDING_PREFS" file the fragments and settings screen open. An absent
        // "isDarkModeOn" key reads as false and selects MODE_NIGHT_NO.
        SharedPreferences prefs = getSharedPreferences("TRENDING_PREFS", MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(App\u2026ty.MODE_PRIVATE\n        )");
        // Night mode when dark mode is on, otherwise day mode
        boolean isDarkMode = prefs.getBoolean("isDarkModeOn", false);
        if (isDarkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

}
