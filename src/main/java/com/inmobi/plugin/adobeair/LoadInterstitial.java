/*
 * Handles ActionScript's loadInterstitial call: it reads placement id, reference key, tp version,
 * tp and an optional params object from the arguments, fills a new InmobiInterstitial with them,
 * registers it in a static map under the reference and starts the load. isInterstitialReady and
 * showInterstitial consult that map later, so a reference already present is neither replaced nor
 * reloaded.
 */
package com.inmobi.plugin.adobeair;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.util.HashMap;

public class LoadInterstitial implements FREFunction 
{

	FREContext context = null;
	NativeContext inmobicontext = null;
	InmobiInterstitial interstitial = null;
	/**
	 * Static, so every LoadInterstitial instance, including those held by the ready and show
	 * functions, shares one registry keyed by reference string.
	 */
	public static HashMap<String, InmobiInterstitial> interstitialMaps= new HashMap<String, InmobiInterstitial>();
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		this.context = context;
		this.inmobicontext = (NativeContext) context;
		// Stays -1 when the first argument is not read.
		long placementId = -1;

		String interstitialref = "";
		interstitial = new InmobiInterstitial();
		try 
		{
			Log.d("AIR Debug", "Inside load interstitial");
			if(args[0].getAsString() != null && args[0].getAsString() != "")
				placementId = Long.parseLong(args[0].getAsString());
			if(args[1].getAsString() != null && args[1].getAsString() != "")
				interstitialref = args[1].getAsString();
			if(args[2].getAsString() != null && args[2].getAsString() != "")
				interstitial.tp_version = args[2].getAsString();
			if(args[3].getAsString() != null && args[3].getAsString() != "")
				interstitial.tp = args[3].getAsString();
			// The fifth argument is optional; with exactly four, the optional settings are
			// skipped.
			if(args.length ==5)
				interstitial.optionalParams = args[4];
			else interstitial.optionalParams = null;		

			interstitial.context = context;

			interstitial.inmobicontext = (NativeContext) context;
			// Loads only when the reference is new; a repeated reference keeps the earlier object
			// and the fresh one is dropped.
			if(addStoredInterstitial(interstitial,interstitialref))
			    interstitial.loadInterstitial(placementId);
			
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * Stores the object and returns true when the key is new, otherwise returns false and leaves
	 * the map unchanged.
	 */
	public Boolean addStoredInterstitial(InmobiInterstitial interstitial,String interstitialref)
	{
		Boolean isadded = false;
		if(!interstitialMaps.containsKey(interstitialref))
		{
			 interstitialMaps.put(interstitialref, interstitial);
			 isadded = true;
		}
		else
			isadded = false;
		
		return isadded;
	}
	
	/**
	 * Returns null for an unknown reference.
	 */
	public InmobiInterstitial getStoredInterstitial(String interstitialref)
	{
		InmobiInterstitial inmobiInterstitial = null;
		if(interstitialMaps.containsKey(interstitialref))
			inmobiInterstitial = interstitialMaps.get(interstitialref);
		return inmobiInterstitial;
	}
}
