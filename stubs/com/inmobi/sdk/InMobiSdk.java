// Stand-in for the InMobi ad SDK, which can't be had here: it serves no ads and uses no
// network. Each call writes one log line with what the plugin handed it.
package com.inmobi.sdk;

import android.content.Context;
import android.location.Location;
import android.util.Log;

public final class InMobiSdk
{
	public enum LogLevel { NONE, ERROR, DEBUG }

	public enum Gender { MALE, FEMALE }

	public enum Education { HIGH_SCHOOL_OR_LESS, COLLEGE_OR_GRADUATE, POST_GRADUATE_OR_ABOVE }

	public enum Ethnicity { ASIAN, HISPANIC, AFRICAN_AMERICAN, CAUCASIAN, OTHER }

	public enum AgeGroup { BELOW_18, BETWEEN_18_AND_20, BETWEEN_21_AND_24, BETWEEN_25_AND_34, BETWEEN_35_AND_54, ABOVE_55 }

	public enum HouseHoldIncome { BELOW_USD_5K, BETWEEN_USD_5K_AND_10K, BETWEEN_USD_10K_AND_15K, BETWEEN_USD_15K_AND_20K,
		BETWEEN_USD_20K_AND_25K, BETWEEN_USD_25K_AND_50K, BETWEEN_USD_50K_AND_75K, BETWEEN_USD_75K_AND_100K,
		BETWEEN_USD_100K_AND_150K, ABOVE_USD_150K }

	public enum ImIdType { LOGIN, SESSION }

	private static String accountId;

	private InMobiSdk()
	{
	}

	/**
	 * The context is ignored here and only the account id is kept. The InMobi SDK uses the context
	 * to set itself up.
	 */
	public static void init(Context context, String accountId)
	{
		InMobiSdk.accountId = accountId;
		log("init", accountId);
	}

	/** Whether init was given an account id; the ad stand-ins refuse to load before it. */
	public static boolean isInitialized()
	{
		return accountId != null && !accountId.isEmpty();
	}

	public static void setLogLevel(LogLevel logLevel) { log("setLogLevel", logLevel); }

	public static void setGender(Gender gender) { log("setGender", gender); }

	public static void setEducation(Education education) { log("setEducation", education); }

	public static void setEthnicity(Ethnicity ethnicity) { log("setEthnicity", ethnicity); }

	public static void setAgeGroup(AgeGroup ageGroup) { log("setAgeGroup", ageGroup); }

	public static void setHouseHoldIncome(HouseHoldIncome income) { log("setHouseHoldIncome", income); }

	public static void setIncome(int income) { log("setIncome", income); }

	public static void setAge(int age) { log("setAge", age); }

	public static void setYearOfBirth(int year) { log("setYearOfBirth", year); }

	public static void setAreaCode(String areaCode) { log("setAreaCode", areaCode); }

	public static void setInterests(String interests) { log("setInterests", interests); }

	public static void setLanguage(String language) { log("setLanguage", language); }

	public static void setPostalCode(String postalCode) { log("setPostalCode", postalCode); }

	public static void setNationality(String nationality) { log("setNationality", nationality); }

	public static void addIdType(ImIdType type, String id) { log("addIdType", type + " " + id); }

	public static void setLocation(Location location)
	{
		log("setLocation", location.getLatitude() + "," + location.getLongitude() + "," + location.getAccuracy());
	}

	public static void setLocationWithCityStateCountry(String city, String state, String country)
	{
		log("setLocationWithCityStateCountry", city + "," + state + "," + country);
	}

	private static void log(String call, Object value)
	{
		Log.i("InMobiSdk", call + " " + value);
	}
}
