package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Ad provider backed by UnityAds. Readiness is queried from the SDK on each call instead of being
 * held in fields.
 */
public class myPlayableUnity extends myPlayable implements IUnityAdsListener
{
	protected String TAG = "Uads";
	protected boolean m_bShowing;

	@Override
	public void Init(Activity _activity) {
		super.Init(_activity);

		UnityAds.initialize(_activity, myConfig.UNITY_GAME_ID, this);

		Log.i(TAG, "init sdk "+myConfig.UNITY_GAME_ID);
	}

	@Override
	public void ShowAdInterstitial(int _type)
	{
		// Every path that does not start an ad sends the game event at once. The caller gets one
		// either now or from onUnityAdsFinish or onUnityAdsError.
		if (UnityAds.isReady(myConfig.UNITY_INTERSTITIAL_ID))
		{
			dGameAppAndroidView.Instance.PauseMusic();
			// Not checked before showing. It only tells onUnityAdsError whether to resume the
			// music and send the game event.
			m_bShowing = true;
			if ( myConfig.UNITY_INTERSTITIAL_ID.length() > 0 )
				UnityAds.show(m_activity, myConfig.UNITY_INTERSTITIAL_ID);
			else
				dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
		}
        else
    		dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
	}

	@Override
	public void ShowAdRewarded(int _method)
	{
		if (UnityAds.isReady(myConfig.UNITY_REWARDED_ID))
		{
			dGameAppAndroidView.Instance.PauseMusic();
			m_bShowing = true;
			if ( myConfig.UNITY_REWARDED_ID.length() > 0 )
				UnityAds.show(m_activity, myConfig.UNITY_REWARDED_ID);
			else
				dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
		}
		else
			dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
	}

	@Override
	public boolean	isInterstitialAvailable()
	{
		return UnityAds.isReady(myConfig.UNITY_INTERSTITIAL_ID);
	}

	@Override
	public boolean	isRewardedAvailable()
	{
		return UnityAds.isReady(myConfig.UNITY_REWARDED_ID);
	}

	// implement UnityAds IUnityAdsListener

	@Override
	public void	onUnityAdsReady(String _id)
	{
		Log.i(TAG, "onUnityAdsReady "+_id);
	}

	@Override
	public void	onUnityAdsStart(String _id)
	{
		Log.i(TAG, "onUnityAdsStart "+_id);
	}

	@Override
	public void	onUnityAdsFinish(String _id, UnityAds.FinishState _state)
	{
		Log.i(TAG, "onUnityAdsFinish "+_id);
		dGameAppAndroidView.Instance.ResumeMusic();
		// Sent for every finish state, so a skipped ad reports the same as a completed one.
		dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
		m_bShowing = false;
	}

	@Override
	public void	onUnityAdsError(UnityAds.UnityAdsError _error, String _what)
	{
		Log.i(TAG, "onUnityAdsError "+_what);
		// Music resumes, and the game gets the event its show call promised, only if a show had
		// paused it.
		if ( m_bShowing )
		{
			dGameAppAndroidView.Instance.ResumeMusic();
			dGameAppAndroidLib.sendEvent(13, 48, 0.0f, 0.0f, null, null);
		}
		m_bShowing = false;
	}
}
