/*
 * The extension context for the AIR app: getFunctions maps each ActionScript function name to the
 * FREFunction that handles it. The function classes cast the FREContext they receive to this type
 * to reach the host activity. dispose does nothing, so stored ads are not released here.
 */
package com.inmobi.plugin.adobeair;

import android.widget.LinearLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.InMobiNative;

import java.util.HashMap;
import java.util.Map;

public class NativeContext extends FREContext
{
	public InMobiBanner 	adView = null;
	public InMobiNative inMobiNative;
	public LinearLayout linearLayout;
	public InMobiInterstitial interstitial;
	
	public boolean isInmobiInit = false;
	
	@Override
	public void dispose() 
	{
		
	}

	@Override
	public Map<String, FREFunction> getFunctions() 
	{
		// A new map with fresh function instances is built on each call; interstitials stay shared
		// across those instances through LoadInterstitial's static map.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		functionMap.put("initialize", new InmobiInitialize());
		functionMap.put("createBanner", new CreateBanner());
		functionMap.put("loadBanner", new LoadBanner());
		functionMap.put("removeBanner", new RemoveBanner());
		functionMap.put("isInterstitialReady", new IsInterstitialReady());
		functionMap.put("showInterstitial", new ShowInterstitial());
		functionMap.put("loadInterstitial", new LoadInterstitial());
		functionMap.put("setLogLevel", new LogLevel());
		return functionMap;
	}

}
