/*
 * Binds the fragment_dialog_cancel_match layout to typed final fields: a LinearLayout root holding
 * a RobotoButton, a RobotoEditText and a SegmentedView from the segmented library. inflate creates
 * the layout and passes its root to bind. bind finds the three children in the order
 * abandonementMatchButton, abandonementReasonEditText, winnerSegmentedButton. It builds the
 * binding only if all three exist, and otherwise throws NullPointerException naming the first id
 * missing.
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
import com.caldeto.ui.android.common.roboto.button.RobotoButton;
import com.caldeto.ui.android.common.roboto.edittext.RobotoEditText;

import net.zalvanor.android.segmented.SegmentedView;

public final class FragmentDialogCancelMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoButton abandonementMatchButton;

  @NonNull
  public final RobotoEditText abandonementReasonEditText;

  /**
   * Typed as the library's SegmentedView, so the view with this id in the layout must be that
   * class or a subclass for the assignment from findChildViewById to hold.
   */
  @NonNull
  public final SegmentedView winnerSegmentedButton;

  private FragmentDialogCancelMatchBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoButton abandonementMatchButton,
      @NonNull RobotoEditText abandonementReasonEditText,
      @NonNull SegmentedView winnerSegmentedButton) {
    this.rootView = rootView;
    this.abandonementMatchButton = abandonementMatchButton;
    this.abandonementReasonEditText = abandonementReasonEditText;
    this.winnerSegmentedButton = winnerSegmentedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogCancelMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogCancelMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching is the separate addView step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dialog_cancel_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogCancelMatchBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each id is stored before its lookup, so a break reports exactly the view that was missing.
    // For example, if only the edit text is absent, the button is found, the break happens at
    // abandonementReasonEditText, and the segmented view is never searched.
    missingId: {
      id = R.id.abandonementMatchButton;
      RobotoButton abandonementMatchButton = ViewBindings.findChildViewById(rootView, id);
      if (abandonementMatchButton == null) {
        break missingId;
      }

      id = R.id.abandonementReasonEditText;
      RobotoEditText abandonementReasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (abandonementReasonEditText == null) {
        break missingId;
      }

      id = R.id.winnerSegmentedButton;
      SegmentedView winnerSegmentedButton = ViewBindings.findChildViewById(rootView, id);
      if (winnerSegmentedButton == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after all three children are found, so a root of another
      // type fails here with ClassCastException.
      return new FragmentDialogCancelMatchBinding((LinearLayout) rootView, abandonementMatchButton,
          abandonementReasonEditText, winnerSegmentedButton);
    }
    // Reached only through a break; the resource name of the missing id becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
