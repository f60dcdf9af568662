/*
 * Shows whether the companion Wear app is installed on the phone's connected watches, and offers
 * to open its store page on watches that lack it. While the activity is resumed, it asks the
 * capability client for nodes that advertise the app and asks the node client for all connected
 * nodes. Both answers arrive asynchronously into two shared fields, and verifyNodeAndUpdateUI
 * picks a message only once both are non-null. Capability change callbacks refresh both fields.
 * The install button sends a remote view intent to each connected node outside the capable set,
 * and each result is reported as a toast. The activity also answers messages on the score command
 * path with a reply to every connected node.
 */
package com.caldeto.ui.android.activity.wearable;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.wearable.intent.RemoteIntent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.CaldeToUI;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Registers itself as a capability listener in onResume and removes itself in onPause, so
 * capability callbacks arrive only between those two calls.
 */
public class WearTestActivity extends Hilt_WearTestActivity implements CapabilityClient.OnCapabilityChangedListener {

  private static final String TAG = "WearTestActivity";

  /**
   * The same constant filters the listener and the capability query, so both always refer to one
   * capability name.
   */
  private static final String
      CAPABILITY_WEAR_APP = "caldeto_wear_app";

  /**
   * Each of the two installed messages takes one %s, which is filled with the set of capable
   * nodes.
   */
  private static final String
      MSG_CHECKING_DEVICES = "Checking for Wear devices...",
      MSG_NO_DEVICES = "You have no Wear devices linked to your phone at this time.",
      MSG_APP_MISSING = "You are missing the Wear app on all your Wear Devices, please click on the button below to install it on those device(s).",
      MSG_APP_INSTALLED_SOME_DEVICES = "Wear app installed on some your device(s) (%s)!\n\nYou can now use the MessageApi, DataApi, etc.\n\nTo install the Wear app on the other devices, please click on the button below.\n",
      MSG_APP_INSTALLED_ALL_DEVICES = "Wear app installed on all your devices (%s)!\n\nYou can now use the MessageApi, DataApi, etc.";

  /**
   * Read once when the class loads. This is the page opened on watches that lack the app.
   */
  private static final String
      PLAY_STORE_APP_URI = CaldeToUI.marketURI.toString();

  /**
   * Both fields stay null until their first successful query. Null means the answer is not known
   * yet, whereas an empty collection means no nodes.
   */
  private Set<Node> wearNodesWithApp;
  private List<Node> allConnectedNodes;

  private TextView informationTextView;
  private Button remoteOpenButton;


