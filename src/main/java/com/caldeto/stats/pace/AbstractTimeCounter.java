/*
 * Holds one duration in seconds per set for each team and renders it through formatTime.
 * Subclasses fill time_p1 and time_p2 in processPoint. Per-set results show that set's value, and
 * the overall results sum all sets.
 */
package com.caldeto.stats.pace;

import com.caldeto.stats.AbstractCounter;
import com.caldeto.ui.util.TimeRenderer;

public abstract class AbstractTimeCounter extends AbstractCounter {
	private static final long serialVersionUID = 1L;

	protected final long[] time_p1;
	protected final long[] time_p2;
	
	public AbstractTimeCounter(String key, int amountOfSets) {
		super(key, amountOfSets);
		time_p1=new long[amountOfSets];
		time_p2=new long[amountOfSets];
	}

	@Override
	public void clear() {
		super.clear();
		// The arrays are zeroed in place because they are final and subclasses write to them
		// directly.
		for(int i=0;i<amountOfSets;i++){
			time_p1[i]=0;
			time_p2[i]=0;
		}
	}

	@Override
	public final String getCounterType(){
		return "time";
	}
	
	@Override
	public String getT1Result(int set) {
		return formatTime(time_p1[set]);
	}

	@Override
	public String getT2Result(int set) {
		return formatTime(time_p2[set]);
	}

	@Override
	@SuppressWarnings("boxing")
	public String getT1Result() {
		// Example: if time_p1 holds 120 and 95, the total is 215 seconds before formatting.
		long total = 0;
		for(int i=0;i<amountOfSets;i++){
			total+=time_p1[i];
		}
		return formatTime(total);
	}

	@Override
	@SuppressWarnings("boxing")
	public String getT2Result() {
		long total = 0;
		for(int i=0;i<amountOfSets;i++){
			total+=time_p2[i];
		}
		return formatTime(total);
	}
	
	public static String formatTime(final long seconds){
		return TimeRenderer.formatMMSS(seconds);
	}
}
