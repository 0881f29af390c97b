// Stand-in for ProcessPhoenix (its AAR is not served here, and its restart ends the process); this one restarts the app in place.
package com.jakewharton.processphoenix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

public final class ProcessPhoenix {

    private ProcessPhoenix() {
    }

    // Runs the Application's onCreate again, starts the launcher activity in a new task and
    // finishes the calling activity; the JVM keeps running.
    public static void triggerRebirth(Context context) {
        ((Application) context.getApplicationContext()).onCreate();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
