/*
 * Reports the device's screen size class and its default display's width and height in pixels, all
 * through the injected Application. Tablet means the LARGE or XLARGE layout size bucket.
 */
package com.caldeto.ui;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;

import javax.inject.Inject;

public class DisplayServiceImpl implements IDisplayService {
	
	/**
	 * Set by member injection after construction, so no method may run before injection.
	 */
	@Inject
	Application application;
	
	@Override
	public boolean isTablet() {
		boolean large = isScreenLayoutSize(Configuration.SCREENLAYOUT_SIZE_LARGE);
		boolean xlarge = isScreenLayoutSize(Configuration.SCREENLAYOUT_SIZE_XLARGE);
		return large || xlarge;
	}
	
	private boolean isScreenLayoutSize(int size) {
		// Masking keeps only the size bits. A LARGE layout matches LARGE but not XLARGE, so
		// isTablet is true; NORMAL matches neither.
		return (getScreenLayout() & Configuration.SCREENLAYOUT_SIZE_MASK) == size;
	}
	
	private int getScreenLayout() {
		return getConfiguration().screenLayout;
	}
	
	private Configuration getConfiguration() {
		return application.getResources().getConfiguration();
	}

	@Override
	public int getScreenWidth() {
		Display display = ((WindowManager)application.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point pt = new Point(); 
		display.getSize(pt); 
		return pt.x;
	}

	/**
	 * Silences the deprecation warnings for getDefaultDisplay and getSize.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public int getScreenHeight() {
		Display display = ((WindowManager)application.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point pt = new Point(); 
		display.getSize(pt);
		return pt.y;
	}
}
