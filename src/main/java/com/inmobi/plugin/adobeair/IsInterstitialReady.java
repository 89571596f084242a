/*
 * Answers ActionScript's isInterstitialReady call by looking up the interstitial stored under the
 * given reference and returning the ad's ready state as a Boolean FREObject.
 */
package com.inmobi.plugin.adobeair;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class IsInterstitialReady implements FREFunction
{
	/**
	 * LoadInterstitial's lookup map is static, so this separate instance sees every interstitial
	 * registered by the loadInterstitial function.
	 */
	LoadInterstitial interstitial=new LoadInterstitial(); 
	InmobiInterstitial inmobiInterstitial = null;
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		boolean isready = false;
		try
		{
			if(args[0].getAsString() != "" && args[0].getAsString() != null)
			{
				String val=args[0].getAsString();
				Log.d("Interstitial", val);
				inmobiInterstitial=interstitial.getStoredInterstitial(val);
				if(inmobiInterstitial != null)
					{
						isready=inmobiInterstitial.interstitialAdView.isReady();
						Log.d("Interstitial", String.valueOf(isready));
					}
			}
			// False comes back when the reference is not registered; null is returned only after
			// an FRE exception is caught.
			return FREObject.newObject(isready);
		}
		catch (FREWrongThreadException e) 
		{
			Log.d("Interstitial", "Something wrong with the state of Interstitial"+e);
		} 
		catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		}
		return null;
	}
}
