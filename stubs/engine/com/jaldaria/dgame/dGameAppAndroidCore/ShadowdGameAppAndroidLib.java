package com.jaldaria.dgame.dGameAppAndroidCore;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the dGame engine's native library, which can't run here: a Robolectric shadow of
 * dGameAppAndroidLib that loads no library and logs each native call under the tag dGameEngine,
 * its arguments space-separated, where tests read it from ShadowLog.
 */
@Implements(dGameAppAndroidLib.class)
public class ShadowdGameAppAndroidLib
{
	private static final String TAG = "dGameEngine";

	@Implementation
	protected static void __staticInitializer__()
	{
	}

	@Implementation
	protected static void sendEvent(int _type, int _code, float _x, float _y, String _text, String _data)
	{
		Log.i(TAG, "sendEvent "+_type+" "+_code+" "+_x+" "+_y+" "+_text+" "+_data);
	}

	@Implementation
	protected static void pauseMusic()
	{
		Log.i(TAG, "pauseMusic");
	}

	@Implementation
	protected static void resumeMusic()
	{
		Log.i(TAG, "resumeMusic");
	}
}
