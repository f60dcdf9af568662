/*
 * Lists the deployment stages, each built once at enum load with three server URIs: data, tableau
 * and web report. Only EMULATOR and PROD give a separate web report address; the others reuse
 * their data server URL through the three-argument constructor. fromStageName maps the STAGE
 * strings back to constants, and the is* predicates group the constants for callers.
 */
package com.caldeto;

import java.net.URI;

public enum CaldeToEnvironment {

    /**
     * "unit-test" is not one of the STAGE strings, so fromStageName reaches UNIT_TEST only through
     * its default branch.
     */
    UNIT_TEST("unit-test", "http://TBD", "http://TBD"),
    EMULATOR(STAGE.EMULATOR, "http://10.0.2.2:5000", "http://10.0.2.2:5005", "http://localhost:5000"),
    LOCAL(STAGE.LOCAL, "http://127.0.0.1:8765", "http://127.0.0.1:8766"),
    DEV(STAGE.DEV, "https://dev.data.example", "https://dev.tableau.example"),
    BETA(STAGE.BETA, "https://staging.data.example", "https://staging.tableau.example"),
    PROD(STAGE.PROD, "https://prod.data.example", "https://prod.tableau.example", "https://app.report.example");

    /**
     * UNIT_TEST is left out, so a stage picked from this list never resolves to it.
     */
    public static final String[] SELECTABLE_STAGES = new String[] {STAGE.PROD, STAGE.BETA, STAGE.DEV, STAGE.LOCAL, STAGE.EMULATOR};

    public static final CaldeToEnvironment DEFAULT_DEV_STAGE = BETA;

    public static class STAGE {
        public static final String EMULATOR = "emulator";
        public static final String LOCAL = "local";
        public static final String DEV = "development";
        public static final String BETA = "beta";
        public static final String PROD = "production";
    }

    public final URI dataServer;
    public final URI tableauServer;

    public final URI webReportServer;

    public final String stageName;

    /**
     * Passes dataServerUrl as the web report URL, so webReportServer equals dataServer for these
     * constants.
     */
    CaldeToEnvironment(String env, String dataServerUrl, String tableauServerUrl) {
        this(env, dataServerUrl, tableauServerUrl, dataServerUrl);
    }

    CaldeToEnvironment(String env, String dataServerUrl, String tableauServerUrl, String webReportServerUrl) {
        this.stageName = env;
        // URI.create throws IllegalArgumentException on a malformed string, which would make the
        // whole enum fail to initialise.
        this.dataServer = URI.create(dataServerUrl);
        this.tableauServer = URI.create(tableauServerUrl);
        this.webReportServer = URI.create(webReportServerUrl);
    }

    /**
     * A switch on a null String throws NullPointerException. Any unmatched name, including
     * "unit-test" and differently cased names such as "Beta", returns UNIT_TEST.
     */
    public static CaldeToEnvironment fromStageName(String stageName) {
        switch (stageName) {
            case STAGE.EMULATOR: return EMULATOR;
            case STAGE.LOCAL: return LOCAL;
            case STAGE.DEV: return DEV;
            case STAGE.BETA: return BETA;
            case STAGE.PROD: return PROD;
            default: return UNIT_TEST;
        }
    }

    public boolean isUnitTest() {
        return this == UNIT_TEST;
    }

    /**
     * True for DEV and UNIT_TEST only; LOCAL, EMULATOR and BETA count as not development.
     */
    public boolean isDevelopment() {
        return this == DEV || this == UNIT_TEST;
    }

    public boolean isProduction() {
        return this == PROD;
    }

}
