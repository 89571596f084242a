// Stand-in for the Adobe AIR runtime's Java API (com.adobe.fre), which can't be had here.
// The host hands the context its Activity; a status event, which the runtime would raise
// in ActionScript, is written as one log line.
package com.adobe.fre;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public abstract class FREContext
{
	private Activity activity;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity()
	{
		return activity;
	}

	public void setActivity(Activity activity)
	{
		this.activity = activity;
	}

	public void dispatchStatusEventAsync(String code, String level)
	{
		// Logs at once; AIR delivers the event later.
		Log.i("StatusEvent", code + " " + level);
	}
}
