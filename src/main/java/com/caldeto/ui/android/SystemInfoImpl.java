/*
 * Builds device and build info strings in plain text or HTML. In developer mode it uses the
 * developer templates, which add the two server root URIs and the text of the gitinfo.txt asset.
 * The developer flag also switches the global TraceUtils tracing on or off.
 */
package com.caldeto.ui.android;

import android.app.Application;

import com.caldeto.services.ServerURIService;
import com.caldeto.services.SystemInfo;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.trace.TraceUtils;

/**
 * Implementation of {@link SystemInfo} object
 *
 */
public class SystemInfoImpl implements SystemInfo {

    private static final String SRC_VERSION_ASSET_PATH = "gitinfo.txt";

    @Inject
    Application ctx;

    @Inject
    UserErrorReporter errorReporter;

    @Inject
    ServerURIService serverURIService;

    private boolean isDeveloperMode;

    /**
     * Seeded from CaldeToUI.savedDevMode. The injected fields are still null at this point.
     */
    public SystemInfoImpl() {
        super();
        // Going through the setter makes tracing match the saved mode from the start.
        setDeveloperMode(CaldeToUI.savedDevMode);
    }

    @Override
    public boolean isDeveloperMode() {
        return isDeveloperMode;
    }

    @Override
    public void setDeveloperMode(boolean developerMode) {
        this.isDeveloperMode = developerMode;
        // A static flag, so the latest call on any instance decides tracing.
        TraceUtils.tracingOn = developerMode;
    }

    @Override
    public String getSystemInfo() {
        if (isDeveloperMode()) {
            return getDevInfo(R.string.systemInfoPlainTextDev);
        } else {
            return getInfo(R.string.systemInfoPlainText);
        }
    }

    @Override
    public String getSystemInfoHTML() {

        if (isDeveloperMode()) {
            return getDevInfo(R.string.systemInfoDevHTML);
        } else {
            return getInfo(R.string.systemInfoHTML);
        }
    }


    private String getInfo(int messageId) {
        // Arguments fill the template in this order: OS release, device model, stage name, version
        // code.
        return ctx.getString(messageId,
                android.os.Build.VERSION.RELEASE,
                android.os.Build.MODEL,
                CaldeToUI.env.stageName,
                CaldeToUI.packageInfo.versionCode);
    }

    private String getDevInfo(int messageId) {

        String gitInfo;
        try (InputStream is = ctx.getAssets().open(SRC_VERSION_ASSET_PATH)) {
            // The buffer is sized by available() and filled with a single read.
            int size = is.available();
            byte[] bytes = new byte[size];
            is.read(bytes);
            // Decoded with the platform default charset.
            gitInfo = new String(bytes);
        } catch (IOException e) {
            // A missing or unreadable asset gives "N/A", so the developer info is still produced.
            gitInfo = "N/A";
        }

        // Same four leading arguments as getInfo, then the data and second server root URIs and
        // the asset text, seven in all.
        return ctx.getString(messageId,
                android.os.Build.VERSION.RELEASE,
                android.os.Build.MODEL,
                CaldeToUI.env.stageName,
                CaldeToUI.packageInfo.versionCode,
                serverURIService.getDataServerRootURI(),
                serverURIService.getTableauServerRootURI(),
                gitInfo);
    }

}
