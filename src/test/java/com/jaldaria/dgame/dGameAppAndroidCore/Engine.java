package com.jaldaria.dgame.dGameAppAndroidCore;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/**
 * What the tests share: starting the game as Android does, running the main looper, and reading
 * the calls that reached the engine stand-in.
 */
class Engine
{
	static final String EVENT = "sendEvent 13 48 0.0 0.0 null null";

	static myPlayable start()
	{
		Robolectric.buildActivity(dGameAppAndroidActivity.class).setup();
		return myPlayable.Instance;
	}

	static List<String> calls()
	{
		return ShadowLog.getLogsForTag("dGameEngine").stream().map(_item -> _item.msg).collect(Collectors.toList());
	}

	static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper while real time passes, as the providers' retry timers need. */
	static void idleUntil(BooleanSupplier _done) throws InterruptedException
	{
		for ( int i = 0; i < 150 && !_done.getAsBoolean(); i++ )
		{
			Thread.sleep(100);
			idle();
		}
	}
}
