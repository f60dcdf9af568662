/*
 * Fills the fragment's profile service field from a provider. Each injection pulls a service from
 * the provider and assigns it directly to the package-visible field.
 */
package com.caldeto.ui.android.subscriptions.flow;

import com.caldeto.services.profile.UserProfileService;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartScreenFragment_MembersInjector implements MembersInjector<StartScreenFragment> {
  private final Provider<UserProfileService> userProfileServiceProvider;

  private StartScreenFragment_MembersInjector(Provider<UserProfileService> userProfileServiceProvider) {
    this.userProfileServiceProvider = userProfileServiceProvider;
  }

  public static MembersInjector<StartScreenFragment> create(
      Provider<UserProfileService> userProfileServiceProvider) {
    return new StartScreenFragment_MembersInjector(userProfileServiceProvider);
  }

  @Override
  public void injectMembers(StartScreenFragment instance) {
    // Asks the provider for a service on every call; whether that is a shared instance depends on
    // how the provider is bound.
    injectUserProfileService(instance, userProfileServiceProvider.get());
  }

  public static void injectUserProfileService(StartScreenFragment instance,
      UserProfileService userProfileService) {
    // Direct assignment works because the field is package-visible and this class is in the same
    // package.
    instance.userProfileService = userProfileService;
  }
}
