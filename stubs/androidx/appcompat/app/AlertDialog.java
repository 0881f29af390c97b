// Stands in for androidx.appcompat.app.AlertDialog (AndroidX appcompat, not served): its Builder builds and shows a platform android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

public final class AlertDialog {
    private AlertDialog() {
    }

    /**
     * create gives a platform dialog, not AppCompat's AlertDialog.
     */
    public static class Builder extends android.app.AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
