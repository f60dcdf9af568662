/*
 * Single-method callback that receives a prepared StatsModel.
 */
package com.caldeto.ui.android.activity.stats;

public interface IStatsModelPreparedCallback
{
	void onModelPrepared(StatsModel statsModel);
}
