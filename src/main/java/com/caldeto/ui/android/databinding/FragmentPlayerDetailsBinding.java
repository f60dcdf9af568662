/*
 * Inflates the player details layout, or wraps a view already inflated from it, and exposes its
 * root FrameLayout, a PlayerDetailEditorView, a PlayerDetailViewerView and a RobotoTextView as
 * final fields. Both inflate overloads end in bind, which finds the three children by id beneath
 * the root, first the editor, then the viewer, then the text view, and throws naming the first id
 * not found, so a built instance holds all three.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailEditorView;
import com.caldeto.ui.android.activity.player.details.views.PlayerDetailViewerView;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class FragmentPlayerDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PlayerDetailEditorView contentEditor;

  @NonNull
  public final PlayerDetailViewerView contentViewer;

  @NonNull
  public final RobotoTextView noContent;

  private FragmentPlayerDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull PlayerDetailEditorView contentEditor,
      @NonNull PlayerDetailViewerView contentViewer, @NonNull RobotoTextView noContent) {
    this.rootView = rootView;
    this.contentEditor = contentEditor;
    this.contentViewer = contentViewer;
    this.noContent = noContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching waits for the attachToParent check,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_player_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // These ids are camel case (contentEditor, contentViewer) but the text view's id is
      // no_content, so a layout must use exactly these spellings.
      id = R.id.contentEditor;
      PlayerDetailEditorView contentEditor = ViewBindings.findChildViewById(rootView, id);
      if (contentEditor == null) {
        break missingId;
      }

      id = R.id.contentViewer;
      PlayerDetailViewerView contentViewer = ViewBindings.findChildViewById(rootView, id);
      if (contentViewer == null) {
        break missingId;
      }

      id = R.id.no_content;
      RobotoTextView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      // The root is cast rather than found, so a root that is not a FrameLayout throws
      // ClassCastException.
      return new FragmentPlayerDetailsBinding((FrameLayout) rootView, contentEditor, contentViewer,
          noContent);
    }
    // getResourceName renders the failed id in package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
