/*
 * Searches root's direct children in index order and returns the first child whose subtree, the
 * child itself included, holds the id.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view of a layout by id for a hand-written view binding.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /** The first match of findViewById over root's direct children, or null. */
    public static View find(View root, int id) {
        // A view that is not a ViewGroup has no children to search, so it gives null; root itself
        // is never matched.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
