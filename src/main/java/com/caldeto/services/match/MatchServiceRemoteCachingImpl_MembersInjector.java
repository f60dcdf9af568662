/*
 * Sets the four collaborators of MatchServiceRemoteCachingImpl, either all at once from stored
 * providers or one field at a time through the static methods. The user profile service is written
 * through AbstractRemoteService_MembersInjector, and the other three are written directly to this
 * class's package-visible fields. MatchServiceRemoteCachingImpl_Factory.get uses the same static
 * methods.
 */
package com.caldeto.services.match;

import com.caldeto.services.AbstractRemoteService_MembersInjector;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.services.remote.sync.MatchSynchronizer;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MatchServiceRemoteCachingImpl_MembersInjector implements MembersInjector<MatchServiceRemoteCachingImpl> {
  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<IMatchLocalService> matchLocalServiceProvider;

  private final Provider<MatchSynchronizer> matchSynchronizerProvider;

  private final Provider<Converters> convertersProvider;

  /**
   * The constructor is private, so injectors are only obtained through create().
   */
  private MatchServiceRemoteCachingImpl_MembersInjector(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<MatchSynchronizer> matchSynchronizerProvider,
      Provider<Converters> convertersProvider) {
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.matchLocalServiceProvider = matchLocalServiceProvider;
    this.matchSynchronizerProvider = matchSynchronizerProvider;
    this.convertersProvider = convertersProvider;
  }

  public static MembersInjector<MatchServiceRemoteCachingImpl> create(
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<IMatchLocalService> matchLocalServiceProvider,
      Provider<MatchSynchronizer> matchSynchronizerProvider,
      Provider<Converters> convertersProvider) {
    return new MatchServiceRemoteCachingImpl_MembersInjector(userProfileServiceProvider, matchLocalServiceProvider, matchSynchronizerProvider, convertersProvider);
  }

  @Override
  public void injectMembers(MatchServiceRemoteCachingImpl instance) {
    // The superclass field is set first, through the superclass's injector, and then the three
    // fields of this class follow. Each provider is called once per injectMembers call.
    AbstractRemoteService_MembersInjector.injectUserProfileService(instance, userProfileServiceProvider.get());
    injectMatchLocalService(instance, matchLocalServiceProvider.get());
    injectMatchSynchronizer(instance, matchSynchronizerProvider.get());
    injectConverters(instance, convertersProvider.get());
  }

  public static void injectMatchLocalService(MatchServiceRemoteCachingImpl instance,
      IMatchLocalService matchLocalService) {
    // This assigns directly to the field, which is why that field is package-visible.
    instance.matchLocalService = matchLocalService;
  }

  public static void injectMatchSynchronizer(MatchServiceRemoteCachingImpl instance,
      MatchSynchronizer matchSynchronizer) {
    instance.matchSynchronizer = matchSynchronizer;
  }

  public static void injectConverters(MatchServiceRemoteCachingImpl instance,
      Converters converters) {
    instance.converters = converters;
  }
}
