/*
 * Gson deserializer that picks the concrete match-info subtype from the JSON's shape: an object
 * with an "initialScore" key becomes the final-score variant, and any other object becomes the
 * tracking variant. Writing is left to Gson's reflective handling.
 */
package com.caldeto.server.s11n;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.caldeto.lorvevan.system.MatchInfoFinalScoreRaw;
import com.caldeto.lorvevan.system.MatchInfoRaw;
import com.caldeto.lorvevan.system.MatchInfoTrackingRaw;

import java.lang.reflect.Type;

/**
 * handles match info raw subtypes. This is much the same as {@link GsonAbstractTennisEvent}.
 */
final class GsonMatchInfoRaw implements JsonDeserializer<MatchInfoRaw> {

    public GsonMatchInfoRaw() {
    }

    @Override
    public MatchInfoRaw deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jo = json.getAsJsonObject();
        if (jo.has("initialScore")) {
            // Deserializing straight to the concrete class avoids re-entering this adapter, which
            // is registered only for the base type.
            MatchInfoRaw finalScore = context.deserialize(json, MatchInfoFinalScoreRaw.class);
            // finalScore repurposes scoreSnapshot as 'initial score'
            finalScore.scoreSnapshot = ((MatchInfoFinalScoreRaw) finalScore).initialScore;
            return finalScore;
        } else {
            return context.deserialize(json, MatchInfoTrackingRaw.class);
        }
    }
   

}
