/*
 * Binds the editable player header, which uses the read-only header's id names but with input
 * widgets. First name, last name and note are RobotoEditText; handed, league and sex are Spinner;
 * birthday stays a RobotoTextView. inflate creates the tree and hands it to bind, which resolves
 * all ten children by id before constructing, so a binding always has every field set.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.player.views.FavoritImageView;
import com.caldeto.ui.android.common.roboto.edittext.RobotoEditText;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

/**
 * View binding for {@code R.layout.view_player_head_details_editor}.
 */
public final class ViewPlayerHeadDetailsEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FavoritImageView imgFavorit;

  @NonNull
  public final ImageView imgPhoto;

  /**
   * This container is not bound by ViewPlayerHeadDetailsBinding, and it is required here like
   * every other child.
   */
  @NonNull
  public final LinearLayout llPlayerName;

  @NonNull
  public final RobotoTextView txtBirthday;

  /**
   * The name and note fields are RobotoEditText here, editable counterparts of the read-only
   * header's text views.
   */
  @NonNull
  public final RobotoEditText txtFirstName;

  /**
   * Despite the txt prefix, handed, league and sex are Spinners, so callers read a selection
   * rather than text.
   */
  @NonNull
  public final Spinner txtHanded;

  @NonNull
  public final RobotoEditText txtLastName;

  @NonNull
  public final Spinner txtLeague;

  @NonNull
  public final RobotoEditText txtNote;

  @NonNull
  public final Spinner txtSex;

  private ViewPlayerHeadDetailsEditorBinding(@NonNull LinearLayout rootView,
      @NonNull FavoritImageView imgFavorit, @NonNull ImageView imgPhoto,
      @NonNull LinearLayout llPlayerName, @NonNull RobotoTextView txtBirthday,
      @NonNull RobotoEditText txtFirstName, @NonNull Spinner txtHanded,
      @NonNull RobotoEditText txtLastName, @NonNull Spinner txtLeague,
      @NonNull RobotoEditText txtNote, @NonNull Spinner txtSex) {
    this.rootView = rootView;
    this.imgFavorit = imgFavorit;
    this.imgPhoto = imgPhoto;
    this.llPlayerName = llPlayerName;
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
  public static ViewPlayerHeadDetailsEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerHeadDetailsEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so the inflater gets the parent only for layout params.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_player_head_details_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerHeadDetailsEditorBinding bind(@NonNull View rootView) {
    // Records the id of the first missing child view for the error message.
    int id;
    // Checks run in field order and stop at the first miss. With imgFavorit, imgPhoto and
    // llPlayerName found but txtBirthday absent, id becomes R.id.txtBirthday and the six later
    // lookups are skipped.
    missingId: {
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

      LinearLayout llPlayerName = ViewBindings.findChildViewById(rootView, R.id.llPlayerName);
      if (llPlayerName == null) {
        id = R.id.llPlayerName;
        break missingId;
      }

      RobotoTextView txtBirthday = ViewBindings.findChildViewById(rootView, R.id.txtBirthday);
      if (txtBirthday == null) {
        id = R.id.txtBirthday;
        break missingId;
      }

      RobotoEditText txtFirstName = ViewBindings.findChildViewById(rootView, R.id.txtFirstName);
      if (txtFirstName == null) {
        id = R.id.txtFirstName;
        break missingId;
      }

      // The lookup's generic type makes this a Spinner cast, so a view with this id that is not a
      // Spinner throws ClassCastException instead of being reported missing.
      Spinner txtHanded = ViewBindings.findChildViewById(rootView, R.id.txtHanded);
      if (txtHanded == null) {
        id = R.id.txtHanded;
        break missingId;
      }

      RobotoEditText txtLastName = ViewBindings.findChildViewById(rootView, R.id.txtLastName);
      if (txtLastName == null) {
        id = R.id.txtLastName;
        break missingId;
      }

      Spinner txtLeague = ViewBindings.findChildViewById(rootView, R.id.txtLeague);
      if (txtLeague == null) {
        id = R.id.txtLeague;
        break missingId;
      }

      RobotoEditText txtNote = ViewBindings.findChildViewById(rootView, R.id.txtNote);
      if (txtNote == null) {
        id = R.id.txtNote;
        break missingId;
      }

      Spinner txtSex = ViewBindings.findChildViewById(rootView, R.id.txtSex);
      if (txtSex == null) {
        id = R.id.txtSex;
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new ViewPlayerHeadDetailsEditorBinding((LinearLayout) rootView, imgFavorit, imgPhoto,
          llPlayerName, txtBirthday, txtFirstName, txtHanded, txtLastName, txtLeague, txtNote,
          txtSex);
    }
    // Resolves the numeric id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
