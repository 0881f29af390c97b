package app.media;

import android.net.Uri;
import android.provider.ContactsContract;

public abstract class MediaFlags {

    /**
     * Assigned in the static block, so reading it runs that block first.
     */
    public static final int DISPLAY_PHOTO_FLAG;

    static {
        DISPLAY_PHOTO_FLAG = 0;
        // Resolves the contacts display-photo URI; the result is not kept.
        Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "display_photo");
    }
}
