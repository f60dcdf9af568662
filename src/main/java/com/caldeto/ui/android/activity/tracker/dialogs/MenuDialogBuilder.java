/*
 * Builds an AlertDialog that lists the given choices under the given title and passes the tapped
 * index to the listener.
 */
package com.caldeto.ui.android.activity.tracker.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

public class MenuDialogBuilder extends AlertDialog.Builder {

    private final String title;
    private final String[] choices;
    private final DialogInterface.OnClickListener listener;


    public MenuDialogBuilder(@NonNull Context context, String title, String[] choices, DialogInterface.OnClickListener listener) {
        super(context);

        this.title = title;
        this.choices = choices;
        this.listener = listener;

        setCancelable(false);
    }


    @Override
    public AlertDialog create() {
        setTitle(title);
        setItems(choices, listener);
        // This runs in create(), after the constructor's setCancelable(false), so dialogs built
        // through this builder can be cancelled.
        setCancelable(true);

        return super.create();
    }

}
