package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Stand-in for the TTAdSdk ad service's rewarded video: see TTAdSdk. It plays at once to the end
 * and earns the slot's reward.
 */
public class TTRewardVideoAd
{
	public interface RewardAdInteractionListener
	{
		void onAdShow();
		void onAdVideoBarClick();
		void onAdClose();
		void onVideoComplete();
		void onVideoError();
		void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
		void onSkippedVideo();
	}

	private final AdSlot m_slot;
	private RewardAdInteractionListener m_listener;

	TTRewardVideoAd(AdSlot _slot)
	{
		m_slot = _slot;
	}

	public void setRewardAdInteractionListener(RewardAdInteractionListener _listener)
	{
		m_listener = _listener;
	}

	public void setDownloadListener(TTAppDownloadListener _listener)
	{
		// the placeholder ad downloads nothing
	}

	public void showRewardVideoAd(Activity _activity)
	{
		TTAdSdk.later(() -> {
			m_listener.onAdShow();
			m_listener.onVideoComplete();
			m_listener.onRewardVerify(true, m_slot.m_rewardAmount, m_slot.m_rewardName);
			m_listener.onAdClose();
		});
	}
}
