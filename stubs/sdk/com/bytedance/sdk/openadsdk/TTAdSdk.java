package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the TTAdSdk ad service, which can't be had here: it serves local placeholder ads so
 * that the game's ad code runs. Every answer comes later on the main looper, as the service's would.
 */
public class TTAdSdk
{
	/** Set only by tests: loads answer onError (no fill). */
	public static boolean s_bNoFill;
	/** Set only by tests: banners answer onRenderFail. */
	public static boolean s_bRenderFail;

	static String s_appId = "";

	public static void init(Context _context, TTAdConfig _config)
	{
		s_appId = _config.m_appId;
	}

	public static TTAdManager getAdManager()
	{
		return new TTAdManager();
	}

	static void later(Runnable _task)
	{
		new Handler(Looper.getMainLooper()).post(_task);
	}
}
