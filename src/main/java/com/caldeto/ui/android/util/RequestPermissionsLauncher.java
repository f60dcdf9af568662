/*
 * Asks for runtime permissions in groups, one group at a time. A Builder collects requests, each a
 * permission list with an optional explanation, and build registers a RequestMultiplePermissions
 * launcher with the activity or fragment. requestPermissions takes the first request that still
 * has ungranted permissions, shows its explanation if there is one, and prompts for just those
 * permissions. Full grants loop back until nothing is missing, and then the callback gets true. A
 * denial or a cancelled dialog gives false.
 */
package com.caldeto.ui.android.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.Log;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class RequestPermissionsLauncher {

  private final Context context;
  private final ActivityResultLauncher<String[]> requestPermissionsLauncher;
  private final Activity uiActivity;
  private final List<Request> requests;

  /**
   * Holds the callback for the request in progress, because the result arrives later in
   * onPermissionsResult. It starts as a no-op and is reset to one after a false result.
   */
  private Consumer<Boolean> callback;

  public static class Request {

    private final List<String> permissions;

    private final String description;

    private Request(List<String> permissions, String description) {
      this.permissions = permissions;
      this.description = description;
    }

    public boolean hasNonGrantedPermissions(Context context) {
      return permissions.stream().anyMatch(permission -> isNonGranted(context, permission));
    }

    public List<String> getNonGrantedPermissions(Context context) {
      return permissions.stream()
          .filter(permission -> isNonGranted(context, permission))
          .collect(Collectors.toList());
    }

    private boolean isNonGranted(Context context, String permission) {
      return ContextCompat.checkSelfPermission(context, permission) != (PackageManager.PERMISSION_GRANTED);
    }
  }

  public static class Builder {

    private final List<Request> requests = new ArrayList<>();

    public Builder require(List<String> permissions, String description) {
      requests.add(new Request(permissions, description));
      return this;
    }

    public Builder require(List<String> permissions) {
      return require(permissions, null);
    }

    public Builder require(String permission, String description) {
      return require(Collections.singletonList(permission), description);
    }

    public Builder require(String permission) {
      return require(permission, null);
    }

    /**
     * AndroidX requires registerForActivityResult before the caller is started, so both build
     * methods must run early, for example in onCreate.
     */
    public RequestPermissionsLauncher build(AppCompatActivity activity) {
      return new RequestPermissionsLauncher(activity, requests);
    }

    public RequestPermissionsLauncher build(Fragment fragment) {
      return new RequestPermissionsLauncher(fragment, requests);
    }
  }

  private RequestPermissionsLauncher(Fragment fragment, List<Request> requests) {
    this(fragment.requireContext(), fragment.requireActivity(), fragment, requests);
  }

  private RequestPermissionsLauncher(AppCompatActivity context, List<Request> requests) {
    this(context, context, context, requests);
  }

  /**
   * uiActivity runs the UI work, and context is used for permission checks and the dialog. For a
   * fragment, the fragment itself is the ActivityResultCaller.
   */
  private RequestPermissionsLauncher(
      Context context, Activity uiActivity, ActivityResultCaller caller, List<Request> requests) {
    this.context = context;
    this.requests = requests;
    this.uiActivity = uiActivity;
    this.callback = (b) -> {
    };
    this.requestPermissionsLauncher = caller.registerForActivityResult
        (new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);
  }

  /**
   * Any false entry counts as a denial. Otherwise the search runs again with the stored callback,
   * which moves on to the next incomplete request or reports true.
   */
  private void onPermissionsResult(Map<String, Boolean> permissionsMap) {
    List<String> deniedPermissions = permissionsMap.entrySet().stream()
        .filter(e -> !e.getValue())
        .map(Map.Entry::getKey)
        .collect(Collectors.toList());

    if (deniedPermissions.isEmpty()) {
      Log.d(TAG, String.format("Permissions %s granted", permissionsMap.keySet()));
      requestPermissions(callback);
    } else {
      Log.d(TAG, String.format("Permissions %s denied", deniedPermissions));
      consumeCallback();
    }
  }

  /**
   * With requests [CAMERA with text] and [ACCESS_FINE_LOCATION without text], both ungranted, the
   * camera dialog shows first. OK launches the prompt, and a grant re-enters here and prompts for
   * location directly. A second grant calls back true. If everything is already granted, true is
   * passed at once.
   */
  public void requestPermissions(Consumer<Boolean> callback) {
    Optional<Request> request = requests.stream().filter(r -> r.hasNonGrantedPermissions(context)).findFirst();
    if (request.isPresent()) {
      requestPermissions(request.get(), callback);
    } else {
      callback.accept(true);
    }
  }

  private void requestPermissions(Request request, Consumer<Boolean> callback) {
    List<String> permissions = request.getNonGrantedPermissions(context);
    String description = request.description;

    Runnable request_fun = () -> {
      Log.d(TAG, String.format("Requesting permissions: %s", permissions));
      requestPermissionsLauncher.launch(permissions.toArray(new String[0]));
    };

    // Stored before the dialog or prompt runs, so both the result handler and the cancel path
    // report to this callback.
    this.callback = callback;
    uiActivity.runOnUiThread(
        () -> {
          if (description != null) {
            showDialog(description, request_fun, this::consumeCallback);
          } else {
            request_fun.run();
          }
        });
  }

  /**
   * After reporting false the callback becomes a no-op, so a later result or cancel cannot call
   * the old callback again.
   */
  private void consumeCallback() {
    callback.accept(false);
    callback = b -> {
    };
  }

  /**
   * The Cancel button and a back press or outside touch both lead to on_cancel.
   */
  private void showDialog(String message, Runnable on_ok, Runnable on_cancel) {
    AlertDialog.Builder dlgAlert = new AlertDialog.Builder(context);
    Resources R = context.getResources();
    dlgAlert.setMessage(message);
    dlgAlert.setPositiveButton(R.getText(android.R.string.ok), (dialog, which) -> on_ok.run());
    dlgAlert.setNegativeButton(
        R.getText(android.R.string.cancel), (dialog, which) -> on_cancel.run());
    dlgAlert.setOnCancelListener(dialog -> on_cancel.run());
    AlertDialog dlg = dlgAlert.create();
    dlg.show();
  }

  private static final String TAG = RequestPermissionsLauncher.class.getName();
}
