/*
 * Wraps one InMobi interstitial ad for the AIR extension: loadInterstitial builds the ad against
 * the host activity, gathers request extras, applies optional settings read from an ActionScript
 * object and starts the load. The same object is registered as the ad's listener, so each ad
 * callback comes back here and is forwarded to ActionScript as a status event on the stored
 * FREContext. The fields tp, tp_version, optionalParams and inmobicontext must be set before
 * loadInterstitial runs, since it reads them directly, and context must be set before any callback
 * arrives.
 */
package com.inmobi.plugin.adobeair;

import android.util.Log;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FRENoSuchNameException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiInterstitial;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class InmobiInterstitial implements InMobiInterstitial.InterstitialAdListener
{


	/**
	 * Extras sent with the ad request; recreated on each load with the tp entries, then extended
	 * by any additionalParams pairs.
	 */
	HashMap<String, String> reqParams;

	String tp;
	String tp_version;
	/**
	 * ActionScript object whose properties keywords, disableHardwareAcceleration and
	 * additionalParams are read; null skips that step entirely.
	 */
	FREObject optionalParams = null;
	FREContext context = null;
	NativeContext inmobicontext = null;
	InMobiInterstitial interstitialAdView = null;

	void loadInterstitial(long placementId) {
		interstitialAdView = new InMobiInterstitial(inmobicontext.getActivity(),
				placementId, this);
		// Created after the ad view so setOptionalParams can add pairs to it before setExtras
		// hands it to the ad.
		reqParams = new HashMap<String, String>();
		reqParams.put("tp", tp);
		reqParams.put("tp-ver", tp_version);

		ArrayList<String> params = new ArrayList<String>(Arrays.asList("keywords",
				"disableHardwareAcceleration","additionalParams"));
		Iterator<String> it=params.listIterator();
		// The null check sits in the loop condition, so with no optional object the loop never
		// runs. Because it.next() is the first statement in the try, a failure reading one
		// property is caught and the loop still moves on to the next name.
		while(optionalParams != null && it.hasNext())
		{

			try {
				String param = it.next();
				String value = optionalParams.getProperty(param).getAsString();
				setOptionalParams(param,value);			
			} 
			catch (FRETypeMismatchException e) {
				System.out.println("Key not found");
			} catch (FREInvalidObjectException e) {
				e.printStackTrace();
			} catch (FREWrongThreadException e) {
				e.printStackTrace();
			} catch (FRENoSuchNameException e) {
				e.printStackTrace();
			} catch (FREASErrorException e) {
				e.printStackTrace();
			}
		}

		// Extras are set only after every optional param is applied, because additionalParams adds
		// entries to reqParams.
		interstitialAdView.setExtras(reqParams);
		interstitialAdView.load();
	}

	public void setOptionalParams(String param, String value){
		if ("keywords".equals(param)) 
		{
			interstitialAdView.setKeywords(value);
		}
		else if ("disableHardwareAcceleration".equals(param))
		{
			// Only the exact uppercase string TRUE disables hardware acceleration; any other value
			// does nothing.
			if(value.equals("TRUE"))
				interstitialAdView.disableHardwareAcceleration();	
		}	
		else if("additionalParams".equals(param)){
			// "key:value" pairs, separated by commas
			if(value.contains(",")){
				// Example: "age:25,gender:m" splits into two pairs, and each is split on its
				// colon, giving entries age to 25 and gender to m.
				String[] content=value.split(",");

				for (String p : content) {
					reqParams.put(p.split(":")[0], p.split(":")[1]);
				}
			}				 
			else {
				
					// A single pair with no comma, such as "age:25", adds one entry; only the text
					// between the first and second colon becomes the value.
					reqParams.put(value.split(":")[0], value.split(":")[1]);
				
			}
		}		

	}

	@Override
	public void onAdRewardActionCompleted(InMobiInterstitial ad,
			Map<Object, Object> rewards) {
		Log.d("IntListener", "onAdRewardActionCompleted");
		Iterator<Object> it = rewards.keySet().iterator();
		while (it.hasNext()) {
			String key_Rewards = it.next().toString();
			String value_Rewards = rewards.get(key_Rewards).toString();

	    }
		// The rewards map goes to ActionScript as a JSON string; MaptoJsonUtil gives "{}" if the
		// conversion throws.
		context.dispatchStatusEventAsync("onAdRewardActionCompleted",MaptoJsonUtil.mapToJSONObject(rewards));

	}

	@Override
	public void onAdDisplayed(InMobiInterstitial ad) {
		Log.d("IntListener", "onAdDisplayed");
		context.dispatchStatusEventAsync("onAdDisplayed", "Event");
	}

	@Override
	public void onAdDismissed(InMobiInterstitial ad) {
		Log.d("IntListener", "onAdDismissed");
		context.dispatchStatusEventAsync("onAdDismissed", "Event");
	}

	@Override
	public void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params) {
		Log.d("IntListener", "onAdInteraction");
		context.dispatchStatusEventAsync("onAdInteraction", MaptoJsonUtil.mapToJSONObject(params));
	}

	@Override
	public void onAdLoadSucceeded(InMobiInterstitial ad) {
		Log.d("IntListener", "onAdLoadSucceeded");			
		// The event name carries an Int prefix, which keeps it distinct from the banner's
		// onBannerAdLoadSucceeded.
		context.dispatchStatusEventAsync("onIntAdLoadSucceeded", "Event");
	}

	@Override
	public void onAdLoadFailed(InMobiInterstitial interstitialAdView,
			InMobiAdRequestStatus status) {
		String statusMsg;
		// Maps the SDK status code to a fixed text; NETWORK_UNREACHABLE and any unlisted code both
		// give NETWORK_ERROR, and REQUEST_INVALID gives INVALID_REQUEST.
		switch (status.getStatusCode()) {
		case SERVER_ERROR:
			statusMsg = "SERVER_ERROR";
	        break; 

		case REQUEST_TIMED_OUT:
			statusMsg = "REQUEST_TIMED_OUT";
			break; 

		case INTERNAL_ERROR:
			statusMsg = "INTERNAL_ERROR";
			break; 		
			


		case REQUEST_INVALID : 
			statusMsg = "INVALID_REQUEST";
			break;

		case NETWORK_UNREACHABLE: 
			statusMsg = "NETWORK_ERROR";
			break;

		case NO_FILL: 
			statusMsg = "NO_FILL";
			break;
		
		case REQUEST_PENDING: 
			statusMsg = "REQUEST_PENDING";
			break;
		
		case EARLY_REFRESH_REQUEST: 
			statusMsg = "EARLY_REFRESH_REQUEST";
			break;
		
		default : 
			statusMsg = "NETWORK_ERROR";
		}
		
		Log.d("IntListener", "onAdLoadFailed");
		// The text is appended with no space, so NO_FILL yields "Loading of ad failed due
		// toNO_FILL".
		context.dispatchStatusEventAsync("onAdLoadFailed", "Loading of ad failed due to"+statusMsg);
	}

	@Override
	public void onUserLeftApplication(InMobiInterstitial ad) {
		Log.d("IntListener", "onUserLeftApplication");
		context.dispatchStatusEventAsync("onUserLeftApplication", "Event");
	}
}
