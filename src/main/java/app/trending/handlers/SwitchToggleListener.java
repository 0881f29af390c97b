/*
 * Click handler that sets the settings screen's dark mode switch to the opposite of the state
 * captured when this listener was created. Any saving is left to the switch's own checked-change
 * listener.
 */
package app.trending.handlers;

import android.view.View;

import com.pelnerel.trending.TrendingSettingsFragment;

import bindings.SettingsBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchToggleListener implements View.OnClickListener {
    public final boolean wasDarkModeOn;
    public final TrendingSettingsFragment fragment;

    public SwitchToggleListener(TrendingSettingsFragment trendingSettingsFragment, boolean wasDarkModeOn) {
        this.fragment = trendingSettingsFragment;
        this.wasDarkModeOn = wasDarkModeOn;
    }

    @Override
    public final void onClick(View view) {
        TrendingSettingsFragment trendingSettingsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(trendingSettingsFragment, "this$0");
        SettingsBinding binding = trendingSettingsFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        // Because wasDarkModeOn is fixed at construction, later clicks set the same value again,
        // and setChecked only notifies its listener when the state actually changes.
        binding.darkModeSwitch.setChecked(!this.wasDarkModeOn);
    }
}
