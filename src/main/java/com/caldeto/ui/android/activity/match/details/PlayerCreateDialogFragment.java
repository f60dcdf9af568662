/*
 * Dialog that collects a first and last name, builds a Player from the trimmed text and hands it
 * to its target fragment, together with the player slot index the dialog was opened for. The
 * Create button stays disabled until at least one name field holds non-blank text. The index
 * survives recreation through the saved-instance bundle. The view binding exists only between
 * onViewCreated and onDestroyView.
 */
package com.caldeto.ui.android.activity.match.details;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.caldeto.Player;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.databinding.ActivityDlgCreatePlayerBinding;

import java.util.Objects;

@SuppressLint("ValidFragment")
public class PlayerCreateDialogFragment extends DialogFragment {

    private static final String BUNDLE_EXTRA_PLAYER_INDEX = "playerIndex";

    private ActivityDlgCreatePlayerBinding binding;
    private int playerIndex;

    /**
     * The system uses this constructor when it recreates the dialog, so playerIndex stays 0 until
     * onCreate restores it from the bundle.
     */
    public PlayerCreateDialogFragment() {
    }

    /**
     * Callers use this constructor to record which player slot the created player fills.
     */
    public PlayerCreateDialogFragment(int playerIndex) {
        this.playerIndex = playerIndex;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Needed because recreation goes through the no-argument constructor, which would
        // otherwise lose the index.
        bundle.putInt(BUNDLE_EXTRA_PLAYER_INDEX, playerIndex);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (bundle != null) {
            playerIndex = bundle.getInt(BUNDLE_EXTRA_PLAYER_INDEX);
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MainDialogLightAppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // requireNonNull fails if the fragment is shown embedded rather than as a dialog, because
        // getDialog then returns null.
        Objects.requireNonNull(dialog).setTitle(R.string.me_Create_player);
        return inflater.inflate(R.layout.activity_dlg_create_player, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding stops it from holding views past their lifetime; nothing may touch
        // binding after this point.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = ActivityDlgCreatePlayerBinding.bind(view);

        // event
        binding.ppBtnCreate.setOnClickListener(v -> {
            String firstName = Objects.requireNonNull(binding.ppTxtFirstName.getText()).toString().trim();
            String lastName = Objects.requireNonNull(binding.ppTxtLastName.getText()).toString().trim();
            Player player = new Player(firstName, lastName);

            // Whoever opens the dialog must set a target fragment that is a MatchDetailFragment; a
            // missing target throws here, and any other type fails the cast below.
            Fragment targetFragment = getTargetFragment();
            Objects.requireNonNull(targetFragment);
            ((MatchDetailFragment) targetFragment).onPlayerCreationClick(player, playerIndex);

            // Dismisses only while the fragment is still attached to a fragment manager.
            if (getFragmentManager() != null) {
                dismiss();
            }
        });

        // Runs once before the watcher is attached, so the button state matches any text already
        // in the fields.
        refreshEnablement();
        final TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                refreshEnablement();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        binding.ppTxtFirstName.addTextChangedListener(watcher);
        binding.ppTxtLastName.addTextChangedListener(watcher);
    }

    /**
     * Enables Create when either trimmed name is non-empty, and checks the last name only when the
     * first is blank; for example, first "   " and last "X" gives enabled, while two blank fields
     * give disabled.
     */
    private void refreshEnablement() {
        String firstName = Objects.requireNonNull(binding.ppTxtFirstName.getText()).toString().trim();
        boolean enabled = (firstName.length() > 0);
        if (!enabled) {
            String lastName = Objects.requireNonNull(binding.ppTxtLastName.getText()).toString().trim();
            enabled = (lastName.length() > 0);
        }
        binding.ppBtnCreate.setEnabled(enabled);
    }
}
