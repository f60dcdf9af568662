/*
 * Declares the single method through which the fragment's dependencies get injected.
 */
package com.caldeto.ui.android.activity.dashboard.list;

public interface LastMatchesListFragment_GeneratedInjector {
  void injectLastMatchesListFragment(LastMatchesListFragment lastMatchesListFragment);
}
