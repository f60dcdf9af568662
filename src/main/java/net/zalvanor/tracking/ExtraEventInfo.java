package net.zalvanor.tracking;

import com.caldeto.tracking.events.ExtraEventInfoKey;

import java.io.Serializable;
import java.util.EnumMap;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Holds extra information in the serializable map. Can be used to propagate
 * information between different modules without coupling them.
 * 
 *
 */
public class ExtraEventInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * EnumMap keeps entries in enum order and rejects null keys.
	 */
	protected final EnumMap<ExtraEventInfoKey, Serializable> map = new EnumMap<>(
			ExtraEventInfoKey.class);

	/**
	 * Gets element stored under passed key
	 * 
	 * @param key
	 *            info key
	 * @return stored value or null if absent
	 */
	@SuppressWarnings("unchecked")
	public <V> V getInfo(ExtraEventInfoKey key) {
		return (V) map.get(key);

	}

	@SuppressWarnings("unchecked")
	public <V> V getInfo(ExtraEventInfoKey key, V defaultValue) {
		// An absent key gives defaultValue. The cast is unchecked, so a wrong V fails at the
		// caller.
		V x = (V) getInfo(key);
		return x == null ? defaultValue : x;
	}

	public Serializable putInfo(ExtraEventInfoKey key, Serializable value) {
		// A null value removes the key instead of storing null. The previous value, or null, is
		// returned.
		if (value != null) {
			return map.put(key, value);

		} else {
			return map.remove(key);
		}
	}

	/**
	 * clear map, copy all entries from other map to this
	 */
	public void replaceWith(ExtraEventInfo other) {
		map.clear();
		// Entries are copied, but the values stay shared with other.
		map.putAll(other.map);
	}

	@Override
	public boolean equals(Object obj) {
		return EqualsBuilder.reflectionEquals(this, obj);
	}

	@Override
	public int hashCode() {
		return HashCodeBuilder.reflectionHashCode(this);
	}

	public static class Builder {

		private final ExtraEventInfo info = new ExtraEventInfo();

		public Builder put(ExtraEventInfoKey key, Serializable value) {
			info.putInfo(key, value);
			return this;
		}

		public Builder putAll(EnumMap<ExtraEventInfoKey, Serializable> other) {
			// This bypasses putInfo, so null values in other are stored as they are.
			info.map.putAll(other);
			return this;
		}

		public ExtraEventInfo get() {
			// Returns the same instance every time, so later puts also change info objects already
			// handed out.
			return info;
		}

	}

}
