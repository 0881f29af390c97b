package app.trending.handlers

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.Toast

import java.io.File

class ImageSaveTarget(val file: File, val fileName: String, val context: Context) {

    /**
     * Context must be an Activity, since the failure toast is posted through runOnUiThread
     * whichever thread calls this.
     */
    fun onLoadFailed(errorDrawable: Drawable) {

        (context as Activity).runOnUiThread {
            Toast.makeText(context, "Failed to save image", Toast.LENGTH_LONG).show()
        }

    }

    fun onBitmapLoaded(bitmap: Bitmap, from: dc.u_2) {
        Thread(BackgroundTask(file, fileName, bitmap, context, 0)).start()

    }
}
