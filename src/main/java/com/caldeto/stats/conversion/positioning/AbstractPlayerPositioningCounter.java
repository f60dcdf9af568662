/*
 * Counts, per set and per team, the points where that team's shot positioning equals the
 * positioning a subclass fixes, and how many of those points the team won. Positions are read by
 * server and returner role, then credited to team 1 or team 2 according to who served.
 */
package com.caldeto.stats.conversion.positioning;

import com.caldeto.enums.extras.point.PlayerPositioning;
import com.caldeto.stats.AbstractCounter;
import com.caldeto.stats.AbstractRelationCounter;
import com.caldeto.tracking.Point;
import com.caldeto.tracking.events.ExtraEventInfoKey;

public abstract class AbstractPlayerPositioningCounter extends AbstractRelationCounter {
	private static final long serialVersionUID = 1L;
	private final PlayerPositioning playerPositioning;
	
	public AbstractPlayerPositioningCounter(String key, int amountOfSets, PlayerPositioning pp){
		super(key, amountOfSets);
		playerPositioning=pp;
	}
	
	@Override
	public final void processPoint(Point point, int set, boolean counts) {
		super.processPoint(point, set, counts);
		
		// The keys are chosen by who serves, so serverPositioning is always the server's positioning
		// and returnerPositioning the returner's.
		ExtraEventInfoKey expiServer = point.t1serves ? ExtraEventInfoKey.T1_SHOT_PLAYER_POSITIONING : ExtraEventInfoKey.T2_SHOT_PLAYER_POSITIONING;
		ExtraEventInfoKey expiReturner = point.t1serves ? ExtraEventInfoKey.T2_SHOT_PLAYER_POSITIONING : ExtraEventInfoKey.T1_SHOT_PLAYER_POSITIONING;
	
		
		PlayerPositioning serverPositioning = (PlayerPositioning)point.getPointResultExtraInfo(expiServer);
		PlayerPositioning returnerPositioning = (PlayerPositioning)point.getPointResultExtraInfo(expiReturner);
		// Example with NET: T1 serves from the net and wins, so t1total and t1useful grow. T2's
		// returner position is checked separately and counts only if it is also NET.
		if(point.t1serves){
			// Comparing with == works because both sides are enum values. Each role is checked on
			// its own, so one point can count for both teams.
			if(playerPositioning==serverPositioning){
				t1total[set]=AbstractCounter.inc(t1total[set], counts);
				if(point.serverWon()){
					t1useful[set]=AbstractCounter.inc(t1useful[set], counts);
				}
			}
			if(playerPositioning==returnerPositioning){
				t2total[set]=AbstractCounter.inc(t2total[set], counts);
				if(!point.serverWon()){
					t2useful[set]=AbstractCounter.inc(t2useful[set], counts);
				}
			}
		} else {
			if(playerPositioning==serverPositioning){
				t2total[set]=AbstractCounter.inc(t2total[set], counts);
				if(point.serverWon()){
					t2useful[set]=AbstractCounter.inc(t2useful[set], counts);
				}
			}
			if(playerPositioning==returnerPositioning){
				t1total[set]=AbstractCounter.inc(t1total[set], counts);
				if(!point.serverWon()){
					t1useful[set]=AbstractCounter.inc(t1useful[set], counts);
				}
			}
		}
	}

}
