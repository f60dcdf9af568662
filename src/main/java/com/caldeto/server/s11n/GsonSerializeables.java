/*
 * Gson adapter that writes any Serializable as a [class name, value] array and reads it back by
 * loading the named class and decoding the second element as that type. Other adapters route
 * values here by serializing them under the Serializable type, so this is where their concrete
 * class is recorded.
 */
package com.caldeto.server.s11n;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.caldeto.log.LoggerUtils;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles serializing a Java Serializable instance to a class name and an object serialized as a json string.
 * <p>
 * Serialization form:
 *  [class name, object as json]
 */
final class GsonSerializeables implements JsonDeserializer<Serializable>, JsonSerializer<Serializable> {

	private static final Logger LOGGER = LoggerUtils.logger(GsonSerializeables.class);

	public GsonSerializeables() {
	}
	
	@Override
	public JsonElement serialize(Serializable serializeable, Type type, JsonSerializationContext context) {
		JsonArray rtn = new JsonArray();
		Class<? extends Serializable> serializeableClass = serializeable.getClass();
		// getName gives the binary name, the form Class.forName expects, so the name round-trips
		// for nested classes too.
		rtn.add(new JsonPrimitive(serializeableClass.getName()));
		// The value itself is serialized under its runtime class, so its own fields or its own
		// registered adapter apply rather than this one.
		rtn.add(context.serialize(serializeable));
		return rtn;
	}

    @Override
    public Serializable deserialize(JsonElement json, Type clazz, JsonDeserializationContext ctx) {
        JsonArray primitiveType = json.getAsJsonArray();

        // ensure that correct subtype will be deserialized
        Class<?> primitiveClass = Object.class;
        try {
            Class<?> named = Class.forName(primitiveType.get(0).getAsString(), false,
                    GsonSerializeables.class.getClassLoader());
            if (!Serializable.class.isAssignableFrom(named)) {
                throw new JsonParseException("Not a serializable type: " + named.getName());
            }
            primitiveClass = named;
        } catch (ClassNotFoundException e) {
            // With an unknown name the value still decodes, in Gson's generic Object form of maps,
            // lists, numbers and strings.
            LOGGER.log(Level.SEVERE, "Serializable deserialization error: " + e);
        }
        return ctx.deserialize(primitiveType.get(1), primitiveClass);
    }

}
