/*
 * Records, per set, the rallyLength of each played point in a map for the team that won it. The
 * map keeps the order in which points arrive.
 */
package com.caldeto.stats.pace;

import com.google.common.collect.Maps;
import com.caldeto.stats.AbstractSimpleCounter;
import com.caldeto.tracking.Point;

import java.util.AbstractMap;
import java.util.LinkedHashMap;

@Deprecated
public class RallyLengthCounter extends AbstractSimpleCounter {
	private static final long serialVersionUID = 1L;
	public LinkedHashMap<Point, Integer>[] t1RallyLength;
	public LinkedHashMap<Point, Integer>[] t2RallyLength;

	@SuppressWarnings("unchecked")
	public RallyLengthCounter(long thresholdBetweenRallies, String key, int amountOfSets) {
		super(key, amountOfSets);
		t1RallyLength=new LinkedHashMap[amountOfSets];
		t2RallyLength=new LinkedHashMap[amountOfSets];
		for(int i=0;i<amountOfSets;i++){
			t1RallyLength[i]=Maps.newLinkedHashMap();
			t2RallyLength[i]=Maps.newLinkedHashMap();
		}
	}

	@Override
	public void processPoint(Point point, int set, boolean counts) {
		super.processPoint(point, set, counts);
		if(point.isPlayed()){
			AbstractMap<Point, Integer> map;
			// The expression is true when t1serves equals serverWon, which means T1 won: either T1
			// served and won, or T2 served and lost.
			if(!(point.t1serves^point.serverWon())){
				map=t1RallyLength[set];
			} else {
				map=t2RallyLength[set];
			}
			// A point that does not count keeps its key but maps to 0. Putting an equal point
			// again replaces its earlier value.
			if(counts){
				map.put(point, point.rallyLength);
			} else {
				map.put(point, 0);
			}
		}
	}

}
