/*
 * Native function that builds a banner from ActionScript arguments: it reads the requested size,
 * placement id, two version strings, a reference key and an optional options object, then converts
 * the size to pixels with the display density. The banner is registered under its reference key in
 * a static map shared by every instance, and the ad view is created only when that key is new, so
 * a repeated key leaves the earlier banner in place and drops the new one. FRE read errors and
 * IllegalStateException are printed, and the call returns null.
 */
package com.inmobi.plugin.adobeair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

import java.util.HashMap;

public class CreateBanner implements FREFunction {

	/**
	 * Last accepted size in points; these are kept between calls on this instance, so a -1
	 * argument reuses the previous call's value, or 0 before any.
	 */
	int inputWidth, inputHeight;
	InmobiBanner banner = null;
	/**
	 * Registry of banners keyed by the reference string; it is static, so all CreateBanner
	 * instances share one map.
	 */
	public static HashMap<String, InmobiBanner> bannerMaps = new HashMap<String, InmobiBanner>();

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		// Stays -1 when the third argument is an empty string.
		long placementId = -1;
		String bannerref = "";
		banner = new InmobiBanner();
		// Scale factor from density-independent points to pixels, e.g. 2.0 on a screen where one
		// point is two pixels.
		float density = context.getActivity().getResources()
				.getDisplayMetrics().density;

		try {

			if (args[0].getAsInt() != -1) {
				inputWidth = args[0].getAsInt();
			}

			if (args[1].getAsInt() != -1) {
				inputHeight = args[1].getAsInt();

			}

			// A non-empty string must be a decimal long; otherwise Long.parseLong throws
			// NumberFormatException, which none of the catch blocks below handle, so it propagates
			// out of call.
			if (!"".equals(args[2].getAsString())) {
				placementId = Long.parseLong(args[2].getAsString());
			}

			if (args[3].getAsString() != null) {
				banner.tp_version = args[3].getAsString();
			}

			if (args[4].getAsString() != null) {
				banner.tp = args[4].getAsString();
			}
			if (args[5].getAsString() != null) {
				bannerref = args[5].getAsString();
			}

			// The seventh argument is the options object that InmobiBanner.createBanner reads; any
			// other argument count clears it.
			if (args.length == 7) {
				banner.optionalParams = args[6];
			} else {
				banner.optionalParams = null;
			}

			banner.context = context;
			// The context passed in must be a NativeContext, or the cast throws
			// ClassCastException.
			banner.inmobicontext = (NativeContext) context;

			// Supported sizes are scaled to pixels; anything else falls back to 320x50
			if ((inputWidth == 320) && (inputHeight == 50)) {
				// Adding 0.5 before the int cast rounds to nearest: at density 1.5, 320 gives
				// 480.5 and becomes 480, and 50 gives 75.5 and becomes 75.
				banner.width = (int) (320 * density + 0.5f);
				banner.height = (int) (50 * density + 0.5f);

			} else if ((inputWidth == 300) && (inputHeight == 250)) {
				banner.width = (int) (300 * density + 0.5f);
				banner.height = (int) (250 * density + 0.5f);

			} else if ((inputWidth == 468) && (inputHeight == 60)) {
				banner.width = (int) (468 * density + 0.5f);
				banner.height = (int) (60 * density + 0.5f);
			} else if ((inputWidth == 728) && (inputHeight == 90)) {
				banner.width = (int) (728 * density + 0.5f);
				banner.height = (int) (90 * density + 0.5f);
			} else if ((inputWidth == 120) && (inputHeight == 600)) {
				banner.width = (int) (120 * density + 0.5f);
				banner.height = (int) (600 * density + 0.5f);
			} else {
				// Unsupported pairs such as 300x50 get the 320x50 pixel size, while inputWidth and
				// inputHeight keep the requested values.
				banner.width = (int) (320 * density + 0.5f);
				banner.height = (int) (50 * density + 0.5f);

			}

			
			// A banner whose key is already stored is discarded without being built.
			if (addStoredBanner(banner, bannerref)) {
				
				banner.createBanner(placementId);
			

			}

		}

		catch (IllegalStateException e) {

			e.printStackTrace();

		} catch (FRETypeMismatchException e) {

			e.printStackTrace();

		} catch (FREInvalidObjectException e) {

			e.printStackTrace();

		} catch (FREWrongThreadException e) {

			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Stores the banner and returns true only when the key is absent; an existing entry is never
	 * replaced.
	 */
	public Boolean addStoredBanner(InmobiBanner inmobiBanner, String bannerref) {

		if (!bannerMaps.containsKey(bannerref)) {
			bannerMaps.put(bannerref, inmobiBanner);
			return true;
		}
		return false;
	}

	/**
	 * Returns the stored banner for the key, or null when none is stored.
	 */
	public InmobiBanner getStoredBanner(String bannerref) {

		if (bannerMaps.containsKey(bannerref)) {
			return bannerMaps.get(bannerref);
		}
		return null;
	}

	/**
	 * Removing an absent key does nothing; once removed, the key can be registered again.
	 */
	public void removeStoredBanner(String bannerref) {

		bannerMaps.remove(bannerref);

	}

}
