// Stand-in for the Giphy SDK's MediaType (not served here).
package com.giphy.sdk.core.models.enums;

import android.os.Parcel;
import android.os.Parcelable;

public enum MediaType implements Parcelable {
    gif, sticker, text, emoji, video;

    public static final Parcelable.Creator<MediaType> CREATOR = new Parcelable.Creator<MediaType>() {
        @Override
        public MediaType createFromParcel(Parcel in) {
            return valueOf(in.readString());
        }

        @Override
        public MediaType[] newArray(int size) {
            return new MediaType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name());
    }
}
