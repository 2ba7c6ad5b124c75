package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the TTAdSdk ad service's manager: see TTAdSdk.
 */
public class TTAdManager
{
	public void requestPermissionIfNecessary(Context _context)
	{
		// the placeholder ads need no permission
	}

	public TTAdNative createAdNative(Context _context)
	{
		return new TTAdNative(_context);
	}
}
