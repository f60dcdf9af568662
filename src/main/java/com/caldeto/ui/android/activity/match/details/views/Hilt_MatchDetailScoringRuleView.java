/*
 * Base for MatchDetailScoringRuleView that plugs it into view-level dependency injection on top of
 * AbstractDetailView. Each constructor triggers inject right after super, skipping it in
 * layout-editor edit mode. Injected fields are therefore populated before the subclass constructor
 * body runs.
 */
package com.caldeto.ui.android.activity.match.details.views;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import net.zalvanor.android.entitymanager.details.AbstractDetailView;

abstract class Hilt_MatchDetailScoringRuleView<M> extends AbstractDetailView<M> implements GeneratedComponentManager<Object> {
  private ViewComponentManager componentManager;

  private boolean injected = false;

  public Hilt_MatchDetailScoringRuleView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_MatchDetailScoringRuleView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      inject();
    }
  }

  public Hilt_MatchDetailScoringRuleView(Context context) {
    super(context);
    if (!isInEditMode()) {
      inject();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ViewComponentManager componentManager() {
    // Lazily builds the component manager on the first call and returns the same one afterwards.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  public ViewComponentManager createComponentManager() {
    // The false argument selects a component without fragment bindings, so values come from the
    // activity level.
    return new ViewComponentManager(this, false);
  }

  public void inject() {
    // Setting the flag first keeps repeated inject calls from injecting a second time.
    if (!injected) {
      injected = true;
      ((MatchDetailScoringRuleView_GeneratedInjector) generatedComponent())
          .injectMatchDetailScoringRuleView(UnsafeCasts.<MatchDetailScoringRuleView>unsafeCast(this));
    }
  }
}
