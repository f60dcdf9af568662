package com.caldeto.ui.wear.score;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.google.android.gms.wearable.n;

public abstract class PhoneBridgeFragment extends Fragment {

  private static final String TAG = PhoneBridgeFragment.class.getCanonicalName();

  protected String phoneNodeId;

  /**
   * Holds one message only: a second message before onReady replaces the first, so only the latest
   * is delivered.
   */
  private b.e.j.d<String, String> pendingMessage;

  private boolean ready = false;

  /**
   * To be implemented by derived classes: Will receive messages from the
   * app on the phone.
   * @param path The message path
   * @param msg  The message content
   */
  protected abstract void onPhoneMessage(String path, String msg);

  /**
   * Called when the fragment can safely send messages to the phone.
   *
   * Note: this method will always be called before onPhoneMessage.
   */
  protected void onReady() {
    // If s() returns null, phoneNodeId becomes null and sendToPhone only logs. ready is set before
    // delivery, so a message received during onPhoneMessage is handled directly.
    phoneNodeId = (s() != null) ? s().getString("node_id") : null;
    ready = true;
    if (pendingMessage != null) {
      onPhoneMessage(pendingMessage.a, pendingMessage.b_4);
      pendingMessage = null;
    }
  }

  /**
   * Implement this to receive argument bundles on restore
   * @param arguments argument bundle
   */
  protected abstract void onArgumentsReceived(Bundle arguments);

  /**
   * Receives a message from the associated phone app
   * @param path the message path
   * @param msg  the message content
   */
  public void receiveMessage(String path, String msg) {
    if (ready) {
      onPhoneMessage(path, msg);
    } else {
      pendingMessage = new b.e.j.d<>(path, msg);
    }
  }

  /**
   * Send a message to the associated phone node
   * @param path the message path
   * @param msg  the message content
   */
  protected void sendToPhone(String path, String msg) {
    // With no node id the message is dropped after logging; the payload uses the platform default
    // charset.
    if (phoneNodeId != null) {
      n.b(c1()).n(phoneNodeId, path, msg.getBytes());
    } else {
      Log.e(TAG, "Invalid state: phone node is null");
    }
  }

  /**
   * Initialize the fragment with an associated phone node
   * @param nodeId    the node id
   * @param arguments additional arguments
   */
  public void initWithNode(String nodeId, Bundle arguments) {
    // Writes node_id into the caller's bundle, replacing any existing value.
    arguments.putString("node_id", nodeId);
    j1(arguments);
  }

  /**
   * Restore the fragment with an already known phone node id
   * @param nodeId    the known node id
   * @param arguments additional arguments to be processed by onArgumentsReceived
   */
  public void restoreWithNode(String nodeId, Bundle arguments) {
    // A later onReady call overwrites this value with the node_id it reads.
    phoneNodeId = nodeId;
    onArgumentsReceived(arguments);
  }

}
