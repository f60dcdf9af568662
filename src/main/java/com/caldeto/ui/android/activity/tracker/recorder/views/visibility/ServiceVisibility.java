/*
 * Decides visibility of serve-related recorder controls, returning View.VISIBLE or View.GONE. Each
 * method starts from the trackService flag, so turning service tracking off hides them all, then
 * ands on narrower flags and, where a team applies, the server test isThisTeam(t1Serves).
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.visibility;

import static com.caldeto.ui.android.activity.tracker.recorder.views.visibility.VisibilityUtils.getGoneVisibility;

import com.caldeto.tracking.TennisTrackingDepth;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.visibility.VisibleIf.Team;

public class ServiceVisibility {

	/**
	 * The server test: T1 passes when t1Serves is true, T2 when false, GENERAL never.
	 */
	public static int servicePlacement(RecorderViewModel m, Team team) {
		TennisTrackingDepth d = m.pageModel.trackingDepth;
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( 	d.trackService )
			.and( d.trackServicePositioning )
			.and( team.isThisTeam(m.pageModel.t1Serves) )
		.get() ); 
	}
	
	/**
	 * Also needs m.fault, so it appears only once a fault is recorded.
	 */
	public static int serviceFaultType(RecorderViewModel m, Team team) {
		TennisTrackingDepth d = m.pageModel.trackingDepth;	
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( 	d.trackService )
			.and( d.trackServiceFaultType )
			.and( m.fault )
			.and( team.isThisTeam(m.pageModel.t1Serves) )
		.get() ); 
	}
	
	public static int serviceType(RecorderViewModel m, Team team) {
		TennisTrackingDepth d = m.pageModel.trackingDepth;
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( 	d.trackService )
			.and( d.trackServiceShotType )
			.and( team.isThisTeam(m.pageModel.t1Serves) )
		.get() ); 
	}
	
	public static int byDefault( RecorderViewModel m, 
								 @SuppressWarnings("unused") Team team ) {
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( 	m.pageModel.trackingDepth.trackService )
		.get() ); 
	}	
	
	/**
	 * Ignores team: any let control follows the two service flags alone.
	 */
	public static int let(RecorderViewModel m, 
						  @SuppressWarnings("unused") Team team) {
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( 	m.pageModel.trackingDepth.trackService )
			.and(		m.pageModel.trackingDepth.trackServiceLet )
		.get() ); 
	}

	public static int aceAndFault(RecorderViewModel m, Team team) {
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( 	m.pageModel.trackingDepth.trackService )
			.and( 			team.isThisTeam(m.pageModel.t1Serves) )
		.get() ); 
	}
	
	/**
	 * The negated team test targets the receiver: T1 passes when t1Serves is false, and GENERAL
	 * always passes since isThisTeam returns false for it. Either return flag is enough.
	 */
	public static int returnWinnerAndReturnError(RecorderViewModel m, Team team) {
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( m.pageModel.trackingDepth.trackService )
			.and( !team.isThisTeam(m.pageModel.t1Serves) )
			.and( VisibilityBuilder.newInstance(m.pageModel.trackingDepth.trackServiceReturnWinner)
					.or( m.pageModel.trackingDepth.trackServiceReturnError ).get() )
		.get() ); 	
	}

}
