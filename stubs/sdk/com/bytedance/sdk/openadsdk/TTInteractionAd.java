package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the TTAdSdk ad service's interaction ad: see TTAdSdk. Nothing shows it.
 */
public class TTInteractionAd
{
	public interface AdInteractionListener
	{
		void onAdClicked();
		void onAdShow();
		void onAdDismiss();
	}

	/** The placeholder ads open a page: type 4 would be an app download. */
	public static final int INTERACTION_TYPE_BROWSER = 2;

	public int getInteractionType()
	{
		return INTERACTION_TYPE_BROWSER;
	}

	public void setAdInteractionListener(AdInteractionListener _listener)
	{
		// nothing shows the ad, so nothing calls the listener
	}

	public void setDownloadListener(TTAppDownloadListener _listener)
	{
		// the placeholder ad downloads nothing
	}
}
