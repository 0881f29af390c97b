// Stand-in for android-youtube-player's YouTubePlayer (its AAR, a web renderer, is not served here).
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player;

public interface YouTubePlayer {

    void loadVideo(String videoId, float startSeconds);

    void cueVideo(String videoId, float startSeconds);
}
