/*
 * Shows an alert welcoming the user to the free plan, with a free-plan icon placed in its message,
 * and reports its dismissal to the parent fragment manager. Open it through show, which displays
 * it synchronously and then formats the message view.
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

public class PlanWelcomeDialogFragment extends DialogFragment {
    public static final String TAG = LogUtils.logTag(PlanWelcomeDialogFragment.class);

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.welcomeToFreePlanDialog_title)
                .setMessage(R.string.welcomeToFreePlanDialog_Message)
                .setPositiveButton(R.string.welcomeToFreePlanDialog_PositiveButtonText, (dialog, which) -> dialog.dismiss())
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
        DialogFragment dialog = new PlanWelcomeDialogFragment();
        // showNow runs the transaction immediately, so requireDialog below finds the created
        // dialog rather than throwing.
        dialog.showNow(fragmentManager, TAG);

        TextView message = dialog.requireDialog().findViewById(android.R.id.message);
        // Formats the message again from its string resource, binding the ic_free placeholder to
        // the free drawable and passing 3, the same number the free plan description receives in
        // PlanResources.
        new CustomSpannableFormatter(message).withIcon("ic_free", R.drawable.ic_free)
                .format(R.string.welcomeToFreePlanDialog_Message, 3L);
    }
}
