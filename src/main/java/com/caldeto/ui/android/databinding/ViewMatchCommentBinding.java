/*
 * Binds the view_match_comment layout, a LinearLayout root holding one RobotoEditText, to a typed
 * field. inflate builds the tree and passes it to bind, which finds the edit text by id and builds
 * the binding only if it exists.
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
import com.caldeto.ui.android.common.roboto.edittext.RobotoEditText;

public final class ViewMatchCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoEditText txtComment;

  private ViewMatchCommentBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoEditText txtComment) {
    this.rootView = rootView;
    this.txtComment = txtComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives an unattached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root, so bind gets it in both
    // cases. addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_match_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.txtComment;
      RobotoEditText txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      return new ViewMatchCommentBinding((LinearLayout) rootView, txtComment);
    }
    // txtComment is the only child checked, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
