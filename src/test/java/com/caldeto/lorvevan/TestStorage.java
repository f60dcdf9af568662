/*
 * Builds each service by calling its generated factory's create with suppliers of the instances
 * built before it. The order is therefore fixed: the paths, then the Lorvevan service, then the
 * three local services, then Converters over them. Each TestStorage builds its own instances, so
 * two of them opened on the same directory share only the files.
 */
package com.caldeto.lorvevan;

import android.app.Application;
import android.content.Context;

import com.caldeto.services.AppPathProvider;
import com.caldeto.services.AppPathProvider_Factory;
import com.caldeto.services.match.Converters;
import com.caldeto.services.match.Converters_Factory;
import com.caldeto.services.player.PlayerServiceLocalImpl;
import com.caldeto.services.player.PlayerServiceLocalImpl_Factory;
import com.caldeto.services.rule.RuleServiceLocalImpl;
import com.caldeto.services.rule.RuleServiceLocalImpl_Factory;
import com.caldeto.services.trackingdepth.TrackingDepthServiceLocalImpl;
import com.caldeto.services.trackingdepth.TrackingDepthServiceLocalImpl_Factory;

import java.io.File;
import java.io.IOException;

import net.zalvanor.android.diag.UserErrorReporter;

import org.robolectric.RuntimeEnvironment;

/**
 * The app's storage over one files directory, wired through the generated Dagger factories as the
 * singleton component does: AppPathProvider, LorvevanServiceImpl and the local services on it.
 * Needs Robolectric (the Application, and android.os.Build for the storage patcher).
 */
public final class TestStorage {
    public final AppPathProvider paths;
    public final LorvevanServiceImpl lorvevan;
    public final PlayerServiceLocalImpl players;
    public final RuleServiceLocalImpl rules;
    public final TrackingDepthServiceLocalImpl depths;
    public final Converters converters;

    /** Opens the storage whose files live under filesDir, as they live under getFilesDir() in the app. */
    public TestStorage(File filesDir) {
        // Wraps Robolectric's application but redirects getFilesDir, so the path provider places
        // the storage under filesDir.
        Application app = new Application() {
            {
                attachBaseContext(RuntimeEnvironment.getApplication());
            }

            @Override
            public Context getApplicationContext() {
                // Returning this keeps callers of getApplicationContext on the redirected files
                // directory rather than on Robolectric's application.
                return this;
            }

            @Override
            public File getFilesDir() {
                return filesDir;
            }
        };
        paths = AppPathProvider_Factory.create(() -> app, () -> UserErrorReporter.VOID).get();
        lorvevan = LorvevanServiceImpl_Factory.create(() -> paths).get();
        players = PlayerServiceLocalImpl_Factory.create(() -> lorvevan).get();
        rules = RuleServiceLocalImpl_Factory.create(() -> lorvevan).get();
        depths = TrackingDepthServiceLocalImpl_Factory.create(() -> lorvevan).get();
        converters = Converters_Factory.create(() -> lorvevan, () -> players, () -> rules).get();
    }

    /** As the app closes it: snapshot of the system data, then cleanup of obsolete files. */
    public void close() throws IOException {
        // PatcherTest calls lorvevan.close(false) directly wherever it needs data left in journals
        // without a fresh snapshot.
        lorvevan.close(true);
    }
}
