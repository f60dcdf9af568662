/*
 * Callbacks for ScrollViewWithListener; every method defaults to doing nothing, so an implementer
 * overrides only what it needs.
 */
package com.caldeto.ui.android.common.scroll;

public interface ScrollViewListener {
    default void onScrolledTop() {}
    default void onScrolledBottom() {}
    default void onScrollChanged(ScrollViewWithListener scrollView, int x, int y, int oldx, int oldy) {}
}
