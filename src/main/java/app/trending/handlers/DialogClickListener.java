/*
 * Both the pressed button and the kind are ignored, so every click asks for the same permission.
 */
package app.trending.handlers;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

import com.pelnerel.trending.LandingActivity;

/**
 * OK on LandingActivity's "Access location" dialog: asks for coarse location with request code
 * 100, the one code the activity handles.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final LandingActivity activity;
    public final int kind;

    public DialogClickListener(LandingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only coarse location is asked for. The call returns at once, and the outcome arrives
        // later in the activity's permission callback.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
    }
}
