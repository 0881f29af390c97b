// Stand-in for the Giphy SDK's RatingType (not served here).
package com.giphy.sdk.core.models.enums;

public enum RatingType {
    y, g, pg, pg13, r, unrated, nsfw
}
