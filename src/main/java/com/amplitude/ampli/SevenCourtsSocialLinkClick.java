/*
 * Builds the social link click event named in the constructor. Its one required socialLinkType
 * enum is turned into its string value and put into the properties map handed to Event.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class SevenCourtsSocialLinkClick extends Event {
    public SevenCourtsSocialLinkClick(Builder builder) {
        super("SevenCourts Social Link Click", builder.properties);
    }

    /**
     * The stored strings keep mixed case where written, so WHATSAPP becomes "whatsApp" and
     * LINKEDIN becomes "linkedIn" rather than the constant names.
     */
    public enum SocialLinkType {
         WEBSITE("website"),
        INSTAGRAM("instagram"),
        WHATSAPP("whatsApp"),
        FACEBOOK("facebook"),
        LINKEDIN("linkedIn");

        public final String value;

        public String getValue() {
            return value;
        }

        private SocialLinkType(String value) {
            this.value = value;
        }
    }

    public interface IBuild {
        SevenCourtsSocialLinkClick build();
    }

    public interface ISocialLinkType {
        IBuild socialLinkType(SocialLinkType value);
    }

    public static class Builder implements
            ISocialLinkType,
            IBuild {
        public final HashMap properties = new HashMap();

        public IBuild socialLinkType(SocialLinkType value) {
            // A null argument throws NullPointerException from getValue before anything is stored.
            this.properties.put("socialLinkType", value.getValue());
            return this;
        }

        public  SevenCourtsSocialLinkClick build() {
            return new SevenCourtsSocialLinkClick(this);
        }
    }

    public static ISocialLinkType builder() {
        return new Builder();
    }
}