  /**
   * The Handler is created with no looper argument, so it binds to the looper of the thread that
   * constructs the activity, and results are delivered on that thread.
   */
  private final ResultReceiver resultReceiver = new ResultReceiver(new Handler()) {

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
      Log.d(TAG, String.format("#onReceiveResult: %s", resultCode));

      // Only the OK and FAILED codes are handled. Any other result code throws
      // IllegalStateException on the handler's thread.
      switch (resultCode) {
        case RemoteIntent.RESULT_OK:

          Toast.makeText(getApplicationContext(), "Play Store Request to Wear device successful.", Toast.LENGTH_SHORT).show();
          break;
        case RemoteIntent.RESULT_FAILED:

          Toast.makeText(getApplicationContext(), "Play Store Request Failed. Wear device(s) may not support Play Store, " +
                  " that is, the Wear device may be version 1.0.",
              Toast.LENGTH_LONG).show();
          break;
        default:
          throw new IllegalStateException("Unexpected result " + resultCode);
      }
    }
  };


  @Override
  public void onCreate(Bundle savedInstanceState) {
    Log.d(TAG, "#onCreate:");
    super.onCreate(savedInstanceState);

    // Lets the window draw behind the system bars with dark status bar icons. applySystemBarInsets
    // then pads the content back out from under the bars.
    WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(true);

    setContentView(R.layout.activity_wearable_test);

    // Keep the content clear of the system bars.
    applySystemBarInsets();

    // These views must exist in activity_wearable_test. verifyNodeAndUpdateUI uses them from
    // asynchronous callbacks after onCreate.
    informationTextView = (TextView) findViewById(R.id.txt_prompt);

    remoteOpenButton = (Button) findViewById(R.id.btn_install_wearable_app);
    // This text stays on screen until both node queries have answered.
    informationTextView.setText(MSG_CHECKING_DEVICES);
    remoteOpenButton.setOnClickListener(view -> {
      openPlayStoreOnWearDevicesWithoutApp();
    });
  }


  private void applySystemBarInsets() {
    View contentView = findViewById(android.R.id.content);

    if (contentView != null) {
      // The listener is installed only when the content view is found; otherwise no padding is
      // applied.
      ViewCompat.setOnApplyWindowInsetsListener(
          contentView, (v, insets) -> {
            // Apply insets as padding to prevent drawing under system bars.
            Insets barInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());

            // Example: a 24 px status bar and a 48 px bottom navigation bar give top padding 24,
            // bottom padding 48, and left and right padding 0.
            v.setPadding(barInsets.left, barInsets.top, barInsets.right, barInsets.bottom);

            // Returning CONSUMED stops the insets from reaching child views, so they are not
            // padded a second time.
            return WindowInsetsCompat.CONSUMED;
          });
    }
  }


  /**
   * Resources that require external services, should be released or paused.
   */

  @Override
  public void onPause() {
    Log.d(TAG, "#onPause:");
    super.onPause();
    // Pairs with the registrations in onResume, so resuming again does not stack duplicate
    // listeners.
    Wearable.getCapabilityClient(this).removeListener(this, CAPABILITY_WEAR_APP);
    Wearable.getMessageClient(this).removeListener(messageReceivedListener);
  }

  /**
   * Only logs every capability the client knows about, together with its nodes. It changes no
   * fields or views.
   */
  private void dumpCapas() {
    Wearable.getCapabilityClient(this).getAllCapabilities(CapabilityClient.FILTER_ALL).addOnCompleteListener(task -> {
      if (!task.isSuccessful()) {
        Log.d(TAG, "#dumpCapas: Capability request failed to return any results.");
        return;
      }
      Map<String, CapabilityInfo> capas = task.getResult();
      Log.d(TAG, String.format("#dumpCapas: ALL CAPAS: %s", capas));

      for (Map.Entry<String, CapabilityInfo> capa : capas.entrySet()) {

        Log.d(TAG, String.format("\t%s : %s - %s", capa.getKey(), capa.getValue().getName(), capa.getValue().getNodes()));

        for (Node node : capa.getValue().getNodes()) {
          Log.d(TAG, String.format("\t\t%s - %s", node.getDisplayName(), node));
        }

      }

    });
  }


  /**
   * Finds the devices with the Wear app and all connected devices, and listens for changes of
   * the Wear app capability and for score commands from the watch.
   */

  @Override
  public void onResume() {
    Log.d(TAG, "#onResume:");
    super.onResume();

    dumpCapas();

    Wearable.getCapabilityClient(this).addListener(this, CAPABILITY_WEAR_APP);

    // The two queries run side by side. Whichever finishes last gives verifyNodeAndUpdateUI both
    // values, and values from an earlier resume remain until they are replaced.
    findWearDevicesWithApp();
    findAllWearDevices();

    // The host wildcard accepts any node, and FILTER_LITERAL requires the path to match exactly.
    Wearable.getMessageClient(this)
        .addListener(messageReceivedListener, Uri.parse("wear://*/score/command"), MessageClient.FILTER_LITERAL);
  }

  /**
   * We need to determine if any remote wearable Nodes not have the app installed and offer a way to
   * remotely install the companion app on them.
   * <p>
   * We will need an updated list of all connected Nodes to help determine which Nodes don't have
   * the app installed (a Capability often has multiple Nodes!).
   */
  @Override
  public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
    dumpCapas();
    // The node set from the callback replaces the stored set directly. The connected nodes are
    // queried again, since watches may have joined or left.
    wearNodesWithApp = capabilityInfo.getNodes();
    findAllWearDevices();
    verifyNodeAndUpdateUI();
  }

  /**
   * Finds all nodes that provide CAPABILITY_WEAR_APP.
   */
  private void findWearDevicesWithApp() {
    Log.d(TAG, "#findWearDevicesWithApp:");
    final Task<CapabilityInfo> capabilityInfoTask = Wearable.getCapabilityClient(this).getCapability(CAPABILITY_WEAR_APP, CapabilityClient.FILTER_ALL);

    capabilityInfoTask.addOnCompleteListener(task -> {
      if (task.isSuccessful()) {
        Log.d(TAG, "#findWearDevicesWithApp: Capability request succeeded.");

        CapabilityInfo capabilityInfo = task.getResult();
        // Overwrites any set stored by an earlier resume or capability change.
        wearNodesWithApp = capabilityInfo.getNodes();
        Log.d(TAG, String.format("#findWearDevicesWithApp: Capable Nodes: %s", wearNodesWithApp));

        verifyNodeAndUpdateUI();
      } else {
        Log.d(TAG, "#findWearDevicesWithApp: Capability request failed to return any results.");
      }

    });
  }

  private void findAllWearDevices() {
    Log.d(TAG, "#findAllWearDevices");

    final Task<List<Node>> nodeListTask = Wearable.getNodeClient(this).getConnectedNodes();

    nodeListTask.addOnCompleteListener(task -> {
      if (task.isSuccessful()) {
        Log.d(TAG, "#findAllWearDevices: Node request succeeded.");
        // On failure the previous list, or null, is kept, but the screen is still re-evaluated
        // below.
        allConnectedNodes = task.getResult();
      } else {
        Log.d(TAG, "#findAllWearDevices: Node request failed to return any results.");
      }
      verifyNodeAndUpdateUI();
    });
  }

  private void verifyNodeAndUpdateUI() {

    Log.d(TAG, "#verifyNodeAndUpdateUI");
    // If either value is null, nothing on screen changes, so the checking text stays.
    if ((wearNodesWithApp == null) || (allConnectedNodes == null)) {
      Log.d(TAG, "#verifyNodeAndUpdateUI: Waiting on Results for both connected nodes and nodes with app");
    } else if (allConnectedNodes.isEmpty()) {
      Log.d(TAG, String.format("#verifyNodeAndUpdateUI: %s", MSG_NO_DEVICES));
      informationTextView.setText(MSG_NO_DEVICES);
      remoteOpenButton.setVisibility(View.INVISIBLE);
    } else if (wearNodesWithApp.isEmpty()) {
      Log.d(TAG, String.format("#verifyNodeAndUpdateUI: %s", MSG_APP_MISSING));
      informationTextView.setText(MSG_APP_MISSING);
      remoteOpenButton.setVisibility(View.VISIBLE);
    } else if (wearNodesWithApp.size() < allConnectedNodes.size()) {
      String installMessage = String.format(MSG_APP_INSTALLED_SOME_DEVICES, wearNodesWithApp);
      Log.d(TAG, String.format("#verifyNodeAndUpdateUI: %s", installMessage));
      informationTextView.setText(installMessage);
      remoteOpenButton.setVisibility(View.VISIBLE);
    } else {
      String installMessage = String
          .format(MSG_APP_INSTALLED_ALL_DEVICES, wearNodesWithApp);
      Log.d(TAG, String.format("#verifyNodeAndUpdateUI: %s", installMessage));
      informationTextView.setText(installMessage);
      remoteOpenButton.setVisibility(View.INVISIBLE);
    }
  }

  private void openPlayStoreOnWearDevicesWithoutApp() {
    Log.d(TAG, "#openPlayStoreOnWearDevicesWithoutApp");

    // Membership is tested with the capable set's contains, so a connected node counts as having
    // the app only if an equal Node is in that set.
    List<Node> nodesWithoutApp = new ArrayList<>();

    for (Node node : allConnectedNodes) {
      if (!wearNodesWithApp.contains(node)) {
        nodesWithoutApp.add(node);
      }
    }

    // Nothing is sent when every connected node already has the app.
    if (!nodesWithoutApp.isEmpty()) {
      Log.d(TAG, String.format("#openPlayStoreOnWearDevicesWithoutApp: Number of nodes without app: %s", nodesWithoutApp.size()));
      // A single browsable view intent for the store URI, reused for every target node.
      Intent intent = new Intent(Intent.ACTION_VIEW)
          .addCategory(Intent.CATEGORY_BROWSABLE)
          .setData(Uri.parse(PLAY_STORE_APP_URI));

      for (Node node : nodesWithoutApp) {
        // One remote start per node, each reporting to resultReceiver, so two watches without the
        // app produce two toasts.
        RemoteIntent.startRemoteActivity(
            getApplicationContext(),
            intent,
            resultReceiver,
            node.getId());
      }
    }
  }


  MessageClient.OnMessageReceivedListener messageReceivedListener = new MessageClient.OnMessageReceivedListener() {
    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
      // Decodes the payload bytes with the platform's default charset.
      String received = new String(messageEvent.getData());
      Log.d(TAG, String.format("#onMessageReceived: %s", received));

      // The message is dropped until the connected-node query has succeeded, because there are no
      // nodes to reply to yet.
      if (allConnectedNodes == null) {
        Log.d(TAG, "#onMessageReceived: Connected nodes not known yet, no reply sent.");
        return;
      }
      for (Node node : allConnectedNodes) {
        String nodeId = node.getId();
        // Each reply is a fixed first line followed by the received text. It is sent on the score
        // current path to every connected node, which includes the sender if that node is
        // connected.
        String message = "6-2 2-6 4-4 *15:0\n" + received;
        Wearable.getMessageClient(WearTestActivity.this).sendMessage(nodeId, "/score/current", message.getBytes());
      }

    }
  };


}
