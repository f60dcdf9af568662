/*
 * Binds a layout that consists of a single WebView, exposing it both as the root and as
 * viewScoreLog. The inflate overloads inflate the layout and pass its root to bind; no children
 * are searched.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.caldeto.ui.android.R;

public final class ViewStatsLogBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView viewScoreLog;

  private ViewStatsLogBinding(@NonNull WebView rootView, @NonNull WebView viewScoreLog) {
    this.rootView = rootView;
    this.viewScoreLog = viewScoreLog;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatsLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatsLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stats_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatsLogBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the casts below would otherwise pass null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // viewScoreLog is the root itself, so both fields always refer to the same WebView.
    WebView viewScoreLog = (WebView) rootView;

    return new ViewStatsLogBinding((WebView) rootView, viewScoreLog);
  }
}
