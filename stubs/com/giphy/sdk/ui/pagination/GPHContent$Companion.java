// Stand-in for the Giphy SDK's GPHContent companion object (not served here), under its binary name.
package com.giphy.sdk.ui.pagination;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GPHContent$Companion {
    public GPHContent$Companion(DefaultConstructorMarker marker) {
    }
}
