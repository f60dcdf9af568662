/*
 * Court-position preference value holding a key from 0 to 2 and a display label, which toString
 * and getValue both return. fromKey performs the reverse lookup from a key.
 */
package com.caldeto.enums;

import com.caldeto.ui.preferences.PreferenceValue;

@Deprecated
public enum PlayerPositioning_ver_2_2 implements PreferenceValue<PlayerPositioning_ver_2_2> {

	NET(0, "Net"), APPROACH(1, "Approach"), BASELINE(2, "Baseline");

	public class Keys{
		public static final int
			KEY_NET = 0,
			KEY_APPROACH = 1,
			KEY_BASELINE = 2;
	}

	private final int key;
	private final String value;

	PlayerPositioning_ver_2_2(int key, String value) {
		this.key = key;
		this.value = value;
	}

	/**
	 * Keys here start at 0, while most other older enums start at 1. Any other key returns null.
	 */
	public static final PlayerPositioning_ver_2_2 fromKey(int code){
		switch(code){
			case Keys.KEY_NET:
				return PlayerPositioning_ver_2_2.NET;
			case Keys.KEY_APPROACH:
				return PlayerPositioning_ver_2_2.APPROACH;
			case Keys.KEY_BASELINE:
				return PlayerPositioning_ver_2_2.BASELINE;
		}
		return null;
	}

	@Override
	public String toString(){
		return value;
	}

	@Override
	public int getKey() {
		return key;
	}

	@Override
	public String getValue() {
		return value;
	}

	@Override
	public PlayerPositioning_ver_2_2 getEntity() {
		return this;
	}
}
