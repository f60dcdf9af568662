/*
 * Gson adapter that writes each event under its concrete runtime class and tags the resulting JSON
 * object with that class's name in a "#class" property, so reading can rebuild the same subtype.
 * Deserialization reads the tag, loads the class without initializing it, and checks that it is an
 * event type. It then lets Gson fill the fields, marks the event valid and rebuilds its transient
 * state.
 */
package com.caldeto.server.s11n;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.caldeto.log.LoggerUtils;
import com.caldeto.tracking.events.AbstractTennisEvent;

import java.lang.reflect.Type;
import java.util.logging.Level;
import java.util.logging.Logger;

final class GsonAbstractTennisEvent implements JsonDeserializer<AbstractTennisEvent>, JsonSerializer<AbstractTennisEvent> {

    final private static String EVENT_TYPE_FIELD_NAME = "#class";
	private static final Logger LOGGER = LoggerUtils.logger(GsonAbstractTennisEvent.class);

	public GsonAbstractTennisEvent() {
	}

	@Override
	public JsonElement serialize(AbstractTennisEvent ev, Type type, JsonSerializationContext context) {
	    Class<? extends AbstractTennisEvent> evClass = ev.getClass();
        // Serializing with the concrete class rather than the declared base type makes Gson
        // reflect over the subtype's fields instead of calling back into this adapter, which is
        // registered only for the base type.
        JsonObject jo = (JsonObject) context.serialize(ev, evClass);
	    jo.addProperty(EVENT_TYPE_FIELD_NAME, evClass.getCanonicalName());
        return jo;
	}

    @Override
    public AbstractTennisEvent deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jo = json.getAsJsonObject();
        
        // ensure that correct subtype will be deserialized
        Class<?> evClass = Object.class;
        try {
            Class<?> named = Class.forName(jo.get(EVENT_TYPE_FIELD_NAME).getAsString(), false,
                    GsonAbstractTennisEvent.class.getClassLoader());
            // Rejects any named class outside the event hierarchy before Gson instantiates it; an
            // unknown name is logged and also ends the parse.
            if (!AbstractTennisEvent.class.isAssignableFrom(named)) {
                throw new JsonParseException("Not a tennis event type: " + named.getName());
            }
            evClass = named;
        } catch (ClassNotFoundException e) {
            LOGGER.log(Level.SEVERE, "Optional deserialization error: " + e);
            throw new JsonParseException("Unknown tennis event type", e);
        }
        
        // transient fields are not part of the json
        AbstractTennisEvent rtn = context.deserialize(jo, evClass);
        
        // set the fields again
        rtn.isValid = true;
        // Gson leaves transient fields at their defaults, so this call recomputes them once the
        // persisted fields are in place.
        rtn.resetTransientFields();
        
        return rtn;
    }
}
