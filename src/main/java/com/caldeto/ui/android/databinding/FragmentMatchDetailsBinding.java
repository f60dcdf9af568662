/*
 * Inflates the match details layout, or wraps a view already inflated from it, and exposes its
 * root FrameLayout, a MatchDetailEditorView, a MatchDetailViewerView and a RobotoTextView as final
 * fields. Both inflate overloads end in bind, which finds the three children by id beneath the
 * root in a fixed order and throws naming the first one missing. The constructor runs only after
 * all three lookups succeed, so a built instance always holds non-null references to each.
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
import com.caldeto.ui.android.activity.match.details.views.MatchDetailEditorView;
import com.caldeto.ui.android.activity.match.details.views.MatchDetailViewerView;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class FragmentMatchDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MatchDetailEditorView contentEditor;

  @NonNull
  public final MatchDetailViewerView contentViewer;

  @NonNull
  public final RobotoTextView noContent;

  private FragmentMatchDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull MatchDetailEditorView contentEditor,
      @NonNull MatchDetailViewerView contentViewer,
      @NonNull RobotoTextView noContent) {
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
  public static FragmentMatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the view unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // These ids use underscores (content_editor, no_content) while the fields use camel case;
      // the lookup goes by the id, not by the field name.
      id = R.id.content_editor;
      MatchDetailEditorView contentEditor = ViewBindings.findChildViewById(rootView, id);
      if (contentEditor == null) {
        break missingId;
      }

      id = R.id.content_viewer;
      MatchDetailViewerView contentViewer = ViewBindings.findChildViewById(rootView, id);
      if (contentViewer == null) {
        break missingId;
      }

      id = R.id.no_content;
      RobotoTextView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails the cast with ClassCastException.
      return new FragmentMatchDetailsBinding((FrameLayout) rootView, contentEditor, contentViewer,
          noContent);
    }
    // If content_editor and no_content are both missing, id is still content_editor at this point,
    // so only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
