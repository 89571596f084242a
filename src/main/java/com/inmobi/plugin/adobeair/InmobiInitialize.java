/*
 * Native function that starts the ad SDK once per native context and then applies optional
 * targeting data. The first argument is the application id: init runs only while the context's
 * isInmobiInit flag is false and the id is non-empty, and setting the flag then blocks later
 * inits. When a second argument is given, each recognised property name is read as a string and
 * passed to setOptionalParams. That method forwards most values straight to the SDK but stores
 * city, state and country in fields. Those three are sent together, only after all options are
 * read and only when none of them is empty.
 */
package com.inmobi.plugin.adobeair;

import android.location.Location;
import android.util.Log;

import com.adobe.fre.FREASErrorException;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREInvalidObjectException;
import com.adobe.fre.FRENoSuchNameException;
import com.adobe.fre.FREObject;
import com.adobe.fre.FRETypeMismatchException;
import com.adobe.fre.FREWrongThreadException;
import com.inmobi.sdk.InMobiSdk;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;

public class InmobiInitialize implements FREFunction {
	/**
	 * Location parts collected across setOptionalParams calls; as instance fields, values from an
	 * earlier call on the same object remain and can complete a later set.
	 */
	String city = "", state = "", country = "";

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		NativeContext nativecontext = (NativeContext) context;
		Log.d("AIR Debug", "Inmobi initalization");

		try {
			String applicationId = args[0].getAsString();

			// A skipped init leaves the flag false, so a later call with a valid id can still
			// initialize.
			if (!nativecontext.isInmobiInit) {
				if (applicationId != null && !applicationId.equals("")) {
					
					InMobiSdk.init(nativecontext.getActivity(),applicationId);

					nativecontext.isInmobiInit = true;
				}

			}
			// Options are applied in this list order, so city, state and country are all collected
			// before the combined location call below.
			ArrayList<String> optionsList = new ArrayList<String>(
					Arrays.asList("gender", "education", "ethnicity", "dob",
							"income", "householdIncome", "areaCode",
							"interests", "age", "ageGroup", "language",
							"postalCode", "city", "state", "country",
							"nationality", "InMobIIDLogin", "InMobIIDSession","setLatLongAcu"));

			// Options are read only when exactly two arguments are passed and the second is
			// non-null.
			if (args.length == 2 && args[1] != null) {

				Iterator<String> itr = optionsList.listIterator();
				while (itr.hasNext()) {
					String key = itr.next();
					String value = null;
					try {
						// A non-string property skips only that option; any other exception ends
						// the loop in the outer catch blocks, e.g. income "abc" throws
						// NumberFormatException, which is an IllegalArgumentException, so later
						// options such as city are never read.
						value = args[1].getProperty(key).getAsString();
						setOptionalParams(key, value);
					} catch (FRETypeMismatchException e) {
						// Options that are not strings are skipped
					}
				}
				// All three parts must be non-empty; e.g. city and country without a state sends
				// no location.
				if (!city.equals("") && !state.equals("")
						&& !country.equals("")) {

					InMobiSdk.setLocationWithCityStateCountry(city, state, country);
				}
			}

		}

		catch (IllegalStateException e) {

			e.printStackTrace();

		} catch (FREInvalidObjectException e) {

			e.printStackTrace();

		} catch (FREWrongThreadException e) {

			e.printStackTrace();

		} catch (IllegalArgumentException e) {

			e.printStackTrace();

		} catch (FREASErrorException e) {

			e.printStackTrace();

		} catch (FRENoSuchNameException e) {

			e.printStackTrace();

		} catch (FRETypeMismatchException e) {

			e.printStackTrace();
		}

