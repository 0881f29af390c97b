// Stands in for androidx.fragment.app.FragmentManager (AndroidX fragment, not served): keeps the fragments of an activity or of a parent fragment and puts their views into containers.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

public class FragmentManager {
    private final FragmentActivity mActivity;
    private final Fragment mParent;
    private final ArrayList<Fragment> mFragments = new ArrayList<>();

    FragmentManager(FragmentActivity activity, Fragment parent) {
        mActivity = activity;
        mParent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    void add(int containerViewId, Fragment fragment, String tag) {
        View root = mParent != null ? mParent.getView() : mActivity.getWindow().getDecorView();
        View container = containerViewId == 0 || root == null ? null : root.findViewById(containerViewId);
        if (containerViewId != 0 && !(container instanceof ViewGroup)) {
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerViewId) + " for fragment " + fragment);
        }
        fragment.mTag = tag;
        attach(fragment, (ViewGroup) container);
    }

    /** Attaches the fragment to this manager's activity and builds its view into container. */
    void attach(Fragment fragment, ViewGroup container) {
        if (!mFragments.contains(fragment)) {
            mFragments.add(fragment);
        }
        fragment.mActivity = mParent != null ? mParent.mActivity : mActivity;
        fragment.mLifecycle.moveTo(Lifecycle.State.CREATED);
        fragment.createView(container);
        // The fragment goes straight to RESUMED whatever state the host is in, whereas the real
        // manager never moves a fragment past its host.
        fragment.mLifecycle.moveTo(Lifecycle.State.RESUMED);
    }

    void detach(Fragment fragment) {
        fragment.destroyView();
    }

    void destroyAll() {
        for (Fragment fragment : new ArrayList<>(mFragments)) {
            fragment.destroy();
        }
        mFragments.clear();
    }
}
