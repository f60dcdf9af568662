/*
 * Single-method callback invoked when a favorite control is clicked.
 */
package com.caldeto.ui.android.activity.player.details;

public interface OnFavoriteClickListener {
	
	void onFavoriteClickListener();
}
