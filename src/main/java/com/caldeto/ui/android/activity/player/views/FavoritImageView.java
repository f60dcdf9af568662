/*
 * Image view that shows a favourite on/off flag as an extra drawable state, so a state-list
 * drawable can switch its image. setFavorite maps the boolean to the enum and stores it. When the
 * value changes it asks for a drawable-state refresh, and Android then calls
 * onCreateDrawableState, which merges in the matching state attribute. Until setFavorite is first
 * called the field is null, so neither custom state is added.
 */
package com.caldeto.ui.android.activity.player.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.caldeto.ui.android.R;

public class FavoritImageView extends androidx.appcompat.widget.AppCompatImageView {

    private static final int CUSTOM_ATTRS_NUMBER = 2;

    private static final int[] STATE_FAVORITE_ON = new int[] { R.attr.state_favorite_on };

    private static final int[] STATE_FAVORITE_OFF = new int[] { R.attr.state_favorite_off };

    public FavoritImageView(Context context) {
        super(context);
    }

    public FavoritImageView(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    public FavoritImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Two extra slots are reserved for the custom states, although at most one of them is
        // merged on any call.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + CUSTOM_ATTRS_NUMBER);
        if (favorite == Favorite.ON) {
            mergeDrawableStates(drawableState, STATE_FAVORITE_ON);
        } else if (favorite == Favorite.OFF) {
            mergeDrawableStates(drawableState, STATE_FAVORITE_OFF);
        }
        return drawableState;

    }

    public void setFavorite(boolean newFavorite) {
        Favorite newFavorit = Favorite.getFavoriteByBoolean(newFavorite);
        // An unchanged value skips refreshDrawableState, so calling this repeatedly with the same
        // flag does no drawable work.
        if (this.favorite != newFavorit) {
            this.favorite = newFavorit;
            refreshDrawableState();
        }
    }

    public enum Favorite {
        ON, OFF;

        public static Favorite getFavoriteByBoolean(boolean favorite) {
            return favorite ? ON : OFF;
        }
    }

    private Favorite favorite;
}
