/*
 * Runs when the save dialog's positive button is pressed. It takes the tweet at the stored
 * position from the adapter's items, gets a file target from CompatActionBar, and has Picasso
 * download the tweet's first media image into that target.
 */
package app.trending.list;

import android.content.DialogInterface;

import app.trending.handlers.ImageSaveTarget;
import app.trending.util.CompatActionBar;

import com.squareup.picasso.Picasso;

import java.util.List;

import twitter4j.Status;

/**
 * The "Save" action of the save-image dialog: loads the first media image of the tweet at
 * position into a new file under Pictures/Trending.
 */
public final class SaveImageConfirmListener implements DialogInterface.OnClickListener {
    // Picasso holds its targets weakly, so the last one is kept here until it is replaced.
    static ImageSaveTarget pendingTarget;

    public final FeedAdapter adapter;
    public final int position;

    public SaveImageConfirmListener(FeedAdapter feedAdapter, int position) {
        this.adapter = feedAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The position was fixed when the dialog opened, so it must still index the same tweet in
        // items when the button is pressed.
        Status status = (Status) ((List) this.adapter.items).get(this.position);
        // This requires at least one media entity. Only index 0 is read; any further images are
        // ignored.
        String url = status.getMediaEntities()[0].getMediaURLHttps();
        ImageSaveTarget target = CompatActionBar.createImageFile(this.adapter.context);
        // The target is stored before the load starts, so a strong reference exists for the whole
        // download.
        pendingTarget = target;
        Picasso.with(this.adapter.context).load(url).into(target);
    }
}
