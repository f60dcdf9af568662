/*
 * Declares one method that injects the fields of a given TabulatedPage.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

public interface TabulatedPage_GeneratedInjector {
  void injectTabulatedPage(TabulatedPage tabulatedPage);
}
