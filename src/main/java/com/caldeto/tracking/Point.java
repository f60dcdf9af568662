package com.caldeto.tracking;

import com.google.common.collect.Lists;
import com.caldeto.enums.PointResult;
import com.caldeto.enums.ServiceResult;
import com.caldeto.score.snapshot.MatchScoreSnapshot;
import com.caldeto.tracking.events.ExtraEventInfoKey;
import com.caldeto.tracking.events.match.point.AbstractTennisPointEvent;
import com.caldeto.tracking.events.match.point.PointResultEvent;
import com.caldeto.tracking.events.match.point.ServiceResultEvent;

import java.util.Date;
import java.util.LinkedList;

/**
 * Capsule entity for drilling point informations.
 * It holds a collection of events which are related to this point.
 */
public class Point {
	
	//  point info
	public boolean				t1serves;
	/**
	 * Events are ordered first to last. getTimeBegin, getTimeEnd and getPointResultExtraInfo read
	 * the ends, and LinkedList throws NoSuchElementException when the list is empty.
	 */
	public boolean				breakPoint;
	public LinkedList<AbstractTennisPointEvent> events = new LinkedList<AbstractTennisPointEvent>();
		
	// point informations
	public final MatchScoreSnapshot	scoreBefore;
	/**
	 * Null until the point finishes; getLastScore falls back to scoreBefore.
	 */
	public MatchScoreSnapshot		scoreAfter;
	public LinkedList<ServiceResult> serviceResults;
	public PointResult 				pointResult;
	public int						rallyLength;
	
	public Point(boolean t1serves, boolean breakPoint, MatchScoreSnapshot scoreBefore) {
		this.t1serves = t1serves;
		this.breakPoint = breakPoint;
		this.scoreBefore = scoreBefore;
		this.serviceResults = Lists.newLinkedList();
	}
	
	/**
	 * @return scoreAfter if available, scoreBefore otherwise
	 */
	public MatchScoreSnapshot getLastScore() {
		return (scoreAfter != null) ? scoreAfter : scoreBefore;
	}
	
	/**
	 * Predicate to check if the Point has been effectively played, i.e. a pointResult has been declared
	 */
	public boolean isPlayed() {
		return (pointResult != null);
	}
	
	/**
	 * Assuming the point is played, check if T1 won.
	 * **/
	public Boolean t1won() {
		if(isPlayed()) {
			// T1 won when the server won and T1 served, or the server lost and T2 served. Example:
			// t1serves=false, serverWon=true gives !(false^true) = false.
			return !(t1serves ^ serverWon()); 
		}
		return null;
	}
	
	/**
	 * Assuming the point is played, check if the decided result, independently of scored points (i.e. winner, error, etc.)
	 * has been scored by T1
	 */
	public Boolean t1definedResult() {
		if(isPlayed()) {
			return pointResult.isT1Decided(t1serves);
		}
		return null;
	}
	
	/**
	 * Extract information stored just for the serviceResult at the argument index.
	 */
	public <V> V getServiceResultExtraInfo(int index, ExtraEventInfoKey key) {
		// The index counts only ServiceResultEvents; 1 means the second one. Returns null when
		// there are fewer.
		int k=0;
		for(AbstractTennisPointEvent e : events) {
			if(e instanceof ServiceResultEvent) {
				if(k==index) {
					return (V)e.extraInfo.getInfo(key);
				}
				k++;
			}
		}
		return null;
	}
	
	/**
	 * Extract information stored just for the event containing the pointResult (winner / error, etc.)
	 */
	public <V> V getPointResultExtraInfo(ExtraEventInfoKey key) {
		// Only the last event is checked. Returns null when it is not a PointResultEvent.
		AbstractTennisPointEvent last = events.getLast();
		if(last instanceof PointResultEvent) {
			return (V)last.extraInfo.getInfo(key);
		}
		return null;
	}
	
	/**
	 * Check if the server won.
	 */
	public Boolean serverWon() {
		if(isPlayed()) {
			switch(pointResult) {
			case SERVER_WINNER:
			case SERVER_WON_UNKNOWN:
			case RETURNER_ERROR:
				return true;
			case SERVER_ERROR:
			case RETURNER_WINNER:
			case RETURNER_WON_UNKNOWN:
				return false;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		StringBuilder pre = new StringBuilder("{");
		for(ServiceResult rx : serviceResults) {
			pre.append(rx).append(",");
		}
		pre.append("}"); 
		return "[T" + (t1serves?"1":"2") + " - " + pre + ":" + pointResult 
				+ " 1stSrv=" + isFirstServe() 
				+ " df=" + isDoubleFault() + "]";
	}
	
	public boolean isWinner(boolean forT1) {
		// True selects SERVER_WINNER and false RETURNER_WINNER, whichever team is serving. isError
		// follows the same rule.
		return forT1 ? pointResult == PointResult.SERVER_WINNER : pointResult == PointResult.RETURNER_WINNER;
	}
	
	public boolean isError(boolean forT1) {
		return forT1 ? pointResult == PointResult.SERVER_ERROR : pointResult == PointResult.RETURNER_ERROR;
	}
	
	public boolean isForcedError(boolean forT1) {
		if(isError(forT1)) {
			// Without an ERROR_FORCED flag, the error counts as neither forced nor unforced.
			Boolean forced = (Boolean)getPointResultExtraInfo(ExtraEventInfoKey.ERROR_FORCED);
			if(forced != null && forced) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isUnforcedError(boolean forT1) {
		if(isError(forT1)) {
			Boolean forced = (Boolean)getPointResultExtraInfo(ExtraEventInfoKey.ERROR_FORCED);
			if(forced != null && !forced) {
				return true;
			}
		}
		return false;
	}
	
	public boolean isDoubleFault() {
		if(isPlayed()) {
			// Returns true on the second fault found. Example: fault, fault gives true; a single
			// fault gives false.
			boolean firstFault = true;
			for(ServiceResult rx : serviceResults) {
				if(rx.isFault()) {
					if(firstFault) {
						firstFault = false;
					} else {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	public boolean isSecondServe() {
		if(isPlayed()) {
			// Exactly one fault means second serve. A second fault makes it a double fault and
			// returns false.
			boolean firstFault = true;
			boolean secondServe = false;
			for(ServiceResult rx : serviceResults) {
				if(rx.isFault()) {
					if(firstFault) {
						firstFault = false;
						secondServe = true;
					} else {
						return false;
					}
				}
			}
			return secondServe;
		}
		return false;
	}
	
	public boolean isFirstServe() {
		// Does not require a played point. Empty serviceResults counts as a first serve.
		for(ServiceResult rx : serviceResults) {
			if(rx.isFault()) {
				return false;
			}
		}
		return true;
	}
	
	public boolean isAce() {
		if (isPlayed()) {
			// Only the last service result decides. An empty serviceResults gives false.
			return !serviceResults.isEmpty() && ServiceResult.ACE.equals(serviceResults.getLast());
		}
		return false;
	}
	
	public Date getTimeBegin() {
		return events.getFirst().time;
	}
	
	public Date getTimeEnd() {
		return events.getLast().time;
	}

}
