/*
 * Holds a zero default value, and during class initialization builds a GIPHY content companion and
 * an instance of itself. The constructor reads media-type, rating and core defaults, then throws
 * an UninitializedPropertyAccessException naming "apiClient".
 */
package app.giphy;

import android.os.Parcelable;

import com.giphy.sdk.core.models.enums.MediaType;
import com.giphy.sdk.core.models.enums.RatingType;
import com.giphy.sdk.ui.pagination.GPHContent$Companion;

import d4.CoreDefaults;

import kotlin.jvm.internal.Intrinsics;

public final class GiphyDefaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new GPHContent$Companion(null);
        // Because this constructor throws, loading the class raises that exception wrapped by the
        // JVM in ExceptionInInitializerError.
        new GiphyDefaults();
    }

    public GiphyDefaults() {
        Parcelable.Creator<MediaType> creator = MediaType.CREATOR;
        RatingType pg13 = RatingType.pg13;
        int defaultValue = CoreDefaults.DEFAULT_VALUE;
        // Always fails: the API client is never set at this point.
        Intrinsics.throwUninitializedPropertyAccessException("apiClient");
        throw null;
    }
}
