/*
 * A SurfaceView that the activity sets as its content view; each constructor call stores the
 * newest view in Instance, and its music methods only forward to the native library.
 */
package com.jaldaria.dgame.dGameAppAndroidCore;

import android.content.Context;
import android.view.SurfaceView;

/**
 * The game's view. The engine draws into its surface.
 */
public class dGameAppAndroidView extends SurfaceView
{
	public static dGameAppAndroidView Instance;

	public dGameAppAndroidView(Context _context)
	{
		super(_context);
		Instance = this;
	}

	public void PauseMusic()
	{
		dGameAppAndroidLib.pauseMusic();
	}

	public void ResumeMusic()
	{
		dGameAppAndroidLib.resumeMusic();
	}
}
