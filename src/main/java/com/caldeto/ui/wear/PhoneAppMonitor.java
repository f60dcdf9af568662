/*
 * Tracks whether the companion app on a connected phone is absent, installed, started or tracking,
 * and reports each change to a PhoneStatusListener. The capability query from startCapabilityCheck
 * and later capability-change callbacks through a() both end in onNodeResolved. That method
 * records the first node found, passes a "get-status" payload for it and arms a one-second
 * fallback timer. Replies on "/application/status" cancel that timer and move the state, while
 * other messages go straight to the listener. setStatusAndNotify notifies only on a real change,
 * so repeated states stay silent.
 */
package com.caldeto.ui.wear;

import android.content.Context;
import android.util.Log;

import app.tasks.Task;

import com.google.android.gms.wearable.b_2;
import com.google.android.gms.wearable.c_2;
import com.google.android.gms.wearable.k;
import com.google.android.gms.wearable.l;
import com.google.android.gms.wearable.m;
import com.google.android.gms.wearable.n;

import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class PhoneAppMonitor implements b_2.a_2 {

  private enum AppStatus {
    INITIALIZING, APP_NOT_INSTALLED, APP_INSTALLED, APP_STARTED, TRACKING
  }

  private static final String TAG = "j";

  private final Context context;

  private final PhoneStatusListener listener;

  /**
   * Single Timer thread, named by TAG, that runs the one-second fallback tasks.
   */
  private final Timer timer = new Timer(TAG);

  /**
   * Node picked by the last resolution; cleared by a() and passed to each state callback except
   * onNotInstalled.
   */
  private String nodeId;

  private AppStatus status;

  /**
   * Fallback task still waiting to fire, or null once it has run or been cancelled.
   */
  private TimerTask pendingTask;


  PhoneAppMonitor(Context context, PhoneStatusListener listener) {
    this.context = context;
    this.listener = listener;
    this.nodeId = null;
    this.status = AppStatus.INITIALIZING;
  }

  /**
   * Stops the fallback so it can't later overwrite a state set by a reply; does nothing when no
   * task is pending.
   */
  private void cancelPendingTask() {
    TimerTask task = pendingTask;
    if (task != null) {
      task.cancel();
      pendingTask = null;
    }
  }

  /**
   * Two "started" replies in a row give one onStarted call, because the second finds status
   * already APP_STARTED.
   */
  private void setStatusAndNotify(AppStatus status, Runnable notification) {
    if (this.status != status) {
      this.status = status;
      notification.run();
    }
  }

  /**
   * A failed query and a null info both end as onNodeResolved(null), which reports
   * APP_NOT_INSTALLED.
   */
  private void onCapabilityResult(Task<c_2> result) {
    m selectedNode = null;
    if (result.isSuccessful()) {
      Log.d(TAG, "Capability request succeeded.");
      c_2 capabilityInfo = result.getResult();
      if (capabilityInfo != null) {
        selectedNode = chooseNode(capabilityInfo.k());
      } else {
        Log.e(TAG, "Cannot get capability info");
      }
    } else {
      Log.d(TAG, "Capability request failed to return any results.");
    }
    onNodeResolved(selectedNode);
  }

  /**
   * Takes whatever the set's iterator yields first, so with several nodes the choice follows the
   * set's iteration order; an empty set gives null.
   */
  private static m chooseNode(Set<m> capability) {
    return capability.isEmpty() ? null : capability.iterator().next();
  }

  private void onNodeResolved(m node) {
    if (node != null) {
      Log.i(TAG, String.format("Phone app installed: %s, requesting application status", node.g()));
      nodeId = node.a();
      n.c(context).n(nodeId, "/application", "get-status".getBytes());
      // If no status reply arrives within a second, assume that the app is installed.
      TimerTask task = pendingTask = new TimerTask() {
        private void notifyInstalled() {
          listener.onInstalled(nodeId);
        }

        @Override
        public void run() {
          setStatusAndNotify(AppStatus.APP_INSTALLED, this::notifyInstalled);
          pendingTask = null;
        }
      };
      // Fires once, 1000 ms from now, unless a status reply cancels it first.
      timer.schedule(task, 1000);
    } else {
      Log.d(TAG, String.format("App not found on phone: capability='%s'", "caldeto_phone_app"));
      // Reached when no node was chosen; no notification if the state is already
      // APP_NOT_INSTALLED.
      setStatusAndNotify(AppStatus.APP_NOT_INSTALLED, listener::onNotInstalled);
    }
  }

  @Override
  public void a(c_2 capabilityInfo) {
    Log.d(TAG, "### onCapabilityChanged(): " + capabilityInfo);
    // Resetting to INITIALIZING makes the next result differ from the current state, so the
    // listener hears it even if it repeats the earlier outcome.
    nodeId = null;
    status = AppStatus.INITIALIZING;
    onNodeResolved(chooseNode(capabilityInfo.k()));
  }

  protected void registerListeners() {
    // Register listener of phone app capability changes.
    n.a(context).n(this, "caldeto_phone_app");
    // Listen to messages.
    n.c(context).m(messageListener);
  }

  public void startCapabilityCheck() {
    n.c(context).l(messageListener);
    b_2 capabilityClient = n.a(context);
    capabilityClient.l(this, "caldeto_phone_app");
    // Check capability.
    capabilityClient.m("caldeto_phone_app", 0).a(result -> onCapabilityResult(result));
  }

  /**
   * Status paths drive the state machine; any other path is forwarded unchanged with its text.
   */
  private final k.a_2 messageListener = new k.a_2() {
    private void notifyStarted() {
      listener.onStarted(nodeId);
    }

    private void notifyTracking() {
      listener.onTracking(nodeId);
    }

    private void notifyInstalled() {
      listener.onInstalled(nodeId);
    }

    @Override
    public void a(l messageEvent) {
      String path = messageEvent.i();
      // Decoded with the platform default charset.
      String msg = new String(messageEvent.h());
      // Each known status cancels the fallback before setting the state; an unknown value is only
      // logged and leaves both the state and the timer alone.
      if ("/application/status".equals(path)) {
        switch (msg) {
          case "started":
            cancelPendingTask();
            setStatusAndNotify(AppStatus.APP_STARTED, this::notifyStarted);
            break;
          case "background":
            cancelPendingTask();
            setStatusAndNotify(AppStatus.APP_INSTALLED, this::notifyInstalled);
            break;
          case "tracking":
            cancelPendingTask();
            setStatusAndNotify(AppStatus.TRACKING, this::notifyTracking);
            break;
          default:
            Log.e(TAG, String.format("Unknown status '%s'", msg));
        }
      } else {
        listener.onMessage(path, msg);
      }
    }
  };

  /**
   * Receives state changes and forwarded messages; the state callbacks other than onNotInstalled
   * get the current node id.
   */
  interface PhoneStatusListener {

    void onTracking(String nodeId);

    void onMessage(String path, String msg);

    void onInstalled(String nodeId);

    void onNotInstalled();

    void onStarted(String nodeId);

  }

}
