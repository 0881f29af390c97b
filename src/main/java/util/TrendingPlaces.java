/*
 * Builds the region map from one flat array of code and name pairs, and returns a fresh HashMap on
 * each call, so callers may change it.
 */
package util;

import java.util.HashMap;

/**
 * The regions YouTube charts its most popular videos for: regionCode mapped to the region's name.
 * The empty code is the worldwide chart, which is asked for without a regionCode.
 */
public final class TrendingPlaces {

    /**
     * Entries alternate code and then name, so the array length must stay even; 25 pairs give 50
     * entries and a map of 25 keys.
     */
    private static final String[] PLACES = {
            "", "Worldwide", "AR", "Argentina", "AU", "Australia", "BR", "Brazil", "CA", "Canada",
            "DE", "Germany", "ES", "Spain", "FR", "France", "GB", "United Kingdom", "ID", "Indonesia",
            "IN", "India", "IT", "Italy", "JP", "Japan", "KR", "South Korea", "MX", "Mexico",
            "NG", "Nigeria", "NL", "Netherlands", "PH", "Philippines", "PL", "Poland", "RU", "Russia",
            "SA", "Saudi Arabia", "SE", "Sweden", "TR", "Turkey", "US", "United States",
            "ZA", "South Africa"};

    private TrendingPlaces() {
    }

    public static HashMap<String, String> getWorldTrendingPlaces() {
        HashMap<String, String> places = new HashMap<>();
        // The loop steps by 2: i=0 maps "" to "Worldwide" and i=2 maps "AR" to "Argentina"; a
        // repeated code would keep its last name.
        for (int i = 0; i < PLACES.length; i += 2) {
            places.put(PLACES[i], PLACES[i + 1]);
        }
        return places;
    }
}
