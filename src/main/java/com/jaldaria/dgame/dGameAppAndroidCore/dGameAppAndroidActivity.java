package com.jaldaria.dgame.dGameAppAndroidCore;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher: shows the game's view and starts the ad provider that myConfig selects.
 */
public class dGameAppAndroidActivity extends Activity
{
	@Override
	protected void onCreate(Bundle _savedInstanceState)
	{
		super.onCreate(_savedInstanceState);
		// The view is set first, since the TT banner is laid over the content view.
		setContentView(new dGameAppAndroidView(this));

		myPlayable playable = myConfig.TT_APP_ID.length() > 0 ? new myPlayableTT() : new myPlayableUnity();
		playable.Init(this);
	}
}
