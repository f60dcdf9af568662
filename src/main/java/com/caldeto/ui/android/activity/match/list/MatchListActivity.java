/*
 * Activity that lists matches, supplying the layout, fragments, detail activity class and item
 * adapter that the TeMaListActivity base asks for. The list fragment is required and its lookup
 * throws when absent, while the detail fragment is optional and its lookup returns null, so
 * callers can tell whether a detail pane is in the current layout. When the tracker activity
 * returns a match id, the match is loaded through MatchManager, selected in the list and shown in
 * the detail pane when one exists. The three package-private fields are filled by
 * MatchListActivity_MembersInjector.
 */
package com.caldeto.ui.android.activity.match.list;

import android.content.Intent;

import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.MatchEntityAdapter;
import com.caldeto.ui.android.activity.match.MatchManager;
import com.caldeto.ui.android.activity.match.MatchModel;
import com.caldeto.ui.android.activity.match.details.MatchDetailActivity;
import com.caldeto.ui.android.activity.match.details.MatchDetailFragment;
import com.caldeto.ui.android.activity.tracker.TrackerActivity;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.IEntityItemAdapter;
import net.zalvanor.android.entitymanager.details.TeMaEntityDetailActivity;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragment;

public class MatchListActivity extends Hilt_MatchListActivity<MatchEnumerationEntry> {
	MatchManager matchManager;
	MatchEntityAdapter matchItemAdapter;
	UserErrorReporter errorReporter;
	@Override public AbstractEntityListFragment<MatchEnumerationEntry> findListFragment() {
		final AbstractEntityListFragment<MatchEnumerationEntry> f = (AbstractEntityListFragment<MatchEnumerationEntry>) getSupportFragmentManager().findFragmentById(R.id.frag_match_list);
		// isInLayout() is false for a fragment added in code rather than declared in the layout,
		// so such a fragment is rejected like a missing one.
		if (f == null || !f.isInLayout()) {
			throw new IllegalStateException("No matches list fragment found");
		}

		return f;
	}
	@Override public MatchDetailFragment findDetailFragment() {
		final MatchDetailFragment f = (MatchDetailFragment) getSupportFragmentManager().findFragmentById(R.id.frag_match_detail);
		// A missing detail pane is a normal case here, so null is returned instead of an
		// exception.
		if (f == null || !f.isInLayout()) {
			return null;
		}

		return f;
	}
	@Override public Class<? extends TeMaEntityDetailActivity<MatchEnumerationEntry>> getDetailActivityClass() {
		return MatchDetailActivity.class;
	}
 	@Override public IEntityItemAdapter<MatchEnumerationEntry> getEntityItemAdapter() {
		return matchItemAdapter;
	}
	@Override public int getContentViewLayoutId() {
		return R.layout.activity_match_manager;
	}
	@Override public int getActionBarLogoDrawableId() {
		return R.drawable.empty;
	}
	@Override public void onActivityResult(int requestCode, int resultCode, final Intent data) {
		if (TrackerActivity.REQUEST_CODE_DISPLAY_TRACKED_MATCH == requestCode) {
			if (data != null) {
				try {
					if (data.getExtras() != null) {
						// Bundle.getLong returns 0 when the key is absent, so extras without
						// "match_id" load the match with id 0.
						final long     idMatch  = data.getExtras().getLong("match_id");
						final MatchModel matchModel = matchManager.loadModel(idMatch);
						// The list selection is set before the detail pane is updated, and a
						// missing list fragment throws here, which the catch below reports.
						findListFragment().select(idMatch);
						final MatchDetailFragment matchDetail = findDetailFragment();
						if (matchDetail != null) {
							matchDetail.setModel(matchModel);
						}
					}
				} catch (Exception e) {
					// Any failure while loading the model or finding the fragments is passed to
					// the error reporter instead of crashing the activity.
					errorReporter.report(e);
				}
			}
		}
		// Reached for every request code, including the tracker one, so the base class still sees
		// all results.
		super.onActivityResult(requestCode, resultCode, data);
	}
	public void selectNone() {
		// -1 is passed to the list fragment as a selection that matches no row.
		findListFragment().select(-1L);
	}
}
