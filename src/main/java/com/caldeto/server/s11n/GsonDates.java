/*
 * Gson adapter for dates: writing always emits the epoch milliseconds as a JSON number, while
 * reading accepts either that number or a formatted string. A string falls through to
 * deserializeLegacy, which tries three patterns in order and returns the first successful parse.
 */
package com.caldeto.server.s11n;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.caldeto.log.LoggerUtils;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class GsonDates implements JsonDeserializer<Date>, JsonSerializer<Date> {

    private static final Logger LOGGER = LoggerUtils.logger(GsonDates.class);

    /**
     * Uses the same pattern as the next field; this one pins the US locale while the next uses the
     * default locale, so strings written under either setting can be parsed.
     */
    public static final DateFormat FORMAT_LOCALE_US = new SimpleDateFormatThreadSafe("yyyy-MM-dd HH:mm:ss.SSSZ",
            Locale.US);
    private static final DateFormat FORMAT_LOCALE_DEFAULT = new SimpleDateFormatThreadSafe(
            "yyyy-MM-dd HH:mm:ss.SSSZ");
    private static final DateFormat FORMAT_JAVA_DEFAULT = new SimpleDateFormatThreadSafe("MMM dd, yyyy hh:mm:ss a");

    @Override
    public JsonElement serialize(Date date, Type type, JsonSerializationContext context) {
        return new JsonPrimitive(date.getTime());
    }

    // dates are stored as epoch millis; older data used formatted strings
    @Override
    public Date deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        try {
            // A numeric primitive such as 1500 yields new Date(1500); a string like "2014-03-01
            // 10:00:00.000+0100" makes getAsLong throw NumberFormatException, which routes it to
            // the string parsers.
            return new Date(json.getAsLong());
        } catch (NumberFormatException e) {
            return deserializeLegacy(json.getAsString());
        }
    }

    /**
     * Returns null, after logging the input, when none of the three patterns accepts the string,
     * so callers must allow a null date.
     */
    public static Date deserializeLegacy(String dateString) {
        Date d = null;
        try {
            d = FORMAT_LOCALE_US.parse(dateString);
        } catch (ParseException e) {
            // now perform error recovery
            try {
                d = FORMAT_LOCALE_DEFAULT.parse(dateString);
            } catch (ParseException e1) {
                try {
                    d = FORMAT_JAVA_DEFAULT.parse(dateString);
                } catch (ParseException constPatternE) {
                    String errMsg = MessageFormat.format("Date deserialization error: <{0}>", dateString);
                    LOGGER.log(Level.SEVERE, errMsg);
                }
            }
        }
        return d;
    }
}
