package com.caldeto.ui.android.activity.player.list;

import android.content.Intent;

import com.caldeto.services.player.PlayerEnumerationEntry;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.details.MatchDetailActivity;
import com.caldeto.ui.android.activity.player.PlayerEntityAdapter;
import com.caldeto.ui.android.activity.player.PlayerModel;
import com.caldeto.ui.android.activity.player.PlayersManager;
import com.caldeto.ui.android.activity.player.details.PlayerDetailActivity;
import com.caldeto.ui.android.activity.player.details.PlayerDetailFragment;

import net.zalvanor.android.diag.DiagMgmtException;
import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.android.entitymanager.IEntityItemAdapter;
import net.zalvanor.android.entitymanager.details.TeMaEntityDetailActivity;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragment;

/**
 * Player list screen with an optional detail pane. The package-private fields are set by
 * PlayerListActivity_MembersInjector and stay null until injection.
 */
public class PlayerListActivity extends Hilt_PlayerListActivity<PlayerEnumerationEntry> {

    PlayerEntityAdapter playerItemAdapter;
    PlayersManager playersManager;
    ErrorReporter errorReporter;

    @Override
    public int getContentViewLayoutId() {
        return R.layout.activity_player_manager;
    }

    /**
     * Locates the list fragment of this activity.
     *
     * @return A reference to the list fragment managing the list of enumeration entries.
     */
    @Override
    @SuppressWarnings("unchecked")
    public AbstractEntityListFragment<PlayerEnumerationEntry> findListFragment() {
        AbstractEntityListFragment<PlayerEnumerationEntry> fragment = (AbstractEntityListFragment<PlayerEnumerationEntry>)
                getSupportFragmentManager().findFragmentById(R.id.frag_player_list);
        // The list fragment must be declared in the layout; without it this activity cannot work
        // and fails at once.
        if (fragment == null || !fragment.isInLayout()) {
            throw new IllegalStateException("No player list fragment found");
        }
        return fragment;
    }

    /**
     * Locates the detail fragment, if it is part of the current layout.
     *
     * @return a reference to the detail fragment, or null
     */
    @Override
    public PlayerDetailFragment findDetailFragment() {
        PlayerDetailFragment fragment = (PlayerDetailFragment) getSupportFragmentManager()
                .findFragmentById(R.id.frag_player_detail);
        // Layouts without the detail fragment, or with it added in code instead of declared, give
        // null.
        if (fragment != null && fragment.isInLayout()) {
            return fragment;
        }
        return null;
    }

    @Override
    public Class<? extends TeMaEntityDetailActivity<PlayerEnumerationEntry>> getDetailActivityClass() {
        return PlayerDetailActivity.class;
    }

    @Override
    public IEntityItemAdapter<PlayerEnumerationEntry> getEntityItemAdapter() {
        return playerItemAdapter;
    }

    /**
     * Reloads the selected player into the detail fragment after returning from the match details.
     *
     * @param requestCode The integer request code originally supplied to
     *                    start an activity
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult()
     * @param data        An Intent, which can return result data to the caller.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Other request codes go straight to the superclass. Any failure while reloading,
        // including a null detail fragment on layouts without one, is reported instead of thrown,
        // and super.onActivityResult still runs.
        if (MatchDetailActivity.REQUEST_CODE_DISPLAY_MATCH_DETAILS == requestCode) {
            try {
                PlayerModel model = playersManager.loadModel(findListFragment().selection.getId());
                findDetailFragment().setModel(model);
            } catch (Exception e) {
                errorReporter.report(new DiagMgmtException(e));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void selectNone() {
       // -1 is passed as the id meaning no selection.
       findListFragment().select(-1L);
    }

    @Override
    public int getActionBarLogoDrawableId() {
        return R.drawable.empty;
    }
}
