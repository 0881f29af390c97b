/*
 * Exercises the CompatActionBar helpers under Robolectric at xhdpi density, feeding each fixed
 * inputs and comparing exact results.
 */
package app.trending.util;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;

import com.pelnerel.trending.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pooling.PoolingListenerHolder;

/** The helpers CompatActionBar offers: pooling release, charset, HTTP date, alpha, sRGB, timestamp, dp. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class CompatActionBarTest {
    /**
     * The companion object, through which the helpers not called on the class are reached from
     * Java.
     */
    private static final CompatActionBar.Companion HELPERS = CompatActionBar.Companion;

    @Test
    public void poolingListenersInTheViewTreeAreReleasedLastFirst() {
        FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
        View child = new View(RuntimeEnvironment.getApplication());
        root.addView(child);
        List<String> released = new ArrayList<>();
        PoolingListenerHolder holder = new PoolingListenerHolder();
        holder.getListeners().add(() -> released.add("first"));
        holder.getListeners().add(() -> released.add("second"));
        // The holder is tagged on a child, so the clear has to walk down from the root to find it.
        child.setTag(R.id.pooling_container_listener_holder_tag, holder);

        HELPERS.clearPoolingContainerListeners(root);

        // Listeners run in reverse order of adding.
        assertEquals(List.of("second", "first"), released);
    }

    @Test
    public void charsetIsTheContentTypeParameterOrLatin1() {
        // Null headers, no Content-Type, or a Content-Type without a charset parameter all give
        // ISO-8859-1.
        assertEquals("ISO-8859-1", HELPERS.getCharsetFromHeaders(null));
        Map<String, String> headers = new HashMap<>();
        assertEquals("ISO-8859-1", HELPERS.getCharsetFromHeaders(headers));
        headers.put("Content-Type", "application/json");
        assertEquals("ISO-8859-1", HELPERS.getCharsetFromHeaders(headers));
        // The parameter is found after a later semicolon, and the extra spaces before it are
        // trimmed.
        headers.put("Content-Type", "text/plain; format=flowed;  charset=UTF-16");
        assertEquals("UTF-16", HELPERS.getCharsetFromHeaders(headers));
        // The media type itself and a parameter with a second '=' are not charsets.
        headers.put("Content-Type", "charset=utf-8; charset=a=b");
        assertEquals("ISO-8859-1", HELPERS.getCharsetFromHeaders(headers));
    }

    @Test
    public void httpDateIsRfc1123OrZero() {
        // The RFC 1123 form parses to milliseconds since the epoch; plain numbers and the older
        // dash-separated form give 0.
        assertEquals(784111777000L, HELPERS.parseHttpDate("Sun, 06 Nov 1994 08:49:37 GMT"));
        assertEquals(0L, HELPERS.parseHttpDate("0"));
        assertEquals(0L, HELPERS.parseHttpDate("-1"));
        assertEquals(0L, HELPERS.parseHttpDate("Sunday, 06-Nov-94 08:49:37 GMT"));
    }

    @Test
    public void alphaIsKeptClearedOrScaled() {
        // Alpha 255 keeps the colour's own alpha, 0 clears it, and otherwise the alpha is scaled
        // while the RGB bits stay: 0x80 × 128 / 255 ≈ 64, which is 0x40.
        assertEquals(0x80112233, HELPERS.applyAlpha(0x80112233, 255));
        assertEquals(0x00112233, HELPERS.applyAlpha(0xFF112233, 0));
        assertEquals(0x80112233, HELPERS.applyAlpha(0xFF112233, 128));
        assertEquals(0x40112233, HELPERS.applyAlpha(0x80112233, 128));
    }

    @Test
    public void srgbIsLinearNearBlackThenAPowerCurve() {
        // Input 0 to 255 maps to 0 to 100: 10/255 ≈ 0.0392 is under the sRGB linear threshold, so
        // 0.0392 / 12.92 × 100 ≈ 0.3035, while 128 goes through the 2.4 power curve to about
        // 21.59.
        assertEquals(0f, HELPERS.srgbToLinear(0), 0f);
        assertEquals(0.30353f, HELPERS.srgbToLinear(10), 1e-4f);
        assertEquals(21.58605f, HELPERS.srgbToLinear(128), 1e-3f);
        assertEquals(100f, HELPERS.srgbToLinear(255), 1e-3f);
    }

    @Test
    public void timestampIsSecondsShownTimeFirstAndDpFollowsDensity() {
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        try {
            // Zone and locale are pinned so the text doesn't depend on the machine, and restored
            // in finally so later tests see the defaults.
            TimeZone.setDefault(TimeZone.getTimeZone("GMT"));
            Locale.setDefault(Locale.US);
            // The argument counts seconds, not milliseconds, and the text puts the time before the
            // date.
            assertEquals("08:49 PM  06 Nov 94", CompatActionBar.formatTimestamp(784154977L));
        } finally {
            TimeZone.setDefault(zone);
            Locale.setDefault(locale);
        }
        // xhdpi means density 2, so 200 dp is 400 px.
        assertEquals(400f, CompatActionBar.dpToPx(200f, RuntimeEnvironment.getApplication()), 0f);
    }
}
