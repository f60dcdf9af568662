/*
 * Loads all match entries from the match service on the loader's background thread, blocking on
 * the returned future, and sorts them with MatchesComparator. Any failure goes to
 * dispatchException and an empty list is returned instead.
 */
package com.caldeto.ui.android.activity.match.list;

import android.content.Context;

import com.google.common.collect.Lists;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.services.match.MatchesComparator;

import java.util.Collections;
import java.util.List;

import net.zalvanor.android.asynctask.AsyncTaskLoaderWithProgressSupport;

class MatchLoader extends AsyncTaskLoaderWithProgressSupport<List<MatchEnumerationEntry>> {

    private final IMatchService service;

    public MatchLoader(Context context, IMatchService service) {
        super(context);
        this.service = service;
    }

    @Override
    public List<MatchEnumerationEntry> loadInBackground() {
        List<MatchEnumerationEntry> results;
        try {
            results = service.enumerateMatches().get();
            // Sorting happens in place, so a null or unmodifiable list from the service throws and
            // ends up as the empty list.
            Collections.sort(results, MatchesComparator.getInstance());
        } catch (Exception e) {
            dispatchException(e);
            results = Lists.newArrayList();
        }
        return results;
    }
}
