// Stand-in for android-youtube-player's IFramePlayerOptions (its AAR, a web renderer, is not served here).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options;

public final class IFramePlayerOptions {

    private final int controls;
    private final int fullscreen;

    private IFramePlayerOptions(int controls, int fullscreen) {
        this.controls = controls;
        this.fullscreen = fullscreen;
    }

    // The player parameters as the embed page's query string.
    @Override
    public String toString() {
        return "controls=" + controls + "&fs=" + fullscreen;
    }

    public static final class Builder {

        private int controls = 1;
        private int fullscreen = 0;

        public Builder controls(int controls) {
            this.controls = controls;
            return this;
        }

        public Builder fullscreen(int fullscreen) {
            this.fullscreen = fullscreen;
            return this;
        }

        public IFramePlayerOptions build() {
            return new IFramePlayerOptions(controls, fullscreen);
        }
    }
}
