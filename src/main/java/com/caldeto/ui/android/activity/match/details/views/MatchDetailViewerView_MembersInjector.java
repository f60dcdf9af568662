/*
 * Sets the two injected fields of MatchDetailViewerView from providers. create wraps a service
 * provider and an activity provider, and each injectMembers call asks each provider once,
 * assigning the service first and then the activity. The static inject methods write the view's
 * fields directly, which is why those fields cannot be private.
 */
package com.caldeto.ui.android.activity.match.details.views;

import androidx.fragment.app.FragmentActivity;

import com.caldeto.services.match.IMatchLocalService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MatchDetailViewerView_MembersInjector implements MembersInjector<MatchDetailViewerView> {
  private final Provider<IMatchLocalService> matchServiceLocalProvider;

  private final Provider<FragmentActivity> activityProvider;

  private MatchDetailViewerView_MembersInjector(
      Provider<IMatchLocalService> matchServiceLocalProvider,
      Provider<FragmentActivity> activityProvider) {
    this.matchServiceLocalProvider = matchServiceLocalProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(MatchDetailViewerView instance) {
    // Every call fetches values from the providers anew; whether they are shared instances depends
    // on the providers' bindings.
    injectMatchServiceLocal(instance, matchServiceLocalProvider.get());
    injectActivity(instance, activityProvider.get());
  }

  // The only way to build the injector, since the constructor is private.
  public static MembersInjector<MatchDetailViewerView> create(
      Provider<IMatchLocalService> matchServiceLocalProvider,
      Provider<FragmentActivity> activityProvider) {
    return new MatchDetailViewerView_MembersInjector(matchServiceLocalProvider, activityProvider);
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.match.details.views.MatchDetailViewerView.matchServiceLocal")
  public static void injectMatchServiceLocal(MatchDetailViewerView instance,
      IMatchLocalService matchServiceLocal) {
    instance.matchServiceLocal = matchServiceLocal;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.match.details.views.MatchDetailViewerView.activity")
  public static void injectActivity(MatchDetailViewerView instance, FragmentActivity activity) {
    instance.activity = activity;
  }
}
