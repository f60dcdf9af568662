/*
 * Entry point installed in the fragment component whose method fills the @Inject fields of an
 * ImportDemoDatasetDialogFragment instance.
 */
package com.caldeto.ui.android.activity.user.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ImportDemoDatasetDialogFragment_GeneratedInjector {
  void injectImportDemoDatasetDialogFragment(
      ImportDemoDatasetDialogFragment importDemoDatasetDialogFragment);
}
