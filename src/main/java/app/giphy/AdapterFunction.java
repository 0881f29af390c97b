/*
 * Packs many small two-argument Kotlin functions into one class, where the kind chosen at
 * construction picks the branch that invoke runs. Kinds 0, 1, 2, 5 and 6 take a parent ViewGroup
 * and an AdapterHelper, and return a new view holder for a network-state row, an empty-result row,
 * a GIF cell, a video preview or a user profile. Kind 7 builds a comma-separated string of
 * coroutine context elements. Kinds 8 and 9 merge an element into a coroutine context through
 * combineContext. The remaining kinds pass a value through, check it, or return Unit or null.
 */
package app.giphy;

import a1.ValueChecks;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import kotlin.coroutines.ContinuationInterceptor;

import b2.VideoPreviewBinding;

import com.pelnerel.trending.R;
import com.giphy.sdk.ui.views.GifView;

import kotlin.Unit;

import h4.UserProfileBinding;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import k4.ThemeColors;


import l4.AdapterHelper;
import l4.GifViewHolder;
import l4.ListItem;
import l4.NoContentViewHolder;
import l4.UserProfileViewHolder;
import l4.VideoPreviewViewHolder;

import kotlin.jvm.functions.Function2;

import pb.NetworkStateItemBinding;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

public final class AdapterFunction extends Lambda implements Function2 {
    /**
     * There is one shared instance per kind listed here; kinds 3 and 4 have no shared instance and
     * are reached only through the public constructor.
     */
    public static final AdapterFunction ACCUMULATE_STRING = new AdapterFunction(7);
    public static final AdapterFunction BOOLEAN_PASSTHROUGH = new AdapterFunction(10);
    public static final AdapterFunction CONTEXT_COMBINER = new AdapterFunction(8);
    public static final AdapterFunction CONTEXT_COMBINER_OTHER = new AdapterFunction(9);
    public static final AdapterFunction ELEMENT_PASSTHROUGH = new AdapterFunction(11);
    public static final AdapterFunction GIF_VIEW_HOLDER = new AdapterFunction(2);
    public static final AdapterFunction NO_CONTENT_VIEW_HOLDER = new AdapterFunction(1);
    public static final AdapterFunction NULL_RESULT = new AdapterFunction(12);
    public static final AdapterFunction PARENT_VIEW_HOLDER = new AdapterFunction(0);
    public static final AdapterFunction PASSTHROUGH = new AdapterFunction(13);
    public static final AdapterFunction USER_PROFILE_HOLDER = new AdapterFunction(6);
    public static final AdapterFunction VIDEO_PREVIEW_HOLDER = new AdapterFunction(5);
    // Selects which of the functions below this instance performs.
    public final int kind;

    public AdapterFunction(int kind) {
        // Arity 2 tells the Kotlin Lambda base that this function takes two arguments, matching
        // Function2.
        super(2);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object kListItem, Object second) {
        // Returned by kinds 3 and 4, whose only work is their checks.
        Unit unitResult = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ViewGroup parent = (ViewGroup) kListItem;
                AdapterHelper adapterHelper = (AdapterHelper) second;
                Intrinsics.checkNotNullParameter(parent, "parent");
                Intrinsics.checkNotNullParameter(adapterHelper, "<anonymous parameter 1>");
                LayoutInflater from = LayoutInflater.from(parent.getContext());
                // Passing the parent with attachToRoot false gives the row the parent's layout
                // params but returns the row itself rather than the parent, so the row can be
                // wrapped by the holder.
                View inflate = from.inflate(R.layout.gph_network_state_item, parent, false);
                NetworkStateItemBinding bind = NetworkStateItemBinding.bind(inflate);
                ((TextView) bind.errorMessage).setTextColor(ThemeColors.textColor);
                Object networkStateFactory = NetworkStateViewHolder.FACTORY;
                ConstraintLayout root = (ConstraintLayout) bind.root;
                Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                // The holder wraps only the binding's root; the binding is not kept, so the text
                // color set above is the only setup the row gets here.
                return new NetworkStateViewHolder(root);
            case 1:
                ViewGroup viewGroup = (ViewGroup) kListItem;
                AdapterHelper noContentHelper = (AdapterHelper) second;
                Intrinsics.checkNotNullParameter(viewGroup, "parent");
                Intrinsics.checkNotNullParameter(noContentHelper, "adapterHelper");
                Context context = (Context) viewGroup.getContext();
                View inflate2 = LayoutInflater.from(context).inflate(R.layout.gph_no_content_item, viewGroup, false);
                TextView noContentView = inflate2.findViewById(R.id.errorMessage);

                noContentView.setTextColor(ThemeColors.textColor);
                return new NoContentViewHolder(inflate2);

            case 2:
                View view = (ViewGroup) kListItem;
                AdapterHelper gifHelper = (AdapterHelper) second;
                Intrinsics.checkNotNullParameter(view, "parent");
                Intrinsics.checkNotNullParameter(gifHelper, "adapterHelper");
                Context context2 = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "context");
                GifView gifView = new GifView(context2, null, 6, 0);

                // View.setForeground exists only from API 23, so on older devices the GIF cell has
                // no selector overlay.
                if (Build.VERSION.SDK_INT >= 23) {
                    gifView.setForeground(ContextCompat.getDrawable(context2, R.drawable.grid_view_selector));
                }
                // Only the GIF and video holders receive the AdapterHelper; the other holders
                // built here use it only for the null check.
                return new GifViewHolder(gifView, gifHelper);

