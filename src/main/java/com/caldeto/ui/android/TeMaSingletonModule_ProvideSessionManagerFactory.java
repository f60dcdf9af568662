package com.caldeto.ui.android;

import com.caldeto.services.SessionManager;

import javax.annotation.processing.Generated;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeMaSingletonModule_ProvideSessionManagerFactory implements Provider<SessionManager> {
  @Override
  public SessionManager get() {
    return provideSessionManager();
  }

  public static TeMaSingletonModule_ProvideSessionManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SessionManager provideSessionManager() {
    return Preconditions.checkNotNullFromProvides(TeMaSingletonModule.provideSessionManager());
  }

  public static final class InstanceHolder {
    static final TeMaSingletonModule_ProvideSessionManagerFactory INSTANCE = new TeMaSingletonModule_ProvideSessionManagerFactory();

    private InstanceHolder() {}
  }
}
