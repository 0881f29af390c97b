/*
 * A stateless click handler that closes the dialog it belongs to.
 */
package app.trending.handlers;

import android.content.DialogInterface;

/**
 * Dismisses the dialog whose button was clicked; the kind only tells the callers apart.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is ignored, so the same handler works for a positive, negative or neutral button.
        dialog.dismiss();
    }
}
