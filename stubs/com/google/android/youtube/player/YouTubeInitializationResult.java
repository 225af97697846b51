// Stand-in for the YouTube Android Player API, which no registry serves: the type of a failed
// initialization, which the stand-in never reports.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
