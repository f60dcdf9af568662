/*
 * Gives typed, non-null access to the views of the fragment_profile_admin_sync layout. These are
 * seven label/text pairs (account name, first name, surname, id and three server addresses), a
 * RobotoButton, and five CheckBoxes (matches, players, rules, snapshots, tracking depths). Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up each view by id
 * in a fixed order, then either constructs the binding or throws naming the first missing id.
 * Fields are final and set only in the private constructor.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.button.RobotoButton;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

/**
 * Same pattern as the data-table binding, but the root is a LinearLayout and the views mix text
 * views, a button and checkboxes.
 */
public final class FragmentProfileAdminSyncBinding implements ViewBinding {
  /**
   * Top view as passed to bind, which casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Label/text pairs start here; each Label field is resolved from an id ending in _label and its
   * Text partner from the matching _text id.
   */
  @NonNull
  public final RobotoTextView accountnameLabel;

  @NonNull
  public final RobotoTextView accountnameText;

  /**
   * Typed as RobotoButton, so the id must resolve to that class or a subclass, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RobotoButton btnSynchronize;

  @NonNull
  public final RobotoTextView firstnameLabel;

  @NonNull
  public final RobotoTextView firstnameText;

  @NonNull
  public final RobotoTextView idLabel;

  @NonNull
  public final RobotoTextView idText;

  @NonNull
  public final RobotoTextView serverTableauURILabel;

  @NonNull
  public final RobotoTextView serverTableauURIText;

  @NonNull
  public final RobotoTextView serverURILabel;

  @NonNull
  public final RobotoTextView serverURIText;

  @NonNull
  public final RobotoTextView serverWebURILabel;

  @NonNull
  public final RobotoTextView serverWebURIText;

  @NonNull
  public final RobotoTextView surnameLabel;

  @NonNull
  public final RobotoTextView surnameText;

  /**
   * Five CheckBoxes, each required like the text views; their checked state is neither read nor
   * set here.
   */
  @NonNull
  public final CheckBox synchronizeMatches;

  @NonNull
  public final CheckBox synchronizePlayers;

  @NonNull
  public final CheckBox synchronizeRules;

  @NonNull
  public final CheckBox synchronizeSnapshots;

  @NonNull
  public final CheckBox synchronizeTrackingDepths;

