package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the TTAdSdk ad service's full-screen video: see TTAdSdk. It plays at once to the end.
 */
public class TTFullScreenVideoAd
{
	public interface FullScreenVideoAdInteractionListener
	{
		void onAdShow();
		void onAdVideoBarClick();
		void onAdClose();
		void onVideoComplete();
		void onSkippedVideo();
	}

	private FullScreenVideoAdInteractionListener m_listener;

	public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener _listener)
	{
		m_listener = _listener;
	}

	public void showFullScreenVideoAd(Activity _activity)
	{
		TTAdSdk.later(() -> {
			m_listener.onAdShow();
			m_listener.onVideoComplete();
			m_listener.onAdClose();
		});
	}
}
