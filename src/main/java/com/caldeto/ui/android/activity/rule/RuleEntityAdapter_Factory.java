/*
 * Supplies RuleEntityAdapter instances. create returns one shared factory held in a lazily loaded
 * holder class, and each get call builds a new adapter.
 */
package com.caldeto.ui.android.activity.rule;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RuleEntityAdapter_Factory implements Provider<RuleEntityAdapter> {
  @Override
  public RuleEntityAdapter get() {
    return newInstance();
  }

  public static RuleEntityAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RuleEntityAdapter newInstance() {
    return new RuleEntityAdapter();
  }

  public static final class InstanceHolder {
    static final RuleEntityAdapter_Factory INSTANCE = new RuleEntityAdapter_Factory();

    private InstanceHolder() {}
  }
}
