/*
 * Builds the "Legal Scroll" event with one required property, legalContent. It is taken as an enum
 * and stored as its string form in the properties map passed to Event.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class LegalScroll extends Event {
    public LegalScroll(Builder builder) {
        super("Legal Scroll", builder.properties);
    }

    /**
     * Has the same three constants and strings as the other Legal events' enums. It is a separate
     * type, though, so its values cannot be passed to those classes' builders.
     */
    public enum LegalContent {
         PRIVACYPOLICY("PrivacyPolicy"),
        EULA("EULA"),
        PRIVACYPOLICYANDEULA("PrivacyPolicyAndEULA");

        public final String value;

        public String getValue() {
            return value;
        }

        private LegalContent(String value) {
            this.value = value;
        }
    }

    public interface IBuild {
        LegalScroll build();
    }

    public interface ILegalContent {
        IBuild legalContent(LegalContent value);
    }

    public static class Builder implements
            ILegalContent,
            IBuild {
        public final HashMap properties = new HashMap();

        public IBuild legalContent(LegalContent value) {
            // A null argument fails with NullPointerException before anything is stored.
            this.properties.put("legalContent", value.getValue());
            return this;
        }

        public  LegalScroll build() {
            return new LegalScroll(this);
        }
    }

    public static ILegalContent builder() {
        return new Builder();
    }
}
