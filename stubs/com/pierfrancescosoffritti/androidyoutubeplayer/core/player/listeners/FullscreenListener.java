// Stand-in for android-youtube-player's FullscreenListener (its AAR, a web renderer, is not served here).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface FullscreenListener {

    void onEnterFullscreen(View fullscreenView, Function0<Unit> exitFullscreen);

    void onExitFullscreen();
}
