/*
 * Base for every tracked event: a fixed event type name plus its property map, where an empty map
 * is stored as null.
 */
package com.amplitude.ampli;

import java.util.Map;

public abstract class Event {
    final String eventType;
    final Map<String, Object> eventProperties;

    protected Event(String eventType, Map<String, Object> eventProperties) {
        this.eventType = eventType;
        this.eventProperties = eventProperties == null || eventProperties.isEmpty() ? null : eventProperties;
    }
}
