/*
 * Older shot type used as a preference value. It holds a key from 0 to 5 and a display label,
 * which toString and getValue both return. It offers reverse lookup from a key and conversion to
 * the current ShotType through a map that the static block fills once when the class loads.
 */
package com.caldeto.enums;

import com.caldeto.enums.extras.point.ShotType;
import com.caldeto.ui.preferences.PreferenceValue;

import java.util.EnumMap;

@Deprecated
public enum ShotType_ver_2_2 implements PreferenceValue<ShotType_ver_2_2> {

	/**
	 * UNDEFINED is declared last but has key 0 and the label N/A.
	 */
	GROUND(1, "Ground"), LOB(2, "Lob"), DROP_SHOT(3, "Drop-shot"), VOLLEY(4, "Volley"), SMASH(5, "Smash"), UNDEFINED(0, "N/A");

	public class Keys{
		public static final int
			KEY_UNDEFINED = 0,
			KEY_GROUND = 1,
			KEY_LOB = 2,
			KEY_DROP_SHOT = 3,
			KEY_VOLLEY = 4,
			KEY_SMASH = 5;
	}

	private final int key;
	private final String value;

    ShotType_ver_2_2(int key, String value){
		this.key = key;
		this.value = value;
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
	public String toString() {
		return value;
	}

	/**
	 * Any key outside 0 to 5 returns null.
	 */
	public static final ShotType_ver_2_2 fromKey(int code){
		switch(code){
			case Keys.KEY_GROUND: return ShotType_ver_2_2.GROUND;
			case Keys.KEY_LOB: return ShotType_ver_2_2.LOB;
			case Keys.KEY_DROP_SHOT: return ShotType_ver_2_2.DROP_SHOT;
			case Keys.KEY_VOLLEY: return ShotType_ver_2_2.VOLLEY;
			case Keys.KEY_SMASH: return ShotType_ver_2_2.SMASH;
			case Keys.KEY_UNDEFINED: return ShotType_ver_2_2.UNDEFINED;
		}
		return null;
	}

	private static final EnumMap<ShotType_ver_2_2, ShotType> upgradeMap = new EnumMap<>(ShotType_ver_2_2.class);

	static {
		upgradeMap.put(ShotType_ver_2_2.GROUND, ShotType.GROUND);
		upgradeMap.put(ShotType_ver_2_2.LOB, ShotType.LOB);
		upgradeMap.put(ShotType_ver_2_2.DROP_SHOT, ShotType.DROP_SHOT);
		upgradeMap.put(ShotType_ver_2_2.VOLLEY, ShotType.VOLLEY);
		upgradeMap.put(ShotType_ver_2_2.SMASH, ShotType.SMASH);
		// UNDEFINED is stored with a null value, so upgrade returns null for it, and callers must
		// handle that.
		upgradeMap.put(ShotType_ver_2_2.UNDEFINED, null);
	}

	public ShotType upgrade(){
		return upgradeMap.get(this);
	}

	@Override
	public ShotType_ver_2_2 getEntity() {
		return this;
	}
}
