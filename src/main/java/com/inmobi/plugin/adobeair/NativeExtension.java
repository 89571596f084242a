/*
 * Extension entry point for AIR: initialize and dispose do nothing, and createContext returns a
 * new NativeContext for any extension id.
 */
package com.inmobi.plugin.adobeair;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class NativeExtension implements FREExtension 
{
	@Override
	public void dispose() 
	{
	}

	@Override
	public void initialize() 
	{
	}

	@Override
	public FREContext createContext(String extId) 
	{
		Log.d("AIR Debug", "In Inmobi extension");
		return new NativeContext();
	}
}
