/*
 * A JUnit rule that binds the data and tableau server replacements on their default ports, starts
 * them, and sets the app environment to LOCAL. after() stops them once the test finishes.
 */
package com.caldeto.services.remote;

import com.caldeto.CaldeToEnvironment;
import com.caldeto.stubserver.DataServer;
import com.caldeto.stubserver.TableauServer;
import com.caldeto.ui.android.CaldeToUI;

import java.io.IOException;
import java.net.BindException;
import java.util.LinkedHashMap;
import java.util.Map;


import org.junit.rules.ExternalResource;

/**
 * Runs the data and tableau server replacements on the fixed ports of the stage LOCAL and points
 * the app at that stage, as choosing the stage "local" does.
 */
public class LocalServers extends ExternalResource {

    public DataServer data;
    public TableauServer tableau;

    @Override
    protected void before() throws IOException {
        // The tableau server receives exactly one panel, "court-1" shown as "Court 1". The
        // LinkedHashMap keeps panels in insertion order.
        Map<String, String> panels = new LinkedHashMap<>();
        panels.put("court-1", "Court 1");
        data = bind(() -> new DataServer(DataServer.DEFAULT_PORT));
        // If binding the tableau port fails, the already bound data server is stopped so its port
        // is released before the error is rethrown.
        try {
            tableau = bind(() -> new TableauServer(TableauServer.DEFAULT_PORT, panels));
        } catch (RuntimeException | IOException e) {
            data.stop();
            throw e;
        }
        // Neither server is started until both ports are bound, so a bind failure never leaves a
        // server running.
        data.start();
        tableau.start();
        CaldeToUI.env = CaldeToEnvironment.LOCAL;
    }

    @Override
    protected void after() {
        data.stop();
        tableau.stop();
    }

    private interface Binding<S> {
        S open() throws IOException;
    }

    /**
     * A BindException becomes an IllegalStateException that names both required ports. Any other
     * IOException passes through unchanged.
     */
    private static <S> S bind(Binding<S> binding) throws IOException {
        try {
            return binding.open();
        } catch (BindException e) {
            throw new IllegalStateException("The stage LOCAL needs ports " + DataServer.DEFAULT_PORT + " and "
                    + TableauServer.DEFAULT_PORT + " on 127.0.0.1, and one is busy", e);
        }
    }
}
