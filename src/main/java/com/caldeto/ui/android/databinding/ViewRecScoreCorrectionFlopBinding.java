/*
 * Gives typed access to the view_rec_score_correction_flop layout: a root LinearLayout and the
 * txtScore text view. inflate builds the tree and passes it to bind. bind looks up txtScore by id
 * and either returns a binding or throws with the resource name when the view is absent. Both
 * references are final and fixed at construction.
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

public final class ViewRecScoreCorrectionFlopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoTextView txtScore;

  private ViewRecScoreCorrectionFlopBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoTextView txtScore) {
    this.rootView = rootView;
    this.txtScore = txtScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecScoreCorrectionFlopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecScoreCorrectionFlopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false keeps the returned view as the layout root;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.view_rec_score_correction_flop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecScoreCorrectionFlopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // txtScore is the only required child, so id can only name it when the block is left by the
    // break.
    missingId: {
      id = R.id.txtScore;
      RobotoTextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new ViewRecScoreCorrectionFlopBinding((LinearLayout) rootView, txtScore);
    }
    // getResourceName converts the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
