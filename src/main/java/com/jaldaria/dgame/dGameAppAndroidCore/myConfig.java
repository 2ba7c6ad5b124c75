package com.jaldaria.dgame.dGameAppAndroidCore;

/**
 * The game's ad ids. These are samples, to be replaced with the game's own. An empty id turns its
 * format off, and an empty TT_APP_ID makes the game use UnityAds.
 */
public class myConfig
{
	public static String TT_APP_ID = "tt-app-id";
	public static String TT_REWARDED_ID = "tt-rewarded-id";
	public static String TT_INTERSTITIAL_ID = "tt-interstitial-id";
	public static String TT_FULLSCREENVIDEO_ID = "tt-fullscreenvideo-id";
	public static String TT_BANNER_ID = "tt-banner-id";

	public static String UNITY_GAME_ID = "unity-game-id";
	public static String UNITY_INTERSTITIAL_ID = "unity-interstitial-id";
	public static String UNITY_REWARDED_ID = "unity-rewarded-id";
}
