/*
 * Collects, per set, the duration in seconds of each timed point a team won and reports the
 * average. processPoint fills one list per set through record, and average reads them. The overall
 * result averages the non-empty per-set averages rather than all points together.
 */
package com.caldeto.stats.pace;

import com.caldeto.tracking.Point;

import java.util.ArrayList;
import java.util.List;

public class WonRallyAvgCounter extends AbstractTimeCounter {
	private static final long serialVersionUID = 1L;

	protected final List<List<Long>> lengthsT1 = new ArrayList<>();
	protected final List<List<Long>> lengthsT2 = new ArrayList<>();
	
	public WonRallyAvgCounter(String key, int amountOfSets) {
		super(key, amountOfSets);
		// The field lists start empty, so this call adds one list per set. Without it, get(set)
		// would throw.
		this.clear();
	}
	
	@Override
	public void clear(){
		super.clear();
		lengthsT1.clear();
		lengthsT2.clear();
		for(int i=0;i<amountOfSets;i++){
			lengthsT1.add(new ArrayList<Long>());
			lengthsT2.add(new ArrayList<Long>());
		}
	}
	
	@Override
	public String getT1Result(int set) {
		return formatTime(average(lengthsT1.get(set)));
	}

	@Override
	public String getT2Result(int set) {
		return formatTime(average(lengthsT2.get(set)));
	}

	@Override
	public String getT1Result() {
		List<Long> averages = new ArrayList<>();
		// Example: set 1 holds 60 and 90, which average to 75, and set 2 holds 30. The overall
		// result is (75 + 30) / 2 = 52 after integer division.
		for(List<Long> set : lengthsT1){
			if(!set.isEmpty()){
				averages.add(average(set));
			}
		}
		return formatTime(average(averages));
	}
	
	@Override
	public String getT2Result() {
		List<Long> averages = new ArrayList<>();
		for(List<Long> set : lengthsT2){
			if(!set.isEmpty()){
				averages.add(average(set));
			}
		}
		return formatTime(average(averages));
	}
	
	private long average(List<Long> list){
		long total=0;
		for(long x : list){
			total+=x;
		}
		// An empty list averages to 0 instead of dividing by zero.
		if(list.size()>0){
			return total/list.size();
		} else {
			return 0;
		}
	}
	
	private void record(List<Long> list, long seconds, boolean counts){
		if(counts){
			list.add(seconds);
		} else {
			// Long.valueOf selects remove(Object), so one entry equal to the seconds is deleted
			// rather than the entry at that index.
			list.remove(Long.valueOf(seconds));
		}
	}
	
	@Override
	public void processPoint(Point point, int set, boolean counts) {
		super.processPoint(point, set, counts);
		// Only played points whose last serve landed in are timed. When counts is false the
		// duration is removed instead of added.
		if(point.isPlayed() && point.serviceResults.getLast().isIn()) {
			long begin = point.getTimeBegin().getTime();
			long seconds = (point.getTimeEnd().getTime()-begin)/1000;
			if(point.t1serves){
				if(point.serverWon()){
					record(lengthsT1.get(set), seconds, counts);
				} else {
					record(lengthsT2.get(set), seconds, counts);
				}
			} else {
				if(point.serverWon()){
					record(lengthsT2.get(set), seconds, counts);
				} else {
					record(lengthsT1.get(set), seconds, counts);
				} 
			}
		}
	}

}
