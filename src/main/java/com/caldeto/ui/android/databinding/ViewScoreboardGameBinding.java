/*
 * Gives typed access to the view_scoreboard_game layout: a root LinearLayout with the imgSBOnServe
 * ImageView and the txtSBGame text view. The inflate overloads build the tree from the resource
 * and call bind. bind finds both children by id and either returns a binding or throws with the
 * first absent view's resource name. Fields are final and assigned once in the private
 * constructor.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ViewScoreboardGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgSBOnServe;

  @NonNull
  public final RobotoTextView txtSBGame;

  private ViewScoreboardGameBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgSBOnServe, @NonNull RobotoTextView txtSBGame) {
    this.rootView = rootView;
    this.imgSBOnServe = imgSBOnServe;
    this.txtSBGame = txtSBGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScoreboardGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScoreboardGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false keeps the returned view as the layout root, which
    // bind expects; attaching happens below when requested.
    View root = inflater.inflate(R.layout.view_scoreboard_game, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScoreboardGameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is searched before the text view; if both are absent, the break leaves id at
    // imgSBOnServe, so only that view is reported.
    missingId: {
      id = R.id.imgSBOnServe;
      ImageView imgSBOnServe = ViewBindings.findChildViewById(rootView, id);
      if (imgSBOnServe == null) {
        break missingId;
      }

      id = R.id.txtSBGame;
      RobotoTextView txtSBGame = ViewBindings.findChildViewById(rootView, id);
      if (txtSBGame == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new ViewScoreboardGameBinding((LinearLayout) rootView, imgSBOnServe, txtSBGame);
    }
    // Only reachable by a break, and getResourceName turns the numeric id into a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
