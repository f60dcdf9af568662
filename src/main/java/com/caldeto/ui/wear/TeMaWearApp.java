/*
 * Application class that sets up Hilt's application-level dependency container.
 */
package com.caldeto.ui.wear;

import dagger.hilt.android.HiltAndroidApp;

@HiltAndroidApp
public class TeMaWearApp extends Hilt_TeMaWearApp {

}
