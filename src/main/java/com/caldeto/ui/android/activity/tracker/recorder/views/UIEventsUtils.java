/*
 * Helpers for recorder views: one creates a view of a given class through its constructor taking a
 * single Context, the other shows a message dialog whose listener runs only on the positive button
 * while Cancel just closes it.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import net.zalvanor.common.ObjectUtils;

public class UIEventsUtils {
    
    public static <E> E instantiateView(Context context, Class<E> view) {
        return ObjectUtils.instantiateUnchecked(ObjectUtils.getConstructorUnchecked(view, Context.class), context);
    }
    

    public static void showDialogWithConfirmation(Context context, String text, String okButton, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton(okButton, listener)
                .setNegativeButton(android.R.string.cancel, null)
                .create().show();
    }
    
}
