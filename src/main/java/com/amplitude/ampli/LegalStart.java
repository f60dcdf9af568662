/*
 * Builds the "Legal Start" event in two required steps, hasUserAction then legalContent, before
 * build() is offered. The boolean is stored boxed and the enum as its string value, both in the
 * properties map given to Event.
 */
package com.amplitude.ampli;

import java.util.HashMap;

public class LegalStart extends Event {
    public LegalStart(Builder builder) {
        super("Legal Start", builder.properties);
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
        LegalStart build();
    }

    public interface ILegalContent {
        IBuild legalContent(LegalContent value);
    }

    /**
     * First step returned by builder(), so hasUserAction must be called before legalContent.
     */
    public interface IHasUserAction {
        ILegalContent hasUserAction(boolean value);
    }

    public static class Builder implements
            IHasUserAction,
            ILegalContent,
            IBuild {
        public final HashMap properties = new HashMap();

        public ILegalContent hasUserAction(boolean value) {
            this.properties.put("hasUserAction", value);
            return this;
        }

        public IBuild legalContent(LegalContent value) {
            // PRIVACYPOLICYANDEULA, for example, is stored as "PrivacyPolicyAndEULA". A null
            // argument throws NullPointerException.
            this.properties.put("legalContent", value.getValue());
            return this;
        }

        public  LegalStart build() {
            return new LegalStart(this);
        }
    }

    public static IHasUserAction builder() {
        return new Builder();
    }
}
