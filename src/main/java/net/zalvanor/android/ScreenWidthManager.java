package net.zalvanor.android;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.res.TypedArray;
import android.util.TypedValue;

import com.caldeto.ui.android.R;

import javax.inject.Inject;

/**
 * Tells whether the screen is wide enough for a master / details layout. Can be used from dependency injection.
 *
 */
public class ScreenWidthManager {

    /**
     * The default value for the master / details
     */
    private static final int DEFAULT_MASTER_DETAILS_WIDTH_DP = 720;

    @Inject
    Application ctx;

    @SuppressLint("NewApi")
    public final boolean isEnoughSpaceForMasterDetail() {
        // Compares the current screen width with the theme threshold.
        return ctx.getResources().getConfiguration().screenWidthDp >= getMasterDetailsWidthDP();
    }

    private int getMasterDetailsWidthDP() {
        final int[] attrs = {R.attr.supent_widthMasterDetail_dp};
        // Falls back to DEFAULT_MASTER_DETAILS_WIDTH_DP when the theme does not define the
        // attribute.
        final TypedArray typedArray = ctx.obtainStyledAttributes(new TypedValue().data, attrs);
        int widthPX = typedArray.getDimensionPixelSize(0, DEFAULT_MASTER_DETAILS_WIDTH_DP);
        // The TypedArray must be recycled after use, so the value is read first.
        typedArray.recycle();
        return widthPX;
    }

}
