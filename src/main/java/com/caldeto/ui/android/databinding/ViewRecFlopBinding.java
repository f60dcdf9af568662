/*
 * Gives typed access to the view tree built from the view_rec_flop layout: a root LinearLayout
 * holding a ScrollView container and an UndoEditPanelView. The inflate overloads build the tree
 * from the resource and hand it to bind, which looks up both children by id and throws if either
 * is absent. Fields are final and set only through the private constructor, so the references stay
 * tied to the bound tree.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.UndoEditPanelView;

public final class ViewRecFlopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView frameLayoutContainer;

  @NonNull
  public final UndoEditPanelView undoPanelView;

  private ViewRecFlopBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView frameLayoutContainer, @NonNull UndoEditPanelView undoPanelView) {
    this.rootView = rootView;
    this.frameLayoutContainer = frameLayoutContainer;
    this.undoPanelView = undoPanelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecFlopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecFlopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false keeps the returned view as the layout root rather
    // than parent, so bind receives the right view.
    View root = inflater.inflate(R.layout.view_rec_flop, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecFlopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The container is looked up before the undo panel; if both are absent, id still holds
    // frameLayoutContainer when the block is left, so only that one is reported.
    missingId: {
      id = R.id.frameLayoutContainer;
      ScrollView frameLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutContainer == null) {
        break missingId;
      }

      id = R.id.undoPanelView;
      UndoEditPanelView undoPanelView = ViewBindings.findChildViewById(rootView, id);
      if (undoPanelView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new ViewRecFlopBinding((LinearLayout) rootView, frameLayoutContainer, undoPanelView);
    }
    // Only reachable by a break, with id naming the absent view; getResourceName gives its
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
