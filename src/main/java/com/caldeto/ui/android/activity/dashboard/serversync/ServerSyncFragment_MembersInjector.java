/*
 * Fills the three injected fields of ServerSyncFragment from providers. create builds an injector
 * around the three providers. injectMembers asks each provider for one instance per call, in the
 * order user profile service, sync task and status check task. It then writes each instance
 * through a static setter that assigns the fragment's package-visible field directly. The setters
 * can also be called on their own to set a single field.
 */
package com.caldeto.ui.android.activity.dashboard.serversync;

import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.SyncStatusCheckTask;
import com.caldeto.services.remote.sync.SyncTask;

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
public final class ServerSyncFragment_MembersInjector implements MembersInjector<ServerSyncFragment> {
  // Supplies the value for the fragment's userProfileService field on each injection.
  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<SyncTask> syncTaskProvider;

  private final Provider<SyncStatusCheckTask> syncStatusCheckTaskProvider;

  private ServerSyncFragment_MembersInjector(Provider<UserProfileService> userProfileServiceProvider,
      Provider<SyncTask> syncTaskProvider,
      Provider<SyncStatusCheckTask> syncStatusCheckTaskProvider) {
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.syncTaskProvider = syncTaskProvider;
    this.syncStatusCheckTaskProvider = syncStatusCheckTaskProvider;
  }

  // The only way to build an injector, because the constructor is private.
  public static MembersInjector<ServerSyncFragment> create(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<SyncTask> syncTaskProvider,
      Provider<SyncStatusCheckTask> syncStatusCheckTaskProvider) {
    return new ServerSyncFragment_MembersInjector(userProfileServiceProvider, syncTaskProvider, syncStatusCheckTaskProvider);
  }

  // Every call fetches fresh values from the providers; whether each is a new object depends on
  // the provider's scope.
  @Override
  public void injectMembers(ServerSyncFragment instance) {
    injectUserProfileService(instance, userProfileServiceProvider.get());
    injectSyncTask(instance, syncTaskProvider.get());
    injectSyncStatusCheckTask(instance, syncStatusCheckTaskProvider.get());
  }

  // Direct field assignment works because the fragment's field is package-private and both classes
  // share one package.
  @InjectedFieldSignature("com.caldeto.ui.android.activity.dashboard.serversync.ServerSyncFragment.userProfileService")
  public static void injectUserProfileService(ServerSyncFragment instance,
      UserProfileService userProfileService) {
    instance.userProfileService = userProfileService;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.dashboard.serversync.ServerSyncFragment.syncTask")
  public static void injectSyncTask(ServerSyncFragment instance, SyncTask syncTask) {
    instance.syncTask = syncTask;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.dashboard.serversync.ServerSyncFragment.syncStatusCheckTask")
  public static void injectSyncStatusCheckTask(ServerSyncFragment instance,
      SyncStatusCheckTask syncStatusCheckTask) {
    instance.syncStatusCheckTask = syncStatusCheckTask;
  }
}
