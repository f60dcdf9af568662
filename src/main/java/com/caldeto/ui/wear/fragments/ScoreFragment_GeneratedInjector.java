/*
 * Declares the single hook that injects the fields of a ScoreFragment.
 */
package com.caldeto.ui.wear.fragments;

public interface ScoreFragment_GeneratedInjector {
  void injectScoreFragment(ScoreFragment scoreFragment);
}
