/*
 * Saves the dark mode switch state under "isDarkModeOn" through the caller-supplied editor and
 * then restarts the process with ProcessPhoenix on every toggle.
 */
package app.trending.handlers;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.pelnerel.trending.TrendingSettingsFragment;
import com.jakewharton.processphoenix.ProcessPhoenix;

import kotlin.jvm.internal.Intrinsics;

public final class DarkModeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SharedPreferences.Editor editor;
    public final TrendingSettingsFragment fragment;

    public DarkModeSwitchListener(SharedPreferences.Editor editor, TrendingSettingsFragment trendingSettingsFragment) {
        this.editor = editor;
        this.fragment = trendingSettingsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences.Editor editor = this.editor;
        Intrinsics.checkNotNullParameter(editor, "$editor");
        TrendingSettingsFragment trendingSettingsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(trendingSettingsFragment, "this$0");
        editor.putBoolean("isDarkModeOn", z);
        // commit() writes synchronously, unlike apply(), so the value reaches storage before
        // triggerRebirth ends the current process.
        editor.commit();
        ProcessPhoenix.triggerRebirth(trendingSettingsFragment.getActivity());
    }
}
