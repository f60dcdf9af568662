/*
 * Supplies the match list fragment with its data loading, row rendering and entity models.
 * instantiateLoader returns a task that fetches every match enumeration entry from IMatchService
 * and sorts them with MatchesComparator, and loadModelById wraps a single entry in a MatchModel.
 * Row rendering reuses the one injected MatchListRowAdapter, given the shared MatchEntityAdapter
 * each time it is requested.
 */
package com.caldeto.ui.android.activity.match.list;

import android.content.Context;

import com.google.common.base.Optional;
import com.caldeto.MatchInfo;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.services.match.MatchesComparator;
import com.caldeto.ui.android.activity.match.MatchEntityAdapter;
import com.caldeto.ui.android.activity.match.MatchModel;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import net.zalvanor.android.entitymanager.AbstractEntityModel;
import net.zalvanor.android.entitymanager.IEntityItemAdapter;
import net.zalvanor.android.entitymanager.list.AbstractListRowAdapter;
import net.zalvanor.android.entitymanager.list.IEntityItemsListAdapter;

public class MatchListAdapter implements IEntityItemsListAdapter<MatchEnumerationEntry> {
	IMatchService serviceMatches;
	MatchEntityAdapter matchItemAdapter;
	MatchListRowAdapter matchListRowAdapter;

	@Override
	public Callable<List<MatchEnumerationEntry>> instantiateLoader() {
		return () -> {
			// get() blocks the calling thread until the service finishes and rethrows a service
			// failure as ExecutionException out of call().
			final List<MatchEnumerationEntry> matches = serviceMatches.enumerateMatches().get();
			// Sorts in place, so the list returned by the service must be mutable.
			matches.sort(MatchesComparator.getInstance());
			return matches;
		};
	}

	@Override
	public IEntityItemAdapter<MatchEnumerationEntry> getEntityItemAdapter() {
		return matchItemAdapter;
	}
	@Override
	public AbstractListRowAdapter<MatchEnumerationEntry> instantiateListAdapter(final Context context) {
		// The context is not used; each call re-sets the item adapter and returns the same row
		// adapter instance.
		matchListRowAdapter.setEntityItemAdapter(matchItemAdapter);
		return matchListRowAdapter;
	}

	@Override
	public MatchEnumerationEntry createNewDummyEntityItem() {
		// Integer.MIN_VALUE widened to long gives -2147483648 as the dummy match id.
		final MatchInfo info = MatchInfo.createDummy((long) Integer.MIN_VALUE);
		return new MatchEnumerationEntry(info, MatchScoreSnapshot.empty(Optional.absent()));
	}

	@Override
	public AbstractEntityModel<MatchEnumerationEntry> loadModelById(final long id) throws InterruptedException, ExecutionException {
		// Blocks until the entry is loaded; the entry and the requested id are both passed to the
		// model.
		final MatchEnumerationEntry matchInfo = serviceMatches.loadMatchEnumerationEntry(id).get();
		return new MatchModel(id, matchInfo);
	}

	@Override
	public MatchModel createNewEntityItemModel() {
		throw new UnsupportedOperationException("not implemented");
	}
}
