/*
 * Declares a single no-argument callback, playerListEdit, for implementers to supply.
 */
package com.caldeto.ui.android.activity.match.details;

public interface OnPlayerListEdit {
    public void playerListEdit();
}
