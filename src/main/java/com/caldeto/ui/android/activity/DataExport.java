/*
 * Exports app data to a document the user picks. A caller first builds a create-document intent
 * with createSelectFileIntent, then passes the chosen Uri to export. export runs a DataExportTask
 * behind a ProgressDialogFragment that uses this object as its listener. The listener methods show
 * a toast, record an analytics event and pass the outcome to a LoadCompleteCallback if one is set.
 * The callback stays in a field, so later exports on the same instance reuse it.
 */
package com.caldeto.ui.android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.inject.Inject;
import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.DataExportTask;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.util.LogUtils;

import net.zalvanor.android.asynctask.IAsyncTaskLoaderListener;
import net.zalvanor.android.asynctask.ProgressDialogFragment;
import net.zalvanor.android.diag.UserErrorReporter;

import roboguice.inject.ContextSingleton;

@ContextSingleton
public class DataExport implements IAsyncTaskLoaderListener<Boolean> {

	public interface LoadCompleteCallback {
		void onLoadComplete(boolean success);
	}

	private static final String TAG = LogUtils.logTag(DataExport.class);

	@Inject
	Context context;
	@Inject
	UserErrorReporter errorReporter;
	@Inject
	AnalyticsService analyticsService;

	private LoadCompleteCallback onLoadCompleteCallback;


	/**
	 * Uses a fixed file name when defaultName is null, empty or only whitespace, so "  " gives the
	 * fixed name; any other name is passed as given, untrimmed.
	 */
	public static Intent createSelectFileIntent(String defaultName) {
		Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType("application/zip");
		intent.putExtra(Intent.EXTRA_TITLE, defaultName == null || defaultName.trim().isEmpty() ? "CaldeTo-backup.zip" : defaultName);
		return intent;
	}

	public void export(Uri selectedFile) {
		final DataExportTask task = new DataExportTask(context, selectedFile);
		final ProgressDialogFragment dialogFragment = new ProgressDialogFragment<>(
				task,
				context.getString(R.string.prefExport_please_wait__),
				this,
				Boolean.FALSE
		);
		// The injected context must be a FragmentActivity, or this cast throws ClassCastException.
		final FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
		final FragmentTransaction transaction = fm.beginTransaction();
		transaction.add(dialogFragment, null);
		// Allowing state loss lets the dialog be added even after the activity has saved its
		// state; the transaction may then be lost if the activity is recreated.
		transaction.commitAllowingStateLoss();
	}

	public void export(Uri selectedFile, LoadCompleteCallback callback) {
		// The callback must be stored before the task starts so onLoadComplete can forward the
		// result; nothing ever clears this field.
		this.onLoadCompleteCallback = callback;
		this.export(selectedFile);
	}

	@Override
	public void onLoadException(Exception ex) {
		Log.e(TAG, "Data export exception", ex);
		errorReporter.report(ex);
		analyticsService.track("Export failure");
	}

	@Override
	public void onLoadComplete(Boolean success) {
		String notification;
		String gAnalyticsEvent;
		// Auto-unboxing, so a null result would throw NullPointerException here.
		if (success) {
			notification = context.getString(R.string.prefExport_success);
			gAnalyticsEvent = "Export success";
		} else {
			notification = context.getString(R.string.prefExport_failure);
			gAnalyticsEvent = "Export failure";
		}
		Toast.makeText(context, notification, Toast.LENGTH_SHORT).show();
		analyticsService.track(gAnalyticsEvent);

		if (this.onLoadCompleteCallback != null) {
			this.onLoadCompleteCallback.onLoadComplete(success);
		}

	}

	@Override
	public void onLoadCanceled() { }

}
