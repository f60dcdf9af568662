/*
 * Decides whether each point-detail control in the recorder is shown, returning View.VISIBLE or
 * View.GONE through getGoneVisibility. Every method folds tracking-depth flags and point state
 * from the RecorderViewModel with VisibilityBuilder, whose and/or calls mutate one boolean in
 * place. Team.isThisTeam filters by side: it returns its argument for T1, the negation for T2 and
 * false for GENERAL.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.visibility;

import static com.caldeto.ui.android.activity.tracker.recorder.views.visibility.VisibilityUtils.getGoneVisibility;

import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.visibility.VisibleIf.Team;

import java.util.Objects;

public class PointVisibility {

	/**
	 * Needs passing-shot or net-roller tracking plus the team test repeated below:
	 * isThisTeam(t1PointResult) or (trackPointPreKeyShot and not isThisTeam(t1PointResult)). A T1
	 * control with t1PointResult true always passes it, while a T2 control in that case, or any
	 * GENERAL control, needs trackPointPreKeyShot.
	 */
	public static int passingShotAndNetRoller(RecorderViewModel m, Team team) {
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( true )
			.and( VisibilityBuilder.newInstance(m.pageModel.trackingDepth.trackPointShotPassing)
					.or(m.pageModel.trackingDepth.trackPointShotNetRoller).get() )
			.and( VisibilityBuilder.newInstance(team.isThisTeam(m.t1PointResult))
					.or( VisibilityBuilder.newInstance(m.pageModel.trackingDepth.trackPointPreKeyShot)
							.and( !team.isThisTeam(m.t1PointResult) ).get() ).get() )
		.get() );
	}

	/**
	 * Same team test, opened only by the passing-shot flag.
	 */
	public static int passingShot(RecorderViewModel m, Team team) {
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( true )
			.and( m.pageModel.trackingDepth.trackPointShotPassing )
			.and( VisibilityBuilder.newInstance(team.isThisTeam(m.t1PointResult))
					.or( VisibilityBuilder.newInstance(m.pageModel.trackingDepth.trackPointPreKeyShot)
							.and( !team.isThisTeam(m.t1PointResult) ).get() ).get() )
		.get() );
	}

	/**
	 * Needs unforced-error tracking, an error on the point and the result on this team's side;
	 * GENERAL is always GONE because isThisTeam is false for it.
	 */
	public static int forcedUnforced(RecorderViewModel m, Team team) {
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( true )
			.and( m.pageModel.trackingDepth.trackPointUnforcedErrors )
			.and( m.isError )
			.and( team.isThisTeam(m.t1PointResult) )
		.get() );
	}

	/**
	 * Both return flags must be on, since every term is joined with and. The last term compares
	 * two booleans, e.g. t1PointResult true with t1Serves false passes.
	 */
	public static int serviceReturn(RecorderViewModel m, Team team) {
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( true )
			.and( m.pageModel.trackingDepth.trackServiceReturnWinner )
			.and( m.pageModel.trackingDepth.trackServiceReturnError )
			.and( team.isThisTeam(m.t1PointResult) )
			.and( (m.t1PointResult != m.pageModel.t1Serves) )
		.get() );
	}
	
	/**
	 * Always VISIBLE; requireNonNull throws NullPointerException when trackingDepth is null.
	 */
	public static int byDefault( RecorderViewModel m,
								 @SuppressWarnings("unused") Team team ) {
		Objects.requireNonNull( m.pageModel.trackingDepth );
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( true )
		.get() ); 
	}

	/**
	 * Single-flag methods like this ignore team, so T1, T2 and GENERAL controls agree.
	 */
	public static int winnersAndErrors(RecorderViewModel m, Team team) {
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( true )
			.and( m.pageModel.trackingDepth.trackPointWinnersAndErrors )
		.get() ); 
	}

	public static int forcedErrors(RecorderViewModel m, Team team) {
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( true )
			.and( m.pageModel.trackingDepth.trackPointUnforcedErrors )
		.get() ); 
	}

	public static int rallyLength(RecorderViewModel m, Team team) {
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( true )
			.and( m.pageModel.trackingDepth.trackPointRallyLength )
		.get() ); 
	}

	/**
	 * shotType, FBHB, shotSpin, ballPositioning and netRoller each pair one shot flag with the
	 * team test described at passingShotAndNetRoller.
	 */
	public static int shotType(RecorderViewModel m, Team team) {
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( true )
			.and( m.pageModel.trackingDepth.trackPointShotType )
			.and( VisibilityBuilder.newInstance(team.isThisTeam(m.t1PointResult))
					.or( VisibilityBuilder.newInstance(m.pageModel.trackingDepth.trackPointPreKeyShot)
							.and( !team.isThisTeam(m.t1PointResult) ).get() ).get() )
		.get() ); 
	}

	public static int FBHB(RecorderViewModel m, Team team) {
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( true )
			.and( m.pageModel.trackingDepth.trackPointShotFHBH )
			.and( VisibilityBuilder.newInstance(team.isThisTeam(m.t1PointResult))
					.or( VisibilityBuilder.newInstance(m.pageModel.trackingDepth.trackPointPreKeyShot)
							.and( !team.isThisTeam(m.t1PointResult) ).get() ).get() )
		.get() ); 
	}

	public static int shotSpin(RecorderViewModel m, Team team) {
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( true )
			.and( m.pageModel.trackingDepth.trackPointShotSpin )
			.and( VisibilityBuilder.newInstance(team.isThisTeam(m.t1PointResult))
					.or( VisibilityBuilder.newInstance(m.pageModel.trackingDepth.trackPointPreKeyShot)
							.and( !team.isThisTeam(m.t1PointResult) ).get() ).get() )
		.get() ); 
	}
	
	/**
	 * Keyed to the server, not the point result: T1 shows when t1Serves is true, T2 when false,
	 * GENERAL never.
	 */
	public static int serveAndVolley(RecorderViewModel m, Team team) {
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( true )
			.and( m.pageModel.trackingDepth.trackPointServeAndVolley )
			.and( team.isThisTeam(m.pageModel.t1Serves) )
		.get() ); 
	}

	public static int ballPositioning(RecorderViewModel m, Team team) {
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( true )
			.and( m.pageModel.trackingDepth.trackPointShotPositioning )
			.and( VisibilityBuilder.newInstance(team.isThisTeam(m.t1PointResult))
					.or( VisibilityBuilder.newInstance(m.pageModel.trackingDepth.trackPointPreKeyShot)
							.and( !team.isThisTeam(m.t1PointResult) ).get() ).get() )
		.get() ); 
	}

	public static int playerPositioning(RecorderViewModel m, Team team) {
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( true )
			.and( m.pageModel.trackingDepth.trackPointPlayerPositioning )
		.get() ); 
	}

	
	public static int netRoller(RecorderViewModel m, Team team) {
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( true )
			.and( m.pageModel.trackingDepth.trackPointShotNetRoller )
			.and( VisibilityBuilder.newInstance(team.isThisTeam(m.t1PointResult))
					.or( VisibilityBuilder.newInstance(m.pageModel.trackingDepth.trackPointPreKeyShot)
							.and( !team.isThisTeam(m.t1PointResult) ).get() ).get() )
		.get() ); 
	}
	
	/**
	 * Has no isThisTeam(t1PointResult) branch: the emotional-rank flag shows it for every team,
	 * otherwise trackPointPreKeyShot and not isThisTeam are needed, so T1 with t1PointResult true
	 * and the flag off is GONE.
	 */
	public static int emotionalRank(RecorderViewModel m, Team team) {
		return getGoneVisibility(
			VisibilityBuilder
		.newInstance( true )
			.and( VisibilityBuilder.newInstance(m.pageModel.trackingDepth.trackPointShotEmotionalRank)
					.or( VisibilityBuilder.newInstance(m.pageModel.trackingDepth.trackPointPreKeyShot)
							.and( !team.isThisTeam(m.t1PointResult) ).get() ).get() )
		.get() ); 
	}

}
