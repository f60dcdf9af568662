/*
 * Gives typed access to the view_scoreboard layout: a RelativeLayout root holding the surfaceSB
 * FrameLayout, one GameBlockView, five SetBlockView slots numbered 1 to 5 and one TeamBlockView.
 * The inflate overloads build the tree from the resource and pass it to bind. bind looks up all
 * eight children in a fixed order and builds the binding only when each is present. Otherwise it
 * throws with the first absent view's resource name. All fields are final and set once, so each
 * reference stays tied to the bound tree.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.scoreboard.views.GameBlockView;
import com.caldeto.ui.android.common.scoreboard.views.SetBlockView;
import com.caldeto.ui.android.common.scoreboard.views.TeamBlockView;

public final class ViewScoreboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout surfaceSB;

  @NonNull
  public final GameBlockView viewSBScoreGame;

  /**
   * The five set blocks are separate fields, not an array, so code choosing a set by number must
   * pick the matching field itself.
   */
  @NonNull
  public final SetBlockView viewSBScoreSet1;

  @NonNull
  public final SetBlockView viewSBScoreSet2;

  @NonNull
  public final SetBlockView viewSBScoreSet3;

  @NonNull
  public final SetBlockView viewSBScoreSet4;

  @NonNull
  public final SetBlockView viewSBScoreSet5;

  @NonNull
  public final TeamBlockView viewSBTeams;

  /**
   * Parameter order matches the lookup order in bind, which passes the eight children positionally
   * after the root.
   */
  private ViewScoreboardBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout surfaceSB,
      @NonNull GameBlockView viewSBScoreGame, @NonNull SetBlockView viewSBScoreSet1,
      @NonNull SetBlockView viewSBScoreSet2, @NonNull SetBlockView viewSBScoreSet3,
      @NonNull SetBlockView viewSBScoreSet4, @NonNull SetBlockView viewSBScoreSet5,
      @NonNull TeamBlockView viewSBTeams) {
    this.rootView = rootView;
    this.surfaceSB = surfaceSB;
    this.viewSBScoreGame = viewSBScoreGame;
    this.viewSBScoreSet1 = viewSBScoreSet1;
    this.viewSBScoreSet2 = viewSBScoreSet2;
    this.viewSBScoreSet3 = viewSBScoreSet3;
    this.viewSBScoreSet4 = viewSBScoreSet4;
    this.viewSBScoreSet5 = viewSBScoreSet5;
    this.viewSBTeams = viewSBTeams;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; false keeps the returned view as the RelativeLayout
    // root instead of parent, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.view_scoreboard, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewScoreboardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run surfaceSB, viewSBScoreGame, Set1 to Set5, then viewSBTeams, and id always holds
    // the view being searched. For example, if viewSBScoreSet4 is absent, the first five lookups
    // succeed, the break leaves id at viewSBScoreSet4, and viewSBScoreSet5 and viewSBTeams are
    // never searched, so only Set4 is reported.
    missingId: {
      id = R.id.surfaceSB;
      FrameLayout surfaceSB = ViewBindings.findChildViewById(rootView, id);
      if (surfaceSB == null) {
        break missingId;
      }

      id = R.id.viewSBScoreGame;
      GameBlockView viewSBScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (viewSBScoreGame == null) {
        break missingId;
      }

      // Each set slot has its own id, so a layout holding fewer than five set views fails here
      // rather than yielding a partial binding.
      id = R.id.viewSBScoreSet1;
      SetBlockView viewSBScoreSet1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSBScoreSet1 == null) {
        break missingId;
      }

      id = R.id.viewSBScoreSet2;
      SetBlockView viewSBScoreSet2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSBScoreSet2 == null) {
        break missingId;
      }

      id = R.id.viewSBScoreSet3;
      SetBlockView viewSBScoreSet3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSBScoreSet3 == null) {
        break missingId;
      }

      id = R.id.viewSBScoreSet4;
      SetBlockView viewSBScoreSet4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSBScoreSet4 == null) {
        break missingId;
      }

      id = R.id.viewSBScoreSet5;
      SetBlockView viewSBScoreSet5 = ViewBindings.findChildViewById(rootView, id);
      if (viewSBScoreSet5 == null) {
        break missingId;
      }

      id = R.id.viewSBTeams;
      TeamBlockView viewSBTeams = ViewBindings.findChildViewById(rootView, id);
      if (viewSBTeams == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new ViewScoreboardBinding((RelativeLayout) rootView, surfaceSB, viewSBScoreGame,
          viewSBScoreSet1, viewSBScoreSet2, viewSBScoreSet3, viewSBScoreSet4, viewSBScoreSet5,
          viewSBTeams);
    }
    // Reached only by a break; getResourceName converts id into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
