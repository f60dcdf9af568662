/*
 * Tracking depth levels ordered by key. Each check passes for its own level and for every higher
 * one.
 */
package com.caldeto.enums;

@Deprecated
public enum StatsDeepness {

	FINAL_SCORE(0), BASIC(1), INTERMEDIATE(2), PRO(3), VIDEO_TRACKING(100);

	public class Keys {
		public static final int
				_0_FINAL_SCORE = 0,
				_1_BASIC = 1,
				_2_INTERMEDIATE = 2,
				_3_PRO = 3,
				_4_VIDEO_TRACKING = 100;
	}

	public final int key;

	StatsDeepness(int code){
		this.key = code;
	}

	/**
	 * For example, INTERMEDIATE (2) passes isTracked and isServiceTracked but not isAdvanced,
	 * while VIDEO_TRACKING (100) passes all four checks.
	 */
	public boolean isTracked(){
		return key >= 1;
	}

	public boolean isServiceTracked(){
		return key >= 2;
	}

	public boolean isAdvanced(){
		return key >= 3;
	}

	public boolean isReadyToServeTracked(){
		return key >= 100;
	}

	/**
	 * Unknown codes, such as 4, return null.
	 */
	public static final StatsDeepness fromKey(int code){
		switch(code){
			case Keys._0_FINAL_SCORE: return StatsDeepness.FINAL_SCORE;
			case Keys._1_BASIC: return StatsDeepness.BASIC;
			case Keys._2_INTERMEDIATE: return StatsDeepness.INTERMEDIATE;
			case Keys._3_PRO: return StatsDeepness.PRO;
			case Keys._4_VIDEO_TRACKING: return StatsDeepness.VIDEO_TRACKING;
		}
		return null;
	}

}
