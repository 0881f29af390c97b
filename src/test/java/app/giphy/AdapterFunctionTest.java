/*
 * Tests AdapterFunction, whose named kinds either build list view holders from a parent and an
 * adapter helper, or act as two-argument functions over coroutine contexts and plain values. Each
 * test calls invoke on a kind and checks the result.
 */
package app.giphy;

import static org.junit.Assert.*;

import android.graphics.drawable.StateListDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.giphy.sdk.ui.views.GifView;
import com.pelnerel.trending.R;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import l4.AdapterHelper;
import l4.GifViewHolder;
import l4.ListItem;
import l4.NoContentViewHolder;
import l4.UserProfileViewHolder;
import l4.VideoPreviewViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdapterFunctionTest {
    /**
     * This is the parent used for inflation only; the holders are expected not to be attached to
     * it.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    private final AdapterHelper helper = new AdapterHelper();

    @Test
    public void createsViewHoldersFromInflatedLayoutsWithThemeColours() {
        NetworkStateViewHolder state = (NetworkStateViewHolder) AdapterFunction.PARENT_VIEW_HOLDER.invoke(parent, helper);
        assertTrue(state.itemView instanceof ConstraintLayout);
        // The inflated root is not added to the parent.
        assertNull(state.itemView.getParent());
        assertEquals(0xFFA6A6A6, ((TextView) state.itemView.findViewById(R.id.errorMessage)).getCurrentTextColor());
        // The holder's listener returns Unit when called.
        assertSame(Unit.INSTANCE, state.listener.invoke());

        NoContentViewHolder none = (NoContentViewHolder) AdapterFunction.NO_CONTENT_VIEW_HOLDER.invoke(parent, helper);
        assertEquals(0xFFA6A6A6, ((TextView) none.itemView.findViewById(R.id.errorMessage)).getCurrentTextColor());

        GifViewHolder gif = (GifViewHolder) AdapterFunction.GIF_VIEW_HOLDER.invoke(parent, helper);
        assertTrue(gif.itemView instanceof GifView);
        // The GIF view gets a state-list foreground and keeps the same helper instance.
        assertTrue(gif.itemView.getForeground() instanceof StateListDrawable);
        assertSame(helper, gif.adapterHelper);

        VideoPreviewViewHolder video = (VideoPreviewViewHolder) AdapterFunction.VIDEO_PREVIEW_HOLDER.invoke(parent, helper);
        assertTrue(video.itemView instanceof ConstraintLayout);

        UserProfileViewHolder profile = (UserProfileViewHolder) AdapterFunction.USER_PROFILE_HOLDER.invoke(parent, helper);
        assertTrue(profile.itemView instanceof FrameLayout);
        // Both profile texts get the colour 0xFF4E4E4E, unlike the 0xFFA6A6A6 of the error
        // messages.
        assertEquals(0xFF4E4E4E, ((TextView) profile.itemView.findViewById(R.id.primaryText)).getCurrentTextColor());
        assertEquals(0xFF4E4E4E, ((TextView) profile.itemView.findViewById(R.id.secondaryText)).getCurrentTextColor());
    }

    @Test
    public void holderKindsRejectNullArguments() {
        // A null helper or a null parent is refused with NullPointerException, as is a null item
        // for kind 4; kind 3 returns Unit for a ListItem.
        assertThrows(NullPointerException.class, () -> AdapterFunction.PARENT_VIEW_HOLDER.invoke(parent, null));
        assertThrows(NullPointerException.class, () -> AdapterFunction.USER_PROFILE_HOLDER.invoke(null, helper));
        assertSame(Unit.INSTANCE, new AdapterFunction(3).invoke(new ListItem(), 1));
        assertThrows(NullPointerException.class, () -> new AdapterFunction(4).invoke(null, 1));
    }

    @Test
    public void joinsElementNamesWithCommas() {
        CoroutineContext ctx = new CoroutineName("a").plus(Dispatchers.getIO());
        // Folding starts from "", so the first name is added bare and each later one follows a
        // comma and space: "" becomes "CoroutineName(a)", then gains ", Dispatchers.IO".
        assertEquals("CoroutineName(a), Dispatchers.IO", ctx.fold("", AdapterFunction.ACCUMULATE_STRING));
        assertEquals("CoroutineName(a)", AdapterFunction.ACCUMULATE_STRING.invoke("", new CoroutineName("a")));
    }

    @Test
    public void combinesContextsReplacingSameKeyAndKeepingInterceptorOutermost() {
        CoroutineContext ctx = Dispatchers.getIO().plus(new CoroutineName("a"));
        // Adding name b to a context that holds name a and IO replaces a, and the result keeps the
        // dispatcher last, equal to ctx.plus(b).
        CoroutineContext result = (CoroutineContext) AdapterFunction.CONTEXT_COMBINER.invoke(ctx, new CoroutineName("b"));
        assertEquals("[CoroutineName(b), Dispatchers.IO]", result.toString());
        assertEquals(ctx.plus(new CoroutineName("b")), result);

        CoroutineName b = new CoroutineName("b");
        // When a single name is left after the replacement, the new element itself is returned.
        assertSame(b, AdapterFunction.CONTEXT_COMBINER.invoke(new CoroutineName("a"), b));
        assertEquals("[CoroutineName(b), Dispatchers.IO]",
                AdapterFunction.CONTEXT_COMBINER.invoke(Dispatchers.getIO(), b).toString());
        CoroutineContext job = JobKt.Job(null);
        // Folding a job and IO onto b yields b, then the job, then IO, so the dispatcher stays
        // last as elements are added.
        CoroutineContext three = job.plus(Dispatchers.getIO()).fold(b, AdapterFunction.CONTEXT_COMBINER);
        assertTrue(three.toString().startsWith("[CoroutineName(b), JobImpl{Active}@"));
        assertTrue(three.toString().endsWith(", Dispatchers.IO]"));

        // CONTEXT_COMBINER_OTHER gives the same context for the same inputs.
        assertEquals(result, AdapterFunction.CONTEXT_COMBINER_OTHER.invoke(ctx, b));
    }

    @Test
    public void passthroughKinds() {
        Object x = new Object();
        // BOOLEAN_PASSTHROUGH returns its first argument and throws on null; ELEMENT_PASSTHROUGH
        // and PASSTHROUGH return their first argument too, and NULL_RESULT returns null.
        assertEquals(true, AdapterFunction.BOOLEAN_PASSTHROUGH.invoke(true, x));
        assertThrows(NullPointerException.class, () -> AdapterFunction.BOOLEAN_PASSTHROUGH.invoke(null, x));
        assertSame(x, AdapterFunction.ELEMENT_PASSTHROUGH.invoke(x, 1));
        assertNull(AdapterFunction.NULL_RESULT.invoke(x, 1));
        assertSame(x, AdapterFunction.PASSTHROUGH.invoke(x, 1));
    }
}
