/*
 * Lets the Hilt component inject the fields of a PlayerDetailEditorView.
 */
package com.caldeto.ui.android.activity.player.details.views;

public interface PlayerDetailEditorView_GeneratedInjector {
   void injectPlayerDetailEditorView(PlayerDetailEditorView view);
}
