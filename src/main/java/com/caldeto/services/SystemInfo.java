/*
 * Contract for a developer-mode toggle and system info as text or HTML.
 */
package com.caldeto.services;

public interface SystemInfo {
    boolean isDeveloperMode();

    void setDeveloperMode(boolean developerMode);

    String getSystemInfo();

    String getSystemInfoHTML();

}
