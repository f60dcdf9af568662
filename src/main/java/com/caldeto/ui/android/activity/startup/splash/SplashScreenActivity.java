/*
 * Startup screen that runs a data consistency check, applies the language setting, shows the app
 * version and initializes the wearable controller, then fades in the logo. The fade-in listener is
 * attached in onCreate, but the animation only starts in onResume. When the fade ends, the logo is
 * shown and this activity is replaced by the user agreement screen or the dashboard, depending on
 * a stored acceptance flag.
 */
package com.caldeto.ui.android.activity.startup.splash;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;
import com.google.inject.Inject;
import com.caldeto.CaldeToEnvironment;
import com.caldeto.android.util.PreferencesUtils;
import com.caldeto.services.SystemInfo;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.ui.android.activity.startup.useragreement.UserAgreementActivity;
import com.caldeto.ui.android.activity.tracker.WearableController;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.AnimationListenerStub;
import com.caldeto.ui.android.util.DBConsistencyChecker_3_0_6;
import com.caldeto.ui.android.util.I18N;

import roboguice.inject.InjectResource;
import roboguice.inject.InjectView;

/**
 * Splash screen activity.
 * <p>
 * Checks for DB consistency, and redirects user for user agreement acceptance
 * (if it is not yet accepted), or straight to initial application screen
 */
public class SplashScreenActivity extends RoboSherlockFragmentActivity {

	@InjectView(R.id.txtVersion)
	TextView txtVersion;

	@InjectView(R.id.logoContainer)
	RelativeLayout logoContainer;

	@InjectResource(R.anim.fade_in)
	Animation fadeIn;

	@Inject
	SystemInfo sysinfo;

	@Inject
	CaldeToEnvironment environment;

	@Inject
	PackageInfo packageInfo;

	@Inject
	WearableController wearableController;
	
	@Inject
	DBConsistencyChecker_3_0_6 consistencyCheckHalper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		consistencyCheckHalper.checkDataConsistency();
		
		if (sysinfo.isDeveloperMode()) {
			Toast.makeText(this, "Starting in developer mode", Toast.LENGTH_LONG).show();
		}

		//show properly configured initial screen as fast as possible
		configureLanguage();
		// Language is configured before inflating, so the layout's strings resolve in the chosen
		// locale; view-injected fields such as txtVersion are only populated once the content view
		// is set.
		setContentView(R.layout.activity_splash_screen);
		// Fills the version format string with the package's version name and its numeric version
		// code.
		txtVersion.setText(getString(R.string.splashTxt_version, packageInfo.versionName, packageInfo.versionCode));

		//initialize wearable controller
		wearableController.initialize();

		//show animation and substitute activity
		fadeIn.setAnimationListener(new AnimationListenerStub() {

			@Override
			public void onAnimationEnd(Animation animation) {
				// The logo becomes visible only after the fade finishes, and navigation follows
				// right away.
				logoContainer.setVisibility(View.VISIBLE);
				initializeAndShowNextActivity();
			}
		});
	}

	private void configureLanguage() {
		I18N i18n = new I18N(this);
		i18n.configureDefaultLanguagePreference();
		i18n.configureLanguage();
	}

	private void initializeAndShowNextActivity() {
		// A missing preference reads as false, so a first run goes to the user agreement screen;
		// only a stored true goes to the dashboard.
		boolean userAgreementAccepted = PreferencesUtils.getPreference(this,
				"user.agreement.ver.3.3.0", Boolean.FALSE).booleanValue();
		if (!userAgreementAccepted) {
			ActivityUtils.substituteActivity(this, UserAgreementActivity.class);
		} else {
			ActivityUtils.substituteActivity(this, DashboardActivity.class);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Each resume restarts the fade, and each completed fade runs the navigation in the
		// listener set in onCreate.
		logoContainer.startAnimation(fadeIn);
	}

}
