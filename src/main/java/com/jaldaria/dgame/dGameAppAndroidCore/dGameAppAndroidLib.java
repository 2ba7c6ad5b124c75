package com.jaldaria.dgame.dGameAppAndroidCore;

/**
 * The Java face of the engine's native library, which holds the engine and the game.
 */
public class dGameAppAndroidLib
{
	static
	{
		System.loadLibrary("dGameAppAndroid");
	}

	public static native void sendEvent(int _type, int _code, float _x, float _y, String _text, String _data);

	public static native void pauseMusic();

	public static native void resumeMusic();
}
