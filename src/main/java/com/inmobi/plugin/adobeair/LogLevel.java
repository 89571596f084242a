/*
 * Sets the InMobi SDK log level from a string passed by ActionScript: LOGLEVEL_DEBUG and
 * LOGLEVEL_ERROR, in any letter case, select DEBUG and ERROR, and any other text turns logging off
 * with NONE.
 */
package com.inmobi.plugin.adobeair;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.inmobi.sdk.InMobiSdk;

public class LogLevel implements FREFunction 
{
	
	@Override
	public FREObject call(FREContext freContext, FREObject[] freObjects) 
	{
		try
		{
			String logLevel=freObjects[0].getAsString();
			if(logLevel != "" && logLevel != null)
				InMobiSdk.setLogLevel(getLogLevel(logLevel));	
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
	
	/**
	 * Example: "loglevel_debug" matches the first branch through equalsIgnoreCase and gives DEBUG,
	 * while "VERBOSE" falls through to NONE.
	 */
	private InMobiSdk.LogLevel getLogLevel(String logLevel){
		if (logLevel.equalsIgnoreCase("LOGLEVEL_DEBUG")) 
		{
			return InMobiSdk.LogLevel.DEBUG;
		} else if (logLevel.equalsIgnoreCase("LOGLEVEL_ERROR")) 
			{
				return InMobiSdk.LogLevel.ERROR;
			} 
		else return InMobiSdk.LogLevel.NONE;
		
	}
}
