/*
 * Checks that formatDuration turns ISO 8601 durations into clock text: HH:MM:SS when there are
 * hours, MM:SS otherwise, with missing parts as zero.
 */
package app.trending.list;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** YouTube's ISO 8601 durations as the list shows them. */
public class TrendingVideoAdapterTest {
    @Test
    public void durationShowsHoursOnlyWhenThereAreAny() {
        assertEquals("01:02:03", TrendingVideoAdapter.formatDuration("PT1H2M3S"));
        assertEquals("04:13", TrendingVideoAdapter.formatDuration("PT4M13S"));
        assertEquals("00:45", TrendingVideoAdapter.formatDuration("PT45S"));
        assertEquals("02:00:00", TrendingVideoAdapter.formatDuration("PT2H"));
        assertEquals("01:00:05", TrendingVideoAdapter.formatDuration("PT1H5S"));
        // Minutes past 59 roll into hours: 75 minutes shows as 01:15:00.
        assertEquals("01:15:00", TrendingVideoAdapter.formatDuration("PT75M"));
    }
}
