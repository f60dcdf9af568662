/*
 * Hosts the player detail screen on top of the generic detail activity. It supplies the layout,
 * finds the detail fragment by id, names PlayerListActivity as the matching list screen, and
 * returns the PlayerEntityAdapter that the members injector assigned.
 */
package com.caldeto.ui.android.activity.player.details;

import com.caldeto.services.player.PlayerEnumerationEntry;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.player.PlayerEntityAdapter;
import com.caldeto.ui.android.activity.player.list.PlayerListActivity;

import net.zalvanor.android.entitymanager.IEntityItemAdapter;
import net.zalvanor.android.entitymanager.details.TeMaEntityDetailFragment;
import net.zalvanor.android.entitymanager.list.TeMaEntityListActivity;

public class PlayerDetailActivity extends Hilt_PlayerDetailActivity<PlayerEnumerationEntry> {
	private static final int ACTIVITY_MATCH_DETAILS = PlayerDetailActivity.class
			.hashCode();

	/**
	 * The base value is the identity hash of the class object, so this code is not a fixed number
	 * across runs and should only be compared against this constant.
	 */
	public static final int REQUEST_CODE_DISPLAY_MATCH_DETAILS = ACTIVITY_MATCH_DETAILS + 1;

	/**
	 * Package-private so PlayerDetailActivity_MembersInjector can assign it; it stays null until
	 * injection runs.
	 */
	PlayerEntityAdapter playerItemAdapter;


	@Override
	public int getActionBarLogoDrawableId() {
		return 0;
	}


	@Override
	public int getContentViewLayoutId() {
		return R.layout.activity_player_details;

	}

	@Override
	public TeMaEntityDetailFragment<PlayerEnumerationEntry> findDetailFragment() {
		// findFragmentById returns null when the layout holds no fragment with that id; the
		// generic cast is unchecked.
		return (TeMaEntityDetailFragment<PlayerEnumerationEntry>) getSupportFragmentManager()
				.findFragmentById(R.id.frag_player_detail);
	}

	@Override
	public Class<? extends TeMaEntityListActivity<PlayerEnumerationEntry>> getEntityListActivityClass() {
		return PlayerListActivity.class;
	}

	@Override
	public IEntityItemAdapter<PlayerEnumerationEntry> getEntityItemAdapter() {
		return playerItemAdapter;
	}


}
