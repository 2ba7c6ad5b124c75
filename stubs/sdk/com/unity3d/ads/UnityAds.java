package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Unity Ads service, which can't be had here: once initialised with a game id,
 * every placement fills with a placeholder ad that plays to the end. Answers come later on the
 * main looper, as the service's would.
 */
public class UnityAds
{
	public enum FinishState { COMPLETED }

	public enum UnityAdsError { INITIALIZE_FAILED, SHOW_ERROR }

	private static IUnityAdsListener s_listener;
	private static boolean s_bInitialized;
	private static boolean s_bShowing;

	public static void initialize(Activity _activity, String _gameId, IUnityAdsListener _listener)
	{
		s_listener = _listener;
		s_bInitialized = _gameId.length() > 0;
		s_bShowing = false;
		if ( !s_bInitialized )
			later(() -> s_listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "no game id"));
	}

	public static boolean isReady(String _placementId)
	{
		return s_bInitialized && _placementId.length() > 0;
	}

	public static void show(Activity _activity, String _placementId)
	{
		if ( s_bShowing )
		{
			later(() -> s_listener.onUnityAdsError(UnityAdsError.SHOW_ERROR, "an ad is already showing"));
			return;
		}
		s_bShowing = true;
		later(() -> {
			s_listener.onUnityAdsStart(_placementId);
			later(() -> {
				s_bShowing = false;
				s_listener.onUnityAdsFinish(_placementId, FinishState.COMPLETED);
			});
		});
	}

	private static void later(Runnable _task)
	{
		new Handler(Looper.getMainLooper()).post(_task);
	}
}
