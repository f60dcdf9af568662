/*
 * A Dagger-style factory for PlayerSelectionInitiator. create stores two providers, and each get()
 * takes a BillingDataRepository and an IPlayerService from them and passes both to newInstance,
 * which calls the constructor. The providers are raw types, so get() casts what they return.
 */
package com.caldeto.ui.android.activity.match.details.views.composeUi;

import com.caldeto.billing.BillingDataRepository;
import com.caldeto.services.player.IPlayerService;

import dagger.internal.Provider;

public final class PlayerSelectionInitiator_Factory implements Provider {
  private final Provider billingDataRepositoryProvider;

  private final Provider playerServiceProvider;

  private PlayerSelectionInitiator_Factory(Provider billingDataRepositoryProvider,
      Provider playerServiceProvider) {
    this.billingDataRepositoryProvider = billingDataRepositoryProvider;
    this.playerServiceProvider = playerServiceProvider;
  }

  @Override
  public PlayerSelectionInitiator get() {
    // The providers are queried on each call, and each call constructs a new
    // PlayerSelectionInitiator from whatever they return.
    return newInstance((BillingDataRepository) billingDataRepositoryProvider.get(), (IPlayerService) playerServiceProvider.get());
  }

  public static PlayerSelectionInitiator_Factory create(
      Provider billingDataRepositoryProvider, Provider playerServiceProvider) {
    return new PlayerSelectionInitiator_Factory(billingDataRepositoryProvider, playerServiceProvider);
  }

  /**
   * Builds the object directly from ready dependencies, without going through providers.
   */
  public static PlayerSelectionInitiator newInstance(BillingDataRepository billingDataRepository,
      IPlayerService playerService) {
    return new PlayerSelectionInitiator(billingDataRepository, playerService);
  }
}
