package com.inmobi.plugin.adobeair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.heyzap.sdk.extensions.googleplayservices.GooglePlayServicesLib;
import com.inmobi.ads.InMobiBanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NativeExtensionTest
{
	private static final String PLACEMENT = "1447912324502";

	private Activity activity;
	private FREContext context;
	private Map<String, FREFunction> functions;

	@Before
	public void setUp()
	{
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Each test gets its own context, but every test also uses its own refs, because
		// CreateBanner.bannerMaps and LoadInterstitial.interstitialMaps are static maps read
		// directly here.
		context = new NativeExtension().createContext("com.inmobi.plugin.adobeair");
		context.setActivity(activity);
		functions = context.getFunctions();
	}

	/** Calls a function by name as ActionScript would: Strings and ints become FREObjects. */
	private FREObject call(String name, Object... args)
	{
		FREObject[] freArgs = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			Object arg = args[i];
			// Integers are wrapped as ints and any FREObject passes through as is; any other type
			// fails with a ClassCastException.
			freArgs[i] = arg instanceof String ? FREObject.newObject((String) arg)
					: arg instanceof Integer ? FREObject.newObject((Integer) arg) : (FREObject) arg;
		}
		// A name the context doesn't offer gives null here, and so a NullPointerException.
		return functions.get(name).call(context, freArgs);
	}

	/** An ActionScript Object with the given string properties. */
	private static FREObject options(String... keysAndValues) throws Exception
	{
		FREObject object = FREObject.newObject("Object", null);
		// Reads keys and values in pairs, so keysAndValues must have an even length; an odd count
		// runs past the end of the array.
		for (int i = 0; i < keysAndValues.length; i += 2)
			object.setProperty(keysAndValues[i], FREObject.newObject(keysAndValues[i + 1]));
		return object;
	}

	private void initialized()
	{
		call("initialize", "4028cb8b2c3a0b45012c406824e800a4");
		// Drops the init lines so that later assertions see only what follows.
		ShadowLog.clear();
	}

	private void loadedBanner(String ref, int width, int height, String placement)
	{
		initialized();
		call("createBanner", width, height, placement, "1.0", "air", ref);
		call("loadBanner", ref);
	}

	private static List<String> logs(String tag)
	{
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	private static InMobiBanner adView(String ref)
	{
		return CreateBanner.bannerMaps.get(ref).adview;
	}

	@Test
	public void initializeHandsTheAccountAndTheGivenOptionsToTheSdkOnce() throws Exception
	{
		// Every option here is a string except income, which is set below as an int. City, state
		// and country are expected to reach the SDK together as one call. setLatLongAcu is
		// expected to become one location whose float accuracy prints as 10.0.
		FREObject opts = options("gender", "GENDER_FEMALE", "age", "30", "city", "Bangalore",
				"state", "Karnataka", "country", "India", "setLatLongAcu", "12.9,77.6,10");
		opts.setProperty("income", FREObject.newObject(50000));
		call("initialize", "acc1", opts);
		// A second initialize with another account is expected to write nothing, so acc2 never
		// appears in the log.
		call("initialize", "acc2");

		// income is not a string and the rest are not given: all skipped
		assertEquals(Arrays.asList("init acc1", "setGender FEMALE", "setAge 30", "setLocation 12.9,77.6,10.0",
				"setLocationWithCityStateCountry Bangalore,Karnataka,India"), logs("InMobiSdk"));
	}

	@Test
	public void setLogLevelMapsTheNameAndFallsBackToNone()
	{
		call("setLogLevel", "LOGLEVEL_DEBUG");
		call("setLogLevel", "LOGLEVEL_ERROR");
		call("setLogLevel", "LOGLEVEL_VERBOSE");

		assertEquals(Arrays.asList("setLogLevel DEBUG", "setLogLevel ERROR", "setLogLevel NONE"), logs("InMobiSdk"));
	}

	@Test
	public void createBannerSetsItsOptionsAndRaisesRefreshIntervalsUnder20() throws Exception
	{
		// A refreshInterval of 10 is expected to be logged as 20, while 60 passes unchanged. cb3
		// gives no refresh interval, keywords or animation, so it adds no setter lines.
		call("createBanner", 320, 50, PLACEMENT, "1.0", "air", "cb1",
				options("refreshInterval", "10", "keywords", "games", "animation", "ANIMATION_ALPHA"));
		call("createBanner", 320, 50, PLACEMENT, "1.0", "air", "cb2", options("refreshInterval", "60"));
		call("createBanner", 320, 50, PLACEMENT, "1.0", "air", "cb3", options("posX", "", "posY", "12"));

		assertEquals(Arrays.asList("setRefreshInterval 20", "setKeywords games", "setAnimationType ANIMATION_ALPHA",
				"setRefreshInterval 60"), logs("InMobiBanner"));
		// Creating a banner alone leaves it off the screen until loadBanner.
		assertNull(adView("cb1").getParent());
		assertEquals(12, CreateBanner.bannerMaps.get("cb3").posY);
	}

	@Test
	public void loadBannerPutsTheAdOnTheActivityAndReportsIt()
	{
		loadedBanner("lb", 320, 50, PLACEMENT);

		View content = activity.findViewById(android.R.id.content);
		// The ad sits inside one container view that is added to the Activity's content view,
		// hence the two getParent calls.
		assertSame(content, ((View) adView("lb").getParent()).getParent());
		// The stub context logs each status event as its code, a space, then its level.
		assertEquals(Arrays.asList("onBannerAdLoadSucceeded Event"), logs("StatusEvent"));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void bannerSizesAreScaledByDensityAndOthersFallBackTo320x50()
	{
		// Under xhdpi the density is 2. 300x250 is kept and doubled to 600x500, while 100x100 is
		// not a supported size, becomes 320x50 and is doubled to 640x100.
		loadedBanner("size1", 300, 250, PLACEMENT);
		loadedBanner("size2", 100, 100, PLACEMENT);

		ViewGroup.LayoutParams supported = adView("size1").getLayoutParams();
		ViewGroup.LayoutParams fallback = adView("size2").getLayoutParams();
		assertEquals(Arrays.asList(600, 500, 640, 100),
				Arrays.asList(supported.width, supported.height, fallback.width, fallback.height));
	}

	@Test
	public void additionalParamsAreSplitIntoRequestParams() throws Exception
	{
		// Pairs are split on commas and each pair on its colon: a:1,b:2 gives a=1 and b=2. These
		// are added to the tp and tp-ver entries taken from the arguments.
		call("createBanner", 320, 50, PLACEMENT, "1.0", "air", "ap", options("additionalParams", "a:1,b:2"));
		call("loadInterstitial", PLACEMENT, "ap-i", "1.0", "air", options("additionalParams", "c:3"));

		Map<String, String> banner = new HashMap<String, String>();
		banner.put("tp", "air");
		banner.put("tp-ver", "1.0");
		// Copied before a and b are added, so the interstitial map holds only tp, tp-ver and c.
		Map<String, String> interstitial = new HashMap<String, String>(banner);
		banner.put("a", "1");
		banner.put("b", "2");
		interstitial.put("c", "3");
		assertEquals(banner, CreateBanner.bannerMaps.get("ap").reqParams);
		assertEquals(interstitial, LoadInterstitial.interstitialMaps.get("ap-i").reqParams);
	}

	@Test
	public void removeBannerTakesTheAdOffTheScreenAndForgetsTheRef()
	{
		loadedBanner("rb", 320, 50, PLACEMENT);
		InMobiBanner ad = adView("rb");
		call("removeBanner", "rb");

		assertNull(ad.getParent());
		assertFalse(CreateBanner.bannerMaps.containsKey("rb"));
	}

	@Test
	public void removeBannerAfterASecondLoadTakesTheAdOffTheScreen()
	{
		loadedBanner("rb2", 320, 50, PLACEMENT);
		// After a second load of the same ref, removeBanner must still be able to detach the one
		// ad.
		call("loadBanner", "rb2");
		InMobiBanner ad = adView("rb2");
		call("removeBanner", "rb2");

		assertNull(ad.getParent());
	}

	@Test
	public void anEmptyPlacementIdFailsTheLoadWithInvalidRequest()
	{
		loadedBanner("ep", 320, 50, "");
		call("loadInterstitial", "", "ep-i", "1.0", "air");

		assertEquals(Arrays.asList("onAdLoadFailed Loading of ad failed due toINVALID_REQUEST",
				"onAdLoadFailed Loading of ad failed due toINVALID_REQUEST"), logs("StatusEvent"));
	}

	@Test
	public void loadInterstitialReportsTheLoadedAd()
	{
		initialized();
		call("loadInterstitial", PLACEMENT, "li", "1.0", "air");

		assertEquals(Arrays.asList("onIntAdLoadSucceeded Event"), logs("StatusEvent"));
	}

	@Test
	public void isInterstitialReadyAnswersTrueOnceLoaded() throws Exception
	{
		initialized();
		call("loadInterstitial", PLACEMENT, "ir", "1.0", "air");

		assertTrue(call("isInterstitialReady", "ir").getAsBool());
	}

	@Test
	public void showInterstitialDisplaysTheLoadedAd()
	{
		initialized();
		call("loadInterstitial", PLACEMENT, "si", "1.0", "air");
		// Clears the load event, so that only what show reports is left.
		ShadowLog.clear();
		call("showInterstitial", "si");

		assertEquals(Arrays.asList("onAdDisplayed Event"), logs("StatusEvent"));
	}

	@Test
	public void aRefThatWasNeverCreatedDoesNothing() throws Exception
	{
		call("loadBanner", "none");
		call("removeBanner", "none");
		// showInterstitial on an unknown ref is expected to log nothing, unlike the two banner
		// calls.
		call("showInterstitial", "none");

		assertEquals(Arrays.asList("No banner ad loaded", "No banner to remove"), logs("com.inmobi.plugin.adobeair"));
		assertFalse(call("isInterstitialReady", "none").getAsBool());
		assertTrue(logs("StatusEvent").isEmpty());
	}

	@Test
	public void googlePlayServicesContextOffersNoFunctions()
	{
		assertTrue(new GooglePlayServicesLib().createContext("").getFunctions().isEmpty());
	}
}
