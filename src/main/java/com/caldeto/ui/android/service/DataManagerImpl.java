/*
 * Resets the lorvevan directory and, outside unit tests, fills it with demo data copied from the
 * app assets, then runs a settings transaction on the system lorvevan. All four collaborators are
 * field-injected, so deployDefaultLorvevan needs an instance built by the injector.
 */
package com.caldeto.ui.android.service;

import android.app.Application;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.caldeto.CaldeToEnvironment;
import com.caldeto.android.util.FileUtils;
import com.caldeto.lorvevan.DataManager;
import com.caldeto.lorvevan.IPathProvider;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.lorvevan.tx.system.ChangeIdSettingsTransaction;
import com.caldeto.ui.android.util.LogUtils;

import java.io.File;

@Singleton
public class DataManagerImpl implements DataManager {

	private static final String TAG = LogUtils.logTag(DataManagerImpl.class);

	/**
	 * Asset-relative folder whose contents are copied into the lorvevan directory.
	 */
	private static final String PATH_TO_DEMO_DATA = "data/demo";

	@Inject
	IPathProvider pathProvider;

	@Inject
	ILorvevanService lorvevanService;

	@Inject
	CaldeToEnvironment environment;

	@Inject
	Application application;

	@Override
	public void deployDefaultLorvevan() {
		// clean is called before the environment check, so it also runs under unit tests, where
		// nothing is copied afterwards.
		pathProvider.clean();
		if (environment.isUnitTest()) {
			LogUtils.i(TAG, "Skipping data deployment");
		}
		else {
			LogUtils.i(TAG, "Deploying demo data");
			File lorvevanDir = pathProvider.getLorvevanDir();
			FileUtils.copyFromAssets(application.getAssets(), PATH_TO_DEMO_DATA, lorvevanDir);
			// Runs only after the demo files are copied into the lorvevan directory, so the
			// transaction is applied on top of the deployed demo data.
			lorvevanService.getSystemLorvevan().execute(new ChangeIdSettingsTransaction(23L));
		}
	}

}
