package app.trending.list;

import android.content.Context;
import android.view.View;

import app.core.f_2;
import app.core.j_2;

import app.trending.handlers.DismissDialogListener;

import z.e_2;

/**
 * Click handler for a tweet's media image. It keeps the adapter and the row position captured at
 * bind time.
 */
public final class SaveImageClickListener implements View.OnClickListener {
    public final FeedAdapter adapter;
    public final int position;

    public SaveImageClickListener(FeedAdapter feedAdapter, int position) {
        this.adapter = feedAdapter;
        this.position = position;
    }


    @Override
    public final void onClick(View view) {
        // Without the permission the click does nothing, and no permission request is made here.
        FeedAdapter feedAdapter = this.adapter;
        Context context = feedAdapter.context;
        // The save dialog is only offered once storage permission has been granted
        if (e_2.a(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {

            j_2 builder = new j_2(context);
            builder.l("Save Image");
            builder.j("Click Save to store the image to your photo gallery");
            // The Save action is handed the same adapter and position.
            builder.k("Save", new SaveImageConfirmListener(feedAdapter, this.position));
            DismissDialogListener dismissDialogListener = new DismissDialogListener(4);
            f_2 params = (f_2) builder.y;
            params.i = "Cancel";
            params.j = dismissDialogListener;
            builder.m();
        }


    }
}
