/*
 * Binds a match list row whose LinearLayout root contains twelve required child views: texts for
 * date, note, team names, current game score and a dev-mode id, plus a share control, a separator,
 * the score and status views, two FrameLayouts and an image. inflate produces the view tree and
 * bind resolves each child by id in a fixed order. Any missing id aborts with a
 * NullPointerException that names it, so a returned binding always has every field set. No public
 * field refers to the root; it is reachable only through getRoot.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.list.views.MatchScoreView;
import com.caldeto.ui.android.activity.match.list.views.MatchStatusTextView;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ViewListRowMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView btnShare;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final MatchScoreView matchScore;

  @NonNull
  public final RobotoTextView matchSeparator;

  @NonNull
  public final FrameLayout subtitle;

  @NonNull
  public final ImageView subtitleIv;

  @NonNull
  public final RobotoTextView txtCurrentGameScore;

  @NonNull
  public final RobotoTextView txtDevModeId;

  @NonNull
  public final RobotoTextView txtLstDate;

  @NonNull
  public final RobotoTextView txtLstNote;

  @NonNull
  public final RobotoTextView txtLstTeamsNames;

  @NonNull
  public final MatchStatusTextView txtStatus;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private ViewListRowMatchBinding(@NonNull LinearLayout rootView, @NonNull RobotoTextView btnShare,
      @NonNull FrameLayout contentContainer, @NonNull MatchScoreView matchScore,
      @NonNull RobotoTextView matchSeparator, @NonNull FrameLayout subtitle,
      @NonNull ImageView subtitleIv, @NonNull RobotoTextView txtCurrentGameScore,
      @NonNull RobotoTextView txtDevModeId, @NonNull RobotoTextView txtLstDate,
      @NonNull RobotoTextView txtLstNote, @NonNull RobotoTextView txtLstTeamsNames,
      @NonNull MatchStatusTextView txtStatus) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.contentContainer = contentContainer;
    this.matchScore = matchScore;
    this.matchSeparator = matchSeparator;
    this.subtitle = subtitle;
    this.subtitleIv = subtitleIv;
    this.txtCurrentGameScore = txtCurrentGameScore;
    this.txtDevModeId = txtDevModeId;
    this.txtLstDate = txtLstDate;
    this.txtLstNote = txtLstNote;
    this.txtLstTeamsNames = txtLstTeamsNames;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListRowMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListRowMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the addView call below; parent is used only for layout
    // parameters.
    View root = inflater.inflate(R.layout.view_list_row_match, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewListRowMatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup lets the failure path report exactly which view was missing.
      id = R.id.btnShare;
      RobotoTextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      // Some ids here use snake case (content_container, subtitle_iv) while their fields are
      // camelCase, so search the layout by the id name, not the field name.
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.matchScore;
      MatchScoreView matchScore = ViewBindings.findChildViewById(rootView, id);
      if (matchScore == null) {
        break missingId;
      }

      id = R.id.matchSeparator;
      RobotoTextView matchSeparator = ViewBindings.findChildViewById(rootView, id);
      if (matchSeparator == null) {
        break missingId;
      }

      id = R.id.subtitle;
      FrameLayout subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_iv;
      ImageView subtitleIv = ViewBindings.findChildViewById(rootView, id);
      if (subtitleIv == null) {
        break missingId;
      }

      id = R.id.txtCurrentGameScore;
      RobotoTextView txtCurrentGameScore = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentGameScore == null) {
        break missingId;
      }

      id = R.id.txtDevModeId;
      RobotoTextView txtDevModeId = ViewBindings.findChildViewById(rootView, id);
      if (txtDevModeId == null) {
        break missingId;
      }

      id = R.id.txtLstDate;
      RobotoTextView txtLstDate = ViewBindings.findChildViewById(rootView, id);
      if (txtLstDate == null) {
        break missingId;
      }

      id = R.id.txtLstNote;
      RobotoTextView txtLstNote = ViewBindings.findChildViewById(rootView, id);
      if (txtLstNote == null) {
        break missingId;
      }

      id = R.id.txtLstTeamsNames;
      RobotoTextView txtLstTeamsNames = ViewBindings.findChildViewById(rootView, id);
      if (txtLstTeamsNames == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      MatchStatusTextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned a view; the root cast happens last, so a
      // root that is not a LinearLayout fails with ClassCastException only after every child was
      // found.
      return new ViewListRowMatchBinding((LinearLayout) rootView, btnShare, contentContainer,
          matchScore, matchSeparator, subtitle, subtitleIv, txtCurrentGameScore, txtDevModeId,
          txtLstDate, txtLstNote, txtLstTeamsNames, txtStatus);
    }
    // If, for example, txtDevModeId is missing, the seven lookups before it succeeded, id equals
    // R.id.txtDevModeId, and the message names that id even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
