/*
 * Picks a placeholder player drawable from the id. The id modulo 3 selects blue, green or red, and
 * a null or negative id falls back to gray. The small, medium and large methods share that choice
 * and differ only in the size of the resource they return.
 */
package com.caldeto.services.player;

import com.caldeto.ui.android.R;

/**
 * Just a little static helper to return a default image on the grounds
 * of the provided player id.
 */
public class PlayerImageProvider {
    public static int getSmallPlayerImageResourceId(Long playerId) {
        switch (getModulo(playerId)) {
            case 0:
                return R.drawable.ic_player_no_photo_small_blue;
            case 1:
                return R.drawable.ic_player_no_photo_small_green;
            case 2:
                return R.drawable.ic_player_no_photo_small_red;
        }

        return R.drawable.ic_player_no_photo_small_gray;
    }

    public static int getMediumPlayerImageResourceId(Long playerId) {
        switch (getModulo(playerId)) {
            case 0:
                return R.drawable.ic_player_no_photo_medium_blue;
            case 1:
                return R.drawable.ic_player_no_photo_medium_green;
            case 2:
                return R.drawable.ic_player_no_photo_medium_red;
        }

        return R.drawable.ic_player_no_photo_medium_gray;
    }

    public static int getLargePlayerImageResourceId(Long playerId) {
        switch (getModulo(playerId)) {
            case 0:
                return R.drawable.ic_player_no_photo_large_blue;
            case 1:
                return R.drawable.ic_player_no_photo_large_green;
            case 2:
                return R.drawable.ic_player_no_photo_large_red;
        }

        return R.drawable.ic_player_no_photo_large_gray;
    }


    /**
     * Yields 0 to 2 for a non-negative id and -1 for a null or negative one; -1 matches no case
     * above, so gray is returned. For example, id 7 gives 1 (green) and id -4 gives -1 (gray).
     */
    private static int getModulo(Long playerId) {
        int ret = -1;

        if (playerId != null && playerId >= 0)
            ret = (int) (playerId % 3);

        return ret;
    }
}
