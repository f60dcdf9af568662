/*
 * Binds a layout whose single element is a ListView, so the root and lstPlayedInMatches are the
 * same object. No child lookup takes place, so bind fails only on a null root or a root that is
 * not a ListView.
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

/**
 * ListView is the root element: id=lstPlayedInMatches.
 */
public final class ViewPlayerDetailsBinding implements ViewBinding {
  @NonNull
  private final ListView rootView;

  @NonNull
  public final ListView lstPlayedInMatches;

  private ViewPlayerDetailsBinding(@NonNull ListView rootView,
      @NonNull ListView lstPlayedInMatches) {
    this.rootView = rootView;
    this.lstPlayedInMatches = lstPlayedInMatches;
  }

  @Override
  @NonNull
  public ListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlayerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView below does the attaching and needs a
    // non-null parent when attaching is requested.
    View root = inflater.inflate(R.layout.view_player_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlayerDetailsBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would yield a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    ListView lstPlayedInMatches = (ListView) rootView;

    return new ViewPlayerDetailsBinding((ListView) rootView, lstPlayedInMatches);
  }
}
