/*
 * A Runnable that holds everything one save needs. run writes the file, asks the media scanner to
 * index it, then posts a toast. context must be an Activity, because the toast goes through its
 * runOnUiThread.
 */
package app.trending.handlers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a loaded image as name.jpg in dir off the main thread, tells the media scanner, and
 * reports the outcome with a toast on the activity's UI thread.
 */
public final class BackgroundTask implements Runnable {
    public final File dir;
    public final String name;
    public final Bitmap bitmap;
    public final Context context;
    public final int kind;

    public BackgroundTask(File dir, String name, Bitmap bitmap, Context context, int kind) {
        this.dir = dir;
        this.name = name;
        this.bitmap = bitmap;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // An existing file with the same name is overwritten, since FileOutputStream truncates it.
        File file = new File(dir, name + ".jpg");
        String message = "Image saved";
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality; only an IOException switches the toast to
            // the failure text.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // The scan sits inside the try, so a file that could not be opened is never scanned.
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        } catch (IOException e) {
            message = "Failed to save image";
        }
        // message is reassigned above, so the lambda captures this effectively final copy.
        String shown = message;
        ((Activity) context).runOnUiThread(() -> Toast.makeText(context, shown, Toast.LENGTH_SHORT).show());
    }
}
