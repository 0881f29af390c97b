/*
 * When a tweet's media image is tapped, offers a dialog to save it, but only if write-storage
 * permission is already granted; otherwise the tap does nothing and no permission is requested.
 * Save passes the adapter and the row position to SaveImageConfirmListener, and Cancel gets a
 * DismissDialogListener.
 */
package app.trending.list;

import android.Manifest;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import app.trending.handlers.DismissDialogListener;

public final class SaveImageClickListener implements View.OnClickListener {
    public final FeedAdapter adapter;
    /**
     * Row position captured when the row was bound, not looked up at click time.
     */
    public final int position;

    public SaveImageClickListener(FeedAdapter feedAdapter, int position) {
        this.adapter = feedAdapter;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        FeedAdapter feedAdapter = this.adapter;
        Context context = feedAdapter.context;
        // The save dialog is only offered once storage permission has been granted
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Save Image");
            builder.setMessage("Click Save to store the image to your photo gallery");
            builder.setPositiveButton("Save", new SaveImageConfirmListener(feedAdapter, this.position));
            DismissDialogListener dismissDialogListener = new DismissDialogListener(4);
            builder.setNegativeButton("Cancel", dismissDialogListener);
            builder.show();
        }


    }
}
