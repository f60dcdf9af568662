/*
 * Gives typed access to the view_rec_server_selection_flip layout: a root LinearLayout and four
 * RobotoToggleButton children, btnT1P1Select, btnT1P2Select, btnT2P1Select and btnT2P2Select. The
 * inflate overloads build the tree from the resource and call bind. bind looks up the four buttons
 * in that fixed order and builds the binding only when all are present. All fields are final and
 * assigned once in the private constructor.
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
import com.caldeto.ui.android.common.roboto.button.RobotoToggleButton;

public final class ViewRecServerSelectionFlipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RobotoToggleButton btnT1P1Select;

  @NonNull
  public final RobotoToggleButton btnT1P2Select;

  @NonNull
  public final RobotoToggleButton btnT2P1Select;

  @NonNull
  public final RobotoToggleButton btnT2P2Select;

  /**
   * Parameter order matches the order in which bind finds the buttons, so the constructor call
   * there passes them positionally.
   */
  private ViewRecServerSelectionFlipBinding(@NonNull LinearLayout rootView,
      @NonNull RobotoToggleButton btnT1P1Select, @NonNull RobotoToggleButton btnT1P2Select,
      @NonNull RobotoToggleButton btnT2P1Select, @NonNull RobotoToggleButton btnT2P2Select) {
    this.rootView = rootView;
    this.btnT1P1Select = btnT1P1Select;
    this.btnT1P2Select = btnT1P2Select;
    this.btnT2P1Select = btnT2P1Select;
    this.btnT2P2Select = btnT2P2Select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecServerSelectionFlipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecServerSelectionFlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params; false makes inflate return the layout root itself,
    // which bind expects, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.view_rec_server_selection_flip, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecServerSelectionFlipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The search stops at the first absent button, and id then holds that button's id. For
    // example, if btnT1P2Select and btnT2P2Select are both absent, the block is left after the
    // second lookup and only btnT1P2Select is reported; the last two lookups never run.
    missingId: {
      id = R.id.btnT1P1Select;
      RobotoToggleButton btnT1P1Select = ViewBindings.findChildViewById(rootView, id);
      if (btnT1P1Select == null) {
        break missingId;
      }

      id = R.id.btnT1P2Select;
      RobotoToggleButton btnT1P2Select = ViewBindings.findChildViewById(rootView, id);
      if (btnT1P2Select == null) {
        break missingId;
      }

      id = R.id.btnT2P1Select;
      RobotoToggleButton btnT2P1Select = ViewBindings.findChildViewById(rootView, id);
      if (btnT2P1Select == null) {
        break missingId;
      }

      id = R.id.btnT2P2Select;
      RobotoToggleButton btnT2P2Select = ViewBindings.findChildViewById(rootView, id);
      if (btnT2P2Select == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; a different root type
      // throws ClassCastException.
      return new ViewRecServerSelectionFlipBinding((LinearLayout) rootView, btnT1P1Select,
          btnT1P2Select, btnT2P1Select, btnT2P2Select);
    }
    // Reached only by a break; getResourceName turns id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