  /**
   * Private; bind calls it only after all twenty lookups (fourteen text views, one button, five
   * checkboxes) succeeded.
   */
  private FragmentProfileAdminSyncBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView accountnameLabel, @NonNull RobotoTextView accountnameText,
      @NonNull RobotoButton btnSynchronize, @NonNull RobotoTextView firstnameLabel,
      @NonNull RobotoTextView firstnameText, @NonNull RobotoTextView idLabel,
      @NonNull RobotoTextView idText, @NonNull RobotoTextView serverTableauURILabel,
      @NonNull RobotoTextView serverTableauURIText, @NonNull RobotoTextView serverURILabel,
      @NonNull RobotoTextView serverURIText, @NonNull RobotoTextView serverWebURILabel,
      @NonNull RobotoTextView serverWebURIText, @NonNull RobotoTextView surnameLabel,
      @NonNull RobotoTextView surnameText, @NonNull CheckBox synchronizeMatches,
      @NonNull CheckBox synchronizePlayers, @NonNull CheckBox synchronizeRules,
      @NonNull CheckBox synchronizeSnapshots, @NonNull CheckBox synchronizeTrackingDepths) {
    this.rootView = rootView;
    this.accountnameLabel = accountnameLabel;
    this.accountnameText = accountnameText;
    this.btnSynchronize = btnSynchronize;
    this.firstnameLabel = firstnameLabel;
    this.firstnameText = firstnameText;
    this.idLabel = idLabel;
    this.idText = idText;
    this.serverTableauURILabel = serverTableauURILabel;
    this.serverTableauURIText = serverTableauURIText;
    this.serverURILabel = serverURILabel;
    this.serverURIText = serverURIText;
    this.serverWebURILabel = serverWebURILabel;
    this.serverWebURIText = serverWebURIText;
    this.surnameLabel = surnameLabel;
    this.surnameText = surnameText;
    this.synchronizeMatches = synchronizeMatches;
    this.synchronizePlayers = synchronizePlayers;
    this.synchronizeRules = synchronizeRules;
    this.synchronizeSnapshots = synchronizeSnapshots;
    this.synchronizeTrackingDepths = synchronizeTrackingDepths;
  }

  /**
   * Returns the stored root on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflation: no parent, no attach, and so no parent layout params.
   */
  @NonNull
  public static FragmentProfileAdminSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAdminSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because inflate with true would return parent rather
    // than the layout root that bind needs. parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_profile_admin_sync, parent, false);
    // Manual attach; attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing view. Example: if synchronizeRules is absent, the fifteen text and
   * button lookups and the two earlier checkboxes succeed. id then holds R.id.synchronizeRules,
   * and the exception message names it.
   */
  @NonNull
  public static FragmentProfileAdminSyncBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break.
    int id;
    missingId: {
      // Resource ids here are mostly snake_case while fields are camelCase, e.g. accountname_label
      // binds to accountnameLabel. Ids such as btnSynchronize and the synchronize checkboxes
      // already match their field names.
      id = R.id.accountname_label;
      RobotoTextView accountnameLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountnameLabel == null) {
        break missingId;
      }

      id = R.id.accountname_text;
      RobotoTextView accountnameText = ViewBindings.findChildViewById(rootView, id);
      if (accountnameText == null) {
        break missingId;
      }

      id = R.id.btnSynchronize;
      RobotoButton btnSynchronize = ViewBindings.findChildViewById(rootView, id);
      if (btnSynchronize == null) {
        break missingId;
      }

      id = R.id.firstname_label;
      RobotoTextView firstnameLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstnameLabel == null) {
        break missingId;
      }

      id = R.id.firstname_text;
      RobotoTextView firstnameText = ViewBindings.findChildViewById(rootView, id);
      if (firstnameText == null) {
        break missingId;
      }

      id = R.id.id_label;
      RobotoTextView idLabel = ViewBindings.findChildViewById(rootView, id);
      if (idLabel == null) {
        break missingId;
      }

      id = R.id.id_text;
      RobotoTextView idText = ViewBindings.findChildViewById(rootView, id);
      if (idText == null) {
        break missingId;
      }

      id = R.id.serverTableauURI_label;
      RobotoTextView serverTableauURILabel = ViewBindings.findChildViewById(rootView, id);
      if (serverTableauURILabel == null) {
        break missingId;
      }

      id = R.id.serverTableauURI_text;
      RobotoTextView serverTableauURIText = ViewBindings.findChildViewById(rootView, id);
      if (serverTableauURIText == null) {
        break missingId;
      }

      id = R.id.serverURI_label;
      RobotoTextView serverURILabel = ViewBindings.findChildViewById(rootView, id);
      if (serverURILabel == null) {
        break missingId;
      }

      id = R.id.serverURI_text;
      RobotoTextView serverURIText = ViewBindings.findChildViewById(rootView, id);
      if (serverURIText == null) {
        break missingId;
      }

      id = R.id.serverWebURI_label;
      RobotoTextView serverWebURILabel = ViewBindings.findChildViewById(rootView, id);
      if (serverWebURILabel == null) {
        break missingId;
      }

      id = R.id.serverWebURI_text;
      RobotoTextView serverWebURIText = ViewBindings.findChildViewById(rootView, id);
      if (serverWebURIText == null) {
        break missingId;
      }

      id = R.id.surname_label;
      RobotoTextView surnameLabel = ViewBindings.findChildViewById(rootView, id);
      if (surnameLabel == null) {
        break missingId;
      }

      id = R.id.surname_text;
      RobotoTextView surnameText = ViewBindings.findChildViewById(rootView, id);
      if (surnameText == null) {
        break missingId;
      }

      id = R.id.synchronizeMatches;
      // Assigned to CheckBox, so a view of another type under this id fails with
      // ClassCastException.
      CheckBox synchronizeMatches = ViewBindings.findChildViewById(rootView, id);
      if (synchronizeMatches == null) {
        break missingId;
      }

      id = R.id.synchronizePlayers;
      CheckBox synchronizePlayers = ViewBindings.findChildViewById(rootView, id);
      if (synchronizePlayers == null) {
        break missingId;
      }

      id = R.id.synchronizeRules;
      CheckBox synchronizeRules = ViewBindings.findChildViewById(rootView, id);
      if (synchronizeRules == null) {
        break missingId;
      }

      id = R.id.synchronizeSnapshots;
      CheckBox synchronizeSnapshots = ViewBindings.findChildViewById(rootView, id);
      if (synchronizeSnapshots == null) {
        break missingId;
      }

      id = R.id.synchronizeTrackingDepths;
      CheckBox synchronizeTrackingDepths = ViewBindings.findChildViewById(rootView, id);
      if (synchronizeTrackingDepths == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; the argument order mirrors the
      // constructor's parameters.
      return new FragmentProfileAdminSyncBinding((LinearLayout) rootView, accountnameLabel,
          accountnameText, btnSynchronize, firstnameLabel, firstnameText, idLabel, idText,
          serverTableauURILabel, serverTableauURIText, serverURILabel, serverURIText,
          serverWebURILabel, serverWebURIText, surnameLabel, surnameText, synchronizeMatches,
          synchronizePlayers, synchronizeRules, synchronizeSnapshots, synchronizeTrackingDepths);
    }
    // Converts the failing id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException; no binding is returned, and a view already attached by
    // inflate stays attached.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
