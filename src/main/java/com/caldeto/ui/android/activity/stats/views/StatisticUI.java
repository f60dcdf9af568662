/*
 * Common hook through which each stats tab is switched to one set's index.
 */
package com.caldeto.ui.android.activity.stats.views;

public interface StatisticUI {
	void setSetIndex(Integer setIndex);
}
