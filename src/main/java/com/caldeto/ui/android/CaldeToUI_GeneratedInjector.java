package com.caldeto.ui.android;

import javax.annotation.processing.Generated;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CaldeToUI.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@Generated("dagger.hilt.android.processor.internal.customtestapplication.CustomTestApplicationProcessor")
public interface CaldeToUI_GeneratedInjector {
  void injectCaldeToUI(CaldeToUI caldeToUI);
}
