package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the TTAdSdk ad service's loader: see TTAdSdk. Each load answers later with a new
 * placeholder ad made from the AdSlot, or with onError when the SDK has no app id or a test set
 * TTAdSdk.s_bNoFill.
 */
public class TTAdNative
{
	public static final int NO_FILL = 1;

	public interface ErrorListener
	{
		void onError(int code, String message);
	}

	public interface RewardVideoAdListener extends ErrorListener
	{
		void onRewardVideoAdLoad(TTRewardVideoAd ad);
		void onRewardVideoCached();
	}

	public interface InteractionAdListener extends ErrorListener
	{
		void onInteractionAdLoad(TTInteractionAd ad);
	}

	public interface FullScreenVideoAdListener extends ErrorListener
	{
		void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
		void onFullScreenVideoCached();
	}

	public interface NativeExpressAdListener extends ErrorListener
	{
		void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
	}

	private final Context m_context;

	TTAdNative(Context _context)
	{
		m_context = _context;
	}

	public void loadRewardVideoAd(AdSlot _slot, RewardVideoAdListener _listener)
	{
		answer(_listener, () -> { _listener.onRewardVideoAdLoad(new TTRewardVideoAd(_slot)); _listener.onRewardVideoCached(); });
	}

	public void loadInteractionAd(AdSlot _slot, InteractionAdListener _listener)
	{
		// The slot is ignored here and in loadFullScreenVideoAd, so every load gives the same
		// placeholder; the real loader requests the ad for the slot's code id.
		answer(_listener, () -> _listener.onInteractionAdLoad(new TTInteractionAd()));
	}

	public void loadFullScreenVideoAd(AdSlot _slot, FullScreenVideoAdListener _listener)
	{
		answer(_listener, () -> { _listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()); _listener.onFullScreenVideoCached(); });
	}

	public void loadBannerExpressAd(AdSlot _slot, NativeExpressAdListener _listener)
	{
		answer(_listener, () -> _listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(m_context, _slot))));
	}

	private static void answer(ErrorListener _listener, Runnable _fill)
	{
		TTAdSdk.later(() -> {
			if ( TTAdSdk.s_bNoFill || TTAdSdk.s_appId.length() == 0 )
				_listener.onError(NO_FILL, "no fill");
			else
				_fill.run();
		});
	}
}
