/*
 * Binds the view_match_editor_tab_preferences layout to typed references. Either inflate overload
 * builds the view tree and hands its root to bind, which finds the note editor, the court-surface
 * spinner and the date text by id and wraps them with the TableLayout root. Callers can also call
 * bind directly on a tree that is already inflated. On every path each field is non-null, or bind
 * throws before a binding exists.
 */
package com.caldeto.ui.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.common.roboto.edittext.RobotoEditText;
import com.caldeto.ui.android.common.roboto.textview.RobotoTextView;

public final class ViewMatchEditorTabPreferencesBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot, whose return type is TableLayout rather than
   * View, so callers get the concrete root without a cast.
   */
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final RobotoEditText etxtMatchNote;

  @NonNull
  public final Spinner spinnerCourtSurface;

  @NonNull
  public final RobotoTextView txtMatchDate;

  private ViewMatchEditorTabPreferencesBinding(@NonNull TableLayout rootView,
      @NonNull RobotoEditText etxtMatchNote, @NonNull Spinner spinnerCourtSurface,
      @NonNull RobotoTextView txtMatchDate) {
    this.rootView = rootView;
    this.etxtMatchNote = etxtMatchNote;
    this.spinnerCourtSurface = spinnerCourtSurface;
    this.txtMatchDate = txtMatchDate;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchEditorTabPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchEditorTabPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. A given parent still
    // supplies layout params for the root. attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_match_editor_tab_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchEditorTabPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it naming the first view
    // not found. With the lookups in this order, a tree missing both the spinner and the date text
    // reports the spinner.
    missingId: {
      id = R.id.etxtMatchNote;
      RobotoEditText etxtMatchNote = ViewBindings.findChildViewById(rootView, id);
      if (etxtMatchNote == null) {
        break missingId;
      }

      id = R.id.spinnerCourtSurface;
      Spinner spinnerCourtSurface = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCourtSurface == null) {
        break missingId;
      }

      id = R.id.txtMatchDate;
      RobotoTextView txtMatchDate = ViewBindings.findChildViewById(rootView, id);
      if (txtMatchDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a TableLayout, even when all three
      // children were found.
      return new ViewMatchEditorTabPreferencesBinding((TableLayout) rootView, etxtMatchNote,
          spinnerCourtSurface, txtMatchDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
