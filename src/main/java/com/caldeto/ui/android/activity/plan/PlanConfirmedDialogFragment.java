/*
 * Shows an alert confirming a subscription, with a premium icon placed in its message, and tells
 * the parent fragment manager when it closes. Open it through show, which displays the dialog
 * synchronously so the message view exists, then formats that view's text.
 */
package com.caldeto.ui.android.activity.plan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.util.CustomSpannableFormatter;
import com.caldeto.ui.android.util.LogUtils;

public class PlanConfirmedDialogFragment extends DialogFragment {
    public static final String TAG = LogUtils.logTag(PlanConfirmedDialogFragment.class);

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.confirmedSubscriptionDialog_title)
                .setMessage(R.string.confirmedSubscriptionDialog_message)
                .setPositiveButton(R.string.confirmedSubscriptionDialog_positiveButtonText, (dialog, which) -> dialog.dismiss())
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Sets an empty result under TAG on every dismissal, however the dialog closed, so a
        // listener registered for TAG can react.
        getParentFragmentManager().setFragmentResult(TAG, new Bundle());
    }

    public static void show(FragmentManager fragmentManager) {
        DialogFragment dialog = new PlanConfirmedDialogFragment();
        // showNow runs the transaction at once, so requireDialog below returns the created dialog
        // instead of throwing.
        dialog.showNow(fragmentManager, TAG);

        TextView message = dialog.requireDialog().findViewById(android.R.id.message);
        // The message is formatted again from its string resource, with the ic_premium placeholder
        // bound to the premium drawable.
        new CustomSpannableFormatter(message).withIcon("ic_premium", R.drawable.ic_premium)
                .format(R.string.confirmedSubscriptionDialog_message);
    }
}
