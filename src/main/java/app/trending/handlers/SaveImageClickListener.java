/*
 * Each Save click makes a fresh save target and starts Picasso loading the post's imageUrl into
 * it; that target then writes the loaded bitmap.
 */
package app.trending.handlers;

import android.content.DialogInterface;

import app.trending.util.CompatActionBar;

import com.pelnerel.trending.RedditArticlesActivity;
import com.squareup.picasso.Picasso;

import model.RedditDetailsModel;

/**
 * Save on a Reddit post's "Save Image" dialog: Picasso loads the post's image into a target that
 * writes it under Pictures/Trending. Picasso holds targets weakly, so the target is kept here.
 */
public final class SaveImageClickListener implements DialogInterface.OnClickListener {
    public final RedditArticlesActivity activity;
    public final RedditDetailsModel model;
    public final int kind;
    /**
     * Null until the first click; each click replaces it with the newest target.
     */
    public ImageSaveTarget target;

    public SaveImageClickListener(RedditArticlesActivity activity, RedditDetailsModel model, int kind) {
        this.activity = activity;
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        target = CompatActionBar.createImageFile(activity);
        // into returns at once; the target gets the bitmap, or the failure, later on the main
        // thread.
        Picasso.with(activity).load(model.imageUrl).into(target);
    }
}
