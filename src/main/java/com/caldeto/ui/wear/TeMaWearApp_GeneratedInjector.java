package com.caldeto.ui.wear;

import javax.annotation.processing.Generated;
import javax.inject.Singleton;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@Generated("dagger.hilt.android.processor.internal.androidentrypoint.InjectorEntryPointGenerator")
@Singleton
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface TeMaWearApp_GeneratedInjector {
  void injectTeMaWearApp(TeMaWearApp teMaWearApp);
}
