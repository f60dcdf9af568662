package com.caldeto.ui.android.util.preferences;

/**
 * Interface implemented by objects able to set and get some 
 * value representable by T
 *
 * @param <T> Type of the property handled by this class
 */
public interface IValueManager <T> {
	
	/**
	 * @return The value of desired property
	 */
	public T getValue();
	
	/**
	 * The value specified will be set to this property.
	 * @param value The value of desired property
	 */
	public void setValue(T value);
	
	/**
	 * Fallback value; ListPreference stores it when getValue() returns null.
	 */
	public T getDefaultValue();
}
