/*
 * Gson adapter for Guava Optional values, stored as a two-element array of class name and JSON
 * value. An absent value is written as the Object class name with a JSON null. Reading maps any
 * null second element back to absent before the class name is looked at.
 */
package com.caldeto.server.s11n;

import com.google.common.base.Optional;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.caldeto.log.LoggerUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Handles serializing a google optional instance to a class name and a value string.
 * <p>
 * Serialization form:
 *  [class name, object as json]
 */
final class GsonOptionals<T> implements JsonDeserializer<Optional<T>>, JsonSerializer<Optional<T>> {

	private static final Logger LOGGER = LoggerUtils.logger(GsonOptionals.class);

	public GsonOptionals() {
	}

	@Override
	public JsonElement serialize(Optional<T> src, Type type, JsonSerializationContext context) {
		JsonArray rtn = new JsonArray();
		Object optVal = src.orNull();
		// An absent optional has no instance to ask, so Object is recorded as the class.
		Class<?> optClazz = optVal != null ? optVal.getClass() : Object.class;
		rtn.add(new JsonPrimitive(optClazz.getName()));
		rtn.add(context.serialize(src.orNull()));
		return rtn;
	}

	@Override
	public Optional<T> deserialize(JsonElement json, Type clazz, JsonDeserializationContext ctx) {
		JsonArray pair = json.getAsJsonArray();
		if (pair.get(1).isJsonNull()) {
			return Optional.absent();
		}

		// the declared element type bounds the subtype named in the json
		Class<?> bound = Object.class;
		if (clazz instanceof ParameterizedType) {
			// For a declared Optional<Date> the bound is Date, so a pair naming any non-Date class
			// is rejected; a raw Optional keeps the bound at Object.
			bound = TypeToken.get(((ParameterizedType) clazz).getActualTypeArguments()[0]).getRawType();
		}

		// ensure that correct subtype will be deserialized
		Class<?> optClazz = Object.class;
		try {
			Class<?> named = Class.forName(pair.get(0).getAsString(), false,
					GsonOptionals.class.getClassLoader());
			if (!bound.isAssignableFrom(named)) {
				throw new JsonParseException("Not a " + bound.getName() + " type: " + named.getName());
			}
			optClazz = named;
		} catch (ClassNotFoundException e) {
			// An unknown class name is logged and the value is decoded as a plain Object rather
			// than failing.
			LOGGER.log(Level.SEVERE, "Optional deserialization error: " + e);
		}
		T val = ctx.deserialize(pair.get(1), optClazz);
		
		return Optional.fromNullable(val);
	}

}
