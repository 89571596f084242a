// Stand-in for the InMobi ad SDK, which can't be had here: it serves no ads and uses no
// network. The banner is an empty view; each setter writes one log line with its value.
package com.inmobi.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.Map;

public class InMobiBanner extends FrameLayout
{
	public enum AnimationType { ANIMATION_OFF, ANIMATION_ALPHA, ROTATE_HORIZONTAL_AXIS, ROTATE_VERTICAL_AXIS }

	public interface BannerAdListener
	{
		void onAdLoadSucceeded(InMobiBanner ad);

		void onAdLoadFailed(InMobiBanner ad, InMobiAdRequestStatus status);

		void onAdDisplayed(InMobiBanner ad);

		void onAdDismissed(InMobiBanner ad);

		void onAdInteraction(InMobiBanner ad, Map<Object, Object> params);

		void onUserLeftApplication(InMobiBanner ad);

		void onAdRewardActionCompleted(InMobiBanner ad, Map<Object, Object> rewards);
	}

	private final long placementId;
	private BannerAdListener listener;

	public InMobiBanner(Context context, long placementId)
	{
		super(context);
		this.placementId = placementId;
	}

	public void setListener(BannerAdListener listener) { this.listener = listener; }

	public void setRefreshInterval(int seconds) { log("setRefreshInterval", seconds); }

	public void setKeywords(String keywords) { log("setKeywords", keywords); }

	public void disableHardwareAcceleration() { log("disableHardwareAcceleration", ""); }

	public void setAnimationType(AnimationType type) { log("setAnimationType", type); }

	public void setEnableAutoRefresh(boolean enabled) { log("setEnableAutoRefresh", enabled); }

	public void setExtras(Map<String, String> extras) { log("setExtras", extras); }

	/**
	 * Reports its result through the listener on the caller's thread before returning. The InMobi
	 * SDK fetches the ad over the network and calls the listener later.
	 */
	public void load()
	{
		log("load", placementId);
		InMobiAdRequestStatus failure = InMobiAdRequestStatus.forLoad(placementId);
		if (failure != null)
			listener.onAdLoadFailed(this, failure);
		else
			listener.onAdLoadSucceeded(this);
	}

	private static void log(String call, Object value)
	{
		Log.i("InMobiBanner", call + " " + value);
	}
}
