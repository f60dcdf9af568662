/*
 * Holds typed references to one block of a scoreboard layout: a duration text view and two
 * GameView scores, one per team. Instances come from the inflate overloads, which inflate the
 * layout and pass its root to bind, or from calling bind directly on an existing view. Either way,
 * bind checks every child before the binding exists.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;
import com.caldeto.ui.android.common.scoreboard.views.GameView;

public final class ViewScoreboardGameBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView txtSBGameDuration;

  @NonNull
  public final GameView txtSBGameScoreT1;

  @NonNull
  public final GameView txtSBGameScoreT2;

  private ViewScoreboardGameBlockBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView txtSBGameDuration, @NonNull GameView txtSBGameScoreT1,
      @NonNull GameView txtSBGameScoreT2) {
    this.rootView = rootView;
    this.txtSBGameDuration = txtSBGameDuration;
    this.txtSBGameScoreT1 = txtSBGameScoreT1;
    this.txtSBGameScoreT2 = txtSBGameScoreT2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScoreboardGameBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScoreboardGameBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of parent, while parent still
    // supplies layout params. Attaching is then done by addView, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_scoreboard_game_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScoreboardGameBlockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    // Each lookup sets id first, so a null result breaks out with id naming the missing view. For
    // example, if txtSBGameScoreT1 is absent, id equals R.id.txtSBGameScoreT1 at the break and the
    // message carries that view's resource name.
    missingId: {
      id = R.id.txtSBGameDuration;
      RobotoTextView txtSBGameDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtSBGameDuration == null) {
        break missingId;
      }

      id = R.id.txtSBGameScoreT1;
      GameView txtSBGameScoreT1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSBGameScoreT1 == null) {
        break missingId;
      }

      id = R.id.txtSBGameScoreT2;
      GameView txtSBGameScoreT2 = ViewBindings.findChildViewById(rootView, id);
      if (txtSBGameScoreT2 == null) {
        break missingId;
      }

      return new ViewScoreboardGameBlockBinding((LinearLayout) rootView, txtSBGameDuration,
          txtSBGameScoreT1, txtSBGameScoreT2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
