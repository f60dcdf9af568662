/*
 * Supplies ScreenWidthManager instances for Dagger. Each get call builds a new instance with the
 * no-argument constructor and then sets its ctx field through
 * ScreenWidthManager_MembersInjector.injectCtx, using an Application taken from the provider. The
 * constructor is private, so a factory is obtained only through create.
 */
package net.zalvanor.android;

import android.app.Application;

import dagger.internal.Provider;

public final class ScreenWidthManager_Factory implements Provider<ScreenWidthManager> {
  private final Provider<Application> ctxProvider;

  private ScreenWidthManager_Factory(Provider<Application> ctxProvider) {  
    this.ctxProvider = ctxProvider;
  }

  @Override
  public ScreenWidthManager get() {  
    ScreenWidthManager instance = newInstance();
    ScreenWidthManager_MembersInjector.injectCtx(instance, ctxProvider.get());
    return instance;
  }

  public static ScreenWidthManager_Factory create(Provider<Application> ctxProvider) {  
    return new ScreenWidthManager_Factory(ctxProvider);
  }

  public static ScreenWidthManager newInstance() {  
    return new ScreenWidthManager();
  }
}
