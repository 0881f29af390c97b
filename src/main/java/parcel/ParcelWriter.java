/*
 * Writes an object header in two steps: beginObject leaves a zero size slot, and finishObject
 * fills in the body's length once the body has been written.
 */
package parcel;

import android.os.Parcel;

/** Writes the header of a parcelable object: a 0xFFFF-tagged id, then its size in bytes. */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Writes the header with a size to be filled in; returns where the object's body starts. */
    public static int beginObject(Parcel parcel, int id) {
        // The OR sets the top 16 bits, so an id of 0x12 is written as 0xFFFF0012.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObject(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The size slot is the int just before start; with start 8 and end 20 it gets 12, and the
        // position then goes back to end so writing can go on.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
