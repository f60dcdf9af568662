/*
 * Contract for a view that accepts a favorite-toggle listener and can redraw its favorite state.
 */
package com.caldeto.ui.android.activity.player.details;

public interface IFavoritView {

	void setFavoritListener(OnFavoriteClickListener listener);
	
	void refreshFavoritView();
}
