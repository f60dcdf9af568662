/*
 * Wraps the preference_list_content layout, whose root view is itself the ListView. bind therefore
 * does no child lookup: it checks the view for null and stores the same object as both the root
 * and list. inflate creates the layout unattached, optionally adds it to parent, and delegates to
 * bind.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldeto.ui.android.R;

public final class PreferenceListContentBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView list;

  private PreferenceListContentBinding(@NonNull ListView rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the ListView itself and not parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.preference_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceListContentBinding bind(@NonNull View rootView) {
    // The explicit check makes a null argument fail with a NullPointerException naming rootView,
    // despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts throw ClassCastException unless the view is a ListView, so getRoot() and list
    // always return the same instance.
    return new PreferenceListContentBinding((ListView) rootView, (ListView) rootView);
  }
}
