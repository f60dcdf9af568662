/*
 * Sets the one injected field of SelectPlayersView. create wraps a PlayerSelectionInitiator
 * provider, and each injectMembers call takes one value from it and assigns it through the static
 * injectPlayerSelectionInitiator, which writes the view's field directly.
 */
package com.caldeto.ui.android.activity.match.details.views;

import com.caldeto.ui.android.activity.match.details.views.composeUi.PlayerSelectionInitiator;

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
public final class SelectPlayersView_MembersInjector implements MembersInjector<SelectPlayersView> {
  private final Provider<PlayerSelectionInitiator> playerSelectionInitiatorProvider;

  private SelectPlayersView_MembersInjector(
      Provider<PlayerSelectionInitiator> playerSelectionInitiatorProvider) {
    this.playerSelectionInitiatorProvider = playerSelectionInitiatorProvider;
  }

  @Override
  public void injectMembers(SelectPlayersView instance) {
    // Each call fetches a value from the provider anew; whether that instance is shared is decided
    // by the provider.
    injectPlayerSelectionInitiator(instance, playerSelectionInitiatorProvider.get());
  }

  // The constructor is private, so this factory is the only way to obtain the injector.
  public static MembersInjector<SelectPlayersView> create(
      Provider<PlayerSelectionInitiator> playerSelectionInitiatorProvider) {
    return new SelectPlayersView_MembersInjector(playerSelectionInitiatorProvider);
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.match.details.views.SelectPlayersView.playerSelectionInitiator")
  public static void injectPlayerSelectionInitiator(SelectPlayersView instance,
      PlayerSelectionInitiator playerSelectionInitiator) {
    instance.playerSelectionInitiator = playerSelectionInitiator;
  }
}
