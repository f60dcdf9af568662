/*
 * Field injector for the activity field of MatchDetailEditorView, holding a provider that supplies
 * the FragmentActivity. create wraps the provider. injectMembers fetches a value from the provider
 * on each call and passes it to injectActivity, which assigns the package-private field directly.
 */
package com.caldeto.ui.android.activity.match.details.views;

import androidx.fragment.app.FragmentActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MatchDetailEditorView_MembersInjector implements MembersInjector<MatchDetailEditorView> {
  private final Provider<FragmentActivity> activityProvider;

  private MatchDetailEditorView_MembersInjector(Provider<FragmentActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  public static MembersInjector<MatchDetailEditorView> create(
      Provider<FragmentActivity> activityProvider) {
    return new MatchDetailEditorView_MembersInjector(activityProvider);
  }

  @Override
  public void injectMembers(MatchDetailEditorView instance) {
    // Calls get() once per injection; whether it returns the same activity each time depends on
    // the provider.
    injectActivity(instance, activityProvider.get());
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.match.details.views.MatchDetailEditorView.activity")
  public static void injectActivity(MatchDetailEditorView instance, FragmentActivity activity) {
    instance.activity = activity;
  }
}
