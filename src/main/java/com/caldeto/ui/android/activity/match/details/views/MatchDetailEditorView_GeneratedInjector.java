/*
 * Entry point installed in the view component; the view base's inject() casts its component to
 * this type and calls the method to fill the injected fields of MatchDetailEditorView.
 */
package com.caldeto.ui.android.activity.match.details.views;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MatchDetailEditorView.class
)
@GeneratedEntryPoint
@EntryPoint
@InstallIn(ViewComponent.class)
public interface MatchDetailEditorView_GeneratedInjector {
  void injectMatchDetailEditorView(MatchDetailEditorView matchDetailEditorView);
}
