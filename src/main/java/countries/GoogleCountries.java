/*
 * Maps each country code to its English name. The table is one flat array of alternating code and
 * name. Each call builds a new HashMap, so callers may change theirs freely, and its iteration
 * order is not the table's order.
 */
package countries;

import java.util.HashMap;

/**
 * The countries Google Trends publishes daily trends for: the dailytrends geo code mapped to the
 * English country name.
 */
public final class GoogleCountries {

    /**
     * Entries must come in code, name pairs. An odd length would make COUNTRIES[i + 1] throw on
     * the last code.
     */
    private static final String[] COUNTRIES = {
            "AR", "Argentina", "AU", "Australia", "AT", "Austria", "BE", "Belgium", "BR", "Brazil",
            "CA", "Canada", "CL", "Chile", "CO", "Colombia", "CZ", "Czechia", "DK", "Denmark",
            "EG", "Egypt", "FI", "Finland", "FR", "France", "DE", "Germany", "GR", "Greece",
            "HK", "Hong Kong", "HU", "Hungary", "IN", "India", "ID", "Indonesia", "IE", "Ireland",
            "IL", "Israel", "IT", "Italy", "JP", "Japan", "KE", "Kenya", "MY", "Malaysia",
            "MX", "Mexico", "NL", "Netherlands", "NZ", "New Zealand", "NG", "Nigeria", "NO", "Norway",
            "PE", "Peru", "PH", "Philippines", "PL", "Poland", "PT", "Portugal", "RO", "Romania",
            "RU", "Russia", "SA", "Saudi Arabia", "SG", "Singapore", "ZA", "South Africa",
            "KR", "South Korea", "ES", "Spain", "SE", "Sweden", "CH", "Switzerland", "TW", "Taiwan",
            "TH", "Thailand", "TR", "Turkey", "UA", "Ukraine", "GB", "United Kingdom",
            "US", "United States", "VN", "Vietnam"};

    private GoogleCountries() {
    }

    public static HashMap<String, String> getGoogleCountries() {
        HashMap<String, String> countries = new HashMap<>();
        for (int i = 0; i < COUNTRIES.length; i += 2) {
            // For example, i = 0 puts AR mapped to Argentina, and i = 2 puts AU mapped to
            // Australia. A repeated code would keep only the later name.
            countries.put(COUNTRIES[i], COUNTRIES[i + 1]);
        }
        return countries;
    }
}
