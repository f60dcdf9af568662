/*
 * Binds the player header layout and exposes a favourite toggle, a photo, a score list and seven
 * text fields as typed references. inflate builds the tree and passes it to bind, which resolves
 * all ten children by id before constructing, so a binding exists only when every field is set.
 * Several ids share names with ViewPlayerHeadDetailsEditorBinding but are bound here as
 * RobotoTextView, so bind needs a tree from this layout rather than the editor's.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.player.views.FavoritImageView;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

/**
 * View binding for {@code R.layout.view_player_head_details}.
 */
public final class ViewPlayerHeadDetailsBinding implements ViewBinding {
  /**
   * Root LinearLayout, returned by getRoot; the ten child views below are all looked up inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FavoritImageView imgFavorit;

  @NonNull
  public final ImageView imgPhoto;

  /**
   * This list is nested in the header, unlike ViewPlayerDetailsBinding, where the list is the root
   * itself.
   */
  @NonNull
  public final ListView lstScoreOverview;

  @NonNull
  public final RobotoTextView txtBirthday;

  @NonNull
  public final RobotoTextView txtFirstName;

  @NonNull
  public final RobotoTextView txtHanded;

  @NonNull
  public final RobotoTextView txtLastName;

  @NonNull
  public final RobotoTextView txtLeague;

  @NonNull
  public final RobotoTextView txtNote;

  @NonNull
  public final RobotoTextView txtSex;

  private ViewPlayerHeadDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull FavoritImageView imgFavorit, @NonNull ImageView imgPhoto,
      @NonNull ListView lstScoreOverview, @NonNull RobotoTextView txtBirthday,
      @NonNull RobotoTextView txtFirstName, @NonNull RobotoTextView txtHanded,
      @NonNull RobotoTextView txtLastName, @NonNull RobotoTextView txtLeague,
      @NonNull RobotoTextView txtNote, @NonNull RobotoTextView txtSex) {
    this.rootView = rootView;
    this.imgFavorit = imgFavorit;
    this.imgPhoto = imgPhoto;
    this.lstScoreOverview = lstScoreOverview;
    this.txtBirthday = txtBirthday;
    this.txtFirstName = txtFirstName;
    this.txtHanded = txtHanded;
    this.txtLastName = txtLastName;
    this.txtLeague = txtLeague;
    this.txtNote = txtNote;
    this.txtSex = txtSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerHeadDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerHeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so the inflater gets the parent only for layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_player_head_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerHeadDetailsBinding bind(@NonNull View rootView) {
    // Records the id of the first missing child view for the error message.
    int id;
    // Lookups run in field order and stop at the first miss. With imgFavorit and imgPhoto present
    // but lstScoreOverview absent, id becomes R.id.lstScoreOverview and none of the text views are
    // looked up.
    missingId: {
      // The generic lookup casts to the declared type, so a view with this id but of another class
      // throws ClassCastException rather than being reported as missing.
      FavoritImageView imgFavorit = ViewBindings.findChildViewById(rootView, R.id.imgFavorit);
      if (imgFavorit == null) {
        id = R.id.imgFavorit;
        break missingId;
      }

      ImageView imgPhoto = ViewBindings.findChildViewById(rootView, R.id.imgPhoto);
      if (imgPhoto == null) {
        id = R.id.imgPhoto;
        break missingId;
      }

      ListView lstScoreOverview = ViewBindings.findChildViewById(rootView, R.id.lstScoreOverview);
      if (lstScoreOverview == null) {
        id = R.id.lstScoreOverview;
        break missingId;
      }

      // Each of the seven text views is required. A layout variant that lacks any one of them
      // cannot be bound.
      RobotoTextView txtBirthday = ViewBindings.findChildViewById(rootView, R.id.txtBirthday);
      if (txtBirthday == null) {
        id = R.id.txtBirthday;
        break missingId;
      }

      RobotoTextView txtFirstName = ViewBindings.findChildViewById(rootView, R.id.txtFirstName);
      if (txtFirstName == null) {
        id = R.id.txtFirstName;
        break missingId;
      }

      RobotoTextView txtHanded = ViewBindings.findChildViewById(rootView, R.id.txtHanded);
      if (txtHanded == null) {
        id = R.id.txtHanded;
        break missingId;
      }

      RobotoTextView txtLastName = ViewBindings.findChildViewById(rootView, R.id.txtLastName);
      if (txtLastName == null) {
        id = R.id.txtLastName;
        break missingId;
      }

      RobotoTextView txtLeague = ViewBindings.findChildViewById(rootView, R.id.txtLeague);
      if (txtLeague == null) {
        id = R.id.txtLeague;
        break missingId;
      }

      RobotoTextView txtNote = ViewBindings.findChildViewById(rootView, R.id.txtNote);
      if (txtNote == null) {
        id = R.id.txtNote;
        break missingId;
      }

      RobotoTextView txtSex = ViewBindings.findChildViewById(rootView, R.id.txtSex);
      if (txtSex == null) {
        id = R.id.txtSex;
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ViewPlayerHeadDetailsBinding((LinearLayout) rootView, imgFavorit, imgPhoto,
          lstScoreOverview, txtBirthday, txtFirstName, txtHanded, txtLastName, txtLeague, txtNote,
          txtSex);
    }
    // The thrown message carries the resource name of the first missing id, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
