/*
 * Builds the single configured Gson instance for event data and exposes the round trip between
 * JSON text and the event container. Each custom adapter is registered for one exact type, so a
 * subtype requested directly falls back to Gson's reflective handling. The container's events are
 * restored to their subtypes through the "#class" tag.
 */
package com.caldeto.server.s11n;

import com.google.common.base.Optional;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.caldeto.lorvevan.system.MatchInfoRaw;
import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.ExtraEventInfoKey;
import com.caldeto.tracking.events.SerializeableEventContainer;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.EnumMap;

/**
 * Main class for the serialization of events with Gson.
 */
public class S11N {

    final public static Type TYPE = new TypeToken<SerializeableEventContainer<AbstractTennisEvent, TennisTrackingDepth >>() {}.getType();
	/**
	 * The full generic type is needed so the map adapter matches only this exact parameterization
	 * of EnumMap.
	 */
	private static final Type enumMapType = new TypeToken<EnumMap<ExtraEventInfoKey,Serializable>>(){}.getType();


    // our custom gson; event subtypes are restored by GsonAbstractTennisEvent
    final public static Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Serializable.class, new GsonSerializeables()) // agnostic handling of serializeable objects
            .registerTypeAdapter(java.util.Date.class, new GsonDates())
            .registerTypeAdapter(enumMapType, new GsonEnumMap())
            .registerTypeAdapter(Optional.class, new GsonOptionals())
            .registerTypeAdapter(MatchInfoRaw.class, new GsonMatchInfoRaw())
            .registerTypeAdapter(AbstractTennisEvent.class, new GsonAbstractTennisEvent())
            .create();

    public static SerializeableEventContainer<AbstractTennisEvent, TennisTrackingDepth> deserializeMatchEvents(String s) {
		return GSON.fromJson(s, TYPE);
	}

	public static String serializeMatchEvents(SerializeableEventContainer<AbstractTennisEvent, TennisTrackingDepth> data) {
		// Passing TYPE rather than the runtime class of data keeps the generic element types,
		// which serialization and parsing both depend on.
		return GSON.toJson(data, TYPE);
	}

}
