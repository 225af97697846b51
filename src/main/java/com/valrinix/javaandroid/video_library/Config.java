/*
 * Holds the API key that PlayersVideoYouTube passes when it initializes its YouTube player
 * fragment.
 */
package com.valrinix.javaandroid.video_library;

public class Config {
    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY" ;
}
