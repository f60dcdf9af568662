/*
 * Builds the "Legal Finish" event. legalContent is required first, after which userAction may be
 * set any number of times, or not at all, before build(). Both setters take enums but store only
 * their string values in the properties map given to Event.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class LegalFinish extends Event {
    public LegalFinish(Builder builder) {
        super("Legal Finish", builder.properties);
    }

    public enum UserAction {
         ACCEPT("accept"),
        REJECT("reject");

        public final String value;

        public String getValue() {
            return value;
        }

        private UserAction(String value) {
            this.value = value;
        }
    }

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
        /**
         * Optional step that returns IBuild again, so it can be skipped or repeated. A repeated
         * put replaces the earlier value.
         */
        IBuild userAction(UserAction value);

        LegalFinish build();
    }

    public interface ILegalContent {
        IBuild legalContent(LegalContent value);
    }

    public static class Builder implements
            ILegalContent,
            IBuild {
        public final HashMap properties = new HashMap();

        public IBuild legalContent(LegalContent value) {
            // Stores the string form, so EULA becomes "EULA". A null argument throws
            // NullPointerException here.
            this.properties.put("legalContent", value.getValue());
            return this;
        }

        public IBuild userAction(UserAction value) {
            this.properties.put("userAction", value.getValue());
            return this;
        }

        public  LegalFinish build() {
            return new LegalFinish(this);
        }
    }

    public static ILegalContent builder() {
        return new Builder();
    }
}
