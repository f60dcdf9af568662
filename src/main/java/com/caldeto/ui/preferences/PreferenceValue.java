/*
 * Read-only contract for a preference entry exposing an int key, a string value and a typed
 * entity.
 */
package com.caldeto.ui.preferences;

import java.io.Serializable;

/**
 * @deprecated
 */
@Deprecated
public interface PreferenceValue<T> extends Serializable {

	public int getKey();

	public String getValue();

	public T getEntity();
	
}
