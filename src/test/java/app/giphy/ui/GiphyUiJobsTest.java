/*
 * Drives the animation listener and the two coroutine jobs of the UI package on Robolectric views,
 * running each job through runBlocking either to completion or cut off by a 100 ms timeout. The
 * cut-off runs show that a job still waiting has done nothing, and the full runs show the effect
 * it applies at the end.
 */
package app.giphy.ui;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.giphy.sdk.ui.views.GiphySearchBar;
import com.giphy.sdk.ui.views.VideoBufferingIndicator;

import fading.ImageFadeTarget;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.TimeoutKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GiphyUiJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void animationUpdaterSetsBackgroundColourOrAlpha() {
        VideoBufferingIndicator indicator = new VideoBufferingIndicator(context);
        ValueAnimator colour = ValueAnimator.ofArgb(0x40000000);
        // Kind 0 paints the animated ARGB value onto the indicator's background; setting the
        // fraction to 1 lands on the end value.
        colour.addUpdateListener(new AnimationUpdater(0, indicator));
        colour.setCurrentFraction(1f);
        assertEquals(0x40000000, ((ColorDrawable) indicator.getBackground()).getColor());

        View view = new View(context);
        ValueAnimator fade = ValueAnimator.ofFloat(0.25f);
        // Kind 1 sets the animated float as the alpha of the view behind an ImageFadeTarget.
        fade.addUpdateListener(new AnimationUpdater(1, new ImageFadeTarget(view)));
        fade.setCurrentFraction(1f);
        assertEquals(0.25f, view.getAlpha(), 0f);
        fade.removeAllUpdateListeners();
        // The kind decides how the target is cast, so kind 0 on an ImageFadeTarget fails with
        // ClassCastException.
        fade.addUpdateListener(new AnimationUpdater(0, new ImageFadeTarget(view)));
        assertThrows(ClassCastException.class, () -> fade.setCurrentFraction(1f));
    }

    @Test
    public void bufferingFadeJobShowsAndAnimatesOnlyWhileVisible() throws Exception {
        VideoBufferingIndicator indicator = new VideoBufferingIndicator(context);
        indicator.setVisibility(View.GONE);
        // The job is built to apply View.VISIBLE; while the indicator's visible flag is off, a
        // full run leaves it GONE.
        BufferingFadeJob job = new BufferingFadeJob(indicator, View.VISIBLE);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> job.run(c));
        assertEquals(View.GONE, indicator.getVisibility());

        indicator.setVisible(true);
        // Cut off after 100 ms, the job has not changed the visibility or started the colour
        // animation, so it is still waiting.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> TimeoutKt.withTimeoutOrNull(100, (s, c2) -> job.run(c2), c));
        assertEquals(View.GONE, indicator.getVisibility());
        assertFalse(indicator.getColorAnimation().isStarted());

        // Run uncut, the job takes at least 500 ms before it shows the indicator and starts its
        // colour animation.
        long start = System.nanoTime();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> job.run(c));
        assertTrue(System.nanoTime() - start >= 500_000_000L);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertTrue(indicator.getColorAnimation().isStarted());
    }

    @Test
    public void searchDebounceJobSendsLatestTextUnlessCancelled() throws Exception {
        GiphySearchBar bar = new GiphySearchBar(context);
        List<String> sent = new ArrayList<>();
        bar.setQueryListener(q -> { sent.add(q); return Unit.INSTANCE; });
        SpannableStringBuilder text = new SpannableStringBuilder("ca");
        // The job holds the builder itself, which still reads ca when the job is built.
        SearchDebounceJob job = new SearchDebounceJob(bar, text);

        // Cut off at 100 ms, the job sends no query.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> TimeoutKt.withTimeoutOrNull(100, (s, c2) -> job.run(c2), c));
        assertTrue(sent.isEmpty());

        // The text appended after the job was built is what reaches the query listener, so the
        // text is read when the job sends.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> {
            text.append("t");
            return job.run(c);
        });
        assertEquals(List.of("cat"), sent);
    }
}
