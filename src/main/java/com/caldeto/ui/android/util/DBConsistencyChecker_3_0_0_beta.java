/*
 * Walks every enumerated match in the background, posting progress for each one, and builds a text
 * report of tracking matches whose directory is missing or whose stored events fail to load or are
 * not properly initialized. A broken match is handled by deleting its match directory, and the
 * report records whether every deletion succeeded. Injection happens in the constructor through
 * RoboGuice, so the fields are set before loadInBackground runs.
 */
package com.caldeto.ui.android.util;

import android.content.Context;
import android.util.Log;

import com.google.common.base.Strings;
import com.google.inject.Inject;
import com.caldeto.MatchInfoTracking;
import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.tracking.Match;
import com.caldeto.ui.android.R;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.List;

import net.zalvanor.android.asynctask.AsyncTaskLoaderWithProgressSupport;
import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.trace.TraceUtils;

import roboguice.RoboGuice;

public class DBConsistencyChecker_3_0_0_beta extends AsyncTaskLoaderWithProgressSupport<String> {

	private static final String TAG = LogUtils.logTag(DBConsistencyChecker_3_0_0_beta.class);

	@Inject
	private IPathProvider pathProvider;

	@Inject
	private IMatchLocalService matchLocalService;

	@Inject
	private UserErrorReporter errorReporter;

	public DBConsistencyChecker_3_0_0_beta(Context context) {
		super(context);
		RoboGuice.getInjector(context).injectMembers(this);
	}

	@Override
	public String loadInBackground() {
		// An empty string means no problem was found; it is replaced with an OK text before
		// returning.
		String errorMsg = "";
		try {
			List<MatchEnumerationEntry> items = matchLocalService.enumerateMatches().get();
			String dlgMsg = getContext().getResources().getString(R.string.dbcheckDlgTitle_Check_runs_please_wait__);
			int itemCount = items.size();
			int counter = 0;
			for (MatchEnumerationEntry en : items) {
				// The counter rises before the type test, so skipped matches still count, e.g. the
				// third of ten entries shows "Checking match: 3/10...".
				dispatchMessage(MessageFormat.format("{0}\n\nChecking match: {1}/{2}...", dlgMsg, ++counter,
						itemCount));
				if (!(en.info instanceof MatchInfoTracking)) {
					continue;
				}
				try {
					TraceUtils.out("Checking match #{0}...", en.info.id);
					// A missing local directory is only noted in the report and nothing is
					// deleted.
					if (!pathProvider.getMatchDir(en.info.id).exists()) {
						errorMsg += en.info.id + " - being tracked on other device\n";
						continue;
					}
					Match loaded = matchLocalService.loadMatch(en.info.id).get();
					if (!loaded.events.isProperlyInitialized()) {
						errorMsg += en.info.id + " - events is NULL";
						errorMsg += " - fixed:" + cleanEventsDir(en.info.id) + "\n";
					}
				}
				catch (Exception ex) {
					// Prefers the cause's message and falls back to the class name, keeping only
					// the text after the last dot, so "java.io.FileNotFoundException" becomes
					// "FileNotFoundException".
					Throwable th = ex;
					if (null != ex.getCause())
						th = ex.getCause();
					String em = th.getMessage();
					if (null == em)
						em = th.getClass().getName();
					em = em.substring(em.lastIndexOf(".") + 1);
					errorMsg += en.info.id + " - " + em;
					errorMsg += " - fixed:" + cleanEventsDir(en.info.id) + "\n";
				}
			}
		}
		catch (Exception ex) {
			// A failure outside the per-match try, such as in enumeration, replaces any partial
			// report text.
			errorMsg = "Error: " + ex;
			errorReporter.report(ex);
		}
		if (Strings.isNullOrEmpty(errorMsg)) {
			errorMsg = "Everything is OK";
		}
		Log.i(TAG, errorMsg);
		return errorMsg;
	}

	/**
	 * Deletes each entry listed directly in the match directory, then the directory itself, and
	 * returns true only if every delete succeeded. A null listing skips the loop, and the
	 * non-short-circuit & makes f.delete() run even when res is already false.
	 */
	private boolean cleanEventsDir(long matchId) throws IOException {
		File f = pathProvider.getMatchDir(matchId);
		boolean res = true;
		File[] arr = f.listFiles();
		if (null != arr) {
			for (File lf : arr) {
				res &= lf.delete();
			}
		}
		return res & f.delete();
	}

}
