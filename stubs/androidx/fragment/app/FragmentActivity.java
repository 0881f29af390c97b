// Stands in for androidx.fragment.app.FragmentActivity (AndroidX fragment, not served): an activity with a support FragmentManager, whose fragments are destroyed with it.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    private final FragmentManager mFragments = new FragmentManager(this, null);

    public FragmentManager getSupportFragmentManager() {
        return mFragments;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mFragments.destroyAll();
    }
}
