// Stand-in for the Wear OS shared library's WearableActivityController, through which androidx.wear.ambient (AmbientModeSupport) runs ambient mode: the in-process watch never dims.
package com.google.android.wearable.compat;

import android.app.Activity;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * Records what the activity asks for and stays interactive: the system never sends ambient
 * changes here. Tests that need ambient call the activity's ambient callback themselves.
 */
public class WearableActivityController {
    /** androidx.wear.ambient checks by reflection that onEnterAmbient(Bundle) is declared here. */
    public abstract static class AmbientCallback {
        public void onEnterAmbient(Bundle ambientDetails) {
        }

        public void onUpdateAmbient() {
        }

        public void onExitAmbient() {
        }

        public void onInvalidateAmbientOffload() {
        }
    }

    private boolean ambientEnabled;
    private boolean ambientOffloadEnabled;
    private boolean autoResumeEnabled = true;

    /**
     * Keeps neither activity nor callback, so nothing here ever calls the ambient callback, as the
     * real controller does on ambient changes.
     */
    public WearableActivityController(String tag, Activity activity, AmbientCallback callback) {
    }

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void setAmbientEnabled() {
        ambientEnabled = true;
    }

    public void setAmbientOffloadEnabled(boolean enabled) {
        ambientOffloadEnabled = enabled;
    }

    public void setAutoResumeEnabled(boolean enabled) {
        autoResumeEnabled = enabled;
    }

    public boolean isAmbient() {
        return false;
    }

    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        writer.println(prefix + "WearableActivityController (in-process stand-in): ambientEnabled="
                + ambientEnabled + " ambientOffloadEnabled=" + ambientOffloadEnabled
                + " autoResumeEnabled=" + autoResumeEnabled);
    }
}
