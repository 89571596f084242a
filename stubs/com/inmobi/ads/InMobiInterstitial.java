// Stand-in for the InMobi ad SDK, which can't be had here: it serves no ads and uses no
// network. A loaded ad is ready until it is shown once.
package com.inmobi.ads;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class InMobiInterstitial
{
	public interface InterstitialAdListener
	{
		void onAdRewardActionCompleted(InMobiInterstitial ad, Map<Object, Object> rewards);

		void onAdDisplayed(InMobiInterstitial ad);

		void onAdDismissed(InMobiInterstitial ad);

		void onAdInteraction(InMobiInterstitial ad, Map<Object, Object> params);

		void onAdLoadSucceeded(InMobiInterstitial ad);

		void onAdLoadFailed(InMobiInterstitial ad, InMobiAdRequestStatus status);

		void onUserLeftApplication(InMobiInterstitial ad);
	}

	private final long placementId;
	private final InterstitialAdListener listener;
	private boolean ready;

	public InMobiInterstitial(Context context, long placementId, InterstitialAdListener listener)
	{
		this.placementId = placementId;
		this.listener = listener;
	}

	public void setKeywords(String keywords) { log("setKeywords", keywords); }

	public void disableHardwareAcceleration() { log("disableHardwareAcceleration", ""); }

	public void setExtras(Map<String, String> extras) { log("setExtras", extras); }

	/**
	 * The result reaches the listener before load returns. The InMobi SDK loads over the network
	 * and calls the listener later.
	 */
	public void load()
	{
		log("load", placementId);
		InMobiAdRequestStatus failure = InMobiAdRequestStatus.forLoad(placementId);
		ready = failure == null;
		if (ready)
			listener.onAdLoadSucceeded(this);
		else
			listener.onAdLoadFailed(this, failure);
	}

	public boolean isReady()
	{
		return ready;
	}

	public void show()
	{
		log("show", ready);
		if (ready) {
			ready = false;
			listener.onAdDisplayed(this);
		}
	}

	private static void log(String call, Object value)
	{
		Log.i("InMobiInterstitial", call + " " + value);
	}
}
