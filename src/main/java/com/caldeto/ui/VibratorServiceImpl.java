/*
 * Vibrates the device through the system Vibrator. vibrateInTracker first reads the haptic
 * feedback preference and only vibrates, for a fixed 50 ms, when that preference is on.
 */
package com.caldeto.ui;

import android.content.Context;
import android.os.Vibrator;

import javax.inject.Inject;

import androidx.preference.PreferenceManager;

import com.caldeto.ui.android.R;

public class VibratorServiceImpl implements IVibratorService {

	public static final long DEFAULT_TRACKER_VIBRATE_TIME = 50;

	
	private final Context context;
	private final Vibrator vibrator;
	
	
	
	@Inject
	public VibratorServiceImpl(Context context) {
		super();
		this.context = context;
		// The Vibrator is looked up once, in the constructor, and reused by every call.
		this.vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	@Override
	public void vibrate(long milliseconds) {
		vibrator.vibrate(milliseconds);
	}

	@Override
	public void vibrate(boolean booleanCondition, long milliseconds) {
		if(booleanCondition){
			vibrate(milliseconds);
		}
	}

	@Override
	public void vibrateInTracker() {
		// Read from the default shared preferences on each call, so a changed setting takes effect
		// at once. The key comes from a string resource, and the value defaults to false, so there
		// is no vibration until the user enables it.
		boolean isVibrateAllowed = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getResources().getString(R.string.prefHapticFeedback), false);
		vibrate(isVibrateAllowed, DEFAULT_TRACKER_VIBRATE_TIME);
	}
 

}
