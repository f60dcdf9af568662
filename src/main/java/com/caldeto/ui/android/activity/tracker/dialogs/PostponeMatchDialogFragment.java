/*
 * Shows a dialog where the user types a reason for postponing a match and confirms it with a
 * button. openFragmentDialog creates the fragment, sets the listener and shows it. The view
 * binding is created in onCreateView, used by the button's click handler and cleared in
 * onDestroyView. A click dismisses the dialog and hands the reason text to the listener if one is
 * set.
 */
package com.caldeto.ui.android.activity.tracker.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.databinding.FragmentDialogPostponeMatchBinding;
import com.caldeto.ui.android.util.ActivityUtilsTM;

import java.util.Objects;

public class PostponeMatchDialogFragment extends DialogFragment {

    public static final String TAG = PostponeMatchDialogFragment.class.getSimpleName();

    public interface OnPostponeClickListener {
        void onPostpone(String reason);
    }

    /**
     * The listener is kept only in this field, not in the arguments, so a fragment the framework
     * re-creates has none and its button just dismisses the dialog.
     */
    private OnPostponeClickListener listener;

    private  FragmentDialogPostponeMatchBinding binding;

    public PostponeMatchDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MainDialogLightAppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        Objects.requireNonNull(getDialog()).requestWindowFeature(STYLE_NO_TITLE);

        binding = FragmentDialogPostponeMatchBinding.inflate(inflater, container,false);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared so the fragment does not hold the view hierarchy after the view
        // is destroyed. It is valid only between onCreateView and onDestroyView.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.postponeMatchButton.setOnClickListener(view1 -> {
            dismiss();

            callOnPostponeClickListener();
        });

    }

    public void setOnPostponeClickListener(OnPostponeClickListener listener) {
        this.listener = listener;
    }

    private void callOnPostponeClickListener() {
        // The reason is read through binding, so this must run while the view exists. An empty
        // field gives an empty string.
        if (listener != null) {
            listener.onPostpone(
                    Objects.requireNonNull(binding.postponeReasonEditText.getText()).toString());
        }
    }


    public static void openFragmentDialog(@NonNull FragmentActivity activity, OnPostponeClickListener listener) {
        PostponeMatchDialogFragment dialogFragment = new PostponeMatchDialogFragment();
        dialogFragment.setOnPostponeClickListener(listener);
        ActivityUtilsTM.startDialogFragment(activity, TAG, dialogFragment);
    }


}
