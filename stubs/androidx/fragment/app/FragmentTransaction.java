// Stands in for androidx.fragment.app.FragmentTransaction (AndroidX fragment, not served): add, hide and show, run in order on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public class FragmentTransaction {
    private final FragmentManager mManager;
    private final ArrayList<Runnable> mOps = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        mManager = manager;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        mOps.add(() -> mManager.add(containerViewId, fragment, tag));
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        mOps.add(() -> fragment.setHidden(true));
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        mOps.add(() -> fragment.setHidden(false));
        return this;
    }

    /** Runs the operations at once (the library runs them on the next main-loop pass); no back stack, so -1. */
    public int commit() {
        for (Runnable op : mOps) {
            op.run();
        }
        // Clearing lets commit run again, unlike the library, which throws IllegalStateException
        // on a second commit.
        mOps.clear();
        return -1;
    }
}
