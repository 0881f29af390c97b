/*
 * Inflates the landing layout and checks that its required toolbar exists. inflate is the only way
 * to build the binding, so every instance holds a non-null toolbar. getRoot gives the view to pass
 * to setContentView.
 */
package com.pelnerel.trending.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.pelnerel.trending.R;

/**
 * The views of the landing layout that the landing screen binds.
 */
public final class ActivityLandingBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;

    private ActivityLandingBinding(LinearLayout rootView, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLandingBinding inflate(LayoutInflater inflater) {
        // There is no parent and the view is not attached here. The caller attaches the root
        // itself.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.activity_landing, (ViewGroup) null, false);
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        // A layout missing the toolbar fails here, with the resource name in the message, rather
        // than later at first use.
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.toolbar));
        }
        return new ActivityLandingBinding(root, toolbar);
    }
}
