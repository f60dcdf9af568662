/*
 * Builds a non-cancelable AlertDialog that asks which action to apply, lists three fixed choices
 * and hands the tapped index to the caller's listener.
 */
package com.caldeto.ui.android.activity.tracker.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.caldeto.ui.android.R;

public class EditChoiceDialogBuilder extends AlertDialog.Builder {

    private final DialogInterface.OnClickListener listener;


    public EditChoiceDialogBuilder(@NonNull Context context, DialogInterface.OnClickListener listener) {
        super(context);

        this.listener = listener;

        setCancelable(false);
    }


    @Override
    public AlertDialog create() {
        setTitle(R.string.mrDlgChoiseBuilder_Choose_action_to_apply);

        // The listener's which argument is the item index: 0 is apply-and-delete-consequent, 1 is
        // apply-and-recalculate, and 2 is the platform cancel string.
        setItems(createChoices(), listener);

        return super.create();
    }

    private String[] createChoices() {
        return new String[]{
                getContext().getString(R.string.mrDlgChoiseBuilder_Apply_and_delete_consequent),
                getContext().getString(R.string.mrDlgChoiseBuilder_Apply_and_recalculate),
                getContext().getString(android.R.string.cancel)
        };
    }
}
