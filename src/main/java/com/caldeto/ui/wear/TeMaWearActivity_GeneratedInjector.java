package com.caldeto.ui.wear;

import javax.annotation.processing.Generated;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.internal.GeneratedEntryPoint;

@Generated("dagger.hilt.android.processor.internal.androidentrypoint.InjectorEntryPointGenerator")
@ActivityScoped
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TeMaWearActivity_GeneratedInjector {
  void injectTeMaWearActivity(TeMaWearActivity teMaWearActivity);
}
