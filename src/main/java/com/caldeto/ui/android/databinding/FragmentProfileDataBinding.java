/*
 * Binds the fragment_profile_data layout, whose root is a TableLayout, to fifteen RobotoTextView
 * fields so callers reach each view without their own ID lookups. A caller either inflates the
 * layout through one of the two inflate methods, which both end in bind, or passes an already
 * inflated root straight to bind. bind looks up every view in a fixed order and builds the object
 * only when all fifteen are found. Otherwise it throws, naming the first missing ID. Once built,
 * the object only holds references into that one view tree.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * the references never change after construction.
 */
public final class FragmentProfileDataBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; it is the same object that was passed to bind,
   * cast to TableLayout.
   */
  @NonNull
  private final TableLayout rootView;

  /**
   * The fifteen public fields follow a grid in their names: the prefixes InSync, NewOnDevice and
   * NewOnServer each pair with Depths, MatchData, Matches, Players and Rules. Each is non-null
   * once construction succeeds, because bind refuses to build the object if any lookup returns
   * null.
   */
  @NonNull
  public final RobotoTextView profileDataTxtInSyncDepths;

  @NonNull
  public final RobotoTextView profileDataTxtInSyncMatchData;

  @NonNull
  public final RobotoTextView profileDataTxtInSyncMatches;

  @NonNull
  public final RobotoTextView profileDataTxtInSyncPlayers;

  @NonNull
  public final RobotoTextView profileDataTxtInSyncRules;

  @NonNull
  public final RobotoTextView profileDataTxtNewOnDeviceDepths;

  @NonNull
  public final RobotoTextView profileDataTxtNewOnDeviceMatchData;

  @NonNull
  public final RobotoTextView profileDataTxtNewOnDeviceMatches;

  @NonNull
  public final RobotoTextView profileDataTxtNewOnDevicePlayers;

  @NonNull
  public final RobotoTextView profileDataTxtNewOnDeviceRules;

  @NonNull
  public final RobotoTextView profileDataTxtNewOnServerDepths;

  @NonNull
  public final RobotoTextView profileDataTxtNewOnServerMatchData;

  @NonNull
  public final RobotoTextView profileDataTxtNewOnServerMatches;

  @NonNull
  public final RobotoTextView profileDataTxtNewOnServerPlayers;

  @NonNull
  public final RobotoTextView profileDataTxtNewOnServerRules;

  /**
   * Stores the looked-up views unchanged and checks nothing itself, so the non-null guarantee
   * rests on bind, which is its only caller.
   */
  private FragmentProfileDataBinding(@NonNull TableLayout rootView,
      @NonNull RobotoTextView profileDataTxtInSyncDepths,
      @NonNull RobotoTextView profileDataTxtInSyncMatchData,
      @NonNull RobotoTextView profileDataTxtInSyncMatches,
      @NonNull RobotoTextView profileDataTxtInSyncPlayers,
      @NonNull RobotoTextView profileDataTxtInSyncRules,
      @NonNull RobotoTextView profileDataTxtNewOnDeviceDepths,
      @NonNull RobotoTextView profileDataTxtNewOnDeviceMatchData,
      @NonNull RobotoTextView profileDataTxtNewOnDeviceMatches,
      @NonNull RobotoTextView profileDataTxtNewOnDevicePlayers,
      @NonNull RobotoTextView profileDataTxtNewOnDeviceRules,
      @NonNull RobotoTextView profileDataTxtNewOnServerDepths,
      @NonNull RobotoTextView profileDataTxtNewOnServerMatchData,
      @NonNull RobotoTextView profileDataTxtNewOnServerMatches,
      @NonNull RobotoTextView profileDataTxtNewOnServerPlayers,
      @NonNull RobotoTextView profileDataTxtNewOnServerRules) {
    this.rootView = rootView;
    this.profileDataTxtInSyncDepths = profileDataTxtInSyncDepths;
    this.profileDataTxtInSyncMatchData = profileDataTxtInSyncMatchData;
    this.profileDataTxtInSyncMatches = profileDataTxtInSyncMatches;
    this.profileDataTxtInSyncPlayers = profileDataTxtInSyncPlayers;
    this.profileDataTxtInSyncRules = profileDataTxtInSyncRules;
    this.profileDataTxtNewOnDeviceDepths = profileDataTxtNewOnDeviceDepths;
    this.profileDataTxtNewOnDeviceMatchData = profileDataTxtNewOnDeviceMatchData;
    this.profileDataTxtNewOnDeviceMatches = profileDataTxtNewOnDeviceMatches;
    this.profileDataTxtNewOnDevicePlayers = profileDataTxtNewOnDevicePlayers;
    this.profileDataTxtNewOnDeviceRules = profileDataTxtNewOnDeviceRules;
    this.profileDataTxtNewOnServerDepths = profileDataTxtNewOnServerDepths;
    this.profileDataTxtNewOnServerMatchData = profileDataTxtNewOnServerMatchData;
    this.profileDataTxtNewOnServerMatches = profileDataTxtNewOnServerMatches;
    this.profileDataTxtNewOnServerPlayers = profileDataTxtNewOnServerPlayers;
    this.profileDataTxtNewOnServerRules = profileDataTxtNewOnServerRules;
  }

  /**
   * Satisfies ViewBinding, with the return type narrowed to TableLayout so callers need no cast.
   */
  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout params and nothing is attached; the
   * caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static FragmentProfileDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false to the inflater and attaches by hand afterwards, so bind runs on
   * the new layout's root rather than on the parent, which LayoutInflater returns when it
   * attaches. A given parent still supplies layout params for the root. A true attachToParent
   * needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentProfileDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked one at a time, and checking stops at the first one missing, so only that one
   * is reported even if more are absent. For example, if profileDataTxtInSyncPlayers is missing,
   * the first three lookups succeed, id holds R.id.profileDataTxtInSyncPlayers at the break, and
   * the message names that entry.
   */
  @NonNull
  public static FragmentProfileDataBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.profileDataTxtInSyncDepths;
      RobotoTextView profileDataTxtInSyncDepths = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtInSyncDepths == null) {
        break missingId;
      }

      id = R.id.profileDataTxtInSyncMatchData;
      RobotoTextView profileDataTxtInSyncMatchData = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtInSyncMatchData == null) {
        break missingId;
      }

      id = R.id.profileDataTxtInSyncMatches;
      RobotoTextView profileDataTxtInSyncMatches = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtInSyncMatches == null) {
        break missingId;
      }

      id = R.id.profileDataTxtInSyncPlayers;
      RobotoTextView profileDataTxtInSyncPlayers = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtInSyncPlayers == null) {
        break missingId;
      }

      id = R.id.profileDataTxtInSyncRules;
      RobotoTextView profileDataTxtInSyncRules = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtInSyncRules == null) {
        break missingId;
      }

      id = R.id.profileDataTxtNewOnDeviceDepths;
      RobotoTextView profileDataTxtNewOnDeviceDepths = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtNewOnDeviceDepths == null) {
        break missingId;
      }

      id = R.id.profileDataTxtNewOnDeviceMatchData;
      RobotoTextView profileDataTxtNewOnDeviceMatchData = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtNewOnDeviceMatchData == null) {
        break missingId;
      }

      id = R.id.profileDataTxtNewOnDeviceMatches;
      RobotoTextView profileDataTxtNewOnDeviceMatches = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtNewOnDeviceMatches == null) {
        break missingId;
      }

      id = R.id.profileDataTxtNewOnDevicePlayers;
      RobotoTextView profileDataTxtNewOnDevicePlayers = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtNewOnDevicePlayers == null) {
        break missingId;
      }

      id = R.id.profileDataTxtNewOnDeviceRules;
      RobotoTextView profileDataTxtNewOnDeviceRules = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtNewOnDeviceRules == null) {
        break missingId;
      }

      id = R.id.profileDataTxtNewOnServerDepths;
      RobotoTextView profileDataTxtNewOnServerDepths = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtNewOnServerDepths == null) {
        break missingId;
      }

      id = R.id.profileDataTxtNewOnServerMatchData;
      RobotoTextView profileDataTxtNewOnServerMatchData = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtNewOnServerMatchData == null) {
        break missingId;
      }

      id = R.id.profileDataTxtNewOnServerMatches;
      RobotoTextView profileDataTxtNewOnServerMatches = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtNewOnServerMatches == null) {
        break missingId;
      }

      id = R.id.profileDataTxtNewOnServerPlayers;
      RobotoTextView profileDataTxtNewOnServerPlayers = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtNewOnServerPlayers == null) {
        break missingId;
      }

      id = R.id.profileDataTxtNewOnServerRules;
      RobotoTextView profileDataTxtNewOnServerRules = ViewBindings.findChildViewById(rootView, id);
      if (profileDataTxtNewOnServerRules == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a TableLayout; any other type throws
      // ClassCastException here even though every child was found.
      return new FragmentProfileDataBinding((TableLayout) rootView, profileDataTxtInSyncDepths,
          profileDataTxtInSyncMatchData, profileDataTxtInSyncMatches, profileDataTxtInSyncPlayers,
          profileDataTxtInSyncRules, profileDataTxtNewOnDeviceDepths,
          profileDataTxtNewOnDeviceMatchData, profileDataTxtNewOnDeviceMatches,
          profileDataTxtNewOnDevicePlayers, profileDataTxtNewOnDeviceRules,
          profileDataTxtNewOnServerDepths, profileDataTxtNewOnServerMatchData,
          profileDataTxtNewOnServerMatches, profileDataTxtNewOnServerPlayers,
          profileDataTxtNewOnServerRules);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the method's @NonNull result true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
