/*
 * Hook through which the generated component injects dependencies into a StartScreenFragment.
 */
package com.caldeto.ui.android.subscriptions.flow;

public interface StartScreenFragment_GeneratedInjector {
  void injectStartScreenFragment(StartScreenFragment startScreenFragment);
}
