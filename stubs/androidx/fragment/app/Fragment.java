// Stands in for androidx.fragment.app.Fragment (AndroidX fragment, not served): a part of a screen that its FragmentManager attaches to an activity, builds with onCreateView/onViewCreated, hides, shows and destroys.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Fragment implements LifecycleOwner {
    FragmentActivity mActivity;
    View mView;
    boolean mHidden;
    String mTag;
    private Bundle mArguments;
    private FragmentManager mChildFragmentManager;
    final FragmentLifecycle mLifecycle = new FragmentLifecycle(this);

    public Fragment() {
    }

    @Override
    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public final FragmentActivity getActivity() {
        return mActivity;
    }

    public Context getContext() {
        return mActivity;
    }

    public final FragmentActivity requireActivity() {
        if (mActivity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return mActivity;
    }

    public final Resources getResources() {
        return requireActivity().getResources();
    }

    public final boolean isAdded() {
        return mActivity != null;
    }

    public void setArguments(Bundle args) {
        mArguments = args;
    }

    public final Bundle getArguments() {
        return mArguments;
    }

    public View getView() {
        return mView;
    }

    public final LayoutInflater getLayoutInflater() {
        return requireActivity().getLayoutInflater();
    }

    public final FragmentManager getChildFragmentManager() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(null, this);
        }
        return mChildFragmentManager;
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /** Builds the view into container (added before onViewCreated, as the real manager does). */
    void createView(ViewGroup container) {
        // Saved state is always null here, whereas a real fragment receives its saved bundle on
        // recreation.
        mView = onCreateView(getLayoutInflater(), container, null);
        if (mView != null) {
            if (container != null) {
                container.addView(mView);
            }
            if (mHidden) {
                mView.setVisibility(View.GONE);
            }
            onViewCreated(mView, null);
        }
    }

    void destroyView() {
        if (mView != null && mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        mView = null;
    }

    void setHidden(boolean hidden) {
        mHidden = hidden;
        if (mView != null) {
            mView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * No onDestroyView, onDestroy or onDetach callback runs here, unlike under the real fragment
     * manager.
     */
    void destroy() {
        if (mChildFragmentManager != null) {
            mChildFragmentManager.destroyAll();
        }
        destroyView();
        mLifecycle.moveTo(Lifecycle.State.DESTROYED);
        mActivity = null;
    }

    /** The part of LifecycleRegistry (lifecycle-runtime, not served) a fragment needs. */
    static final class FragmentLifecycle extends Lifecycle {
        private final LifecycleOwner mOwner;
        private final LinkedHashMap<LifecycleObserver, LifecycleEventObserver> mObservers = new LinkedHashMap<>();
        private State mState = State.INITIALIZED;

        FragmentLifecycle(LifecycleOwner owner) {
            mOwner = owner;
        }

        @Override
        public void addObserver(LifecycleObserver observer) {
            // An observer added late hears no catch-up events here, whereas LifecycleRegistry
            // replays events up to the current state.
            mObservers.put(observer, Lifecycling.lifecycleEventObserver(observer));
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            mObservers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return mState;
        }

        void moveTo(State state) {
            if (mState == state || mState == State.DESTROYED) {
                return;
            }
            // Each move sends a single event. CREATED then RESUMED gives ON_CREATE and ON_RESUME
            // with no ON_START, and destroy sends only ON_DESTROY, whereas LifecycleRegistry
            // dispatches every step in between.
            Event event = state == State.DESTROYED ? Event.ON_DESTROY : Event.upTo(state);
            mState = state;
            for (LifecycleEventObserver observer : new ArrayList<>(mObservers.values())) {
                observer.onStateChanged(mOwner, event);
            }
        }
    }
}
