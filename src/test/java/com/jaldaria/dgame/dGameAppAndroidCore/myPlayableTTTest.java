/*
 * Drives the TT provider through the stub SDK, whose static switches s_bNoFill and s_bRenderFail
 * make loads fail or banners fail to render; fillAgain clears both after every test so no later
 * test inherits them. Expected calls are the lines the engine shadow logged, read before and after
 * idling the main looper, which runs the posted ad callbacks.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import static com.jaldaria.dgame.dGameAppAndroidCore.Engine.EVENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class myPlayableTTTest
{
	@After
	public void fillAgain()
	{
		TTAdSdk.s_bNoFill = false;
		TTAdSdk.s_bRenderFail = false;
	}

	@Test
	public void initSkipsAFormatWhoseIdIsEmpty()
	{
		String rewardedId = myConfig.TT_REWARDED_ID, bannerId = myConfig.TT_BANNER_ID;
		// An empty id turns its format off: the test expects no rewarded ad and no banner
		// container at all, while the interstitial still loads.
		myConfig.TT_REWARDED_ID = "";
		myConfig.TT_BANNER_ID = "";
		try
		{
			myPlayableTT tt = (myPlayableTT)Engine.start();
			assertFalse(tt.isRewardedAvailable());
			assertNull(tt.mExpressContainer);
			assertTrue(tt.isInterstitialAvailable());
		}
		finally
		{
			myConfig.TT_REWARDED_ID = rewardedId;
			myConfig.TT_BANNER_ID = bannerId;
		}
	}

	@Test
	public void bannerRendersHiddenUntilShown()
	{
		myPlayableTT tt = (myPlayableTT)Engine.start();
		RelativeLayout banner = tt.mExpressContainer;
		assertEquals(1, banner.getChildCount());
		assertEquals(View.GONE, banner.getVisibility());
		assertTrue(tt.ShowBanner(true));
		assertEquals(View.VISIBLE, banner.getVisibility());
		tt.ShowBanner(false);
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void renderFailureRerunsTheRequestFiveSecondsLaterAndAppliesTheFlag() throws Exception
	{
		TTAdSdk.s_bRenderFail = true;
		long started = System.currentTimeMillis();
		myPlayableTT tt = (myPlayableTT)Engine.start();
		RelativeLayout banner = tt.mExpressContainer;
		// Launch leaves the container empty because rendering fails. ShowBanner(true) is called
		// before the switch is cleared, so the retry must both render and apply the stored flag.
		// idleUntil sleeps 100 ms per round for up to 150 rounds (15 s), which covers the 5 s
		// delay checked below.
		assertEquals(0, banner.getChildCount());
		tt.ShowBanner(true);
		TTAdSdk.s_bRenderFail = false;
		Engine.idleUntil(() -> banner.getChildCount() == 1);
		assertTrue(System.currentTimeMillis() - started >= 5000);
		assertEquals(1, banner.getChildCount());
		assertEquals(View.VISIBLE, banner.getVisibility());
	}

	@Test
	public void withNoFillTheEventIsSentAtOnceAndLoadsRetryTenSecondsLater() throws Exception
	{
		TTAdSdk.s_bNoFill = true;
		long started = System.currentTimeMillis();
		myPlayableTT tt = (myPlayableTT)Engine.start();
		assertFalse(tt.isInterstitialAvailable());
		tt.ShowAdInterstitial(0);
		tt.ShowAdRewarded(0);
		// With nothing held, each show sends the engine event at once, so two shows give two EVENT
		// lines before any idling.
		assertEquals(List.of(EVENT, EVENT), Engine.calls());
		Engine.idle();
		// a banner load error leaves the container empty and is not retried
		assertEquals(0, tt.mExpressContainer.getChildCount());
		TTAdSdk.s_bNoFill = false;
		// The no-fill switch is cleared only now, so only the retried loads can fill.
		Engine.idleUntil(() -> tt.isInterstitialAvailable() && tt.isRewardedAvailable());
		assertTrue(System.currentTimeMillis() - started >= 10000);
		assertTrue(tt.isInterstitialAvailable() && tt.isRewardedAvailable());
		assertEquals(0, tt.mExpressContainer.getChildCount());
	}

	@Test
	public void interstitialPlaysTheHeldVideoOnceWithMusicPausedAndLoadsAnother()
	{
		myPlayable tt = Engine.start();
		tt.ShowAdInterstitial(0);
		assertFalse(tt.isInterstitialAvailable());
		// A second show while the first video plays adds no call. After idling, the test expects
		// one resumeMusic and one event, and a fresh video to be held.
		tt.ShowAdInterstitial(0);
		assertEquals(List.of("pauseMusic"), Engine.calls());
		Engine.idle();
		assertEquals(List.of("pauseMusic", "resumeMusic", EVENT), Engine.calls());
		assertTrue(tt.isInterstitialAvailable());
	}

	@Test
	public void rewardedSendsTheEventWhenTheVideoCompletesBeforeItCloses()
	{
		myPlayable tt = Engine.start();
		tt.ShowAdRewarded(0);
		assertFalse(tt.isRewardedAvailable());
		Engine.idle();
		// The event comes between pauseMusic and resumeMusic, so the reward reaches the engine on
		// completion, before the close.
		assertEquals(List.of("pauseMusic", EVENT, "resumeMusic"), Engine.calls());
		assertTrue(tt.isRewardedAvailable());
	}
}
