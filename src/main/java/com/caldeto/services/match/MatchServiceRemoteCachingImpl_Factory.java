/*
 * Builds MatchServiceRemoteCachingImpl objects for Dagger. get() constructs one with no arguments
 * and sets the user profile service through AbstractRemoteService_MembersInjector, the
 * superclass's injector. It then sets the local service, the synchronizer and the converters
 * through MatchServiceRemoteCachingImpl_MembersInjector. Each get() call asks every provider once.
 */
package com.caldeto.services.match;

import com.caldeto.services.AbstractRemoteService_MembersInjector;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.MatchSynchronizer;

import dagger.internal.Provider;

public final class MatchServiceRemoteCachingImpl_Factory implements Provider<MatchServiceRemoteCachingImpl> {
  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<IMatchLocalService> matchLocalServiceProvider;

  private final Provider<MatchSynchronizer> matchSynchronizerProvider;

  private final Provider<Converters> convertersProvider;

  /**
   * The constructor is private, so factories are only built through create().
   */
  private MatchServiceRemoteCachingImpl_Factory(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<MatchSynchronizer> matchSynchronizerProvider,
      Provider<Converters> convertersProvider) {
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.matchLocalServiceProvider = matchLocalServiceProvider;
    this.matchSynchronizerProvider = matchSynchronizerProvider;
    this.convertersProvider = convertersProvider;
  }

  @Override
  public MatchServiceRemoteCachingImpl get() {
    MatchServiceRemoteCachingImpl instance = newInstance();
    // The user profile service goes through the superclass's injector, unlike the other three
    // fields.
    AbstractRemoteService_MembersInjector.injectUserProfileService(instance, userProfileServiceProvider.get());
    MatchServiceRemoteCachingImpl_MembersInjector.injectMatchLocalService(instance, matchLocalServiceProvider.get());
    MatchServiceRemoteCachingImpl_MembersInjector.injectMatchSynchronizer(instance, matchSynchronizerProvider.get());
    MatchServiceRemoteCachingImpl_MembersInjector.injectConverters(instance, convertersProvider.get());
    // All four fields are set before the instance is returned. Any of this service's methods that
    // are called before that would reach unset collaborators.
    return instance;
  }

  public static MatchServiceRemoteCachingImpl_Factory create(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<MatchSynchronizer> matchSynchronizerProvider,
      Provider<Converters> convertersProvider) {
    return new MatchServiceRemoteCachingImpl_Factory(userProfileServiceProvider, matchLocalServiceProvider, matchSynchronizerProvider, convertersProvider);
  }

  /**
   * Used alone, this yields a service whose collaborator fields are unset.
   */
  public static MatchServiceRemoteCachingImpl newInstance() {
    return new MatchServiceRemoteCachingImpl();
  }
}
