// Stands in for androidx.appcompat.app.AppCompatActivity (AndroidX appcompat, not served): a FragmentActivity that takes a Toolbar as its action bar and applies AppCompatDelegate's default night mode to its configuration.
package androidx.appcompat.app;

import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
    private ActionBar mActionBar;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        int mode = AppCompatDelegate.getDefaultNightMode();
        if (mode == AppCompatDelegate.MODE_NIGHT_YES || mode == AppCompatDelegate.MODE_NIGHT_NO) {
            Configuration override = new Configuration();
            override.uiMode = mode == AppCompatDelegate.MODE_NIGHT_YES ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
            applyOverrideConfiguration(override);
        }
    }

    public void setSupportActionBar(Toolbar toolbar) {
        // The Toolbar becomes the platform action bar, whereas AppCompat wraps it in its own
        // ToolbarActionBar.
        setActionBar(toolbar);
        mActionBar = null;
    }

    public ActionBar getSupportActionBar() {
        if (mActionBar == null && getActionBar() != null) {
            mActionBar = new ActionBar(getActionBar(), this);
        }
        return mActionBar;
    }

    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }
}
