package com.caldeto.ui.android.activity.tracker.recorder.views.visibility;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 
 * An annotation that allows for the state of visibility to be set up
 * 
 * An example setup:
 * 
 * 	@VisibleIf( clazz = FooPredicate.class
 *            , predicate = "baz"
 *            , forTeam = Team.GENERAL )
 *         
 * The clazz can be any kind of class with predicates to be used as determining whether or not the view should be visible
 */
@Retention(RetentionPolicy.RUNTIME)
@Target( ElementType.FIELD )
public @interface VisibleIf {
		
	/**
	 * RUNTIME retention lets these values be read by reflection while the app runs.
	 */
	Class<?> clazz();
	String predicate();
	Team forTeam() default Team.GENERAL;
	
	public enum Team {
		T1,
		T2,
		GENERAL;
		
		/**
		 * Check whether the passed in team is this team
		 *  e.g. (team.T1.isThisTeam( d.trackPointPreKeyShot ) evaluates to d.trackPointPreKeyShot
		 *        team.T2.isThisTeam( d.trackPointPreKeyShot ) evaluates to !d.trackPointPreKeyShot
		 *        team.general.isThisTeam( d.trackPointPreKeyShot ) evaluates to false
		 */
		public boolean isThisTeam( boolean winnerTeamResult ) {
			// T1 returns the flag and T2 its negation, so exactly one of them is true. For
			// example, false gives T1 false and T2 true. GENERAL is always false.
			switch (this) {
				case T1: 
					return true && winnerTeamResult;
				case T2: 
					return true && !winnerTeamResult;
			case GENERAL:
				default: 
					return false;
			}
		}
	}
}
