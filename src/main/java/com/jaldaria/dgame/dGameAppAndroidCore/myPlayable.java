package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;

/**
 * Base of the ad providers. The engine reaches the provider of the running game through Instance.
 */
public abstract class myPlayable
{
	public static myPlayable Instance;

	protected Activity m_activity;
	protected boolean m_bShowBannerAd;

	public void Init(Activity _activity)
	{
		m_activity = _activity;
		Instance = this;
	}

	/**
	 * A provider without a banner only stores the flag, and returns false since no banner is shown.
	 */
	public boolean ShowBanner(boolean _show)
	{
		m_bShowBannerAd = _show;
		return false;
	}

	public abstract void ShowAdInterstitial(int _type);

	public abstract void ShowAdRewarded(int _method);

	public abstract boolean	isInterstitialAvailable();

	public abstract boolean	isRewardedAvailable();
}
