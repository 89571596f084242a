// Stand-in for the Adobe AIR runtime's Java API (com.adobe.fre), which can't be had here.
// Holds one ActionScript value: a String, an int, a Boolean, an Object with named
// properties, or undefined (a property that isn't set).
package com.adobe.fre;

import java.util.HashMap;
import java.util.Map;

public class FREObject
{
	private final Object value;
	private final Map<String, FREObject> properties;

	private FREObject(Object value, Map<String, FREObject> properties)
	{
		this.value = value;
		this.properties = properties;
	}

	public static FREObject newObject(String value)
	{
		return new FREObject(value, null);
	}

	public static FREObject newObject(int value)
	{
		return new FREObject(value, null);
	}

	public static FREObject newObject(boolean value)
	{
		return new FREObject(value, null);
	}

	/**
	 * Only the class name Object is built here, and args are not used. The AIR runtime constructs
	 * any ActionScript class by name and passes args to its constructor.
	 */
	public static FREObject newObject(String className, FREObject[] args) throws FRENoSuchNameException
	{
		if (!"Object".equals(className))
			throw new FRENoSuchNameException("No class " + className);
		return new FREObject(null, new HashMap<String, FREObject>());
	}

	public String getAsString() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
	{
		return as(String.class);
	}

	public int getAsInt() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
	{
		return as(Integer.class);
	}

	public boolean getAsBool() throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException
	{
		return as(Boolean.class);
	}

	public FREObject getProperty(String name) throws FRETypeMismatchException, FREInvalidObjectException, FREASErrorException, FRENoSuchNameException, FREWrongThreadException
	{
		if (properties == null)
			throw new FRETypeMismatchException("Not an Object");
		FREObject property = properties.get(name);
		return property != null ? property : new FREObject(null, null);
	}

	public void setProperty(String name, FREObject value) throws FRETypeMismatchException
	{
		if (properties == null)
			throw new FRETypeMismatchException("Not an Object");
		properties.put(name, value);
	}

	private <T> T as(Class<T> type) throws FRETypeMismatchException
	{
		if (!type.isInstance(value))
			throw new FRETypeMismatchException("Not a " + type.getSimpleName() + ": " + value);
		return type.cast(value);
	}
}
