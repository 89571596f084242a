/*
 * Holds the state of one banner: CreateBanner fills in its size, context, version strings and
 * options object, then createBanner builds the ad view and a request-parameter map and applies
 * each recognised option. Options are read one name at a time from the options object and passed
 * as strings to setOptionalParams. That method either configures the ad view, records the position
 * in posX and posY, or adds entries to reqParams. Because setOptionalParams writes to adview and
 * reqParams, it must run after createBanner has created them.
 */
package com.inmobi.plugin.adobeair;

import android.annotation.SuppressLint;
import android.widget.LinearLayout;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FRENoSuchNameException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.inmobi.ads.InMobiBanner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public class InmobiBanner {

	/**
	 * Options object from the seventh argument, or null when none was passed.
	 */
	FREObject optionalParams = null;
	FREContext context = null;
	NativeContext inmobicontext = null;
	InMobiBanner adview = null;
	int posX = 0;
	int posY = 0;
	String tp_version, tp;
	public LinearLayout linearLayout = null;
	/**
	 * Request parameters, starting with tp and tp-ver and extended with the pairs from
	 * additionalParams.
	 */
	HashMap<String, String> reqParams;

	/**
	 * Pixel sizes, already scaled by display density in CreateBanner.
	 */
	int height, width;

	public void createBanner(long placementId) {

		if (inmobicontext != null) {
			// The layout is created only when a native context is set.
			linearLayout = new LinearLayout(inmobicontext.getActivity());
		}

		adview = new InMobiBanner(inmobicontext.getActivity(), placementId);
		// A new map on each call, so parameters added by an earlier call are discarded.
		reqParams = new HashMap<String, String>();
		reqParams.put("tp", tp);
		reqParams.put("tp-ver", tp_version);
		if (optionalParams != null) {
			// Options are applied in this list order; names not in the list are never read from
			// the object.
			ArrayList<String> optionsList = new ArrayList<String>(
					Arrays.asList("refreshInterval", "keywords",
							"disableHardwareAcceleration", "additionalParams",
							"posX", "posY", "animation", "enableAutoRefresh"));

			Iterator<String> itr = optionsList.listIterator();
			while (itr.hasNext()) {
				String key = itr.next();
				try {
					// A property that is not a string raises FRETypeMismatchException, and only
					// that option is skipped before the loop moves on to the next name.
					String value = optionalParams.getProperty(key)
							.getAsString();
					setOptionalParams(key, value);

				} catch (FRETypeMismatchException e) {
					// Options that are not strings are skipped

				} catch (NumberFormatException e) {
					// Numeric options that are empty or not numbers are skipped

				} catch (FREWrongThreadException e) {
					
					e.printStackTrace();
				} catch (IllegalStateException e) {
					
					e.printStackTrace();
				} catch (FREInvalidObjectException e) {
					
					e.printStackTrace();
				} catch (FREASErrorException e) {
					
					e.printStackTrace();
				} catch (FRENoSuchNameException e) {
					
					e.printStackTrace();
				}
			}
		}
	}

	@SuppressLint("NewApi")
	public void setOptionalParams(String key, String value) {

		if ("refreshInterval".equals(key)) {
			if (!"".equals(value) && value != null) {
				// Intervals below 20 seconds are raised to 20
				if (Integer.parseInt(value) > 0 && (Integer.parseInt(value) < 20)) {
					adview.setRefreshInterval(20);
				} else {
					adview.setRefreshInterval(Integer.parseInt(value));
				}

			}
		} else if ("keywords".equals(key)) {
			if (!"".equals(value)) {
				adview.setKeywords(value);
			}
		} else if ("disableHardwareAcceleration".equals(key)) {
			// Only the exact uppercase string TRUE disables acceleration; "true" does not.
			if (value.equals("TRUE")) {
				adview.disableHardwareAcceleration();
			}

		} else if ("additionalParams".equals(key)) {
			// Format: "key:value" pairs separated by commas
			if (!"".equals(value)) {
				if (value.contains(",")) {
					// Each comma-separated item is split at colons, and its first two parts become
					// the key and value, e.g. "a:1,b:2" adds a=1 and b=2, and "a:1:2" adds a=1.
					String addParams[] = value.split(",");
					for (String params : addParams) {
						reqParams.put(params.split(":")[0],
								params.split(":")[1]);
					}
				} else {
					reqParams.put(value.split(":")[0], value.split(":")[1]);
				}

			}
		} else if ("posX".equals(key)) {
			// The position is only stored here; a non-numeric value throws NumberFormatException,
			// which createBanner catches so that option is skipped.
			posX = Integer.parseInt(value);
		} else if ("posY".equals(key)) {
			posY = Integer.parseInt(value);
		} else if ("animation".equals(key)) {
			if (!"".equals(value)) {
				// Unrecognised names map to null through getAnimationType, and that null is passed
				// on to the ad view.
				adview.setAnimationType(getAnimationType(value));
			}
		} else if ("enableAutoRefresh".equals(key)) {
			if (!"".equals(value)) {
				// Boolean.valueOf is true only for "true" in any case; any other text disables
				// auto refresh.
				adview.setEnableAutoRefresh(Boolean.valueOf(value));
			}
		}
	}

	/**
	 * Names are matched exactly and case-sensitively; any other string yields null.
	 */
	public InMobiBanner.AnimationType getAnimationType(String animationtype) {
		if (animationtype.equals("ANIMATION_ALPHA")) {
			return InMobiBanner.AnimationType.ANIMATION_ALPHA;
		} else if (animationtype.equals("ANIMATION_OFF")) {
			return InMobiBanner.AnimationType.ANIMATION_OFF;
		} else if (animationtype.equals("ROTATE_HORIZONTAL_AXIS")) {
			return InMobiBanner.AnimationType.ROTATE_HORIZONTAL_AXIS;
		} else if (animationtype.equals("ROTATE_VERTICAL_AXIS")) {
			return InMobiBanner.AnimationType.ROTATE_VERTICAL_AXIS;
		}

		return null;

	}

}
