/*
 * Launches the activity under Robolectric and checks which provider myConfig.TT_APP_ID selects;
 * each test expects interstitial and rewarded to be available as soon as setup returns, without an
 * explicit looper idle.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start test that README runs to launch the game. */
@RunWith(RobolectricTestRunner.class)
public class dGameAppAndroidActivityTest
{
	@Test
	public void launchStartsTheTTProviderWithTheViewAndPreloadsItsAds()
	{
		myPlayable playable = Engine.start();
		assertTrue(playable instanceof myPlayableTT);
		ViewGroup content = (ViewGroup)dGameAppAndroidView.Instance.getParent();
		// The banner container shares the game view's parent, so it sits in the activity's content
		// layout; one child means a banner rendered.
		assertSame(content, ((myPlayableTT)playable).mExpressContainer.getParent());
		assertEquals(1, ((myPlayableTT)playable).mExpressContainer.getChildCount());
		assertTrue(playable.isInterstitialAvailable());
		assertTrue(playable.isRewardedAvailable());
	}

	@Test
	public void launchWithoutTTAppIdStartsTheUnityProvider()
	{
		String appId = myConfig.TT_APP_ID;
		// myConfig fields are static and outlive the test, so the finally block puts the id back
		// even when an assertion fails.
		myConfig.TT_APP_ID = "";
		try
		{
			myPlayable playable = Engine.start();
			assertTrue(playable instanceof myPlayableUnity);
			assertTrue(playable.isInterstitialAvailable());
			assertTrue(playable.isRewardedAvailable());
		}
		finally
		{
			myConfig.TT_APP_ID = appId;
		}
	}
}
