/*
 * Binds R.layout.fragment_scoreboard, a LinearLayout root with two Buttons, one ImageButton and
 * ten TextViews, five each under the T1 and T2 prefixes (game, serve, set1 to set3). bind looks up
 * each child in a fixed order, stops at the first one that is missing and throws with that id's
 * resource name; otherwise all fourteen views plus the root go to the private constructor. The
 * inflate overloads create the layout and route through bind, and FragmentScoreBinding also calls
 * bind for its included scoreboard section.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;

public final class FragmentScoreboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a binding always refers to the
   * views found at bind time.
   */
  @NonNull
  public final Button btnSendT1WonPoint;

  @NonNull
  public final Button btnSendT2WonPoint;

  @NonNull
  public final ImageButton btnSendUndoPoint;

  /**
   * This is not a child: bind sets it to the root LinearLayout, so it and getRoot return the same
   * view.
   */
  @NonNull
  public final LinearLayout scoreboard;

  @NonNull
  public final TextView txtT1Game;

  @NonNull
  public final TextView txtT1Serve;

  @NonNull
  public final TextView txtT1Set1;

  @NonNull
  public final TextView txtT1Set2;

  @NonNull
  public final TextView txtT1Set3;

  @NonNull
  public final TextView txtT2Game;

  @NonNull
  public final TextView txtT2Serve;

  @NonNull
  public final TextView txtT2Set1;

  @NonNull
  public final TextView txtT2Set2;

  @NonNull
  public final TextView txtT2Set3;

  /**
   * Arguments arrive in the same order as the fields are declared, and swapping two TextViews
   * would still compile but would bind the wrong views.
   */
  private FragmentScoreboardBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSendT1WonPoint, @NonNull Button btnSendT2WonPoint,
      @NonNull ImageButton btnSendUndoPoint, @NonNull LinearLayout scoreboard,
      @NonNull TextView txtT1Game, @NonNull TextView txtT1Serve, @NonNull TextView txtT1Set1,
      @NonNull TextView txtT1Set2, @NonNull TextView txtT1Set3, @NonNull TextView txtT2Game,
      @NonNull TextView txtT2Serve, @NonNull TextView txtT2Set1, @NonNull TextView txtT2Set2,
      @NonNull TextView txtT2Set3) {
    this.rootView = rootView;
    this.btnSendT1WonPoint = btnSendT1WonPoint;
    this.btnSendT2WonPoint = btnSendT2WonPoint;
    this.btnSendUndoPoint = btnSendUndoPoint;
    this.scoreboard = scoreboard;
    this.txtT1Game = txtT1Game;
    this.txtT1Serve = txtT1Serve;
    this.txtT1Set1 = txtT1Set1;
    this.txtT1Set2 = txtT1Set2;
    this.txtT1Set3 = txtT1Set3;
    this.txtT2Game = txtT2Game;
    this.txtT2Serve = txtT2Serve;
    this.txtT2Set1 = txtT2Set1;
    this.txtT2Set2 = txtT2Set2;
    this.txtT2Set3 = txtT2Set3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // still returning the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoreboardBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // For example, if txt_t1_set2 is absent, the break happens with id set to R.id.txt_t1_set2,
    // the later lookups never run, and the exception names that id.
    missingId: {
      id = R.id.btn_send_t1_won_point;
      Button btnSendT1WonPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnSendT1WonPoint == null) {
        break missingId;
      }

      id = R.id.btn_send_t2_won_point;
      Button btnSendT2WonPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnSendT2WonPoint == null) {
        break missingId;
      }

      id = R.id.btn_send_undo_point;
      ImageButton btnSendUndoPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnSendUndoPoint == null) {
        break missingId;
      }

      // The cast comes after three lookups, so a missing button is reported before a root of the
      // wrong type raises ClassCastException.
      LinearLayout scoreboard = (LinearLayout) rootView;

      id = R.id.txt_t1_game;
      TextView txtT1Game = ViewBindings.findChildViewById(rootView, id);
      if (txtT1Game == null) {
        break missingId;
      }

      id = R.id.txt_t1_serve;
      TextView txtT1Serve = ViewBindings.findChildViewById(rootView, id);
      if (txtT1Serve == null) {
        break missingId;
      }

      id = R.id.txt_t1_set1;
      TextView txtT1Set1 = ViewBindings.findChildViewById(rootView, id);
      if (txtT1Set1 == null) {
        break missingId;
      }

      id = R.id.txt_t1_set2;
      TextView txtT1Set2 = ViewBindings.findChildViewById(rootView, id);
      if (txtT1Set2 == null) {
        break missingId;
      }

      id = R.id.txt_t1_set3;
      TextView txtT1Set3 = ViewBindings.findChildViewById(rootView, id);
      if (txtT1Set3 == null) {
        break missingId;
      }

      id = R.id.txt_t2_game;
      TextView txtT2Game = ViewBindings.findChildViewById(rootView, id);
      if (txtT2Game == null) {
        break missingId;
      }

      id = R.id.txt_t2_serve;
      TextView txtT2Serve = ViewBindings.findChildViewById(rootView, id);
      if (txtT2Serve == null) {
        break missingId;
      }

      id = R.id.txt_t2_set1;
      TextView txtT2Set1 = ViewBindings.findChildViewById(rootView, id);
      if (txtT2Set1 == null) {
        break missingId;
      }

      id = R.id.txt_t2_set2;
      TextView txtT2Set2 = ViewBindings.findChildViewById(rootView, id);
      if (txtT2Set2 == null) {
        break missingId;
      }

      id = R.id.txt_t2_set3;
      TextView txtT2Set3 = ViewBindings.findChildViewById(rootView, id);
      if (txtT2Set3 == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, and it is the same object already held
      // in scoreboard.
      return new FragmentScoreboardBinding((LinearLayout) rootView, btnSendT1WonPoint,
          btnSendT2WonPoint, btnSendUndoPoint, scoreboard, txtT1Game, txtT1Serve, txtT1Set1,
          txtT1Set2, txtT1Set3, txtT2Game, txtT2Serve, txtT2Set1, txtT2Set2, txtT2Set3);
    }
    // Only the break path reaches here, and getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
