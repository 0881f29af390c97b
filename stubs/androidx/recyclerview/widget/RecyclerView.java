// Stands in for androidx.recyclerview.widget.RecyclerView (AndroidX recyclerview, not served): a vertical scrolling list that creates and binds one holder per adapter item, and builds the list again when the adapter changes.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Extends ScrollView, unlike the library's RecyclerView, which extends ViewGroup directly and so
 * is not a ScrollView to casts or instanceof checks.
 */
public class RecyclerView extends ScrollView {
    /** The item views, top to bottom, in the one child a ScrollView scrolls. */
    private final LinearLayout mList;
    private Adapter mAdapter;
    private LayoutManager mLayout;
    private ItemAnimator mItemAnimator;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mList = new LinearLayout(context);
        mList.setOrientation(LinearLayout.VERTICAL);
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        build();
    }

    public LayoutManager getLayoutManager() {
        return mLayout;
    }

    public void setItemAnimator(ItemAnimator animator) {
        mItemAnimator = animator;
    }

    public ItemAnimator getItemAnimator() {
        return mItemAnimator;
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.mObservable.unregisterObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.mObservable.registerObserver(mObserver);
        }
        build();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /** Like the library, lays out nothing until it has both an adapter and a layout manager. */
    @SuppressWarnings("unchecked")
    private void build() {
        mList.removeAllViews();
        if (mAdapter == null || mLayout == null) {
            return;
        }
        // Creates and binds a holder for every item at once, unlike the library, which binds only
        // the items on screen and reuses holders as they scroll off.
        for (int position = 0; position < mAdapter.getItemCount(); position++) {
            ViewHolder holder = mAdapter.onCreateViewHolder(this, mAdapter.getItemViewType(position));
            mAdapter.onBindViewHolder(holder, position);
            mList.addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final DataSetObservable mObservable = new DataSetObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemAnimator {
    }
}
