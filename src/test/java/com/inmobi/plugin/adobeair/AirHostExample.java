/*
 * Runs one scripted session that asserts nothing: it sets the log level, initializes the SDK with
 * an account and targeting options, creates, loads and removes a banner, then loads, checks and
 * shows an interstitial. It ends by counting the Google Play services context's functions. The
 * banner and the interstitial are each addressed afterwards through the ref string given when they
 * were made.
 */
package com.inmobi.plugin.adobeair;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.heyzap.sdk.extensions.googleplayservices.GooglePlayServicesLib;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does the AIR runtime's part, which can't be had here: loads the extensions and calls
 * their functions by name, as an ActionScript app would. Run: mvn -q test -Dtest=AirHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample
{
	@Test
	public void run() throws Exception
	{
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FREContext context = new NativeExtension().createContext("com.inmobi.plugin.adobeair");
		// Set before any function is called, since the stub context hands back only the Activity
		// stored here, and null before that.
		context.setActivity(activity);
		Map<String, FREFunction> functions = context.getFunctions();

		FREObject options = FREObject.newObject("Object", null);
		options.setProperty("gender", FREObject.newObject("GENDER_MALE"));
		options.setProperty("age", FREObject.newObject("28"));
		options.setProperty("interests", FREObject.newObject("games,puzzles"));

		FREObject placement = FREObject.newObject("1447912324502");
		FREObject ref = FREObject.newObject("banner1");
		FREObject version = FREObject.newObject("1.0");
		FREObject tp = FREObject.newObject("c_adobeair");
		functions.get("setLogLevel").call(context, new FREObject[] { FREObject.newObject("LOGLEVEL_DEBUG") });
		functions.get("initialize").call(context, new FREObject[] { FREObject.newObject("4028cb8b2c3a0b45012c406824e800a4"), options });
		// Arguments go width, height, placement, version, tp, ref; loadBanner and removeBanner
		// find this banner through the ref banner1.
		functions.get("createBanner").call(context, new FREObject[] { FREObject.newObject(320), FREObject.newObject(50), placement, version, tp, ref });
		functions.get("loadBanner").call(context, new FREObject[] { ref });
		functions.get("removeBanner").call(context, new FREObject[] { ref });

		FREObject interstitial = FREObject.newObject("interstitial1");
		functions.get("loadInterstitial").call(context, new FREObject[] { placement, interstitial, version, tp });
		// The reply wraps a Boolean, so getAsBool works; it throws FRETypeMismatchException if the
		// function returned anything else.
		FREObject ready = functions.get("isInterstitialReady").call(context, new FREObject[] { interstitial });
		System.out.println("isInterstitialReady: " + ready.getAsBool());
		functions.get("showInterstitial").call(context, new FREObject[] { interstitial });

		FREContext playServices = new GooglePlayServicesLib().createContext("");
		System.out.println("GooglePlayServicesLib functions: " + playServices.getFunctions().size());
	}
}
