package com.caldeto.ui.android;

import com.google.android.vending.licensing.Obfuscator;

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
public final class TeMaSingletonModule_ProvideObfuscatorFactory implements Provider<Obfuscator> {
  @Override
  public Obfuscator get() {
    return provideObfuscator();
  }

  public static TeMaSingletonModule_ProvideObfuscatorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Obfuscator provideObfuscator() {
    return Preconditions.checkNotNullFromProvides(TeMaSingletonModule.provideObfuscator());
  }

  public static final class InstanceHolder {
    static final TeMaSingletonModule_ProvideObfuscatorFactory INSTANCE = new TeMaSingletonModule_ProvideObfuscatorFactory();

    private InstanceHolder() {}
  }
}
