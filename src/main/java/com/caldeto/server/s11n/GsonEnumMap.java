/*
 * Gson adapter for maps from extra-event-info keys to serializable values, written as a JSON
 * object keyed by each enum constant's name. Each value is serialized under the Serializable type,
 * so it passes through GsonSerializeables and lands as a [class name, value] pair. Reading splits
 * that pair back into a class to load and a JSON value to decode, and rebuilds the EnumMap entry
 * by entry.
 */
package com.caldeto.server.s11n;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.caldeto.log.LoggerUtils;
import com.caldeto.tracking.events.ExtraEventInfoKey;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles serializing Java Enum maps to objects.
 * <p>
 * Serialization form:
 *  {enumField 1:[class name, object as json]
 *   enumField 2:[class name, object as json]
 *   ...
 *  }
 */
final class GsonEnumMap implements JsonDeserializer<EnumMap<ExtraEventInfoKey, Serializable>>, JsonSerializer<EnumMap<ExtraEventInfoKey, Serializable>> {

	private static final Logger LOGGER = LoggerUtils.logger(GsonEnumMap.class);

	public GsonEnumMap() {
	}
	
	@Override
	public JsonElement serialize(EnumMap<ExtraEventInfoKey, Serializable> enumMap, Type type, JsonSerializationContext context) {
		JsonObject rtn = new JsonObject();
		for (Map.Entry<ExtraEventInfoKey, Serializable> entry : enumMap.entrySet()) {
			// Passing Serializable.class instead of the runtime class routes the value through the
			// Serializable adapter, which adds the class name needed to restore the subtype.
			JsonElement json = context.serialize(entry.getValue(), Serializable.class);
			rtn.add(entry.getKey().toString(), json);
		}
		return rtn;
	}

    @Override
    public EnumMap<ExtraEventInfoKey, Serializable> deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) {
        EnumMap<ExtraEventInfoKey, Serializable> rtn = new EnumMap<>(ExtraEventInfoKey.class);
        JsonObject jo = json.getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : jo.entrySet()) {
            // valueOf throws IllegalArgumentException for a name that is not a constant, which
            // aborts the whole map.
            ExtraEventInfoKey key = ExtraEventInfoKey.valueOf(entry.getKey());
            JsonArray keyType = entry.getValue().getAsJsonArray();

            // ensure that correct subtype will be deserialized
            Class<?> keyClazz = Object.class;
            try {
                Class<?> named = Class.forName(keyType.get(0).getAsString(), false,
                        GsonEnumMap.class.getClassLoader());
                if (!Serializable.class.isAssignableFrom(named)) {
                    throw new JsonParseException("Not a serializable type: " + named.getName());
                }
                keyClazz = named;
            } catch (ClassNotFoundException e) {
                // Unlike the event adapter, an unknown class name does not end the parse: the
                // value is decoded as a plain Object instead.
                LOGGER.log(Level.SEVERE, "Optional deserialization error: " + e);
            }
            Serializable val = context.deserialize(keyType.get(1), keyClazz);
			rtn.put(key, val);
        }
        return rtn;
    }

}
