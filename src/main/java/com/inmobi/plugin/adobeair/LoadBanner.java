/*
 * Handles ActionScript's loadBanner call: it finds a banner created earlier under a string key,
 * places its ad view in a LinearLayout added over the activity content, attaches itself as the
 * banner listener and starts the load. Banner callbacks are then forwarded as status events
 * through the stored banner's FREContext. The inmobiBanner field holds the banner from the most
 * recent call, and every callback uses that field's context, whichever banner raised it.
 */
package com.inmobi.plugin.adobeair;

import android.util.Log;
import android.widget.LinearLayout;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;

import java.util.Iterator;
import java.util.Map;

public class LoadBanner implements FREFunction , InMobiBanner.BannerAdListener
{

	CreateBanner banner=new CreateBanner();
	InmobiBanner inmobiBanner = null;
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		try 
		{
			String key=args[0].getAsString();
			if(key != "" && key != null)
			{
			inmobiBanner=banner.getStoredBanner(key);
			
			if(inmobiBanner != null)
			{
				// Only the next statement depends on this check; the layout params, extras,
				// listener and load below run on every call that finds a banner.
				if(inmobiBanner.inmobicontext !=null && inmobiBanner.adview.getParent() == null)
					inmobiBanner.linearLayout=new LinearLayout(inmobiBanner.inmobicontext.getActivity());
							// The banner's size comes from the width and height stored on it.
							LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
									inmobiBanner.width, inmobiBanner.height);
							inmobiBanner.adview.setExtras(inmobiBanner.reqParams);
							// Re-checked so a view already attached by an earlier call is not
							// added again; Android's addView throws for a child that already has a
							// parent.
							if(inmobiBanner.adview.getParent() == null){
								inmobiBanner.linearLayout.addView(inmobiBanner.adview, params);
								// Padding on a full-screen layout offsets the banner by posX and
								// posY from the top-left corner.
								inmobiBanner.linearLayout.setPadding(inmobiBanner.posX,inmobiBanner.posY,0,0);
							inmobiBanner.inmobicontext.getActivity().addContentView(inmobiBanner.linearLayout, new LinearLayout.LayoutParams(
									LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
							}
							// With LoadBanner.this as listener, callbacks land in the methods
							// below and read the inmobiBanner field.
							inmobiBanner.adview.setListener(LoadBanner.this);
							inmobiBanner.adview.load();						
			  }
			else
			{
				Log.d("com.inmobi.plugin.adobeair","No banner ad loaded");
			}
		
			}
		}
		 catch (FRETypeMismatchException e) {
			e.printStackTrace();
		} catch (FREInvalidObjectException e) {
			e.printStackTrace();
		} catch (FREWrongThreadException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onAdLoadSucceeded(InMobiBanner adView) {
		Log.d("com.inmobi.plugin.adobeair", "onAdLoadSucceeded");
		// Banner success has its own event name, while failure and the other events share names
		// with the interstitial.
		inmobiBanner.context.dispatchStatusEventAsync("onBannerAdLoadSucceeded","Event");
		
	}

	@Override
	public void onAdLoadFailed(InMobiBanner adView, InMobiAdRequestStatus status) 
	{
		String statusMsg;
		// Same mapping as the interstitial: NETWORK_UNREACHABLE and any unlisted code both give
		// NETWORK_ERROR.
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
		Log.d("com.inmobi.plugin.adobeair","onAdLoadFailed");
		inmobiBanner.context.dispatchStatusEventAsync("onAdLoadFailed","Loading of ad failed due to"+statusMsg);
		
	}

	@Override
	public void onAdDisplayed(InMobiBanner adView) {
		Log.d("com.inmobi.plugin.adobeair","onAdDisplayed");
		inmobiBanner.context.dispatchStatusEventAsync("onAdDisplayed","Event");
		
	}

	@Override
	public void onAdDismissed(InMobiBanner adView) {
		Log.d("com.inmobi.plugin.adobeair","onAdDismissed");
		inmobiBanner.context.dispatchStatusEventAsync("onAdDismissed","Event");
		
	}

	@Override
	public void onAdInteraction(InMobiBanner adView, Map<Object, Object> params) {
		Log.d("com.inmobi.plugin.adobeair","onAdInteraction");
		inmobiBanner.context.dispatchStatusEventAsync("onAdInteraction",MaptoJsonUtil.mapToJSONObject(params));
		
	}

	@Override
	public void onUserLeftApplication(InMobiBanner adView) {
		Log.d("com.inmobi.plugin.adobeair","onUserLeftApplication");
		inmobiBanner.context.dispatchStatusEventAsync("onUserLeftApplication","Event");
		
	}

	@Override
	public void onAdRewardActionCompleted(InMobiBanner adunit,
			Map<Object, Object> rewards) {
		Log.d("com.inmobi.plugin.adobeair","onAdRewardActionCompleted");
		// Each reward pair is logged before the whole map is sent to ActionScript as JSON.
		Iterator<Object> it = rewards.keySet().iterator();
		while (it.hasNext()) {
			String key_Rewards = it.next().toString();
			String value_Rewards = rewards.get(key_Rewards).toString();
			Log.d("testing", key_Rewards+":"+value_Rewards);
		}
		inmobiBanner.context.dispatchStatusEventAsync("onAdRewardActionCompleted",MaptoJsonUtil.mapToJSONObject(rewards));
		
	}
}
