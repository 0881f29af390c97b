/*
 * Receives the result of a Picasso image load. A loaded bitmap goes to a BackgroundTask on a new
 * thread, and a failure shows a toast on the UI thread.
 */
package app.trending.handlers

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.Toast
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import java.io.File

class ImageSaveTarget(val file: File, val fileName: String, val context: Context) : Target {

    override fun onBitmapFailed(errorDrawable: Drawable?) {

        (context as Activity).runOnUiThread {
            Toast.makeText(context, "Failed to save image", Toast.LENGTH_LONG).show()
        }

    }

    override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
        // The bitmap is written on a separate thread so that this callback returns at once.
        Thread(BackgroundTask(file, fileName, bitmap, context, 0)).start()

    }

    override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
}
