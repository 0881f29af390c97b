// Stands in for androidx.recyclerview.widget.DefaultItemAnimator (AndroidX recyclerview, not served): the default item animator; the stand-in list changes without animation.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