		return null;
	}

	/**
	 * Each key is tested by its own if, so a listed name matches exactly one branch; 13 of the 19
	 * branches ignore values that are empty or only whitespace.
	 */
	public void setOptionalParams(String key, String value) {

		if ("gender".equals(key)) {
			if (value != null && !value.trim().equals("")) {
				InMobiSdk.Gender type = getGenderType(value);
				if (type != null) {
					InMobiSdk.setGender(type);
				}

			}

		}
		if ("income".equals(key)) {
			if (value != null && !value.trim().equals("")) {

				Log.d("income", "" + Integer.parseInt(value));
				// Income is parsed as a base-10 int: "50000" sends 50000, while text such as "50k"
				// throws NumberFormatException.
				InMobiSdk.setIncome(Integer.parseInt(value));

			}

		}

		if ("areaCode".equals(key)) {
			if (value != null && !value.trim().equals("")) {
				InMobiSdk.setAreaCode(value);
			}

		}
		if ("interests".equals(key)) {
			if (!value.trim().equals("") && value != null) {
				InMobiSdk.setInterests(value);
			}

		}

		if ("ethnicity".equals(key)) {
			if (value != null && !value.trim().equals("")) {
				// Any unrecognised ethnicity text is sent as OTHER rather than ignored.
				InMobiSdk.setEthnicity(getEthnictype(value));
			}

		}
		if ("age".equals(key)) {
			if (value != null && !value.trim().equals("")) {
				InMobiSdk.setAge(Integer.parseInt(value));
			}

		}
		if ("language".equals(key)) {
			if (value != null && !value.trim().equals("")) {
				InMobiSdk.setLanguage(value);
			}
		}
		if ("postalCode".equals(key)) {
			if (value != null && !value.trim().equals("")) {
				InMobiSdk.setPostalCode(value);
			}

		}

		if ("city".equals(key)) {
			if (value != null && !value.trim().equals("")) {
				city = value;
			}

		}
		if ("state".equals(key)) {
			if (value != null && !value.trim().equals("")) {
				state = value;
			}

		}
		if ("country".equals(key)) {
			if (value != null && !value.trim().equals("")) {
				country = value;
			}

		}
		if ("education".equals(key)) {
			if (value != null && !value.trim().equals("")) {
				InMobiSdk.Education type = getEducationtype(value);
				if (type != null) {
					InMobiSdk.setEducation(type);
				}

			}

		}
		if ("dob".equals(key)) {
			if (value != null && !value.trim().equals("")) {
				// The value must be a year number such as "1990"; a full date like "1990-05-01"
				// throws NumberFormatException.
				InMobiSdk.setYearOfBirth(Integer.parseInt(value));

			}

		}
		if ("ageGroup".equals(key)) {

			// There is no blank check here: an empty string matches nothing in getAgeGroup and
			// returns null, so nothing is set.
			InMobiSdk.AgeGroup ageType;

			ageType = getAgeGroup(value);

			if (ageType != null) {
				InMobiSdk.setAgeGroup(ageType);
			}
		}

		if ("householdIncome".equals(key)) {
			InMobiSdk.HouseHoldIncome incomeType;

			incomeType = getHouseHoldIncome(value);
			
			if (incomeType != null) {
				InMobiSdk.setHouseHoldIncome(incomeType);
			}

		}

		if ("nationality".equals(key)) {
			// Nationality is forwarded without any empty check.
			InMobiSdk.setNationality(value);
		}
		
		if ("InMobIIDLogin".equals(key)) {
			
			if((!"".equals(value)) && (value!=null))
			{
				// Login and session ids are added as separate id types.
				InMobiSdk.addIdType(InMobiSdk.ImIdType.LOGIN,value);
			}
			
		}
		if ("InMobIIDSession".equals(key)) {
			
			if((!"".equals(value)) && (value!=null))
			{
			
				InMobiSdk.addIdType(InMobiSdk.ImIdType.SESSION, value);
			}
			
		}
		if("setLatLongAcu".equals(key)) {
			
			// Format: "latitude,longitude,accuracy"
			if((value!=null) && (!value.equals(""))) {
					// The value needs at least three comma-separated numbers, e.g. "12.5,77.6,10"
					// sets latitude 12.5, longitude 77.6 and an accuracy of 10 metres; fewer parts
					// throw ArrayIndexOutOfBoundsException, and non-numbers throw
					// NumberFormatException.
					String latlongs[] = value.split(",");
					Location location = new Location("");
					location.setLatitude(Double.valueOf(latlongs[0]));
					location.setLongitude(Double.valueOf(latlongs[1]));
					location.setAccuracy(Float.valueOf(latlongs[2]));
					InMobiSdk.setLocation(location);
			}
		}
	}

	/**
	 * Matches the enum names case-insensitively; unknown text returns null, so household income is
	 * left unset.
	 */
	private InMobiSdk.HouseHoldIncome getHouseHoldIncome(String value) {

		if (value.equalsIgnoreCase("ABOVE_USD_150K")) {
			return InMobiSdk.HouseHoldIncome.ABOVE_USD_150K;
		} else if (value.equalsIgnoreCase("BELOW_USD_5K")) {
			return InMobiSdk.HouseHoldIncome.BELOW_USD_5K;
		} else if (value.equalsIgnoreCase("BELOW_USD_5K")) {
			return InMobiSdk.HouseHoldIncome.BELOW_USD_5K;
		} else if (value.equalsIgnoreCase("BETWEEN_USD_100K_AND_150K")) {
			return InMobiSdk.HouseHoldIncome.BETWEEN_USD_100K_AND_150K;
		} else if (value.equalsIgnoreCase("BETWEEN_USD_10K_AND_15K")) {
			return InMobiSdk.HouseHoldIncome.BETWEEN_USD_10K_AND_15K;
		} else if (value.equalsIgnoreCase("BETWEEN_USD_15K_AND_20K")) {
			return InMobiSdk.HouseHoldIncome.BETWEEN_USD_15K_AND_20K;
		} else if (value.equalsIgnoreCase("BETWEEN_USD_20K_AND_25K")) {
			return InMobiSdk.HouseHoldIncome.BETWEEN_USD_20K_AND_25K;
		} else if (value.equalsIgnoreCase("BETWEEN_USD_25K_AND_50K")) {
			return InMobiSdk.HouseHoldIncome.BETWEEN_USD_25K_AND_50K;
		} else if (value.equalsIgnoreCase("BETWEEN_USD_50K_AND_75K")) {
			return InMobiSdk.HouseHoldIncome.BETWEEN_USD_50K_AND_75K;
		} else if (value.equalsIgnoreCase("BETWEEN_USD_5K_AND_10K")) {
			return InMobiSdk.HouseHoldIncome.BETWEEN_USD_5K_AND_10K;
		} else if (value.equalsIgnoreCase("BETWEEN_USD_75K_AND_100K")) {
			return InMobiSdk.HouseHoldIncome.BETWEEN_USD_75K_AND_100K;
		}

		return null;

	}

	/**
	 * Matches case-insensitively; unknown text returns null and the caller sets nothing.
	 */
	private InMobiSdk.AgeGroup getAgeGroup(String value) {

		if (value.equalsIgnoreCase("BELOW_18")) {
			return InMobiSdk.AgeGroup.BELOW_18;
		} else if (value.equalsIgnoreCase("ABOVE_55")) {
			return InMobiSdk.AgeGroup.ABOVE_55;
		}

		else if (value.equalsIgnoreCase("BETWEEN_18_AND_20")) {
			return InMobiSdk.AgeGroup.BETWEEN_18_AND_20;
		} else if (value.equalsIgnoreCase("BETWEEN_21_AND_24")) {
			return InMobiSdk.AgeGroup.BETWEEN_21_AND_24;
		} else if (value.equalsIgnoreCase("BETWEEN_25_AND_34")) {
			return InMobiSdk.AgeGroup.BETWEEN_25_AND_34;
		} else if (value.equalsIgnoreCase("BETWEEN_35_AND_54")) {
			return InMobiSdk.AgeGroup.BETWEEN_35_AND_54;
		}

		return null;

	}

	/**
	 * Prefixed names match case-insensitively; anything else, including a bare "ASIAN", maps to
	 * OTHER.
	 */
	private InMobiSdk.Ethnicity getEthnictype(String ethType) {

		if (ethType.equalsIgnoreCase("ETHNICITY_ASIAN")) {
			return InMobiSdk.Ethnicity.ASIAN;
		} else if (ethType.equalsIgnoreCase("ETHNICITY_HISPANIC")) {
			return InMobiSdk.Ethnicity.HISPANIC;
		} else if (ethType.equalsIgnoreCase("ETHNICITY_AFRICAN_AMERICAN")) {
			return InMobiSdk.Ethnicity.AFRICAN_AMERICAN;
		} 
		else if (ethType.equalsIgnoreCase("ETHNICITY_CAUCASIAN")) {
			return InMobiSdk.Ethnicity.CAUCASIAN;
		}else {
			return InMobiSdk.Ethnicity.OTHER;
		}

	}

	/**
	 * Matches prefixed names with no underscores between the words, ignoring case:
	 * "education_highschoolorless" matches, while "HIGH_SCHOOL_OR_LESS" returns null.
	 */
	private InMobiSdk.Education getEducationtype(String eduType) {

		if (eduType.equalsIgnoreCase("EDUCATION_HIGHSCHOOLORLESS")) {
			return InMobiSdk.Education.HIGH_SCHOOL_OR_LESS;
		} else if (eduType.equalsIgnoreCase("EDUCATION_COLLEGEORGRADUATE")) {
			return InMobiSdk.Education.COLLEGE_OR_GRADUATE;
		} else if (eduType.equalsIgnoreCase("EDUCATION_POSTGRADUATEORABOVE")) {
			return InMobiSdk.Education.POST_GRADUATE_OR_ABOVE;
		}

		return null;

	}

	/**
	 * Parses yyyy-MM-dd into a calendar; unparsable text prints the trace and returns the current
	 * date and time.
	 */
	private Calendar getCalendarDate(String dob) {

		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			cal.setTime(sdf.parse(dob));
		} catch (ParseException e) {

			e.printStackTrace();
		}
		return cal;
	}

	/**
	 * Only GENDER_MALE and GENDER_FEMALE, in any case, map to a value; anything else returns null,
	 * and setOptionalParams then skips setGender.
	 */
	private InMobiSdk.Gender getGenderType(String gendertype) {
		if (gendertype.equalsIgnoreCase("GENDER_MALE")) {
			return InMobiSdk.Gender.MALE;
		} else if (gendertype.equalsIgnoreCase("GENDER_FEMALE")) {
			return InMobiSdk.Gender.FEMALE;
		}
		return null;
	}
}
