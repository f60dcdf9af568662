/*
 * Hilt entry point declaring the method that injects an AboutDialogFragment's fields.
 */
package com.caldeto.ui.android.activity.about;

import dagger.hilt.internal.GeneratedEntryPoint;

@SuppressWarnings("repeated-annotations")
@GeneratedEntryPoint
public interface AboutDialogFragment_GeneratedInjector {
  void injectAboutDialogFragment(AboutDialogFragment aboutDialogFragment);
}
