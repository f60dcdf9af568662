/*
 * Binds a score editor whose ScrollView root holds an add-set button, five ScoreSetRowView rows,
 * another button and a text view, each exposed as a public final field. inflate builds the view
 * tree and passes it to bind, which looks up every child by id in a fixed order. bind either
 * returns a binding with every field set or throws, so no field is ever null. scoreViewScroller
 * and the private root are the same ScrollView.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.score.ScoreSetRowView;
import com.caldeto.ui.android.common.roboto.button.RobotoButton;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ViewEditScoreBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RobotoButton btnAddSet;

  @NonNull
  public final RobotoButton btnDeleteSetScoreDummy;

  @NonNull
  public final ScrollView scoreViewScroller;

  /**
   * The set rows are five separate fields rather than a list, so code that walks the sets has to
   * choose among setScore1 to setScore5 itself.
   */
  @NonNull
  public final ScoreSetRowView setScore1;

  @NonNull
  public final ScoreSetRowView setScore2;

  @NonNull
  public final ScoreSetRowView setScore3;

  @NonNull
  public final ScoreSetRowView setScore4;

  @NonNull
  public final ScoreSetRowView setScore5;

  @NonNull
  public final RobotoTextView txtSetNameDummy;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ViewEditScoreBinding(@NonNull ScrollView rootView, @NonNull RobotoButton btnAddSet,
      @NonNull RobotoButton btnDeleteSetScoreDummy, @NonNull ScrollView scoreViewScroller,
      @NonNull ScoreSetRowView setScore1, @NonNull ScoreSetRowView setScore2,
      @NonNull ScoreSetRowView setScore3, @NonNull ScoreSetRowView setScore4,
      @NonNull ScoreSetRowView setScore5, @NonNull RobotoTextView txtSetNameDummy) {
    this.rootView = rootView;
    this.btnAddSet = btnAddSet;
    this.btnDeleteSetScoreDummy = btnDeleteSetScoreDummy;
    this.scoreViewScroller = scoreViewScroller;
    this.setScore1 = setScore1;
    this.setScore2 = setScore2;
    this.setScore3 = setScore3;
    this.setScore4 = setScore4;
    this.setScore5 = setScore5;
    this.txtSetNameDummy = txtSetNameDummy;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attaching to the explicit addView below; parent is used only for
    // layout parameters.
    View root = inflater.inflate(R.layout.view_edit_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditScoreBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the labelled block it still holds the
    // id that was not found; the first missing view in this order is the one reported.
    int id;
    missingId: {
      id = R.id.btnAddSet;
      RobotoButton btnAddSet = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSet == null) {
        break missingId;
      }

      id = R.id.btnDeleteSetScoreDummy;
      RobotoButton btnDeleteSetScoreDummy = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSetScoreDummy == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is this view; a root that is not a ScrollView
      // fails here with ClassCastException.
      ScrollView scoreViewScroller = (ScrollView) rootView;

      id = R.id.setScore1;
      ScoreSetRowView setScore1 = ViewBindings.findChildViewById(rootView, id);
      if (setScore1 == null) {
        break missingId;
      }

      id = R.id.setScore2;
      ScoreSetRowView setScore2 = ViewBindings.findChildViewById(rootView, id);
      if (setScore2 == null) {
        break missingId;
      }

      id = R.id.setScore3;
      ScoreSetRowView setScore3 = ViewBindings.findChildViewById(rootView, id);
      if (setScore3 == null) {
        break missingId;
      }

      id = R.id.setScore4;
      ScoreSetRowView setScore4 = ViewBindings.findChildViewById(rootView, id);
      if (setScore4 == null) {
        break missingId;
      }

      id = R.id.setScore5;
      ScoreSetRowView setScore5 = ViewBindings.findChildViewById(rootView, id);
      if (setScore5 == null) {
        break missingId;
      }

      id = R.id.txtSetNameDummy;
      RobotoTextView txtSetNameDummy = ViewBindings.findChildViewById(rootView, id);
      if (txtSetNameDummy == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new ViewEditScoreBinding((ScrollView) rootView, btnAddSet, btnDeleteSetScoreDummy,
          scoreViewScroller, setScore1, setScore2, setScore3, setScore4, setScore5, txtSetNameDummy);
    }
    // For example, if setScore3 is absent, the five lookups before it succeeded, id equals
    // R.id.setScore3, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
