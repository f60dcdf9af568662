/*
 * Fills in the ctx field of an existing ScreenWidthManager. injectMembers takes an Application
 * from the provider on each call, while the static injectCtx assigns a given Application directly
 * and is the method the factory calls. The direct write works because ctx is package-private and
 * both classes share a package.
 */
package net.zalvanor.android;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ScreenWidthManager_MembersInjector implements MembersInjector<ScreenWidthManager> {
  private final Provider<Application> ctxProvider;

  private ScreenWidthManager_MembersInjector(Provider<Application> ctxProvider) {  
    this.ctxProvider = ctxProvider;
  }

  @Override
  public void injectMembers(ScreenWidthManager instance) {  
    injectCtx(instance, ctxProvider.get());
  }

  public static MembersInjector<ScreenWidthManager> create(Provider<Application> ctxProvider) {  
    return new ScreenWidthManager_MembersInjector(ctxProvider);
  }

  public static void injectCtx(ScreenWidthManager instance, Application ctx) {  
    instance.ctx = ctx;
  }
}