            case 3:
                // The second argument must be a Number, or the cast throws; its int value is read
                // and then dropped.
                ListItem interaction = (ListItem) kListItem;
                ((Number) second).intValue();
                // Both branches run the same null check, so kinds 3 and 4 behave identically.
                switch (this.kind) {
                    case 3:
                        Intrinsics.checkNotNullParameter(interaction, "<anonymous parameter 0>");
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(interaction, "<anonymous parameter 0>");
                        break;
                }
                return unitResult;

            case 4:
                ListItem interaction2 = (ListItem) kListItem;
                ((Number) second).intValue();
                switch (this.kind) {
                    case 3:
                        Intrinsics.checkNotNullParameter(interaction2, "<anonymous parameter 0>");
                        break;
                    default:
                        Intrinsics.checkNotNullParameter(interaction2, "<anonymous parameter 0>");
                        break;
                }
                return unitResult;

            case 5:
                ViewGroup group = (ViewGroup) kListItem;
                AdapterHelper videoHelper = (AdapterHelper) second;
                Intrinsics.checkNotNullParameter(group, "parent");
                Intrinsics.checkNotNullParameter(videoHelper, "adapterHelper");
                View inflate4 = LayoutInflater.from(group.getContext()).inflate(R.layout.gph_smart_video_preview_item, group, false);
                VideoPreviewBinding videoBinding = VideoPreviewBinding.bind(inflate4);
                Object videoPreviewFactory = VideoPreviewViewHolder.FACTORY;
                ConstraintLayout root2 = (ConstraintLayout) videoBinding.root;
                Intrinsics.checkNotNullExpressionValue(root2, "binding.root");
                return new VideoPreviewViewHolder(root2, videoHelper);

            case 6:
                ViewGroup viewGroup2 = (ViewGroup) kListItem;
                AdapterHelper profileHelper = (AdapterHelper) second;
                Intrinsics.checkNotNullParameter(viewGroup2, "parent");
                Intrinsics.checkNotNullParameter(profileHelper, "adapterHelper");
                LayoutInflater inflater = LayoutInflater.from(viewGroup2.getContext());

                View root3 = inflater.inflate(R.layout.gph_user_profile_item, viewGroup2, false);
                UserProfileBinding profileBinding = UserProfileBinding.bind(root3);

                // The primary and secondary text share one theme color, read once.
                int profileTextColor = ThemeColors.profileTextColor;
                ((TextView) profileBinding.primaryText).setTextColor(profileTextColor);
                ((TextView) profileBinding.secondaryText).setTextColor(profileTextColor);

                Object userProfileFactory = UserProfileViewHolder.FACTORY;

                FrameLayout root4 = (FrameLayout) profileBinding.root;
                Intrinsics.checkNotNullExpressionValue(root4, "binding.root");
                return new UserProfileViewHolder(root4);

            case 7:
                String acc = (String) kListItem;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // With an empty accumulator the separator is skipped. For example, acc "" and
                // element E give E.toString(), and acc "A" with element B gives "A, B".
                if (!acc.isEmpty()) {
                    return acc + ", " + element;
                }
                return element.toString();
            case 8:
                // The arguments swap here: combineContext takes the element first and the context
                // second, the reverse of invoke.
                return combineContext((CoroutineContext.Element) second, (CoroutineContext) kListItem);
            case 9:
                CoroutineContext context3 = (CoroutineContext) kListItem;

                return combineContext((CoroutineContext.Element) second, context3);


            case 10:
                // Unboxes the Boolean and returns it boxed again; a null first argument throws
                // NullPointerException and a non-Boolean one throws ClassCastException.
                boolean booleanValue = (Boolean) kListItem;

                return booleanValue;
            case 11:
                return kListItem;
            case 12:
                // Returns null after the check, whatever the argument was.
                ValueChecks.checkValue(kListItem);

                return null;
            default:
                // PASSTHROUGH (kind 13) and any unlisted kind end here.
                // The first argument is returned unchanged.
                return kListItem;
        }
    }


    /**
     * Kind 8 folds one element into an accumulated context while keeping any continuation
     * interceptor last; every other kind defers to plus.
     */
    public final CoroutineContext combineContext(CoroutineContext.Element element, CoroutineContext context2) {
        switch (this.kind) {
            case 8: {
                CoroutineContext context = (CoroutineContext) context2;
                Intrinsics.checkNotNullParameter(context, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Removing the element's key from acc makes the new element replace any old one
                // with the same key instead of sitting beside it.
                CoroutineContext minusKey = context.minusKey(element.getKey());
                // For example, if acc holds only an older element with B's key and the element is
                // B, nothing else remains, so B alone is returned.
                if (minusKey == EmptyCoroutineContext.INSTANCE) {
                    return element;
                }
                ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
                // A ContinuationInterceptor stored under this key is taken out and rebuilt as
                // CombinedContext(CombinedContext(rest, element), interceptor). When rest is empty,
                // the result is CombinedContext(element, interceptor).
                ContinuationInterceptor element2 = (ContinuationInterceptor) minusKey.get(key);

                if (element2 == null) {
                    // With no interceptor present the element is simply appended: rest A and
                    // element B give CombinedContext(A, B).
                    return new CombinedContext(minusKey, element);
                }
                CoroutineContext minusKey2 = minusKey.minusKey(key);
                if (minusKey2 == EmptyCoroutineContext.INSTANCE) {
                    return new CombinedContext(element, element2);
                }
                return new CombinedContext(new CombinedContext(minusKey2, element), element2);
            }
            default:
                // Kind 9, and any kind other than 8, uses CoroutineContext.plus here.
                return context2.plus(element);
        }
    }
}
