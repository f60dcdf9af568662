/*
 * Builds the "Language Change" event. Its one required property, appLanguage, must be set through
 * the step interfaces before build() can be called, and the value is stored under that key in the
 * properties map given to Event.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class LanguageChange extends Event {
    public LanguageChange(Builder builder) {
        super("Language Change", builder.properties);
    }

    public interface IBuild {
        LanguageChange build();
    }

    public interface IAppLanguage {
        IBuild appLanguage(String value);
    }

    public static class Builder implements
            IAppLanguage,
            IBuild {
        public final HashMap properties = new HashMap();

        public IBuild appLanguage(String value) {
            this.properties.put("appLanguage", value);
            return this;
        }

        public  LanguageChange build() {
            return new LanguageChange(this);
        }
    }

    public static IAppLanguage builder() {
        return new Builder();
    }
}
