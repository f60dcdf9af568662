/*
 * Assigns the activity field of a PlayerDetailEditorView from a FragmentActivity provider.
 * injectMembers asks the provider for a value on each call and passes it to the static
 * injectActivity, which can also be called directly.
 */
package com.caldeto.ui.android.activity.player.details.views;

import androidx.fragment.app.FragmentActivity;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PlayerDetailEditorView_MembersInjector implements MembersInjector<PlayerDetailEditorView> {
   private final Provider<FragmentActivity> activityProvider;

   private PlayerDetailEditorView_MembersInjector(Provider<FragmentActivity> activityProvider) {
      this.activityProvider = activityProvider;
   }

   public static MembersInjector<PlayerDetailEditorView> create(Provider<FragmentActivity> provider) {
      return new PlayerDetailEditorView_MembersInjector(provider);
   }

   public static void injectActivity(PlayerDetailEditorView view, FragmentActivity activity) {
      // The direct field write works because activity is package-private and this class is in the
      // same package.
      view.activity = activity;
   }

   public void injectMembers(PlayerDetailEditorView view) {
      injectActivity(view, (FragmentActivity)this.activityProvider.get());
   }
}
