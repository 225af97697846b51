// Stand-in for the YouTube Android Player API, which no registry serves: a fragment without a
// view whose initialize hands the listener a fresh player. That player keeps the video, the
// position and the play state it is given; it renders nothing and its time does not run.
package com.google.android.youtube.player;

import android.support.v4.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider {

    public static YouTubePlayerSupportFragment newInstance() {
        return new YouTubePlayerSupportFragment();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new Player(), false);
    }

    private static class Player implements YouTubePlayer {
        private String videoId;
        private int timeMillis;
        private boolean playing;

        @Override
        public void loadVideo(String videoId, int timeMillis) {
            this.videoId = videoId;
            this.timeMillis = timeMillis;
        }

        @Override
        public void play() {
            playing = true;
        }

        @Override
        public void pause() {
            playing = false;
        }

        @Override
        public void seekToMillis(int milliSeconds) {
            timeMillis = milliSeconds;
        }

        @Override
        public int getCurrentTimeMillis() {
            return timeMillis;
        }

        // No video is loaded for real, so its length is unknown.
        @Override
        public int getDurationMillis() {
            return 0;
        }
    }
}
