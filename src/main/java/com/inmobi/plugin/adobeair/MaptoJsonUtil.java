/*
 * Turns maps into JSON strings for status events using org.json's JSONObject map constructor; if
 * conversion throws, the error is logged and the literal "{}" is returned, so callers always get a
 * string.
 */
package com.inmobi.plugin.adobeair;

import android.util.Log;

import java.util.Map;

import org.json.JSONObject;

public class MaptoJsonUtil {
	
	protected static String mapToJSONObject(Map<Object, Object> mapParameter)
	{
		try
		{

			JSONObject json = new JSONObject(mapParameter);
			return json.toString();

		}
		catch (Exception e)
		{
			Log.i("Json Convert", "Error creating JSON"+e.getMessage());
			return "{}";
		}

	}
	
	protected static String mapToJSON(Map<String, String> mapParameter)
	{
		try
		{

			JSONObject json = new JSONObject(mapParameter);
			return json.toString();

		}
		catch (Exception e)
		{
			Log.i("Json Convert", "Error creating JSON"+e.getMessage());
			return "{}";
		}

	}
}
