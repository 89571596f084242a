/*
 * Handles ActionScript's removeBanner call: it finds the banner stored under the given key,
 * detaches its ad view from the layout it was placed in, drops the layout reference and removes
 * the key from the banner store.
 */
package com.inmobi.plugin.adobeair;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;

public class RemoveBanner implements FREFunction {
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
			inmobiBanner = banner.getStoredBanner(key);
			if(inmobiBanner!=null)
			{
				// When adview is null, nothing is detached and the key stays stored.
				if(inmobiBanner.adview != null)
				{
				    inmobiBanner.linearLayout.removeView(inmobiBanner.adview);
					inmobiBanner.linearLayout = null;
					banner.removeStoredBanner(key);
				}
			}
			else
				{
					Log.d("com.inmobi.plugin.adobeair","No banner to remove");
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
}
