/*
 * Holds per-set backhand and forehand tallies for one side, one IntegerPair per set, with backhand
 * in the first slot and forehand in the second.
 */
package com.caldeto.stats.points;

import com.caldeto.enums.extras.point.HandType;
import com.caldeto.stats.AbstractCounter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.zalvanor.common.IntegerPair;

public class ForehandBackhandData implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private final int amountOfSets;
	
	public List<IntegerPair> bySets;

	public ForehandBackhandData(int amountOfSets){
		this.amountOfSets = amountOfSets;
		// Capacity only; the list is empty until clear fills it.
		bySets = new ArrayList<IntegerPair>(amountOfSets);
		clear();
	}
	
	/**
	 * Rebuilds the list with exactly amountOfSets zero pairs, so every valid set index has an
	 * entry afterwards.
	 */
	public void clear() {
		bySets.clear();
		
		Integer zero = Integer.valueOf(0);
		for ( int i = 0 ; i < amountOfSets; i++) {
			bySets.add(new IntegerPair(zero, zero));
		}
	}

	
	/**
	 * Sums every set into a new pair, leaving the stored pairs untouched; for sets (2,3) and (1,0)
	 * it returns (3,3).
	 */
	public IntegerPair getOverallStats() {
		IntegerPair ret = new IntegerPair(0, 0);
		
		for (IntegerPair p : bySets) {
			ret.first = ret.first + p.first;
			ret.second = ret.second + p.second;
		}
		
		return ret;
	}
	
	public int getBH(int setIndex) {
		return bySets.get(setIndex).first;
	}
	
	public int getFH(int setIndex) {
		return bySets.get(setIndex).second;
	}
	
	/**
	 * A null hand or any hand other than backhand and forehand is ignored; setIndex must be below
	 * amountOfSets or the list lookup throws IndexOutOfBoundsException.
	 */
	public void count(HandType hand, int setIndex, boolean positive) {
		
		if ( hand != null ) {
			switch (hand) {
			case BACKHAND:
				bySets.get(setIndex).first = AbstractCounter.inc(bySets.get(setIndex).first, positive);
				break;
				
			case FOREHAND:
				bySets.get(setIndex).second = AbstractCounter.inc(bySets.get(setIndex).second, positive);
				break;

			default:
				break;
			}
		} 
		
	}
	
	

}
