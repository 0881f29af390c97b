// Stands in for androidx.appcompat.app.ActionBar (AndroidX appcompat, not served): the support action bar, handing on to the platform action bar its Toolbar made.
package androidx.appcompat.app;

import android.app.Activity;

public class ActionBar {
    private final android.app.ActionBar mBar;
    private final Activity mActivity;

    ActionBar(android.app.ActionBar bar, Activity activity) {
        mBar = bar;
        mActivity = activity;
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        mBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    public boolean invalidateOptionsMenu() {
        mActivity.invalidateOptionsMenu();
        return true;
    }
}
