/*
 * Runs the Unity provider by blanking TT_APP_ID before each test, and afterwards restores the
 * myConfig ids a test may change. The stub answers on the main looper, so calls read before
 * Engine.idle are what the provider does at once; later calls come from its start, finish and
 * error callbacks.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import static com.jaldaria.dgame.dGameAppAndroidCore.Engine.EVENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class myPlayableUnityTest
{
	/**
	 * Field initialisers run when JUnit builds the test instance, before useUnity, so these fields
	 * keep the configured ids rather than the blank one.
	 */
	private final String m_ttAppId = myConfig.TT_APP_ID;
	private final String m_gameId = myConfig.UNITY_GAME_ID;
	private final String m_interstitialId = myConfig.UNITY_INTERSTITIAL_ID;

	@Before
	public void useUnity()
	{
		myConfig.TT_APP_ID = "";
	}

	@After
	public void restoreIds()
	{
		myConfig.TT_APP_ID = m_ttAppId;
		myConfig.UNITY_GAME_ID = m_gameId;
		myConfig.UNITY_INTERSTITIAL_ID = m_interstitialId;
	}

	@Test
	public void interstitialPausesTheMusicUntilTheAdFinishes()
	{
		myPlayable unity = Engine.start();
		unity.ShowAdInterstitial(0);
		assertEquals(List.of("pauseMusic"), Engine.calls());
		Engine.idle();
		assertEquals(List.of("pauseMusic", "resumeMusic", EVENT), Engine.calls());
	}

	@Test
	public void rewardedShowsItsOwnPlacement()
	{
		myPlayable unity = Engine.start();
		unity.ShowAdRewarded(0);
		Engine.idle();
		assertTrue(ShadowLog.getLogsForTag("Uads").stream().anyMatch(_item -> _item.msg.equals("onUnityAdsFinish "+myConfig.UNITY_REWARDED_ID)));
		assertEquals(List.of("pauseMusic", "resumeMusic", EVENT), Engine.calls());
	}

	@Test
	public void anInterstitialWithNoPlacementSendsTheEventAtOnce()
	{
		// An empty placement is never ready in the stub, so the show sends the event at once, with
		// no music pause.
		myConfig.UNITY_INTERSTITIAL_ID = "";
		myPlayable unity = Engine.start();
		assertFalse(unity.isInterstitialAvailable());
		unity.ShowAdInterstitial(0);
		assertEquals(List.of(EVENT), Engine.calls());
	}

	@Test
	public void aShowErrorResumesTheMusicItsShowPausedAndSendsTheEvent()
	{
		myPlayable unity = Engine.start();
		unity.ShowAdInterstitial(0);
		// The first show posts its start, and the second finds an ad showing and posts SHOW_ERROR.
		// Idling then runs the start, which posts the finish, then the error (resume and event),
		// then the finish (resume and event).
		unity.ShowAdInterstitial(0);
		Engine.idle();
		assertEquals(List.of("pauseMusic", "pauseMusic", "resumeMusic", EVENT, "resumeMusic", EVENT), Engine.calls());
	}

	@Test
	public void anInitErrorLeavesNothingReadyAndResumesNoMusic()
	{
		// An empty game id makes initialize post INITIALIZE_FAILED; nothing was paused, so no
		// engine call is expected.
		myConfig.UNITY_GAME_ID = "";
		myPlayable unity = Engine.start();
		Engine.idle();
		assertFalse(unity.isRewardedAvailable());
		assertTrue(ShadowLog.getLogsForTag("Uads").stream().anyMatch(_item -> _item.msg.startsWith("onUnityAdsError")));
		assertEquals(List.of(), Engine.calls());
	}

	@Test
	public void hasNoBanner()
	{
		assertFalse(Engine.start().ShowBanner(true));
	}
}
