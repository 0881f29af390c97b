// Stands in for Play Review's ReviewInfo.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
